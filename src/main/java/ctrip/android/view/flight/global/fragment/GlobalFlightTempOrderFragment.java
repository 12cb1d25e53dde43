/*
 * Drives one booking from form to paid order: it shows the route, segments, policy, passenger
 * checkboxes, contact phone and total, then sends a create-order request, a payment-info request
 * and finally opens the pay page with itself as the pay-result listener. All steps share
 * cacheBean, which the create-order response fills and which startPayment and showOrderResult
 * read. createdOrderId gates the flow: while it is 0 a submit validates and creates the order, and
 * once it is set a submit only restarts payment. orderPaid and bindingForm decide whether the host
 * activity is told that an unfinished order exists. loadPassengers must run before bindOrderForm,
 * because binding builds the checkboxes from the lists it fills.
 */
package ctrip.android.view.flight.global.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.registry.ServiceLocator;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.flight.global.GlobalFlightTempOrderActivity;
import ctrip.android.view.flight.global.GlobalFlightTransitionActivity;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.commonview.pay.PayForOrderBaseActivity;
import ctrip.base.logical.component.commonview.pay.PayResultListener;
import ctrip.base.logical.component.commonview.pay.PayTypeFragment;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.cache.SessionCache;
import ctrip.business.handle.PriceType;
import ctrip.business.payment.model.BlackPaymentWayEntityModel;
import ctrip.business.payment.model.PayRestrictEntityModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.global.bean.IntFlightOrderCacheBean;
import ctrip.sender.flight.global.bean.IntFlightOrderResultCacheBean;
import ctrip.sender.flight.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.sender.flight.global.sender.IntFlightOrderSender;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.model.OrderSubmitPaymentModel;
import ctrip.sender.widget.DataVeryResult;
import ctrip.viewcache.PageTagConstant;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 国际机票订单填写页：展示航班与所选政策，选乘机人、填联系手机，提交后用 IntFlightOrderSender 生成订单，
 * 再进入支付（PayForOrderBaseActivity 的支付页），支付完成后展示 GlobalOrderResultFragment。
 * 页面数据是 IntFlightOrderCacheBean：由详情页（预订检查）或订单详情页（临时单信息）先打开本页后填入。
 */
public class GlobalFlightTempOrderFragment extends CtripServiceFragment
        implements View.OnClickListener, PayResultListener {

    /**
     * Tag of the leave-without-paying dialog built in handleBack.
     */
    private static final String DIALOG_TAG_ORDER_BACK3 = "DIALOG_TAG_ORDER_BACK3";

    /**
     * Taken from mViewData in onCreateView, or a fresh empty bean when that is null; the
     * create-order response writes its results into it, and startPayment and showOrderResult read
     * them back.
     */
    IntFlightOrderCacheBean cacheBean;
    /**
     * Rebuilt on every startPayment call; openPayPage does nothing while it is still null.
     */
    PaymentCacheBean paymentCacheBean;

    private TextView routeText;
    private LinearLayout segmentContainer;
    private TextView policyText;
    private LinearLayout passengerContainer;
    private TextView passengerEmptyText;
    private EditText contactMobileEdit;
    private TextView totalText;

    /** 可选的乘机人：账户里的常用乘机人，加上上次预订和临时单里的乘机人 */
    private final ArrayList<PersonModel> candidatePassengers = new ArrayList<PersonModel>();
    /** 勾选的乘机人 */
    private final ArrayList<PersonModel> selectedPassengers = new ArrayList<PersonModel>();

    /** 已生成订单的订单号，0 表示还没有提交 */
    private long createdOrderId = 0;
    /**
     * Computed only in submitOrder just before the create request; the resubmit path skips that,
     * so payment always uses the amount from creation time even if the checkboxes change
     * afterwards.
     */
    private PriceType orderAmount = new PriceType();
    /**
     * Set in showOrderResult; once true, markUnfinished stops flagging the host and
     * shouldHandleBack returns false.
     */
    private boolean orderPaid = false;
    /** 展示数据时填入的手机号不算用户的修改 */
    private boolean bindingForm = false;

    public static GlobalFlightTempOrderFragment newInstance(Bundle bundle) {
        GlobalFlightTempOrderFragment fragment = new GlobalFlightTempOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /** 先打开本页的请求（预订检查、临时单信息）返回后，用填好的订单数据重新展示 */
    private final ActionCallback formCallback = new ActionCallback() {
        @Override
        public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            // Passengers are reloaded before binding because bindOrderForm reads
            // candidatePassengers and selectedPassengers, which loadPassengers fills.
            loadPassengers();
            bindOrderForm();
        }
    };

    private final ActionCallback createOrderCallback = new ActionCallback() {
        @Override
        public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            // Only the first order in the result list gives the id; when the list is null or
            // empty, createdOrderId keeps its current value, which is 0 because a create request
            // is sent only while it is 0.
            if (cacheBean.flightOrderResultInfoModel.orderInfoViewModelList != null
                    && !cacheBean.flightOrderResultInfoModel.orderInfoViewModelList.isEmpty()) {
                createdOrderId = cacheBean.flightOrderResultInfoModel.orderInfoViewModelList.get(0).orderID;
            }
            cacheBean.flightOrderResultInfoModel.mainOrderID = createdOrderId;
            // These records are what loadPassengers reads back through getAllRecordData to prefill
            // the next booking.
            cacheBean.savePassengerToRecord();
            cacheBean.saveContactPhoneToRecord();
            cacheBean.saveLastIsSelectBuyInsuranceToRecord();
            startPayment();
        }

        @Override
        public void onFailure(String tag, ResponseModel responseModel, boolean isFromCache) {
            // The server message is shown only when it is non-empty; createdOrderId stays 0, so
            // the next submit validates and creates again.
            String message = cacheBean.flightOrderResultInfoModel.orderResultMsg;
            if (!StringUtil.emptyOrNull(message)) {
                ToastUtil.show(message);
            }
        }
    };

    private final ActionCallback paymentInfoCallback = new ActionCallback() {
        @Override
        public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            // Reached only after the payment-info request sent by startPayment succeeds, so
            // paymentCacheBean is already built here.
            openPayPage();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "flight_int_order";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.gl_flight_temp_order_layout, container, false);
        // The page data comes from whichever earlier step opened this page; the fallback bean lets
        // the first bind run on empty data.
        cacheBean = (IntFlightOrderCacheBean) mViewData;
        if (cacheBean == null) {
            cacheBean = new IntFlightOrderCacheBean();
        }
        routeText = (TextView) rootView.findViewById(R.id.gl_order_route);
        segmentContainer = (LinearLayout) rootView.findViewById(R.id.gl_order_segment_container);
        policyText = (TextView) rootView.findViewById(R.id.gl_order_policy);
        passengerContainer = (LinearLayout) rootView.findViewById(R.id.gl_order_passenger_container);
        passengerEmptyText = (TextView) rootView.findViewById(R.id.gl_order_passenger_empty);
        contactMobileEdit = (EditText) rootView.findViewById(R.id.gl_order_contact_mobile);
        totalText = (TextView) rootView.findViewById(R.id.gl_order_total);
        rootView.findViewById(R.id.gl_order_submit).setOnClickListener(this);
        // afterTextChanged also fires for the setText in bindOrderForm, which is why
        // markUnfinished checks bindingForm.
        contactMobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                markUnfinished();
            }
        });
        // This first bind uses whatever cacheBean already holds; formCallback repeats both calls
        // when the opening request answers.
        loadPassengers();
        bindOrderForm();
        return rootView;
    }

    @Override
    public ArrayList<? extends ActivityEntry> getServerInterfaces(String token) {
        // formCallback is returned as the only entry and the token is not used, so the opening
        // request's answer reaches formCallback.
        ArrayList<ActivityEntry> entries = new ArrayList<ActivityEntry>();
        entries.add(formCallback);
        return entries;
    }

    /**
     * Fills the choosable passengers: the order's own (a temporary order), else the last booking's
     * record, plus the account's saved passengers; the contact phone comes from the record when the
     * order has none.
     */
    final void loadPassengers() {
        // Example: the order holds A, the record holds B, and the account holds A (same nonzero
        // inforID) and C. Then selected is [A], because the order's list wins over the record, and
        // candidates are [A, C].
        HashMap<String, Object> recordData = cacheBean.getAllRecordData();
        selectedPassengers.clear();
        if (cacheBean.passengerList != null && !cacheBean.passengerList.isEmpty()) {
            selectedPassengers.addAll(cacheBean.passengerList);
        } else if (recordData.get(IntFlightOrderCacheBean.LAST_PASSENGER_LIST) instanceof ArrayList) {
            selectedPassengers.addAll((ArrayList<PersonModel>) recordData.get(IntFlightOrderCacheBean.LAST_PASSENGER_LIST));
        }
        // A phone already on the order is never replaced by the recorded one.
        if (StringUtil.emptyOrNull(cacheBean.contactMobile) && recordData.get(IntFlightOrderCacheBean.KEY_COMMON_CONTACT) instanceof String) {
            cacheBean.contactMobile = (String) recordData.get(IntFlightOrderCacheBean.KEY_COMMON_CONTACT);
        }

        candidatePassengers.clear();
        // Candidates start with the selected passengers, so those come first and are shown
        // checked.
        candidatePassengers.addAll(selectedPassengers);
        ArrayList<PersonModel> savedPersons = SessionCache.getInstance().getPersonList();
        if (savedPersons != null) {
            for (PersonModel person : savedPersons) {
                // Duplicates are skipped using the same match rule as the checkboxes, so a saved
                // person equal to a preselected one appears once.
                if (indexOfPerson(candidatePassengers, person) < 0) {
                    candidatePassengers.add(person);
                }
            }
        }
    }

    /**
     * Returns the position of the first entry that is the same object or has the same nonzero
     * inforID, else -1. Two different objects that both have inforID 0 never match, so both are
     * kept.
     */
    private static int indexOfPerson(ArrayList<PersonModel> persons, PersonModel person) {
        for (int i = 0; i < persons.size(); i++) {
            PersonModel item = persons.get(i);
            if (item == person || (person.inforID != 0 && item.inforID == person.inforID)) {
                return i;
            }
        }
        return -1;
    }

    final void bindOrderForm() {
        // routeText is null until onCreateView has run; a formCallback that arrives earlier
        // returns here, and the later onCreateView call does the bind.
        if (routeText == null) {
            return;
        }
        routeText.setText(GlobalFlightTransitionActivity.buildRouteText(cacheBean.departCity.cityName, cacheBean.arriveCity.cityName,
                cacheBean.tripType, cacheBean.departDate, cacheBean.returnDate));

        // Each container is cleared first so that a second bind replaces the views instead of
        // appending to them. Outbound segments are listed before return segments.
        segmentContainer.removeAllViews();
        addSegmentLines(cacheBean.goSegmentDetailList);
        addSegmentLines(cacheBean.returnSegmentDetailList);

        policyText.setText(GlobalFlightTransitionActivity.buildPolicyText(cacheBean.policyInfoViewModel));

        passengerContainer.removeAllViews();
        for (final PersonModel person : candidatePassengers) {
            CheckBox passengerCheck = new CheckBox(getActivity());
            passengerCheck.setText(getPassengerText(person));
            // The checked state is set before the listener is attached, so restoring it neither
            // marks the order unfinished nor recomputes the total.
            passengerCheck.setChecked(indexOfPerson(selectedPassengers, person) >= 0);
            passengerCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The index lookup means a person is never added twice or removed when absent,
                    // whatever order the change events arrive in.
                    int index = indexOfPerson(selectedPassengers, person);
                    if (isChecked && index < 0) {
                        selectedPassengers.add(person);
                    } else if (!isChecked && index >= 0) {
                        selectedPassengers.remove(index);
                    }
                    markUnfinished();
                    refreshTotal();
                }
            });
            passengerContainer.addView(passengerCheck);
        }
        // The empty hint depends on the candidates, not on the selection.
        passengerEmptyText.setVisibility(candidatePassengers.isEmpty() ? View.VISIBLE : View.GONE);

        // bindingForm is true only during this setText, so the watcher ignores it. An empty phone
        // leaves the field's current text in place.
        if (!StringUtil.emptyOrNull(cacheBean.contactMobile)) {
            bindingForm = true;
            contactMobileEdit.setText(cacheBean.contactMobile);
            bindingForm = false;
        }
        refreshTotal();
    }

    private void addSegmentLines(ArrayList<IntlFlightSegmentDetailViewModel> segments) {
        // A null list, such as a one-way trip with no return list, adds nothing.
        if (segments == null) {
            return;
        }
        for (IntlFlightSegmentDetailViewModel segment : segments) {
            TextView segmentText = (TextView) LayoutInflater.from(getActivity())
                    .inflate(R.layout.gl_flight_transition_segment_item, segmentContainer, false);
            segmentText.setText(GlobalFlightTransitionActivity.buildSegmentText(segment));
            segmentContainer.addView(segmentText);
        }
    }

    private static String getPassengerText(PersonModel person) {
        // The English name is preferred over the Chinese one, and the card number is appended
        // after a space when present. For example nameEN "LI/LEI" with card "E12" gives "LI/LEI
        // E12", and no card gives just "LI/LEI".
        String name = !StringUtil.emptyOrNull(person.nameEN) ? person.nameEN : person.nameCN;
        String cardNo = person.idCardChildModel != null && !StringUtil.emptyOrNull(person.idCardChildModel.iDCardNo)
                ? " " + person.idCardChildModel.iDCardNo : "";
        return name + cardNo;
    }

    /**
     * One passenger pays the policy's ticket price, fuel charge and tax; the order amount is that
     * times the chosen passengers.
     */
    private PriceType computeOrderAmount() {
        // Example: ticket 3000, fuel 200 and tax 500 with two passengers checked gives (3000 + 200
        // + 500) × 2 = 7400. With no passengers checked the total is 0.
        PriceType amount = new PriceType();
        amount.add(cacheBean.policyInfoViewModel.priceModel.ticketPrice);
        amount.add(cacheBean.policyInfoViewModel.priceModel.fuelChargePrice);
        amount.add(cacheBean.policyInfoViewModel.priceModel.taxPrice);
        amount.multiply(selectedPassengers.size());
        return amount;
    }

    private void refreshTotal() {
        // Runs on every bind and every checkbox change, so the shown total always matches the
        // current selection.
        totalText.setText(getString(R.string.gl_order_total, computeOrderAmount().getPriceValueForDisplay()));
    }

    private void markUnfinished() {
        // The host is flagged only when it is GlobalFlightTempOrderActivity, the order is not paid
        // and the change did not come from binding. Nothing here ever clears the flag; only
        // showOrderResult does.
        if (getActivity() instanceof GlobalFlightTempOrderActivity && !orderPaid && !bindingForm) {
            ((GlobalFlightTempOrderActivity) getActivity()).setHasUnfinishedOrder(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.gl_order_submit) {
            submitOrder();
        }
    }

    /**
     * Checks the passengers and the contact phone, then creates the order; an order already created
     * goes straight to payment.
     */
    final void submitOrder() {
        // Once an order exists, the form is no longer validated or sent again, and payment
        // restarts for the existing id.
        if (createdOrderId != 0) {
            startPayment();
            return;
        }
        if (selectedPassengers.isEmpty()) {
            ToastUtil.show(getString(R.string.gl_order_no_passenger));
            return;
        }
        for (PersonModel person : selectedPassengers) {
            // The first passenger who fails stops the submit. The toast shows their text plus the
            // error string resource when getErrorInfo is nonzero.
            DataVeryResult result = PassengerValidator.validatePassenger(person, "checkDefault", cacheBean.intlPassengerType, 0);
            if (!result.isVarifyPass()) {
                String message = getPassengerText(person);
                if (result.getErrorInfo() != 0) {
                    message = message + " " + getString(result.getErrorInfo());
                }
                ToastUtil.show(message);
                return;
            }
        }
        // Only emptiness after trimming is checked; the number's format is not checked here.
        String mobile = contactMobileEdit.getText().toString().trim();
        if (StringUtil.emptyOrNull(mobile)) {
            ToastUtil.show(getString(R.string.gl_order_no_mobile));
            return;
        }
        // The list is copied, so checkbox changes made while the request is in flight do not alter
        // what was sent.
        cacheBean.passengerList = new ArrayList<PersonModel>(selectedPassengers);
        cacheBean.contactMobile = mobile;
        orderAmount = computeOrderAmount();

        SenderResultModel senderModel = IntFlightOrderSender.getInstance().sendCreateOrder(cacheBean, orderAmount, 1, 0);
        cancelOtherSession("gl_flight_create_order", senderModel.getToken());
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderModel);
        builder.setFlagE(true).setFlagD(true).setFlagF(false).setActionCallback(createOrderCallback);
        BusinessDialogHelper.send(builder.build(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Builds the payment cache from the created order (request id, risk flag, allowed pay types and
     * blocked card types split from a ";" list, amount in RMB) and asks for the payment info.
     */
    final void startPayment() {
        // A fresh payment cache each time keeps one attempt's restrictions and amount from
        // carrying into the next.
        paymentCacheBean = new PaymentCacheBean();
        paymentCacheBean.requestID = cacheBean.flightOrderResultInfoModel.guid;
        paymentCacheBean.isNeedCardRisk = cacheBean.flightOrderPaymentInfoModel.isOpenPayRiskFlag;
        // Pay-type limits are filled only when the order carries supported-payment info; otherwise
        // payRestrictModel is left as the new bean has it.
        if (cacheBean.supportPaymentInfoModel != null) {
            if (paymentCacheBean.payRestrictModel == null) {
                paymentCacheBean.payRestrictModel = new PayRestrictEntityModel();
            }
            paymentCacheBean.payRestrictModel.payTypeList = cacheBean.supportPaymentInfoModel.supportPayType;
            paymentCacheBean.payRestrictModel.subTypeList = cacheBean.supportPaymentInfoModel.subSupportPayType;
            ArrayList<BlackPaymentWayEntityModel> list = new ArrayList<BlackPaymentWayEntityModel>();
            String paytypes = cacheBean.supportPaymentInfoModel.blackCardTypes;
            // Example: "X;Y" becomes two blocked entries with ids X and Y. An empty or null string
            // still assigns an empty list.
            if (!StringUtil.emptyOrNull(paytypes)) {
                String[] temp = StringUtil.split(paytypes, ";");
                if (temp != null) {
                    for (int j = 0; j < temp.length; j++) {
                        BlackPaymentWayEntityModel model = new BlackPaymentWayEntityModel();
                        model.blackPaymentWayID = temp[j];
                        list.add(model);
                    }
                }
            }
            paymentCacheBean.payRestrictModel.blackPaymentWayIDList = list;
        }
        paymentCacheBean.orderInfoModel.orderID = createdOrderId;
        // The order description is the order id as text.
        paymentCacheBean.orderInfoModel.orderDesc = createdOrderId + "";
        paymentCacheBean.orderInfoModel.mainOrderAmount.priceValue = orderAmount.priceValue;
        paymentCacheBean.orderInfoModel.mainCurrency = "RMB";

        // Its answer goes to paymentInfoCallback, which opens the pay page.
        SenderResultModel senderModel = IntFlightOrderSender.getInstance().sendGetPaymentInfo(paymentCacheBean, createdOrderId);
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderModel);
        builder.setFlagE(true).setFlagD(true).setFlagF(true).setActionCallback(paymentInfoCallback);
        BusinessDialogHelper.send(builder.build(), this, (CtripBaseActivityV2) getActivity());
    }

    final void openPayPage() {
        FragmentActivity activity = getActivity();
        // The pay page opens only when the host is a PayForOrderBaseActivity and startPayment has
        // built the payment cache; otherwise the call is silently dropped.
        if (!(activity instanceof PayForOrderBaseActivity) || paymentCacheBean == null) {
            return;
        }
        // The external number is copied only now, after the payment-info request has returned.
        paymentCacheBean.orderInfoModel.externalNOForGroup = cacheBean.flightOrderPaymentInfoModel.externalNo;
        PayForOrderBaseActivity payActivity = (PayForOrderBaseActivity) activity;
        payActivity.setOrderId(createdOrderId);
        // Registering this fragment is how the PayResultListener methods below receive the
        // outcome.
        payActivity.setOnPayCallback(this);
        Bundle bundle = new Bundle();
        bundle.putString("PAY_TO_TITLE", createdOrderId + "");
        bundle.putInt("BUSINESS_TYPE", 152);
        bundle.putLong("ORDER_ID", createdOrderId);
        bundle.putString("MAIN_CURRENCY", "RMB");
        bundle.putInt("MAIN_ORDER_AMOUNT", orderAmount.priceValue);
        bundle.putInt("PAGE_TYPE_BUSINESS", 1);
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(new SenderResultModel());
        builder.setExtras(bundle);
        // PayTypeFragment is resolved through ServiceLocator and receives the payment cache plus
        // the extras bundle.
        BusinessDialogHelper.navigate(ServiceLocator.getInstance().resolve(PayTypeFragment.class), paymentCacheBean, builder.build(), this, payActivity);
    }

    /**
     * Hands the order to the result page (the flight data through saveViewData, the search fields
     * and the order result here) and shows it over the form.
     */
    final void showOrderResult() {
        // orderPaid is set before the activity check, so even a detached fragment stops asking
        // about leaving and stops flagging unfinished edits.
        orderPaid = true;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof GlobalFlightTempOrderActivity) {
            ((GlobalFlightTempOrderActivity) activity).setHasUnfinishedOrder(false);
        }
        // The pay page is removed before the result page is shown over the form.
        FragmentTransactionHelper.removeFragment(activity.getSupportFragmentManager(), PayTypeFragment.class.getName());
        IntFlightOrderResultCacheBean resultCacheBean = new IntFlightOrderResultCacheBean();
        // The result bean is handed over through saveViewData with the order-to-result tag, and
        // then the search fields and order result are copied onto it.
        cacheBean.saveViewData(PageTagConstant.intlFlightOrder_intlFlightResult_intlFlightOrderToResult, resultCacheBean);
        resultCacheBean.tripType = cacheBean.tripType;
        resultCacheBean.departCity = cacheBean.departCity;
        resultCacheBean.arriveCity = cacheBean.arriveCity;
        resultCacheBean.departDate = cacheBean.departDate;
        resultCacheBean.returnDate = cacheBean.returnDate;
        resultCacheBean.intlPassengerType = cacheBean.intlPassengerType;
        resultCacheBean.flightOrderResultInfoModel = cacheBean.flightOrderResultInfoModel;
        resultCacheBean.flightOrderPaymentInfoModel = cacheBean.flightOrderPaymentInfoModel;
        resultCacheBean.isTempOrder = cacheBean.tempOrderViewModel.isTempOrder;
        BusinessDialogHelper.goToFragment(GlobalOrderResultFragment.class, resultCacheBean, null, this, activity);
    }

    /** 下单后未支付时返回键先询问是否离开 */
    public boolean shouldHandleBack() {
        // True only between order creation and payment success.
        return createdOrderId != 0 && !orderPaid;
    }

    public void handleBack() {
        CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.EXCUTE, DIALOG_TAG_ORDER_BACK3)
                .setDialogContext(getString(R.string.gl_order_leave_unpaid))
                .setPostiveText(getString(R.string.gl_order_leave)).setNegativeText(getString(R.string.gl_order_stay))
                .setSpaceable(true).setBackable(true)
                .creat();
        // The answers to the dialog are not handled here; onExitDialogCancelled covers the stay
        // choice.
        DialogHelper2.showDialog(getFragmentManager(), model, null, getActivity());
    }

    /** 选择留下：支付页不在时重新进入支付 */
    public void onExitDialogCancelled() {
        // Payment restarts only when no pay page is present, so staying does not stack a second
        // pay page.
        if (getFragmentManager() != null && getFragmentManager().findFragmentByTag(PayTypeFragment.class.getName()) == null) {
            startPayment();
        }
    }

    /** 宿主暂停时保存已填的乘机人和联系手机，下次预订时带出 */
    public void onHostPause() {
        // Nothing is saved before onCreateView has created the field or set cacheBean.
        if (contactMobileEdit == null || cacheBean == null) {
            return;
        }
        // The phone is always saved, even when empty. Passengers are saved only when some are
        // checked, so an empty selection keeps the earlier record.
        cacheBean.contactMobile = contactMobileEdit.getText().toString().trim();
        cacheBean.saveContactPhoneToRecord();
        if (!selectedPassengers.isEmpty()) {
            cacheBean.passengerList = new ArrayList<PersonModel>(selectedPassengers);
            cacheBean.savePassengerToRecord();
        }
    }

    @Override
    public boolean creditCardPayFailed(long orderID, OrderSubmitPaymentModel payModel, int errorCode, String errorMessage) {
        // The pay page shows the card failure itself.
        return false;
    }

    @Override
    public void creditCardPaySuccess(long orderID, OrderSubmitPaymentModel payModel) {
        // The card and third-party success paths both end on the result page.
        showOrderResult();
    }

    @Override
    public void thirdPaySuccess(long orderID, OrderSubmitPaymentModel payModel) {
        showOrderResult();
    }

    @Override
    public void thirdPayFail(long orderID, OrderSubmitPaymentModel payModel) {
        // A failed or cancelled third-party payment keeps createdOrderId, so the next submit goes
        // back to payment for the same order.
        leavePayPage();
    }

    @Override
    public void thirdPayCancel(long orderID, OrderSubmitPaymentModel payModel) {
        leavePayPage();
    }

    /** 支付未完成：关闭支付页回到订单，再次提交即继续支付 */
    private void leavePayPage() {
        // The pay page is removed only while the fragment is attached, but the toast is shown in
        // either case.
        if (getActivity() != null) {
            FragmentTransactionHelper.removeFragment(getActivity().getSupportFragmentManager(), PayTypeFragment.class.getName());
        }
        ToastUtil.show(getString(R.string.gl_order_pay_unfinished));
    }
}
