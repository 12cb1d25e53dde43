/*
 * Callback interface through which a chosen dispatch address is handed to a listener.
 */
package ctrip.base.logical.component.commonview.dispatch;

import ctrip.model.DispatchAddressModel;

public interface DispatchAddressListener {
	void onAddressSelected(DispatchAddressModel address);
}
