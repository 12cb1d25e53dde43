/*
 * Shows a single-column list of the landmarks in one hot-landmark category, which it reads from
 * FilterDataStore under "hotmark_type" when attached. It requests that category's list, then
 * builds the tree from the standard filter that matches the hotel data type. Tapping an entry
 * writes it into the shared filter data and the store, then pops this fragment off the back stack.
 */
package ctrip.android.view.hotel.inland.list2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.model.HotelSeniorFilterDataModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.ScreeningSender;
import ctrip.viewcache.widget.ScreeningCacheBean;

import java.util.ArrayList;
import java.util.HashMap;

public class SecondaryLocationFragment extends LocationFragment {

	FilterSimpleDataModel hotmarkType;

	/**
	 * Picking the no-limit node only sets the "nolimit" flag and pops, leaving filterData
	 * untouched.
	 */
	private SelectionListener selectionListener = new SelectionListener() {
		@Override
		public boolean onSelect(FilterNode node) {

			if (node.isNoLimit) {
				FilterDataStore.getInstance().put("nolimit", true);
				getFragmentManager().popBackStack();
				return true;
			}

			// Takes the category and its type from hotmarkType, clears any metro line and replaces
			// the location list, so exactly one entry stays selected.
			filterData.selectHotLandmarkTab = hotmarkType;
			filterData.isSetLocation = true;
			filterData.locationType = filterData.selectHotLandmarkTab.dataType;
			filterData.selectMetroLine = new FilterSimpleDataModel();
			filterData.selectLocationList.clear();
			filterData.selectLocationList.add((FilterSimpleDataModel) node.getData());
			selectionHelper.applyDistanceRule(filterData, true);
			edited = true;
			// The edit flag and chosen model go into FilterDataStore so they remain readable after
			// this fragment leaves the back stack.
			FilterDataStore.getInstance().put("edit_status", edited);
			FilterDataStore.getInstance().put("choosed", node.getData());

			getFragmentManager().popBackStack();
			return true;
		}

	};

	@Override
	protected SelectionListener getItemHandler(FilterNode node, FilterSimpleDataModel itemModel) {
		// The same listener serves every node, whatever node or itemModel is passed.
		return selectionListener;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// requestData and onViewCreated both dereference hotmarkType, so it must be set here, and
		// onAttach runs before either in the fragment lifecycle.
		hotmarkType = (FilterSimpleDataModel) FilterDataStore.getInstance().get("hotmark_type");
	}

	@Override
	protected SenderResultModel requestData() {
		return ScreeningSender.getInstance().sendGetHotLandmarkList(cityId, hotelDataType, hotmarkType.dataValue);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		titleBar.setTitleText(hotmarkType.dataName);
		priceSubmitView.setVisibility(View.GONE);

	}

	@Override
	protected android.support.v4.app.FragmentManager.OnBackStackChangedListener createBackStackListener() {
		// Returning null gives this fragment no back-stack listener.
		return null;

	}

	@Override
	protected void logPageView() {


	}

	@Override
	protected int getColumnCount() {
		return 1;
	}

	@Override
	protected void populateFilterData() {
		treeView.setLoading(false);
		@SuppressWarnings("unchecked")
		HashMap<ScreeningCacheBean.HotelDataTypeEnum, HotelSeniorFilterDataModel> allStandardFilter = filterDataHolder.standardFilterList;
		rootNode.setColumnCount(getColumnCount());
		if (allStandardFilter != null) {
			HotelSeniorFilterDataModel standardFilter = null;
			if (hotelDataType == ScreeningCacheBean.HotelDataTypeEnum.INLAND_HOTEL) {
				standardFilter = allStandardFilter.get(ScreeningCacheBean.HotelDataTypeEnum.INLAND_HOTEL);
			} else if (hotelDataType == ScreeningCacheBean.HotelDataTypeEnum.OVERSEAS_HOTEL) {
				standardFilter = allStandardFilter.get(ScreeningCacheBean.HotelDataTypeEnum.OVERSEAS_HOTEL);
			} else if (hotelDataType == ScreeningCacheBean.HotelDataTypeEnum.WISE_HOTEL) {
				standardFilter = allStandardFilter.get(ScreeningCacheBean.HotelDataTypeEnum.WISE_HOTEL);
			}

			// Only entries under the chosen category's dataID are added as tree nodes.
			ArrayList<FilterSimpleDataModel> locationList = standardFilter.getLocationOrLandmarkList(hotmarkType.dataID);
			addLocations(rootNode, locationList);
		}
		rootNode.setDividerColor(Color.parseColor("#dddddd"));
		treeView.setData(rootNode);
		rootNode.setHorizontalSpacing(itemSpacing);
		rootNode.setDisplayMode(1);
		final Handler handler = new Handler();
		// The Handler posts to the thread that created it, so the selection is shown 100 ms after
		// the tree data was set.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				treeView.showSelection(rootNode.getSelection());
			}
		}, 100);

	}

	@Override
	protected void initTabCounts() {
	}

}
