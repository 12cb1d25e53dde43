/*
 * Runs the order step from the booking check to the payment result. The order cache bean, normally
 * the page's view data, is read and filled by every step. The view shows its train and seat,
 * checkBooking asks whether the train can be booked, and addPassenger validates and appends
 * passengers. submitOrder creates the order, startPayment requests payment info into a new payment
 * bean, and openPayPage hands both to the payment fragment. The fragment registers itself as the
 * host activity's pay callback, and the PayResultListener methods close the payment fragment and
 * show the outcome.
 */
package ctrip.android.view.train.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.registry.ServiceLocator;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.train.util.CtripTrainServiceFragment;
import ctrip.android.view.train.TrainPersonUtil;
import ctrip.base.logical.component.commonview.pay.PayForOrderBaseActivity;
import ctrip.base.logical.component.commonview.pay.PayResultListener;
import ctrip.base.logical.component.commonview.pay.PayTypeFragment;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.sender.widget.DataVeryResult;
import ctrip.business.viewmodel.PersonModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.model.OrderSubmitPaymentModel;
import ctrip.sender.train.TrainOrderSender;
import ctrip.viewcache.train.TrainOrderCacheBean;

/**
 * 火车票填写订单：车次、乘客（姓名、身份证）、联系手机，提交订单后进入支付，支付结果回到本页
 */
public class TrainOrderFragment extends CtripTrainServiceFragment implements PayResultListener, View.OnClickListener {

    /**
     * Tag shared by every single-button message on this page.
     */
    public static final String TAG_ORDER_MESSAGE = "train_order_message";

    /**
     * onCreateView reads trainItemModel and seatItemModel with no null check, so the view data is
     * expected to be a TrainOrderCacheBean with both set.
     */
    public TrainOrderCacheBean orderCacheBean = new TrainOrderCacheBean();
    /**
     * Null until startPayment runs; openPayPage reads orderDesc from it.
     */
    public PaymentCacheBean paymentCacheBean;

    private EditText passengerNameText;
    private EditText passengerIdText;
    private EditText contactPhoneText;
    private TextView passengersText;
    private TextView resultText;

    public static TrainOrderFragment newInstance(Bundle bundle) {
        TrainOrderFragment fragment = new TrainOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (mViewData instanceof TrainOrderCacheBean) {
            orderCacheBean = (TrainOrderCacheBean) mViewData;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.train_order_fragment, container, false);
        ((TextView) view.findViewById(R.id.train_order_train_info)).setText(orderCacheBean.trainItemModel.trainNumber + "  "
                + orderCacheBean.trainItemModel.departStation + " " + orderCacheBean.trainItemModel.departTime + " - "
                + orderCacheBean.trainItemModel.arriveStation + " " + orderCacheBean.trainItemModel.arriveTime + "  "
                + orderCacheBean.seatItemModel.seatName + "  " + orderCacheBean.departDate);
        passengerNameText = (EditText) view.findViewById(R.id.train_order_passenger_name);
        passengerIdText = (EditText) view.findViewById(R.id.train_order_passenger_id);
        contactPhoneText = (EditText) view.findViewById(R.id.train_order_contact_phone);
        passengersText = (TextView) view.findViewById(R.id.train_order_passengers);
        resultText = (TextView) view.findViewById(R.id.train_order_result);
        view.findViewById(R.id.train_order_add_passenger).setOnClickListener(this);
        view.findViewById(R.id.train_order_submit).setOnClickListener(this);
        // A contactPhone already held by the bean is prefilled.
        if (!StringUtil.isEmpty(orderCacheBean.contactPhone)) {
            contactPhoneText.setText(orderCacheBean.contactPhone);
        }
        // Lists the passengers already in the bean, then starts the booking check as soon as the
        // view exists.
        showPassengers();
        checkBooking();
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only two views register this listener, so any id other than add passenger means submit.
        if (v.getId() == R.id.train_order_add_passenger) {
            addPassenger();
        } else {
            submitOrder();
        }
    }

    private void showMessage(String message) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, TAG_ORDER_MESSAGE);
        builder.setBackable(true).setSpaceable(true).setDialogContext(message);
        showDialogFragment(builder.creat());
    }

    /**
     * 预订前查询车次是否可订
     */
    public void checkBooking() {
        sendRequest(TrainOrderSender.getInstance().sendTrainCheckBookingAndDetail(orderCacheBean), new ServerInterface() {
            @Override
            public void onSuccess(String token, ResponseModel response, boolean isFromCache) {
                // isBookable is read from the bean that the request was given. Only a non-bookable
                // answer shows a message; a bookable one stays silent.
                if (!orderCacheBean.isBookable) {
                    showMessage(getString(R.string.train_order_not_bookable));
                }
            }
        });
    }

    /**
     * 以姓名、身份证号添加成人乘客，按乘车日期校验
     */
    public void addPassenger() {
        PersonModel passenger = new PersonModel();
        passenger.nameCN = passengerNameText.getText().toString().trim();
        // Both type codes are fixed, so every passenger added here gets the same card type and
        // ticket type.
        passenger.idCardChildModel.iDCardType = 1;
        passenger.idCardChildModel.iDCardNo = passengerIdText.getText().toString().trim();
        passenger.flightTicketType = 0;
        // The birthday is derived from the ID number before validation, so the check against the
        // travel date sees it.
        TrainPersonUtil.fillBirthdayFromIdCard(passenger);
        DataVeryResult result = TrainPersonUtil.validatePassenger(passenger, orderCacheBean.departDate);
        if (!result.isVarifyPass()) {
            // Shows the string resource when getErrorInfo is non-zero, otherwise the text from
            // getNameInLaw.
            showMessage(result.getErrorInfo() != 0 ? getString(result.getErrorInfo()) : result.getNameInLaw());
            return;
        }
        // Appended without checking whether the same passenger is already in the list.
        orderCacheBean.selectPassengerList.add(passenger);
        // The fields are cleared only after a passing check; a failing check leaves the input in
        // place.
        passengerNameText.setText("");
        passengerIdText.setText("");
        showPassengers();
    }

    private void showPassengers() {
        StringBuilder passengers = new StringBuilder();
        for (PersonModel passenger : orderCacheBean.selectPassengerList) {
            // A newline goes only between entries, so one passenger gives one line with no
            // trailing break.
            if (passengers.length() > 0) {
                passengers.append('\n');
            }
            passengers.append(passenger.nameCN).append("  ").append(passenger.idCardChildModel.iDCardNo);
        }
        passengersText.setText(passengers.toString());
    }

    public void submitOrder() {
        // Checks run in order, passengers first and then the phone; the first failure shows its
        // message and stops.
        if (orderCacheBean.selectPassengerList.size() == 0) {
            showMessage(getString(R.string.train_order_no_passenger));
            return;
        }
        String phone = contactPhoneText.getText().toString().trim();
        if (!TrainPersonUtil.isMobileNumber(phone)) {
            showMessage(getString(R.string.train_order_no_contact));
            return;
        }
        // The phone is stored and saved as a record before the create request, so it is kept even
        // when the request fails.
        orderCacheBean.contactPhone = phone;
        orderCacheBean.saveToRecordByContactPhone();
        sendRequest(TrainOrderSender.getInstance().sendTrainOrderCreateV3ByCtrip(orderCacheBean), new ServerInterface() {
            @Override
            public void onSuccess(String token, ResponseModel response, boolean isFromCache) {
                // Passengers are saved and payment starts only after the order has been created.
                orderCacheBean.savePassenger();
                startPayment();
            }
        });
    }

    /**
     * 以下单结果（订单号、支付流水号、金额）取支付方式，取到后打开支付页
     */
    public void startPayment() {
        paymentCacheBean = new PaymentCacheBean();
        // payGuid, orderID and totalPrice are read from the order bean as it stands after the
        // create request, which was given the same bean.
        paymentCacheBean.requestID = orderCacheBean.payGuid;
        paymentCacheBean.orderInfoModel.orderID = orderCacheBean.orderID;
        // Built from the train number, a space, then the departure and arrival stations joined by
        // a dash; openPayPage also uses it as the pay page title.
        paymentCacheBean.orderInfoModel.orderDesc = orderCacheBean.trainItemModel.trainNumber + " "
                + orderCacheBean.trainItemModel.departStation + "-" + orderCacheBean.trainItemModel.arriveStation;
        paymentCacheBean.orderInfoModel.mainOrderAmount.priceValue = orderCacheBean.totalPrice.priceValue;
        paymentCacheBean.orderInfoModel.mainCurrency = "RMB";
        sendRequest(TrainOrderSender.getInstance().sendGetPaymentInfo(paymentCacheBean, orderCacheBean.orderID), new ServerInterface() {
            @Override
            public void onSuccess(String token, ResponseModel response, boolean isFromCache) {
                openPayPage();
            }
        });
    }

    final void openPayPage() {
        FragmentActivity activity = getActivity();
        // Needs a payment-capable host such as TrainOrderActivity; with any other host the method
        // returns and nothing opens.
        if (!(activity instanceof PayForOrderBaseActivity)) {
            return;
        }
        PayForOrderBaseActivity payActivity = (PayForOrderBaseActivity) activity;
        // The order id and this fragment as callback are set on the host before navigating, so the
        // payment results reach the PayResultListener methods below.
        payActivity.setOrderId(orderCacheBean.orderID);
        payActivity.setOnPayCallback(this);
        Bundle bundle = new Bundle();
        bundle.putString("PAY_TO_TITLE", paymentCacheBean.orderInfoModel.orderDesc);
        bundle.putInt("BUSINESS_TYPE", 150);
        bundle.putLong("ORDER_ID", orderCacheBean.orderID);
        bundle.putString("MAIN_CURRENCY", "RMB");
        // The int priceValue of totalPrice, the same figure given to mainOrderAmount in
        // startPayment.
        bundle.putInt("MAIN_ORDER_AMOUNT", orderCacheBean.totalPrice.priceValue);
        bundle.putInt("PAGE_TYPE_BUSINESS", 1);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(new SenderResultModel());
        builder.setExtras(bundle);
        BusinessDialogHelper.navigate(ServiceLocator.getInstance().resolve(PayTypeFragment.class), paymentCacheBean, builder.build(), this, payActivity);
    }

    /**
     * 支付完成：关闭支付页，在订单页显示下单结果
     */
    private void showPayResult(String message) {
        FragmentActivity activity = getActivity();
        // A result that arrives after the fragment has detached finds no activity and changes
        // nothing.
        if (activity == null) {
            return;
        }
        // The payment fragment is removed by its class name before the message is written into the
        // result text.
        FragmentTransactionHelper.removeFragment(activity.getSupportFragmentManager(), PayTypeFragment.class.getName());
        resultText.setText(message);
    }

    @Override
    public boolean creditCardPayFailed(long orderID, OrderSubmitPaymentModel payModel, int errorCode, String errorMessage) {
        // Shows no result on this page and returns false, unlike the other outcomes.
        return false;
    }

    @Override
    public void creditCardPaySuccess(long orderID, OrderSubmitPaymentModel payModel) {
        // Card success and third-party success both show the bean's orderResultMessage.
        showPayResult(orderCacheBean.orderResultMessage);
    }

    @Override
    public void thirdPaySuccess(long orderID, OrderSubmitPaymentModel payModel) {
        showPayResult(orderCacheBean.orderResultMessage);
    }

    @Override
    public void thirdPayFail(long orderID, OrderSubmitPaymentModel payModel) {
        // Failure and cancel each show their own fixed string instead of the order message.
        showPayResult(getString(R.string.train_order_pay_fail));
    }

    @Override
    public void thirdPayCancel(long orderID, OrderSubmitPaymentModel payModel) {
        showPayResult(getString(R.string.train_order_pay_cancel));
    }
}
