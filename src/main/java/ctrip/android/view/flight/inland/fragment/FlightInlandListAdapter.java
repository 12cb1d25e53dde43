/*
 * Feeds the inland flight result list, building each row from a FlightInlandInforItemModel taken
 * from the owning fragment's item list. getView reuses rows through an ItemViewHolder. Items with
 * flag bit 0x10 go to a separate train-plus-flight layout filled by bindTrainItem, and all other
 * items are filled by bindFlightItem. Both binders share the city, airline and craft lookups,
 * whose database results are cached in maps that live as long as the adapter, and the "HH:mm"
 * Shanghai-zone time formatter built in the constructor. Binding a row can also create a rail tip
 * view, which is handed back to the fragment for display.
 */
package ctrip.android.view.flight.inland.fragment;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.view.flight.common.util.FlightConfigStore;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.ScreenUtil;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.FlightInlandInforItemModel;
import ctrip.business.flight.model.FlightStopCityItemModel;
import ctrip.business.flight.model.FlightSubClassItemModel;
import ctrip.business.flight.model.FlightTrainListInformationModel;
import ctrip.business.viewmodel.AirlineModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CraftKindModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.common.util.FlightUtil;
import ctrip.viewcache.util.AirlineLogo;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

class FlightInlandListAdapter
  extends BaseAdapter
{
  /**
   * Owning fragment: it supplies the item list, filter state, strings and short airport names, and
   * it receives row clicks and the rail tip view.
   */
  final FlightListFragment listFragment;
  /**
   * Rows on display. The list starts as the fragment's list and can be replaced by setItems or
   * clearItems, or re-read by ensureItems while it is empty.
   */
  private ArrayList<FlightInlandInforItemModel> items;
  /**
   * Keyed by airport code. Null lookup results are stored too, so a code the database does not
   * know is not queried again.
   */
  private HashMap<String, CityModel> cityCache;
  private HashMap<String, CraftKindModel> craftKindCache;
  /**
   * Only non-empty short names are stored, so an airline code without a name is looked up in the
   * database on every bind.
   */
  private HashMap<String, String> airlineNameCache;
  private int selectedIndex = -1;
  
  private SimpleDateFormat timeFormat;
  
  private DecimalFormat discountFormat;
  
  /**
   * While this is false, ensureItems re-reads the fragment's list whenever the local list is null
   * or empty.
   */
  private boolean itemsLoaded;
  
  /**
   * initFormats has to run here, because formatCalendarTime and formatDiscount use both formatters
   * without null checks.
   */
  public FlightInlandListAdapter(FlightListFragment fragment)
  {
    listFragment = fragment;
    items = fragment.flightItemList;
    initFormats();
  }
  
  /**
   * Returns the airline's short name for item.airlineCode, or "" when the database has no usable
   * name. The cache map is created on first use.
   */
  private String getAirlineName(FlightInlandInforItemModel item)
  {
    if (airlineNameCache == null) {
      airlineNameCache = new HashMap();
    }
    String airlineCode = item.airlineCode;
    String airlineName;
    if (airlineNameCache.containsKey(airlineCode))
    {
      airlineName = airlineNameCache.get(airlineCode);
    }
    else
    {
      airlineName = "";
      AirlineModel airline = FlightDBUtils.getAirlineNameByCode(airlineCode);
      if ((airline != null) && (!StringUtil.isEmpty(airline.airlineNameShort)))
      {
        airlineName = airline.airlineNameShort;
        airlineNameCache.put(airlineCode, airlineName);
      }
    }
    return airlineName;
  }
  
  /**
   * A new listener is set on every bind because a recycled view may now stand for another
   * position. The click is reported to the fragment with action code 3 and this position.
   */
  private void bindClickListener(View rootView, final int position)
  {
    rootView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        listFragment.onViewClick(view, 3, position, null);
      }
    });
  }
  
  /**
   * Looks up each row view once so that recycled rows skip findViewById. It is only called on
   * freshly inflated views of the flight row layout.
   */
  private void bindItemViews(View itemView, ItemViewHolder holder)
  {
    holder.departTimeView = ((TextView)itemView.findViewById(2131362760));
    holder.arriveTimeView = ((TextView)itemView.findViewById(2131362761));
    holder.tipContainer = itemView.findViewById(2131363121);
    holder.activityTagView = ((TextView)itemView.findViewById(2131362757));
    holder.rebateView = ((TextView)itemView.findViewById(2131362758));
    holder.priceView = ((TextView)itemView.findViewById(2131362756));
    holder.activityIconView = ((ImageView)itemView.findViewById(2131363126));
    holder.departAirportView = ((TextView)itemView.findViewById(2131362762));
    holder.arriveAirportView = ((TextView)itemView.findViewById(2131362766));
    holder.contentLayout = ((RelativeLayout)itemView.findViewById(2131362763));
    holder.stopIconView = ((ImageView)itemView.findViewById(2131362764));
    holder.stopCityView = ((TextView)itemView.findViewById(2131362765));
    holder.classView = ((TextView)itemView.findViewById(2131363127));
    holder.discountView = ((TextView)itemView.findViewById(2131363128));
    holder.hiddenTipView = ((TextView)itemView.findViewById(2131363125));
    holder.extraInfoContainer = itemView.findViewById(2131362767);
    holder.airlineLogoView = ((ImageView)itemView.findViewById(2131362768));
    holder.airlineNameView = ((TextView)itemView.findViewById(2131362769));
    holder.comfortLabelView = ((TextView)itemView.findViewById(2131362770));
    holder.craftTypeView = ((TextView)itemView.findViewById(2131362771));
    holder.comfortLevelView = ((TextView)itemView.findViewById(2131362772));
    holder.trainTipView = ((TextView)itemView.findViewById(2131363130));
    holder.seatCountView = ((TextView)itemView.findViewById(2131362759));
    holder.recommendTagView = ((TextView)itemView.findViewById(2131363131));
    holder.planDepartContainer = itemView.findViewById(2131363136);
    holder.planDepartTimeView = ((TextView)itemView.findViewById(2131363137));
    holder.transferTagView = ((TextView)itemView.findViewById(2131363135));
    holder.recommendContainer = itemView.findViewById(2131363132);
    holder.recommendClassView = ((TextView)itemView.findViewById(2131363133));
    holder.recommendPriceView = ((TextView)itemView.findViewById(2131363134));
    holder.leftIconView = ((ImageView)itemView.findViewById(2131363122));
    holder.rightIconView = ((ImageView)itemView.findViewById(2131363124));
    holder.rightTextView = ((TextView)itemView.findViewById(2131363123));
  }
  
  /**
   * Fills a train-plus-flight row by looking up its views directly, without a holder, because
   * these rows are inflated anew on each bind. The first entry of trainInforList decides the leg
   * order. With no entry, or a flag other than 1 or 2, the times, station names, icons and
   * transfer text stay as inflated, and only the price is set.
   */
  private void bindTrainItem(View itemView, FlightInlandInforItemModel item)
  {
    TextView departTimeView = (TextView)itemView.findViewById(2131362760);
    TextView arriveTimeView = (TextView)itemView.findViewById(2131362761);
    TextView departStationView = (TextView)itemView.findViewById(2131362762);
    TextView arriveStationView = (TextView)itemView.findViewById(2131362766);
    ImageView leftIconView = (ImageView)itemView.findViewById(2131363122);
    ImageView rightIconView = (ImageView)itemView.findViewById(2131363124);
    TextView transferCityView = (TextView)itemView.findViewById(2131363123);
    TextView priceView = (TextView)itemView.findViewById(2131362756);
    String departAirportName = "";
    CityModel city = getCityModel(item.departAirportCode);
    if (city != null) {
      departAirportName = city.airportName;
    }
    String arriveAirportName = "";
    city = getCityModel(item.arriveAirportCode);
    if (city != null) {
      arriveAirportName = city.airportName;
    }
    // The short names (second argument 0) pick the text style. Screens wider than 480 pixels use
    // one pair of styles for names of four or more characters, and narrower screens use another
    // pair. Shorter names get the same style on both widths.
    String departName = listFragment.getShortAirportName(departAirportName, 0);
    String arriveName = listFragment.getShortAirportName(arriveAirportName, 0);
    if (ScreenUtil.getScreenWidth() > 480)
    {
      if (departName.length() >= 4) {
        departStationView.setTextAppearance(CtripBaseApplication.getInstance(), 2131624229);
      } else {
        departStationView.setTextAppearance(CtripBaseApplication.getInstance(), 2131624512);
      }
      if (arriveName.length() >= 4) {
        arriveStationView.setTextAppearance(CtripBaseApplication.getInstance(), 2131624224);
      } else {
        arriveStationView.setTextAppearance(CtripBaseApplication.getInstance(), 2131624503);
      }
    }
    else
    {
      if (departName.length() >= 4) {
        departStationView.setTextAppearance(CtripBaseApplication.getInstance(), 2131624275);
      } else {
        departStationView.setTextAppearance(CtripBaseApplication.getInstance(), 2131624512);
      }
      if (arriveName.length() >= 4) {
        arriveStationView.setTextAppearance(CtripBaseApplication.getInstance(), 2131624268);
      } else {
        arriveStationView.setTextAppearance(CtripBaseApplication.getInstance(), 2131624503);
      }
    }
    FlightTrainListInformationModel trainInfo = null;
    if ((item.trainInforList != null) && (!item.trainInforList.isEmpty())) {
      trainInfo = item.trainInforList.get(0);
    }
    if (trainInfo != null)
    {
      // flag 1: the train leg comes first, flag 2: the flight leg comes first
      if (trainInfo.flag == 1)
      {
        departTimeView.setText(formatTimeString(trainInfo.departDate));
        arriveTimeView.setText(formatTimeString(item.arriveTime));
        departStationView.setText(trainInfo.departStationName);
        arriveStationView.setText(arriveName + item.arriveAirportBuildingCode);
        leftIconView.setBackgroundResource(2130838563);
        rightIconView.setBackgroundResource(2130838538);
        // The train runs first, so the change happens at the flight's departure city, labelled
        // with its name plus "转". An unknown airport leaves the label empty.
        CityModel transferCity = getCityModel(item.departAirportCode);
        String transferText = "";
        if (transferCity != null) {
          transferText = transferCity.cityName + "转";
        }
        transferCityView.setText(transferText);
      }
      else if (trainInfo.flag == 2)
      {
        departTimeView.setText(formatTimeString(item.departTime));
        arriveTimeView.setText(formatTimeString(trainInfo.arriveDate));
        departStationView.setText(departName + item.departAirportBuildingCode);
        arriveStationView.setText(trainInfo.arriveStationName);
        leftIconView.setBackgroundResource(2130838538);
        rightIconView.setBackgroundResource(2130838563);
        // Here the flight lands first, so the transfer label uses the flight's arrival city
        // instead.
        CityModel transferCity = getCityModel(item.arriveAirportCode);
        String transferText = "";
        if (transferCity != null) {
          transferText = transferCity.cityName + "转";
        }
        transferCityView.setText(transferText);
      }
    }
    // The price text is a string resource followed by the price of the subclass the fragment picks
    // for display. The span sizes only the first character at 15dip, whatever the length of the
    // price.
    FlightSubClassItemModel subClass = listFragment.getDisplaySubClass(item, false);
    String priceText = listFragment.getString(2131558400) + subClass.price;
    SpannableString priceSpan = new SpannableString(priceText);
    priceSpan.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    priceView.setText(priceSpan);
  }
  
  /**
   * Fills a recycled flight row through its holder. Every view whose visibility varies is set in
   * both directions, because a reused row keeps whatever the previous item left behind. Item flag
   * bits select date-only display (0x4), stop display (0x2), planned-departure display (0x8) and
   * the transfer tag (0x20). Bits on the displayed subclass drive the activity marks, the rebate
   * and the recommend tags.
   */
  private void bindFlightItem(ItemViewHolder holder, FlightInlandInforItemModel item)
  {
    FlightSubClassItemModel subClass = listFragment.getDisplaySubClass(item, false);
    boolean isTrainItem = (item.flag & 0x4) == 4;
    boolean hasStop = (item.flag & 0x2) == 2;
    String stopCityName = "";
    if ((item.flightStopCityItemList != null) && (item.flightStopCityItemList.size() > 0)) {
      stopCityName = item.flightStopCityItemList.get(0).cityName;
    }
    // With no class filter, every class counts as shown; with a filter, only the value "0" counts
    // as all classes. The recommend tags further down appear only in that case.
    boolean isAllClass = true;
    if (listFragment.cacheBean.flightFilterModel.selectFlightClass != null) {
      isAllClass = "0".equals(listFragment.cacheBean.flightFilterModel.selectFlightClass.dataValue);
    }
    String departAirportName = "";
    CityModel city = getCityModel(item.departAirportCode);
    if (city != null) {
      departAirportName = city.airportName;
    }
    String arriveAirportName = "";
    city = getCityModel(item.arriveAirportCode);
    if (city != null) {
      arriveAirportName = city.airportName;
    }
    String departName = listFragment.getShortAirportName(departAirportName, 0);
    String arriveName = listFragment.getShortAirportName(arriveAirportName, 0);
    if (ScreenUtil.getScreenWidth() > 480)
    {
      if (departName.length() >= 4) {
        holder.departAirportView.setTextAppearance(CtripBaseApplication.getInstance(), 2131624229);
      } else {
        holder.departAirportView.setTextAppearance(CtripBaseApplication.getInstance(), 2131624512);
      }
      if (arriveName.length() >= 4) {
        holder.arriveAirportView.setTextAppearance(CtripBaseApplication.getInstance(), 2131624224);
      } else {
        holder.arriveAirportView.setTextAppearance(CtripBaseApplication.getInstance(), 2131624503);
      }
    }
    else
    {
      if (departName.length() >= 4) {
        holder.departAirportView.setTextAppearance(CtripBaseApplication.getInstance(), 2131624275);
      } else {
        holder.departAirportView.setTextAppearance(CtripBaseApplication.getInstance(), 2131624512);
      }
      if (arriveName.length() >= 4) {
        holder.arriveAirportView.setTextAppearance(CtripBaseApplication.getInstance(), 2131624268);
      } else {
        holder.arriveAirportView.setTextAppearance(CtripBaseApplication.getInstance(), 2131624503);
      }
    }
    // These tip views are always hidden on flight rows, and the content block is always shown.
    holder.tipContainer.setVisibility(View.GONE);
    holder.hiddenTipView.setVisibility(View.GONE);
    holder.contentLayout.setVisibility(View.VISIBLE);
    holder.classView.setVisibility(View.VISIBLE);
    holder.discountView.setVisibility(View.VISIBLE);
    // For 0x4 items, the first time slot shows the search's departure date plus the item's date
    // remark, and the arrival slot is left empty instead of showing a time.
    String departDateText = "";
    if (isTrainItem)
    {
      departDateText = DateUtil.formatDate(listFragment.cacheBean.departDate) + item.departDateRemark;
      if (departDateText == null) {
        departDateText = "";
      }
    }
    holder.departTimeView.setText(isTrainItem ? departDateText : formatTimeString(item.departTime));
    holder.arriveTimeView.setText(isTrainItem ? "" : formatTimeString(item.arriveTime));
    holder.departAirportView.setText(departName + item.departAirportBuildingCode);
    holder.arriveAirportView.setText(arriveName + item.arriveAirportBuildingCode);
    // Bit 0x2 of activityBitMap shows the icon and bit 0x1 shows the tag. They are independent, so
    // both, one or neither can appear.
    int hasActivityIcon = (subClass.activityBitMap & 0x2) == 2 ? 1 : 0;
    int hasActivityTag = (subClass.activityBitMap & 0x1) == 1 ? 1 : 0;
    if (hasActivityIcon != 0) {
      holder.activityIconView.setVisibility(View.VISIBLE);
    } else {
      holder.activityIconView.setVisibility(View.GONE);
    }
    if (hasActivityTag != 0) {
      holder.activityTagView.setVisibility(View.VISIBLE);
    } else {
      holder.activityTagView.setVisibility(View.GONE);
    }
    // The rebate line needs subclass bit 0x10 and a non-null rebateAmount. Its text is a string
    // resource, then "￥", then the amount; otherwise the view is hidden and keeps its old text.
    int showRebate = (subClass.flag & 0x10) == 16 ? 1 : 0;
    String rebateText = subClass.rebateAmount;
    if (rebateText != null) {
      rebateText = CtripBaseApplication.getInstance().getString(2131559719) + "￥" + rebateText;
    } else {
      showRebate = 0;
    }
    int rebateVisibility = showRebate != 0 ? View.VISIBLE : View.GONE;
    holder.rebateView.setVisibility(rebateVisibility);
    if (showRebate != 0) {
      holder.rebateView.setText(rebateText);
    }
    String priceText = listFragment.getString(2131558400) + subClass.price;
    SpannableString priceSpan = new SpannableString(priceText);
    priceSpan.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    holder.priceView.setText(priceSpan);
    // A stop swaps the route icon and shows the first stop city's name. Without a stop, the city
    // line is hidden and the direct icon is used.
    if (hasStop)
    {
      holder.stopIconView.setBackgroundResource(2130838014);
      holder.stopCityView.setVisibility(View.VISIBLE);
      holder.stopCityView.setText(stopCityName);
    }
    else
    {
      holder.stopCityView.setVisibility(View.GONE);
      holder.stopIconView.setBackgroundResource(2130838013);
    }
    if (isTrainItem) {
      holder.contentLayout.setGravity(Gravity.CENTER_VERTICAL);
    } else {
      holder.contentLayout.setGravity(Gravity.TOP);
    }
    // The class line joins the display class, with null turned into a safe string, to a grade
    // label taken from the cartridge list by classGradeIndex.
    String classGradeName = FlightPassengerHelper.getCartridgeContentPart(subClass.classGradeIndex, listFragment.cacheBean.cartridgeList);
    String classText = StringUtil.toSafeString(subClass.classForDisplay);
    holder.classView.setText(classText + classGradeName);
    // The rate is trimmed before formatting; an empty rate turns into an empty text, so the
    // discount view is hidden.
    String discountText = formatDiscount(subClass.discoundRate.trim());
    if (!StringUtil.isEmpty(discountText))
    {
      holder.discountView.setVisibility(View.VISIBLE);
      holder.discountView.setText(discountText);
    }
    else
    {
      holder.discountView.setVisibility(View.GONE);
    }
    holder.extraInfoContainer.setVisibility(View.VISIBLE);
    holder.airlineNameView.setVisibility(View.VISIBLE);
    holder.craftTypeView.setVisibility(View.VISIBLE);
    holder.comfortLevelView.setVisibility(View.VISIBLE);
    holder.trainTipView.setVisibility(View.GONE);
    // A logo id of 0 or -1 means there is no logo, so the image is hidden rather than left showing
    // the previous row's logo.
    int logoId = AirlineLogo.getDomesticLogoId(item.airlineCode);
    if ((logoId != 0) && (logoId != -1))
    {
      holder.airlineLogoView.setImageResource(logoId);
      holder.airlineLogoView.setVisibility(View.VISIBLE);
    }
    else
    {
      holder.airlineLogoView.setVisibility(View.GONE);
    }
    String airlineName = getAirlineName(item);
    holder.airlineNameView.setText(airlineName + " " + item.flightNo);
    // The comfort level replaces the craft type only when the cartridge switch check passes (given
    // whether this is the combined-flight list) and the level is valid. Otherwise the craft type
    // is shown. When the database knows both the kind name and the type, that text is manufacturer
    // plus craftType plus the kind's short name in parentheses; otherwise it is the bare
    // craftType.
    if ((FlightPassengerHelper.isCartridgeSwitchOff(listFragment.cacheBean.cartridgeList, this.listFragment.listType == FlightListFragment.FlightListType.COMBINATFLIGHTLIST)) && (FlightPassengerHelper.isComfortLevelValid(item.comfortLevel)))
    {
      holder.comfortLabelView.setVisibility(View.VISIBLE);
      holder.craftTypeView.setVisibility(View.GONE);
      holder.comfortLevelView.setText(item.comfortLevel);
    }
    else
    {
      holder.comfortLabelView.setVisibility(View.VISIBLE);
      holder.comfortLevelView.setVisibility(View.GONE);
      CraftKindModel craftKind = getCraftKind(item);
      if ((craftKind != null) && (craftKind.getCraftKindName() != null) && (craftKind.getCraftType() != null))
      {
        String craftText = item.manufacturer + item.craftType;
        craftText = craftText + "(" + craftKind.getCraftKindNameShort() + ")";
        holder.craftTypeView.setText(craftText);
        holder.craftTypeView.setTextAppearance(listFragment.getActivity(), 2131624506);
      }
      else
      {
        holder.craftTypeView.setText(item.craftType);
        holder.craftTypeView.setTextAppearance(listFragment.getActivity(), 2131624506);
      }
    }
    // For rows without bit 0x4, only one of three blocks is shown, in this priority: transfer tag,
    // then recommendation, then planned departure. All of them start hidden.
    int isTransfer = (item.flag & 0x20) == 32 ? 1 : 0;
    int hasPlanTime = (item.flag & 0x8) == 8 ? 1 : 0;
    int hasSpecialTag = 0;
    holder.recommendTagView.setVisibility(View.GONE);
    holder.recommendContainer.setVisibility(View.GONE);
    holder.planDepartContainer.setVisibility(View.GONE);
    holder.seatCountView.setVisibility(View.GONE);
    holder.transferTagView.setVisibility(View.GONE);
    if (!isTrainItem)
    {
      if (isTransfer != 0) {
        holder.transferTagView.setVisibility(View.VISIBLE);
      } else if (hasPlanTime == 0)
      {
        // getRecommendClass gives the class text in [0] and a price in [1]. A null result leaves
        // the block hidden, and a null or empty price hides only the price view.
        String[] recommendInfo = FlightUtil.getRecommendClass(item);
        if (recommendInfo != null)
        {
          holder.recommendContainer.setVisibility(View.VISIBLE);
          holder.recommendClassView.setText(recommendInfo[0]);
          if ((recommendInfo[1] == null) || (recommendInfo[1].length() <= 0)) {
            holder.recommendPriceView.setVisibility(View.GONE);
          } else {
            holder.recommendPriceView.setVisibility(View.VISIBLE);
            holder.recommendPriceView.setText("￥" + recommendInfo[1]);
          }
        }
        int hasRecommendTag = (subClass.flag & 0x40) == 64 ? 1 : 0;
        int hasSpecialFlag = (subClass.flag & 0x80) == 128 ? 1 : 0;
        // With a class filter active, the recommendation block filled above is hidden again. Under
        // all classes, recommend bit 0x40 wins over 0x80. Bit 0x80 also sets hasSpecialTag, which
        // steers the seat count below.
        if (isAllClass)
        {
          if (hasRecommendTag != 0)
          {
            holder.recommendTagView.setVisibility(View.VISIBLE);
          }
          else if (hasSpecialFlag != 0)
          {
            hasSpecialTag = 1;
            holder.recommendTagView.setVisibility(View.VISIBLE);
          }
        }
        else {
          holder.recommendContainer.setVisibility(View.GONE);
        }
      }
      else
      {
        holder.planDepartContainer.setVisibility(View.VISIBLE);
        // A planned time containing "1970" is cleared on the model itself, so it falls to the
        // fallback text, as does any value of 8 characters or fewer. Longer values are formatted
        // with DateUtil pattern 13 and placed between two string resources.
        if ((item.planDepartTime != null) && (item.planDepartTime.contains("1970"))) {
          item.planDepartTime = "";
        }
        if ((item.planDepartTime != null) && (item.planDepartTime.length() > 8))
        {
          String planTime = DateUtil.formatDate(item.planDepartTime, 13);
          String planText = listFragment.getString(2131559702) + planTime + listFragment.getString(2131559703);
          holder.planDepartTimeView.setText(planText);
        }
        else
        {
          holder.planDepartTimeView.setText(listFragment.getString(2131559701));
        }
      }
    }
    else
    {
      // Rows with bit 0x4 hide the airline, craft, comfort and recommendation details and show the
      // train tip line instead.
      holder.extraInfoContainer.setVisibility(View.GONE);
      holder.airlineNameView.setVisibility(View.GONE);
      holder.craftTypeView.setVisibility(View.GONE);
      holder.comfortLevelView.setVisibility(View.GONE);
      holder.recommendContainer.setVisibility(View.GONE);
      holder.trainTipView.setVisibility(View.VISIBLE);
    }
    // The seat count applies only when neither the transfer bit nor the planned-time bit is set,
    // and that includes rows with bit 0x4. Quantity 3 with no special tag shows "3张" and hides the
    // recommend tag and block. Quantity 9 hides the count. With the special tag, the count view is
    // shown empty and the recommendation block is hidden.
    if ((isTransfer == 0) && (hasPlanTime == 0))
    {
      int quantity = subClass.quantity;
      if ((quantity <= 5) && (hasSpecialTag == 0))
      {
        holder.seatCountView.setText(quantity + "张");
        holder.seatCountView.setTextAppearance(listFragment.getActivity(), 2131624583);
        holder.seatCountView.setVisibility(View.VISIBLE);
        holder.recommendTagView.setVisibility(View.GONE);
        holder.recommendContainer.setVisibility(View.GONE);
      }
      else
      {
        holder.seatCountView.setVisibility(View.GONE);
      }
      if (hasSpecialTag != 0)
      {
        holder.seatCountView.setText("");
        holder.seatCountView.setVisibility(View.VISIBLE);
        holder.recommendContainer.setVisibility(View.GONE);
      }
    }
  }
  
  /**
   * Each mode shows the tip only until its stored flag changes. With checkPassenger, the tip is
   * shown only while user setting KEY_RAIL_TIP is "T". Otherwise it is shown only until preference
   * "key_has_flight_rail_tip" becomes true. Both paths write "F" to the setting before showing,
   * and the other path also sets the preference, so later binds skip the tip.
   */
  private void showRailTip(FlightInlandInforItemModel item, boolean checkPassenger)
  {
    boolean showTip = false;
    if (checkPassenger)
    {
      showTip = "T".equals(DatabaseAccess.getUserSetting(DatabaseAccess.KEY_RAIL_TIP));
    }
    else if (!FlightConfigStore.getInstance().getPreferences().getBoolean("key_has_flight_rail_tip", false))
    {
      showTip = true;
    }
    if (showTip)
    {
      if (checkPassenger) {
        DatabaseAccess.saveUserSetting(DatabaseAccess.KEY_RAIL_TIP, "F");
      } else {
        DatabaseAccess.saveUserSetting(DatabaseAccess.KEY_RAIL_TIP, "F");
        FlightConfigStore.getInstance().putValue("key_has_flight_rail_tip", Boolean.valueOf(true), Boolean.class);
      }
      // A newly inflated tip view replaces fragment.railTipView. Only the non-passenger tip is
      // filled with this item's train row, and the Boolean tag records which mode built it.
      listFragment.railTipView = View.inflate(listFragment.getActivity(), 2130903271, null);
      listFragment.railTipView.setBackgroundDrawable(null);
      if (!checkPassenger) {
        bindTrainItem(listFragment.railTipView, item);
      }
      listFragment.railTipView.setTag(Boolean.valueOf(checkPassenger));
      listFragment.showRailTipView();
    }
  }
  
  /**
   * Looks up a craft kind by item.craftType, caching every result, null ones included, so each
   * type is read from the database at most once.
   */
  private CraftKindModel getCraftKind(FlightInlandInforItemModel item)
  {
    String craftType = item.craftType;
    if (craftKindCache == null) {
      craftKindCache = new HashMap();
    }
    CraftKindModel craftKind;
    if (craftKindCache.containsKey(craftType))
    {
      craftKind = craftKindCache.get(craftType);
    }
    else
    {
      craftKind = FlightDBUtils.getCraftKindModel(craftType);
      craftKindCache.put(craftType, craftKind);
    }
    return craftKind;
  }
  
  /**
   * The time format is pinned to Asia/Shanghai, so times print in that zone whatever the device
   * zone. The discount pattern keeps one decimal, so 8.5 formats as "8.5".
   */
  private void initFormats()
  {
    timeFormat = new SimpleDateFormat("HH:mm");
    timeFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
    discountFormat = new DecimalFormat("########.0");
  }
  
  /**
   * Returns the field itself. Callers such as getCount and getItemModel read items again after
   * calling this.
   */
  private ArrayList<FlightInlandInforItemModel> ensureItems()
  {
    if ((!this.itemsLoaded) && ((items == null) || (items.size() < 1))) {
      items = listFragment.flightItemList;
    }
    return items;
  }
  
  /**
   * Empty input, or input shorter than 12 characters, gives "". Anything longer is parsed by
   * DateUtil.toCalendar and printed as HH:mm.
   */
  public String formatTimeString(String dateString)
  {
    String timeText = "";
    if ((!StringUtil.isEmpty(dateString)) && (dateString.length() >= 12))
    {
      Calendar calendar = DateUtil.toCalendar(dateString);
      timeText = formatCalendarTime(calendar, 0);
    }
    return timeText;
  }
  
  /**
   * The flags argument is not read. A null calendar gives "".
   */
  public String formatCalendarTime(Calendar calendar, int flags)
  {
    String timeText = "";
    if (calendar != null) {
      timeText = timeFormat.format(calendar.getTime());
    }
    return timeText;
  }
  
  /**
   * Replaces the rows with a new empty list and refreshes the view. While itemsLoaded is false,
   * the next getCount refills the list from the fragment's list.
   */
  public void clearItems()
  {
    items = new ArrayList();
    notifyDataSetChanged();
  }
  
  public void setSelectedIndex(int index)
  {
    selectedIndex = index;
  }
  
  public void setItems(ArrayList<FlightInlandInforItemModel> newItems)
  {
    items = newItems;
  }
  
  /**
   * Returns null when the list is null or the position is at or past its end, and getView then
   * binds nothing but the click listener.
   */
  public FlightInlandInforItemModel getItemModel(int position)
  {
    ensureItems();
    if ((items != null) && (items.size() > position)) {
      return items.get(position);
    }
    return null;
  }
  
  /**
   * Looks up the city for an airport code through FlightDBUtils with type 4. Every result, null
   * included, is cached per code.
   */
  public CityModel getCityModel(String airportCode)
  {
    if (cityCache == null) {
      cityCache = new HashMap();
    }
    CityModel city;
    if (cityCache.containsKey(airportCode))
    {
      city = cityCache.get(airportCode);
    }
    else
    {
      city = FlightDBUtils.getFlightCityModelByStr(4, airportCode);
      cityCache.put(airportCode, city);
    }
    return city;
  }
  
  /**
   * A rate of 10 or more reads "全价". A rate between 0 and 10 is formatted with one decimal, passed
   * through StringUtil.trimDecimal and given the suffix "折". A rate of 0 or less, or an empty
   * rate, gives "", which makes the caller hide the view.
   */
  public String formatDiscount(String rate)
  {
    String discountText;
    if (StringUtil.isEmpty(rate))
    {
      discountText = "";
    }
    else
    {
      StringBuffer buffer = new StringBuffer();
      if (StringUtil.toFloat(rate) >= 10.0F) {
        buffer.append("全价");
      } else if (!(StringUtil.toFloat(rate) <= 0.0F)) {
        buffer.append("").append(StringUtil.trimDecimal(discountFormat.format(StringUtil.toFloat(rate)))).append("折");
      }
      discountText = buffer.toString();
    }
    return discountText;
  }
  
  @Override
  public int getCount()
  {
    ensureItems();
    // A null or empty list counts as zero rows.
    return (this.items != null) && (this.items.size() > 0) ? this.items.size() : 0;
  }
  
  @Override
  public Object getItem(int position)
  {
    return getItemModel(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    // Every row reports id 0, so row ids do not tell rows apart.
    return 0L;
  }
  
  /**
   * The rail tip checks run on every bind, before the row content is filled.
   */
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    View view;
    ItemViewHolder holder;
    if (convertView == null)
    {
      view = View.inflate(listFragment.getActivity(), 2130903272, null);
      holder = new ItemViewHolder(this);
      bindItemViews(view, holder);
      view.setTag(holder);
    }
    else
    {
      view = convertView;
      holder = (ItemViewHolder)view.getTag();
    }
    view.setId(position);
    FlightInlandInforItemModel item = getItemModel(position);
    if (item != null)
    {
      // Rows with bit 0x10 try the first-time rail tip. Other rows try the passenger tip only when
      // the setting is "T" and the cartridge switch check passes.
      String railTipFlag = DatabaseAccess.getUserSetting(DatabaseAccess.KEY_RAIL_TIP);
      boolean railTipEnabled = "T".equals(railTipFlag);
      // flag bit 0x10 marks a flight combined with a train leg
      boolean isRailItem = (item.flag & 0x10) == 16;
      if (isRailItem)
      {
        showRailTip(item, false);
      }
      else if (railTipEnabled)
      {
        railTipEnabled = FlightPassengerHelper.isCartridgeSwitchOff(listFragment.cacheBean.cartridgeList, this.listFragment.listType == FlightListFragment.FlightListType.COMBINATFLIGHTLIST);
        if (railTipEnabled) {
          showRailTip(item, true);
        }
      }
      // Highlights the row whose flight number matches the fragment's selected number. A null
      // flightNo never matches.
      if ((item.flightNo != null) && (item.flightNo.equals(listFragment.selectedFlightNo)))
      {
        view.setBackgroundResource(2130840328);
      }
      else
      {
        view.setBackgroundResource(2130840327);
      }
      // Rail rows get a newly inflated train layout on every bind and carry no holder tag. When
      // such a view comes back as convertView, its holder is null, so the flight branch inflates a
      // fresh flight layout.
      if (isRailItem)
      {
        view = View.inflate(listFragment.getActivity(), 2130903271, null);
        bindTrainItem(view, item);
      }
      else
      {
        if (holder == null)
        {
          view = View.inflate(listFragment.getActivity(), 2130903272, null);
          holder = new ItemViewHolder(this);
          bindItemViews(view, holder);
          view.setTag(holder);
        }
        bindFlightItem(holder, item);
      }
    }
    // The listener goes on whichever view is returned, including rows whose item was null.
    bindClickListener(view, position);
    return view;
  }
}
