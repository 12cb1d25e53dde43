/*
 * Subclass with no behaviour of its own: its type alone selects the editor's behaviour, and its
 * constructors only delegate.
 */
package ctrip.base.logical.component.commonview.address;

import ctrip.business.system.model.CustomerAddressItemModel;

/**
 * 火车票配送地址编辑（需填收件人）; the editor's behaviour for this kind is chosen in {@link AddressEditBaseView}.
 */
public class AddressEditForTrain extends AddressEditBaseView {

	public AddressEditForTrain() {
	}

	/**
	 * Passes the model and the add flag to the base editor unchanged.
	 */
	public AddressEditForTrain(CustomerAddressItemModel addressModel, boolean isAdd) {
		super(addressModel, isAdd);
	}
}
