/*
 * Shows a flight check-in seat map for one passenger on one or two decks, lets the user hold a
 * single seat, and submits it. onCreateView reads FlightCheckInChooseCacheBean, decides single or
 * double deck and builds each CtripSeatSelectView through initSeatView, which also picks up a seat
 * the passenger already holds. Taps come back through onSeatSelected, which toggles seats with
 * selectSeat and resetSeat; these share selectedSeat, seatLayer and hasSelectedSeat with the rest
 * of the class. submitSeat copies that state into the bean's passengerModel and sends it, and the
 * response routes either to the result activity or to a dialog whose tag decides what the dialog
 * callbacks do.
 */
package ctrip.android.view.flight.checkin.fragment;

import ctrip.android.view.R;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogActionListener;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.fragment.dialog.DialogClickCallback;
import ctrip.android.view.flight.checkin.CheckInResultActivity;
import ctrip.android.view.flight.checkin.CheckInSeatSelectActivity;
import ctrip.android.view.flight.common.widget.seatselect.CabinIndexLabel;
import ctrip.android.view.flight.common.widget.seatselect.CtripSeatSelectView;
import ctrip.android.view.flight.common.widget.seatselect.OnSeatSelectListener;
import ctrip.android.view.flight.common.widget.seatselect.RowIndexLabel;
import ctrip.android.view.flight.common.widget.seatselect.SeatInfo;
import ctrip.android.view.flight.common.widget.seatselect.SeatTipPopup;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.enumclass.FlightSeatStatusEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.checkin.bean.FlightCheckInChooseCacheBean;
import ctrip.sender.flight.checkin.bean.FlightCheckInResultCacheBean;
import ctrip.sender.flight.checkin.model.FlightChooseSeatPassengerViewModel;
import ctrip.sender.flight.checkin.model.FlightSeatColumnViewModel;
import ctrip.sender.flight.checkin.model.FlightSeatInfoViewModel;
import ctrip.sender.flight.checkin.sender.FlightCheckInSubmitSender;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;
import java.util.List;

public class CheckInSeatSelectFragment extends CtripServiceFragment implements RadioGroup.OnCheckedChangeListener, DialogButtonListener3, DialogActionListener, OnSeatSelectListener {
    
    /**
     * Tag of the single-button dialog for ordinary submit failures; onPositiveBtnClick finishes
     * the activity when this tag is reported.
     */
    private final String networkFailTag = "submit_network_fail";
    /**
     * Tag of the submit-result dialog; no dialog callback in this class has a branch for it, so
     * its buttons leave the user on the map.
     */
    private final String serviceFailTag = "submit_service_fail";
    
    /**
     * Visible only for double-deck maps; its checked button decides which of the two seat views is
     * shown.
     */
    private RadioGroup berthRadioGroup;
    /**
     * Holds the lower deck or, for single-deck maps, the only deck; it is also the anchor for
     * every seat tip popup.
     */
    CtripSeatSelectView bottomSeatView;
    CtripSeatSelectView topSeatView;
    
    private TextView passengerNameView;
    private TextView seatInfoView;
    private ImageView seatStatusIcon;
    
    /**
     * Set on the first tap that selects a seat and never reset in this class, so confirmExit still
     * asks for confirmation after the seat is deselected.
     */
    private boolean hasSelectedSeat = false;
    /**
     * At most one selected seat across both decks; null means nothing is held. It is set by
     * initSeatView or selectSeat and cleared by resetSeat.
     */
    SeatInfo selectedSeat;
    
    /**
     * Empty until a seat is held; otherwise equals topLayerTag or bottomLayerTag. Any value other
     * than bottomLayerTag is treated as the top deck.
     */
    private String seatLayer = "";
    private boolean isDoubleDeck = false;
    
    /**
     * Filled from mViewData in onCreateView; submitSeat writes the chosen seat into it, and the
     * response callbacks read result and resultMsg back from it.
     */
    FlightCheckInChooseCacheBean checkInCacheBean;
    private FlightChooseSeatPassengerViewModel passengerViewModel;
    
    private final String topLayerTag = "top";
    private final String bottomLayerTag = "bottom";
    
    /**
     * Reverts the seat's data to bookable and drops the selection; the row and column arguments
     * are not read, and the caller updates the header views.
     */
    private void resetSeat(SeatInfo seat, int row, int column) {
        seat.status = FlightSeatStatusEnum.SEAT_CAN_BOOK;
        seat.seatTip = "";
        selectedSeat = null;
    }
    
    /**
     * Stores the bean in the field and builds a non-dismissable dialog tagged serviceFailTag.
     * Result 2 gets two buttons, result 1 a single OK button, and any other value keeps the EXCUTE
     * type from the constructor without button texts.
     */
    private void showSubmitResultDialog(FlightCheckInChooseCacheBean checkInCacheBean) {
        this.checkInCacheBean = checkInCacheBean;
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.EXCUTE, serviceFailTag);
        builder.setBackable(false).setSpaceable(false).setDialogContext(checkInCacheBean.resultMsg);
        // Reselect (result 2) closes the dialog and leaves the user on the map to choose another
        // seat.
        if (checkInCacheBean.result == 2) {
            builder.setDialogType(CtripDialogType.EXCUTE);
            builder.setPostiveText(CtripBaseApplication.getInstance().getString(R.string.button_reselect))
                    .setNegativeText(CtripBaseApplication.getInstance().getString(R.string.seat_reselect_cancel));
            builder.setPositiveClickCallBack(new DialogClickCallback() {
                @Override
                public void onConfirm() {
                } 
            });
        } else if (checkInCacheBean.result == 1) {
            builder.setDialogType(CtripDialogType.SINGLE);
            builder.setSingleText(CtripBaseApplication.getInstance().getString(R.string.button_ok));
        } 
        // 返回弹窗
        DialogHelper2.showDialog(getActivity().getSupportFragmentManager(),
                builder.creat(), this, null);
    }
    
    /**
     * Single-button notice with an empty tag; onSingleBtnClick ignores every tag, so dismissing it
     * has no side effect.
     */
    private void showMessageDialog(String message) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.SINGLE, "");
        builder.setDialogContext(message).setSingleText(CtripBaseApplication.getInstance().getString(R.string.analyse_know));
        DialogHelper2.showDialog(getFragmentManager(), builder.creat(), this, null);
    }
    
    /**
     * Flattens the server columns into one SeatInfo list in column-major order, plus one cabin
     * label per column and one row label per row of the first seat column. Example: columns A, B,
     * an aisle and C, each with 30 rows, yield 4 cabin labels, 30 row labels and 120 cells, the
     * aisle cells at column index 2. Every seat column must have no more rows than that first seat
     * column, because each seat looks up rowIndexLabel by its row index.
     */
    private void initSeatView(ArrayList<FlightSeatColumnViewModel> columnList, CtripSeatSelectView seatSelectView,
            String layer) {
        ArrayList<SeatInfo> seatList = new ArrayList<SeatInfo>();
        List<RowIndexLabel> rowIndexLabel = new ArrayList<RowIndexLabel>();
        List<CabinIndexLabel> cabinIndexLabel = new ArrayList<CabinIndexLabel>();
        boolean isFindRowList = false;
        
        for (int i = 0; i < columnList.size(); i++) {
            FlightSeatColumnViewModel seatColumnViewModel = columnList.get(i);
            // Row labels come from the first non-aisle column only; an aisle placed before it
            // finds no row labels and gets no cells.
            if (!isFindRowList && !seatColumnViewModel.isRoute) {
                isFindRowList = true;
                for (int h = 0; h < seatColumnViewModel.seatRowList.size(); h++) {
                    rowIndexLabel.add(new RowIndexLabel(h, seatColumnViewModel.seatRowList.get(h).seatRowNo));
                }
            }
            
            // add seat column
            cabinIndexLabel.add(new CabinIndexLabel(i, seatColumnViewModel.seatColumnNo));
            // add seat
            if (seatColumnViewModel.isRoute) { // 过道
                // Aisle cells use the row count known so far, so an aisle lines up with the seat
                // columns to its left.
                int seatCount = rowIndexLabel.size();
                for (int h = 0; h < seatCount; h++) {
                    SeatInfo seat = new SeatInfo(0, h, i, FlightSeatStatusEnum.SEAT_NO_SEAT, 0, true);
                    // Aisle cells still carry the column label as seatCode and the row label as
                    // seatName, like real seats.
                    seat.seatCode = seatColumnViewModel.seatColumnNo;
                    seat.seatName = rowIndexLabel.get(h).label;
                    seatList.add(seat);
                }
            } else { // 座位
                for (int h = 0; h < seatColumnViewModel.seatRowList.size(); h++) {
                    FlightSeatInfoViewModel seatInfo = seatColumnViewModel.seatRowList.get(h);
                    SeatInfo seat = new SeatInfo(0, h, i, seatInfo.status, 0);
                    // A seat the server marks as booked by this passenger becomes the selection.
                    // If several are marked, the last one scanned wins, and because onCreateView
                    // builds the lower deck before the upper one, an upper-deck mark overrides a
                    // lower-deck one.
                    if (seatInfo.status == FlightSeatStatusEnum.SEAT_SELF_BOOK) {// 选中
                        selectedSeat = seat;
                        selectedSeat.seatTip = passengerViewModel.passengerName;
                        seatLayer = layer;
                    }
                    seat.seatCode = seatColumnViewModel.seatColumnNo;
                    seat.seatName = rowIndexLabel.get(h).label;
                    seatList.add(seat);
                }
            } 
        } 
        // Tags the view with its layer string and registers this fragment as its tap listener.
        seatSelectView.setBusinessTag(layer);
        seatSelectView.setSeatData(seatList, rowIndexLabel, cabinIndexLabel);
        seatSelectView.setOnSeatSelectListener(this);
    }
    
    /**
     * Picks the view from seatLayer, with any value other than the bottom tag meaning the top
     * view. post defers the scroll until the view is laid out, and selectedSeat must still be
     * non-null when the runnable runs.
     */
    private void scrollToSelected() {
        if (seatLayer.equals(bottomLayerTag)) {
            bottomSeatView.post(new Runnable() {
                
                @Override
                public void run() {
                    bottomSeatView.scrollToRow(selectedSeat.row);
                }
            });
        } else {
            topSeatView.post(new Runnable() {
                
                @Override
                public void run() {
                    topSeatView.scrollToRow(selectedSeat.row);
                }
            });
        }
    }
    
    /**
     * Clears the previous seat only in its data, then marks the new one as booked by this
     * passenger. Callers must set seatLayer first, because the header text built here depends on
     * it through getLayerText.
     */
    private void selectSeat(final SeatInfo seat, int row, int column) {
        if (selectedSeat != null) {
            selectedSeat.status = FlightSeatStatusEnum.SEAT_CAN_BOOK;
            selectedSeat.seatTip = "";
        }
        selectedSeat = seat;
        hasSelectedSeat = true;
        // The tip popup shows the passenger name and the seat as row name followed by column code.
        View popupParentView = getActivity().getLayoutInflater().inflate(R.layout.flight_seat_tip_layout,
                null);
        ((TextView) popupParentView.findViewById(R.id.name_view)).setText(passengerViewModel.passengerName);
        ((TextView) popupParentView.findViewById(R.id.seat_view)).setText(seat.seatName + seat.seatCode);
        
        final SeatTipPopup popup = new SeatTipPopup(getActivity(), popupParentView,
                R.style.seat_tip_popup_window);
        // Anchored on bottomSeatView even when the seat is on the upper deck.
        popup.showAtPosition(bottomSeatView, row, column, true);
        
        seat.status = FlightSeatStatusEnum.SEAT_SELF_BOOK;
        seat.seatTip = passengerViewModel.passengerName;
        // Header text is layer label, then row, then column; for a single deck, row "12" and
        // column "C" give "12C".
        seatInfoView.setText(getLayerText() + seat.seatName + seat.seatCode);
        
        // Handler is created on the calling thread, so the popup closes 2000 ms later on that
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popup.dismiss();
            } 
        }, 2000L);
    }
    
    /**
     * Returns an empty string on single-deck maps; otherwise returns the upper label for the top
     * tag and the lower label for anything else.
     */
    private String getLayerText() {
        if (isDoubleDeck) {
            return seatLayer.equals(topLayerTag) ? "上层" : "下层";
        }
        return "";
    }
    
    /**
     * 提交制定座位
     */
    public void submitSeat() {
        // Without a held seat the user only gets a toast and nothing is sent.
        if (selectedSeat == null) {
            ToastUtil.show(CtripBaseApplication.getInstance().getString(R.string.no_seat_selected_hint, 1));
            return;
        }
        // seatTip holds the passenger name, set by selectSeat or initSeatView, so this writes that
        // name back.
        checkInCacheBean.passengerModel.passengerName = selectedSeat.seatTip;
        checkInCacheBean.passengerModel.seatColumnNo = selectedSeat.seatCode;
        checkInCacheBean.passengerModel.seatRowNo = selectedSeat.seatName;
        // Same layer choice as getLayerText, but it builds the display string from string
        // resources for the stored model.
        if (isDoubleDeck) {
            if (seatLayer.equals(topLayerTag)) {
                checkInCacheBean.passengerModel.seatNumberForDisplay = CtripBaseApplication.getInstance().getString(R.string.seat_top_layer) + selectedSeat.seatName + selectedSeat.seatCode;
            } else {
                checkInCacheBean.passengerModel.seatNumberForDisplay = CtripBaseApplication.getInstance().getString(R.string.seat_bottom_layer) + selectedSeat.seatName + selectedSeat.seatCode;
            }
        } else {
            checkInCacheBean.passengerModel.seatNumberForDisplay = selectedSeat.seatName + selectedSeat.seatCode;
        }
        // Reset before sending; onSuccess reads this same field, where 0 opens the result page and
        // every other value shows showSubmitResultDialog.
        checkInCacheBean.result = -1; // init
        SenderResultModel resultModel = FlightCheckInSubmitSender.getInstance().sendCheckInSubmit(checkInCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // The request blocks with a masked progress view and cannot be cancelled; the helper's own
        // error display is off, so onFailure must show every error itself.
        sendModelBuilder
                .setToken(26505)
                .setCancelable(false).setShowErrorInfo(false).setShowProcess(true)
                .setProcessText("提交中...").setMasking(true)
                .setCallBack(new ActionCallback() {
                    @Override
                    public void onSuccess(String token, ResponseModel responseModel, boolean isCache) {
                        // Reads the fragment's field, not a value captured at send time.
                        FlightCheckInChooseCacheBean checkInCacheBean = CheckInSeatSelectFragment.this.checkInCacheBean;
                        if (checkInCacheBean.result == 0) {
                            // The callback can arrive after the fragment has lost its activity; in
                            // that case nothing is shown.
                            if (getActivity() != null) {
                                CtripBussinessExchangeModel.BussinessSendModelBuilder modelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
                                modelBuilder.setToken(26505);
                                FlightCheckInResultCacheBean resultCacheBean = new FlightCheckInResultCacheBean();
                                // A fresh result bean is passed through saveViewData and then
                                // handed to the result activity under the same token.
                                checkInCacheBean.saveViewData("", resultCacheBean);
                                //启动结果页
                                BusinessDialogHelper.sendAndGoTo(
                                        ActivityRegistry.getInstance().getModel(CheckInResultActivity.class),
                                        resultCacheBean, modelBuilder.create(),
                                        CheckInSeatSelectFragment.this, ((CtripBaseActivityV2) getActivity()));
                            }
                        } else if (getActivity() != null) {
                            showSubmitResultDialog(checkInCacheBean);
                        } 
                    }
                    
                    @Override
                    public void onFailure(String token, ResponseModel responseModel, boolean isCache) {
                        if (getActivity() == null) {
                            return;
                        }
                        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder;
                        // Error code 90001 selects a two-button dialog whose positive button
                        // onPositiveBtnClick turns into a phone call. Every other error shows the
                        // server's error text with networkFailTag.
                        if (responseModel.getErrorCode() == 90001) {
                            builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                                    CtripDialogType.EXCUTE, "error dialog with call");
                            builder.setBackable(false).setSpaceable(false)
                                    .setPostiveText("拨打电话")
                                    .setNegativeText(CtripBaseApplication.getInstance().getResources().getString(R.string.button_ok))
                                    .setDialogContext(CtripBaseApplication.getInstance().getResources().getString(R.string.network_title))
                                    .setDialogTitle(CtripBaseApplication.getInstance().getResources().getString(R.string.network_fail_tip));
                        } else {
                            builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                                    CtripDialogType.SINGLE, networkFailTag);
                            builder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo()).setSingleText(getResources().getString(R.string.button_ok));
                        }
                        // 返回弹窗
                        DialogHelper2.showDialog(getActivity().getSupportFragmentManager(),
                                builder.creat(), CheckInSeatSelectFragment.this, null);
                    }
                });
        // 提交选择的座位
        BusinessDialogHelper.sendRequest(sendModelBuilder.create(),
                this, ((CtripBaseActivityV2) getActivity()));
    }
    
    /**
     * Toggles on tap: a bookable seat becomes the selection, and the held seat is released with
     * the header reset to its placeholder. Every other status, including aisle cells, is ignored.
     */
    @Override
    public void onSeatSelected(SeatInfo seat, int row, int column, String layer) {
        if (getActivity() != null) {
            CtripActionLogUtil.logCode("c_seat_item");
            switch (seat.status) {
                case SEAT_CAN_BOOK: // 可选
                    // Recorded before selectSeat so that the header text reflects the deck of the
                    // tapped seat.
                    seatLayer = layer;
                    seatStatusIcon.setSelected(true);
                    selectSeat(seat, row, column);
                    break;
                case SEAT_SELF_BOOK:// 选中
                    resetSeat(seat, row, column);
                    seatStatusIcon.setSelected(false);
                    seatInfoView.setText("座位号");
                    break;
                default:
                    break;
            } 
        }
    }
    
    /**
     * Leaves at once only when isUmengAutoBack is false and no seat was ever tapped; otherwise it
     * asks first, through a full-screen popup on devices whose manufacturer matches the check and
     * through the dialog helper elsewhere.
     */
    public void confirmExit(boolean isUmengAutoBack) {
        if (getActivity() != null) {
            if (!isUmengAutoBack && !hasSelectedSeat) {
                getActivity().finish();
            } else {
                if ("meizu".equals(Build.MANUFACTURER.toLowerCase())) {
                    View popupView = getActivity().getLayoutInflater().inflate(R.layout.flight_check_in_seat_select_exit_popup, null);
                    final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    popupWindow.setFocusable(true);
                    popupWindow.setTouchable(true);
                    // A semi-transparent dark background covers the whole screen behind the
                    // question.
                    popupWindow.setBackgroundDrawable(new ColorDrawable(0x77000000));
                    popupWindow.setOutsideTouchable(true);
                    TextView tipView = (TextView) popupView.findViewById(R.id.alert_title_tv);
                    tipView.setText(CtripBaseApplication.getInstance().getString(R.string.check_in_select_seat_exit));
                    TextView confirmView = (TextView) popupView.findViewById(R.id.positive_btn);
                    confirmView.setText(CtripBaseApplication.getInstance().getString(R.string.button_confirm));
                    // Here the button given the confirm text only closes the popup, while the one
                    // given the cancel text also finishes the activity.
                    confirmView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    TextView cancelView = (TextView) popupView.findViewById(R.id.negtive_btn);
                    cancelView.setText(CtripBaseApplication.getInstance().getString(R.string.button_cancel));
                    cancelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            getActivity().finish();
                        }
                    });
                    popupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                } else {
                    // Positive text is the cancel string and the positive callback finishes the
                    // activity, matching the popup, where the cancel-labelled button also leaves.
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                            CtripDialogType.EXCUTE, "");
                    builder.setDialogContext(CtripBaseApplication.getInstance().getString(R.string.check_in_select_seat_exit))
                            .setPostiveText(CtripBaseApplication.getInstance().getString(R.string.button_cancel))
                            .setNegativeText(CtripBaseApplication.getInstance().getString(R.string.button_confirm));
                    builder.setPositiveClickCallBack(new DialogClickCallback() {
                        @Override
                        public void onConfirm() {
                            FragmentActivity activity = getActivity();
                            if (activity != null) {
                                activity.finish();
                            } 
                        }
                    });
                    // 返回弹窗,主动退回
                    DialogHelper2
                            .showDialog(getFragmentManager(), builder.creat(), this, null);
                }
            } 
        } 
    }
    
    /**
     * Shows one deck at a time; the held seat and seatLayer are not changed by switching decks.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.reb_bottom_berth:
                CtripActionLogUtil.logCode("c_lower_berth");
                topSeatView.setVisibility(View.GONE);
                bottomSeatView.setVisibility(View.VISIBLE);
                break;
            case R.id.reb_top_berth:
                CtripActionLogUtil.logCode("c_upper_berth");
                topSeatView.setVisibility(View.VISIBLE);
                bottomSeatView.setVisibility(View.GONE);
                break;
        } 
    }
    
    @Override
    public void onNegtiveBtnClick(String dialogTag) {
    }
    
    @Override
    public void onPositiveBtnClick(String dialogTag) {
        // Only the generic failure dialog closes the screen. Other tags leave the user on the map;
        // the call dialog's button opens the dialer on the service phone.
        if (dialogTag.equals(networkFailTag) && getActivity() != null) {
            getActivity().finish();
        } else if (dialogTag.equals("error dialog with call") && getActivity() != null) {
            ErrorDialogHelper.callPhone(ServicePhoneUtil.getServicePhone(), true, getActivity());
        }
    }
    
    @Override
    public void onSingleBtnClick(String dialogTag) {
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Page code for this screen, set before the view is built.
        PageCode = "flight_checkin_craftmap";
        View rootView = inflater.inflate(R.layout.flight_check_in_seat_select_layout, null);
        bottomSeatView = (CtripSeatSelectView) rootView.findViewById(R.id.seat_select_view);
        topSeatView = (CtripSeatSelectView) rootView.findViewById(R.id.seat_up_select_view);
        berthRadioGroup = (RadioGroup) rootView.findViewById(R.id.rg_berth_mode);
        View seatTitleView = rootView.findViewById(R.id.seat_info_layout);
        passengerNameView = (TextView) seatTitleView.findViewById(R.id.passenger_name_view);
        seatInfoView = (TextView) seatTitleView.findViewById(R.id.seat_info_view);
        seatStatusIcon = (ImageView) seatTitleView.findViewById(R.id.seat_select_icon);
        
        berthRadioGroup.setOnCheckedChangeListener(CheckInSeatSelectFragment.this);
        // With no mViewData the field must already be set, since the next check dereferences it.
        if (mViewData != null) {
            checkInCacheBean = (FlightCheckInChooseCacheBean) mViewData;
        } 
        
        if (checkInCacheBean.passengerModel == null) {// 乘机人为空
            ((CheckInSeatSelectActivity) getActivity()).handleDataError(false);
        } else {
            passengerViewModel = checkInCacheBean.passengerModel;
            passengerNameView.setText(passengerViewModel.passengerName);
            // Both decks empty counts as a data error; the root view is still returned.
            if (checkInCacheBean.upSeatColumnList.size() == 0
                    && checkInCacheBean.downSeatColumnList.size() == 0) {// 座位图为空
                ((CheckInSeatSelectActivity) getActivity()).handleDataError(false);
            } else {
                // Single deck: whichever list is non-empty goes into bottomSeatView under the
                // bottom tag, so getLayerText adds no deck label.
                if (checkInCacheBean.downSeatColumnList.size() == 0
                        || checkInCacheBean.upSeatColumnList.size() == 0) { // 单层
                    ArrayList<FlightSeatColumnViewModel> columnList = new ArrayList<FlightSeatColumnViewModel>();
                    if (checkInCacheBean.downSeatColumnList.size() == 0) {// 上层数据展示
                        columnList = checkInCacheBean.upSeatColumnList;
                    } else {
                        columnList = checkInCacheBean.downSeatColumnList;
                    } 
                    isDoubleDeck = false;
                    berthRadioGroup.setVisibility(View.GONE);
                    topSeatView.setVisibility(View.GONE);
                    bottomSeatView.setVisibility(View.VISIBLE);
                    initSeatView(columnList, bottomSeatView, bottomLayerTag);
                } else {
                    // Double deck: both views are built, the lower one shown first; the upper deck
                    // is built last, so its self-booked seat wins if both have one.
                    isDoubleDeck = true;
                    berthRadioGroup.setVisibility(View.VISIBLE);
                    topSeatView.setVisibility(View.GONE);
                    bottomSeatView.setVisibility(View.VISIBLE);
                    initSeatView(checkInCacheBean.downSeatColumnList, bottomSeatView, bottomLayerTag);
                    initSeatView(checkInCacheBean.upSeatColumnList, topSeatView, topLayerTag);
                } 
                // An empty seatLayer means no seat booked by this passenger was found. If the
                // passenger still has a display seat number, the earlier seat is gone and the user
                // is told.
                if (StringUtil.isEmpty(seatLayer)) { // 没座位被占用|被抢，默认提示
                    if (!StringUtil.isEmpty(passengerViewModel.seatNumberForDisplay)) {
                        showMessageDialog(CtripBaseApplication.getInstance().getString(R.string.check_in_select_seat_no_select));
                    } 
                } else {
                    // Announces the held seat, fills the header and, for double decks, checks the
                    // matching radio button; that fires onCheckedChanged, which shows the right
                    // deck before scrollToSelected runs.
                    ToastUtil.show(CtripBaseApplication.getInstance().getString(R.string.selected_seat_has_book) + selectedSeat.seatName + selectedSeat.seatCode);
                    seatInfoView.setText(getLayerText() + selectedSeat.seatName + selectedSeat.seatCode);
                    seatStatusIcon.setSelected(true);
                    if (berthRadioGroup.getVisibility() == View.VISIBLE) {
                        if (seatLayer.equals(bottomLayerTag)) {
                            berthRadioGroup.check(R.id.reb_bottom_berth);
                        } else {
                            berthRadioGroup.check(R.id.reb_top_berth);
                        } 
                    } 
                    scrollToSelected();
                } 
            } 
        } 
        return rootView;
    }
}
