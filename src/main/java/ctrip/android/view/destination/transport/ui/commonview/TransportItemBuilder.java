/*
 * Fills a LinearLayout with clickable booking rows chosen by the view model's POI type. Airports
 * get a flight ticket row and two shuttle rows, bus and ship types get one ticket row, and train
 * stations get one row per related product. Each row is inflated from a single layout and gets an
 * orange or teal tag. Its callback logs the click and opens a flight search, a train search or an
 * H5 page. buildItems appends to whatever the container already holds and hides the container when
 * it ends with one child or none.
 */
package ctrip.android.view.destination.transport.ui.commonview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.external.FlightSearchLauncher;
import ctrip.android.view.destination.external.H5Launcher;
import ctrip.android.view.destination.external.TrainSearchLauncher;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.android.view.destination.transport.callback.SelectionCallback;
import ctrip.android.view.destination.transport.factory.DetailFragment;
import ctrip.android.view.destination.transport.model.TransportViewModel;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.business.controller.BusinessController;
import ctrip.business.database.TrainDatabase;
import ctrip.business.districtEx.model.DistrictRStationProductModel;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.StringUtil;

public class TransportItemBuilder
{
	private static final int ORANGE_COLOR = Color.parseColor("#f7b400");
	private static final int TEAL_COLOR = Color.parseColor("#67C7C2");

	TransportViewModel viewModel;
	DetailFragment fragment;
	/**
	 * One holder is reused by every addItem call, so after building it points at the last row's
	 * views; the click handlers never read it.
	 */
	ItemViewHolder holder = new ItemViewHolder();

	private LinearLayout container;
	private LayoutInflater inflater;

	public TransportItemBuilder(DetailFragment fragment2, TransportViewModel viewModel2, LinearLayout container2)
	{
		fragment = fragment2;
		viewModel = viewModel2;
		container = container2;
		// The inflater comes from the application's context, not from the fragment's activity.
		inflater = (LayoutInflater) BusinessController.getApplication().getBaseContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Opens a flight search from the cached location city to the flight city matched by the name
	 * s. Fixed fallback cities are used so that the two cities passed are never equal.
	 */
	final void openFlightCityRoute(String s)
	{
		String objDeparture = "";
		String objDestination = "";
		CityModel cacheLocationCity = CityModelHelper.getCahcheLocationCity();
		CityModel cityModel = FlightDBUtils.getFlightCityLikeDestinationCityName(s);
		if (cacheLocationCity != null)
		{
			objDeparture = cacheLocationCity.cityName;
		}
		if (cityModel != null)
		{
			objDestination = cityModel.cityName;
		}
		if (!StringUtil.isEmpty(objDeparture))
		{
			// For example, a location of 广州 with s matching 广州 searches 北京 to 广州, and a location
			// of 北京 with s matching 北京 searches 北京 to 上海.
			if (objDeparture.equals(objDestination))
			{
				if (objDestination.equals("北京"))
				{
					objDestination = "上海";
				}
				FlightSearchLauncher.openFlightSearch(fragment.getActivity(), "北京", objDestination);
			}
			else
			{
				FlightSearchLauncher.openFlightSearch(fragment.getActivity(), objDeparture, objDestination);
			}
		}
		else
		{
			// With no located city the search starts from 上海. A 上海 destination becomes 北京, and an
			// unmatched name leaves the destination empty.
			if (objDestination.equals("上海"))
			{
				objDestination = "北京";
			}
			FlightSearchLauncher.openFlightSearch(fragment.getActivity(), "上海", objDestination);
		}
	}

	/**
	 * Follows the same fallback rules as openFlightCityRoute, but looks the destination up as a
	 * train station and opens the train search.
	 */
	final void openCityRoute(String s)
	{
		String objDeparture = "";
		String objDestination = "";
		CityModel cacheLocationCity = CityModelHelper.getCahcheLocationCity();
		CityModel cityModel = TrainDatabase.findStationByName(s);
		if (cacheLocationCity != null)
		{
			objDeparture = cacheLocationCity.cityName;
		}
		if (cityModel != null)
		{
			objDestination = cityModel.cityName;
		}
		if (!StringUtil.isEmpty(objDeparture))
		{
			if (objDeparture.equals(objDestination))
			{
				if (objDestination.equals("北京"))
				{
					objDestination = "上海";
				}
				TrainSearchLauncher.openTrainSearch(fragment.getActivity(), "北京", objDestination);
			}
			else
			{
				TrainSearchLauncher.openTrainSearch(fragment.getActivity(), objDeparture, objDestination);
			}
		}
		else
		{
			if (objDestination.equals("上海"))
			{
				objDestination = "北京";
			}
			TrainSearchLauncher.openTrainSearch(fragment.getActivity(), "上海", objDestination);
		}
	}

	@SuppressLint("InflateParams")
	private void addItem(String title, String tag, int tagColor, String price
			, final SelectionCallback<Object> callback)
	{
		// A null or empty title skips the row entirely, so a product with no title produces no
		// row.
		if (StringUtil.isEmpty(title))
		{
			return;
		}
		View v = inflater.inflate(R.layout.gs_transport_detail_item_layout, null);
		holder.layout = (RelativeLayout) v.findViewById(R.id.transport_detail_item);
		holder.tagView = (TextView) v.findViewById(R.id.item_tag);
		holder.nameView = (TextView) v.findViewById(R.id.item_name);
		holder.priceView = (TextView) v.findViewById(R.id.item_price);

		holder.tagView.setText(tag);
		holder.tagView.setBackgroundColor(tagColor);
		holder.nameView.setText(title);
		// An empty price leaves the price view's text from the layout unchanged.
		if (!StringUtil.isEmpty(price))
		{
			holder.priceView.setText(price);
		}
		holder.layout.setOnClickListener(new android.view.View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Fast repeated taps are dropped, and a null callback leaves the row without an
				// action.
				if (Checker.isFastDoubleClick() == false)
				{
					if (callback != null)
					{
						callback.onItemChosen(v);
					}
				}
			}
		});
		container.addView(v);
	}

	@SuppressLint("InflateParams")
	public void buildItems()
	{
		// Each case appends its rows in display order; any other POI type adds nothing.
		switch (viewModel.poiType)
		{
		case AIRPORT:
			// The airport case reads airportTicketModel, setCarModel and getCarModel directly, so
			// all three must be non-null for AIRPORT.
			addItem(viewModel.airportTicketModel.title, "机票"
					, ORANGE_COLOR, viewModel.airportTicketModel.price, new SelectionCallback<Object>()
					{

						@Override
						public void onItemChosen(Object v)
						{
							ClickTracker.logClick("c_ticket");
							openFlightCityRoute(viewModel.districtName);
						}
					});
			addItem(viewModel.setCarModel.title, "送机"
					, TEAL_COLOR, viewModel.setCarModel.price, new SelectionCallback<Object>()
					{
						@Override
						public void onItemChosen(Object v)
						{
							ClickTracker.logClick("c_shuttle_2");
							H5Launcher.openGSH5(fragment.getActivity(), viewModel.setCarModel.linkUrl, "");
						}
					});

			addItem(viewModel.getCarModel.title, "接机"
					, TEAL_COLOR, viewModel.getCarModel.price, new SelectionCallback<Object>()
					{

						@Override
						public void onItemChosen(Object v)
						{
							ClickTracker.logClick("c_shuttle_1");
							H5Launcher.openGSH5(fragment.getActivity(), viewModel.getCarModel.linkUrl, "");
						}
					});
			break;
		case BUS:
			addItem("预定汽车票", "车票", ORANGE_COLOR,
					null, new SelectionCallback<Object>()
					{

						@Override
						public void onItemChosen(Object v)
						{
							ClickTracker.logClick("c_ticket");
							H5Launcher.openH5(fragment.getActivity(), "", "train/index.html#index?bus=1");
						}
					});
			break;
		case SHIP:
			addItem("预定游轮产品", "邮轮", ORANGE_COLOR,
					null, new SelectionCallback<Object>()
					{

						@Override
						public void onItemChosen(Object v)
						{
							ClickTracker.logClick("c_ticket");
							H5Launcher.openH5(fragment.getActivity(), "", "cruise/index.html#index");
						}
					});
			break;
		case TRAIN:
			if (viewModel.refProductList != null)
			{
				// model is final, so each row's callback keeps its own product's linkUrl.
				for (final DistrictRStationProductModel model : viewModel.refProductList)
				{
					// Type 0 makes a ticket row that opens the train search; type 1 (接站) and type
					// 2 (送站) make teal rows that open model.linkUrl; other types add nothing.
					if (model.type == 0)
					{
						addItem(model.title, "车票"
								, ORANGE_COLOR, model.price, new SelectionCallback<Object>()
								{

									@Override
									public void onItemChosen(Object v)
									{
										ClickTracker.logClick("c_ticket");
										openCityRoute(viewModel.districtName);
									}
								});
					}
					else if (model.type == 1)
					{
						addItem(model.title, "接站"
								, TEAL_COLOR, model.price, new SelectionCallback<Object>()
								{

									@Override
									public void onItemChosen(Object v)
									{
										ClickTracker.logClick("c_shuttle_1");
										H5Launcher.openGSH5(fragment.getActivity(), model.linkUrl
												, "");
									}
								});
					}
					else if (model.type == 2)
					{
						addItem(model.title, "送站"
								, TEAL_COLOR, model.price, new SelectionCallback<Object>()
								{

									@Override
									public void onItemChosen(Object v)
									{
										ClickTracker.logClick("c_shuttle_2");
										H5Launcher.openGSH5(fragment.getActivity(), model.linkUrl
												, "");
									}
								});
					}
				}
			}
			break;
		default:
		}
		// One child or none hides the container, so a single added row is hidden too unless the
		// container already held other children.
		if (container.getChildCount() <= 1)
		{
			container.setVisibility(View.GONE);
		}
	}

}
