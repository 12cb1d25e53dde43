/*
 * Base search page. It inflates a layout with an input box, a clear button, a right-hand header
 * button and a result list, and calls overridable hooks at key moments. When the text changes to
 * something that differs from lastQuery, onSearchStart runs; a row tap calls onItemClicked;
 * createAdapter supplies the list adapter. The clear button empties the adapter and the box, the
 * header button removes this fragment, and scrolling the list hides the keyboard. onDestroyView
 * nulls most of the view fields, so the visibility helpers check for null before acting.
 */
package ctrip.android.view.destination.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.util.AdapterHelper;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.foundation.util.DensityUtil;

public class DestSearchFragment extends GSBaseFragment {

	/**
	 * These defaults are applied to the views in onViewCreated, so a subclass must assign its own
	 * values before that point.
	 */
	protected CharSequence hintText = "中文/拼音/首字母/英文";
	protected CharSequence cancelText = "取消";

	EditText searchInput;
	TextView cancelButton;
	ListView resultList;
	View clearButton;
	View resultContainer;
	FrameLayout4Loading loadingView;
	/**
	 * Holds the last text passed to onSearchStart. It is reset to null when the view is destroyed,
	 * so the first text change afterwards always starts a search.
	 */
	String lastQuery;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is inflated with a null parent, so the layout params of its XML root are not
		// applied.
		return inflater.inflate(R.layout.gs_content_search, null);
	}

	@Override
	public void onDestroyView() {
		// The keyboard is hidden while searchInput is still set. The references are dropped
		// afterwards, so late callbacks see null.
		KeyboardHelper.hideSoftInput(searchInput);
		resultList = null;
		searchInput = null;
		clearButton = null;
		cancelButton = null;
		lastQuery = null;
		super.onDestroyView();
	}

	private void adjustContainerMargin() {
		// Takes the first value from getScreenSize, halves it and subtracts 32dp to get the result
		// container's top margin; for example 1920 gives 960 px minus 32dp. The cast requires the
		// container to sit in a FrameLayout.
		int height = DensityUtil
				.getScreenSize(CtripBaseApplication.getInstance().getResources().getDisplayMetrics())[0];
		int px = height / 2 - DensityUtil.dipToPixel(32.0F);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) resultContainer.getLayoutParams();
		params.setMargins(0, px, 0, 0);
		resultContainer.setLayoutParams(params);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		searchInput = (EditText) view.findViewById(R.id.gs_content_search_input);
		clearButton = view.findViewById(R.id.gs_content_search_clear_button);
		cancelButton = (TextView) view.findViewById(R.id.gs_text_header_right);
		resultList = (ListView) view.findViewById(R.id.gs_cotent_search_result);
		loadingView = (FrameLayout4Loading) view.findViewById(R.id.gs_content_search_loading);
		resultContainer = view.findViewById(R.id.gs_content_search_result_layout);
		// Must run after resultContainer is found, because it reads that view's layout params.
		adjustContainerMargin();
		resultList.setOnScrollListener(scrollListener);
		resultList.setOnItemClickListener(itemClickListener);
		// The adapter comes from the createAdapter hook. AdapterHelper reads it back from the list
		// whenever it needs it.
		resultList.setAdapter(createAdapter());
		searchInput.setHintTextColor(getResources().getColor(R.color.gs_searchbox_hint));
		searchInput.setHint(hintText);
		cancelButton.setText(cancelText);
		cancelButton.setOnClickListener(cancelClickListener);
		clearButton.setOnClickListener(clearClickListener);
		// The watcher is attached only after every view field is assigned, because
		// afterTextChanged uses the input, the list and the clear button.
		searchInput.addTextChangedListener(textWatcher);
		KeyboardHelper.bind(this, searchInput);
	}

	public void onCancelClick(View v) {
		// By default, cancel removes this fragment from its fragment manager.
		FragmentTransactionHelper.removeFragment(getFragmentManager(), this);
	}

	private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The subclass handles the click first. The keyboard is then hidden only when
			// shouldCloseOnItemClick returns true, which is the default here.
			onItemClicked((ListView) parent, view, position, id);
			if (shouldCloseOnItemClick()) {
				hideKeyboard();
			}
		}
	};

	/**
	 * Called with the input and the list whenever the text changes to a new value, including a
	 * change to empty.
	 */
	public void onSearchStart(EditText editText, ListView listView) {
	}

	/**
	 * 默认true
	 */
	public boolean shouldCloseOnItemClick() {
		return true;
	}

	public void onItemClicked(ListView listView, View view, int position, long id) {
	}

	/**
	 * 默认null
	 */
	public ArrayAdapter<?> createAdapter() {
		return null;
	}

	public ListView getListView() {
		return resultList;
	}

	private final View.OnClickListener cancelClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onCancelClick(v);
		}
	};

	private final View.OnClickListener clearClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			((ArrayAdapter) AdapterHelper.getAdapter(resultList)).clear();
			// setText("") fires afterTextChanged. If lastQuery held other text, onSearchStart runs
			// for the empty string before lastQuery is set to "" here.
			searchInput.setText("");
			lastQuery = "";
			hideClearButton();
		}
	};

	private final TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Empty text hides the clear button and shows the list; non-empty text shows the
			// button.
			if (TextUtils.isEmpty(s.toString())) {
				hideClearButton();
				showResults();
			} else {
				showClearButton();
			}

			// Text identical to the last query, for example "abc" set again over "abc", does not
			// start another search.
			if (lastQuery == null || !lastQuery.equals(s.toString())) {
				lastQuery = s.toString();
				onSearchStart(searchInput, resultList);
			}
		}
	};

	public void showLoading() {
		// Shows the container and hides both the loading view and the list, but only while all
		// three views still exist.
		if (resultContainer != null && resultList != null && loadingView != null) {
			resultContainer.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
			resultList.setVisibility(View.GONE);
		}
	}

	public void showResults() {
		if (resultContainer != null && loadingView != null && resultList != null) {
			// Hides the container and the loading view, leaving only the list visible.
			resultContainer.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
			resultList.setVisibility(View.VISIBLE);
		}
	}

	public void showClearButton() {
		// Visibility is changed only when it differs from the target state; the same holds in
		// hideClearButton.
		if (clearButton != null && clearButton.getVisibility() != View.VISIBLE)
			clearButton.setVisibility(View.VISIBLE);
	}

	public void hideClearButton() {
		if (clearButton != null && clearButton.getVisibility() != View.GONE)
			clearButton.setVisibility(View.GONE);
	}

	public void hideKeyboard() {
		KeyboardHelper.hideSoftInput(getSearchInput());
	}

	private final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Only touch scrolling and flinging hide the keyboard; returning to idle does nothing.
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
					|| scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
				KeyboardHelper.hideSoftInput(searchInput);
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}
	};

	public EditText getSearchInput() {
		return searchInput;
	}
}
