/*
 * Holds a plain list of mixed model objects and decides, row by row, which of four order models
 * each one is. Every branch fills the same four strings, which then go into one shared row layout.
 */
package ctrip.android.view.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.business.flight.model.FlightOrderItemModel;
import ctrip.business.intFlight.model.OrderModel;
import ctrip.business.train.model.ItineraryItemModel;
import ctrip.business.train.model.OrderItemInforModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.HotelOrderListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the native order list: one row per order of the list's type, with what the order is,
 * its date, its status and its amount.
 */
public class OrderListAdapter extends BaseAdapter {
	private final OrderTypeProvider orderType;
	private List<Object> data = new ArrayList<Object>();

	public OrderListAdapter(OrderTypeProvider orderType) {
		this.orderType = orderType;
	}

	public void setData(List<Object> data) {
		// Null becomes an empty list, so getCount and getItem never meet null; the given list is
		// kept as it is, not copied, and the adapter does not call notifyDataSetChanged itself.
		this.data = data != null ? data : new ArrayList<Object>();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so every text is set on every call, empty ones included, to overwrite
		// the previous order's values.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.myctrip_order_list_item, parent,
					false);
		}
		String title = "";
		String date = "";
		String status = "";
		String amount = "";
		// The prefix defaults to the RMB string and only a hotel order's non-empty currency
		// replaces it; an amount of 1280 shows as that string followed by 1280, and an empty
		// amount shows nothing, currency included.
		String currency = parent.getContext().getString(R.string.RMB);
		Object item = getItem(position);
		// An item of any other type leaves all four texts empty.
		if (item instanceof HotelOrderListViewModel) {
			HotelOrderListViewModel hotel = (HotelOrderListViewModel) item;
			title = hotel.orderName;
			date = DateUtil.formatDate(hotel.checkInDate);
			status = hotel.orderStatusRemark;
			amount = hotel.totalAmount;
			if (!StringUtil.emptyOrNull(hotel.currency)) {
				currency = hotel.currency;
			}
		} else if (item instanceof FlightOrderItemModel) {
			FlightOrderItemModel flight = (FlightOrderItemModel) item;
			title = flight.remark;
			date = DateUtil.formatDate(flight.departDate);
			status = flight.orderStatusRemark;
			amount = flight.price;
		} else if (item instanceof OrderItemInforModel) {
			OrderItemInforModel train = (OrderItemInforModel) item;
			// A train order's title and date come from its first itinerary; without one the title
			// stays empty and the order date is used instead.
			if (!train.itineraryItemList.isEmpty()) {
				ItineraryItemModel itinerary = train.itineraryItemList.get(0);
				title = itinerary.trainName + " " + itinerary.departureStationName + "-"
						+ itinerary.arrivalStationName;
				date = DateUtil.formatDate(itinerary.departureDate);
			} else {
				date = DateUtil.formatDate(train.orderDate);
			}
			status = train.orderStatusRemark;
			amount = train.price;
		} else if (item instanceof OrderModel) {
			OrderModel intlFlight = (OrderModel) item;
			// Uses the cities shown for display and falls back to the routing description when
			// they are null or empty.
			title = StringUtil.emptyOrNull(intlFlight.citiesForShow) ? intlFlight.routingDescription
					: intlFlight.citiesForShow;
			date = DateUtil.formatDate(intlFlight.departDate);
			status = intlFlight.orderStatusRemark;
			amount = intlFlight.amount;
		}
		((TextView) convertView.findViewById(R.id.order_item_title)).setText(title);
		((TextView) convertView.findViewById(R.id.order_item_date)).setText(date);
		((TextView) convertView.findViewById(R.id.order_item_status)).setText(status);
		((TextView) convertView.findViewById(R.id.order_item_amount)).setText(StringUtil.emptyOrNull(amount) ? ""
				: currency + amount);
		return convertView;
	}

}
