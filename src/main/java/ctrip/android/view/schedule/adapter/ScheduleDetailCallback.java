/*
 * Implemented by the host of ScheduleDetailAdapter to start a reload, report whether a header row
 * exists and supply the current order.
 */
package ctrip.android.view.schedule.adapter;

import ctrip.business.basic.model.TravelOrderInformationModel;

public interface ScheduleDetailCallback {

	public void retry();

	public boolean hasHeader();

	public TravelOrderInformationModel getOrderModel();
}
