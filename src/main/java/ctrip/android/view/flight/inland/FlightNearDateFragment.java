/*
 * Builds the recommendation panel under a domestic flight list from the cache bean's
 * recommendation model, and routes each tap. onCreateView fills a nine-cell grid from nearDates.
 * It shows or hides the near-airport and itinerary rows depending on whether their lists are
 * empty, and it wires four static click listeners that each hold this fragment. Date and city
 * choices go back to the list through NearDateListener. An apply date starts a search that opens
 * the apply list, and the itinerary and train rows start other screens. The listeners read the
 * fragment's fields when the tap happens, not when they are created.
 */
package ctrip.android.view.flight.inland;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.view.R;
import ctrip.android.view.urihandle.UriRouter;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.inland.bean.FlightListBaseCacheBean;
import ctrip.sender.flight.inland.bean.FlightListGoCacheBean;
import ctrip.sender.flight.inland.model.FlightNearAirportViewModel;
import ctrip.sender.flight.inland.model.FlightNearDateViewModel;
import ctrip.sender.flight.inland.model.FlightRecommendViewModel;
import ctrip.sender.flight.inland.sender.FlightListGoSender;

import java.util.ArrayList;

/**
 * 航班列表的推荐：临近日期（含候选日期，第 9 格进入选日期）、附近机场、联程航班和火车票。
 */
public class FlightNearDateFragment extends CtripBaseFragmentV2 {

    /**
     * 列表页接收推荐里的选择
     */
    public interface NearDateListener {
        /** date 为空且 openCalendar 为 true 时打开选日期 */
        void onDateSelected(String date, boolean openCalendar);

        void onCitySelected(CityModel departCity, CityModel arriveCity);
    }

    /**
     * Set in onAttach and cleared in onDetach; click handlers read it when they fire, so it is
     * null for taps after detach.
     */
    Activity activity;
    FlightListBaseCacheBean cacheBean;
    NearDateListener listener;
    /**
     * Used as the panel's data when the cache bean carries no recommendation model.
     */
    FlightRecommendViewModel nearDateResult = new FlightRecommendViewModel();

    /**
     * Fields are set directly; only a non-null recommendationViewModel on a non-null cache bean
     * replaces the default model.
     */
    public static FlightNearDateFragment newInstance(FlightListBaseCacheBean cacheBean, NearDateListener listener) {
        FlightNearDateFragment fragment = new FlightNearDateFragment();
        fragment.cacheBean = cacheBean;
        fragment.listener = listener;
        if (cacheBean != null && cacheBean.recommendViewModel != null) {
            fragment.nearDateResult = cacheBean.recommendViewModel;
        }
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    /**
     * 候选（申请）日期点击后按原航线日期查询申请列表
     */
    boolean isApplyDate(FlightNearDateViewModel nearDate) {
        // A null entry counts as an ordinary date, not an apply date.
        return nearDate != null && nearDate.isApplyTicket;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flight_near_date_fragment, container, false);
        GridView gridView = (GridView) view.findViewById(R.id.flight_near_date_grid);
        ArrayList<String> items = new ArrayList<String>();
        // 前 8 格是临近日期，第 9 格固定为选择其他日期
        for (int i = 0; i < nearDateResult.nearDates.size() && i < 8; i++) {
            FlightNearDateViewModel nearDate = nearDateResult.nearDates.get(i);
            String date = DateUtil.formatDate(nearDate.departDate, 7);
            String price = nearDate.price.getPriceValueForDisplay();
            // Each cell's text comes from one of two string templates, chosen by isApplyDate,
            // filled with the formatted date and the display price.
            items.add(getString(isApplyDate(nearDate) ? R.string.flight_near_date_apply : R.string.flight_near_date_price, date, price));
        }
        // Padding to eight keeps the more-dates entry at index 8; e.g. 3 dates give 3 text cells,
        // then 5 empty cells, then the entry.
        while (items.size() < 8) {
            items.add("");
        }
        items.add(getString(R.string.flight_near_date_more));
        // Uses the same cap as the loop, so it equals the number of real date cells; with 3 dates,
        // positions 0 to 2 and 8 are enabled and 3 to 7 are not.
        final int dateCount = Math.min(nearDateResult.nearDates.size(), 8);
        gridView.setAdapter(new ArrayAdapter<String>(view.getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public boolean isEnabled(int position) {
                // 空格不可点
                return position == 8 || position < dateCount;
            }
        });
        gridView.setOnItemClickListener(new NearDateItemClickListener(this));

        TextView airportView = (TextView) view.findViewById(R.id.flight_near_date_airport);
        // Only the first near-airport entry is shown. Its model is kept as the view's tag for
        // NearAirportClickListener.
        if (nearDateResult.nearAirPorts.isEmpty()) {
            airportView.setVisibility(View.GONE);
        } else {
            FlightNearAirportViewModel nearAirport = nearDateResult.nearAirPorts.get(0);
            airportView.setText(getString(R.string.flight_near_date_airport, nearAirport.departCityName, nearAirport.arriveCityName));
            airportView.setTag(nearAirport);
            airportView.setOnClickListener(new NearAirportClickListener(this));
        }

        View itineraryView = view.findViewById(R.id.flight_near_date_itinerary);
        // The itinerary row is clickable only when the recommendation lists itinerary flights.
        if (nearDateResult.itineraryFlightLists.isEmpty()) {
            itineraryView.setVisibility(View.GONE);
        } else {
            itineraryView.setOnClickListener(new ItineraryClickListener(this));
        }

        // The train row is always wired, whatever the recommendation holds.
        view.findViewById(R.id.flight_near_date_train).setOnClickListener(new TrainSearchClickListener(this));
        return view;
    }

    /**
     * Item click handler for the near-date list; double taps within the click window are ignored.
     */
    static class NearDateItemClickListener implements AdapterView.OnItemClickListener
    {
        /**
         * The listener reads listener, nearDateResult, cacheBean and activity from this fragment
         * at tap time.
         */
        final FlightNearDateFragment fragment;

        NearDateItemClickListener(final FlightNearDateFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            // Position 8 is a fixed entry that opens date choice with an empty date rather than
            // reading nearDates.
            if (8 == position) {
                // With no listener, the more-dates tap is neither logged nor acted on.
                if (this.fragment.listener != null) {
                    CtripActionLogUtil.logCode("c_date");
                    this.fragment.listener.onDateSelected("", true);
                }
                return;
            }
            if (this.fragment.listener != null) {
                // Relies on nearDates having an entry at every other clicked position.
                final FlightNearDateViewModel flightNearDateViewModel = this.fragment.nearDateResult.nearDates.get(position);
                if (this.fragment.isApplyDate(flightNearDateViewModel)) {
                    CtripActionLogUtil.logCode("c_item_houxuan");
                    // Searches with the cached route and date and opens the apply list, expecting
                    // result code 4178.
                    final SenderResultModel sendFlightSearchGoTrip = FlightListGoSender.getInstance().sendFlightSearchGoTrip((FlightListGoCacheBean) this.fragment.cacheBean, this.fragment.cacheBean.tripType, this.fragment.cacheBean.departCity.cityCode, this.fragment.cacheBean.arriveCity.cityCode, this.fragment.cacheBean.departDate, true);
                    final CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sendFlightSearchGoTrip);
                    builder.setJumpTarget(ActivityRegistry.getInstance().getTarget(FlightApplyListActivity.class)).setShowLoading(true).setCancelable(true).setBackable(true).setSpaceable(false).setRequestCode(4178).setCacheBean(this.fragment.cacheBean).setShowError(true);
                    // The fragment's activity is cast to CtripBaseActivityV2 and used as the host
                    // for the loading dialog.
                    BusinessDialogHelper.startBusiness(builder.build(), null, (CtripBaseActivityV2) this.fragment.activity);
                    return;
                }
                // Only the first 8 characters are compared, so choosing the current date does nothing;
                // both dates need at least 8 characters.
                if (!this.fragment.cacheBean.departDate.substring(0, 8).equals(flightNearDateViewModel.departDate.substring(0, 8))) {
                    CtripActionLogUtil.logCode("c_item_list");
                    // openCalendar is false, so the list moves straight to the tapped date instead
                    // of opening the picker.
                    this.fragment.listener.onDateSelected(flightNearDateViewModel.departDate, false);
                }
            }
        }
    }

    /**
     * Opens the itinerary list with a copy of the current itinerary data, not the live cache bean.
     */
    static class ItineraryClickListener implements View.OnClickListener
    {
        final FlightNearDateFragment fragment;

        ItineraryClickListener(final FlightNearDateFragment fragment) {
            this.fragment = fragment;
        }

        public void onClick(final View view) {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            CtripActionLogUtil.logCode("c_recommend_transfer");
            final Bundle bundle = new Bundle();
            final CtripPageExchangeModel ctripPageExchangeModel = new CtripPageExchangeModel();
            final FlightListBaseCacheBean flightListBaseCacheBean = new FlightListBaseCacheBean();
            // The new bean is the one handed to the next screen; the fragment's own cacheBean is
            // only read here.
            this.fragment.cacheBean.saveViewItineraryData(flightListBaseCacheBean);
            ctripPageExchangeModel.setCacheBean(flightListBaseCacheBean);
            // The target reads the model under this key, so the key must match.
            bundle.putParcelable("CtripBaseExchangeModel", ctripPageExchangeModel);
            // Built with the application context, but started through the fragment's activity
            // below.
            final Intent intent = new Intent(CtripBaseApplication.getInstance(), FlightItineraryListActivity.class);
            intent.putExtras(bundle);
            // Without an attached activity the tap is logged but nothing opens.
            if (this.fragment.activity != null) {
                this.fragment.activity.startActivity(intent);
            }
        }
    }

    /**
     * Switches the search to the near-airport pair stored in the view's tag.
     */
    static class NearAirportClickListener implements View.OnClickListener
    {
        final FlightNearDateFragment fragment;

        NearAirportClickListener(final FlightNearDateFragment fragment) {
            this.fragment = fragment;
        }

        public void onClick(final View view) {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            CtripActionLogUtil.logCode("c_recommend_near");
            // A missing or wrong-type tag falls back to an empty model, so the city lookups get its
            // default names.
            Object tag = new FlightNearAirportViewModel();
            if (view.getTag() != null && view.getTag() instanceof FlightNearAirportViewModel) {
                tag = view.getTag();
            }
            final FlightNearAirportViewModel flightNearAirportViewModel = (FlightNearAirportViewModel)tag;
            // Both names are turned into CityModel objects through FlightDBUtils with the same
            // first argument, 2, and passed to the list as a pair.
            this.fragment.listener.onCitySelected(FlightDBUtils.getFlightCityModelByStr(2, flightNearAirportViewModel.departCityName), FlightDBUtils.getFlightCityModelByStr(2, flightNearAirportViewModel.arriveCityName));
        }
    }

    /**
     * Opens train search for the same route and day through a URI.
     */
    static class TrainSearchClickListener implements View.OnClickListener
    {
        final FlightNearDateFragment fragment;

        TrainSearchClickListener(final FlightNearDateFragment fragment) {
            this.fragment = fragment;
        }

        public void onClick(final View view) {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            CtripActionLogUtil.logCode("c_recommend_train");
            // The first 8 characters of departDate are used as the day; city names are inserted
            // unencoded.
            final String string = "ctrip://wireless/train_inquire?c1=" + this.fragment.cacheBean.departCity.cityName + "&c2=" + this.fragment.cacheBean.arriveCity.cityName + "&c3=" + this.fragment.cacheBean.departDate.substring(0, 8);
            if (StringUtil.isNotEmpty(string)) {
                // The train screen is reached only through this URI; no intent is built here.
                UriRouter.handleOutsideUri(string);
            }
        }
    }
}
