/*
 * Search screen stacked over the bank list. The base ListSearchFragment handles input and calls
 * searchItems with the key; this class answers from the card list it was given, through
 * PaymentDBUtil, and names each result by ItemName. The chosen card returns through the supplied
 * callback.
 */
package ctrip.base.logical.component.commonview.pay.commonview;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.listchoice.ItemChangeCallback;
import ctrip.base.logical.component.commonview.listchoice.ListSearchFragment;
import ctrip.business.pay.PaymentDBUtil;
import ctrip.business.pay.model.CardTableModel;

import java.util.ArrayList;
import java.util.List;

public class ListSearchForBank extends ListSearchFragment<CardTableModel>{
	
	public ListSearchForBank(ItemChangeCallback<CardTableModel> callback, ArrayList<CardTableModel> allCards, String tagName) {
		super();
		this.callback = callback;
		this.allCards = allCards;
		// Uses the same hint string as the bank list, and asks the base class to show a cancel
		// button and the keyboard.
		this.hint = CtripBaseApplication.getInstance().getResources().getString(R.string.listchoice_debit_hint);
        this.tagName = tagName;
        this.showCancel = true;
        this.showKeyboard = true;
	}
	
	private ArrayList<CardTableModel> allCards;

	@Override
	protected String getItemName(int position) {
		// A null result entry shows as an empty name instead of failing.
		return items.get(position) != null ? items.get(position).ItemName : "";
	}

	@Override
	protected List<CardTableModel> searchItems(String key) {
		return PaymentDBUtil.getAssioateCardForCredit(allCards, key);
	}
}
