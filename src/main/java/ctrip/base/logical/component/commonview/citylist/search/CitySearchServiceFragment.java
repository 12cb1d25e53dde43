/*
 * Builds a search page with an input box, a clear button, a cancel button and a result list. What
 * a keyword finds and how rows look are left to subclasses. Every text change strips spaces and
 * shows or hides the clear button. It then either calls onKeywordChanged at once or schedules
 * searchRunnable, which reads pendingKeyword when it runs so only the latest text is searched.
 * onDestroyView drops any scheduled search so none runs after the view is gone.
 */
package ctrip.base.logical.component.commonview.citylist.search;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.unicom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市搜索页（可向服务端查询）：输入框、结果列表和取消按钮。关键字交给子类的onKeywordChanged，
 * 结果放在searchResults里由子类的adapter显示，点中一项交给子类的onListItemClick。
 * searchByService为true时每次搜索都要发请求，所以停止输入100ms后才搜索。
 */
public abstract class CitySearchServiceFragment<T> extends CtripServiceFragment {

	/** 搜索是否要向服务端查询 */
	protected boolean searchByService = false;
	/**
	 * Applied as the input's hint in onCreateView after initDimensions has run, so a subclass must
	 * set it there or earlier.
	 */
	protected String searchHint = "";
	protected EditText searchEditText;
	/** 结果列表，关键字为空时子类把它藏起来 */
	protected View resultLayout;
	/**
	 * Made by createAdapter once per view creation; a change to searchResults shows only after
	 * this adapter is notified.
	 */
	protected BaseAdapter resultAdapter;
	/**
	 * Public and never cleared here, so it holds whatever the subclass last put in.
	 */
	public List<T> searchResults = new ArrayList<T>();

	private Handler handler = new Handler();
	/**
	 * The last stripped keyword; searchRunnable reads it when it runs rather than capturing it
	 * when posted.
	 */
	private String pendingKeyword = "";

	private Runnable searchRunnable = new Runnable() {
		public void run() {
			onKeywordChanged(pendingKeyword);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Runs before inflating and before the hint is applied, so values set there are ready for
		// this view.
		initDimensions();
		View contentView = inflater.inflate(R.layout.city_search_layout, null);
		// A clickable root consumes touches, so taps on empty parts of the page do not fall
		// through to views beneath it.
		contentView.setBackgroundColor(0xffffffff);
		contentView.setClickable(true);
		searchEditText = (EditText) contentView.findViewById(R.id.auto_fix_text);
		final View cleanButton = contentView.findViewById(R.id.clean_search_text);
		TextView cancelButton = (TextView) contentView.findViewById(R.id.search_btn);
		ListView resultList = (ListView) contentView.findViewById(R.id.auto_fix_result_list);
		// The list itself is the view subclasses show or hide.
		resultLayout = resultList;
		resultAdapter = createAdapter();
		resultList.setAdapter(resultAdapter);
		// The tapped position goes to the subclass unchanged.
		resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onListItemClick(position);
			}
		});

		searchEditText.setHint(searchHint);
		cancelButton.setText(R.string.citylist_search_btn_cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismissSelf();
			}
		});
		// Starts hidden because the box starts empty; afterTextChanged shows it once there is a
		// non-space character.
		cleanButton.setVisibility(View.GONE);
		cleanButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Clearing fires afterTextChanged with an empty keyword, which hides this button
				// and calls onKeywordChanged("") at once.
				searchEditText.setText("");
			}
		});
		searchEditText.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				// 空格不算关键字
				String keyword = s.toString().replace(" ", "");
				cleanButton.setVisibility("".equals(keyword) ? View.GONE : View.VISIBLE);
				// Cancels any search still waiting, so a burst of typing sends one query for the
				// final text. Example: "b", "be", "bei" typed 50 ms apart post three runnables,
				// but only the last survives and runs with "bei" 100 ms after the final key.
				handler.removeCallbacks(searchRunnable);
				pendingKeyword = keyword;
				// An empty keyword skips the delay even when searching the server, so deleting the
				// text resets the results at once; without searchByService every change calls
				// onKeywordChanged directly.
				if (searchByService && !"".equals(keyword)) {
					handler.postDelayed(searchRunnable, 100);
				} else {
					onKeywordChanged(keyword);
				}
			}
		});
		return contentView;
	}

	@Override
	public void onDestroyView() {
		KeyboardHelper.hideKeyboard(searchEditText);
		// Without this, a search posted in the last 100 ms would call onKeywordChanged after the
		// views are destroyed.
		handler.removeCallbacks(searchRunnable);
		super.onDestroyView();
	}

	/** 显示结果的adapter，读取searchResults */
	public abstract BaseAdapter createAdapter();

	/** 点中结果第position项 */
	protected abstract void onListItemClick(int position);

	/** 读取提示文字和各行的高度，在建立页面之前调用 */
	protected abstract void initDimensions();

	/** 关键字变化（已去掉空格，可能为空） */
	protected abstract void onKeywordChanged(String keyword);
}
