/*
 * Builds the refund page from the order cache held in mViewData. Each segment gets a header row
 * followed by its passenger rows through a PassengerRefundAdapter, and fee, refund total and note
 * rows come after. Each adapter reports check changes back here, and the submit button's enabled
 * state is recomputed from the total across all adapters. Submit sends the contact fields, the
 * reason and the order's segment list through FlightOrderOperationSender, and the response comes
 * back to senderCallback. On success a single-button dialog appears, and its button closes the
 * activity with RESULT_OK.
 */
package ctrip.android.view.flight.inland.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogActionListener;
import ctrip.android.view.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.handle.PriceType;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.global.bean.FlightOrderOperationCacheBean;
import ctrip.sender.flight.global.model.FlightSegmentViewModel;
import ctrip.sender.flight.global.sender.FlightOrderOperationSender;

import java.util.ArrayList;

/**
 * 国内机票退票申请：按航段列出乘客（可退的可勾选）、退票费与预计退款、退票说明，填写联系人后提交。
 * 数据是订单详情页退改查询填好的 FlightOrderOperationCacheBean；提交成功后返回键直接关闭页面。
 */
public class FlightReturnTicketFragment extends CtripServiceFragment implements View.OnClickListener, OnPassengerCheckListener,
        DialogActionListener {

    /**
     * Null when the page opens without view data; then no rows are built and every click is
     * ignored.
     */
    private FlightOrderOperationCacheBean orderBean;
    private LinearLayout rowsLayout;
    private EditText contactNameInput;
    private EditText contactPhoneInput;
    private EditText reasonInput;
    /**
     * Holds one adapter for each non-null segment, in segment order; getSelectedCount sums their
     * counts.
     */
    private final ArrayList<PassengerRefundAdapter> adapters = new ArrayList<PassengerRefundAdapter>();
    private boolean returnSubmitted = false;

    private ActionCallback senderCallback = new ActionCallback() {

        @Override
        public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            // Set before the dialog opens, so back handling treats the refund as submitted from
            // this point on.
            returnSubmitted = true;
            // The tag is matched again in onSingleBtnClick, and the dialog body is the cached
            // refund success message.
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                    CtripDialogType.SINGLE, "TAG_RETURN_TICKET_SUCCESS");
            builder.setDialogContext(orderBean.refundSuccessMsg).setSingleText(getString(R.string.flight_return_ticket_ok));
            DialogHelper2.showDialog(getFragmentManager(), builder.creat(), FlightReturnTicketFragment.this,
                    (CtripBaseActivityV2) getActivity());
        }

        @Override
        public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
            // A failure only shows the error dialog; returnSubmitted stays false, so the form can
            // be submitted again.
            DialogHelper2.showErrorDialog(responseModel, FlightReturnTicketFragment.this, (CtripBaseActivityV2) getActivity(), true);
        }
    };

    /**
     * 已提交退票时，返回键直接关闭页面
     */
    public boolean isReturnSubmitted() {
        return returnSubmitted;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_inland_orderreturn";
        orderBean = (FlightOrderOperationCacheBean) this.mViewData;
        View contentView = inflater.inflate(R.layout.flight_return_ticket_fragment, null);
        LinearLayout segmentsLayout = (LinearLayout) contentView.findViewById(R.id.flight_return_ticket_segments);
        rowsLayout = (LinearLayout) contentView.findViewById(R.id.flight_return_ticket_rows);
        contactNameInput = (EditText) contentView.findViewById(R.id.flight_return_ticket_contact_name);
        contactPhoneInput = (EditText) contentView.findViewById(R.id.flight_return_ticket_contact_phone);
        reasonInput = (EditText) contentView.findViewById(R.id.flight_return_ticket_reason);
        contentView.findViewById(R.id.flight_return_ticket_submit).setOnClickListener(this);
        if (orderBean != null) {
            contactNameInput.setText(orderBean.contactName);
            contactPhoneInput.setText(orderBean.contactPhone);
            // Headers and passenger rows go into the same segments layout, so each segment's
            // passengers sit directly under its header; null segments add neither a row nor an
            // adapter.
            for (FlightSegmentViewModel segment : orderBean.operaInfoList) {
                if (segment == null) {
                    continue;
                }
                // A flight number that is empty or null shows as blank, and the change date fills
                // the extra column.
                addRow(segmentsLayout, segment.departCityName + "-" + segment.arriveCityName,
                        StringUtil.emptyOrNull(segment.flightNo) ? "" : segment.flightNo, segment.changeDate);
                PassengerRefundAdapter adapter = new PassengerRefundAdapter(getActivity());
                adapter.setOnCheckListener(this);
                adapter.addPassengers(segment.passengerInfoList, segmentsLayout);
                adapters.add(adapter);
            }
            // The fee and refund rows format their amounts through PriceType with a yuan sign and
            // leave the extra column blank.
            addRow(rowsLayout, getString(R.string.flight_return_ticket_fee), "¥" + new PriceType(orderBean.returnFee).getPriceValueForDisplay(), "");
            addRow(rowsLayout, getString(R.string.flight_return_ticket_refund), "¥" + new PriceType(orderBean.totalReturnPrice).getPriceValueForDisplay(), "");
            // Every note gets its own row under the same label; an empty list adds no rows.
            for (String note : orderBean.refundNoteList) {
                addRow(rowsLayout, getString(R.string.flight_return_ticket_note), note, "");
            }
        }
        return contentView;
    }

    private void addRow(LinearLayout parent, String label, String value, String extra) {
        View row = View.inflate(getActivity(), R.layout.flight_return_ticket_row, null);
        // The holder is kept as the row's tag, so its three text views can be found again from the
        // row.
        ReturnTicketViewHolder holder = new ReturnTicketViewHolder(this);
        holder.labelView = (android.widget.TextView) row.findViewById(R.id.flight_return_ticket_row_label);
        holder.valueView = (android.widget.TextView) row.findViewById(R.id.flight_return_ticket_row_value);
        holder.extraView = (android.widget.TextView) row.findViewById(R.id.flight_return_ticket_row_extra);
        holder.labelView.setText(label);
        holder.valueView.setText(value);
        holder.extraView.setText(extra);
        row.setTag(holder);
        parent.addView(row);
    }

    /**
     * For example, two segments with one and two passengers checked give 3; a total of 0 means
     * nothing is selected for refund.
     */
    private int getSelectedCount() {
        int count = 0;
        for (PassengerRefundAdapter adapter : adapters) {
            count += adapter.getSelectedCount();
        }
        return count;
    }

    @Override
    public void onCheckChanged(int selectedCount) {
        // The argument is not used, because the button depends on the total across all segments;
        // getView is null before the view exists and after it is destroyed.
        if (getView() != null) {
            getView().findViewById(R.id.flight_return_ticket_submit).setEnabled(getSelectedCount() > 0);
        }
    }

    @Override
    public void onClick(View view) {
        // Fast repeat taps and a page without order data are both dropped here.
        if (ClickUtil.isFastDoubleClick() || orderBean == null) {
            return;
        }
        if (view.getId() == R.id.flight_return_ticket_submit) {
            // Checked again because the button's enabled state only changes after a check event,
            // so an earlier tap can still arrive with nothing selected.
            if (getSelectedCount() <= 0) {
                ToastUtil.show(getString(R.string.flight_return_ticket_no_passenger));
                return;
            }
            submitReturn();
        }
    }

    private void submitReturn() {
        // The contact and reason text are sent exactly as typed; nothing here checks them for
        // empty values.
        String contactName = contactNameInput.getText().toString();
        String contactPhone = contactPhoneInput.getText().toString();
        String reason = reasonInput.getText().toString();
        SenderResultModel resultModel = FlightOrderOperationSender.getInstance().sendRefundFlightTicket(orderBean,
                orderBean.orderId, contactName, contactPhone, orderBean.operaInfoList, reason, false);
        cancelOtherSession("FLIGHTRETURNTICKETFRAGMENT_SESSION", resultModel.getToken());
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(resultModel);
        builder.setFlagE(false).setFlagF(true).setFlagC(false).setFlagD(true)
                .setSubtitle(getString(R.string.flight_return_ticket_submitting));
        CtripBussinessExchangeModel exchangeModel = builder.build();
        // The callback is attached to the exchange model so that both success and failure reach
        // senderCallback.
        exchangeModel.setCallback(senderCallback);
        BusinessDialogHelper.sendRequest(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    @Override
    public void onSingleBtnClick(String tag) {
        // Only the success dialog's button closes the page, and the null check covers a fragment
        // that is already detached.
        if ("TAG_RETURN_TICKET_SUCCESS".equals(tag) && getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
