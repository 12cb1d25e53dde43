/*
 * Address list variant that opens AddressEditForGlobal for adding and editing, re-renders after
 * each edit callback, and sets a fixed title.
 */
package ctrip.base.logical.component.commonview.address;

import android.os.Bundle;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.business.system.model.CustomerAddressItemModel;

public class AddressListForGlobal extends AddressListBaseFragment {

	public AddressListForGlobal(){
	}

	public AddressListForGlobal(CustomerAddressItemModel currentAddressItem) {
		super(currentAddressItem);
	}

	@Override
	protected void openAddressEdit(CustomerAddressItemModel address,
								   boolean isAdd) {

		// The caller's changeListener goes to the edit screen; the extra listener only refreshes
		// this list.
		final AddressEditForGlobal addressEdit = new AddressEditForGlobal(address, isAdd);
		addressEdit.setAddressListener(this.changeListener);
		addressEdit.setExtraListener(new AddressEditListener() {
			@Override
			public void onError(int addressID) {

				refreshAddressList();
			}

			@Override
			public void onAddressChanged(CustomerAddressItemModel customerAddress) {

				refreshAddressList();
			}

			@Override
			public void onAddressSaved(CustomerAddressItemModel customerAddress) {

				refreshAddressList();
			}

		});
		if (getActivity() != null)
			FragmentUtil.addFragment(getFragmentManager(),
					addressEdit,
					(getActivity().findViewById(getId())).getId(),
					addressEdit.getTagName());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Set here because titleView exists only after onCreateView.
		titleView.setTitleText("选择常用送票地址");
	}
}
