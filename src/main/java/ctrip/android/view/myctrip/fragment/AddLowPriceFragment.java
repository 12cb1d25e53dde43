/*
 * Builds and submits a low-price fare watch from a departure and arrival city, an earliest and
 * latest date, a discount level and an optional mobile number. onCreate creates the request bean
 * cacheBean and picks the mode: when both bundle flags are set and both cities resolve, attention
 * mode fixes the cities and clamps the dates, otherwise tomorrow and the day after are used as
 * defaults. onCreateView binds the views and calls setupDefaults, then onActivityCreated wires the
 * listeners, so that order is required. The city and calendar pickers report back through
 * onCitySelected and onDateSelected, which update the fields and cacheBean and re-evaluate the
 * submit button. submit validates, fills cacheBean and sends it, activityEntryListener handles the
 * outcome, and the dialog button callbacks dispatch on the dialog tag.
 */
package ctrip.android.view.myctrip.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.CalendarLauncher;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.view.view.CtripBaseDialogFragment;
import ctrip.android.fragment.dialog.CustomViewProvider;
import ctrip.android.fragment.dialog.DialogButtonListener;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.unicom.R;
import ctrip.android.view.flight.common.view.city.CitySelectHelper;
import ctrip.android.view.myctrip.LowPriceListActivity;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.AddressDropdownView;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.DropdownItemClickListener;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.base.logical.model.exchangeModel.CityExchangeModel;
import ctrip.base.logical.model.exchangeModel.CityExchangeModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripCalendarModel;
import ctrip.base.logical.model.exchangeModel.CtripCalendarModel.CalendarSelectExchangeModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.business.cache.SessionCache;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.viewmodel.AttentionAirLineIsReadModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.myctrip.MyLowPriceFocusSender;
import ctrip.sender.widget.PersonUtil;
import ctrip.viewcache.myctrip.MyLowPriceFocusCacheBean;

import java.util.Calendar;

/**
 * @describe 添加 低价关注 Fragment
 */
public class AddLowPriceFragment extends CtripServiceFragment implements CustomViewProvider, DialogButtonListener, DialogButtonListener2 {

    /* 标题栏 */
    private CtripTitleView titleView;
    /* 出发地 城市 */
    private CtripInfoBar departCityInfo;
    /* 目的地 城市 */
    private CtripInfoBar arriveCityInfo;
    /* 起始 日期 */
    private TextView earliestDateView;
    /* 截止 日期 */
    private TextView latestDateView;
    /* 低价 比率 */
    TextView discountView;
    /* 移动手机号码 */
    CtripEditableInfoBar mobileInfo;
    /* dialog 中的 customer view */
    private View customerView;

    /* 日历选择 开始、结束 日期 */
    private Calendar departCalendar;
    /**
     * The currently chosen range, passed to the calendar picker as its preselection and replaced
     * by onDateSelected.
     */
    private Calendar returnCalendar;

    /* 开始 结束 推送日期 */
    private String beginPushDate = "";
    /**
     * Both start empty, and updateSubmitButton keeps the button disabled in normal mode until each
     * holds a value; after onDateSelected they hold digits only, year then two-digit month and
     * day.
     */
    private String endPushDate = "";
    /* 折扣数字 */
    String discountRate = "";
    /* 城市 */
    private String departCityName = "";
    /**
     * Display names of the chosen cities; they stay empty until a city is picked, which also keeps
     * normal-mode submit disabled.
     */
    private String arriveCityName = "";
    /**
     * Chosen city models; validateCities refuses to submit while either is null.
     */
    private CityModel departCity;
    private CityModel arriveCity;

    /**
     * Request model created in onCreate, filled step by step by the defaults, pickers and submit,
     * then handed to the sender.
     */
    MyLowPriceFocusCacheBean cacheBean;
    /**
     * Dropdown position of the discount; the default 2 maps to 5 in submit, matching the "5" that
     * setupDefaults shows.
     */
    int discountIndex = 2;

    /**
     * True only when both bundle flags are set and both city codes resolve to models in onCreate.
     */
    boolean attentionMode = false;
    private boolean fromFlight = false;
    private boolean addAttention = false;
    /**
     * Records which side selectCity opened, because onCitySelected receives only the city model
     * and uses this flag to decide which city it replaces.
     */
    private boolean selectingDepart = false;

    /* 点击事件监听 */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Quick repeated taps are dropped so a picker or dialog is not opened twice.
            if (ClickUtil.isFastDoubleClick())
                return;
            switch (view.getId()) {
                case R.id.depart_city:
                    CtripActionLogUtil.logCode("c_departure_city");
                    selectCity(true, departCity);
                    break;

                case R.id.arrive_city:
                    CtripActionLogUtil.logCode("c_arrive_city");
                    selectCity(false, arriveCity);
                    break;

                case R.id.earliest_date:
                    CtripActionLogUtil.logCode("c_ealist_departure_date");
                    showCalendar(true);
                    break;

                case R.id.latest_date:
                    CtripActionLogUtil.logCode("c_latest_departure_date");
                    showCalendar(false);
                    break;
                case R.id.discount_without_due:
                    CtripActionLogUtil.logCode("c_discount");
                    showDiscountDropdown();
                    break;
                default:
                    break;
            }
        }
    };

    /* 标题栏 事件监听 */
    private TitleViewListener titleListener = new TitleViewListener() {

        @Override
        public void onTitleClick(View view) {
        }

        @Override
        public void onButtonClick(View view) {
            // The title button's enabled state is controlled by updateSubmitButton.
            submit();
        }

        @Override
        public void onLogoClick(View view) {
            // The null check covers taps that arrive before onCreateView has bound the field.
            if (mobileInfo != null) {
                KeyboardHelper.hideKeyboard(mobileInfo.getmEditText());
            }
        }
    };

    /* BusinessDialogHelper 回调实现 */
    private ActivityEntry activityEntryListener = new ActivityEntry() {

        @Override
        public void onSuccess(String tag, ResponseModel response, boolean result) {
            // Attention mode marks the list activity as added and shows a two-button tip dialog,
            // whose buttons come back to onPositiveBtnClick and onNegtiveBtnClick under
            // TAG_LOW_PRICE_TIP_DIALOG.
            if (attentionMode) {
                if (getActivity() instanceof LowPriceListActivity) {
                    ((LowPriceListActivity) getActivity()).setAddSuccess(true);
                }
                showExecuteDialog(getStringById(R.string.myctrip_low_price_succes_tips),
                        getStringById(R.string.myctrip_look), getStringById(R.string.myctrip_sure),
                        "TAG_LOW_PRICE_TIP_DIALOG");
            } else if (getActivity() != null && isVisible()) {
                ToastUtil.show(getStringById(R.string.myctrip_add_attention_success));
                if (getActivity() instanceof LowPriceListActivity) {
                    ((LowPriceListActivity) getActivity()).handleCitySelected(cacheBean.departCity, cacheBean.arriveCity);
                }
                dismissSelf();
            }
        }

        @Override
        public void onFail(String tag, ResponseModel response, boolean result) {
            // The host is cast to CtripBaseActivityV2, and this fragment is passed as the dialog's
            // button listener.
            DialogHelper2.showErrorDialog(response, AddLowPriceFragment.this, (CtripBaseActivityV2) getActivity(), true);
        }

        @Override
        public void onCancel(String message, ResponseModel response) {
        }

        @Override
        public void onStart(SenderResultModel result) {
        }
    };

    /**
     * The bundle is read in onCreate for is_from_flight, is_add_Attention, departCityCode,
     * arriveCityCode and departDate.
     */
    public static AddLowPriceFragment newInstance(Bundle bundle) {
        AddLowPriceFragment fragment = new AddLowPriceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns an empty string instead of a lookup when resources are null or the id is negative.
     */
    private String getStringById(int id) {
        String result = "";
        Resources res = getResources();
        if (res != null && id >= 0) {
            result = res.getString(id);
        }
        return result;
    }

    /**
     * Needs the views bound in onCreateView and cacheBean from onCreate. It first sets the range
     * to tomorrow through the day after, then either switches to attention layout or writes those
     * defaults into cacheBean.
     */
    private void setupDefaults(View view) {
        Calendar beginCalendar = DateUtil.getCurrentCalendar();
        Calendar endCalendar = DateUtil.getCurrentCalendar();
        beginCalendar.add(Calendar.DATE, 1);
        endCalendar.add(Calendar.DATE, 2);
        departCalendar = beginCalendar;
        returnCalendar = endCalendar;
        // cacheBean.departCity and arriveCity are non-null here, because onCreate sets
        // attentionMode only after both have resolved.
        if (attentionMode) {
            departCityInfo.setVisibility(View.GONE);
            titleView.setTitleText(getStringById(R.string.myctrip_low_price_attention));
            arriveCityInfo.setVisibility(View.GONE);
            view.findViewById(R.id.lowest_price_flight).setVisibility(View.GONE);
            view.findViewById(R.id.lowest_price_flight_1).setVisibility(View.GONE);
            ((View) earliestDateView.getParent()).setBackgroundResource(R.drawable.top_rectangle_shape_background);

            TextView depArrAirport = (TextView) view.findViewById(R.id.text_depart_arrive_city);
            depArrAirport.setText(cacheBean.departCity.getNameForDisplay() + " - "
                    + cacheBean.arriveCity.getNameForDisplay());
            depArrAirport.setVisibility(View.VISIBLE);
            // onCreate fills both dates whenever attention mode survives, so this normally
            // replaces the default range with the clamped one.
            if (!StringUtil.isEmpty(cacheBean.beginPushDate) && !StringUtil.isEmpty(cacheBean.endPushDate)) {
                beginPushDate = DateUtil.formatDate(cacheBean.beginPushDate);
                endPushDate = DateUtil.formatDate(cacheBean.endPushDate);
                departCalendar = DateUtil.toCalendar(cacheBean.beginPushDate);
                returnCalendar = DateUtil.toCalendar(cacheBean.endPushDate);
                earliestDateView.setText(DateUtil.formatDate(cacheBean.beginPushDate));
                latestDateView.setText(DateUtil.formatDate(cacheBean.endPushDate));
            }
        } else {
            // Normal mode copies the defaults into cacheBean, so a submit made without opening the
            // calendar still sends a date range.
            beginPushDate = DateUtil.formatCalendar(beginCalendar, 6);
            earliestDateView.setText(DateUtil.formatDate(beginPushDate));
            cacheBean.beginPushDate = beginPushDate;
            endPushDate = DateUtil.formatCalendar(endCalendar, 6);
            latestDateView.setText(DateUtil.formatDate(endPushDate));
            cacheBean.endPushDate = endPushDate;
        }
        discountView.setText(getStringById(R.string.myctrip_5_discount));
        // The displayed text and rate start at 5, matching discountIndex 2; submit later
        // recomputes the rate from the index.
        discountRate = "5";
        cacheBean.discoundRate = discountRate;
        // The mobile field is prefilled from the session's user info and can be edited.
        mobileInfo.setEditorText(SessionCache.getInstance().getUserInfoViewModel().mobilephone);
    }

    /**
     * One-button alert. An empty message falls back to a generic error string, and the dialog can
     * be closed neither by back nor by an outside tap. It is shown only when the host is a
     * CtripBaseActivityV2 and a fragment manager exists; otherwise nothing happens.
     */
    private void showSingleDialog(String message, String confirmStr, String tag) {
        Resources resources = CtripBaseApplication.getInstance().getResources();
        if (resources == null)
            return;
        String msg = StringUtil.isEmpty(message) ? resources.getString(R.string.train_common_error) : message;
        String confirmString = confirmStr;
        CtripDialogType dialogType = CtripDialogType.SINGLE;
        String tagString = tag;
        String title = resources.getString(R.string.title_alert);
        CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(dialogType, tagString);
        builder.setSingleText(confirmString).setDialogContext(msg);
        builder.setDialogTitle(title).setBackable(false).setSpaceable(false);
        if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2) {
            if (getFragmentManager() != null) {
                DialogHelper2.showDialogFragment(getFragmentManager(), builder.creat(), this,
                        (CtripBaseActivityV2) getActivity());
            }
        }
    }

    /**
     * Two-button form of showSingleDialog; the button clicks reach onPositiveBtnClick and
     * onNegtiveBtnClick with the given tag.
     */
    final void showExecuteDialog(String message, String postiveStr, String negativeStr, String tag) {
        Resources resources = CtripBaseApplication.getInstance().getResources();
        if (resources == null) {
            return;
        }
        String msg = StringUtil.isEmpty(message) ? resources.getString(R.string.train_common_error) : message;
        CtripDialogType dialogType = CtripDialogType.EXCUTE;
        String tagString = tag;
        String title = resources.getString(R.string.title_alert);
        CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(dialogType, tagString);
        builder.setPostiveText(postiveStr).setDialogContext(msg).setNegativeText(negativeStr);
        builder.setDialogTitle(title).setBackable(false).setSpaceable(false);
        if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2) {
            if (getFragmentManager() != null) {
                DialogHelper2.showDialogFragment(getFragmentManager(), builder.creat(), this,
                        (CtripBaseActivityV2) getActivity());
            }
        }
    }

    /**
     * Only a LowPriceListActivity host is told; any other host is left unchanged.
     */
    private void setActivityConcerned(boolean isTrue) {
        if (getActivity() instanceof LowPriceListActivity) {
            ((LowPriceListActivity) getActivity()).setConcerned(isTrue);
        }
    }

    // 选择 出发地 或 目的地
    private void selectCity(boolean isDeparture, CityModel cityModel) {
        // Set before the picker opens, because the result comes back later through onCitySelected.
        selectingDepart = isDeparture;
        CityExchangeModelBuilder builder = new CityExchangeModelBuilder();
        CityModelForCityList cityModelForCityList = new CityModelForCityList();
        cityModelForCityList.cityModel = cityModel;
        // The current city is wrapped as the picker's preselection; it is null on the first pick.
        CityExchangeModel cityExchangeModel = builder.setCityType(4132).setDepart(isDeparture)
                .setSelectedCity(cityModelForCityList).build();
        // The picker opens only when the host is a CtripBaseActivityV2.
        if (isActivityValid()) {
            CitySelectHelper.openCityList((CtripBaseActivityV2) getActivity(), cityExchangeModel);
        }
    }

    // 选择 时间
    final void showCalendar(boolean isBegin) {
        // begin time
        Calendar today = DateUtil.getCurrentCalendar();
        // end time
        Calendar currentDate = DateUtil.getCurrentCalendar();
        DateUtil.getCurrentCalendar();
        // max is the latest selectable date
        Calendar maxDate = DateUtil.getCurrentCalendar();
        // The selectable window runs from tomorrow to fourteen days from today.
        today.add(Calendar.DATE, 1);
        currentDate.add(Calendar.DATE, 14);
        maxDate.add(Calendar.DATE, 14);
        CalendarSelectExchangeModelBuilder builder = new CalendarSelectExchangeModelBuilder(8194);
        builder.setmDepartSelectedDate(departCalendar);
        // isBegin tells the picker which end of the range is being edited; the same day may be
        // chosen for both ends, and two months are shown.
        builder.setmReturnSelectedDate(returnCalendar).setbIsLeft(isBegin).setnDelayOffset(-1).setnTotalMonth(2)
                .setbCanChooseSameDay(true);
        builder.setmMinDate(today).setmMaxDate(maxDate).setmDepartTitle(R.string.earliest_date)
                .setmArriveTitle(R.string.latest_date);
        builder.setmCodeTitle("FL193");

        CtripCalendarModel calendarModel = builder.creat();

        // Results come back through onDateSelected.
        if (isActivityValid()) {
            CalendarLauncher.openCalendar((CtripBaseActivityV2) getActivity(), calendarModel);
        }
    }

    /**
     * An empty number passes. A non-empty one fails when PersonUtil.isMobileNumber returns 0 or
     * when it does not start with "1", so a number starting with "0" is rejected even if the
     * helper accepts it.
     */
    private boolean validateMobile() {
        if (mobileInfo.getEditorText().length() > 0
                && (PersonUtil.isMobileNumber(mobileInfo.getEditorText()) == 0 || !mobileInfo.getEditorText()
                        .startsWith("1"))) {
            Resources resources = CtripBaseApplication.getInstance().getResources();
            if (resources != null) {
                showSingleDialog(resources.getString(R.string.wrong_mobile_attention),
                        resources.getString(R.string.yes_i_konw), "TAG_COMMON_DIALOG");
            }
            return false;
        }
        return true;
    }

    /**
     * Checks run mobile first, then cities, and each shows its own dialog where it has one. Only
     * then is cacheBean filled and sent.
     */
    final void submit() {
        if (!validateMobile())
            return;
        if (!validateCities())
            return;
        cacheBean.departCity = departCity;
        cacheBean.arriveCity = arriveCity;
        cacheBean.Mobilephone = mobileInfo.getEditorText();
        double discount = 0.0;
        // The index maps to the rate as 0→7, 1→6, 2→5, 3→4 and 4→3; any other index leaves 0.0.
        switch (discountIndex) {
            case 4:
                discount = 3d;
                break;
            case 3:
                discount = 4d;
                break;
            case 2:
                discount = 5d;
                break;
            case 1:
                discount = 6d;
                break;
            case 0:
                discount = 7d;
                break;
            default:
                break;
        }
        // String.valueOf gives forms like "5.0", replacing the "5" written earlier by
        // setupDefaults.
        cacheBean.discoundRate = String.valueOf(discount);
        SenderResultModel model = MyLowPriceFocusSender.getInstance().sendAddLowPriceFocus(cacheBean);
        // The host is marked as concerned as soon as the request is built, before any result is
        // known.
        setActivityConcerned(true);
        BussinessSendModelBuilder bulider = new BussinessSendModelBuilder(model);
        // The request runs behind a cover with a progress text and cannot be cancelled by the
        // user.
        bulider.setCancelable(false).setShowProcess(true).setShowCover(true).setShowErrorInfo(true);
        bulider.setJumpFirst(true).setProcessText(getStringById(R.string.myctrip_tip_submiting));
        CtripBussinessExchangeModel exchangeModel = bulider.build();
        // The listener receives success or failure for this request.
        exchangeModel.addActivityEntry(activityEntryListener);
        BusinessDialogHelper.sendBusiness(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * A missing city returns false with no dialog, so the tap does nothing.
     */
    private boolean validateCities() {
        if (arriveCity == null || departCity == null)
            return false;
        // City codes are compared ignoring case, so the same city on both ends is refused.
        if (arriveCity.cityCode.equalsIgnoreCase(departCity.cityCode)) {
            CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "");
            builder.setSingleText(getStringById(R.string.yes_i_konw));
            builder.setDialogContext(getStringById(R.string.error_departcity_equals_arrivecity));
            DialogHelper2.showDialogFragment(getFragmentManager(), builder.creat(), this,
                    (CtripBaseActivityV2) getActivity());
            return false;
        }
        // A watch stored locally for the same city pair whose endPushDate sorts after the current
        // date string counts as a duplicate and blocks the submit.
        for (AttentionAirLineIsReadModel attentionAirLineIsReadModel : FlightDBUtils.getAttentionAirLineList()) {
            if (attentionAirLineIsReadModel.arriveCityCode.equals(arriveCity.cityCode)
                    && attentionAirLineIsReadModel.departCityCode.equals(departCity.cityCode)
                    && attentionAirLineIsReadModel.endPushDate.compareToIgnoreCase(DateUtil.getCurrentDate()) > 0) {
                showSingleDialog(getStringById(R.string.myctrip_the_airline_exist), getStringById(R.string.myctrip_sure),
                        "TAG_COMMON_DIALOG");
                return false;
            }
        }
        return true;
    }

    private boolean isActivityValid() {
        return getActivity() != null && getActivity() instanceof CtripBaseActivityV2;
    }

    /**
     * Attention mode is always enabled. Otherwise both city names and both dates must be
     * non-empty; the mobile number and discount have no effect here.
     */
    final void updateSubmitButton() {
        if (attentionMode) {
            titleView.setTitleButtonEnable(true);
            return;
        }
        if ((departCityName.length() > 0) && (arriveCityName.length() > 0)
                && (beginPushDate.length() > 0 && endPushDate.length() > 0)) {
            titleView.setTitleButtonEnable(true);
        } else {
            titleView.setTitleButtonEnable(false);
        }
    }

    // 显示 折扣的 dropdown
    final void showDiscountDropdown() {
        // The dropdown lists the string array, preselects discountIndex and is shown as the custom
        // content of a dialog tagged TAG_LOW_PRICE_DIALOG.
        AddressDropdownView dropdown = new AddressDropdownView(getActivity());
        String[] data = getResources().getStringArray(R.array.low_price_discount);
        dropdown.setDatas(data);
        dropdown.setTitleText(getStringById(R.string.myctrip_choose_discount));
        dropdown.setShowLines(data.length);
        dropdown.setSelected(discountIndex);
        dropdown.setOnDropdownItemClickListener(new DropdownItemClickListener() {

            @Override
            public void onItemClick(int adapterPosition, Object value) {
                // Every position goes through the same branch.
                switch (adapterPosition) {
                    default:
                        dropdown.resetSelection();
                        dropdown.setSelected(adapterPosition);
                        discountIndex = adapterPosition;
                        // The label shows the dropdown text, but submit derives the rate from
                        // discountIndex, not from this string.
                        discountRate = value.toString();
                        discountView.setText(discountRate);
                        updateSubmitButton();
                        // The hosting dialog is found by its tag and closed once a choice is made.
                        if (getFragmentManager() != null
                                && getFragmentManager().findFragmentByTag("TAG_LOW_PRICE_DIALOG") != null) {
                            CtripBaseDialogFragment dialog = (CtripBaseDialogFragment) getFragmentManager()
                                    .findFragmentByTag("TAG_LOW_PRICE_DIALOG");
                            dialog.dismissDialog();
                        }
                        break;
                }
            }
        });
        dropdown.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Kept so getCustomerView can return it when the dialog asks for its content by tag.
        customerView = dropdown;
        CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER,
                "TAG_LOW_PRICE_DIALOG");
        builder.setHasTitle(false);
        if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2) {
            if (getFragmentManager() != null) {
                DialogHelper2.showDialogFragment(getFragmentManager(), builder.creat(), this,
                        (CtripBaseActivityV2) getActivity());
            }
        }
    }

    /**
     * Called from onActivityCreated after setupDefaults, so the labels reflect whatever dates
     * cacheBean holds at that point.
     */
    public void refreshDates() {
        if (cacheBean.beginPushDate != null) {
            earliestDateView.setText(DateUtil.formatDate(cacheBean.beginPushDate));
        }
        if (cacheBean.endPushDate != null) {
            latestDateView.setText(DateUtil.formatDate(cacheBean.endPushDate));
        }
    }

    /**
     * A null model leaves both cities unchanged, but both bars are still redrawn and the button
     * re-evaluated.
     */
    public void onCitySelected(CityModel cityModel) {
        if ((selectingDepart == true) && (cityModel != null)) {
            departCity = cityModel;
            departCityName = departCity.getNameForDisplay();
        }
        if ((selectingDepart == false) && (cityModel != null)) {
            arriveCity = cityModel;
            arriveCityName = arriveCity.getNameForDisplay();
        }
        departCityInfo.setValueText(departCityName);
        arriveCityInfo.setValueText(arriveCityName);
        updateSubmitButton();
    }

    /**
     * Calendar.MONTH is zero-based, so one is added: a month index of 2 with day 5 gives "03" and
     * "05". The year prints in full.
     */
    public void onDateSelected(Calendar depart, Calendar arrive) {
        departCalendar = depart;
        returnCalendar = arrive;

        String departDateValue = String.format("%1$02d-%2$02d-%3$02d", depart.get(Calendar.YEAR),
                depart.get(Calendar.MONTH) + 1, depart.get(Calendar.DATE));
        String arriveDateValue = String.format("%1$02d-%2$02d-%3$02d", arrive.get(Calendar.YEAR),
                arrive.get(Calendar.MONTH) + 1, arrive.get(Calendar.DATE));

        earliestDateView.setText(departDateValue);
        latestDateView.setText(arriveDateValue);
        // Hyphens are removed, so cacheBean and updateSubmitButton see digit-only dates while the
        // labels keep the hyphens.
        beginPushDate = departDateValue.replace("-", "");
        endPushDate = arriveDateValue.replace("-", "");
        cacheBean.beginPushDate = beginPushDate;
        cacheBean.endPushDate = endPushDate;
        updateSubmitButton();
    }

    /**
     * Only the discount dialog gets custom content; any other tag, or a dropdown not yet built,
     * returns null.
     */
    @Override
    public View getCustomerView(String tag) {
        if (!StringUtil.isEmpty(tag) && tag.equalsIgnoreCase("TAG_LOW_PRICE_DIALOG") && customerView != null) {
            return customerView;
        }
        return null;
    }

    /**
     * Listeners are wired here because the views exist only after onCreateView. The action code
     * and PageCode differ by mode.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleView.setOnTitleClickListener(titleListener);
        departCityInfo.setOnClickListener(clickListener);
        arriveCityInfo.setOnClickListener(clickListener);
        earliestDateView.setOnClickListener(clickListener);
        latestDateView.setOnClickListener(clickListener);
        discountView.setOnClickListener(clickListener);
        mobileInfo.getEditText().setmActionCode(attentionMode ? "FL19325" : "MY0613");
        updateSubmitButton();
        refreshDates();
        PageCode = attentionMode ? "flight_inland_addlow" : "myctrip_addedlow";
    }

    /**
     * cacheBean is created before the argument check, so the other methods can use it even without
     * arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cacheBean = new MyLowPriceFocusCacheBean();
        if (getArguments() == null) {
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromFlight = bundle.getBoolean("is_from_flight", false);
            addAttention = bundle.getBoolean("is_add_Attention", false);
        }
        // Attention mode needs both flags set.
        if (fromFlight && addAttention) {
            attentionMode = true;
            String departCityCode = bundle.getString("departCityCode");
            String arriveCityCode = bundle.getString("arriveCityCode");
            // Missing codes fall back to fixed default codes.
            if (StringUtil.isEmpty(departCityCode)) {
                departCityCode = "2";
            }
            if (StringUtil.isEmpty(arriveCityCode)) {
                arriveCityCode = "14";
            }
            CityModel departCityModel = FlightDBUtils.getFlightCityModelByStr(3, departCityCode);
            CityModel arriveCityModel = FlightDBUtils.getFlightCityModelByStr(3, arriveCityCode);
            // If either code has no model, the fragment falls back to normal mode, and the cities
            // and dates in cacheBean stay unset.
            if (departCityModel == null || arriveCityModel == null) {
                attentionMode = false;
                return;
            }
            cacheBean.arriveCity = arriveCityModel;
            cacheBean.departCity = departCityModel;
            arriveCity = arriveCityModel;
            departCity = departCityModel;

            String departDateString = bundle.getString("departDate");
            // The window runs from tomorrow (named today) to fourteen days from now, the same
            // bounds showCalendar uses.
            Calendar today = DateUtil.addToCalendar(DateUtil.getCurrentCalendar(), Calendar.DATE, 1);
            Calendar max = DateUtil.addToCalendar(DateUtil.getCurrentCalendar(), Calendar.DATE, 14);
            Calendar beginCalendar;
            Calendar returnCalendar;
            // A given depart date starts the range and the next day ends it; without one, tomorrow
            // and the day after are used.
            if (!StringUtil.isEmpty(departDateString)) {
                beginCalendar = DateUtil.toCalendar(departDateString);
                returnCalendar = DateUtil.addToCalendar(DateUtil.toCalendar(departDateString), Calendar.DATE, 1);
            } else {
                beginCalendar = today;
                returnCalendar = DateUtil.addToCalendar(today, Calendar.DATE, 1);
            }
            boolean beforeCurrent = DateUtil.isBefore(beginCalendar, today, 2);
            boolean overMaxed = DateUtil.isAfter(returnCalendar, max, 2);
            Calendar departCalendar;
            Calendar arriveCalendar;
            // Cases are checked in order. A start on the last allowed day collapses to a single
            // day, because start plus one would pass the window. A start before tomorrow collapses
            // to the current date. An end past the window becomes the current date through the
            // next day. Any other range is kept as is.
            if (DateUtil.isSameByLevel(beginCalendar, max, Calendar.DATE)) {
                departCalendar = beginCalendar;
                arriveCalendar = beginCalendar;
            } else if (beforeCurrent) {
                departCalendar = DateUtil.toCalendar(DateUtil.getCurrentDate());
                arriveCalendar = departCalendar;
            } else if (overMaxed) {
                departCalendar = DateUtil.toCalendar(DateUtil.getCurrentDate());
                arriveCalendar = DateUtil.addToCalendar(departCalendar, Calendar.DATE, 1);
            } else {
                departCalendar = beginCalendar;
                arriveCalendar = returnCalendar;
            }
            // The clamped range is stored formatted in cacheBean, where setupDefaults and
            // refreshDates read it.
            cacheBean.beginPushDate = DateUtil.formatCalendar(departCalendar, 1);
            cacheBean.endPushDate = DateUtil.formatCalendar(arriveCalendar, 1);
        }

    }

    /**
     * Inflated without a parent. Submit starts disabled until updateSubmitButton runs in
     * onActivityCreated, and setupDefaults needs these views bound first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myctrip_add_lowprice, null);
        titleView = (CtripTitleView) view.findViewById(R.id.titleview);
        departCityInfo = (CtripInfoBar) view.findViewById(R.id.depart_city);
        arriveCityInfo = (CtripInfoBar) view.findViewById(R.id.arrive_city);
        earliestDateView = (TextView) view.findViewById(R.id.earliest_date);
        latestDateView = (TextView) view.findViewById(R.id.latest_date);
        discountView = (TextView) view.findViewById(R.id.discount_without_due);
        mobileInfo = (CtripEditableInfoBar) view.findViewById(R.id.mobilenumber);
        titleView.setTitleButtonEnable(false);
        mobileInfo.setTitleStyle(R.style.text_16_515c68);
        setupDefaults(view);
        return view;
    }

    /**
     * On the success tip dialog, the negative button finishes the host list activity.
     */
    @Override
    public void onNegtiveBtnClick(String TAG) {
        if (!StringUtil.isEmpty(TAG) && TAG.equalsIgnoreCase("TAG_LOW_PRICE_TIP_DIALOG")) {
            if (getActivity() instanceof LowPriceListActivity) {
                ((LowPriceListActivity) getActivity()).finishCurrentActivity();
            }
        }
    }

    /**
     * On the success tip dialog, the positive button marks the host as concerned and asks it to
     * show its concerned fragment.
     */
    @Override
    public void onPositiveBtnClick(String TAG) {
        // "error dialog with call" is the tag this handler checks to dial the service phone. It is
        // the positive action of an error dialog shown via DialogHelper2.showErrorDialog.
        if (!StringUtil.isEmpty(TAG) && TAG.equalsIgnoreCase("error dialog with call")) {
            if (getActivity() != null) {
                ActivityInterruptor.callPhone(ServicePhoneUtil.getServicePhone(), true,
                        (CtripBaseActivityV2) getActivity());
            }
        } else if (!StringUtil.isEmpty(TAG) && TAG.equalsIgnoreCase("TAG_LOW_PRICE_TIP_DIALOG")) {
            // Acts only while the fragment is attached and visible.
            if (getActivity() != null && isVisible()) {
                setActivityConcerned(true);
                if (getActivity() instanceof LowPriceListActivity) {
                    ((LowPriceListActivity) getActivity()).showConcernedFragment();
                }
                
            }
        }
    }

}
