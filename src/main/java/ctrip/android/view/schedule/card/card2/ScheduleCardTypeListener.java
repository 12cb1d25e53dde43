/*
 * Supplies a package tour order's title, place and extra line to the base order card. The title is
 * the order's item name as it stands.
 */
package ctrip.android.view.schedule.card.card2;

import ctrip.android.view.schedule.card.ScheduleCardHost;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.foundation.util.StringUtil;

/**
 * Package tour card (business type 19): the tour, where it starts and the tour leader's phone.
 */
public class ScheduleCardTypeListener extends OrderScheduleCard {

	public ScheduleCardTypeListener(TravelOrderInformationModel orderModel, ScheduleCardHost host) {
		super(orderModel, host);
	}

	@Override
	protected String getTitle() {
		return orderModel.itemName;
	}

	@Override
	protected String getPlace() {
		// Falls back to the departure city when the address is empty.
		return StringUtil.isEmpty(orderModel.departAddress) ? orderModel.departCityName : orderModel.departAddress;
	}

	@Override
	protected String getExtra() {
		// Returns an empty string rather than failing when the order has no package info.
		return orderModel.vacationPackageInfoModel == null ? "" : orderModel.vacationPackageInfoModel.leaderPhoneNumber;
	}
}
