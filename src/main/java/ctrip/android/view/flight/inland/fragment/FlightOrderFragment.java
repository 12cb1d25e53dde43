/*
 * Runs the domestic booking form on the detail page's FlightDetailBaseCacheBean. onCreate takes
 * the bean and the selected go and return policies, onCreateView builds every view in code, and
 * initData, once the order search is in the bean, fills the notice, contact, passengers,
 * insurance, delivery and coupons and then sets dataReady. Every later change ends in
 * refreshAllFees, which adds the PassengerAdapter ticket total, the per-passenger insurance and
 * the delivery fee, takes off the coupons and reports the result to detailCallback. submitOrder
 * checks the form and sends the repeat-order check, createOrder sends the order with that total,
 * and handleResponse turns the created order into a payment check. These requests all go through
 * sendRequest to businessCallback, and a payment success opens the result page.
 */
package ctrip.android.view.flight.inland.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogActionListener;
import ctrip.android.fragment.dialog.DialogButtonListener;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.destination.util.EllipsedTextViewWithListener;
import ctrip.android.view.flight.common.view.PersonEditViewForFlightV2;
import ctrip.android.view.flight.common.view.PersonListForFlight;
import ctrip.android.view.flight.common.view.ResultCallback;
import ctrip.android.view.flight.passenger.PassengerAdapter;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.h5.url.H5FlightTicketsURL;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.address.AddressListForFlight;
import ctrip.base.logical.component.commonview.address.AddressSelectListener;
import ctrip.base.logical.component.commonview.dispatch.DispatchChangeListener;
import ctrip.base.logical.component.commonview.dispatch.DispatchFlightFragment;
import ctrip.base.logical.component.commonview.dispatch.DispatchFragmentForDomestic;
import ctrip.base.logical.component.commonview.dispatch.DispatchResultListener;
import ctrip.base.logical.component.commonview.pay.PayResultListener;
import ctrip.base.logical.component.commonview.pay.PayTypeFragment;
import ctrip.base.logical.component.commonview.person.PersonVerifier;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.handle.PriceType;
import ctrip.business.viewmodel.PersonModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.enumclass.EFlightDeliveryType;
import ctrip.enumclass.FlightPackageTypeEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.DispatchModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.common.model.FlightAdditionalCouponViewModel;
import ctrip.sender.flight.common.model.FlightPackageViewModel;
import ctrip.sender.flight.inland.bean.FlightDetailBaseCacheBean;
import ctrip.sender.flight.inland.bean.FlightDetailGoCacheBean;
import ctrip.sender.flight.inland.bean.FlightDetailReturnCacheBean;
import ctrip.sender.flight.inland.bean.FlightOrderResultCacheBean;
import ctrip.sender.flight.inland.model.FlightOrderViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;
import ctrip.sender.flight.inland.sender.FlightDetailBaseSender;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.model.OrderSubmitPaymentModel;
import ctrip.viewcache.PageTagConstant;
import ctrip.viewcache.set.ContactRecordUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 国内机票填写订单页：乘机人、联系人、报销凭证配送、保险、优惠券，提交订单后进入支付。
 * The chosen flight and cabin come from the cache bean of the page that hosts it
 * (FlightDetailGoCacheBean for one way, FlightDetailReturnCacheBean for round trips).
 * No anonymous classes here: the FlightOrderFragment$N files are its listeners.
 */
public class FlightOrderFragment extends CtripServiceFragment implements PayResultListener, DialogButtonListener,
        DialogButtonListener3, DialogActionListener, DispatchChangeListener, DispatchResultListener {

    /**
     * The repeat-order check and order creation share this tag, so starting one cancels any
     * pending request of the other.
     */
    public static final String SESSION_SUBMIT = "SESSION_FLIGHT_ORDER_SUBMIT";
    /** The whole booking notice in a dialog. */
    static final String TAG_NOTICE_VIEW = "tag_customer_view_2";
    /** The refund and change remarks of the chosen ticket types. */
    static final String TAG_REMARK_VIEW = "tag_customer_view_3";

    /**
     * Set in onCreate from mViewData. A FlightDetailReturnCacheBean makes the form a round trip
     * and a FlightDetailGoCacheBean makes it one way.
     */
    FlightDetailBaseCacheBean cacheBean;
    /** The order part of the cache bean; the listeners read it under both names. */
    FlightOrderViewModel orderCacheBean;
    /**
     * The same object as orderCacheBean; both are reassigned together in onCreate and initData.
     */
    FlightOrderViewModel orderViewModel;
    /**
     * These are the selected policies of the go and return detail models. returnPolicy stays null
     * for one way, and that null is what isRoundTrip tests.
     */
    FlightPolicyInfoViewModel goPolicy;
    FlightPolicyInfoViewModel returnPolicy;

    /**
     * All four are found in goPolicy's cartridge list. The aviation package prefers
     * FLIGHT_PACKAGE_INSURANCE and falls back to FLIGHT_PACKAGE_INSURANCE30, and initData gives
     * aviationInsurance and delayInsurance the same objects.
     */
    FlightPackageViewModel insurancePackage;
    FlightPackageViewModel delayInsurancePackage;
    FlightPackageViewModel aviationInsurance;
    FlightPackageViewModel delayInsurance;
    /**
     * Holds the chosen delivery while submitOrder sends an order without delivery.
     */
    DispatchModel backupDispatchModel;

    PaymentCacheBean paymentCacheBean;
    PayTypeFragment payTypeFragment;
    FlightVerifyFragment verifyFragment;
    CtripLoadingLayout loadingLayout;
    /**
     * Replaced in onActivityCreated when the target fragment implements FlightDetailCallback, or
     * through setDetailCallback.
     */
    FlightDetailCallback detailCallback = new FlightOrderFragment$1(this);

    public boolean isDispatchReady = false;
    public boolean isPendingAction = false;
    /**
     * Set by afterUserAction and cleared in handleResponse once an order exists; needBackAlert
     * reads it together with isPendingAction.
     */
    public boolean needBackConfirm = false;
    boolean isSwitchChecked = false;
    boolean hasServiceFee = false;
    /**
     * Sent with the additional coupon check as the ticket amount.
     */
    int ticketPrice = 0;
    int additionalCouponPrice = 0;
    /**
     * Keeps refreshAllFees silent until initData has set up the packages and passengers, so early
     * callbacks do not report a total built from half-filled state.
     */
    private boolean dataReady = false;

    ScrollView scrollView;
    EllipsedTextViewWithListener noticeTextView;
    CtripTextView tipView;
    CtripInfoBar passengerInfoBar;
    LinearLayout passengerContainer;
    View toggledView;
    EditText contactEditText;
    CheckBox dispatchSwitch;
    FrameLayout dispatchContainer;
    TextView dispatchInfoText;
    TextView addressText;
    CheckBox insuranceSwitch;
    CheckBox delayInsuranceSwitch;
    TextView insuranceText;
    TextView delayInsuranceText;
    CheckBox couponSwitch;
    TextView couponText;
    TextView termsText;
    View customerView;

    /**
     * Builds the passenger rows and gives the ticket total that getTotalPrice uses; initData
     * creates a new one on every call.
     */
    PassengerAdapter priceHelper;
    private ActionCallback businessCallback = new FlightOrderFragment$12(this);
    private FlightOrderFragment$8 personWidgetCallback = new FlightOrderFragment$8(this);
    private AddressSelectListener addressSelectListener = new FlightOrderFragment$5(this);

    public void setLoadingLayout(CtripLoadingLayout loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    public void setDetailCallback(FlightDetailCallback detailCallback) {
        this.detailCallback = detailCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "flight_inland_order";
        // The cache bean of the detail page that opened the form.
        if (mViewData != null) {
            cacheBean = (FlightDetailBaseCacheBean) mViewData;
            // readPolicies runs here so that isRoundTrip already works before the view is built.
            orderCacheBean = cacheBean.flightOrderViewModel;
            orderViewModel = cacheBean.flightOrderViewModel;
            readPolicies();
        }
        // A verify dialog restored with the page gets its callback back.
        verifyFragment = (FlightVerifyFragment) getFragmentManager().findFragmentByTag("FlightVerifyFragment");
        if (verifyFragment != null) {
            verifyFragment.setCallback(new FlightOrderFragment$22(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        scrollView = new ScrollView(getActivity());
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtil.dipToPixel(10);
        content.setPadding(padding, padding, padding, padding);
        scrollView.addView(content);

        noticeTextView = new EllipsedTextViewWithListener(getActivity());
        content.addView(noticeTextView);
        tipView = new CtripTextView(getActivity());
        tipView.setGravity(Gravity.RIGHT);
        tipView.setText("更多");
        // The tip starts invisible; any later change to it is left to the layout listener
        // registered on the notice view.
        tipView.setVisibility(View.INVISIBLE);
        content.addView(tipView);
        noticeTextView.getViewTreeObserver().addOnGlobalLayoutListener(new FlightOrderFragment$17(this));

        passengerInfoBar = new CtripInfoBar(getActivity());
        passengerInfoBar.setLabelText("乘机人");
        passengerInfoBar.setValueText("添加乘机人");
        passengerInfoBar.setOnClickListener(v -> showPersonList(true));
        content.addView(passengerInfoBar);
        passengerContainer = new LinearLayout(getActivity());
        passengerContainer.setOrientation(LinearLayout.VERTICAL);
        content.addView(passengerContainer);
        toggledView = passengerContainer;

        contactEditText = new EditText(getActivity());
        contactEditText.setHint("联系人手机");
        contactEditText.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
        contactEditText.setOnEditorActionListener(new FlightOrderFragment$10(this));
        content.addView(contactEditText);
        TextView contactPick = new TextView(getActivity());
        contactPick.setText("从通讯录选择");
        contactPick.setOnClickListener(v -> pickContact());
        content.addView(contactPick);

        dispatchSwitch = new CheckBox(getActivity());
        dispatchSwitch.setText("报销凭证");
        content.addView(dispatchSwitch);
        dispatchContainer = new FrameLayout(getActivity());
        // Hidden until showDispatchSection makes it visible.
        dispatchContainer.setVisibility(View.GONE);
        LinearLayout dispatchLayout = new LinearLayout(getActivity());
        dispatchLayout.setOrientation(LinearLayout.VERTICAL);
        dispatchInfoText = new TextView(getActivity());
        dispatchInfoText.setOnClickListener(v -> showDispatchPage());
        addressText = new TextView(getActivity());
        addressText.setOnClickListener(v -> showAddressList());
        dispatchLayout.addView(dispatchInfoText);
        dispatchLayout.addView(addressText);
        dispatchContainer.addView(dispatchLayout);
        content.addView(dispatchContainer);

        insuranceSwitch = new CheckBox(getActivity());
        content.addView(insuranceSwitch);
        insuranceText = new TextView(getActivity());
        insuranceText.setOnClickListener(new FlightOrderFragment$23(this));
        content.addView(insuranceText);
        delayInsuranceSwitch = new CheckBox(getActivity());
        content.addView(delayInsuranceSwitch);
        delayInsuranceText = new TextView(getActivity());
        delayInsuranceText.setOnClickListener(new FlightOrderFragment$24(this));
        content.addView(delayInsuranceText);

        couponSwitch = new CheckBox(getActivity());
        couponSwitch.setText("使用优惠券");
        couponSwitch.setOnCheckedChangeListener(new FlightOrderFragment$2(this));
        content.addView(couponSwitch);
        couponText = new TextView(getActivity());
        couponText.setText("优惠券使用说明");
        couponText.setOnClickListener(new FlightOrderFragment$25(this));
        content.addView(couponText);
        TextView giftCardText = new TextView(getActivity());
        giftCardText.setText("礼品卡说明");
        giftCardText.setOnClickListener(new FlightOrderFragment$26(this));
        content.addView(giftCardText);

        termsText = new TextView(getActivity());
        // LinkMovementMethod is needed for the clickable spans that refreshTerms puts on this
        // text.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        content.addView(termsText);

        noticeTextView.setOnTouchListener(new FlightOrderFragment$16(this));
        return scrollView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The detail page that opens the form shows its price and selection.
        if (getTargetFragment() instanceof FlightDetailCallback) {
            detailCallback = (FlightDetailCallback) getTargetFragment();
        }
        // One-way and round-trip detail pages send the order search before they add this page;
        // the discounted fare page fills it once its detail has come back (initContent).
        if (cacheBean != null && !(getActivity() instanceof ctrip.android.view.flight.inland.FlightHxOrderActivity)) {
            initData();
        }
    }

    private void readPolicies() {
        // A round-trip bean gives both policies. A go bean sets returnPolicy to null, which makes
        // isRoundTrip false, and any other bean leaves both fields as they were.
        if (cacheBean instanceof FlightDetailReturnCacheBean) {
            FlightDetailReturnCacheBean returnCacheBean = (FlightDetailReturnCacheBean) cacheBean;
            if (returnCacheBean.flightDetailGoViewModel != null) {
                goPolicy = returnCacheBean.flightDetailGoViewModel.selectedPolicyModel;
            }
            if (returnCacheBean.flightDetailReturnViewModel != null) {
                returnPolicy = returnCacheBean.flightDetailReturnViewModel.selectedPolicyModel;
            }
        } else if (cacheBean instanceof FlightDetailGoCacheBean) {
            FlightDetailGoCacheBean goCacheBean = (FlightDetailGoCacheBean) cacheBean;
            if (goCacheBean.flightDetailGoViewModel != null) {
                goPolicy = goCacheBean.flightDetailGoViewModel.selectedPolicyModel;
            }
            returnPolicy = null;
        }
    }

    private boolean isRoundTrip() {
        return returnPolicy != null;
    }

    /** Fills the page from the order search result held in the cache bean. */
    public void initData() {
        // Both the view and the bean are needed; a call made before onCreateView does nothing, so
        // onActivityCreated or initContent must call it again later.
        if (getView() == null || cacheBean == null) {
            return;
        }
        // The policies and order model are read again, so a bean filled after onCreate is picked
        // up.
        readPolicies();
        orderCacheBean = cacheBean.flightOrderViewModel;
        orderViewModel = cacheBean.flightOrderViewModel;

        insurancePackage = findPackage(FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE);
        if (insurancePackage == null) {
            insurancePackage = findPackage(FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE30);
        }
        delayInsurancePackage = findPackage(FlightPackageTypeEnum.FLIGHT_PACKAGE_DELAYINSURANCE);
        aviationInsurance = insurancePackage;
        delayInsurance = delayInsurancePackage;

        // A missing notice model or an empty description hides the notice view.
        String notice = orderViewModel.noticeDescModel != null ? orderViewModel.noticeDescModel.description : "";
        noticeTextView.setText(notice);
        noticeTextView.setVisibility(StringUtil.isEmpty(notice) ? View.GONE : View.VISIBLE);

        // An empty contact is filled from the phone saved with the last order; a null value or
        // ContactRecordUtil.EMPTY_CONTACTMOBILE becomes "".
        if (StringUtil.isEmpty(orderViewModel.contactMobile)) {
            // The phone saved with the last order (saveToRecordByContactPhone).
            String lastPhone = ContactRecordUtil.getInstance().getContactPhone();
            orderViewModel.contactMobile = lastPhone == null || ContactRecordUtil.EMPTY_CONTACTMOBILE.equals(lastPhone) ? "" : lastPhone;
        }
        contactEditText.setText(orderViewModel.contactMobile);

        // A new adapter on each call drops the rows and listeners of an earlier initData.
        priceHelper = new PassengerAdapter();
        priceHelper.setPassengerClickListener(new FlightOrderFragment$11(this));
        priceHelper.setSummaryListener(new FlightOrderFragment$13(this));
        priceHelper.setEmptyListener(new FlightOrderFragment$14(this));
        refreshPassengers(orderCacheBean.passengerList);

        isSwitchChecked = dispatchSwitch.isChecked();
        dispatchSwitch.setOnCheckedChangeListener(new FlightOrderFragment$4(this));
        // The listeners are taken off while the default choices are written, so those setChecked
        // calls do not fire them; they are set again afterwards for the user's own taps.
        insuranceSwitch.setOnCheckedChangeListener(null);
        delayInsuranceSwitch.setOnCheckedChangeListener(null);
        // With init true, each package's isSelectBuy is reset to its isDefaultBuy.
        refreshAviationInsurance(true);
        refreshDelayInsurance(true);
        insuranceSwitch.setOnCheckedChangeListener(new FlightOrderFragment$27(this));
        delayInsuranceSwitch.setOnCheckedChangeListener(new FlightOrderFragment$28(this));
        refreshTerms();
        refreshDispatch();
        refreshAdditionalCoupon();
        // dataReady is set only after every section is filled, so the refreshAllFees calls inside
        // those refreshes returned early and this call gives the first real total.
        dataReady = true;
        refreshAllFees();
        if (cacheBean.supportAdditionalCoupon) {
            sendRequest(FlightDetailBaseSender.getInstance().sendGetAdditionalCouponList(cacheBean), false);
        }
        ArrayList<PersonModel> passengers = orderCacheBean.passengerList;
        // The card refresh runs only when there are passengers and at least one airline card list
        // is non-empty. It asks for the first passenger's cards under its own session tag, so a
        // repeated initData cancels the previous request, and it shows no loading dialog.
        // Otherwise the cards already held are applied at once.
        boolean hasCards = !cacheBean.airlinePassengerCardListGo.isEmpty() || !cacheBean.airlinePassengerCardListReturn.isEmpty();
        if (passengers != null && !passengers.isEmpty() && hasCards) {
            // The airline cards of the passengers kept from the last booking are refreshed first.
            SenderResultModel resultModel = FlightDetailBaseSender.getInstance().sendPersonAirlinePassengerCardList(passengers.get(0).inforID);
            cancelOtherSession("SESSION_FILL_PERSON_CARD", resultModel.getToken());
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
            builder.setShowLoading(false).setCallback(new FlightOrderFragment$9(this));
            if (getActivity() != null) {
                BusinessDialogHelper.startRequest(builder.build(), this, (CtripBaseActivityV2) getActivity());
            }
        } else {
            loadPassengerCards();
        }
    }

    /** Called by the discounted fare page once its detail has arrived. */
    public void initContent() {
        initData();
    }

    public void onContentShown() {
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    private FlightPackageViewModel findPackage(FlightPackageTypeEnum type) {
        // Only the go policy's packages are searched; there is no package without a go policy or
        // its cartridge list.
        if (goPolicy == null || goPolicy.flightCartridgeModel == null) {
            return null;
        }
        for (FlightPackageViewModel model : goPolicy.flightCartridgeModel) {
            if (model != null && model.packageType == type) {
                return model;
            }
        }
        return null;
    }

    /**
     * Every request sent here reports to businessCallback; with no activity attached, nothing is
     * sent.
     */
    private void sendRequest(SenderResultModel resultModel, boolean showLoading) {
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setShowLoading(showLoading).setCallback(businessCallback);
        if (getActivity() != null) {
            BusinessDialogHelper.startRequest(builder.build(), this, (CtripBaseActivityV2) getActivity());
        }
    }

    // ---------------------------------------------------------------- passengers

    /** The card lists of the selected passengers are fetched before the list is drawn. */
    void loadPassengerCards() {
        if (priceHelper == null) {
            return;
        }
        // Puts the selected airline cards from the go and return card lists onto the passengers,
        // then redraws the rows.
        FlightPassengerHelper.fillSelectedAirlineCards(orderCacheBean.passengerList, cacheBean.airlinePassengerCardListGo, cacheBean.airlinePassengerCardListReturn);
        priceHelper.fillContainer(passengerContainer);
    }

    final void refreshPassengers(ArrayList<PersonModel> passengers) {
        if (priceHelper == null) {
            return;
        }
        // A null list is replaced by an empty one that is stored in the order, so later adds and
        // removes have a list to work on.
        if (passengers == null) {
            passengers = new ArrayList<PersonModel>();
            orderCacheBean.passengerList = passengers;
        }
        priceHelper.setData(this, passengers, goPolicy, returnPolicy, isRoundTrip(), cacheBean.tripType.toString(), orderCacheBean.salePolicyModel, orderCacheBean.availableTickets);
        priceHelper.fillContainer(passengerContainer);
        // For example, three passengers show "3人".
        passengerInfoBar.setValueText(passengers.isEmpty() ? "添加乘机人" : passengers.size() + "人");
        // The insurance labels and the total both depend on the passenger count, so they follow
        // every change to the list.
        refreshAviationInsurance(false);
        refreshDelayInsurance(false);
        refreshAllFees();
    }

    /** Refreshes after the person list has unticked the edit view's passenger. */
    final void refreshAfterUncheck(ArrayList<PersonModel> passengers) {
        refreshPassengers(passengers);
    }

    public void onPassengerDeleted(PersonModel person, int position) {
        // A position outside the list removes nothing, but the rows are still redrawn and the form
        // is still marked as changed.
        if (orderCacheBean.passengerList != null && position >= 0 && position < orderCacheBean.passengerList.size()) {
            orderCacheBean.passengerList.remove(position);
        }
        refreshPassengers(orderCacheBean.passengerList);
        afterUserAction();
    }

    final void showPersonList(boolean selectMode) {
        hideKeyboard();
        CtripActionLogUtil.logCode("c_select_passenger");
        Bundle bundle = new Bundle();
        bundle.putSerializable("PersonList", orderCacheBean.passengerList);
        bundle.putBoolean("isSelect", selectMode);
        bundle.putString("key_depart_date", cacheBean.departDate);
        // A sale policy quantity of 0 or less puts no limit on the passenger list.
        if (orderCacheBean.salePolicyModel.quantity > 0) {
            bundle.putInt("limitNum", orderCacheBean.salePolicyModel.quantity);
        }
        PersonListForFlight fragment = PersonListForFlight.newInstance(bundle);
        fragment.setTargetFragment(this, 0);
        // The widgets report under their tag, which the person callback compares with their class name.
        if (getFragmentManager() != null) {
            FragmentTransactionHelper.addFragment(getFragmentManager(), fragment, android.R.id.content, fragment.getTagName());
        }
    }

    /** Opens the passenger editor; isAdd is false for an existing passenger. */
    void showPersonEdit(boolean isAdd, PersonModel model) {
        hideKeyboard();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PersonModel", model);
        bundle.putBoolean("isAdd", isAdd);
        bundle.putString("key_depart_date", cacheBean.departDate);
        bundle.putInt("BusinessType", 153);
        PersonEditViewForFlightV2 fragment = PersonEditViewForFlightV2.newInstance(bundle);
        fragment.setTargetFragment(this, 0);
        if (getFragmentManager() != null) {
            FragmentTransactionHelper.addFragment(getFragmentManager(), fragment, android.R.id.content, fragment.getTagName());
        }
    }

    @Override
    public PersonVerifier getPersonCallBackByTag(String tag) {
        // The same verifier is returned for every tag.
        return personWidgetCallback;
    }

    private String getFlightDate(boolean second) {
        FlightPolicyInfoViewModel policy = second ? returnPolicy : goPolicy;
        String date = second ? cacheBean.returnDate : cacheBean.departDate;
        // The result is "" only for the second flight when there is no return policy; the go date
        // is returned even when goPolicy is null.
        return policy == null && second ? "" : date;
    }

    /** Checks a passenger picked from the list; an empty result means it passes. */
    final String checkListPassenger(PersonModel person) {
        // Children pass if the policy sells child tickets or lets them buy adult ones; infants
        // pass if infant tickets are sold or they may buy adult or child tickets.
        boolean childOk = orderCacheBean.salePolicyModel.isApplyChild || orderCacheBean.salePolicyModel.isChildCanBuyAdultTIcket;
        boolean babyOk = orderCacheBean.salePolicyModel.isApplyBaby || orderCacheBean.salePolicyModel.isBabyCanBuyAdultTicket
                || orderCacheBean.salePolicyModel.isBabyCanBuyChildTicket;
        return FlightPassengerHelper.checkPassengerRestriction(true, person, orderCacheBean.salePolicyModel.supportIDList,
                getFlightDate(false), getFlightDate(true), childOk, babyOk, person.nameFinal, true);
    }

    /** Checks a passenger from the edit view; an empty result means it passes. */
    final String checkEditPassenger(boolean isCredentialTypeSelectable, boolean isBuyTicket, PersonModel person) {
        boolean childOk = orderCacheBean.salePolicyModel.isApplyChild || orderCacheBean.salePolicyModel.isChildCanBuyAdultTIcket;
        boolean babyOk = orderCacheBean.salePolicyModel.isApplyBaby || orderCacheBean.salePolicyModel.isBabyCanBuyAdultTicket
                || orderCacheBean.salePolicyModel.isBabyCanBuyChildTicket;
        return FlightPassengerHelper.validatePassengerInfo(isCredentialTypeSelectable, isBuyTicket, person, orderCacheBean.salePolicyModel.supportIDList,
                getFlightDate(false), getFlightDate(true), childOk, babyOk, true);
    }

    // ---------------------------------------------------------------- contact

    private void pickContact() {
        getContactPhone((name, phoneNumber, phoneLabel) ->
                new FlightOrderFragment$3(this).onContactSelected(phoneNumber, phoneNumber, ""));
    }

    final void setContactPhone(String phoneNumber) {
        // A null number becomes "", and the change counts as a user action for the back
        // confirmation.
        orderViewModel.contactMobile = phoneNumber == null ? "" : phoneNumber;
        contactEditText.setText(orderViewModel.contactMobile);
        afterUserAction();
    }

    // ---------------------------------------------------------------- dispatch

    /** Shows the delivery section and checks the fee for the chosen address city. */
    final void showDispatchSection(boolean checkFee) {
        isSwitchChecked = true;
        dispatchContainer.setVisibility(View.VISIBLE);
        // A type of eNotNeedExpenseAccount or NULL becomes eExpress when the order search says EMS
        // is supported and eDelivery otherwise; a type already chosen is kept.
        if (orderCacheBean.dispatchModel.selectDispatchType == EFlightDeliveryType.eNotNeedExpenseAccount
                || orderCacheBean.dispatchModel.selectDispatchType == EFlightDeliveryType.NULL) {
            orderCacheBean.dispatchModel.selectDispatchType = orderViewModel.dispatchImportContentModel.isSupportedForEMS
                    ? EFlightDeliveryType.eExpress : EFlightDeliveryType.eDelivery;
        }
        // The fee check is a network request, so callers that only need to show the section pass
        // false.
        if (checkFee) {
            refreshDispatchPrice();
        }
    }

    void showDispatchInfo() {
        refreshDispatch();
        refreshAddressView();
    }

    public boolean isDispatchShowing() {
        return dispatchSwitch != null && dispatchSwitch.isChecked();
    }

    void refreshDispatch() {
        if (dispatchInfoText == null) {
            return;
        }
        DispatchModel dispatch = orderViewModel.dispatchModel;
        StringBuilder builder = new StringBuilder();
        // Free delivery adds 免费配送 after the type name, and a positive fee adds ¥ and the amount; a
        // zero fee that is not free shows only the type.
        builder.append(dispatch.selectDispatchType.getDis());
        if (dispatch.isSendForFree) {
            builder.append("  免费配送");
        } else if (dispatch.selectEMSFee.priceValue > 0) {
            builder.append("  \uffe5").append(StringUtil.toDecimalString(dispatch.selectEMSFee.priceValue));
        }
        dispatchInfoText.setText(builder.toString());
    }

    private ctrip.business.system.model.CustomerAddressItemModel currentAddress() {
        DispatchModel dispatch = orderCacheBean.dispatchModel;
        // Express uses the EMS address and every other type uses the post address.
        return dispatch.selectDispatchType == EFlightDeliveryType.eExpress ? dispatch.emsAddressModel : dispatch.postAddressModel;
    }

    void refreshAddressView() {
        if (addressText == null) {
            return;
        }
        ctrip.business.system.model.CustomerAddressItemModel address = currentAddress();
        if (address == null || StringUtil.isEmpty(address.address)) {
            addressText.setText("请选择配送地址");
        } else {
            // The recipient and phone go on the first line; the province, city, district and
            // street follow, run together on the second.
            addressText.setText(address.recipient + " " + address.mobilephone + "\n" + address.provinceName + address.cityName + address.cantonName + address.address);
        }
    }

    void refreshDispatchPrice() {
        ctrip.business.system.model.CustomerAddressItemModel address = currentAddress();
        // With no address, the fee is checked for an empty city name.
        checkDispatchFee(address == null ? "" : address.cityName);
    }

    private void checkDispatchFee(String cityName) {
        SenderResultModel resultModel = FlightDetailBaseSender.getInstance().sendCheckDispatchFee(cacheBean, cityName);
        // A newer fee check cancels any pending one under this tag, so the fee for an earlier
        // address cannot come back last.
        cancelOtherSession("sendCheckDispatchFee", resultModel.getToken());
        if (loadingLayout != null) {
            // Progress shows on the loading layout while the check is out; the request itself
            // shows no dialog.
            loadingLayout.showProcess();
        }
        sendRequest(resultModel, false);
    }

    void saveDispatchRecord() {
        cacheBean.saveInlandLastDispatchModelToRecord();
    }

    private void showAddressList() {
        AddressListForFlight fragment = new AddressListForFlight(currentAddress(), orderCacheBean.dispatchModel.selectDispatchType);
        fragment.setSelectListener(addressSelectListener);
        if (getFragmentManager() != null) {
            FragmentTransactionHelper.addFragment(getFragmentManager(), fragment, fragment.getTagName());
        }
    }

    /**
     * Opens the delivery page (type, address, invoice type and title) on a copy of the order's
     * delivery; the invoice choices of the order search go with it.
     */
    void showDispatchPage() {
        hideKeyboard();
        // The delivery page works on the clone in tempDispatchModel, so the order's own delivery
        // stays unchanged until onDispatchChanged adopts the clone.
        orderViewModel.dispatchImportContentModel.tempDispatchModel = orderCacheBean.dispatchModel.clone();
        orderViewModel.dispatchImportContentModel.tempDispatchModel.invoiceInfoViewModel = orderViewModel.dispatchImportContentModel.invoiceInfoViewModel;
        Bundle bundle = new Bundle();
        bundle.putSerializable(DispatchFlightFragment.KEY_DISPATCH_CONTENT, orderViewModel.dispatchImportContentModel);
        DispatchFragmentForDomestic fragment = DispatchFragmentForDomestic.newInstance(bundle);
        fragment.setTargetFragment(this, 0);
        if (getFragmentManager() != null) {
            FragmentTransactionHelper.addFragment(getFragmentManager(), fragment, fragment.getTagName());
        }
    }

    /** The delivery page is confirmed: its delivery becomes the order's, and the fees follow it. */
    @Override
    public void onDispatchChanged() {
        // The clone has to become the order's delivery before saveDispatchRecord and
        // showDispatchInfo read it.
        orderCacheBean.dispatchModel = orderViewModel.dispatchImportContentModel.tempDispatchModel;
        saveDispatchRecord();
        showDispatchInfo();
        new FlightOrderFragment$6(this).onDispatchChanged();
        afterUserAction();
    }

    /** An address of another city was chosen on the delivery page: its fee is checked. */
    @Override
    public void onAddressResult(int resultCode, ctrip.business.system.model.CustomerAddressItemModel address) {
        // Only the fee is checked here; the address itself is not stored in the order.
        checkDispatchFee(address.cityName);
    }

    /** Used by the dispatch switch listener: with support v4 r7 the page's own manager holds its parts. */
    FragmentManager getChildFragmentManager() {
        return getFragmentManager();
    }

    // ---------------------------------------------------------------- insurance

    void refreshAviationInsurance(boolean init) {
        boolean has = aviationInsurance != null;
        insuranceSwitch.setVisibility(has ? View.VISIBLE : View.GONE);
        insuranceText.setVisibility(has ? View.VISIBLE : View.GONE);
        if (has) {
            if (init) {
                // The default is applied only on init; later calls keep the user's choice and only
                // bring the switch in line with it.
                aviationInsurance.isSelectBuy = aviationInsurance.isDefaultBuy;
            }
            insuranceSwitch.setChecked(aviationInsurance.isSelectBuy);
            updateInsuranceView(init);
        }
    }

    void refreshDelayInsurance(boolean init) {
        boolean has = delayInsurance != null;
        delayInsuranceSwitch.setVisibility(has ? View.VISIBLE : View.GONE);
        delayInsuranceText.setVisibility(has ? View.VISIBLE : View.GONE);
        if (has) {
            if (init) {
                delayInsurance.isSelectBuy = delayInsurance.isDefaultBuy;
            }
            delayInsuranceSwitch.setChecked(delayInsurance.isSelectBuy);
            updateDelayInsuranceView(init);
        }
    }

    private int passengerCount() {
        return orderCacheBean.passengerList == null ? 0 : orderCacheBean.passengerList.size();
    }

    void updateInsuranceView(boolean init) {
        if (insurancePackage == null || insuranceText == null) {
            return;
        }
        insuranceSwitch.setText(insurancePackage.packageName);
        // For example, with three passengers the line ends in " x3  说明"; the price part comes from
        // formatPackageTotalPrice.
        insuranceText.setText(FlightPassengerHelper.formatPackageTotalPrice(insurancePackage) + " x" + passengerCount() + "  说明");
    }

    void updateDelayInsuranceView(boolean init) {
        if (delayInsurancePackage == null || delayInsuranceText == null) {
            return;
        }
        delayInsuranceSwitch.setText(delayInsurancePackage.packageName);
        delayInsuranceText.setText(FlightPassengerHelper.formatPackageTotalPrice(delayInsurancePackage) + " x" + passengerCount() + "  说明");
    }

    /** Keeps the chosen packages in the order and remembers the choice for the next booking. */
    final void saveInsuranceSelection(boolean aviation, boolean delay) {
        // The list is rebuilt from scratch, so a package unticked since the last save is dropped.
        orderCacheBean.flightPackageList.clear();
        if (aviationInsurance != null && aviation) {
            orderCacheBean.flightPackageList.add(aviationInsurance);
        }
        if (delayInsurance != null && delay) {
            orderCacheBean.flightPackageList.add(delayInsurance);
        }
        cacheBean.saveLastIsSelectBuyInsuranceToRecord();
        cacheBean.saveLastIsSelectBuyInsuranceForDelayToRecord();
    }

    void onAviationInsuranceChanged() {
        refreshTerms();
        refreshAllFees();
    }

    void onDelayInsuranceChanged() {
        refreshTerms();
        refreshAllFees();
    }

    /** The terms line with its links for the insurance and package terms. */
    private void refreshTerms() {
        if (termsText == null) {
            return;
        }
        StringBuilder text = new StringBuilder("提交订单表示已阅读并同意");
        // The start and end of each link are taken while the text grows, so the spans match the
        // final string. For example, a package named "航意险" gets a link over "《航意险说明》"; the product
        // terms link always comes last.
        int[] insurance = null;
        int[] delay = null;
        if (insurancePackage != null) {
            int start = text.length();
            text.append("《").append(insurancePackage.packageName).append("说明》");
            insurance = new int[]{start, text.length()};
        }
        if (delayInsurancePackage != null) {
            int start = text.length();
            text.append("《").append(delayInsurancePackage.packageName).append("说明》");
            delay = new int[]{start, text.length()};
        }
        int start = text.length();
        text.append("《产品服务条款》");
        SpannableString span = new SpannableString(text.toString());
        if (insurance != null) {
            span.setSpan(new FlightOrderFragment$19(this), insurance[0], insurance[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (delay != null) {
            span.setSpan(new FlightOrderFragment$20(this), delay[0], delay[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        span.setSpan(new FlightOrderFragment$21(this), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.setText(span);
    }

    // ---------------------------------------------------------------- coupons

    void refreshCouponBalance(int flightAdditionalCouponPrice) {
        additionalCouponPrice = flightAdditionalCouponPrice;
        // The switch is shown only for a positive balance, and only then does its text include the
        // amount.
        int balance = orderViewModel.flightCouponInfoModel.couponBalance.priceValue;
        couponSwitch.setVisibility(balance > 0 ? View.VISIBLE : View.GONE);
        if (balance > 0) {
            couponSwitch.setText("使用优惠券 \uffe5" + StringUtil.toDecimalString(balance));
        }
    }

    void refreshAdditionalCoupon() {
        if (couponText == null) {
            return;
        }
        FlightAdditionalCouponViewModel selected = orderViewModel.selectedAdditionalCoupon;
        if (selected != null) {
            couponText.setText(selected.displayName + " -\uffe5" + StringUtil.toDecimalString(selected.priceTypeAmount.priceValue));
        } else {
            couponText.setText("优惠券使用说明");
        }
        refreshAllFees();
    }

    /** Checks and applies an additional coupon; the result goes to the callback. */
    public void checkAdditionalCoupon(FlightAdditionalCouponViewModel couponModel, ResultCallback callback) {
        SenderResultModel resultModel = FlightDetailBaseSender.getInstance().sendCheckAdditionalCoupon(cacheBean, couponModel, ticketPrice);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setShowLoading(true).setCallback(new FlightOrderFragment$15(this, couponModel, callback));
        if (getActivity() != null) {
            BusinessDialogHelper.startRequest(builder.build(), this, (CtripBaseActivityV2) getActivity());
        }
    }

    // ---------------------------------------------------------------- fees

    private int getInsuranceTotal() {
        int total = 0;
        int count = passengerCount();
        // Insurance is charged per passenger: a selected package priced 30 with two passengers
        // adds 60, and a package with a null price adds nothing.
        if (aviationInsurance != null && aviationInsurance.isSelectBuy && aviationInsurance.price != null) {
            total += aviationInsurance.price.priceValue * count;
        }
        if (delayInsurance != null && delayInsurance.isSelectBuy && delayInsurance.price != null) {
            total += delayInsurance.price.priceValue * count;
        }
        return total;
    }

    private int getDispatchFee() {
        // There is no fee when the switch is off or the delivery is free.
        if (!isDispatchShowing() || orderViewModel.dispatchModel.isSendForFree) {
            return 0;
        }
        return orderViewModel.dispatchModel.selectEMSFee.priceValue;
    }

    private int getCouponDeduction() {
        int deduction = 0;
        // The coupon balance counts only while the switch is ticked; the additional coupon counts
        // whenever one is selected.
        if (couponSwitch != null && couponSwitch.isChecked()) {
            deduction += orderViewModel.flightCouponInfoModel.couponBalance.priceValue;
        }
        if (orderViewModel.selectedAdditionalCoupon != null) {
            deduction += orderViewModel.selectedAdditionalCoupon.priceTypeAmount.priceValue;
        }
        return deduction;
    }

    public int getTotalPrice() {
        int tickets = priceHelper == null ? 0 : priceHelper.getTotalPrice();
        // The total is kept at zero or above. For example, tickets 500, insurance 60, delivery 20
        // and coupons 600 give 0 rather than -20.
        int total = tickets + getInsuranceTotal() + getDispatchFee() - getCouponDeduction();
        return Math.max(total, 0);
    }

    String getPriceText() {
        return "\uffe5" + StringUtil.toDecimalString(getTotalPrice());
    }

    void refreshAllFees() {
        // Before initData finishes, nothing is redrawn or reported.
        if (!dataReady) {
            return;
        }
        updateInsuranceView(false);
        updateDelayInsuranceView(false);
        if (detailCallback != null) {
            // No passenger yet shows the placeholder price.
            detailCallback.onSelectionChanged(passengerCount() > 0 ? getTotalPrice() : 0, getTotalPrice());
            detailCallback.onSelectAllChanged(passengerCount() > 0);
        }
    }

    /** The lines of the price detail: tickets, insurance, delivery, coupons and the total. */
    public String getPriceDetail() {
        StringBuilder builder = new StringBuilder();
        int tickets = priceHelper == null ? 0 : priceHelper.getTotalPrice();
        builder.append("机票 \uffe5").append(StringUtil.toDecimalString(tickets));
        // Insurance, delivery and coupon lines appear only when positive; the ticket and total
        // lines always appear.
        if (getInsuranceTotal() > 0) {
            builder.append("\n保险 \uffe5").append(StringUtil.toDecimalString(getInsuranceTotal()));
        }
        if (getDispatchFee() > 0) {
            builder.append("\n配送 \uffe5").append(StringUtil.toDecimalString(getDispatchFee()));
        }
        if (getCouponDeduction() > 0) {
            builder.append("\n优惠 -\uffe5").append(StringUtil.toDecimalString(getCouponDeduction()));
        }
        if (hasServiceFee) {
            builder.append("\n含服务费");
        }
        builder.append("\n合计 ").append(getPriceText());
        return builder.toString();
    }

    void showActivityTitle() {
        if (detailCallback != null) {
            detailCallback.onExpandChanged(getCouponDeduction() > 0);
        }
    }

    // ---------------------------------------------------------------- submit and pay

    /** Checks the form and then the repeat order before the order is created. */
    public void submitOrder() {
        hideKeyboard();
        CtripActionLogUtil.logCode("c_submit_order");
        // The contact is read from the field here, so the checks and the saved record use what is
        // typed now.
        orderViewModel.contactMobile = contactEditText.getText().toString().trim();
        ArrayList<PersonModel> passengers = orderCacheBean.passengerList;
        String title = CtripBaseApplication.getInstance().getString(2131562943);
        // The checks stop at the first failure, in this order: no passenger, fewer than the
        // minimum ticket count, a passenger failing checkListPassenger, an invalid mobile, then
        // delivery on without an address.
        if (passengers == null || passengers.isEmpty()) {
            // This dialog's tag makes onSingleBtnClick open the passenger list.
            showSingleDialog(title, FlightPassengerHelper.getStringRes(2131559774), "", true, true, "click_tag_for_action_code_1");
            return;
        }
        if (passengers.size() < orderCacheBean.salePolicyModel.minTicketCount) {
            showSingleDialog(title, CtripBaseApplication.getInstance().getString(2131559772, Integer.valueOf(orderCacheBean.salePolicyModel.minTicketCount)), "", true, true, null);
            return;
        }
        for (PersonModel person : passengers) {
            String error = checkListPassenger(person);
            if (!StringUtil.isEmpty(error)) {
                showPersonError(error, FlightPassengerHelper.getErrorTag(error));
                return;
            }
        }
        // PersonUtil.isMobileNumber returning 0 counts as an invalid number.
        if (ctrip.sender.widget.PersonUtil.isMobileNumber(orderViewModel.contactMobile) == 0) {
            showSingleDialog(title, FlightPassengerHelper.getStringRes(2131559799), "", true, true, null);
            return;
        }
        if (isDispatchShowing()) {
            ctrip.business.system.model.CustomerAddressItemModel address = currentAddress();
            if (address == null || StringUtil.isEmpty(address.address)) {
                showSingleDialog(title, "请选择配送地址", "", true, true, null);
                return;
            }
        } else if (orderCacheBean.dispatchModel.selectDispatchType != EFlightDeliveryType.eNotNeedExpenseAccount) {
            // Without a delivery the order goes with an empty one; the chosen one is kept for the switch.
            backupDispatchModel = orderCacheBean.dispatchModel;
            orderCacheBean.dispatchModel = new DispatchModel();
        }
        // The contact and passengers are saved before the repeat check, so they are kept even if
        // no order is created.
        cacheBean.saveToRecordByContactPhone();
        cacheBean.savePassenger();
        SenderResultModel resultModel = FlightDetailBaseSender.getInstance().sendCheckRepeatOrder(cacheBean);
        cancelOtherSession(SESSION_SUBMIT, resultModel.getToken());
        sendRequest(resultModel, true);
    }

    /** The contact is filled in; the order is created. */
    void submitWithContact() {
        // A contact already set is kept; only an empty one is read again from the field.
        if (StringUtil.isEmpty(orderViewModel.contactMobile)) {
            orderViewModel.contactMobile = contactEditText.getText().toString().trim();
        }
        createOrder();
    }

    void createOrder() {
        // The amount sent with the order is the same getTotalPrice the form shows.
        SenderResultModel resultModel = FlightDetailBaseSender.getInstance().sendCreateOrder(cacheBean, new PriceType(getTotalPrice()));
        cancelOtherSession(SESSION_SUBMIT, resultModel.getToken());
        sendRequest(resultModel, true);
    }

    void showVerifyFragment() {
        Bundle args = new Bundle();
        // Each call makes a new dialog and gives it the same kind of callback that onCreate gives
        // a restored one.
        verifyFragment = FlightVerifyFragment.newInstance(args);
        verifyFragment.setCallback(new FlightOrderFragment$22(this));
        if (getFragmentManager() != null && !verifyFragment.isAdded()) {
            verifyFragment.show(getFragmentManager().beginTransaction(), "FlightVerifyFragment");
        }
    }

    /** The order is created: the payment information for it is asked for next. */
    void handleResponse(ResponseModel model) {
        // Once an order exists, needBackConfirm no longer asks for a confirmation; isPendingAction
        // is left as it was.
        needBackConfirm = false;
        paymentCacheBean = new PaymentCacheBean();
        // The payment bean takes the order's guid, external number, expiry and risk flag, plus the
        // allowed, blocked and sub pay types; the amount is worked out again with getTotalPrice.
        paymentCacheBean.requestID = cacheBean.flightOrderPaymentInfoModel.guid;
        paymentCacheBean.orderInfoModel.externalNOForGroup = cacheBean.flightOrderPaymentInfoModel.externalNo;
        paymentCacheBean.remianTime = cacheBean.flightOrderPaymentInfoModel.payExpired;
        paymentCacheBean.createOrderTime = DateUtil.getCurrentCalendar();
        paymentCacheBean.payRestrictModel.payTypeList = cacheBean.payTypeList;
        paymentCacheBean.payRestrictModel.blackPaymentWayIDList = cacheBean.blackPaymentList;
        paymentCacheBean.payRestrictModel.subTypeList = cacheBean.subPayType;
        paymentCacheBean.orderInfoModel.orderDesc = getOrderDescription();
        paymentCacheBean.orderInfoModel.mainOrderAmount.priceValue = getTotalPrice();
        paymentCacheBean.orderInfoModel.mainCurrency = "RMB";
        paymentCacheBean.isNeedCardRisk = cacheBean.flightOrderPaymentInfoModel.isOpenPayRiskFlag;
        SenderResultModel resultModel = FlightDetailBaseSender.getInstance().sendVerifyPaymentInfo(paymentCacheBean, cacheBean.flightOrderResultInfoModel.mainOrderID);
        sendRequest(resultModel, true);
    }

    private String getOrderDescription() {
        return cacheBean.departCity.cityName + "-" + cacheBean.arriveCity.cityName + " " + cacheBean.departDate;
    }

    /** The bundle the payment page reads for this order. */
    Bundle getPaymentBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("PAY_TO_TITLE", getOrderDescription());
        bundle.putString("CLASS_NAME", "PayForFlight");
        bundle.putInt("BUSINESS_TYPE", 153);
        bundle.putLong("ORDER_ID", cacheBean.flightOrderResultInfoModel.mainOrderID);
        bundle.putString("MAIN_CURRENCY", "RMB");
        bundle.putInt("MAIN_ORDER_AMOUNT", getTotalPrice());
        bundle.putInt("PAGE_TYPE_BUSINESS", 1);
        bundle.putString("PAY_ACTION_CODE_PREFIX", "FLN11");
        return bundle;
    }

    private void goOrderResult(long orderID) {
        if (getActivity() == null) {
            return;
        }
        // The result page's cache: the flight's part through saveViewData, the search and the order here.
        FlightOrderResultCacheBean resultCacheBean = new FlightOrderResultCacheBean();
        // The result bean is saved under the round-trip or go tag to match the flight, and the
        // search fields and order result are then copied onto it.
        cacheBean.saveViewData(isRoundTrip() ? PageTagConstant.flightDetailReturn_flightResult_flightDetailReturnToResult
                : PageTagConstant.flightDetailGo_flightResult_flightDetailGoToResult, resultCacheBean);
        resultCacheBean.tripType = cacheBean.tripType;
        resultCacheBean.departCity = cacheBean.departCity;
        resultCacheBean.arriveCity = cacheBean.arriveCity;
        resultCacheBean.departDate = cacheBean.departDate;
        resultCacheBean.returnDate = cacheBean.returnDate;
        resultCacheBean.isHxFlight = cacheBean.isHxFlight;
        resultCacheBean.flightOrderResultInfoModel = cacheBean.flightOrderResultInfoModel;
        Intent intent = new Intent(getActivity(), ctrip.android.view.flight.inland.FlightOrderResultActivity.class);
        CtripPageExchangeModel pageExchangeModel = new CtripPageExchangeModel();
        pageExchangeModel.setViewData(resultCacheBean);
        intent.putExtra("CtripBaseExchangeModel", pageExchangeModel);
        intent.putExtra("ORDER_ID", orderID);
        intent.putExtra("key_is_from_order", true);
        startActivity(intent);
    }

    @Override
    public boolean creditCardPayFailed(long orderID, OrderSubmitPaymentModel payModel, int errorCode, String errorMessage) {
        // Every card failure returns false.
        return false;
    }

    @Override
    public void creditCardPaySuccess(long orderID, OrderSubmitPaymentModel payModel) {
        // Card and third-party successes both open the result page; third-party failures and
        // cancels do nothing here.
        goOrderResult(orderID);
    }

    @Override
    public void thirdPaySuccess(long orderID, OrderSubmitPaymentModel payModel) {
        goOrderResult(orderID);
    }

    @Override
    public void thirdPayFail(long orderID, OrderSubmitPaymentModel payModel) {
    }

    @Override
    public void thirdPayCancel(long orderID, OrderSubmitPaymentModel payModel) {
    }

    // ---------------------------------------------------------------- dialogs

    final void showSingleDialog(String title, String content, String buttonText, boolean spaceable, boolean backable, String tag) {
        // An empty tag falls back to FlightPassengerHelper.DIALOG_TAG.
        String dialogTag = StringUtil.isEmpty(tag) ? FlightPassengerHelper.DIALOG_TAG : tag;
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, dialogTag);
        builder.setDialogTitle(title).setDialogContext(content).setSingleText(buttonText).setSpaceable(spaceable).setBackable(backable);
        showDialogFragment(builder.creat());
    }

    final void showPersonError(String errorInfo, String errorTag) {
        showSingleDialog(CtripBaseApplication.getInstance().getString(2131562943), errorInfo, "", true, true, errorTag);
    }

    void showExcuteDialog(String title, String content, String positive, String negative, boolean spaceable, boolean backable, String tag) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag);
        builder.setDialogTitle(title).setDialogContext(content).setPostiveText(positive).setNegativeText(negative).setSpaceable(spaceable).setBackable(backable);
        showDialogFragment(builder.creat());
    }

    /** The passenger list hands its remarks panel here to show it. */
    public void setCustomerView(View view) {
        customerView = view;
        if (view != null) {
            view.setOnClickListener(new FlightOrderFragment$18(this));
            // Handing a view over shows it at once as the remarks dialog.
            showDialogByTag(TAG_REMARK_VIEW);
        }
    }

    void showDialogByTag(String tag) {
        // No dialog is shown when getCustomerView has nothing for the tag, for example the notice
        // dialog while the notice is empty.
        if (getCustomerView(tag) == null) {
            return;
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, tag);
        builder.setSpaceable(true).setBackable(true);
        showDialogFragment(builder.creat());
    }

    @Override
    public View getCustomerView(String tag) {
        if (TAG_REMARK_VIEW.equals(tag) && customerView != null) {
            // The remarks view is detached from its old parent first, because a view that has a
            // parent cannot be added to the dialog; this lets the same panel show more than once.
            if (customerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customerView.getParent()).removeView(customerView);
            }
            return customerView;
        }
        if (TAG_NOTICE_VIEW.equals(tag) && orderViewModel != null && orderViewModel.noticeDescModel != null
                && !StringUtil.isEmpty(orderViewModel.noticeDescModel.description) && getActivity() != null) {
            // The notice view is built anew on every call, and a tap on it removes the fragment
            // tagged TAG_NOTICE_VIEW.
            TextView noticeView = new TextView(getActivity());
            int padding = DensityUtil.dipToPixel(15);
            noticeView.setPadding(padding, padding, padding, padding);
            noticeView.setBackgroundColor(0xFFFFFFFF);
            noticeView.setText(orderViewModel.noticeDescModel.description);
            noticeView.setOnClickListener(v -> FragmentTransactionHelper.removeFragment(getFragmentManager(), TAG_NOTICE_VIEW));
            return noticeView;
        }
        return null;
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Only the conflict alert's positive button goes on to create the order; other tags do
        // nothing.
        if ("click_tag_conflict_alert".equals(tag)) {
            submitWithContact();
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
    }

    @Override
    public void onSingleBtnClick(String tag) {
        // the list's own empty 完成 comes back here with the list still showing
        if ("click_tag_for_action_code_1".equals(tag) && getFragmentManager().findFragmentByTag(PersonListForFlight.class.getName()) == null) {
            showPersonList(true);
        }
    }

    // ---------------------------------------------------------------- page state

    void hideKeyboard() {
        KeyboardHelper.hideKeyboardOfFragment(this);
    }

    void setPendingAction() {
        isPendingAction = true;
    }

    /** Any change made by the user asks for a confirmation before leaving. */
    void afterUserAction() {
        // Sets both flags, while setPendingAction sets only isPendingAction.
        isPendingAction = true;
        needBackConfirm = true;
    }

    public boolean needBackAlert() {
        return needBackConfirm || isPendingAction;
    }

    void openH5Page(H5FlightTicketsURL.eH5FlightTicketsURLType urlType) {
        String url = H5FlightTicketsURL.getFlightTicketsURL(H5FlightTicketsURL.eH5FlightTicketsType.H5FlightTicketsType_InLand, urlType, cacheBean);
        // Nothing opens when the URL is empty or the fragment has no activity.
        if (getActivity() != null && !StringUtil.isEmpty(url)) {
            Intent intent = new Intent(CtripBaseApplication.getInstance(), H5Container.class);
            intent.putExtra("load url", url);
            getActivity().startActivity(intent);
        }
    }

    /** Keeps what was typed so that it is there when the page comes back. */
    public void saveEditState() {
        if (contactEditText != null && orderViewModel != null) {
            // The number is trimmed, as in submitOrder.
            orderViewModel.contactMobile = contactEditText.getText().toString().trim();
        }
    }

    public void onBackKey() {
        hideKeyboard();
        saveEditState();
    }

    public void onPagePause() {
        saveEditState();
        logTraceMap();
    }

    /** The state of the booking form, traced when the user leaves with the delivery ready. */
    public void logBookingTrace() {
        HashMap<String, Object> trace = new HashMap<String, Object>();
        trace.put("passengerCount", passengerCount());
        trace.put("needDispatch", isDispatchShowing());
        // Reading dispatchModel here assumes the order model is present, that is, after onCreate
        // received a bean.
        trace.put("dispatchType", orderViewModel.dispatchModel.selectDispatchType.getName());
        trace.put("totalPrice", getTotalPrice());
        CtripActionLogUtil.logTrace("o_flight_order_booking", trace);
    }

    public void logTraceMap() {
        // A copy of the bean's map is sent, and only when the map holds entries.
        if (cacheBean != null && !cacheBean.traceMap.isEmpty()) {
            CtripActionLogUtil.logTrace("o_flight_order_trace", new HashMap<String, Object>(cacheBean.traceMap));
        }
    }
}
