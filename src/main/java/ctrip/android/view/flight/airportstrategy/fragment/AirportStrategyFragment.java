/*
 * Shows facts about one airport and opens the other airport strategy pages. The cache bean comes
 * from the view data, or a new one; the airport model is looked up from its code. The view first
 * shows what the cache holds, then sends a search whose success callback records the airport and
 * redraws. Choosing another airport updates the code, saves it and searches again. Every strategy
 * page gets the same cache bean.
 */
package ctrip.android.view.flight.airportstrategy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.view.R;
import ctrip.android.view.flight.airportstrategy.AirportStrategyBusActivity;
import ctrip.android.view.flight.airportstrategy.AirportStrategyCompanyActivity;
import ctrip.android.view.flight.airportstrategy.AirportStrategySubwayActivity;
import ctrip.android.view.flight.airportstrategy.AirportStrategyTaxiActivity;
import ctrip.android.view.flight.airportstrategy.AirportStrategyTelActivity;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.android.view.flight.inland.LocationSelectListener;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.airportInfo.model.AirportEmergencyInformationModel;
import ctrip.business.viewmodel.BasicLocationDataModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.inland.bean.AirportInfoCacheBean;
import ctrip.sender.flight.inland.sender.AirportInfoSender;

/**
 * 机场攻略标签页：所选机场（默认最近浏览的机场）的天气、流量、紧急公告，及巴士、地铁、打车、航空公司、电话各页入口。
 * 点机场名选别的机场（查询页以 10010 打开机场列表，选中后回到 onLocationSelected）。
 */
public class AirportStrategyFragment extends CtripServiceFragment implements View.OnClickListener, LocationSelectListener {

    /**
     * Filled by the search sender and passed to every strategy page opened from here.
     */
    private AirportInfoCacheBean cacheBean;
    /**
     * May be null when the code has no match in the sender's lookup; the name view then shows the
     * raw code.
     */
    private BasicLocationDataModel selectedLocation;

    private TextView airportView;
    private TextView weatherView;
    private TextView flowView;
    private TextView emergencyView;

    public static AirportStrategyFragment newInstance(Bundle arguments) {
        AirportStrategyFragment fragment = new AirportStrategyFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "flight_airport_strategy";
        // mViewData is used only if it is an AirportInfoCacheBean; otherwise a new bean is
        // created.
        cacheBean = mViewData instanceof AirportInfoCacheBean ? (AirportInfoCacheBean) mViewData : new AirportInfoCacheBean();
        selectedLocation = AirportInfoSender.getInstance().getAirportInfoByCode(cacheBean.airportCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flight_airport_strategy_fragment, container, false);
        airportView = (TextView) view.findViewById(R.id.flight_airport_strategy_airport);
        weatherView = (TextView) view.findViewById(R.id.flight_airport_strategy_weather);
        flowView = (TextView) view.findViewById(R.id.flight_airport_strategy_flow);
        emergencyView = (TextView) view.findViewById(R.id.flight_airport_strategy_emergency);
        airportView.setOnClickListener(this);
        view.findViewById(R.id.flight_airport_strategy_bus).setOnClickListener(this);
        view.findViewById(R.id.flight_airport_strategy_subway).setOnClickListener(this);
        view.findViewById(R.id.flight_airport_strategy_taxi).setOnClickListener(this);
        view.findViewById(R.id.flight_airport_strategy_company).setOnClickListener(this);
        view.findViewById(R.id.flight_airport_strategy_tel).setOnClickListener(this);
        // The name and cached facts are drawn before the search, so the page is filled from the
        // cache while the request runs.
        updateAirportName();
        showAirportInfo();
        sendAirportInfoSearch();
        return view;
    }

    /**
     * 当前机场，作为机场列表的初始选择
     */
    public BasicLocationDataModel getSelectedLocation() {
        return selectedLocation;
    }

    @Override
    public void onLocationSelected(BasicLocationDataModel selected) {
        // A null choice, or one without a code, is ignored and the current airport stays.
        if (selected == null || StringUtil.emptyOrNull(selected.itemCode)) {
            return;
        }
        selectedLocation = selected;
        cacheBean.airportCode = selected.itemCode;
        // Saved as the last airport code through the cache bean before the new search is sent.
        cacheBean.saveLastAirportCodeToRecord();
        updateAirportName();
        sendAirportInfoSearch();
    }

    private void updateAirportName() {
        // Null until onCreateView runs, so a choice made before the view exists only updates the
        // fields.
        if (airportView == null) {
            return;
        }
        // Falls back to the airport code when there is no model or its name is empty.
        airportView.setText(selectedLocation != null && !StringUtil.emptyOrNull(selectedLocation.itemName) ? selectedLocation.itemName : cacheBean.airportCode);
    }

    private void sendAirportInfoSearch() {
        // Needs an attached activity, both for the cast below and to show loading.
        if (getActivity() == null) {
            return;
        }
        SenderResultModel senderResultModel = AirportInfoSender.getInstance().sendAirportInfoSearch(cacheBean, cacheBean.airportCode);
        cancelOtherSession("AirportStrategyFragment", senderResultModel.getToken());
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
        // Loading shows and the user may cancel; only onSuccess is handled, so on failure the page
        // keeps what it already shows.
        builder.setShowLoading(true).setCancelable(true).setActionCallback(new ActionCallback() {
            @Override
            public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                // The airport goes into the user record only after a successful search; then the
                // views are redrawn from the refreshed bean.
                cacheBean.setLocationUserRecord();
                showAirportInfo();
            }
        });
        BusinessDialogHelper.send(builder.build(), this, (CtripBaseActivityV2) getActivity());
    }

    private void showAirportInfo() {
        // The four views are set together in onCreateView, so this one null check covers them all.
        if (weatherView == null) {
            return;
        }
        String weather = cacheBean.airportWeatherInforModel.weatherRemark;
        String temperature = cacheBean.airportWeatherInforModel.temperature;
        // The weather row hides only when weather and temperature are both empty; either one is
        // enough to show it.
        weatherView.setVisibility(StringUtil.emptyOrNull(weather) && StringUtil.emptyOrNull(temperature) ? View.GONE : View.VISIBLE);
        weatherView.setText(getString(R.string.flight_airport_strategy_weather, weather, temperature));
        String flowRemark = cacheBean.airportFlowInforModel.airportStatusRemark;
        flowView.setVisibility(StringUtil.emptyOrNull(flowRemark) ? View.GONE : View.VISIBLE);
        flowView.setText(getString(R.string.flight_airport_strategy_flow, flowRemark,
                cacheBean.airportFlowInforModel.depSpeed, cacheBean.airportFlowInforModel.arrSpeed));
        StringBuilder emergency = new StringBuilder();
        // Notices are joined with one line break between each and none at the ends; with no
        // notices the view is hidden.
        for (AirportEmergencyInformationModel item : cacheBean.airportEmergencyList) {
            if (emergency.length() > 0) {
                emergency.append('\n');
            }
            emergency.append(item.content);
        }
        emergencyView.setVisibility(emergency.length() == 0 ? View.GONE : View.VISIBLE);
        emergencyView.setText(emergency);
    }

    private void openStrategyPage(Class<?> activityClass) {
        if (getActivity() == null) {
            return;
        }
        // Each page gets the same cache bean inside a CtripPageExchangeModel under the extra key
        // "CtripBaseExchangeModel".
        Intent intent = new Intent(getActivity(), activityClass);
        CtripPageExchangeModel exchangeModel = new CtripPageExchangeModel();
        exchangeModel.setCacheBean(cacheBean);
        intent.putExtra("CtripBaseExchangeModel", exchangeModel);
        getActivity().startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Fast repeat taps are dropped for every button, including the airport name.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.flight_airport_strategy_airport:
                CtripActionLogUtil.logCode("c_select_airport");
                // Only registers this fragment with the query activity, which later hands the
                // chosen airport to onLocationSelected; under any other host the tap only logs.
                if (getActivity() instanceof FlightInquireActivity) {
                    ((FlightInquireActivity) getActivity()).setLocationSelectListener(this);
                }
                break;
            case R.id.flight_airport_strategy_bus:
                CtripActionLogUtil.logCode("c_bus");
                openStrategyPage(AirportStrategyBusActivity.class);
                break;
            case R.id.flight_airport_strategy_subway:
                CtripActionLogUtil.logCode("c_subway");
                openStrategyPage(AirportStrategySubwayActivity.class);
                break;
            case R.id.flight_airport_strategy_taxi:
                CtripActionLogUtil.logCode("c_taxi");
                openStrategyPage(AirportStrategyTaxiActivity.class);
                break;
            case R.id.flight_airport_strategy_company:
                CtripActionLogUtil.logCode("c_airline");
                openStrategyPage(AirportStrategyCompanyActivity.class);
                break;
            case R.id.flight_airport_strategy_tel:
                CtripActionLogUtil.logCode("c_phone");
                openStrategyPage(AirportStrategyTelActivity.class);
                break;
            default:
                break;
        }
    }
}
