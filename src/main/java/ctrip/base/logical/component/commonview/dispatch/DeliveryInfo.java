/*
 * Holds a delivery type and a display description, which starts empty. copy and clone make a
 * field-by-field copy through Object.clone, and toString returns only the description.
 */
package ctrip.base.logical.component.commonview.dispatch;

import ctrip.business.util.LogUtil;
import ctrip.enumclass.EFlightDeliveryType;

public class DeliveryInfo implements Cloneable {
	private EFlightDeliveryType deliveryType;
	private	String description = "";
	
	public EFlightDeliveryType getDeliveryType() {
		return deliveryType;
	}
	
	public void setDeliveryType(EFlightDeliveryType deliveryType) {
		this.deliveryType = deliveryType;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	
	/**
	 * Returns null if super.clone throws; the exception is only logged, so callers must handle a
	 * null copy.
	 */
	public DeliveryInfo copy() {
		DeliveryInfo tmp = null;
		try {

			tmp = (DeliveryInfo) super.clone();

		} catch (Exception e) {
			LogUtil.d("Exception", e);

		}
		return tmp;
	}

	@Override
	public Object clone() {
		return this.copy();
	}
	
	public String toString() {
		return description;
	}

}
