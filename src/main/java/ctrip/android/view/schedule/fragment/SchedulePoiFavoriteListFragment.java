/*
 * Shows the user's favorite places in an expandable list grouped by city and hands the tapped one
 * to a select callback. The host sets the provider and the callback before the view is created.
 * onCreateView wires the views and starts the favorites request. The sender fills the shared
 * favoriteCache, and the success handler builds the adapter from it. Tapping a place or the back
 * button removes the page through the fragment manager.
 */
package ctrip.android.view.schedule.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.schedule.adapter.PoiFavoriteAdapter;
import ctrip.android.view.schedule.util.ScheduleUtil;
import ctrip.android.view.schedule.widget.PoiSearchBaseFragment;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.basic.model.PoiFavoriteModel;
import ctrip.business.basic.model.SuggestPoiModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.myctrip.TripPOISearchSender;
import ctrip.viewcache.myctrip.POIFavoriteCacheBean;

import java.util.ArrayList;

/**
 * The user's favorite places, grouped by city, to pick the place of a schedule card from; the
 * place already picked (the provider's name) is marked. A pick goes to the callback and closes
 * the list.
 */
public class SchedulePoiFavoriteListFragment extends Fragment {

	/**
	 * Its dataName goes to the adapter as the name to mark; when the provider is null an empty
	 * name is passed instead.
	 */
	private FilterSimpleDataModel provider;
	private PoiSearchBaseFragment.PoiSelectCallback callback;
	/**
	 * Filled by the favorites request and read back in showFavorites once that request succeeds.
	 */
	private final POIFavoriteCacheBean favoriteCache = new POIFavoriteCacheBean();
	private ExpandableListView listView;
	private TextView emptyView;

	public void setProvider(FilterSimpleDataModel provider) {
		this.provider = provider;
	}

	public void setCallback(PoiSearchBaseFragment.PoiSelectCallback callback) {
		this.callback = callback;
	}

	public String getTagName() {
		return "SchedulePoiFavoriteListFragment";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.schedule_poi_favorite_layout, container, false);
		// Lets the page consume taps on its blank areas so they do not reach the views beneath it.
		root.setClickable(true);
		listView = (ExpandableListView) root.findViewById(R.id.poi_favorite_list);
		emptyView = (TextView) root.findViewById(R.id.poi_favorite_empty);
		root.findViewById(R.id.poi_favorite_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissSelf();
			}
		});
		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// The cast relies on the adapter's children being PoiFavoriteModel, as
				// showFavorites builds it.
				PoiFavoriteModel favorite = (PoiFavoriteModel) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
				SuggestPoiModel poi = new SuggestPoiModel();
				poi.poiID = favorite.poiID;
				poi.poiType = favorite.poiType;
				poi.poiName = favorite.poiName;
				// The favorite's city becomes the POI's district, the same fields a search result
				// carries.
				poi.districtId = favorite.cityID;
				poi.districtName = favorite.cityName;
				// The callback runs before the page removes itself, and the page closes even when
				// no callback was set; returning true marks the click as handled.
				if (callback != null) {
					callback.onPoiSelected(poi);
				}
				dismissSelf();
				return true;
			}
		});
		// Runs on every view creation, so a recreated view asks for the list again.
		loadFavorites();
		return root;
	}

	private void loadFavorites() {
		// The sender fills favoriteCache; the returned result model only describes the request.
		SenderResultModel resultModel = TripPOISearchSender.getInstance().sendGetPOIFavoriteList(favoriteCache);
		CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel)
				.setFlagD(true).setFlagH(true).build();
		exchangeModel.addActivityEntry(new ActivityEntry() {
			@Override
			public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
				showFavorites();
			}

			@Override
			public void onFailure(String tag, ResponseModel responseModel, boolean isFromCache) {
				// On failure only the error is shown; the list gets no adapter and the empty text
				// keeps its layout visibility.
				ScheduleUtil.showResponseError(responseModel);
			}
		});
		// The cast needs the host activity to be a CtripBaseActivityV2.
		BusinessDialogHelper.sendRequest(exchangeModel, this, (CtripBaseActivityV2) getActivity());
	}

	private void showFavorites() {
		// The adapter gets its own list rather than the cache's, and a null list from the server
		// becomes an empty one.
		ArrayList<PoiFavoriteModel> favorites = new ArrayList<PoiFavoriteModel>();
		if (favoriteCache.poiFavoriteList != null) {
			favorites.addAll(favoriteCache.poiFavoriteList);
		}
		PoiFavoriteAdapter adapter = new PoiFavoriteAdapter(favorites, provider == null ? "" : provider.dataName);
		listView.setAdapter(adapter);
		// Every city group is opened so all favorites show without a tap.
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			listView.expandGroup(i);
		}
		// The empty text shows only when there are no groups, for instance when no favorites came
		// back.
		emptyView.setVisibility(adapter.getGroupCount() == 0 ? View.VISIBLE : View.GONE);
	}

	private void dismissSelf() {
		// The manager is null once the fragment is detached, and then there is nothing to remove.
		if (getFragmentManager() != null) {
			FragmentUtil.removeFragment(getFragmentManager(), this);
		}
	}
}
