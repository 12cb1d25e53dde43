package ctrip.android.view.schedule.card.card2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.schedule.card.BaseScheduleCard;
import ctrip.android.view.schedule.widget.ScheduleTagWidget;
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
		View view = convertView;
		if (view == null) {
			setEnabled(true);
			view = inflater.inflate(R.layout.travel_schedule_day_header_layout, parent, false);
		} else {
			setEnabled(false);
		}
		return view;
	}

	@Override
	protected void decorate(View root) {
		cardWidget = new ScheduleTagWidget();
		cardWidget.setBusinessType(orderModel.businessType);
		root.setTag(cardWidget);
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
