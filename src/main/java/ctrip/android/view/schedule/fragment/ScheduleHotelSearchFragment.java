/*
 * A hotel search box that queries suggestions for one city on every text change. Each change
 * cancels the request in flight by its token before a new one is sent. The shared searchCache is
 * filled by the sender and copied into hotelList in activityEntry.onSuccess. Tapping any row, or
 * the placeholder row, finishes the activity with that hotel. cityId survives recreation through
 * the saved state.
 */
package ctrip.android.view.schedule.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.unicom.R;
import ctrip.android.view.schedule.widget.PoiSearchBaseFragment;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.basic.model.SugHotelModel;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.ThreadStateEnum;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.schedule.sender.SuggestHotelSearchSender;
import ctrip.viewcache.schedule.bean.SuggestHotelSearchCacheBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Search-as-you-type hotel picker for one city. Suggestions land in searchCache and are copied
 * into hotelList; when none match, a single row with hotelId -1 offers the typed name itself. The
 * picked hotel is returned to the activity under "key_hotel_data".
 */
public class ScheduleHotelSearchFragment extends PoiSearchBaseFragment<Object> {
	public final String fragmentTag = "ScheduleHotelSearchFragment";
	public LayoutInflater inflater;
	public EditText keywordEdit;
	List<SugHotelModel> hotelList = new ArrayList<SugHotelModel>();
	SuggestHotelSearchCacheBean searchCache = new SuggestHotelSearchCacheBean();
	/**
	 * The last trimmed text that was acted on. It is compared with the new text so that unchanged
	 * input doesn't search again.
	 */
	String keyword = "";
	/**
	 * Token of the request in flight, or empty when there is none. It is cancelled before the next
	 * search or when the box is cleared.
	 */
	String requestToken = "";
	private int cityId;

	/**
	 * The tag of the tapped "no data" row holds its position; that row's hotel carries the typed
	 * name.
	 */
	View.OnClickListener noDataClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The view's tag must be an Integer row index into hotelList; any other tag fails the
			// cast.
			selectHotel(hotelList.get((Integer) v.getTag()));
		}
	};

	ActivityEntry activityEntry = new ActivityEntry() {
		@Override
		public void onSuccess(String tag, ResponseModel response, boolean isCache) {
			loadingView.setVisibility(View.INVISIBLE);
			// A fresh list replaces the old one each time, so results from an earlier keyword
			// never mix with new ones.
			hotelList = new ArrayList<SugHotelModel>();
			if (searchCache.suggestHotelList != null) {
				hotelList.addAll(searchCache.suggestHotelList);
			}
			if (hotelList.size() == 0) {
				SugHotelModel noData = new SugHotelModel();
				// The placeholder uses the keyword current when the answer arrives, and hotelId -1
				// tells it apart from real suggestions.
				noData.hotelName = keyword;
				noData.hotelId = -1L;
				hotelList.add(noData);
			}
			adapter.notifyDataSetChanged();
		}

		@Override
		public void onFailure(String tag, ResponseModel response, boolean isCache) {
			loadingView.setVisibility(View.INVISIBLE);
			ToastUtil.show("搜索失败，请稍候再试");
		}

		@Override
		public void onSenderResult(SenderResultModel senderResultModel) {
		}

		@Override
		public void onResponse(String tag, ResponseModel response) {
		}
	};

	protected TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Trimming means whitespace-only edits don't search again. For example, "Hilton"
			// followed by "Hilton " trims to the same keyword and returns here.
			String inputText = s.toString().trim();
			if (inputText.equals(keyword)) {
				return;
			}
			// keyword is updated before the network check. If the network is down, the same text
			// typed again isn't re-sent until it differs.
			keyword = inputText;
			// The old request is cancelled before anything else, so a late answer for the previous
			// text can't overwrite the list.
			BusinessController.setThreadState(requestToken, ThreadStateEnum.cancel);
			requestToken = "";
			// An emptied box shows no rows: no placeholder and no spinner.
			if (StringUtil.isEmpty(keyword)) {
				clearButton.setVisibility(View.INVISIBLE);
				loadingView.setVisibility(View.INVISIBLE);
				hotelList = new ArrayList<SugHotelModel>();
				adapter.notifyDataSetChanged();
				return;
			}
			clearButton.setVisibility(View.VISIBLE);
			if (!NetworkUtil2.isNetworkAvailable()) {
				ToastUtil.show("当前未连接到网络");
				return;
			}
			SenderResultModel senderResultModel = SuggestHotelSearchSender.getInstance()
					.sendGetRecommendPOIListWithType(searchCache, keyword, cityId);
			// The token is kept so the next keystroke can cancel this request.
			requestToken = senderResultModel.getToken();
			loadingView.setVisibility(View.VISIBLE);
			CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
					senderResultModel).setFlag(false).setCacheBean(searchCache).build();
			exchangeModel.addActivityEntry(activityEntry);
			BusinessDialogHelper.show(exchangeModel, ScheduleHotelSearchFragment.this,
					(CtripBaseActivityV2) getActivity());
		}
	};

	public ScheduleHotelSearchFragment(String defaultInput, int cityId) {
		// The second argument is the input hint passed to PoiSearchBaseFragment.
		super(defaultInput, "搜索酒店名称");
		this.cityId = cityId;
	}

	public ScheduleHotelSearchFragment() {
		// cityId stays 0 here unless onCreate restores it from saved state.
		super("", "搜索酒店名称");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Falls back to the current cityId when the key is absent.
			cityId = savedInstanceState.getInt("key_city_id", cityId);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("key_city_id", cityId);
	}

	@Override
	public void setupViews() {
		inflater = layoutInflater;
		keywordEdit = searchInput;
		// Searching runs on every text change, so the base class's search button is hidden.
		searchButton.setVisibility(View.GONE);
		keywordEdit.addTextChangedListener(textWatcher);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				selectHotel(hotelList.get(position));
			}
		});
	}

	/**
	 * The part of the text matching the keyword is shown in the highlight colour, the rest in the
	 * given style.
	 */
	public CharSequence highlightKeyword(String text, String keyword, int style) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		builder.setSpan(new TextAppearanceSpan(getActivity(), style), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Only the first, case-sensitive match of the trimmed keyword is highlighted. For example,
		// text "Grand Hotel" with keyword " Hotel " gives start 6 and a span over 6..11; an empty
		// keyword gives -1 and only the base style.
		int start = StringUtil.isEmpty(keyword) ? -1 : text.indexOf(keyword.trim());
		if (start >= 0 && keyword.trim().length() > 0) {
			builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_15_1491c5), start,
					start + keyword.trim().length(), 33);
		}
		return builder;
	}

	void selectHotel(SugHotelModel hotel) {
		// Nothing happens once detached. Otherwise the activity returns RESULT_OK with the hotel
		// and finishes.
		if (getActivity() != null) {
			Intent intent = new Intent();
			intent.putExtra("key_hotel_data", hotel.clone());
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
		}
	}

	@Override
	public BaseAdapter createAdapter() {
		return new ScheduleHotelKeywordAdapter(this);
	}

	@Override
	public String getTagName() {
		return fragmentTag;
	}
}
