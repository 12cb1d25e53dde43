/*
 * Runs a debounced keyword search. Each text change reschedules searchTask on the input view, so a
 * search goes out only after typing pauses, while the search key and the button send at once.
 * search skips a repeat of the current keyword that already has results and records the keyword as
 * current. A reply is applied only while its keyword is still current and the fragment is
 * attached. The pending task is removed when the view is destroyed, so it does not run after the
 * view is gone.
 */
package ctrip.android.view.global.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.unicom.R;
import ctrip.android.view.urihandle.IntentUriHandlerActivity;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.districtEx.DistrictSuggestSearchResponse;
import ctrip.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;

/**
 * Home's fifth tab (tag GlobalHomeSearchFragment): one search box for the whole app. Typing asks
 * the destination suggest search for places, sights and keywords; a tapped result opens its action
 * link through the app's link handler.
 */
public class GlobalHomeSearchFragment extends CtripBaseFragmentV2 {
	/** result types asked for: districts, sights, shops, food and keywords, as the destination search */
	private static final int SUGGEST_TYPES = 1855;
	/**
	 * Most results asked for in one search.
	 */
	private static final int SUGGEST_COUNT = 20;
	/** typing pause before a search is sent */
	private static final long SEARCH_DELAY = 300;

	private EditText searchInput;
	private TextView stateView;
	private ListView resultList;
	/**
	 * Filled only by the reply for the current keyword; the adapter and item taps both index it.
	 */
	private final ArrayList<DistrictSuggestSearchItemModel> results = new ArrayList<DistrictSuggestSearchItemModel>();
	private final ResultAdapter adapter = new ResultAdapter();
	/** the keyword of the last search sent; replies for other keywords are dropped */
	private String currentKeyword = "";

	/**
	 * Reads the input when it runs, not when it was posted, so the search always uses the latest
	 * text.
	 */
	private final Runnable searchTask = new Runnable() {
		@Override
		public void run() {
			search(searchInput.getText().toString().trim());
		}
	};

	public GlobalHomeSearchFragment() {
		PageCode = "home_global_search";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.home_global_search_layout, container, false);
		searchInput = (EditText) root.findViewById(R.id.home_search_input);
		stateView = (TextView) root.findViewById(R.id.home_search_state);
		resultList = (ListView) root.findViewById(R.id.home_search_list);
		resultList.setAdapter(adapter);
		resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes results, the list the adapter draws from.
				openResult(results.get(position));
			}
		});
		searchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Removing the pending task first means only the last change within SEARCH_DELAY
				// triggers a search; e.g. three letters typed 100 ms apart send one search, 300 ms
				// after the third.
				searchInput.removeCallbacks(searchTask);
				searchInput.postDelayed(searchTask, SEARCH_DELAY);
			}
		});
		searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search action is consumed; other editor actions pass on to the default
				// handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					searchNow();
					return true;
				}
				return false;
			}
		});
		root.findViewById(R.id.home_search_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CtripActionLogUtil.logCode("c_search");
				searchNow();
			}
		});
		return root;
	}

	private void searchNow() {
		// Cancels the pending delayed search so the same keyword is not sent twice, then searches
		// at once with the keyboard hidden.
		searchInput.removeCallbacks(searchTask);
		KeyboardHelper.hideSoftInput(searchInput);
		search(searchInput.getText().toString().trim());
	}

	/** Sends the suggest search for the keyword; a blank keyword clears the results. */
	void search(final String keyword) {
		// A repeat of the current keyword is skipped only when it already has results; after an
		// empty result or a failure the same keyword can be sent again.
		if (keyword.equals(currentKeyword) && !results.isEmpty()) {
			return;
		}
		// Recorded before sending, so from now on replies to any earlier keyword are ignored.
		currentKeyword = keyword;
		// Blank input clears the list and shows the tip without sending a request.
		if (StringUtil.isEmpty(keyword)) {
			results.clear();
			adapter.notifyDataSetChanged();
			showState(R.string.home_search_tip);
			return;
		}
		showState(R.string.home_search_searching);
		ModuleManager.getTtdSender().sendDistrictSuggestSearchRequest(new DataEvent<DistrictSuggestSearchResponse>() {
			@Override
			public void onSuccess(DistrictSuggestSearchResponse response) {
				// The reply may arrive after the fragment is detached or the keyword has changed;
				// either case drops it.
				if (getActivity() == null || !keyword.equals(currentKeyword)) {
					return;
				}
				results.clear();
				if (response != null && response.itemList != null) {
					results.addAll(response.itemList);
				}
				adapter.notifyDataSetChanged();
				if (results.isEmpty()) {
					showState(R.string.home_search_no_result);
				} else {
					stateView.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFail(int errorCode, ResponseModel response) {
				if (getActivity() == null || !keyword.equals(currentKeyword)) {
					return;
				}
				results.clear();
				adapter.notifyDataSetChanged();
				// The server's error text, when present, is shown in place of the generic failure
				// text.
				if (response != null && !StringUtil.isEmpty(response.getErrorInfo())) {
					stateView.setText(response.getErrorInfo());
					stateView.setVisibility(View.VISIBLE);
				} else {
					showState(R.string.home_search_failed);
				}
			}
		}, 0, keyword, SUGGEST_TYPES, "", "", 0, SUGGEST_COUNT, 3);
	}

	private void showState(int textId) {
		stateView.setText(textId);
		stateView.setVisibility(View.VISIBLE);
	}

	/** Opens the result's action link (ctrip:// or web) through the app's link handler. */
	void openResult(DistrictSuggestSearchItemModel item) {
		CtripActionLogUtil.logCode("c_search_item");
		KeyboardHelper.hideSoftInput(searchInput);
		// Without a link or an attached activity nothing opens; the keyboard is hidden either way.
		if (getActivity() == null || StringUtil.isEmpty(item.address)) {
			return;
		}
		Intent intent = new Intent(getActivity(), IntentUriHandlerActivity.class);
		intent.setData(Uri.parse(item.address));
		startActivity(intent);
	}

	@Override
	public void onDestroyView() {
		// searchInput is null if the view was never created.
		if (searchInput != null) {
			searchInput.removeCallbacks(searchTask);
		}
		super.onDestroyView();
	}

	private class ResultAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return results.size();
		}

		@Override
		public Object getItem(int position) {
			return results.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2,
						parent, false);
			}
			DistrictSuggestSearchItemModel item = results.get(position);
			// Falls back to the district name when the item has no name of its own.
			String name = StringUtil.isEmpty(item.name) ? item.districtName : item.name;
			((TextView) convertView.findViewById(android.R.id.text1)).setText(name);
			String sub = item.districtName;
			// The country is added only for places outside China, e.g. district "Paris" and
			// country "France" give "Paris , France"; with no district the line is just the
			// country.
			if (!StringUtil.isEmpty(item.countryName) && !item.isInChina) {
				sub = StringUtil.isEmpty(sub) ? item.countryName : sub + " , " + item.countryName;
			}
			((TextView) convertView.findViewById(android.R.id.text2)).setText(sub);
			return convertView;
		}
	}
}
