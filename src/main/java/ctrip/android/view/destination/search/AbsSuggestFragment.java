/*
 * Drives a search page that starts on the keyword history and switches to subclass suggestions
 * once the input holds more than whitespace. onSearchStart chooses between the two, showHistory
 * rebuilds the list from getHistoryKeywords, and onItemClicked dispatches each tapped row by what
 * it carries. History keywords and "search more" both end in loadMore, so one override of loadMore
 * serves both.
 */
package ctrip.android.view.destination.search;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import ctrip.android.view.destination.common.ItemWrapper;
import ctrip.android.view.destination.util.AdapterHelper;
import ctrip.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.business.hotel.model.AutoCompleteKeywordModel;

import java.util.ArrayList;

/**
 * Search page with suggestions: an empty input shows the keyword history, typing asks the subclass
 * for suggestions, and a tapped row goes to the subclass by its kind (place, "search more", clear
 * history, history keyword).
 */
public abstract class AbsSuggestFragment extends DestSearchFragment {

	/**
	 * Starts the suggestion request for the keyword; the subclass fills the list when it answers.
	 */
	protected abstract void requestSuggestions(EditText editText, ListView listView, String keyword);

	public abstract void selectDistrict(DistrictSuggestSearchItemModel district);

	public abstract void loadMore(String keyword);

	public abstract void clearHistory();

	public abstract ArrayList<AutoCompleteKeywordModel> getHistoryKeywords();

	/**
	 * A history keyword runs the same search as "search more".
	 */
	public void searchHistoryKeyword(String keyword) {
		loadMore(keyword);
	}

	public void selectKeyword(AutoCompleteKeywordModel keyword) {
		// Every keyword row reaches searchHistoryKeyword through here, so overriding that method
		// changes all keyword taps at once.
		searchHistoryKeyword(keyword.keyword);
	}

	@Override
	public ArrayAdapter<?> createAdapter() {
		return new DistrictSuggestAdapter2(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Called after super.onViewCreated so the page opens on the history before anything is
		// typed.
		showHistory();
	}

	@Override
	public void onSearchStart(EditText editText, ListView listView) {
		String keyword = editText.getEditableText().toString();
		// Whitespace-only input counts as empty; a non-blank keyword is passed to
		// requestSuggestions untrimmed.
		if (keyword.trim().length() == 0) {
			showHistory();
			showResults();
		} else {
			showLoading();
			requestSuggestions(editText, listView, keyword);
		}
	}

	/**
	 * Fills the list with the history keywords under their header, followed by the clear row.
	 */
	public void showHistory() {
		DistrictSuggestAdapter2 adapter = AdapterHelper.getAdapter(getListView());
		adapter.clear();
		adapter.setHistoryMode(true);
		ArrayList<AutoCompleteKeywordModel> keywords = getHistoryKeywords();
		// A null or empty history leaves the list empty, with no header and no clear row.
		if (keywords != null && keywords.size() > 0) {
			adapter.add(new ItemWrapper<DistrictSuggestSearchItemModel>(null, "EXTRA_SPAN_HISTORY"));
			for (AutoCompleteKeywordModel keyword : keywords) {
				adapter.add(new ItemWrapper<DistrictSuggestSearchItemModel>(null, keyword));
			}
			adapter.add(new ItemWrapper<DistrictSuggestSearchItemModel>(null, "EXTRA_CLEAR_HISTORY"));
		}
	}

	@Override
	public void onItemClicked(ListView listView, View view, int position, long id) {
		DistrictSuggestAdapter2 adapter = AdapterHelper.getAdapter(listView);
		ItemWrapper<DistrictSuggestSearchItemModel> item = adapter.getItem(position);
		// A row with a value is a place and takes precedence over any extra. Header rows such as
		// "EXTRA_SPAN_HISTORY" match no branch, so tapping them does nothing.
		if (item.hasValue()) {
			selectDistrict(item.getValue());
		} else if ("EXTRA_MORE".equals(item.getExtra())) {
			// Unlike requestSuggestions, loadMore gets the trimmed input: "  beach " becomes
			// "beach".
			loadMore(getSearchInput().getEditableText().toString().trim());
		} else if ("EXTRA_CLEAR_HISTORY".equals(item.getExtra())) {
			clearHistory();
		} else if (item.getExtra() instanceof AutoCompleteKeywordModel) {
			selectKeyword((AutoCompleteKeywordModel) item.getExtra());
		}
	}
}
