/*
 * Bank or card-issuer picker built on ListChoiceFragment. The constructor scans every card to
 * decide whether domestic and overseas tabs are needed, or whether the list is overseas-only
 * (isIDC). initData then turns those flags into a title and tabMode, and initTabs uses tabMode to
 * show or hide the tab bar and search box. loadItems fills displayItems from PayItemCache using
 * the tab dictionary, and BankCardAdapter draws them. Switching tabs flips isIDC and reloads the
 * list; openSearch stacks a ListSearchForBank over allCards and feeds the picked card back as the
 * selection.
 */
package ctrip.base.logical.component.commonview.pay.commonview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.listchoice.ItemChangeCallback;
import ctrip.base.logical.component.commonview.listchoice.ListChoiceFragment;
import ctrip.base.logical.component.commonview.listchoice.ListSearchFragment;
import ctrip.base.logical.component.commonview.pay.PayItemCache;
import ctrip.base.logical.component.widget.CtripTabGroupButton;
import ctrip.base.logical.component.widget.TabSelectListener;
import ctrip.business.pay.model.CardTableModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListChoiceForBank extends ListChoiceFragment<CardTableModel> {

	public ListChoiceForBank(HashMap<String, ArrayList<CardTableModel>> clctTabModelDict , ArrayList<CardTableModel> allCards, CardTableModel selected, boolean isCreditCard, String tagName, boolean isRestricted){
        // A clone of the caller's selection is kept instead of the caller's instance.
        this.selectedModel = selected == null ? null : selected.clone();
        this.tagName = tagName;
        this.isCreditCard = isCreditCard;
        this.clctTabModelDict = clctTabModelDict;
        boolean haveDomestic = false, haveOverseas = false;
        // allCards and its entries must be non-null. An empty list leaves both needTab and isIDC
        // false.
        for(CardTableModel model : allCards){
			if(model.isOverSea) {
				haveOverseas = true;
			} else {
				haveDomestic = true;
			}
        }
        // Mixed cards enable tabs. Only overseas cards switch to the overseas-only list. Only
        // domestic cards leave both flags false.
        if(haveDomestic && haveOverseas) {
        	needTab = true;
        } else if(haveOverseas && !haveDomestic) {
        	isIDC = true;
        }
        this.allCards = allCards;
        this.isRestricted = isRestricted;
	}
	
	private boolean needTab = false;
	boolean isRestricted = false;
	private boolean isCreditCard = false;
	private TextView isRestrictedTextView;
	boolean isIDC = false;
	private RelativeLayout autoComleteLayout;
	private Map<String, ArrayList<CardTableModel>> clctTabModelDict;
	private ArrayList<CardTableModel> allCards;
    
    @Override
	protected int getCardIndex(int index){
    	// Index 0 maps to itself; any other index is translated by PayItemCache under the same
    	// list key that loadItems uses for domestic cards.
    	return index == 0 ? 0 : PayItemCache.getInstance().getItemIndex(4180, index);
    }

	@Override
	protected void initData() {
		title = isCreditCard ? "选择信用卡银行" : "选择储蓄卡银行";
		if(isIDC){
			title = "选择信用卡标识";
		}
		
		// tabMode is 2 (restricted with tabs), 0 (restricted without tabs), 4 (tabs) or 1 (no
		// tabs), and initTabs branches on these values.
		if(isRestricted){
			if(needTab){
				tabMode = 2;
			}else{
				tabMode = 0;
			}
		}else{
			if(needTab){
				tabMode = 4;
			}else{
				tabMode = 1;
			}
		}
		
		hint = CtripBaseApplication.getInstance().getResources().getString(R.string.listchoice_debit_hint);
		adapter = new BankCardAdapter(this);
		hideIndexAction = true;
		allowMultiSelect = false;
	}

	@Override
	protected void onItemSelected(CardTableModel t) {
		if (changeCallback != null) {
			changeCallback.onChanged(t);
		}
	}

	@Override
	protected void saveCards() {
		// The list returned here is not used.
		PayItemCache.getInstance().getItemsWithCards(4180, clctTabModelDict);
	}

	@Override
	protected void loadItems() {
		// This removes the "-1" key from the caller's own dictionary object, because the
		// constructor kept that reference rather than a copy.
		if(isRestricted){
			clctTabModelDict.remove("-1");
		}
		// Both lists are cleared first so a reload after a tab switch does not append duplicates.
		// In overseas mode allItems stays empty.
		allItems.clear();
    	displayItems.clear();
    	if(!isIDC){
    		allItems.addAll(PayItemCache.getInstance().getItemNames(4180));
    		displayItems.addAll((ArrayList) PayItemCache.getInstance().getItemsWithCards(4180, clctTabModelDict));
    	}else{
    		displayItems.addAll((ArrayList) PayItemCache.getInstance().getItemsWithCards(4192, clctTabModelDict));
    	}
	}

	@Override
	protected void notifyAdapter() {
        adapter.setItems(displayItems);
        // Invalidation comes after setItems so every visible row is rebuilt against the new list.
        adapter.notifyDataSetInvalidated();
	}

	@Override
	protected void openSearch() {
		// A search pick is reported to changeCallback first, then stored as selectedModel, and
		// then the list is invalidated so the check mark moves to the new row.
		ListSearchFragment<CardTableModel> searchFragment = new ListSearchForBank(new ItemChangeCallback<CardTableModel>() {
			@Override
			public void onChanged(CardTableModel t) {
				ListChoiceForBank.this.onItemSelected(t);
				ListChoiceForBank.this.selectedModel = t;
        		adapter.notifyDataSetInvalidated();
			}
		}, allCards, tagName);
		FragmentUtil.addFragment(getFragmentManager(), searchFragment, searchFragment.getTagName());
	}


	@Override
	public int getTitleResId() {
		return 0;
	}


	/**
	 * Each tab reloads only when it differs from the current one. Tab 0 selects domestic cards
	 * (isIDC false) and tab 1 selects overseas cards (isIDC true).
	 */
	private TabSelectListener listener = new TabSelectListener() {
		@Override
		public void onTabSelected(int checkedId) {
			if (checkedId == 0) {
				if(!isTabDomestic){
					isTabDomestic = true;
					isIDC = false;
					reloadItems();
				}
			} else if (checkedId == 1) {
				if(isTabDomestic){
					isTabDomestic = false;
					isIDC = true;
					reloadItems();
				}
			}
		}
	};

	@Override
	protected void initTabs(){
		View tabLayout = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.credit_card_select_tab_for_pay, null);
		autoComleteLayout = (RelativeLayout) tabLayout.findViewById(R.id.autocomplete_layout);
		EditText searchText = (EditText) tabLayout.findViewById(R.id.auto_fix_text);
		tabGroupButton = (CtripTabGroupButton) tabLayout.findViewById(R.id.tab_group_button);
        
        isRestrictedTextView = (TextView)tabLayout.findViewById(R.id.is_restrict_layout);
		
		// Restricted mode shows the notice text and hides the base fragment's own search layout.
		if (isRestricted){
	        isRestrictedTextView.setVisibility(View.VISIBLE);
	        searchLayout.setVisibility(View.GONE);
		}
		
		// tab mode decides whether the tab buttons and the search box are shown
		if (tabMode == 1) {
			tabGroupButton.setVisibility(View.GONE);
			// The search box is never shown for the overseas-only list.
			if (isIDC){
				autoComleteLayout.setVisibility(View.GONE);
			}else{
				autoComleteLayout.setVisibility(View.VISIBLE);
			}
		} else if (tabMode == 2) {
			tabGroupButton.setVisibility(View.VISIBLE);
			autoComleteLayout.setVisibility(View.GONE);
		} else if(tabMode == 4){
			tabGroupButton.setVisibility(View.VISIBLE);
			if (isIDC){
				autoComleteLayout.setVisibility(View.GONE);
			}else{
				autoComleteLayout.setVisibility(View.VISIBLE);
			}
		} else {
			tabGroupButton.setVisibility(View.GONE);
			autoComleteLayout.setVisibility(View.GONE);
		}
		
		// The tab header container wraps its content instead of keeping its layout height.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) container.getLayoutParams();
		lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		
		searchText.setHint(hint);
		
		// Label order matters: the first label becomes tab 0, which the listener treats as the
		// domestic tab.
		List<String> listItemArrayText = new ArrayList<String>();
		listItemArrayText.add("境内信用卡");
		listItemArrayText.add("境外信用卡");
		tabGroupButton.setTabItemArrayText(listItemArrayText);
		
        searchText.requestFocus();
        searchText.setOnClickListener(searchClickListener);
        tabGroupButton.setOnTabItemSelectedListener(listener);
        
		// The inflated header replaces anything already in the container. The default tab is then
		// set to match isTabDomestic.
		container.removeAllViews();
		container.addView(tabLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		tabGroupButton.setDefaultTab(isTabDomestic? 0 : 1);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
