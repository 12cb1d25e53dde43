/*
 * Passes the invoice delivery mode picked on the delivery list back to the page that opened it.
 */
package ctrip.android.view.hotel.inland.fragment;

import ctrip.business.hotel.model.HotelInvoiceDeliveryModeInformationModel;

/**
 * Called with the invoice delivery mode picked on HotelOrderInvoiceDeliveryFragment.
 */
public interface OnDeliveryModeSelectListener {
	/**
	 * Called before the delivery page removes itself.
	 */
	void onDeliveryModeSelected(HotelInvoiceDeliveryModeInformationModel selectModel);
}
