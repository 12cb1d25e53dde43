/*
 * Binds each fare row of an international product. getView creates or reuses a PolicyViewHolder
 * stored in the row's tag, and bindPolicy fills it from the policy at that position, the product's
 * tag flag and the shared activity info. The row count is the smaller of policyCount and the list
 * size. setSelectedPosition highlights one row and refreshes the list, and getView reads that
 * position when it picks each row's background. Taps on row parts reach two logging listeners
 * through the policy kept in each view's tag, and a tap on a package name opens its description
 * page in H5Container.
 */
package ctrip.android.view.flight.passenger;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import ctrip.android.view.flight.common.util.TextSpanBuilder;
import ctrip.android.view.flight.policy.FlightPolicyListener;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.intFlight.model.FlightIntlDetailPackageBaseInformationModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.common.model.FlightGradeViewModel;
import ctrip.sender.flight.common.model.FlightPriceViewModel;
import ctrip.sender.flight.global.model.FlightIntlProductViewModel;
import ctrip.sender.flight.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.sender.flight.global.model.IntlFlightPromotionViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for the fare rows of one international product; rows come from the policies list, and
 * policyCount caps how many of them are shown.
 */
public class PolicyListAdapter
  extends BaseAdapter
{
  /**
   * Used to start the package description page; the intent itself is built with the application
   * context.
   */
  Activity activity;
  /**
   * Shared by every row; only the DescriptionText activity type adds the gift card line in
   * bindPolicy.
   */
  BasicActivityInfoViewModel activityInfo;
  FlightPolicyListener callback;
  /**
   * Set on each row's cardRow in getView; logs the tapped policy's remark title under the
   * "content" key.
   */
  View.OnClickListener cardClickListener = new View.OnClickListener()
  {
    public void onClick(View view)
    {
      // The tag is set in getView; a row without a policy is skipped.
      IntlFlightPolicyInfoViewModel policy = (IntlFlightPolicyInfoViewModel)view.getTag();
      if (policy == null)
        return;
      Map map = new HashMap();
      map.put("content", policy.remarkTitle4Display);
      CtripActionLogUtil.logCode("c_flight_policy", map);
    }
  };
  /**
   * Shared by detailButton and cardContainer; logs only for travel package policies, so a null tag
   * or a plain fare logs nothing.
   */
  View.OnClickListener detailClickListener = new View.OnClickListener()
  {
    public void onClick(View view)
    {
      IntlFlightPolicyInfoViewModel policy = (IntlFlightPolicyInfoViewModel)view.getTag();
      if ((policy != null) && (policy.isTravelPackage))
        CtripActionLogUtil.logCode("c_flight_package");
    }
  };
  /**
   * Read in bindPolicy for the product tag; a null product leaves the tag hidden.
   */
  private FlightIntlProductViewModel product;
  ArrayList<IntlFlightPolicyInfoViewModel> policies;
  /**
   * One formatter serves all rows and builds the three-part ticket price text.
   */
  TextSpanBuilder priceFormatter = new TextSpanBuilder(CtripBaseApplication.getInstance());
  /**
   * -1 marks no selection, since no row position is negative.
   */
  int selectedPosition = -1;

  /**
   * Can exceed policies.size(); getCount then stops at the last policy.
   */
  int policyCount = 0;

  /**
   * Stores references only; nothing is bound until getView runs.
   */
  public PolicyListAdapter(Activity activity, FlightIntlProductViewModel product, BasicActivityInfoViewModel activityInfo, int policyCount, ArrayList<IntlFlightPolicyInfoViewModel> policies)
  {
    this.product = product;
    this.policies = policies;
    this.activityInfo = activityInfo;
    this.policyCount = policyCount;
    this.activity = activity;
  }

  /**
   * Sets the visibility of each optional part in both branches on every call, so a recycled row
   * does not keep a tag, rebate, gift or package line from its previous policy.
   */
  private void bindPolicy(PolicyViewHolder holder, final IntlFlightPolicyInfoViewModel policy)
  {
    String str = policy.flightClass4Display;
    // without a class text, build it from the grade list
    if ((StringUtil.isEmpty(str)) && (policy.flightGradeList != null) && (!policy.flightGradeList.isEmpty()))
    {
      // The last grade gets no "+", so with three grades A, B, C the text is "A+B+C"; with two
      // grades it is "A+B".
      for (int i = 0; i < policy.flightGradeList.size(); i++)
      {
        FlightGradeViewModel grade = policy.flightGradeList.get(i);
        if (i == policy.flightGradeList.size() - 1)
          str = str + grade.classGrade4Display;
        else if (i < policy.flightGradeList.size() - 1)
          str = str + grade.classGrade4Display + "+";
      }
      // Only joined texts are shortened: the grades "超级经济舱" and "经济舱" join to "超级经济舱+经济舱", which
      // becomes "超经+经济".
      if (policy.flightGradeList.size() > 1)
        str = str.replace("超级经济", "超经").replace("舱", "");
    }
    holder.flightClassText.setText(str);
    // Both the flag and the detail model are needed; otherwise the whole package block is hidden.
    // The info line is a resource string, then " + ", then the package name.
    if ((policy.isTravelPackage) && (policy.flightTravelPackageDetail != null))
    {
      holder.travelPackageContainer.setVisibility(View.VISIBLE);
      StringBuilder packageInfo = new StringBuilder();
      packageInfo.append(CtripBaseApplication.getInstance().getString(2131560578));
      packageInfo.append(" + ").append(policy.flightTravelPackageDetail.packageName);
      holder.packageInfoText.setText(packageInfo);
      holder.packageNameText.setText(policy.flightTravelPackageDetail.packageName);
      // A new listener is made on each bind so it captures the policy now shown in this row.
      holder.packageNameText.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          PolicyListAdapter.this.openPackageDescription(policy.flightTravelPackageDetail);
        }
      });
    }
    else
    {
      holder.travelPackageContainer.setVisibility(View.GONE);
    }
    holder.remarkText.setText(policy.remarkTitle4Display);
    if (policy.isBusinessFirst)
      holder.businessFirstText.setVisibility(View.VISIBLE);
    else
      holder.businessFirstText.setVisibility(View.GONE);
    // priceModel is read without a null check, so each bound policy must carry one.
    FlightPriceViewModel priceModel = policy.priceModel;
    PriceType ticketPrice = priceModel.ticketPrice;
    PriceType taxPrice = priceModel.taxPrice;
    PriceType fuelChargePrice = priceModel.fuelChargePrice;
    int j;
    if (fuelChargePrice != null)
      j = fuelChargePrice.priceValue;
    holder.taxPriceText.setText(policy.taxPrice4Display);
    TextSpanBuilder formatter = this.priceFormatter;
    String priceText = priceModel.price4Display;
    // Label, currency sign and price each get their own text appearance, e.g. "票价", "￥" and "1280"
    // for a price text of 1280.
    holder.ticketPriceText.setText(formatter.buildThreePartText("票价", "￥", priceText, 2131624540, 2131624604, 2131625006));
    // The gift card line shows only for the DescriptionText activity type; a null activityInfo or
    // any other type hides it. The amount comes from activityPrice.
    if ((this.activityInfo != null) && (BasicActivityInfoViewModel.ActivityType.NoActivity != this.activityInfo.activityType) && (BasicActivityInfoViewModel.ActivityType.DescriptionText == this.activityInfo.activityType))
    {
      holder.activityText.setVisibility(View.VISIBLE);
      String activityText = "送礼品卡￥" + this.activityInfo.activityPrice.getPriceValueForDisplay();
      holder.activityText.setText(activityText);
    }
    else
    {
      holder.activityText.setVisibility(View.GONE);
    }
    holder.productTagText.setVisibility(View.GONE);
    // Tests the lowest bit of attmap: a value of 3 shows the spermk text, while 2 leaves the tag
    // hidden.
    if ((this.product != null) && ((this.product.attmap & 1) == 1))
    {
      holder.productTagText.setVisibility(View.VISIBLE);
      holder.productTagText.setText(this.product.spermk);
    }
    IntlFlightPromotionViewModel rebatePromotion = null;
    holder.giftPackageText.setVisibility(View.GONE);
    if ((policy.flightPromotionList != null) && (!policy.flightPromotionList.isEmpty()))
    {
      // If several rebates exist the last one wins. The gift package text is hidden first and
      // made visible here only for a gift package promotion.
      for (int k = 0; k < policy.flightPromotionList.size(); k++)
      {
        IntlFlightPromotionViewModel promotion = policy.flightPromotionList.get(k);
        if (promotion.promotionType == FlightIntlPromotionDetailTypeEnum.Rebate)
        {
          rebatePromotion = promotion;
        }
        else
        {
          if (promotion.promotionType == FlightIntlPromotionDetailTypeEnum.GiftPackage)
            holder.giftPackageText.setVisibility(View.VISIBLE);
        }
      }
    }
    // The rebate text is "返￥" plus the promotion price, e.g. "返￥50" for a display value of 50.
    if (rebatePromotion != null)
    {
      String rebateText = "返￥" + rebatePromotion.promotionPrice.getPriceValueForDisplay();
      holder.rebateText.setText(rebateText);
      holder.rebateText.setVisibility(View.VISIBLE);
    }
    else
    {
      holder.rebateText.setVisibility(View.GONE);
    }
    // Nine or more tickets hide the count. Five or fewer show e.g. "3张" in one text appearance,
    // and six to eight show e.g. "7张" in another.
    holder.quantityText.setVisibility(View.VISIBLE);
    j = policy.quantity;
    if (CtripBaseApplication.getInstance() != null)
    {
      if (j >= 9)
      {
        holder.quantityText.setVisibility(View.GONE);
        return;
      }
      if (j <= 5)
      {
        holder.quantityText.setText(j + "张");
        holder.quantityText.setTextAppearance(CtripBaseApplication.getInstance(), 2131624367);
        return;
      }
      holder.quantityText.setTextAppearance(CtripBaseApplication.getInstance(), 2131624329);
      holder.quantityText.setText(j + "张");
    }
  }

  /**
   * Opens the package's description URL in H5Container, titled with the package name followed by
   * "说明".
   */
  private void openPackageDescription(FlightIntlDetailPackageBaseInformationModel packageInfo)
  {
    Intent intent = new Intent(CtripBaseApplication.getInstance(), H5Container.class);
    intent.putExtra("load url", packageInfo.packageDescriptionURL);
    intent.putExtra("url title", packageInfo.packageName + "说明");
    this.activity.startActivity(intent);
  }

  public int getCount()
  {
    // A row past the end of policies would have no fare to show.
    return Math.min(this.policyCount, this.policies.size());
  }

  /**
   * Rows are bound from policies directly, so getItem and getItemId return fixed values and carry
   * no row data.
   */
  public Object getItem(int position)
  {
    return null;
  }

  public long getItemId(int position)
  {
    return 0L;
  }

  /**
   * -1 when no row is selected.
   */
  public int getSelectedPosition()
  {
    return this.selectedPosition;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    PolicyViewHolder holder;
    // Views are looked up once, when a row is inflated, and the holder is kept in the row's tag
    // for reuse.
    if (convertView == null)
    {
      holder = new PolicyViewHolder(this);
      convertView = View.inflate(CtripBaseApplication.getInstance().getApplicationContext(), 2130903463, null);
      holder.flightClassText = ((TextView)convertView.findViewById(2131364558));
      holder.ticketPriceText = ((TextView)convertView.findViewById(2131364553));
      holder.taxPriceText = ((TextView)convertView.findViewById(2131364554));
      holder.detailButton = ((Button)convertView.findViewById(2131364272));
      holder.rebateText = ((TextView)convertView.findViewById(2131364467));
      holder.quantityText = ((TextView)convertView.findViewById(2131363578));
      holder.remarkText = ((CtripTextView)convertView.findViewById(2131364559));
      holder.giftPackageText = ((TextView)convertView.findViewById(2131364556));
      holder.activityText = ((TextView)convertView.findViewById(2131364555));
      holder.productTagText = ((TextView)convertView.findViewById(2131364560));
      holder.businessFirstText = ((TextView)convertView.findViewById(2131364561));
      holder.cardRow = convertView.findViewById(2131364557);
      holder.cardContainer = convertView.findViewById(2131363672);
      holder.travelPackageContainer = convertView.findViewById(2131363583);
      holder.packageInfoText = ((TextView)holder.travelPackageContainer.findViewById(2131363585));
      holder.packageNameText = ((TextView)holder.travelPackageContainer.findViewById(2131363586));
      convertView.setTag(holder);
    }
    else
    {
      holder = (PolicyViewHolder)convertView.getTag();
    }
    // Both branches set the background, so a recycled row loses any earlier highlight.
    if (position == this.selectedPosition)
      convertView.setBackgroundColor(CtripBaseApplication.getInstance().getResources().getColor(2131296637));
    else
      convertView.setBackgroundResource(2130838611);
    IntlFlightPolicyInfoViewModel policy;
    // A position past the list gives a null policy: binding is skipped, and the null tags make
    // both listeners do nothing.
    if (position < this.policies.size())
      policy = this.policies.get(position);
    else
      policy = null;
    if (policy != null)
      bindPolicy(holder, policy);
    // Tags and listeners are reset on every call because recycled views still hold the previous
    // row's policy.
    holder.detailButton.setTag(policy);
    holder.detailButton.setOnClickListener(this.detailClickListener);
    holder.cardContainer.setTag(policy);
    holder.cardContainer.setOnClickListener(this.detailClickListener);
    holder.cardRow.setTag(policy);
    holder.cardRow.setOnClickListener(this.cardClickListener);
    return convertView;
  }

  public void setCallback(FlightPolicyListener callback)
  {
    this.callback = callback;
  }

  /**
   * Only stores the cap, which the next getCount reads; unlike setSelectedPosition, it does not
   * trigger a refresh.
   */
  public void setPolicyCount(int policyCount)
  {
    this.policyCount = policyCount;
  }

  /**
   * The refresh makes getView repaint each visible row's background against the new position.
   */
  public void setSelectedPosition(int position)
  {
    this.selectedPosition = position;
    notifyDataSetChanged();
  }
}
