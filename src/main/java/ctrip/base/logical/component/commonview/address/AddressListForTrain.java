/*
 * Train address list: a tapped row goes through the base class's default getAddressErrorRes check.
 * Adding and editing open AddressEditForTrain, and every edit callback only re-renders the list.
 */
package ctrip.base.logical.component.commonview.address;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.business.system.model.CustomerAddressItemModel;

public class AddressListForTrain extends AddressListBaseFragment {

	public AddressListForTrain(){
	}

	public AddressListForTrain(CustomerAddressItemModel currentAddressItem) {
		super(currentAddressItem);
	}

	@Override
	protected void openAddressEdit(CustomerAddressItemModel address,boolean isAdd) {

		// The caller's changeListener goes to the edit screen; the extra listener just refreshes
		// addressList as it stands.
		final AddressEditForTrain addressEdit = new AddressEditForTrain(address, isAdd);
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
	public void onResume() {
		super.onResume();
	}
}
