package ctrip.base.logical.component.commonview.dispatch;

import ctrip.business.system.model.CustomerAddressItemModel;

/**
 * The booking form under a delivery page (its target fragment): told of a chosen or edited address,
 * whose delivery fee it checks.
 */
public interface DispatchResultListener {

	/**
	 * resultCode is the address's id, or an error code when editing failed.
	 */
	void onAddressResult(int resultCode, CustomerAddressItemModel address);
}
