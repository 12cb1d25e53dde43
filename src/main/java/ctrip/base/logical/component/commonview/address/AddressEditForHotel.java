/*
 * Subclass with no behaviour of its own: its type alone selects the editor's behaviour, and its
 * constructors only delegate.
 */
package ctrip.base.logical.component.commonview.address;

import ctrip.business.system.model.CustomerAddressItemModel;

/**
 * 酒店发票配送地址编辑; the editor's behaviour for this kind is chosen in {@link AddressEditBaseView}.
 */
public class AddressEditForHotel extends AddressEditBaseView {

	public AddressEditForHotel() {
	}

	/**
	 * Passes the model and the add flag to the base editor unchanged.
	 */
	public AddressEditForHotel(CustomerAddressItemModel addressModel, boolean isAdd) {
		super(addressModel, isAdd);
	}
}
