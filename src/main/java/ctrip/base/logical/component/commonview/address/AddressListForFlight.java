/*
 * Address list for flight tickets. The delivery type given at construction is passed to the edit
 * screen and chooses the title. The edit callbacks only re-render, and a page name set by the
 * caller is restored for action logging when the view is destroyed.
 */
package ctrip.base.logical.component.commonview.address;

import android.os.Bundle;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.util.CtripActionCodeLogUtil;
import ctrip.enumclass.EFlightDeliveryType;

/**
 * @Description: 送票地址列表
 */
public class AddressListForFlight extends AddressListBaseFragment {

	private String pageName;
	public AddressListForFlight() {
	}

	public AddressListForFlight(CustomerAddressItemModel currentAddressItem,EFlightDeliveryType deliveryType) {
		super(currentAddressItem);
		this.deliveryType = deliveryType;
	}

	@Override
	protected void openAddressEdit(CustomerAddressItemModel address,
								   boolean isAdd) {

		if(deliveryType == EFlightDeliveryType.eDelivery){
		}
		else if(deliveryType == EFlightDeliveryType.eExpress){
		}

		// The edit screen gets the same delivery type this list was built with.
		final AddressEditForFlight addressEdit = new AddressEditForFlight(address, isAdd,deliveryType);
		addressEdit.setAddressListener(this.changeListener);
		addressEdit.setExtraListener(new AddressEditListener() {
			// These callbacks do not change addressList, so the refresh only re-renders what it
			// already holds.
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

	public void setPageName(String pageName){
		  this.pageName =pageName;
	}

	/**
	 * Runs after onCreateView has found titleView. eExpress gets the general address title; any
	 * other type, or null, gets the ticket-delivery title.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		if(deliveryType != null){
			if(EFlightDeliveryType.eExpress == deliveryType){
				titleView.setTitleText("选择常用地址");
			}else{
				titleView.setTitleText("选择常用送票地址");
			}
		}else{
			titleView.setTitleText("选择常用送票地址");
		}

	}
	/**
	 * When setPageName was called, writes that name back to CtripActionCodeLogUtil's
	 * currentPageName as this view goes away.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(pageName !=null)
			CtripActionCodeLogUtil.getInstance().currentPageName = pageName;
	}
}
