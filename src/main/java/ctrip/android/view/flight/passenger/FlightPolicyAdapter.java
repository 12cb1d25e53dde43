/*
 * Lists fare policies and their optional add-on packages in a ListView, and caches each row's
 * views in a PackageViewHolder kept as the row's tag. setPolicyList replaces the data, sets
 * timeoutMillis ten minutes ahead and redraws the list. A policy flagged as multiple-package shows
 * a collapsed tag text or, once opened, one inflated row per package, and those rows' listeners
 * share the policy model with the adapter. Toggling a package rewrites the row's tag and price
 * texts in place and reports the policy to the optional PolicySelectListener, while opening or
 * closing the section invalidates the list so that getView rebuilds it.
 */
package ctrip.android.view.flight.passenger;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.flight.inland.fragment.FlightPassengerHelper;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.common.model.FlightPackageViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyTagViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Fare policies (classes) of an inland flight: grade, price, seats left, book button, and for a
 * multiple-package policy the packages the traveller can add. The book buttons carry the row
 * index as an Integer tag and are handled by the screen's click listener.
 */
public class FlightPolicyAdapter extends BaseAdapter
{
  /** How long a listed set of policies stays valid before the screen searches again. */
  private static final long POLICY_VALID_MILLIS = 10 * 60 * 1000L;

  /**
   * Package-visible so the nested listeners can build text spans from it.
   */
  final Context context;
  /**
   * One listener is shared by every row's book button; it tells the rows apart by the Integer
   * position tag set in getView.
   */
  private final View.OnClickListener bookClickListener;
  /**
   * Never null, because both setPolicyList and clear substitute an empty list, so getCount can
   * call size directly.
   */
  private ArrayList<FlightPolicyInfoViewModel> policyList = new ArrayList<FlightPolicyInfoViewModel>();
  private BasicActivityInfoViewModel tourActivityModel;
  /**
   * The value -1 matches no position, so no row is drawn as selected until setSelectedIndex is
   * called.
   */
  private int selectedIndex = -1;
  /**
   * Optional; when set, it receives every change of the selected index as a message with what 0
   * and the index in arg1.
   */
  private Handler.Callback callback;
  /**
   * Package-visible so that PackageSelectListener can notify it; it may stay null.
   */
  PolicySelectListener policyListener;
  /** The moment after which the listed policies count as stale. */
  public long timeoutMillis = Long.MAX_VALUE;

  public FlightPolicyAdapter(Context context, View.OnClickListener bookClickListener)
  {
    this.context = context;
    this.bookClickListener = bookClickListener;
  }

  /**
   * A null list becomes an empty one, and each call restarts the validity window: a list set at
   * time t goes stale at t plus 600000 ms.
   */
  public void setPolicyList(ArrayList<FlightPolicyInfoViewModel> policyList)
  {
    this.policyList = policyList == null ? new ArrayList<FlightPolicyInfoViewModel>() : policyList;
    this.timeoutMillis = System.currentTimeMillis() + POLICY_VALID_MILLIS;
    notifyDataSetChanged();
  }

  /**
   * Unlike setPolicyList, this leaves timeoutMillis untouched, so the previous validity stamp
   * still applies.
   */
  public void clear()
  {
    this.policyList = new ArrayList<FlightPolicyInfoViewModel>();
    notifyDataSetChanged();
  }

  public void setTourActivityModel(BasicActivityInfoViewModel tourActivityModel)
  {
    this.tourActivityModel = tourActivityModel;
  }

  /**
   * Only stores the index and signals no data change, so the highlight appears at the next
   * getView; the callback, if set, is told at once.
   */
  public void setSelectedIndex(int selectedIndex)
  {
    this.selectedIndex = selectedIndex;
    if (callback != null)
      callback.handleMessage(Message.obtain(null, 0, selectedIndex, 0));
  }

  public void setCallback(Handler.Callback callback)
  {
    this.callback = callback;
  }

  public void setOnPolicySelectListener(PolicySelectListener policyListener)
  {
    this.policyListener = policyListener;
  }

  public int getCount()
  {
    return policyList.size();
  }

  public Object getItem(int position)
  {
    return policyList.get(position);
  }

  public long getItemId(int position)
  {
    return position;
  }

  // Tag text of the package section: the short names of the selected packages, joined by "+".
  CharSequence buildPackageTagText(ArrayList<FlightPackageViewModel> packages, FlightPolicyTagViewModel tagInfoModel)
  {
    StringBuilder builder = new StringBuilder();
    for (FlightPackageViewModel packageModel : packages)
    {
      // Unselected packages are skipped and "+" goes only between names, so selecting A and C out
      // of A, B and C gives "A+C".
      if (!packageModel.isSelectBuy)
        continue;
      if (builder.length() > 0)
        builder.append("+");
      builder.append(packageModel.packageShortName);
    }
    // When nothing is selected, a travel-package policy falls back to a fixed label; any other
    // policy gets an empty text.
    if (builder.length() == 0 && tagInfoModel.isTravelPackage)
      builder.append("旅行套餐");
    return builder.toString();
  }

  // "+￥" and the first selected package with its short name, or the summed price of all selected packages
  String buildPackagePriceText(boolean firstOnly, ArrayList<FlightPackageViewModel> packages)
  {
    StringBuilder builder = new StringBuilder("+\uFFE5");
    int sum = 0;
    for (FlightPackageViewModel packageModel : packages)
    {
      if (!packageModel.isSelectBuy)
        continue;
      // In first-only mode the loop returns at the first selected package, with its formatted
      // total followed by its short name, and later packages are ignored.
      if (firstOnly)
        return builder.append(FlightPassengerHelper.formatPackageTotalPrice(packageModel)).append(packageModel.packageShortName).toString();
      // Summed mode adds minCount times the unit price for each selected package: 2 × 30 plus 1 ×
      // 50 gives 110.
      sum += packageModel.minCount * packageModel.price.priceValue;
    }
    // With no package selected, in either mode, the sum stays 0 and that zero is formatted after
    // the sign.
    return builder.append(StringUtil.toDecimalString(sum)).toString();
  }

  void showPackageDescription(FlightPackageViewModel packageModel)
  {
    // A package without a description URL ignores the tap.
    if (StringUtil.emptyOrNull(packageModel.packageDescriptionURL))
      return;
    // The intent is built on the application context and started from the adapter's context; the
    // new-task flag lets the start work even when that context is not an activity.
    Intent intent = new Intent(CtripBaseApplication.getInstance(), H5Container.class);
    intent.putExtra("load url", packageModel.packageDescriptionURL);
    intent.putExtra("url title", packageModel.packageName + "说明");
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  private CharSequence buildPriceText(FlightPolicyInfoViewModel policy)
  {
    // The currency sign at index 0 and the number from index 1 to the end get separate appearance
    // spans; for "￥880" the first span covers 0 to 1 and the second 1 to 4.
    String price = "\uFFE5" + policy.flightPolicyPriceModel.adultPriceModel.ticketPrice.getPriceValueForDisplay();
    SpannableStringBuilder builder = new SpannableStringBuilder(price);
    builder.setSpan(new TextAppearanceSpan(context, 2131624603), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    builder.setSpan(new TextAppearanceSpan(context, 2131625004), 1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    if (policy.tagInfoModel.isMultiplePackage)
    {
      // Before the traveller has changed anything only the first selected package is shown.
      builder.append(buildPackagePriceText(!policy.hasLoadFinish && !policy.isOperated, policy.flightCartridgeModel));
      // This span starts where the base fare ends, so it styles only the appended package text.
      builder.setSpan(new TextAppearanceSpan(context, 2131624262), price.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return builder;
  }

  private void bindPackages(PackageViewHolder holder, FlightPolicyInfoViewModel policy)
  {
    // Rows are recycled, so the container is hidden explicitly for policies without packages
    // instead of keeping the state a previous policy left.
    if (!policy.tagInfoModel.isMultiplePackage || policy.flightCartridgeModel.isEmpty())
    {
      holder.packageContainer.setVisibility(View.GONE);
      return;
    }
    holder.packageContainer.setVisibility(View.VISIBLE);
    holder.packageTagText.setText(buildPackageTagText(policy.flightCartridgeModel, policy.tagInfoModel));
    holder.collapsedView.setVisibility(policy.isOpened ? View.GONE : View.VISIBLE);
    // A new toggle listener is attached on every bind so that it points at the policy now shown,
    // not at the one the recycled row held before.
    holder.openText.setOnClickListener(new PackageSectionToggleListener(this, policy, holder));
    // Old package rows are always removed first; a closed section then stays empty, and an open
    // one is refilled from the model.
    holder.packageList.removeAllViews();
    if (!policy.isOpened)
      return;
    for (FlightPackageViewModel packageModel : policy.flightCartridgeModel)
    {
      // One row is inflated per package on each bind; nothing inside the package list is reused.
      View row = View.inflate(context, R.layout.flight_inland_policy_package_item, null);
      TextView selectView = (TextView) row.findViewById(R.id.flight_package_select);
      // The select view's selected state mirrors isSelectBuy, and PackageSelectListener keeps the
      // two in step when the view is tapped.
      selectView.setSelected(packageModel.isSelectBuy);
      selectView.setOnClickListener(new PackageSelectListener(this, policy, selectView, packageModel, holder, policy.flightCartridgeModel));
      TextView nameView = (TextView) row.findViewById(R.id.flight_package_name);
      nameView.setText(packageModel.packageName + "  \uFFE5" + FlightPassengerHelper.formatPackageTotalPrice(packageModel));
      nameView.setOnClickListener(new PackageNameClickListener(this, packageModel));
      row.findViewById(R.id.flight_package_info).setOnClickListener(new PackageInfoClickListener(this, packageModel));
      holder.packageList.addView(row);
    }
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    PackageViewHolder holder;
    // Views are looked up only when a row is first inflated; recycled rows take the holder back
    // from the tag.
    if (convertView == null)
    {
      convertView = View.inflate(context, R.layout.flight_inland_policy_item, null);
      holder = new PackageViewHolder();
      holder.gradeText = (TextView) convertView.findViewById(R.id.flight_policy_grade_text);
      holder.priceText = (TextView) convertView.findViewById(R.id.flight_policy_price_text);
      holder.quantityText = (TextView) convertView.findViewById(R.id.quantity_text);
      holder.bookButton = (Button) convertView.findViewById(R.id.change_btn);
      holder.packageContainer = convertView.findViewById(R.id.travel_package_container);
      holder.packageTagText = (TextView) convertView.findViewById(R.id.package_name_text);
      holder.collapsedView = convertView.findViewById(R.id.package_info_text);
      holder.openText = (TextView) convertView.findViewById(R.id.flight_package_open);
      holder.packageList = (LinearLayout) convertView.findViewById(R.id.flight_package_list);
      convertView.setTag(holder);
    }
    else
    {
      holder = (PackageViewHolder) convertView.getTag();
    }
    FlightPolicyInfoViewModel policy = policyList.get(position);
    // Set on every bind so that a recycled row drops the highlight of its former position.
    convertView.setSelected(position == selectedIndex);
    // Combined round-trip and itinerary policies show the ready-made combined name, and every
    // other policy gets a grade text built by the helper.
    if (!policy.isCombineAroundTrip && !policy.isItinerary)
      holder.gradeText.setText(FlightPassengerHelper.getGradeDisplayText(policy));
    else
      holder.gradeText.setText(policy.combineGradeDisplayName);
    holder.priceText.setText(buildPriceText(policy));
    // Up to 9 seats left the count is shown; more than that needs no warning.
    if (policy.quantity > 0 && policy.quantity < 10)
    {
      holder.quantityText.setVisibility(View.VISIBLE);
      holder.quantityText.setText(policy.quantity + "张");
    }
    else
    {
      // Hidden explicitly so that a recycled row does not keep another policy's count; quantities
      // of 0 or less and of 10 or more both end here.
      holder.quantityText.setVisibility(View.GONE);
    }
    // The apply flag is checked before the waiting flag, so a policy with both flags shows the
    // apply label.
    if (policy.tagInfoModel.isKweiApply)
      holder.bookButton.setText("申请");
    else if (policy.tagInfoModel.isInWaiting)
      holder.bookButton.setText("候补申请");
    else
      holder.bookButton.setText("预订");
    // Re-tagged on every bind, because a recycled button would otherwise still carry its previous
    // row's index.
    holder.bookButton.setTag(Integer.valueOf(position));
    holder.bookButton.setOnClickListener(bookClickListener);
    bindPackages(holder, policy);
    return convertView;
  }

  /**
   * Toggles the open state of a policy's package section.
   */
  static class PackageSectionToggleListener
    implements View.OnClickListener
  {
    final FlightPolicyAdapter adapter;
    final FlightPolicyInfoViewModel policy;
    final PackageViewHolder holder;

    PackageSectionToggleListener(FlightPolicyAdapter adapter, FlightPolicyInfoViewModel policy, PackageViewHolder holder)
    {
      this.adapter = adapter;
      this.policy = policy;
      this.holder = holder;
    }

    public void onClick(View view)
    {
      // When closing, the list must hold at least one selected package, otherwise a toast is shown
      // and the state stays unchanged.
      if (this.policy.isOpened)
      {
        // closing needs at least one selected package
        boolean hasSelection = false;
        Iterator iterator = this.policy.flightCartridgeModel.iterator();
        while (iterator.hasNext())
        {
          if (((FlightPackageViewModel)iterator.next()).isSelectBuy)
          {
            hasSelection = true;
            break;
          }
        }
        // Only closing can be refused; opening always goes ahead, even when nothing is selected.
        if (!hasSelection)
        {
          ToastUtil.show("至少选择一项旅行套餐选项。");
          return;
        }
      }
      // Logged before the toggle, so the code matches the action taken.
      if (this.policy.isOpened)
        CtripActionLogUtil.logCode("c_package_close");
      else
        CtripActionLogUtil.logCode("c_package_open");
      this.policy.isOpened = !this.policy.isOpened;
      // Applied straight to the held row so the summary switches at once; the rebuild below then
      // adds or removes the package rows through bindPackages.
      this.holder.collapsedView.setVisibility(this.policy.isOpened ? View.GONE : View.VISIBLE);
      // Invalidated rather than changed so the list rebuilds rows for the new open state.
      this.adapter.notifyDataSetInvalidated();
    }
  }

  /**
   * Toggles one package's purchase selection and updates the tag and price texts of its row.
   */
  static class PackageSelectListener
    implements View.OnClickListener
  {
    final FlightPolicyAdapter adapter;
    final FlightPolicyInfoViewModel policy;
    final TextView selectView;
    final FlightPackageViewModel packageModel;
    final PackageViewHolder holder;
    /**
     * The same list as policy.flightCartridgeModel, handed over by bindPackages; the tag and price
     * texts are rebuilt from it.
     */
    final ArrayList packages;

    PackageSelectListener(FlightPolicyAdapter adapter, FlightPolicyInfoViewModel policy, TextView selectView, FlightPackageViewModel packageModel, PackageViewHolder holder, ArrayList packages)
    {
      this.adapter = adapter;
      this.policy = policy;
      this.selectView = selectView;
      this.packageModel = packageModel;
      this.holder = holder;
      this.packages = packages;
    }

    public void onClick(View view)
    {
      // Marks the policy as changed by the traveller, so that from now on buildPriceText shows the
      // summed price instead of only the first package.
      this.policy.isOperated = true;
      // The view's selected state is flipped first and the model then copies it, so both always
      // agree.
      this.selectView.setSelected(true ^ this.packageModel.isSelectBuy);
      this.packageModel.isSelectBuy = this.selectView.isSelected();
      // Rebuilt from the whole list so the tag shows every current selection, not just this
      // package.
      this.holder.packageTagText.setText(this.adapter.buildPackageTagText(this.packages, this.policy.tagInfoModel));
      // The first character is the currency sign and gets its own span; the rest of the price gets
      // another, and the appended package price text a third.
      String price = "￥" + this.policy.flightPolicyPriceModel.adultPriceModel.ticketPrice.getPriceValueForDisplay();
      SpannableStringBuilder builder = new SpannableStringBuilder();
      builder.append(price);
      builder.setSpan(new TextAppearanceSpan(this.adapter.context, 2131624603), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      builder.setSpan(new TextAppearanceSpan(this.adapter.context, 2131625004), 1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // Always uses the summed form, which matches what buildPriceText shows once isOperated is
      // set.
      builder.append(this.adapter.buildPackagePriceText(false, this.packages));
      builder.setSpan(new TextAppearanceSpan(this.adapter.context, 2131624262), price.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      this.holder.priceText.setText(builder);
      // The package name goes under "content" and is logged with the select or unselect code that
      // matches the new state.
      Map map = new HashMap();
      map.put("content", this.packageModel.packageName);
      if (this.packageModel.isSelectBuy)
        CtripActionLogUtil.logCode("c_package_select", map);
      else
        CtripActionLogUtil.logCode("c_package_unselect", map);
      // Listener is optional; without it only the row text changes.
      if (this.adapter.policyListener != null)
        this.adapter.policyListener.onPolicySelected(this.policy);
    }
  }

  /**
   * Opens the package description and logs the package name.
   */
  static class PackageInfoClickListener
    implements View.OnClickListener
  {
    final FlightPolicyAdapter adapter;
    final FlightPackageViewModel packageModel;

    PackageInfoClickListener(FlightPolicyAdapter adapter, FlightPackageViewModel packageModel)
    {
      this.adapter = adapter;
      this.packageModel = packageModel;
    }

    public void onClick(View view)
    {
      // The log entry below is written even when showPackageDescription returns early because the
      // URL is missing.
      this.adapter.showPackageDescription(this.packageModel);
      Map map = new HashMap();
      map.put("content", this.packageModel.packageName);
      CtripActionLogUtil.logCode("c_package_intro", map);
    }
  }

  /**
   * Opens the package description without logging.
   */
  static class PackageNameClickListener
    implements View.OnClickListener
  {
    final FlightPolicyAdapter adapter;
    final FlightPackageViewModel packageModel;

    PackageNameClickListener(FlightPolicyAdapter adapter, FlightPackageViewModel packageModel)
    {
      this.adapter = adapter;
      this.packageModel = packageModel;
    }

    public void onClick(View view)
    {
      this.adapter.showPackageDescription(this.packageModel);
    }
  }
}
