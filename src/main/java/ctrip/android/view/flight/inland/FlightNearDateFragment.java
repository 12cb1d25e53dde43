package ctrip.android.view.flight.inland;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.view.R;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.flight.inland.bean.FlightListBaseCacheBean;
import ctrip.sender.flight.inland.model.FlightNearAirportViewModel;
import ctrip.sender.flight.inland.model.FlightNearDateViewModel;
import ctrip.sender.flight.inland.model.FlightRecommendViewModel;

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

    Activity activity;
    FlightListBaseCacheBean cacheBean;
    NearDateListener listener;
    FlightRecommendViewModel nearDateResult = new FlightRecommendViewModel();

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
            items.add(getString(isApplyDate(nearDate) ? R.string.flight_near_date_apply : R.string.flight_near_date_price, date, price));
        }
        while (items.size() < 8) {
            items.add("");
        }
        items.add(getString(R.string.flight_near_date_more));
        final int dateCount = Math.min(nearDateResult.nearDates.size(), 8);
        gridView.setAdapter(new ArrayAdapter<String>(view.getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public boolean isEnabled(int position) {
                // 空格不可点
                return position == 8 || position < dateCount;
            }
        });
        gridView.setOnItemClickListener(new FlightNearDateFragment$1(this));

        TextView airportView = (TextView) view.findViewById(R.id.flight_near_date_airport);
        if (nearDateResult.nearAirPorts.isEmpty()) {
            airportView.setVisibility(View.GONE);
        } else {
            FlightNearAirportViewModel nearAirport = nearDateResult.nearAirPorts.get(0);
            airportView.setText(getString(R.string.flight_near_date_airport, nearAirport.departCityName, nearAirport.arriveCityName));
            airportView.setTag(nearAirport);
            airportView.setOnClickListener(new FlightNearDateFragment$3(this));
        }

        View itineraryView = view.findViewById(R.id.flight_near_date_itinerary);
        if (nearDateResult.itineraryFlightLists.isEmpty()) {
            itineraryView.setVisibility(View.GONE);
        } else {
            itineraryView.setOnClickListener(new FlightNearDateFragment$2(this));
        }

        view.findViewById(R.id.flight_near_date_train).setOnClickListener(new FlightNearDateFragment$4(this));
        return view;
    }
}
