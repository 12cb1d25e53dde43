/*
 * Returns the confirmed invoice settings from the invoice page to the order.
 */
package ctrip.android.view.hotel.inland.fragment;

import ctrip.business.hotel.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.business.hotel.model.HotelInvoiceTypeModel;
import ctrip.business.hotel.model.InvoiceInformationModel;
import ctrip.business.system.model.CustomerAddressItemModel;

/**
 * Called by the order's invoice page when the user confirms it: the invoice (needInvoice false
 * when none is wanted), its address, detail type, delivery mode and contact phone.
 */
public interface OnInvoiceResultListener {
	/**
	 * Delivers every confirmed value in one call rather than through one callback per field.
	 */
	void onInvoiceResult(InvoiceInformationModel invoiceInfo, CustomerAddressItemModel address,
			HotelInvoiceTypeModel invoiceType, HotelInvoiceDeliveryModeInformationModel deliveryMode, String mobile);
}
