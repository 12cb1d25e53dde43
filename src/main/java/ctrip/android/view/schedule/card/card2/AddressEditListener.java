package ctrip.android.view.schedule.card.card2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.schedule.card.BaseScheduleCard;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.foundation.util.DateUtil;

/**
 * Day header of the schedule list (business type 300): the date and weekday of the cards below
 * it. It has no host and reacts to no touch.
 */
public class AddressEditListener extends BaseScheduleCard {
	private TextView dayView;

	public AddressEditListener(TravelOrderInformationModel orderModel) {
		this.orderModel = orderModel;
	}

	@Override
	protected View inflateView(View convertView, ViewGroup parent) {
		return inflateCardView(convertView, parent, R.layout.travel_schedule_day_header_layout);
	}

	@Override
	protected void decorate(View root) {
		root.setTag(newCardWidget());
	}

	@Override
	protected void initViews(View root) {
		dayView = (TextView) root.findViewById(R.id.travel_schedule_day_header_text);
	}

	@Override
	protected void fillData(View root) {
		String date = orderModel.sortTime != null && orderModel.sortTime.length() > 0 ? orderModel.sortTime : orderModel.departDate;
		dayView.setText(DateUtil.formatDate(date, 10) + " " + DateUtil.getWeekName(date));
	}

	@Override
	protected void onItemClick(View v) {
	}
}
