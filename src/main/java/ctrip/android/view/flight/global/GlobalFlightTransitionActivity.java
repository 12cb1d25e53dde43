package ctrip.android.view.flight.global;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.flight.global.fragment.CraftClickListener;
import ctrip.android.view.flight.global.fragment.CraftInfoView;
import ctrip.android.view.flight.global.fragment.GlobalImageViewListFragment;
import ctrip.android.view.flight.global.fragment.PolicyInfoClickListener;
import ctrip.android.view.flight.global.fragment.PolicyInfoView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.global.bean.IntFlightOrderCacheBean;
import ctrip.sender.flight.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.sender.flight.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.sender.flight.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.sender.flight.global.sender.IntFlightOrderSender;
import ctrip.viewcache.PageTagConstant;

import java.util.ArrayList;

/**
 * 国际机票航班详情（预订前）：GlobalListFragment 先打开本页再等待详情查询的结果；展示去程/返程航段和机型、
 * 各个价格政策，点开政策看说明，选定后做预订检查并进入 GlobalFlightTempOrderActivity 填写订单。
 */
public class GlobalFlightTransitionActivity extends CtripServerActivity implements PolicyInfoClickListener {

    IntlFlightDetailSearchCacheBean cacheBean;

    private TextView routeText;
    private TextView statusText;
    private LinearLayout segmentContainer;
    private LinearLayout policyContainer;
    private TextView reminderText;
    /** 点开的政策说明浮层 */
    private FrameLayout policyPanel;

    /** 详情查询的结果：成功后展示详情，失败时显示错误信息（错误弹框由请求本身显示） */
    private final ActionCallback detailCallback = new ActionCallback() {
        @Override
        public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            bindDetail();
        }

        @Override
        public void onFailure(String tag, ResponseModel responseModel, boolean isFromCache) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(responseModel != null && !StringUtil.emptyOrNull(responseModel.getErrorInfo())
                    ? responseModel.getErrorInfo() : getString(R.string.gl_transition_load_failed));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.PageCode = "flight_int_transition";
        setContentView(R.layout.gl_flight_transition_layout);
        cacheBean = (IntlFlightDetailSearchCacheBean) mViewData;
        if (cacheBean == null) {
            cacheBean = new IntlFlightDetailSearchCacheBean();
        }
        routeText = (TextView) findViewById(R.id.gl_transition_route);
        statusText = (TextView) findViewById(R.id.gl_transition_status);
        segmentContainer = (LinearLayout) findViewById(R.id.gl_transition_segment_container);
        policyContainer = (LinearLayout) findViewById(R.id.gl_transition_policy_container);
        reminderText = (TextView) findViewById(R.id.gl_transition_reminder);
        policyPanel = (FrameLayout) findViewById(R.id.gl_transition_policy_panel);
        // 没有等待中的请求时（例如页面重建），直接展示已有的详情
        if (mCtripBussinessExchangeModel == null) {
            bindDetail();
        } else {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.gl_transition_loading);
        }
    }

    @Override
    public ArrayList<? extends ActivityEntry> getServerInterfaces(String token) {
        ArrayList<ActivityEntry> entries = new ArrayList<ActivityEntry>();
        entries.add(detailCallback);
        return entries;
    }

    final void bindDetail() {
        statusText.setVisibility(View.GONE);
        routeText.setText(buildRouteText(cacheBean.departCity.cityName, cacheBean.arriveCity.cityName,
                cacheBean.tripType, cacheBean.departDate, cacheBean.returnDate));

        segmentContainer.removeAllViews();
        addSegmentViews(segmentContainer, cacheBean.goSegmentDetailList);
        addSegmentViews(segmentContainer, cacheBean.returnSegmentDetailList);

        policyContainer.removeAllViews();
        for (final IntlFlightPolicyInfoViewModel policy : cacheBean.flightPolicyInfoList) {
            TextView policyRow = (TextView) getLayoutInflater().inflate(R.layout.gl_flight_transition_policy_item, policyContainer, false);
            policyRow.setText(buildPolicyText(policy));
            policyRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPolicyPanel(policy);
                }
            });
            policyContainer.addView(policyRow);
        }
        if (cacheBean.flightPolicyInfoList.isEmpty()) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.gl_transition_no_policy);
        }

        String reminder = !StringUtil.emptyOrNull(cacheBean.reminderInfo) ? cacheBean.reminderInfo : cacheBean.tempOrderDesc;
        reminderText.setText(reminder);
        reminderText.setVisibility(StringUtil.emptyOrNull(reminder) ? View.GONE : View.VISIBLE);
    }

    /**
     * Adds one line per segment and the segment's aircraft view under it.
     */
    final void addSegmentViews(LinearLayout container, ArrayList<IntlFlightSegmentDetailViewModel> segments) {
        if (segments == null) {
            return;
        }
        for (final IntlFlightSegmentDetailViewModel segment : segments) {
            TextView segmentText = (TextView) getLayoutInflater().inflate(R.layout.gl_flight_transition_segment_item, container, false);
            segmentText.setText(buildSegmentText(segment));
            container.addView(segmentText);
            if (segment.flightCraftInfoModel != null) {
                CraftInfoView craftInfoView = new CraftInfoView(this, segment.flightCraftInfoModel);
                // 有机型图片时点击机型信息看大图
                if (segment.flightCraftImageList != null && !segment.flightCraftImageList.isEmpty()) {
                    craftInfoView.setClickInterface(new CraftClickListener() {
                        @Override
                        public void onCraftClick() {
                            showCraftImages(segment);
                        }
                    });
                }
                container.addView(craftInfoView);
            }
        }
    }

    private void showCraftImages(IntlFlightSegmentDetailViewModel segment) {
        GlobalImageViewListFragment imageFragment = GlobalImageViewListFragment.newInstance(segment.flightCraftImageList,
                segment.flightCraftInfoModel);
        FragmentTransactionHelper.addFragment(getSupportFragmentManager(), imageFragment, GlobalImageViewListFragment.class.getName());
    }

    private void showPolicyPanel(IntlFlightPolicyInfoViewModel policy) {
        BasicActivityInfoViewModel activityInfo = cacheBean.getTourActivityModel(BasicActivityInfoViewModel.ActivityType.DescriptionText, 0);
        PolicyInfoView policyInfoView = new PolicyInfoView(this, policy, activityInfo, true);
        policyInfoView.setClickInterface(this);
        policyPanel.removeAllViews();
        policyPanel.addView(policyInfoView);
        policyPanel.setVisibility(View.VISIBLE);
    }

    private boolean hidePolicyPanel() {
        if (policyPanel.getVisibility() == View.VISIBLE) {
            policyPanel.removeAllViews();
            policyPanel.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    public void onPolicySelected(IntlFlightPolicyInfoViewModel policyInfo) {
        hidePolicyPanel();
        bookPolicy(policyInfo);
    }

    @Override
    public void onPolicyClosed() {
        hidePolicyPanel();
    }

    /**
     * Hands the flight and the chosen policy to a new order bean, checks the booking (QTE number)
     * and opens the order page at once; the order page waits for the check's answer.
     */
    final void bookPolicy(IntlFlightPolicyInfoViewModel policyInfo) {
        cacheBean.selectedPolicyInfoViewModel = policyInfo;
        IntFlightOrderCacheBean orderCacheBean = new IntFlightOrderCacheBean();
        cacheBean.saveViewData(PageTagConstant.intlFlightDetail_intlFlightOrder_intlFlightDetailToOrder, orderCacheBean);
        orderCacheBean.tripType = cacheBean.tripType;
        orderCacheBean.departCity = cacheBean.departCity;
        orderCacheBean.arriveCity = cacheBean.arriveCity;
        orderCacheBean.departDate = cacheBean.departDate;
        orderCacheBean.returnDate = cacheBean.returnDate;
        orderCacheBean.intlPassengerType = cacheBean.intlPassengerType;
        orderCacheBean.goSegmentDetailList = cacheBean.goSegmentDetailList;
        orderCacheBean.returnSegmentDetailList = cacheBean.returnSegmentDetailList;
        orderCacheBean.policyInfoViewModel = policyInfo;
        orderCacheBean.noticeDescModel = cacheBean.noticeDescModel;
        orderCacheBean.departDuration = cacheBean.departDuration;
        orderCacheBean.arriveDuration = cacheBean.arriveDuration;
        orderCacheBean.traceMap.putAll(cacheBean.traceMapFromListCacheBean);

        SenderResultModel senderModel = IntFlightOrderSender.getInstance().sendGetQTENo(orderCacheBean, policyInfo);
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderModel);
        String footer = ActivityRegistry.getInstance().getActivityTag(GlobalFlightTempOrderActivity.class);
        builder.setFlagE(true).setFlagF(true).setFlagC(true).setFlagD(false).setFooter(footer).setCacheBean(orderCacheBean).setFlagG(true);
        BusinessDialogHelper.send(builder.build(), null, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先关闭政策说明
        if (KeyEvent.KEYCODE_BACK == keyCode && hidePolicyPanel()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * "上海-东京 2015-03-01" for one way, "上海-东京 2015-03-01 / 2015-03-08" for a round trip.
     */
    public static String buildRouteText(String departCityName, String arriveCityName, TripTypeEnum tripType,
                                        String departDate, String returnDate) {
        StringBuilder text = new StringBuilder();
        text.append(departCityName).append("-").append(arriveCityName);
        if (!StringUtil.emptyOrNull(departDate)) {
            text.append(" ").append(DateUtil.formatDate(departDate));
        }
        if (tripType == TripTypeEnum.RT && !StringUtil.emptyOrNull(returnDate)) {
            text.append(" / ").append(DateUtil.formatDate(returnDate));
        }
        return text.toString();
    }

    /**
     * One segment on two lines: flight number, airline and date, then the departure and arrival
     * times with their airports and terminals; a stop is added at the end.
     */
    public static String buildSegmentText(IntlFlightSegmentDetailViewModel segment) {
        StringBuilder text = new StringBuilder();
        text.append(StringUtil.emptyOrNull(segment.flightNo) ? "" : segment.flightNo).append(" ")
                .append(StringUtil.emptyOrNull(segment.airlineName4Display) ? "" : segment.airlineName4Display).append(" ")
                .append(StringUtil.emptyOrNull(segment.departureDate4Display) ? "" : segment.departureDate4Display).append("\n")
                .append(StringUtil.emptyOrNull(segment.departureTime4Display) ? "" : segment.departureTime4Display).append(" ")
                .append(StringUtil.emptyOrNull(segment.departureAirport4Display) ? "" : segment.departureAirport4Display)
                .append(StringUtil.emptyOrNull(segment.departureTerminal4Display) ? "" : segment.departureTerminal4Display)
                .append(" - ")
                .append(StringUtil.emptyOrNull(segment.arrivalTime4Display) ? "" : segment.arrivalTime4Display).append(" ")
                .append(StringUtil.emptyOrNull(segment.arrivalAirport4Display) ? "" : segment.arrivalAirport4Display)
                .append(StringUtil.emptyOrNull(segment.arrivalTerminal4Display) ? "" : segment.arrivalTerminal4Display);
        if (segment.isStop && !StringUtil.emptyOrNull(segment.stopInfo4Display)) {
            text.append("\n").append(segment.stopInfo4Display);
        }
        return text.toString();
    }

    /**
     * Cabin class, price and tax of one policy, e.g. "经济舱 ￥3200 +税￥800".
     */
    public static String buildPolicyText(IntlFlightPolicyInfoViewModel policy) {
        StringBuilder text = new StringBuilder();
        if (!StringUtil.emptyOrNull(policy.flightClass4Display)) {
            text.append(policy.flightClass4Display).append(" ");
        }
        text.append("￥").append(StringUtil.emptyOrNull(policy.priceModel.price4Display)
                ? policy.priceModel.ticketPrice.getPriceValueForDisplay() : policy.priceModel.price4Display);
        if (!StringUtil.emptyOrNull(policy.taxPrice4Display)) {
            text.append(" ").append(policy.taxPrice4Display);
        }
        return text.toString();
    }
}
