/*
 * Turns the order bean into one block of summary text and wires the submit button to the order
 * request. It also posts a message sender that later makes messageHandler drop the keyboard. The
 * bean comes from mViewData, so the form must set it before adding this page. Sending happens only
 * on a tap, and payment starts only from the request's success callback.
 */
package ctrip.android.view.hotel.overseas;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.view.R;
import ctrip.android.view.hotel.inland.HotelOrderActivity;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.overseashotel.OverseasHotelOrderSender;
import ctrip.viewcache.overseashotel.OverseasHotelOrderCacheBean;

/**
 * Shows the filled overseas order (hotel, room, dates, guest, contact, total) over the order form;
 * its button sends the order (OverseasHotelOrderSender.sendMakeOverseasHotelOrder) and, when it is
 * made, the host opens its payment. When the page comes up, OverseaOrderConfirmMessageSender's
 * message closes the keyboard the form's inputs left open.
 */
public class OverseaOrderConfrimFragment extends CtripServiceFragment implements View.OnClickListener {

    private OverseasHotelOrderCacheBean cacheBean;
    private View contentView;

    /**
     * Checks the view and the activity because the message may arrive after the view has gone or
     * the fragment has left its activity.
     */
    final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (contentView != null && getActivity() != null) {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // the order form hands on its order bean
        cacheBean = (OverseasHotelOrderCacheBean) mViewData;
        contentView = inflater.inflate(R.layout.hotel_oversea_order_confirm, container, false);
        // Builds the lines hotel, room, check-in - check-out, guest, phone and e-mail, then the
        // total; a currency code and 880 give "<code> 880" as the last line.
        StringBuilder order = new StringBuilder();
        order.append(cacheBean.hotelName).append('\n');
        // The room line is left out when no room or room info is set, so the text can have fewer
        // lines.
        if (cacheBean.selectRoomModel != null && cacheBean.selectRoomModel.roomBasicInfo != null) {
            order.append(cacheBean.selectRoomModel.roomBasicInfo.roomName).append('\n');
        }
        order.append(cacheBean.checkInDate).append(" - ").append(cacheBean.checkOutDate).append('\n');
        // Only the first guest is shown; the form stores exactly one.
        if (cacheBean.passengesNameList != null && !cacheBean.passengesNameList.isEmpty()) {
            order.append(cacheBean.passengesNameList.get(0).nameFinal).append('\n');
        }
        order.append(cacheBean.contactPhone).append('\n').append(cacheBean.contactEmail).append('\n');
        // listOfExpensesModel and its main total price must already be set; unlike the room and
        // guest lines, nothing here checks them for null.
        order.append(cacheBean.listOfExpensesModel.mainTotalPrice.currency).append(' ')
                .append(cacheBean.listOfExpensesModel.mainTotalPrice.price.getPriceValueForDisplay());
        ((TextView) contentView.findViewById(R.id.hotel_oversea_confirm_order)).setText(order);
        contentView.findViewById(R.id.hotel_oversea_confirm_submit).setOnClickListener(this);
        contentView.post(new OverseaOrderConfirmMessageSender(this));
        return contentView;
    }

    /** The confirm button: the order goes to the server; the made order is paid on the host's payment page. */
    @Override
    public void onClick(View v) {
        // Each tap builds and sends its own request from the bean as it stands.
        SenderResultModel resultModel = OverseasHotelOrderSender.getInstance().sendMakeOverseasHotelOrder(cacheBean);
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(resultModel).setShowProcess(true).setShowError(true);
        builder.addActivityEntry(new ActivityEntry() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                // Payment starts only when the host is HotelOrderActivity; any other host gets no
                // follow-up after success.
                if (getActivity() instanceof HotelOrderActivity) {
                    ((HotelOrderActivity) getActivity()).startPayment();
                }
            }
        });
        BusinessDialogHelper.sendBusiness(builder.build(), null, getActivity());
    }
}
