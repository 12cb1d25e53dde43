/*
 * Caches the views of one bank row for BankCardAdapter, adding the card icon and activity tag to
 * the base holder's fields.
 */
package ctrip.base.logical.component.commonview.pay.commonview;

import android.widget.ImageView;
import android.widget.TextView;

import ctrip.base.logical.component.commonview.listchoice.ListChoiceViewHolder;

class BankCardViewHolder extends ListChoiceViewHolder {
	
	final BankCardAdapter adapter;

	public ImageView icon;
	
	public TextView tagView;
	
	BankCardViewHolder(BankCardAdapter bankadapter) {
		super(bankadapter);
		adapter = bankadapter;
	}
}
