package ctrip.base.logical.component.commonview.address;

import ctrip.business.system.model.CustomerAddressItemModel;

/**
 * Receives the address the user picked.
 */
public interface AddressSelectListener {
	
	void onAddressSelected(CustomerAddressItemModel currentAddress);

}
