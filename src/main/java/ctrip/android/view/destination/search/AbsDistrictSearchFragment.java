/*
 * Asks the server for district suggestions as the user types, lists them, and passes the tapped
 * row to the subclass. Each search clears the list, shows loading and sends the keyword. The reply
 * is shown only if the input still reads the keyword captured when the search started, so that
 * captured keyword is the state every callback checks. An empty reply becomes a single placeholder
 * row. A failure leaves the list empty and shows the error.
 */
package ctrip.android.view.destination.search;

import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.view.View;

import ctrip.android.view.destination.common.ItemWrapper;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.android.view.destination.util.AdapterHelper;
import ctrip.android.view.destination.util.ErrorHandler;
import ctrip.business.districtEx.DistrictSuggestSearchResponse;
import ctrip.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

/**
 * 城市选择搜索页面：输入的关键词向服务端请求城市联想词，点击的一行交给子类处理。
 * 
 */
public abstract class AbsDistrictSearchFragment extends DestSearchFragment {

	/**
	 * A tapped row; a row without value is the "no result" placeholder.
	 */
	public abstract void onSuggestSelected(ItemWrapper<DistrictSuggestSearchItemModel> suggestItem);

	@Override
	public ArrayAdapter<?> createAdapter() {
		return new DistrictSuggestAdapter(getActivity());
	}

	@Override
	public void onSearchStart(final EditText editText, final ListView listView) {
		final String keyword = editText.getEditableText().toString();
		DistrictSuggestAdapter adapter = AdapterHelper.getAdapter(listView);
		// Clearing first keeps rows of an earlier keyword from staying on screen under a new one
		// while the request runs.
		adapter.clear();
		// Blank input shows an empty list and starts no request.
		if (StringUtil.isEmpty(keyword.trim())) {
			showResults();
			return;
		}

		showLoading();
		ModuleManager.getTtdSender().sendDistrictSuggestSearchRequest(new 
				DataEvent<DistrictSuggestSearchResponse>() {

			public void onResult(DistrictSuggestSearchResponse response) {
				// When Checker.needBreak reports true, the callback returns before touching any
				// view.
				if (Checker.needBreak(getActivity(), editText, listView)) {
					return;
				}

				// A late reply for an older keyword is dropped.
				if (keyword.equals(editText.getEditableText().toString())) {
					DistrictSuggestAdapter adapter = AdapterHelper.getAdapter(listView);
					adapter.clear();
					showResults();
					if (response.itemList.size() == 0) {
						// The placeholder has a null value and "EXTRA_EMPTY" as its extra, so
						// onSuggestSelected receives it like any other row.
						adapter.add(new ItemWrapper<DistrictSuggestSearchItemModel>(null, "EXTRA_EMPTY"));
					} else {
						adapter.addAll(ItemWrapper.wrapAll(response.itemList));
					}
				}
			}

			@Override
			public void onFail(int errCode, ResponseModel error) {
				if (Checker.needBreak(getActivity(), editText, listView)) {
					return;
				}

				if (keyword.equals(editText.getEditableText().toString())) {
					((DistrictSuggestAdapter) AdapterHelper.getAdapter(listView)).clear();
					showResults();
					ErrorHandler.showError(error);
				}
			}

			@Override
			public void onSuccess(DistrictSuggestSearchResponse t) {
				// Success takes the same path as onResult, so both draw the list alike.
				onResult(t);
			}
		}, CityModelHelper.getLocalDistrictId(), keyword, 0, "", "", 0, 25, 0);
	}

	@Override
	public void onItemClicked(ListView listView, View view, int position, long id) {
		DistrictSuggestAdapter adapter = AdapterHelper.getAdapter(listView);
		// Every row is passed on, the placeholder included.
		onSuggestSelected(adapter.getItem(position));
	}
}
