/*
 * Draws the seat map for one flight, lets the user pick seats for passengers who have none yet,
 * then submits the picks. onCreateView must run first: it reads the FlightSeatChooseCacheBean from
 * the activity's view data, and getPassengers and, in subclasses, getMaxSeatCount depend on it.
 * Taps go to onSeatSelected, which keeps selectedSeats in pick order and reassigns passenger names
 * onto them. submitSelection turns that list into the bean's submit list, and exitSelection
 * decides whether leaving needs a confirmation.
 */
package ctrip.android.view.flight.checkin.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogClickCallback;
import ctrip.android.view.R;
import ctrip.android.view.flight.common.widget.seatselect.CabinIndexLabel;
import ctrip.android.view.flight.common.widget.seatselect.CtripSeatSelectView;
import ctrip.android.view.flight.common.widget.seatselect.OnSeatSelectListener;
import ctrip.android.view.flight.common.widget.seatselect.RowIndexLabel;
import ctrip.android.view.flight.common.widget.seatselect.SeatInfo;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.enumclass.FlightSeatStatusEnum;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.checkin.bean.FlightSeatChooseCacheBean;
import ctrip.sender.flight.checkin.model.FlightSeatColumnViewModel;
import ctrip.sender.flight.checkin.model.FlightSeatInfoViewModel;
import ctrip.sender.flight.checkin.sender.FlightSeatChooseSender;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单选座（一位未选座的乘机人）：画出座位图，点空座为乘机人选座，再点取消；提交后关闭选座页。
 * 多位乘机人时见 MultiSeatSelectFragment
 */
public class SingleSeatSelectFragment extends CtripServiceFragment implements OnSeatSelectListener {

	/**
	 * Shared with the activity: it is taken from its mViewData, filled with the submit list, and
	 * read back for result and resultMsg after submitting.
	 */
	protected FlightSeatChooseCacheBean cacheBean;
	private CtripSeatSelectView seatSelectView;
	private TextView seatInfoView;
	private ImageView seatStatusIcon;
	/** 选中的座位，依次对应未选座的乘机人 */
	protected final ArrayList<SeatInfo> selectedSeats = new ArrayList<SeatInfo>();
	/**
	 * Set by the first seat picked and never reset, even if every seat is released again;
	 * exitSelection uses it to decide whether to ask before leaving.
	 */
	private boolean hasSelectedSeat = false;

	/**
	 * 可选的座位数：一位乘机人
	 */
	protected int getMaxSeatCount() {
		return 1;
	}

	/** 未选座的乘机人 */
	protected ArrayList<String> getPassengers() {
		return cacheBean.selectedFlightSeatSequenceViewModel.unBookedPassengerList;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		PageCode = "flight_seat_select";
		View rootView = inflater.inflate(R.layout.flight_check_in_seat_select_layout, null);
		seatSelectView = (CtripSeatSelectView) rootView.findViewById(R.id.seat_select_view);
		rootView.findViewById(R.id.seat_up_select_view).setVisibility(View.GONE);
		rootView.findViewById(R.id.rg_berth_mode).setVisibility(View.GONE);
		View seatTitleView = rootView.findViewById(R.id.seat_info_layout);
		TextView passengerNameView = (TextView) seatTitleView.findViewById(R.id.passenger_name_view);
		seatInfoView = (TextView) seatTitleView.findViewById(R.id.seat_info_view);
		seatStatusIcon = (ImageView) seatTitleView.findViewById(R.id.seat_select_icon);
		// Must come before joinPassengers and initSeatView, which both read through cacheBean; the
		// activity's view data has to be a FlightSeatChooseCacheBean or the cast fails.
		cacheBean = (FlightSeatChooseCacheBean) ((CtripBaseActivityV2) getActivity()).mViewData;
		passengerNameView.setText(joinPassengers());
		initSeatView(cacheBean.seatColumnList);
		return rootView;
	}

	private String joinPassengers() {
		StringBuilder names = new StringBuilder();
		for (String name : getPassengers()) {
			// Names are joined with the Chinese enumeration comma, so passengers A and B give
			// "A、B", and no passengers give an empty title.
			if (names.length() > 0) {
				names.append("、");
			}
			names.append(name);
		}
		return names.toString();
	}

	/**
	 * 座位图：行号取自第一个非过道列，过道列补成与行数相同的空格
	 */
	private void initSeatView(ArrayList<FlightSeatColumnViewModel> columnList) {
		ArrayList<SeatInfo> seatList = new ArrayList<SeatInfo>();
		List<RowIndexLabel> rowIndexLabel = new ArrayList<RowIndexLabel>();
		List<CabinIndexLabel> cabinIndexLabel = new ArrayList<CabinIndexLabel>();
		for (FlightSeatColumnViewModel column : columnList) {
			if (!column.isRoute) {
				for (int h = 0; h < column.seatRowList.size(); h++) {
					rowIndexLabel.add(new RowIndexLabel(h, column.seatRowList.get(h).seatRowNo));
				}
				break;
			}
		}
		for (int i = 0; i < columnList.size(); i++) {
			FlightSeatColumnViewModel column = columnList.get(i);
			// Each column, aisle or not, gets a header label at its position i.
			cabinIndexLabel.add(new CabinIndexLabel(i, column.seatColumnNo));
			// Aisle columns get one SEAT_NO_SEAT filler per row label, named with that row's
			// label. For example, columns A, B, aisle, C with 30 rows give 30 labels and 30
			// fillers in column 2.
			if (column.isRoute) {
				for (int h = 0; h < rowIndexLabel.size(); h++) {
					SeatInfo seat = new SeatInfo(0, h, i, FlightSeatStatusEnum.SEAT_NO_SEAT, 0, true);
					seat.seatCode = column.seatColumnNo;
					seat.seatName = rowIndexLabel.get(h).label;
					seatList.add(seat);
				}
			} else {
				for (int h = 0; h < column.seatRowList.size(); h++) {
					FlightSeatInfoViewModel seatInfo = column.seatRowList.get(h);
					// Real seats take their status straight from the response. seatName holds the
					// row number and seatCode the column number, which updateSelectedSeats later
					// joins into the seat text.
					SeatInfo seat = new SeatInfo(0, h, i, seatInfo.status, 0);
					seat.seatCode = column.seatColumnNo;
					seat.seatName = seatInfo.seatRowNo;
					seatList.add(seat);
				}
			}
		}
		seatSelectView.setSeatData(seatList, rowIndexLabel, cabinIndexLabel);
		seatSelectView.setOnSeatSelectListener(this);
	}

	@Override
	public void onSeatSelected(SeatInfo seat, int row, int column, String layer) {
		if (getActivity() == null) {
			return;
		}
		CtripActionLogUtil.logCode("c_seat_item");
		// Only free seats and the user's own seats react; taps on any other status return before
		// the texts are updated and the view is redrawn.
		switch (seat.status) {
			case SEAT_CAN_BOOK:
				// 座位都已分给乘机人时，一位乘机人换座，多位时先放掉最早选的
				if (selectedSeats.size() >= getMaxSeatCount()) {
					SeatInfo released = selectedSeats.remove(0);
					released.status = FlightSeatStatusEnum.SEAT_CAN_BOOK;
					released.seatTip = "";
				}
				seat.status = FlightSeatStatusEnum.SEAT_SELF_BOOK;
				selectedSeats.add(seat);
				hasSelectedSeat = true;
				break;
			case SEAT_SELF_BOOK:
				// Releasing a seat can remove it from the middle of the list, so the seats after
				// it each move up one passenger.
				seat.status = FlightSeatStatusEnum.SEAT_CAN_BOOK;
				seat.seatTip = "";
				selectedSeats.remove(seat);
				break;
			default:
				return;
		}
		updateSelectedSeats();
		seatSelectView.invalidate();
	}

	/** 座位依次分给乘机人，并显示选了哪些座位 */
	private void updateSelectedSeats() {
		ArrayList<String> passengers = getPassengers();
		StringBuilder seatText = new StringBuilder();
		for (int i = 0; i < selectedSeats.size(); i++) {
			SeatInfo seat = selectedSeats.get(i);
			// The seat at index i goes to passenger i, and seats beyond the passenger list get an
			// empty tip.
			seat.seatTip = i < passengers.size() ? passengers.get(i) : "";
			if (seatText.length() > 0) {
				seatText.append(" ");
			}
			seatText.append(seat.seatName).append(seat.seatCode);
		}
		seatInfoView.setText(seatText.toString());
		seatStatusIcon.setSelected(!selectedSeats.isEmpty());
	}

	/**
	 * 提交选座：每位乘机人都要有座位；成功后选座页以 RESULT_OK 关闭
	 */
	public void submitSelection() {
		// The required count is the seat limit capped at the passenger count and never below 1.
		// The single page gives 1, three passengers on the multi page give 3, and an empty
		// passenger list still needs 1.
		int needCount = Math.max(1, Math.min(getMaxSeatCount(), getPassengers().size()));
		if (selectedSeats.size() < needCount) {
			ToastUtil.show(CtripBaseApplication.getInstance().getString(R.string.no_seat_selected_hint, String.valueOf(needCount)));
			return;
		}
		// The submit list is rebuilt from scratch each time, with one entry per seat and the
		// passenger name taken from its seatTip.
		cacheBean.submitBookPassangerList.clear();
		for (SeatInfo seat : selectedSeats) {
			FlightSeatInfoViewModel seatModel = new FlightSeatInfoViewModel();
			seatModel.passengerName = seat.seatTip;
			seatModel.seatColumnNo = seat.seatCode;
			seatModel.seatRowNo = seat.seatName;
			seatModel.status = FlightSeatStatusEnum.SEAT_SELF_BOOK;
			cacheBean.submitBookPassangerList.add(seatModel);
		}
		// Reset before sending so that a 1 left by an earlier submit is not read as this submit's
		// success.
		cacheBean.result = -1;
		SenderResultModel resultModel = FlightSeatChooseSender.getInstance().sendSeatBookSubmit(cacheBean);
		CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
		sendModelBuilder.setCancelable(false).setShowErrorInfo(true).setShowProcess(true).setMasking(true)
				.setCallBack(new ActionCallback() {
					@Override
					public void onSuccess(String token, ResponseModel responseModel, boolean isCache) {
						// 1 为成功
						if (cacheBean.result == 1) {
							if (getActivity() != null) {
								getActivity().setResult(Activity.RESULT_OK);
								getActivity().finish();
							}
						} else {
							showMessageDialog(cacheBean.resultMsg);
						}
					}
				});
		BusinessDialogHelper.sendRequest(sendModelBuilder.create(), this, (CtripBaseActivityV2) getActivity());
	}

	private void showMessageDialog(String message) {
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.SINGLE, "seat_submit_fail");
		builder.setDialogContext(message).setSingleText(CtripBaseApplication.getInstance().getString(R.string.button_ok));
		DialogHelper2.showDialog(getFragmentManager(), builder.creat(), this, null);
	}

	/**
	 * 离开选座：用户自己返回且没点过座位时直接关闭，否则先确认
	 */
	public void exitSelection(boolean isAutoBack) {
		if (getActivity() == null) {
			return;
		}
		if (!isAutoBack && !hasSelectedSeat) {
			getActivity().finish();
			return;
		}
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.EXCUTE, "seat_select_exit");
		builder.setDialogContext(CtripBaseApplication.getInstance().getString(R.string.check_in_select_seat_exit))
				.setPostiveText(CtripBaseApplication.getInstance().getString(R.string.button_confirm))
				.setNegativeText(CtripBaseApplication.getInstance().getString(R.string.button_cancel));
		// Only the positive button closes the page; the negative button leaves the user on the map
		// with the picks kept.
		builder.setPositiveClickCallBack(new DialogClickCallback() {
			@Override
			public void onConfirm() {
				if (getActivity() != null) {
					getActivity().finish();
				}
			}
		});
		DialogHelper2.showDialog(getFragmentManager(), builder.creat(), this, null);
	}
}
