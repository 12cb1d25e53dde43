/*
 * Editor subclass that, unlike the others, also stores a delivery type, which only the
 * three-argument constructor sets.
 */
package ctrip.base.logical.component.commonview.address;

import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.enumclass.EFlightDeliveryType;

/**
 * 机票送票/快递地址编辑; the editor's behaviour for this kind is chosen in {@link AddressEditBaseView}.
 */
public class AddressEditForFlight extends AddressEditBaseView {

	public AddressEditForFlight() {
	}

	public AddressEditForFlight(CustomerAddressItemModel addressModel, boolean isAdd, EFlightDeliveryType deliveryType) {
		super(addressModel, isAdd);
		// Assigned after super(...), so the base constructor runs before deliveryType holds this
		// value.
		this.deliveryType = deliveryType;
	}
}
