/*
 * Wires six horizontal card sections of a local destination page and fills them from a search
 * response. The constructor finds each section's title, list and "more" frame under the root view
 * and attaches item click handlers. It then attaches the "more" handlers. bindSearchResult later
 * shows or hides each section and gives every visible list a new adapter. All handlers read the
 * shared fields (city, district, coordinates, flags, cityId) only when clicked, so
 * bindSearchResult and updateSearchParams change where later clicks lead.
 */
package ctrip.android.view.destination.local.list;

import ctrip.android.view.R;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.destination.external.AnalyesUtil;
import ctrip.android.view.destination.external.AnalyesUtil.AnalyesType;
import ctrip.android.view.destination.external.DestinationUrls;
import ctrip.android.view.destination.external.GroupBuyLauncher;
import ctrip.android.view.destination.external.GuideLauncher;
import ctrip.android.view.destination.external.H5Launcher;
import ctrip.android.view.destination.external.NearbyCityHelper;
import ctrip.android.view.destination.external.TourLauncher;
import ctrip.android.view.destination.local.list.PoiListAdapter.ListType;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.detail.PoiDetailActivity;
import ctrip.android.view.destination.poi.list.JoyTabFragment;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.widget.HorizontalListView;
import ctrip.base.core.util.ClickUtil;
import ctrip.business.districtEx.DistrictLocalMainSearchResponse;
import ctrip.business.districtEx.model.LocalGroupItemModel;
import ctrip.business.districtEx.model.LocalGuideItemModel;
import ctrip.business.districtEx.model.LocalPoiItemModel;
import ctrip.business.districtEx.model.LocalTourItemModel;

import java.util.ArrayList;

public class LocalListSections {
	String cityName;
	int districtId;
	Fragment fragment;
	double longitude;
	double latitude;
	boolean showTitle = false;
	boolean isDomestic;
	boolean isGroupSpecial;
	/**
	 * Set only from the search response in bindSearchResult; it stays 0 until then, so a group
	 * "more" click before any bind passes 0.
	 */
	int cityId;
	String districtName;

	private View mustPlaySection;
	private View guideSection;
	private View foodSection;
	private View groupSection;
	private View weekendSection;
	private View hotSaleSection;

	private View mustPlayMore;
	private View guideMore;
	private View foodMore;
	private View groupMore;
	private View weekendMore;
	private View hotSaleMore;

	private HorizontalListView mustPlayList;
	private HorizontalListView guideList;
	private HorizontalListView foodList;
	private HorizontalListView hotSaleListView;
	private HorizontalListView weekendList;
	private HorizontalListView groupList;

	/**
	 * Shared by the three sections backed by PoiListAdapter. It logs a click event chosen by the
	 * adapter's list type, then opens the detail page that matches the item's poiType.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Returns early, logging and opening nothing, when Checker.needBreak reports so for
			// this fragment.
			if (Checker.needBreak(fragment)) {
				return;
			}

			// This cast relies on this listener being attached only to lists whose adapter is a
			// PoiListAdapter, which bindSearchResult ensures.
			PoiListAdapter adapter = (PoiListAdapter) parent.getAdapter();
			ListType listType = adapter.getListType();

			switch (listType) {
			case Funny:
				ClickTracker.logClick("c_my_nearby");
				break;
			case Food:
				ClickTracker.logClick("c_food");
				break;
			case HotTicket:
				ClickTracker.logClick("c_ticket");
				break;
			default:
				break;
			}

			// poiType 0 to 3 map to SIGHT, SHOPPING, FUNNY and RESTAURANT detail pages; any other
			// code opens nothing, although the click was already logged above.
			LocalPoiItemModel item = (LocalPoiItemModel) parent
					.getItemAtPosition(position);
			switch (item.poiType) {
			case 0:
				PoiDetailActivity.start(fragment.getActivity(), item.poiId,
						item.poiName, PoiType.SIGHT);
				break;
			case 1:
				PoiDetailActivity.start(fragment.getActivity(), item.poiId,
						item.poiName, PoiType.SHOPPING);
				break;
			case 2:
				PoiDetailActivity.start(fragment.getActivity(), item.poiId,
						item.poiName, PoiType.FUNNY);
				break;
			case 3:
				PoiDetailActivity.start(fragment.getActivity(), item.poiId,
						item.poiName, PoiType.RESTAURANT);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * initViews must run before bindListeners, because bindListeners dereferences the "more" views
	 * that initViews looks up; cityId is not a parameter and is filled later by bindSearchResult.
	 */
	public LocalListSections(Fragment fragment, View rootView, String cityName,
			int districtId, boolean isDomestic, boolean isGroupSpecial,
			double longitude, double latitude, String districtName,
			boolean mShowTitle) {
		this.cityName = cityName;
		this.districtId = districtId;
		this.fragment = fragment;
		this.isDomestic = isDomestic;
		this.isGroupSpecial = isGroupSpecial;
		this.longitude = longitude;
		this.latitude = latitude;
		this.districtName = districtName;
		this.showTitle = mShowTitle;
		initViews(rootView);
		bindListeners();
	}

	/**
	 * Sets one click listener on each "more" frame; calling it again replaces the earlier
	 * listeners, which is how updateSearchParams refreshes them. Every handler except the guide
	 * one ignores fast double taps.
	 */
	private void bindListeners() {
		mustPlayMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ClickUtil.isFastDoubleClick()) {
					return;
				}
				ClickTracker.logClick("c_city_popularity");
				// The sight and food "more" handlers open the same tab fragment under the same
				// tag; they differ only in the starting PoiType (SIGHT here, RESTAURANT below).
				JoyTabFragment joyFragment = JoyTabFragment.newInstance(PoiType.SIGHT, 0,
						true, longitude, latitude, "吃喝玩乐购", isDomestic,
						districtName, showTitle);
				FragmentTransactionHelper.addFragment(fragment.getActivity()
						.getSupportFragmentManager(), joyFragment,
						"JoyPagerFragment");
			}
		});

		foodMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ClickUtil.isFastDoubleClick()) {
					return;
				}
				ClickTracker.logClick("c_food_more");
				JoyTabFragment joyFragment = JoyTabFragment.newInstance(
						PoiType.RESTAURANT, 0, true, longitude, latitude,
						"吃喝玩乐购", isDomestic, districtName, showTitle);
				FragmentTransactionHelper.addFragment(fragment.getActivity()
						.getSupportFragmentManager(), joyFragment,
						"JoyPagerFragment");
			}
		});

		groupMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ClickUtil.isFastDoubleClick()) {
					return;
				}
				ClickTracker.logClick("c_group_purchase_more");
				// isGroupSpecial chooses the location-based group list over the city-based one;
				// both receive the cityId stored by the last bindSearchResult.
				if (isGroupSpecial) {
					GroupBuyLauncher.openGroupListByLocation(fragment.getActivity(), cityId,
							cityName);
				} else {
					GroupBuyLauncher.openGroupList(fragment.getActivity(), cityId,
							cityName);
				}
			}
		});

		weekendMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ClickUtil.isFastDoubleClick()) {
					return;
				}
				ClickTracker.logClick("c_nearby_vacation_more");
				AnalyesUtil.sendAnalyseRequest(AnalyesType.LOCAL_VACATION);
				// getCityName is read at click time, so the tour list follows the city stored by
				// the latest bind or update.
				TourLauncher.openDaytrip(fragment.getActivity(), getCityName());
			}
		});

		hotSaleMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ClickUtil.isFastDoubleClick()) {
					return;
				}
				ClickTracker.logClick("c_ticket_more");
				H5Launcher.openWithLocation(fragment.getActivity(), "",
						DestinationUrls.nearbyTicketPath, districtName,
						latitude, longitude);
			}
		});

		guideMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickTracker.logClick("c_xiangdao_more");
				// The format argument is the city's English name followed directly by districtId,
				// e.g. "abc" and 7 give "abc7". It requires CityModelHelper to return a model for
				// cityName, because the result is dereferenced without a check.
				String urlString = String.format(DestinationUrls.dangdirenPath,
						CityModelHelper.getCityModelByName(cityName).cityNameEn
								+ districtId);
				H5Launcher.openGSH5(fragment.getActivity(), urlString, "");
			}
		});
	}

	/**
	 * Every section layout reuses the same child ids (android.R.id.title, android.R.id.list,
	 * R.id.moreFrame), so each lookup is scoped to its section view, not to the root. Group,
	 * weekend and guide lists get their own handlers because their items are different model
	 * types.
	 */
	private void initViews(View rootView) {
		mustPlaySection = rootView.findViewById(R.id.sectionMustPlay);
		((TextView) mustPlaySection.findViewById(android.R.id.title)).setText("找好玩");
		mustPlayList = (HorizontalListView) mustPlaySection
				.findViewById(android.R.id.list);
		mustPlayList.setOnItemClickListener(itemClickListener);
		mustPlayMore = mustPlaySection.findViewById(R.id.moreFrame);

		foodSection = rootView.findViewById(R.id.sectionFood);
		((TextView) foodSection.findViewById(android.R.id.title)).setText("找好吃");
		foodList = (HorizontalListView) foodSection
				.findViewById(android.R.id.list);
		foodList.setOnItemClickListener(itemClickListener);
		foodMore = foodSection.findViewById(R.id.moreFrame);

		groupSection = rootView.findViewById(R.id.sectionGroup);
		((TextView) groupSection.findViewById(android.R.id.title)).setText("团购优惠");
		groupList = (HorizontalListView) groupSection
				.findViewById(android.R.id.list);
		groupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Unlike the shared POI listener, these per-section handlers guard with
				// Checker.isFastDoubleClick rather than the fragment check.
				if (Checker.isFastDoubleClick()) {
					return;
				}
				ClickTracker.logClick("c_group_purchase");
				AnalyesUtil
						.sendAnalyseRequest(AnalyesType.LOCAL_GROUP_DETAIL);
				LocalGroupItemModel item = (LocalGroupItemModel) parent
						.getItemAtPosition(position);
				GroupBuyLauncher.openGroupDetail(fragment.getActivity(), item.groupId);
			}
		});
		groupMore = groupSection.findViewById(R.id.moreFrame);

		weekendSection = rootView.findViewById(R.id.sectionWeekend);
		((TextView) weekendSection.findViewById(android.R.id.title)).setText("周边游");
		weekendList = (HorizontalListView) weekendSection
				.findViewById(android.R.id.list);
		weekendList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (Checker.isFastDoubleClick()) {
					return;
				}
				ClickTracker.logClick("c_nearby_vacation");
				LocalTourItemModel item = (LocalTourItemModel) parent
						.getItemAtPosition(position);
				// tourType 1 opens GuideLauncher's DIY detail and passes whether relSightId is
				// positive; tourType 2 opens a tour detail; other types only log the click.
				switch (item.tourType) {
				case 1:
					AnalyesUtil.sendAnalyseRequest(AnalyesType.LOCAL_SIGHTHOTEL);
					GuideLauncher.openDiyDetail(fragment.getActivity(), item.tourId,
							item.cityId, item.relSightId > 0,
							item.relHotelList);
					break;
				case 2:
					AnalyesUtil
							.sendAnalyseRequest(AnalyesType.LOCAL_GROUP_DETAIL);
					TourLauncher.openTourDetail(fragment.getActivity(), item.tourId,
							item.cityId);
					break;
				default:
					break;
				}
			}
		});
		weekendMore = weekendSection.findViewById(R.id.moreFrame);

		guideSection = rootView.findViewById(R.id.sectionGuide);
		((TextView) guideSection.findViewById(android.R.id.title)).setText("当地向导");
		guideList = (HorizontalListView) guideSection
				.findViewById(android.R.id.list);
		guideList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (Checker.isFastDoubleClick()) {
					return;
				}
				ClickTracker.logClick("c_xiangdao_item");
				LocalGuideItemModel item = (LocalGuideItemModel) parent
						.getItemAtPosition(position);
				String urlString = String.format(
						DestinationUrls.dangdirenServicePath, item.guideId);
				H5Launcher.openGSH5(fragment.getActivity(), urlString, "");
			}
		});
		guideMore = guideSection.findViewById(R.id.moreFrame);

		hotSaleSection = rootView.findViewById(R.id.sectionHotSale);
		((TextView) hotSaleSection.findViewById(android.R.id.title))
				.setText("热销门票");
		hotSaleListView = (HorizontalListView) hotSaleSection
				.findViewById(android.R.id.list);
		hotSaleListView.setOnItemClickListener(itemClickListener);
		hotSaleMore = hotSaleSection.findViewById(R.id.moreFrame);
	}

	/**
	 * Used by the weekend "more" handler so the value it reads is the current field, not one
	 * captured when the listener was made.
	 */
	final String getCityName() {
		return this.cityName;
	}

	/**
	 * Stores the city, the group flag and the response's cityId first, because the adapters
	 * created below and later clicks read them. Each section's visibility is then decided on its
	 * own, so one empty section never hides another.
	 */
	public void bindSearchResult(DistrictLocalMainSearchResponse result,
			String cityName, boolean isGroupSpecial) {
		this.cityName = cityName;
		this.isGroupSpecial = isGroupSpecial;
		this.cityId = result.cityId;
		// POI sections need a count of at least 3 to show and show "more" only above 10. For
		// example, mustPlayCount 2 hides the section, 7 shows it without "more", and 12 shows
		// both. The count field decides this, not the size of the list given to the adapter.
		if (result.mustPlayCount < 3) {
			mustPlaySection.setVisibility(View.GONE);
		} else {
			mustPlaySection.setVisibility(View.VISIBLE);
			if (result.mustPlayCount <= 10) {
				mustPlayMore.setVisibility(View.GONE);
			} else {
				mustPlayMore.setVisibility(View.VISIBLE);
			}
			ArrayList<LocalPoiItemModel> mustPlayList = result.mustPlayList;
			PoiListAdapter adapter = new PoiListAdapter(fragment.getActivity(),
					ListType.Funny, this.isGroupSpecial);
			adapter.addAll(mustPlayList);
			this.mustPlayList.setAdapter(adapter);
		}

		// Restaurants use the same 3 and 10 thresholds, with the Food list type for click logging.
		if (result.suggestRestaurantCount < 3) {
			foodSection.setVisibility(View.GONE);
		} else {
			foodSection.setVisibility(View.VISIBLE);
			if (result.suggestRestaurantCount <= 10) {
				foodMore.setVisibility(View.GONE);
			} else {
				foodMore.setVisibility(View.VISIBLE);
			}
			ArrayList<LocalPoiItemModel> foodList = result.suggestRestaurantList;
			PoiListAdapter adapter = new PoiListAdapter(fragment.getActivity(),
					ListType.Food, this.isGroupSpecial);
			adapter.addAll(foodList);
			this.foodList.setAdapter(adapter);
		}

		// Group and weekend sections show for any non-empty list and have no count threshold.
		if (result.localGroupList.isEmpty()) {
			groupSection.setVisibility(View.GONE);
		} else {
			groupSection.setVisibility(View.VISIBLE);
			ArrayList<LocalGroupItemModel> groupList = result.localGroupList;
			LocalGroupAdapter adapter = new LocalGroupAdapter(
					fragment.getActivity(), this.isGroupSpecial);
			adapter.addAll(groupList);
			this.groupList.setAdapter(adapter);
		}

		if (result.weekendTourList.isEmpty()) {
			weekendSection.setVisibility(View.GONE);
		} else {
			weekendSection.setVisibility(View.VISIBLE);
			// The weekend "more" frame depends on whether NearbyCityHelper accepts the cityName
			// just stored, not on how many tours there are.
			if (NearbyCityHelper.isNearbyCity(this.cityName)) {
				weekendMore.setVisibility(View.VISIBLE);
			} else {
				weekendMore.setVisibility(View.GONE);
			}
			ArrayList<LocalTourItemModel> weekendTourList = result.weekendTourList;
			TourListAdapter adapter = new TourListAdapter(
					fragment.getActivity());
			adapter.addAll(weekendTourList);
			this.weekendList.setAdapter(adapter);
		}

		// Guides need at least 2 entries; a single guide hides the whole section.
		if (result.guideList.isEmpty() || result.guideList.size() < 2) {
			guideSection.setVisibility(View.GONE);
		} else {
			guideSection.setVisibility(View.VISIBLE);
			ArrayList<LocalGuideItemModel> guideList = result.guideList;
			LocalGuideAdapter adapter = new LocalGuideAdapter(
					fragment.getActivity());
			adapter.addAll(guideList);
			this.guideList.setAdapter(adapter);
		}

		// Hot tickets follow the same 3 and 10 thresholds as the other POI sections, with the
		// HotTicket list type for click logging.
		if (result.hotSaleCount < 3) {
			hotSaleSection.setVisibility(View.GONE);
		} else {
			hotSaleSection.setVisibility(View.VISIBLE);
			if (result.hotSaleCount <= 10) {
				hotSaleMore.setVisibility(View.GONE);
			} else {
				hotSaleMore.setVisibility(View.VISIBLE);
			}
			ArrayList<LocalPoiItemModel> hotSaleList = result.hotSaleList;
			PoiListAdapter adapter = new PoiListAdapter(fragment.getActivity(),
					ListType.HotTicket, this.isGroupSpecial);
			adapter.addAll(hotSaleList);
			this.hotSaleListView.setAdapter(adapter);
		}
	}

	/**
	 * Calls with districtId 0 or negative change nothing, not even cityName. Otherwise the four
	 * fields are overwritten and the "more" listeners are rebound. Coordinates, districtName and
	 * cityId stay as they were.
	 */
	public void updateSearchParams(String cityName, int districtId,
			boolean isDomestic, boolean isGroupSpecial) {
		if (districtId > 0) {
			this.cityName = cityName;
			this.districtId = districtId;
			this.isDomestic = isDomestic;
			this.isGroupSpecial = isGroupSpecial;
			bindListeners();
		}
	}

}
