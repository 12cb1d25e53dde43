/*
 * Builds the expanded detail view of a flight order card and wires up its actions. createView
 * inflates the layout and fills in the cities and address. It then sets the visibility of the map
 * header, order, check-in/change counter, rebook/refund and dynamics entries, sizes the map image,
 * and inserts one row per check-in record. bindView later wires the calendar and share entries.
 * Each clickable view carries the order as its tag: map and navigation clicks come back to this
 * card's onItemClick, and the rest go to the presenter, whose detailHelper also takes part in the
 * change check.
 */
package ctrip.android.view.schedule.card2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.showboard.FlightStatus;
import ctrip.android.view.schedule.card.CardItem;
import ctrip.android.view.schedule.map.TravelMapHelper;
import ctrip.android.view.schedule.util.ScheduleUtil;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.basic.model.CheckInInformationModel;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;

import java.util.List;

public class FlightDetailCard extends CardItem {

	/**
	 * createView assigns the first four of these views and checkinCounterView; bindView assigns
	 * addCalendarView and shareView.
	 */
	private View checkOrderView, dynamicsView, rebookRefundView;
	private View addCalendarView, shareView, checkinCounterView;
	/**
	 * Receives most click events and supplies detailHelper for the change check, the day map and
	 * navigation.
	 */
	final FlightCardPresenter presenter;
	

	public FlightDetailCard(FlightCardPresenter presenter, TravelOrderInformationModel order, boolean isFirst) {
		super(order, isFirst);
		this.presenter = presenter;
	}

	@SuppressWarnings("unchecked")
	private void addCheckinItems(LayoutInflater inflater, ViewGroup parent) {
		// Does nothing, not even the divider, when the list is null or empty.
		List<CheckInInformationModel> checkinInfoList = super.order.flightInfoModel.checkinInfoList;
		if (checkinInfoList == null || checkinInfoList.isEmpty()) {
			return;
		}

		final int topPaddingForFirst = parent.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_16dp);
		int i;
		// Rows are inserted at i+1, just after the parent's first child, in list order. The first
		// row gets 16dp top padding and the last gets the same as bottom padding, so a single row
		// gets both. With two records, the rows go to indexes 1 and 2.
		for (i = 0; i < checkinInfoList.size(); i++) {
			View checkinItem = inflater.inflate(R.layout.schedule_flight_checkin_item, parent, false);
			if (i == 0) {
				checkinItem.setPadding(checkinItem.getPaddingLeft(), topPaddingForFirst, checkinItem.getPaddingRight(), checkinItem.getPaddingBottom());
			}
			if (i == checkinInfoList.size() - 1) {
				checkinItem.setPadding(checkinItem.getPaddingLeft(), checkinItem.getPaddingTop(), checkinItem.getPaddingRight(), topPaddingForFirst);
			}
			final TextView passagerNameText = (TextView)checkinItem.findViewById(R.id.passager_name);
			final TextView checkinStatusText = (TextView)checkinItem.findViewById(R.id.flight_chickin_status);
			// A checked-in row shows the name plus "(seats)" when the passenger is found (index 0
			// or higher) and the seat text is non-empty; otherwise it shows the bare name.
			if (FlightInfoHelper.isCheckedIn(checkinInfoList.get(i))) {
				checkinStatusText.setText(R.string.travel_schedule_flight_chicked_in);
				final String passName = checkinInfoList.get(i).passengerName;
				final int passIndex = FlightInfoHelper.findPassengerIndex(order, passName);
				String passname = passName;
				if (passIndex >= 0) {
					String seats = FlightInfoHelper.getPassengerCheckinInfo(order, passIndex);
					if (!StringUtil.isEmpty(seats)) {
						passname += ("(" + seats + ")");
					}
				}
				passagerNameText.setText(passname);	
			} else {
				checkinStatusText.setText(R.string.travel_schedule_flight_no_chick_in);
				passagerNameText.setText(checkinInfoList.get(i).passengerName);
			}
			
			parent.addView(checkinItem, i + 1);
		}
		
		View divider = new View(parent.getContext());
		divider.setBackgroundColor(parent.getContext().getResources().getColor(R.color.ui_bg_divider));
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
		param.leftMargin = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_15dp);
		param.rightMargin = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_15dp);
		// After the loop, i equals the list size, so the 1px divider lands right after the last
		// row; with two records it goes to index 3.
		parent.addView(divider, i + 1, param);
	}
	
	@Override
	public View createView(LayoutInflater inflater) {
		View detailView = inflater.inflate(R.layout.travel_schedule_flight_detail_layout, null, false);
		
		checkinCounterView = detailView.findViewById(R.id.travel_schedule_flight_checkin_counter_view); 
		checkOrderView = detailView.findViewById(R.id.travel_schedule_flight_check_order_view);
		dynamicsView = detailView.findViewById(R.id.travel_schedule_flight_dynamics_view);
		rebookRefundView = detailView.findViewById(R.id.travel_schedule_flight_rebook_refund_view);
		
		final TextView fromText = (TextView) detailView.findViewById(R.id.travel_schedule_flight_start_text);
		fromText.setText(order.departCityName);
		final TextView arriveText = (TextView) detailView.findViewById(R.id.travel_schedule_flight_end_text);
		arriveText.setText(order.arriveCityName);
		
		TextView checkOrderTxt = (TextView) detailView.findViewById(R.id.travel_schedule_flight_check_order_txt);
		final View topMapView = detailView.findViewById(R.id.travel_schedule_card_detail_map_topview);
		ImageView mapView = (ImageView) detailView.findViewById(R.id.travel_schedule_card_detail_map_view);
		TextView addressText = (TextView)detailView.findViewById(R.id.schedule_card_detail_map_title);
		View dayMapView = detailView.findViewById(R.id.schedule_card_detail_daymap);
		View navigationView = detailView.findViewById(R.id.schedule_card_detail_map_navigation);
		View checkinAlert = checkinCounterView.findViewById(R.id.travel_schedule_flight_checkin_icon);
		TextView checkinStatusTxt = (TextView) checkinCounterView.findViewById(R.id.travel_schedule_flight_chickin_or_change_text);
		
		if (TravelMapHelper.hasLocation(order)){
			topMapView.setVisibility(View.VISIBLE);
		}else{
			topMapView.setVisibility(View.GONE);
		}
		
		// The order entry is shown only when isSourceTypeOne(order) is true; this flag holds the
		// opposite of what its name says.
		boolean visibleCheckOrder = !ScheduleUtil.isSourceTypeOne(order); 
		checkOrderView.setVisibility(visibleCheckOrder ? View.GONE : View.VISIBLE);
		checkOrderTxt.setText(ScheduleUtil.getFormattedString(R.string.travel_schedule_card_detail_order, order.statusName));
		// Falls back to the departure airport name when the order has no depart address.
		if(!StringUtil.isEmpty(order.departAddress)){
			addressText.setText(order.departAddress);
		} else {
			addressText.setText(order.flightInfoModel.departAirportName);
		}
		
		//检查值机提醒和可换开状态游客是否可以操作
		boolean canOperate = true;
		// Both checks can apply. The change check runs second, so its text replaces the check-in
		// text. Either one clears canOperate.
		if(FlightInfoHelper.shouldShowCheckin(order)){
			checkinCounterView.setVisibility(View.VISIBLE);
			checkinStatusTxt.setText(R.string.add_to_counter);
			checkinAlert.setBackgroundResource(R.drawable.travel_schedule_card_detail_checkin_icon);
			canOperate = false;
		}
		if (FlightInfoHelper.isChangeEligible(order) && !presenter.detailHelper.isChangeAllowed()) {
			checkinCounterView.setVisibility(View.VISIBLE);
			checkinStatusTxt.setText(R.string.travel_schedule_flight_change);
			checkinAlert.setBackgroundResource(R.drawable.travel_schedule_card_detail_checkin_icon);
			canOperate = false;
		}
		// Sets the counter's final visibility from canOperate, which hides it when neither check
		// applied, whatever the layout default is.
		checkinCounterView.setVisibility(canOperate ? View.GONE : View.VISIBLE);
		// The inflated root must be a ViewGroup for this cast; the check-in rows are added
		// directly under it.
		addCheckinItems(inflater, (ViewGroup)detailView);

		// Shows rebook/refund only when the order is not change-eligible and the booking flag is a
		// refund or rebook flag; flightBookingInfoModel must be non-null.
		if (!FlightInfoHelper.isChangeEligible(order) && (FlightInfoHelper.isRefundFlag(order.flightInfoModel.flightBookingInfoModel.flag) || FlightInfoHelper.isRebookFlag(order.flightInfoModel.flightBookingInfoModel.flag))) {
			rebookRefundView.setVisibility(View.VISIBLE);
		} else {
			rebookRefundView.setVisibility(View.GONE);
		}
		
		// Calling equals on the constant first tolerates a null status, which shows the dynamics
		// entry.
		if(!FlightStatus.WITHOUT_DYNAMICS.equals(order.flightInfoModel.slaveCardInfoModel.flightStatus)){
			dynamicsView.setVisibility(View.VISIBLE);
		} else {
			dynamicsView.setVisibility(View.GONE);
		}
		
		// The map spans the screen width minus 20dp at a 2:1 ratio. For example, a 1080px screen
		// at density 3 gives 1080-60=1020 wide and 510 high, and those sizes are written into the
		// image URL.
		final int imageWidth = AppConfigUtil.getScreenWidth() - DensityUtil.dipToPixel(20.0F);
		final int imageHeight = imageWidth / 2;
		ViewGroup.LayoutParams lp = mapView.getLayoutParams();
		lp.height = imageHeight;
		mapView.setLayoutParams(lp);
		final String mapImage = ScheduleUtil.normalizeImageSizeTokens(order.flightInfoModel.mapImage, imageWidth, imageHeight);
		ScheduleUtil.displayImageWithPlaceholder(mapImage, mapView, R.drawable.schedule_detail_map_default_bg);
		
		// The day map and navigation views route to onItemClick below; the other entries go
		// straight to the presenter.
		dayMapView.setTag(order);
		dayMapView.setOnClickListener(this);
		navigationView.setTag(order);
		navigationView.setOnClickListener(this);
		checkinCounterView.setTag(order);
		// Besides the order tag, the counter stores a keyed tag Boolean true under its own view
		// id.
		checkinCounterView.setTag(R.id.travel_schedule_flight_checkin_counter_view, new Boolean(true));
		checkinCounterView.setOnClickListener(presenter);
		checkOrderView.setTag(order);
		checkOrderView.setOnClickListener(presenter);
		dynamicsView.setTag(order);
		dynamicsView.setOnClickListener(presenter);
		rebookRefundView.setTag(order);
		rebookRefundView.setOnClickListener(presenter);
		
		ImageView mapPositionIcon = (ImageView)detailView.findViewById(R.id.schedule_detail_map_position_icon);
		setBusinessIcon(mapPositionIcon, order);
		
		return detailView;
	}
	
	@Override
	public void bindView(View detailView) {
		addCalendarView = detailView.findViewById(R.id.travel_schedule_add_calendar_view);
		shareView = detailView.findViewById(R.id.travel_schedule_share_view);
		
		addCalendarView.setTag(order);
		addCalendarView.setOnClickListener(presenter);
		shareView.setTag(order);
		shareView.setOnClickListener(presenter);
	}
	
	@Override
	protected void onItemClick(View view) {
		switch (view.getId()) {
		case R.id.schedule_card_detail_daymap:
			// The day map opens only when the network check passes and the tag is an order, and
			// the click is logged first; navigation below skips the network check.
			boolean result = ScheduleUtil.checkNetworkAvailable();
			if (result && view.getTag() instanceof TravelOrderInformationModel) {
				CtripActionLogUtil.logCode("c_flight_card_detail_click_to_daymap");
				final TravelOrderInformationModel order = (TravelOrderInformationModel)view.getTag();
				presenter.detailHelper.showDayMap(order);
			}
			break;
		case R.id.schedule_card_detail_map_navigation:
			if (view.getTag() instanceof TravelOrderInformationModel) {
				CtripActionLogUtil.logCode("c_flight_card_detail_click_to_navigation");
				final TravelOrderInformationModel order = (TravelOrderInformationModel)view.getTag();
				presenter.navigateToOrder(presenter.detailHelper, order);
			}
			break;
		default:
			break;
		}
	}
}
