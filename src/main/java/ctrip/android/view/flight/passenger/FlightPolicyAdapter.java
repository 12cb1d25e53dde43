package ctrip.android.view.flight.passenger;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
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
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.common.model.FlightPackageViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyTagViewModel;

import java.util.ArrayList;

/**
 * Fare policies (classes) of an inland flight: grade, price, seats left, book button, and for a
 * multiple-package policy the packages the traveller can add. The book buttons carry the row
 * index as an Integer tag and are handled by the screen's click listener.
 */
public class FlightPolicyAdapter extends BaseAdapter
{
  /** How long a listed set of policies stays valid before the screen searches again. */
  private static final long POLICY_VALID_MILLIS = 10 * 60 * 1000L;

  final Context context;
  private final View.OnClickListener bookClickListener;
  private ArrayList<FlightPolicyInfoViewModel> policyList = new ArrayList<FlightPolicyInfoViewModel>();
  private BasicActivityInfoViewModel tourActivityModel;
  private int selectedIndex = -1;
  private Handler.Callback callback;
  PolicySelectListener policyListener;
  /** The moment after which the listed policies count as stale. */
  public long timeoutMillis = Long.MAX_VALUE;

  public FlightPolicyAdapter(Context context, View.OnClickListener bookClickListener)
  {
    this.context = context;
    this.bookClickListener = bookClickListener;
  }

  public void setPolicyList(ArrayList<FlightPolicyInfoViewModel> policyList)
  {
    this.policyList = policyList == null ? new ArrayList<FlightPolicyInfoViewModel>() : policyList;
    this.timeoutMillis = System.currentTimeMillis() + POLICY_VALID_MILLIS;
    notifyDataSetChanged();
  }

  public void clear()
  {
    this.policyList = new ArrayList<FlightPolicyInfoViewModel>();
    notifyDataSetChanged();
  }

  public void setTourActivityModel(BasicActivityInfoViewModel tourActivityModel)
  {
    this.tourActivityModel = tourActivityModel;
  }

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
      if (!packageModel.isSelectBuy)
        continue;
      if (builder.length() > 0)
        builder.append("+");
      builder.append(packageModel.packageShortName);
    }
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
      if (firstOnly)
        return builder.append(FlightPassengerHelper.formatPackageTotalPrice(packageModel)).append(packageModel.packageShortName).toString();
      sum += packageModel.minCount * packageModel.price.priceValue;
    }
    return builder.append(StringUtil.toDecimalString(sum)).toString();
  }

  void showPackageDescription(FlightPackageViewModel packageModel)
  {
    if (StringUtil.emptyOrNull(packageModel.packageDescriptionURL))
      return;
    Intent intent = new Intent(CtripBaseApplication.getInstance(), H5Container.class);
    intent.putExtra("load url", packageModel.packageDescriptionURL);
    intent.putExtra("url title", packageModel.packageName + "说明");
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  private CharSequence buildPriceText(FlightPolicyInfoViewModel policy)
  {
    String price = "\uFFE5" + policy.flightPolicyPriceModel.adultPriceModel.ticketPrice.getPriceValueForDisplay();
    SpannableStringBuilder builder = new SpannableStringBuilder(price);
    builder.setSpan(new TextAppearanceSpan(context, 2131624603), 0, 1, 33);
    builder.setSpan(new TextAppearanceSpan(context, 2131625004), 1, price.length(), 33);
    if (policy.tagInfoModel.isMultiplePackage)
    {
      // Before the traveller has changed anything only the first selected package is shown.
      builder.append(buildPackagePriceText(!policy.hasLoadFinish && !policy.isOperated, policy.flightCartridgeModel));
      builder.setSpan(new TextAppearanceSpan(context, 2131624262), price.length(), builder.length(), 33);
    }
    return builder;
  }

  private void bindPackages(PackageViewHolder holder, FlightPolicyInfoViewModel policy)
  {
    if (!policy.tagInfoModel.isMultiplePackage || policy.flightCartridgeModel.isEmpty())
    {
      holder.packageContainer.setVisibility(View.GONE);
      return;
    }
    holder.packageContainer.setVisibility(View.VISIBLE);
    holder.packageTagText.setText(buildPackageTagText(policy.flightCartridgeModel, policy.tagInfoModel));
    holder.collapsedView.setVisibility(policy.isOpened ? View.GONE : View.VISIBLE);
    holder.openText.setOnClickListener(new FlightPolicyAdapter$1(this, policy, holder));
    holder.packageList.removeAllViews();
    if (!policy.isOpened)
      return;
    for (FlightPackageViewModel packageModel : policy.flightCartridgeModel)
    {
      View row = View.inflate(context, R.layout.flight_inland_policy_package_item, null);
      TextView selectView = (TextView) row.findViewById(R.id.flight_package_select);
      selectView.setSelected(packageModel.isSelectBuy);
      selectView.setOnClickListener(new FlightPolicyAdapter$2(this, policy, selectView, packageModel, holder, policy.flightCartridgeModel));
      TextView nameView = (TextView) row.findViewById(R.id.flight_package_name);
      nameView.setText(packageModel.packageName + "  \uFFE5" + FlightPassengerHelper.formatPackageTotalPrice(packageModel));
      nameView.setOnClickListener(new FlightPolicyAdapter$4(this, packageModel));
      row.findViewById(R.id.flight_package_info).setOnClickListener(new FlightPolicyAdapter$3(this, packageModel));
      holder.packageList.addView(row);
    }
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    PackageViewHolder holder;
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
    convertView.setSelected(position == selectedIndex);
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
      holder.quantityText.setVisibility(View.GONE);
    }
    if (policy.tagInfoModel.isKweiApply)
      holder.bookButton.setText("申请");
    else if (policy.tagInfoModel.isInWaiting)
      holder.bookButton.setText("候补申请");
    else
      holder.bookButton.setText("预订");
    holder.bookButton.setTag(Integer.valueOf(position));
    holder.bookButton.setOnClickListener(bookClickListener);
    bindPackages(holder, policy);
    return convertView;
  }
}
