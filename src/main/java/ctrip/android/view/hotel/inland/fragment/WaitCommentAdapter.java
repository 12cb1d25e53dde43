/*
 * List adapter for orders waiting for a comment. For a new row, getView inflates the layout with a
 * CommentViewHolder; for a recycled row, it takes the holder back from the view tag. It then fills
 * in the order name, a two-part price, and the order id and check-in date, each after a
 * string-resource prefix. The list is held by reference, so calling setOrders and then refresh,
 * which calls notifyDataSetChanged, is how new data reaches the screen. A null list counts as
 * empty.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.HotelOrderListViewModel;

import java.util.ArrayList;
import java.util.List;

class WaitCommentAdapter extends BaseAdapter {
	private List<HotelOrderListViewModel> orders = new ArrayList<>();
	private Context context;

	final HotelMyHotelWaitCommentFragment owner;

	public WaitCommentAdapter(HotelMyHotelWaitCommentFragment fragment, Context context, List orders) {
		super();
		owner = fragment;
		// The context is taken from the owning fragment; the constructor's context argument is not
		// used.
		this.context = owner.context;
		this.orders = orders;
	}

	@Override
	public int getCount() {
		return orders == null ? 0 : orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(2130903899, null);
			viewHolder = new CommentViewHolder(owner);
			viewHolder.nameView = (TextView) convertView.findViewById(2131366375);
			viewHolder.priceView = (TextView) convertView.findViewById(2131366376);
			viewHolder.orderIdView = (TextView) convertView.findViewById(2131366377);
			viewHolder.dateView = (TextView) convertView.findViewById(2131362784);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CommentViewHolder) convertView.getTag();
		}

		HotelOrderListViewModel order = orders.get(position);
		String totalAmount = order.totalAmount;
		String currency = order.currency;
		// The first part is a string resource from the fragment when currency is empty, or else
		// that currency's symbol from StringUtil. The second part is totalAmount, and each part
		// gets its own resource id.
		SpannableStringBuilder priceText = owner.priceBuilder.buildTwoPartText(StringUtil.isEmpty(currency) ?
                HotelMyHotelWaitCommentFragment.stringOf(owner, 2131558400)
                : StringUtil.getCurrencySymbol(currency), totalAmount, 2131624388, 2131624745);
		viewHolder.nameView.setText(order.orderName);
		viewHolder.priceView.setText(priceText);
		viewHolder.orderIdView.setText(owner.getResources().getString(2131561814)
				+ order.orderId);
		viewHolder.dateView.setText(owner.getResources().getString(2131561739)
				+ order.checkInDate);
		return convertView;
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	public void setOrders(List<HotelOrderListViewModel> orders) {
		this.orders = orders;
	}
}
