/*
 * Inflates the shared search layout, finds its widgets and wires the clear and cancel buttons. The
 * list adapter and any search behaviour are left to the subclass. onCreateView calls createAdapter
 * before setupViews, so a subclass can rely on the adapter and every view field there. Only after
 * that does it fill in the default text. The host sets the provider of type T and the callback.
 */
package ctrip.android.view.schedule.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.business.basic.model.SuggestPoiModel;

/**
 * Base of the schedule's POI search pages: a search box with clear, search and cancel buttons, a
 * loading mark and a result list. Subclasses make the list adapter and wire the views; the picked
 * POI goes to the callback. The provider is the data the search is scoped to (e.g. the city).
 */
public abstract class PoiSearchBaseFragment<T> extends Fragment {

	/** Told of the POI picked (an empty model when nothing was picked). */
	public interface PoiSelectCallback {
		void onPoiSelected(SuggestPoiModel poi);
	}

	protected String defaultInput;
	protected String searchHint;
	/**
	 * Public so subclasses and the adapters they build can inflate rows with the page's inflater;
	 * it is set only in onCreateView.
	 */
	public LayoutInflater layoutInflater;
	protected EditText searchInput;
	protected ListView listView;
	protected View searchButton;
	protected TextView cancelButton;
	protected View clearButton;
	protected View loadingView;
	protected BaseAdapter adapter;
	protected PoiSelectCallback callback;
	protected T provider;

	public PoiSearchBaseFragment(String defaultInput, String searchHint) {
		// Null becomes "" so the length check in onCreateView works without a default.
		this.defaultInput = defaultInput == null ? "" : defaultInput;
		this.searchHint = searchHint;
	}

	public void setCallback(PoiSelectCallback callback) {
		this.callback = callback;
	}

	public void setProvider(T provider) {
		this.provider = provider;
	}

	public abstract void setupViews();

	public abstract BaseAdapter createAdapter();

	public abstract String getTagName();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		layoutInflater = inflater;
		View root = inflater.inflate(R.layout.schedule_poi_search_layout, container, false);
		searchInput = (EditText) root.findViewById(R.id.auto_fix_text);
		listView = (ListView) root.findViewById(R.id.auto_fix_result_list);
		searchButton = root.findViewById(R.id.search_btn);
		cancelButton = (TextView) root.findViewById(R.id.cancel_btn);
		clearButton = root.findViewById(R.id.clean_search_text);
		loadingView = root.findViewById(R.id.search_progress);
		// The loading mark and the clear button start hidden; nothing in this class shows them
		// again.
		loadingView.setVisibility(View.INVISIBLE);
		clearButton.setVisibility(View.INVISIBLE);
		searchInput.setHint(searchHint);
		clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only empties the box; the list and the keyboard are left as they are.
				searchInput.setText("");
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissSelf();
			}
		});
		// The adapter is made and attached before setupViews, so the subclass finds it in place.
		adapter = createAdapter();
		listView.setAdapter(adapter);
		setupViews();
		if (defaultInput.length() > 0) {
			// Set after setupViews, so a text listener the subclass added there is told of the
			// default text; the cursor then moves to its end.
			searchInput.setText(defaultInput);
			searchInput.setSelection(searchInput.getText().length());
		}
		return root;
	}

	/** Hides the keyboard and removes this page. */
	public void dismissSelf() {
		// Null before the view is created, when there is no keyboard to hide.
		if (searchInput != null) {
			KeyboardHelper.hideSoftInput(searchInput);
		}
		if (getFragmentManager() != null) {
			FragmentUtil.removeFragment(getFragmentManager(), this);
		}
	}
}
