/*
 * Lists addresses for the city delivery flow from a list given at construction, not from
 * SessionCache. The base class still runs loadAddressList after a successful download, and this
 * override copies cityAddressList into addressList. Adding an address pre-fills its region from
 * cityCode and cantonName through DatabaseAccess. The edit screen's callbacks update addressList
 * and currentAddress in place before refreshing.
 */
package ctrip.base.logical.component.commonview.address;

import android.view.View;
import android.widget.TextView;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.other.model.OtherCantonDataSynchronizeModel;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.util.ListUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * @Description: 送件地址列表
 */
public class AddressListForCitySend extends AddressListBaseFragment {

	/**
	 * City code looked up in add mode to find the city and province ids.
	 */
	private String cityCode;
	private String cantonName;
	/**
	 * Source of the rows; with the no-argument constructor it stays empty, so the no-address alert
	 * shows.
	 */
	private ArrayList<CustomerAddressItemModel> cityAddressList = new ArrayList<CustomerAddressItemModel>();

	public AddressListForCitySend() {
	}

	public AddressListForCitySend(String cityCode, String cantonName,
								  CustomerAddressItemModel currentAddressItem,
								  ArrayList<CustomerAddressItemModel> cityAddressList) {
		super(currentAddressItem);
		this.cityCode = cityCode;
		this.cantonName = cantonName;
		this.cityAddressList = cityAddressList;
	}

	/**
	 * Works on the result of ListUtil.cloneList(cityAddressList) rather than on cityAddressList
	 * itself. It uses no SessionCache data.
	 */
	@Override
	protected void loadAddressList() {

		addressList = new ArrayList<CustomerAddressItemModel>();
		addressList = ListUtil.cloneList(cityAddressList);
		adapter = new AddressListAdapter(this);
		if (addressList != null) {
			// no address
			if (addressList.size() == 0) {
				listView.setAdapter(adapter);
				listView.setVisibility(View.GONE);
				noAddressAlert.setVisibility(View.VISIBLE);
				noAddressAlert.setOnClickListener(addClickListener);
			} else {
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(itemClickListener);
				listView.setVisibility(View.VISIBLE);
				noAddressAlert.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void openAddressEdit(final CustomerAddressItemModel address,
								   boolean isAdd) {
		// Add mode resolves cityCode to a city id, that id to a province id, then looks up the
		// canton by name inside that province and city. cityCode must resolve to a city here,
		// since both lookup results are dereferenced directly.
		if (isAdd) {
			String cityId = Integer.toString(DatabaseAccess.queryCityByCode(cityCode).cityId);
			String provinceId = Integer.toString(DatabaseAccess.getProvinceIdByCityId(cityId).provinceId);
			OtherCantonDataSynchronizeModel canton = DatabaseAccess.getCantonByNameProvinceCity(cantonName,
					StringUtil.toInt(provinceId), StringUtil.toInt(cityId));
			// A matching canton supplies all ids and names, including names looked up by its
			// province and city ids.
			if (canton != null) {
				address.cantonID = canton.cantonId;
				address.cantonName = canton.cantonName;
				address.cityID = canton.cityId;
				address.provinceID = canton.provinceId;
				address.provinceName = DatabaseAccess
						.getProvinceNameById("" + canton.provinceId).cantonName;
				address.cityName = DatabaseAccess.getCantonByCityId("" + canton.cityId).cantonName;
			} else {
				// With no matching canton, the id is 0 and the given name is kept, while city and
				// province come from the earlier lookups.
				address.cantonID = 0;
				address.cantonName = cantonName;
				address.cityID = StringUtil.toInt(cityId);
				address.provinceID = StringUtil.toInt(provinceId);
				address.provinceName = DatabaseAccess.getProvinceNameById(provinceId).cantonName;
				address.cityName = DatabaseAccess.getCantonByCityId(cityId).cantonName;
			}
		}

		// changeListener is the caller's listener; the extra listener keeps this fragment's own
		// list in step.
		final AddressEditForCitySend addressEdit = new AddressEditForCitySend(address, isAdd);
		addressEdit.setAddressListener(this.changeListener);
		addressEdit.setExtraListener(new AddressEditListener() {
			@Override
			public void onError(int addressID) {
				// Removes the first entry with the edited address's inforID and breaks right away,
				// so the loop never continues after a removal. currentAddress must be non-null, as
				// its id is read.
				for (CustomerAddressItemModel addressItem : addressList) {
					if (addressItem.inforID == address.inforID) {
						addressList.remove(addressItem);
						break;
					}
				}
				if (currentAddress.inforID == addressID) {
					currentAddress = new CustomerAddressItemModel();
				}
				refreshAddressList();
			}

			@Override
			public void onAddressChanged(CustomerAddressItemModel customerAddress) {
				// New addresses go to index 0 so they appear first.
				addressList.add(0, customerAddress);
				refreshAddressList();
			}

			@Override
			public void onAddressSaved(CustomerAddressItemModel customerAddress) {
				// Moves the saved version to the top in place of the entry with the same inforID;
				// with no match, the list is unchanged. A matching currentAddress is replaced by a
				// clone.
				for (CustomerAddressItemModel addressItem : addressList) {
					if (addressItem.inforID == customerAddress.inforID) {
						addressList.remove(addressItem);
						addressList.add(0, customerAddress);
						break;
					}
				}
				if (customerAddress.inforID == currentAddress.inforID) {
					currentAddress = customerAddress.clone();
				}
				refreshAddressList();
			}
		});
		// Adds the edit screen into the container holding this fragment, only while attached to an
		// activity.
		if (getActivity() != null)
			FragmentUtil.addFragment(getFragmentManager(),
					addressEdit,
					(getActivity().findViewById(getId())).getId(),
					addressEdit.getTagName());
	}

	/**
	 * Sets the city-delivery title and add-button label on each resume.
	 */
	@Override
	public void onResume() {
		super.onResume();
		titleView.setTitleText(getResources().getString(R.string.title_send_select));
		TextView addAddressText = (TextView) rootView.findViewById(R.id.add_text);
		addAddressText.setText(getResources().getString(R.string.title_send_add));
	}
}
