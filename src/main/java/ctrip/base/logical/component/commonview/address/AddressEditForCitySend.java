/*
 * Subclass that adds no behaviour of its own; only its type sets it apart, and both constructors
 * pass straight to the base editor.
 */
package ctrip.base.logical.component.commonview.address;

import ctrip.business.system.model.CustomerAddressItemModel;

/**
 * 同城配送地址编辑; the editor's behaviour for this kind is chosen in {@link AddressEditBaseView}.
 */
public class AddressEditForCitySend extends AddressEditBaseView {

	/**
	 * Leaves the address model and the add flag unset by this class.
	 */
	public AddressEditForCitySend() {
	}

	public AddressEditForCitySend(CustomerAddressItemModel addressModel, boolean isAdd) {
		super(addressModel, isAdd);
	}
}
