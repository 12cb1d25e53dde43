/*
 * Subclass with no behaviour of its own: its type alone selects the editor's behaviour, and both
 * constructors only delegate.
 */
package ctrip.base.logical.component.commonview.address;

import ctrip.business.system.model.CustomerAddressItemModel;

/**
 * 常用地址编辑（可从通讯录选取）; the editor's behaviour for this kind is chosen in {@link AddressEditBaseView}.
 */
public class AddressEditForUserInfo extends AddressEditBaseView {

	public AddressEditForUserInfo() {
	}

	/**
	 * Passes the model and the add flag to the base editor unchanged.
	 */
	public AddressEditForUserInfo(CustomerAddressItemModel addressModel, boolean isAdd) {
		super(addressModel, isAdd);
	}
}
