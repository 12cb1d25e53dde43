/*
 * Callback contract an address editor uses to report a saved address, a changed address, or an
 * error id.
 */
package ctrip.base.logical.component.commonview.address;

import ctrip.business.system.model.CustomerAddressItemModel;

public interface AddressEditListener {
	
	void onAddressSaved(CustomerAddressItemModel addressItem);
	
	void onAddressChanged(CustomerAddressItemModel addressItem);
	
	void onError(int errorId);

}
