/*
 * Callback reporting which credit card item model was chosen and whether it should be used.
 */
package ctrip.base.logical.component.commonview.pay;

import ctrip.business.pay.model.CreditCardViewItemModel;

public interface OnCreditCardSelectedListener {
	public void onCardSelected(CreditCardViewItemModel model, boolean isUse);

}
