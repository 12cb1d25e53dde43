/*
 * Stores an address chosen in the address picker on the dispatch model, saves the dispatch record,
 * and redraws the address view and the dispatch price.
 */
package ctrip.android.view.flight.inland.fragment;

import ctrip.base.logical.component.commonview.address.AddressSelectListener;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.enumclass.EFlightDeliveryType;

class FlightOrderFragment$5 implements AddressSelectListener {
	final FlightOrderFragment fragment;

	FlightOrderFragment$5(FlightOrderFragment fragment) {
		this.fragment = fragment;
	}

	public void onAddressSelected(CustomerAddressItemModel addressItemModel) {
		// Express stores into emsAddressModel and delivery into postAddressModel. Any other type
		// stores nothing, yet the save and the refreshes below still run.
		if (fragment.orderCacheBean.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
			fragment.orderCacheBean.dispatchModel.emsAddressModel = addressItemModel;
		}
		else if (fragment.orderCacheBean.dispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery) {
			fragment.orderCacheBean.dispatchModel.postAddressModel = addressItemModel;
		}
		fragment.saveDispatchRecord();

		fragment.refreshAddressView();
		fragment.refreshDispatchPrice();
	}

	public void onAddressRemoved(int i) {}

	public void onAddressEdited(CustomerAddressItemModel addressItemModel) {

	}
}
