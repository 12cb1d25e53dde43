/*
 * Builds the form in code, without a layout file: summary lines from the cache bean, an invoice
 * row, guest and phone inputs, and a submit button. The flow is a chain of requests. submitOrder
 * checks the inputs and sends the order; its success runs startPayment, which asks for payment
 * info; that success runs openPayPage, which navigates to PayTypeFragment. The invoice page is
 * added over the form and reports back through OnInvoiceResultListener, writing the choice into
 * the cache bean before any submit. This activity is its own PayResultListener and finishes on
 * either kind of payment success.
 */
package ctrip.android.view.hotel.inland;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import ctrip.android.activity.registry.ServiceLocator;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.hotel.inland.fragment.HotelOrderInvoiceFragment;
import ctrip.android.view.hotel.inland.fragment.InvoiceInitData;
import ctrip.android.view.hotel.inland.fragment.OnInvoiceResultListener;
import ctrip.android.view.hotel.common.widget.ChineseNameRule;
import ctrip.android.view.hotel.common.widget.PersonNameValidator;
import ctrip.android.view.hotel.common.widget.RuleResult;
import ctrip.android.view.hotel.overseas.OverseaOrderFragment;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.commonview.pay.PayForOrderBaseActivity;
import ctrip.base.logical.component.commonview.pay.PayResultListener;
import ctrip.base.logical.component.commonview.pay.PayTypeFragment;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.business.hotel.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.business.hotel.model.HotelInvoiceTypeModel;
import ctrip.business.hotel.model.InvoiceInformationModel;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.hotel.HotelOrderBusinessSender;
import ctrip.sender.hotel.HotelOrderSender;
import ctrip.sender.overseashotel.OverseasHotelOrderSender;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.model.OrderSubmitPaymentModel;
import ctrip.viewcache.hotel.HotelOrderCacheBean;
import ctrip.viewcache.hotel.viewmodel.HotelPaymentInfoViewModel;
import ctrip.viewcache.overseashotel.OverseasHotelOrderCacheBean;

/**
 * The booking form of a hotel room. The detail page opens it with the HotelOrderCacheBean that its
 * room check filled (hotel, room, dates, rooms). The guest and contact phone are entered here and
 * the order goes to the server with HotelOrderSender.sendMakeHotelOrder; its number is shown when
 * the order is made, and the order is paid on the payment page opened over this form. The invoice
 * row opens the invoice page (HotelOrderInvoiceFragment), whose answer goes with the order.
 * An overseas room (OverseasHotelOrderCacheBean) is booked on OverseaOrderFragment instead, paid
 * the same way.
 */
public class HotelOrderActivity extends PayForOrderBaseActivity implements PayResultListener {

    /**
     * Shared by every step: the form reads from it, submitOrder writes the guest and phone into it
     * and passes it whole to sendMakeHotelOrder, and after success orderResultViewModel and
     * paymentInfoModel are read from it.
     */
    HotelOrderCacheBean cacheBean;
    /**
     * Created anew in each startPayment and read by openPayPage, so openPayPage must only run
     * after startPayment has filled it.
     */
    PaymentCacheBean paymentCacheBean;
    EditText guestInput;
    EditText phoneInput;
    TextView invoiceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PageCode = "hotel_inland_order";
        super.onCreate(savedInstanceState);
        if (mViewData instanceof HotelOrderCacheBean) {
            cacheBean = (HotelOrderCacheBean) mViewData;
        } else {
            cacheBean = new HotelOrderCacheBean();
        }
        // An overseas bean puts OverseaOrderFragment into the content view and returns before
        // createForm runs, so guestInput, phoneInput and invoiceText stay null on that path.
        if (cacheBean instanceof OverseasHotelOrderCacheBean) {
            OverseaOrderFragment orderPage = new OverseaOrderFragment();
            orderPage.mViewData = cacheBean;
            FragmentTransactionHelper.initFragment(getSupportFragmentManager(), orderPage, OverseaOrderFragment.class.getName(), android.R.id.content);
            return;
        }
        setContentView(createForm());
    }

    private View createForm() {
        // 15 dp of padding, converted to pixels for the device's screen density.
        int padding = DensityUtil.dipToPixel(15.0F);
        ScrollView scrollView = new ScrollView(this);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(padding, padding, padding, padding);
        scrollView.addView(form);
        addText(form, cacheBean.hotelName);
        if (cacheBean.selectRoomModel != null && cacheBean.selectRoomModel.roomBasicInfo != null) {
            addText(form, cacheBean.selectRoomModel.roomBasicInfo.roomName);
        }
        // The two date strings are shown as given, joined by " - ".
        addText(form, cacheBean.checkInDate + " - " + cacheBean.checkOutDate);
        addText(form, "房间数 " + cacheBean.roomQuantity);
        invoiceText = new TextView(this);
        invoiceText.setText("发票 不需要");
        invoiceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInvoicePage();
            }
        });
        form.addView(invoiceText);
        guestInput = new EditText(this);
        guestInput.setHint("入住人");
        // Prefills from getMemberCheckIn, which submitOrder updates through saveMemberCheckIn. If
        // no name is stored, the hint stays.
        String memberName = cacheBean.getMemberCheckIn();
        if (!TextUtils.isEmpty(memberName)) {
            guestInput.setText(memberName);
        }
        form.addView(guestInput);
        phoneInput = new EditText(this);
        phoneInput.setHint("联系手机");
        // Starts with whatever contactPhone the bean holds; a submit overwrites it with the typed
        // number.
        phoneInput.setText(cacheBean.contactPhone);
        form.addView(phoneInput);
        Button submitButton = new Button(this);
        submitButton.setText("提交订单");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });
        form.addView(submitButton);
        return scrollView;
    }

    private void addText(LinearLayout form, String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        form.addView(textView);
    }

    /** Opens the invoice page with the invoice types and delivery modes that the room check gave. */
    final void openInvoicePage() {
        // Hands the invoice page the current choice and the type and delivery-mode lists from the
        // bean. The mobile is read from the phone input when the row is tapped, so the page gets
        // whatever has been typed so far.
        InvoiceInitData data = new InvoiceInitData();
        data.invoiceInfo = cacheBean.invoiceModel;
        data.invoiceType = cacheBean.selectInvoicebody;
        data.invoiceTypeList = cacheBean.invoiceBodyList;
        data.deliveryModeList = cacheBean.invoiceDeliveryModeList;
        data.mobile = phoneInput.getText().toString().trim();
        // newInstance gets an empty Bundle; all data goes in through applyInvoiceData instead.
        final HotelOrderInvoiceFragment invoicePage = HotelOrderInvoiceFragment.newInstance(new Bundle());
        invoicePage.applyInvoiceData(data);
        invoicePage.setCallback(new OnInvoiceResultListener() {
            @Override
            public void onInvoiceResult(InvoiceInformationModel invoiceInfo, CustomerAddressItemModel address, HotelInvoiceTypeModel invoiceType,
                    HotelInvoiceDeliveryModeInformationModel deliveryMode, String mobile) {
                // Only when an invoice is wanted is the chosen address copied into the invoice
                // model, field by field, with cantonName going into locationName and the returned
                // mobile into mobilephone. An invoice that is not wanted is stored as it came.
                if (invoiceInfo.needInvoice) {
                    invoiceInfo.revPerName = address.recipient;
                    invoiceInfo.provinceName = address.provinceName;
                    invoiceInfo.cityName = address.cityName;
                    invoiceInfo.locationName = address.cantonName;
                    invoiceInfo.address = address.address;
                    invoiceInfo.postCode = address.postCode;
                    invoiceInfo.mobilephone = mobile;
                }
                // The bean and the row label are updated before the invoice page removes itself,
                // so the form shows the new choice as soon as the page is gone.
                cacheBean.invoiceModel = invoiceInfo;
                cacheBean.selectInvoicebody = invoiceType;
                invoiceText.setText(invoiceInfo.needInvoice ? "发票 " + invoiceInfo.title : "发票 不需要");
                FragmentTransactionHelper.removeFragment(getSupportFragmentManager(), invoicePage);
            }
        });
        // Added over the content view rather than replacing it, so the form and its typed inputs
        // stay beneath.
        FragmentTransactionHelper.addFragment(getSupportFragmentManager(), invoicePage, android.R.id.content, HotelOrderInvoiceFragment.class.getName());
    }

    final void submitOrder() {
        // Checks run in order: the name must pass ChineseNameRule, then the phone must not be
        // empty. The first failure shows its message and nothing is sent.
        String guestName = guestInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        PersonModel guest = new PersonModel();
        guest.nameCN = guestName;
        PersonNameValidator guestValidator = new PersonNameValidator();
        guestValidator.addRule(new ChineseNameRule());
        RuleResult guestResult = guestValidator.validate(guest);
        if (!guestResult.passed) {
            ToastUtil.show(guestResult.message);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请填写入住人和联系手机", Toast.LENGTH_SHORT).show();
            return;
        }
        // nameFinal takes the checked Chinese name. The guest list is replaced rather than
        // appended, so a second submit still sends one guest, not two.
        guest.nameFinal = guest.nameCN;
        cacheBean.passengesNameList = new ArrayList<PersonModel>();
        cacheBean.passengesNameList.add(guest);
        cacheBean.contactPhone = phone;
        // The name is saved before the request is sent, so it is kept even if the order fails.
        cacheBean.saveMemberCheckIn(guestName);
        SenderResultModel resultModel = HotelOrderSender.getInstance().sendMakeHotelOrder(cacheBean);
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(resultModel).setShowProcess(true).setShowError(true);
        builder.addActivityEntry(new ActivityEntry() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                // The order number is shown only when orderResultViewModel was set; payment starts
                // in either case.
                if (cacheBean.orderResultViewModel != null) {
                    Toast.makeText(HotelOrderActivity.this, "订单号 " + cacheBean.orderResultViewModel.orderID, Toast.LENGTH_LONG).show();
                }
                startPayment();
            }
        });
        BusinessDialogHelper.sendBusiness(builder.build(), null, this);
    }

    /**
     * Asks for the made order's payment info (a guarantee when the order needs one), then opens
     * the payment page.
     */
    public final void startPayment() {
        // Expects paymentInfoModel from the order's success. Its order id, request id, amount and
        // currency are copied into a new PaymentCacheBean for the payment requests.
        HotelPaymentInfoViewModel paymentInfo = cacheBean.paymentInfoModel;
        paymentCacheBean = new PaymentCacheBean();
        paymentCacheBean.requestID = paymentInfo.requestID;
        paymentCacheBean.orderInfoModel.orderID = paymentInfo.orderID;
        // The hotel name becomes the order description, which openPayPage later passes as
        // PAY_TO_TITLE.
        paymentCacheBean.orderInfoModel.orderDesc = cacheBean.hotelName;
        paymentCacheBean.orderInfoModel.mainOrderAmount.priceValue = paymentInfo.mainOrderPrice.price.priceValue;
        paymentCacheBean.orderInfoModel.mainCurrency = paymentInfo.mainOrderPrice.currency;
        // An overseas bean uses the overseas sender, which takes one more argument, true. Both
        // senders get the order id, the guarantee flag and hotelDataType.
        SenderResultModel resultModel = cacheBean instanceof OverseasHotelOrderCacheBean
                ? OverseasHotelOrderSender.getInstance().sendGetPaymentInfo(paymentCacheBean, paymentInfo.orderID,
                        paymentInfo.isNeedGurantee, cacheBean.hotelDataType, true)
                : HotelOrderSender.getInstance().sendGetPaymentInfo(paymentCacheBean, paymentInfo.orderID,
                        paymentInfo.isNeedGurantee, cacheBean.hotelDataType);
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(resultModel).setShowProcess(true).setShowError(true);
        builder.addActivityEntry(new ActivityEntry() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                openPayPage();
            }
        });
        BusinessDialogHelper.sendBusiness(builder.build(), null, this);
    }

    final void openPayPage() {
        // The order id and this activity as payment callback are registered before navigating, so
        // payment results come back to the methods below.
        setOrderId(paymentCacheBean.orderInfoModel.orderID);
        setOnPayCallback(this);
        Bundle bundle = new Bundle();
        bundle.putString("PAY_TO_TITLE", paymentCacheBean.orderInfoModel.orderDesc);
        // The business type is derived from hotelDataType, so inland and other hotel data types
        // are paid under their own type value.
        bundle.putInt("BUSINESS_TYPE", HotelOrderBusinessSender.getPaymentBusinessType(cacheBean.hotelDataType).getValue());
        bundle.putLong("ORDER_ID", paymentCacheBean.orderInfoModel.orderID);
        bundle.putString("MAIN_CURRENCY", paymentCacheBean.orderInfoModel.mainCurrency);
        bundle.putInt("MAIN_ORDER_AMOUNT", paymentCacheBean.orderInfoModel.mainOrderAmount.priceValue);
        bundle.putInt("PAGE_TYPE_BUSINESS", 1);
        // The SenderResultModel is empty because nothing is sent at this step; the builder only
        // carries the extras to PayTypeFragment, along with paymentCacheBean.
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(new SenderResultModel());
        builder.setExtras(bundle);
        BusinessDialogHelper.navigate(ServiceLocator.getInstance().resolve(PayTypeFragment.class), paymentCacheBean, builder.build(), null, this);
    }

    @Override
    public boolean creditCardPayFailed(long orderID, OrderSubmitPaymentModel payModel, int errorCode, String errorMessage) {
        // A failed card payment does nothing here: the form stays open and false is returned.
        return false;
    }

    @Override
    public void creditCardPaySuccess(long orderID, OrderSubmitPaymentModel payModel) {
        // Card or third-party success closes the form; a third-party failure or cancel leaves it
        // open.
        finish();
    }

    @Override
    public void thirdPaySuccess(long orderID, OrderSubmitPaymentModel payModel) {
        finish();
    }

    @Override
    public void thirdPayFail(long orderID, OrderSubmitPaymentModel payModel) {
    }

    @Override
    public void thirdPayCancel(long orderID, OrderSubmitPaymentModel payModel) {
    }
}
