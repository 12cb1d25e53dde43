/*
 * Supplies a dialog fragment built from an exchange model, plus a tag string for it.
 */
package ctrip.android.view.schedule;

import ctrip.android.view.view.CtripBaseDialogFragment;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;

public interface DialogProvider {

	public CtripBaseDialogFragment createDialog(CtripDialogExchangeModel dialogExchangeModel);

	public String getTag();

}
