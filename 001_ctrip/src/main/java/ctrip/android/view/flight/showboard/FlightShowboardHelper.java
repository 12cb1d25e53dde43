package ctrip.android.view.flight.showboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripButton;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.CustomerPreFlightItemModel;
import ctrip.business.flight.model.FlightFullVarItemModel;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 旧版航班看板：航班状态文字，以及本地关注航班的未读消息总数。
 */
public class FlightShowboardHelper {

    /** 到达 */
    public static final String STATUS_ARRIVED = FlightStatus.ARRIVED;
    /** 取消 */
    public static final String STATUS_CANCELLED = FlightStatus.CANCELLED;
    /** 备降 */
    public static final String STATUS_DIVERTED = "备降";

    private static FlightShowboardHelper instance = new FlightShowboardHelper();

    private FlightShowboardHelper() {
    }

    public static FlightShowboardHelper getInstance() {
        return instance;
    }

    /**
     * 本地关注的每个航班的未读消息数之和
     */
    public int getTotalUnreadCount() {
        int count = 0;
        ArrayList<FocusFlightModel> focusFlights = FlightDBUtils.getAllFocusFlights();
        if (focusFlights != null) {
            for (FocusFlightModel focusFlightModel : focusFlights) {
                count += FlightDBUtils.focusMessageListGetUnread(focusFlightModel);
            }
        }
        return count;
    }

    /** 进度图的高度（dp） */
    private static final int PROGRESS_IMAGE_HEIGHT_DP = 60;

    /**
     * 航班名称行：航空公司、航班号和关注日期
     */
    public void setHeaderText(String flightNo, String airlineName, Calendar focusDate, CtripTextView nameView) {
        nameView.setText(airlineName + flightNo + "  " + DateUtil.formatDate(focusDate));
    }

    /**
     * 机场所在城市不在国内（国际或港澳台）时为 true；查不到的机场按国内算
     */
    public boolean isSpecialRegionCity(String airportCode) {
        if (StringUtil.emptyOrNull(airportCode)) {
            return false;
        }
        CityModel cityModel = FlightDBUtils.getWorldFlightCityModelByStr(4, airportCode);
        return cityModel != null && cityModel.countryEnum != CityModel.CountryEnum.Domestic;
    }

    /**
     * 出发或到达任一机场不在国内时为 true
     */
    public boolean isEitherSpecialRegion(String departAirportCode, String arriveAirportCode) {
        return isSpecialRegionCity(departAirportCode) || isSpecialRegionCity(arriveAirportCode);
    }

    /**
     * 关注消息：有未读消息时按钮显示条数、提示显示出来，并占去正点率的位置；没有时只显示正点率
     */
    public void updateFocusMessageBadge(FocusFlightModel focusFlightModel, Button messageButton, TextView messageTextView, CtripTextView punctualityText) {
        int unread = FlightDBUtils.focusMessageListGetUnread(focusFlightModel);
        if (unread > 0) {
            messageButton.setText(String.valueOf(unread));
            messageButton.setVisibility(View.VISIBLE);
            messageTextView.setText(CtripBaseApplication.getInstance().getString(R.string.flight_board_unread_fmt, unread));
            messageTextView.setVisibility(View.VISIBLE);
            punctualityText.setVisibility(View.GONE);
        } else {
            messageButton.setVisibility(View.GONE);
            messageTextView.setVisibility(View.GONE);
            punctualityText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 航班本身的动态（状态和延误原因），国内航班有前序航班时再加上前序航班的状态，并显示飞前分析按钮
     */
    public String getStatusText(boolean isSpecialRegion, FlightFullVarItemModel flightModel, CustomerPreFlightItemModel preFlightModel, CtripButton perFlightButton) {
        StringBuilder statusText = new StringBuilder(flightModel.statusRemark);
        if (!StringUtil.emptyOrNull(flightModel.delayReason)) {
            statusText.append(" ").append(flightModel.delayReason);
        }
        if (isSpecialRegion || preFlightModel == null || StringUtil.emptyOrNull(preFlightModel.flightNo)) {
            perFlightButton.setVisibility(View.GONE);
        } else {
            perFlightButton.setVisibility(View.VISIBLE);
            statusText.append("\n").append(CtripBaseApplication.getInstance().getString(R.string.flight_board_pre_flight_fmt,
                    preFlightModel.flightNo + " " + preFlightModel.statusRemark));
            if (!StringUtil.emptyOrNull(preFlightModel.delayRemark)) {
                statusText.append(" ").append(preFlightModel.delayRemark);
            }
        }
        return statusText.toString();
    }

    /**
     * 进度图的布局：占满宽度，高 60dp
     */
    public RelativeLayout.LayoutParams createImageLayoutParams() {
        int height = DensityUtil.dipToPixel(CtripBaseApplication.getInstance().getResources().getDisplayMetrics(), PROGRESS_IMAGE_HEIGHT_DP);
        return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
    }

    /**
     * 信息图画好后把关注按钮和关注数移到它下面；等当前这次布局结束后再移
     */
    public void layoutBelowWithDelay(final int height, final CtripButton focusButton, final CtripTextView focusCountView) {
        focusButton.post(new Runnable() {
            @Override
            public void run() {
                setTopMargin(height, focusButton);
                setTopMargin(height, focusCountView);
            }
        });
    }

    /**
     * 消息按钮、正点率和信息布局离上边同样的距离
     */
    public void layoutViewsVertically(int margin, Button messageButton, CtripTextView punctualityText, RelativeLayout infoLayout) {
        setTopMargin(margin, messageButton);
        setTopMargin(margin, punctualityText);
        setTopMargin(margin, infoLayout);
    }

    /**
     * 设置上边距（布局参数带边距时）
     */
    public void setTopMargin(int topMargin, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = topMargin;
            view.setLayoutParams(params);
        }
    }
}
