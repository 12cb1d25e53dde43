/*
 * Supplies a train order's card fields to the base order card. When train info is present, the
 * title carries the route and the share text comes from ShareHelper. Without it, the card uses the
 * item name and the base card's share text.
 */
package ctrip.android.view.schedule.card.card2;

import ctrip.android.view.schedule.card.ScheduleCardHost;
import ctrip.android.view.schedule.card2.ShareHelper;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.foundation.util.StringUtil;

/**
 * Train card (business type 5): the train and its route, the departure station and the seat.
 */
public class TrainScheduleCard extends OrderScheduleCard {

	public TrainScheduleCard(TravelOrderInformationModel orderModel, ScheduleCardHost host) {
		super(orderModel, host);
	}

	@Override
	protected String getTitle() {
		return orderModel.trainInfoModel == null ? orderModel.itemName : ShareHelper.getItemNameWithRoute(orderModel);
	}

	@Override
	protected String getPlace() {
		// Prefers the station from the train info. It falls back to the departure city when train
		// info is missing or its station is empty.
		if (orderModel.trainInfoModel != null && !StringUtil.isEmpty(orderModel.trainInfoModel.departStation)) {
			return orderModel.trainInfoModel.departStation;
		}
		return orderModel.departCityName;
	}

	@Override
	protected String getExtra() {
		return orderModel.seat;
	}

	@Override
	protected String getShareText() {
		return orderModel.trainInfoModel == null ? super.getShareText() : ShareHelper.getShareText(orderModel);
	}
}
