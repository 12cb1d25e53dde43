/*
 * Renders a flight order onto the shared card layout itself instead of through OrderScheduleCard's
 * getters. One onItemClick handles every click of the card and of its FlightDetailCard sheet,
 * telling buttons apart by view id. A view tagged with an order acts on that order; otherwise the
 * card's own order is used. Flight status is fetched by building a one-flight search and handing
 * the sender's result to a business dialog that opens the status page. DetailHelper gives the
 * detail sheet the login check and the day map, both reading state held by this card or the app
 * cache.
 */
package ctrip.android.view.schedule.card2;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.FlightActivityProvider;
import ctrip.android.view.schedule.card.ScheduleCardHost;
import ctrip.android.view.schedule.card.ScheduleOrderCard;
import ctrip.android.view.schedule.map.TravelMapHelper;
import ctrip.android.view.schedule.util.ScheduleDateUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.board.bean.FlightDynamicDetailCacheBean;
import ctrip.sender.flight.board.bean.FlightDynamicSearchCacheBean;
import ctrip.sender.flight.board.sender.FlightDynamicListSender;
import ctrip.viewcache.PageTagConstant;
import ctrip.viewcache.myctrip.MyTravelListCacheBean;
import ctrip.viewcache.schedule.model.ScheduleShareViewModel;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Flight card (business types 1 and 2): the list card, and the actions of its detail
 * (FlightDetailCard): order detail, flight status, refund and rebook, check-in, calendar, share,
 * day map and navigation.
 */
public class FlightCardPresenter extends ScheduleOrderCard {
	/**
	 * One helper per card. showDayMap reads this card's host, so it needs a non-null host.
	 */
	public final DetailHelper detailHelper = new DetailHelper();

	/**
	 * Unlike OrderScheduleCard, the host is not checked here; initViews always wires long press.
	 */
	public FlightCardPresenter(TravelOrderInformationModel orderModel, ScheduleCardHost host) {
		this.orderModel = orderModel;
		this.host = host;
	}

	/**
	 * What the flight detail asks of the screen around it.
	 */
	public class DetailHelper {
		/**
		 * Changes and check-in can be handled by a signed-in member only; guests see the notice.
		 */
		public boolean isChangeAllowed() {
			// True only for member login; every other login status counts as a guest here.
			return ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin;
		}

		/**
		 * Opens the schedule map on the order's day.
		 */
		public void showDayMap(TravelOrderInformationModel order) {
			Fragment fragment = host.getFragment();
			// Nothing happens when the host fragment is missing or detached from its activity.
			if (fragment != null && fragment.getActivity() != null) {
				// the map shows the orders of that day
				String day = ScheduleDateUtil.formatMonthDay(order.sortTime);
				java.util.ArrayList<TravelOrderInformationModel> dayOrders = new java.util.ArrayList<TravelOrderInformationModel>();
				for (TravelOrderInformationModel item : MyTravelListCacheBean.getInstance().getTravelCardList()) {
					if (item != null && day.equals(ScheduleDateUtil.formatMonthDay(item.sortTime))) {
						dayOrders.add(item);
					}
				}
				// The day's list is handed to the map helper before the map is opened for that day
				// with the tapped order.
				TravelMapHelper.setOrderList(dayOrders);
				TravelMapHelper.openTravelMap(fragment.getActivity(), day, false, order);
			}
		}
	}

	public void navigateToOrder(DetailHelper helper, TravelOrderInformationModel order) {
		// Delegates to openOrderDetail with this card's host.
		openOrderDetail(host, order);
	}

	@Override
	protected void initViews(View root) {
		// The order on the plain tag is what long press reads; tap and long press both go to this
		// card.
		root.setTag(orderModel);
		root.setOnClickListener(this);
		root.setOnLongClickListener(this);
	}

	@Override
	protected void fillData(View root) {
		ImageView icon = (ImageView) root.findViewById(R.id.travel_schedule_card_icon);
		// Always shows the plane icon instead of the per-business icon used by OrderScheduleCard.
		icon.setImageResource(R.drawable.ico_small_coordinate_plane);
		((TextView) root.findViewById(R.id.travel_schedule_card_title)).setText(FlightCardHelper.buildTitleWithAirline(orderModel));
		// A live flight status from the slave card info replaces the order status when that info
		// exists.
		setText((TextView) root.findViewById(R.id.travel_schedule_card_status),
				orderModel.flightInfoModel == null || orderModel.flightInfoModel.slaveCardInfoModel == null
						? orderModel.statusName : orderModel.flightInfoModel.slaveCardInfoModel.flightStatus);
		// Unlike OrderScheduleCard.getTime, the space and dash are always added, so missing times
		// still leave the separators, e.g. "05月01日 08:30-10:45".
		setText((TextView) root.findViewById(R.id.travel_schedule_card_time),
				DateUtil.formatDate(orderModel.departDate, 10) + " " + ScheduleDateUtil.formatTime(orderModel.departDate)
						+ "-" + ScheduleDateUtil.formatTime(orderModel.arriveDate));
		if (orderModel.flightInfoModel != null) {
			// City, airport and terminal are joined without separators for each end, then the two
			// ends are joined with a dash.
			setText((TextView) root.findViewById(R.id.travel_schedule_card_place),
					orderModel.departCityName + orderModel.flightInfoModel.departAirportName + orderModel.flightInfoModel.departBuildName
							+ "-" + orderModel.arriveCityName + orderModel.flightInfoModel.arriveAirportName + orderModel.flightInfoModel.arriveBuildName);
		} else {
			// Without flight info, only the two cities joined by a dash are shown.
			setText((TextView) root.findViewById(R.id.travel_schedule_card_place), orderModel.departCityName + "-" + orderModel.arriveCityName);
		}
		setText((TextView) root.findViewById(R.id.travel_schedule_card_extra), orderModel.passengerName);
	}

	@Override
	protected void onItemClick(View v) {
		// With no host or an unavailable host, every click, including the detail sheet's buttons,
		// is ignored.
		if (host == null || !host.isAvailable()) {
			return;
		}
		// Buttons in the detail sheet may carry their own order as tag; the card root's tag is the
		// card's order, so the result is the same there.
		TravelOrderInformationModel order = v.getTag() instanceof TravelOrderInformationModel ? (TravelOrderInformationModel) v.getTag() : orderModel;
		int id = v.getId();
		if (id == R.id.travel_schedule_flight_checkin_counter_view) {
			// Check-in and changes are handled on the flight order page.
			CtripActionLogUtil.logCode("c_flight_card_detail_checkin");
			// Check-in and the order button lead to the same order page and differ only in the
			// logged code.
			openOrderPage(order);
		} else if (id == R.id.travel_schedule_flight_check_order_view) {
			CtripActionLogUtil.logCode("c_flight_card_detail_order");
			openOrderPage(order);
		} else if (id == R.id.travel_schedule_flight_dynamics_view) {
			CtripActionLogUtil.logCode("c_flight_card_detail_dynamics");
			// The status of the card's flight on its day, asked as the status search asks for one flight number.
			FlightDynamicSearchCacheBean searchCache = new FlightDynamicSearchCacheBean();
			// The flight number is taken from the order's item name.
			searchCache.selectedFlightDynamicInfoModel.flightNo = order.itemName;
			// One formatted departure day fills both the flight's and the search's date fields.
			String day = DateUtil.formatDate(order.departDate, 6);
			searchCache.selectedFlightDynamicInfoModel.searchDate = day;
			searchCache.searchDate = day;
			FlightDynamicDetailCacheBean bean = new FlightDynamicDetailCacheBean();
			// The search data is saved into the new detail bean under the page tag used when the
			// status search opens its detail. The sender call and the dialog below use that bean.
			searchCache.saveViewData(PageTagConstant.flightboardInqiure_flightboardDetail_flightboardInquireToDetail, bean);
			SenderResultModel result = FlightDynamicListSender.getInstance().sendFlightDynamicDetailSearchWithFlightDynamicListCacheBean(bean, searchCache.selectedFlightDynamicInfoModel);
			CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
			builder.setOpenTargetFirst(true);
			builder.setTargetActivity(FlightActivityProvider.getInstance().getFlightDynamicDetailActivityClass());
			builder.setCacheBean(bean);
			// The dialog carries the sender result, the bean and the flight status activity as
			// target.
			showBussinessDialog(host, builder);
		} else if (id == R.id.travel_schedule_flight_rebook_refund_view) {
			CtripActionLogUtil.logCode("c_flight_card_detail_rebook_refund");
			ArrayList<String> actions = new ArrayList<String>();
			int flag = order.flightInfoModel.flightBookingInfoModel.flag;
			// The booking flag decides which of rebook and refund are offered: both, one or
			// neither. With neither, an empty choice list goes to the host.
			if (FlightInfoHelper.isRebookFlag(flag)) {
				actions.add("改签");
			}
			if (FlightInfoHelper.isRefundFlag(flag)) {
				actions.add("退票");
			}
			// The host shows the choices under the flight title and acts on the one picked for
			// this order.
			host.handleAction(FlightCardHelper.buildItemTitle(order), actions.toArray(new String[actions.size()]), order);
		} else if (id == R.id.travel_schedule_add_calendar_view) {
			Calendar depart = DateUtil.toCalendar(order.departDate);
			Calendar arrive = DateUtil.toCalendar(order.arriveDate);
			long begin = depart == null ? System.currentTimeMillis() : depart.getTimeInMillis();
			// A departure that does not parse falls back to now, and a missing arrival gives a
			// zero-length event at the start.
			long end = arrive == null ? begin : arrive.getTimeInMillis();
			addToCalendar(host, FlightCardHelper.buildItemTitle(order), begin, end);
		} else if (id == R.id.travel_schedule_share_view) {
			ScheduleShareViewModel model = new ScheduleShareViewModel();
			model.title = FlightCardHelper.buildItemTitle(order);
			model.content = FlightCardHelper.buildRouteSummary(order);
			model.url = FlightCardHelper.getShareH5URL(order);
			model.shareContent = FlightCardHelper.buildShareText(order);
			// The email text is just the title, while other channels get the fuller share text.
			model.emailShareContent = model.title;
			share(host, model);
		} else {
			applyMask(v);
			// The detail is built for the card's own order, not the tagged one.
			showDetail(new FlightDetailCard(this, orderModel, true), host.getFragment().getFragmentManager());
		}
	}

	/**
	 * Orders booked in the app open their order page; others have none.
	 */
	private void openOrderPage(TravelOrderInformationModel order) {
		// Without a share URL, both the check-in and order buttons do nothing.
		if (!StringUtil.isEmpty(order.shareURL)) {
			openLinkDefault(host, order.shareURL);
		}
	}
}
