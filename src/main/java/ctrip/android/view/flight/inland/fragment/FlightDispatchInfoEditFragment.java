/*
 * Shows the delivery address and first invoice title of an order's
 * needModifyInvoiceAndDeliveryModel in edit fields and sends them back through the order-detail
 * sender. onCreateView decides between inland and international by the runtime type of mViewData,
 * keeps the matching cache bean and points modifyModel into it. saveDispatchInfo later writes the
 * edited text into that same model in place and sends the whole bean, so the request carries the
 * edits. The response reaches saveCallback, which shows a success or error dialog for the host to
 * handle by its tag.
 */
package ctrip.android.view.flight.inland.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.view.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.flight.model.FlightInvoiceInformationModel;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.global.bean.IntlFlightOrderDetailCacheBean;
import ctrip.sender.flight.global.model.FlightModifyINvoiceAndDeliveryViewModel;
import ctrip.sender.flight.global.sender.IntlFlightOrderDetailSender;
import ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean;
import ctrip.sender.flight.inland.sender.FlightOrderDetailSender;

/**
 * 机票订单改配送：编辑订单待修改的配送地址与发票抬头（needModifyInvoiceAndDeliveryModel）并保存。
 * 数据是国内订单详情（FlightOrderDetailCacheBean）或国际订单详情（IntlFlightOrderDetailCacheBean）。
 * 保存成功的提示由宿主页处理（回到订单详情）；失败的提示用 FlightPassengerHelper.DIALOG_TAG，只需关闭。
 */
public class FlightDispatchInfoEditFragment extends CtripServiceFragment implements View.OnClickListener {

    /** 是否从原生页面打开（宿主页据此决定保存后回到哪里） */
    public boolean fromNative;
    /** 国内订单为 true，国际订单为 false */
    public boolean isInland = true;

    /**
     * Only the bean matching mViewData's type is set and the other stays null; isInland tells
     * saveDispatchInfo which one to send.
     */
    private FlightOrderDetailCacheBean inlandCacheBean;
    private IntlFlightOrderDetailCacheBean globalCacheBean;
    /**
     * Holds the same object the cache bean references, so writes to it change the data the sender
     * later reads.
     */
    private FlightModifyINvoiceAndDeliveryViewModel modifyModel;

    private EditText recipientInput;
    private EditText provinceInput;
    private EditText cityInput;
    private EditText cantonInput;
    private EditText addressInput;
    private EditText postCodeInput;
    private EditText invoiceTitleInput;

    /**
     * On success it shows a single-button dialog tagged TAG_DISPATCH_SAVE_SUCCESS and passes no
     * listener of its own, so the response to that dialog is left to whatever handles the tag. On
     * failure it shows the error carried by responseModel.
     */
    private ActionCallback saveCallback = new ActionCallback() {

        @Override
        public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                    CtripDialogType.SINGLE, "TAG_DISPATCH_SAVE_SUCCESS");
            builder.setDialogContext(getString(R.string.flight_dispatch_edit_success)).setSingleText(getString(R.string.flight_return_ticket_ok));
            DialogHelper2.showDialog(getFragmentManager(), builder.creat(), null, (CtripBaseActivityV2) getActivity());
        }

        @Override
        public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
            DialogHelper2.showErrorDialog(responseModel, null, (CtripBaseActivityV2) getActivity(), true,
                    FlightPassengerHelper.DIALOG_TAG);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_order_dispatch_edit";
        // If mViewData is neither bean type, modifyModel stays null, isInland keeps its default,
        // the fields stay empty and onClick never saves.
        if (mViewData instanceof FlightOrderDetailCacheBean) {
            inlandCacheBean = (FlightOrderDetailCacheBean) mViewData;
            modifyModel = inlandCacheBean.needModifyInvoiceAndDeliveryModel;
            isInland = true;
        } else if (mViewData instanceof IntlFlightOrderDetailCacheBean) {
            globalCacheBean = (IntlFlightOrderDetailCacheBean) mViewData;
            modifyModel = globalCacheBean.needModifyInvoiceAndDeliveryModel;
            isInland = false;
        }
        View contentView = inflater.inflate(R.layout.flight_dispatch_info_edit_fragment, null);
        recipientInput = (EditText) contentView.findViewById(R.id.flight_dispatch_edit_recipient);
        provinceInput = (EditText) contentView.findViewById(R.id.flight_dispatch_edit_province);
        cityInput = (EditText) contentView.findViewById(R.id.flight_dispatch_edit_city);
        cantonInput = (EditText) contentView.findViewById(R.id.flight_dispatch_edit_canton);
        addressInput = (EditText) contentView.findViewById(R.id.flight_dispatch_edit_address);
        postCodeInput = (EditText) contentView.findViewById(R.id.flight_dispatch_edit_post_code);
        invoiceTitleInput = (EditText) contentView.findViewById(R.id.flight_dispatch_edit_invoice_title);
        contentView.findViewById(R.id.flight_dispatch_edit_save).setOnClickListener(this);
        // Whenever modifyModel is present, its emsAddressModel and invoiceInfoList must also be
        // present, because both are read here without a null check.
        if (modifyModel != null) {
            CustomerAddressItemModel address = modifyModel.emsAddressModel;
            recipientInput.setText(address.recipient);
            provinceInput.setText(address.provinceName);
            cityInput.setText(address.cityName);
            cantonInput.setText(address.cantonName);
            addressInput.setText(address.address);
            postCodeInput.setText(address.postCode);
            // Only the first invoice's title can be edited here; without an invoice the field is hidden.
            if (modifyModel.invoiceInfoList.size() > 0) {
                invoiceTitleInput.setText(modifyModel.invoiceInfoList.get(0).title);
            } else {
                invoiceTitleInput.setVisibility(View.GONE);
            }
        }
        return contentView;
    }

    @Override
    public void onClick(View view) {
        // Without a model there is nothing to write into or send, so a save tap does nothing.
        if (ClickUtil.isFastDoubleClick() || modifyModel == null) {
            return;
        }
        if (view.getId() == R.id.flight_dispatch_edit_save) {
            saveDispatchInfo();
        }
    }

    /**
     * Copies every address field back into emsAddressModel, then writes the invoice title into the
     * first invoice only, matching what onCreateView showed. With an empty invoice list the hidden
     * title field is ignored. Text is stored exactly as typed, with no check for empty values.
     */
    private void saveDispatchInfo() {
        CustomerAddressItemModel address = modifyModel.emsAddressModel;
        address.recipient = recipientInput.getText().toString();
        address.provinceName = provinceInput.getText().toString();
        address.cityName = cityInput.getText().toString();
        address.cantonName = cantonInput.getText().toString();
        address.address = addressInput.getText().toString();
        address.postCode = postCodeInput.getText().toString();
        if (modifyModel.invoiceInfoList.size() > 0) {
            FlightInvoiceInformationModel invoice = modifyModel.invoiceInfoList.get(0);
            invoice.title = invoiceTitleInput.getText().toString();
        }
        SenderResultModel resultModel;
        // isInland is set in onCreateView together with the bean, so the sender chosen here
        // matches the bean that holds modifyModel.
        if (isInland) {
            resultModel = FlightOrderDetailSender.getInstance().sendFlightSaveModifyInvoiceAndDelivery(inlandCacheBean);
        } else {
            resultModel = IntlFlightOrderDetailSender.getInstance().sendFlightSaveModifyInvoiceAndDelivery(globalCacheBean);
        }
        // Passes this request's token, together with the fragment's session key, to
        // cancelOtherSession before the request goes out.
        cancelOtherSession("FLIGHTDISPATCHINFOEDITFRAGMENT_SESSION", resultModel.getToken());
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(resultModel);
        builder.setFlagE(false).setFlagF(true).setFlagC(false).setFlagD(true)
                .setSubtitle(getString(R.string.flight_dispatch_edit_saving));
        CtripBussinessExchangeModel exchangeModel = builder.build();
        // The response to this request is routed to saveCallback, which shows the success or error
        // dialog.
        exchangeModel.setCallback(saveCallback);
        // The host activity must be a CtripBaseActivityV2, as this cast and the ones in
        // saveCallback require.
        BusinessDialogHelper.sendRequest(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }
}
