/*
 * Fills the old status board's panel for one followed flight. It builds the status, city,
 * terminal, time, weather and gate text of the info view, sets the flight progress, and places the
 * buttons around the progress image; it also adds up unread messages across all locally followed
 * flights. Every method reads the flight models and the local database through FlightDBUtils and
 * writes straight into the views it is handed, so the helper keeps no state beyond its single
 * instance. The special-region flag that getStatusText and setTimeLabels take comes from
 * isEitherSpecialRegion. setInfoViewHeight and layoutBelowWithDelay use measured sizes, so they
 * only give useful results after the panel has been laid out.
 */
package ctrip.android.view.flight.showboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.flight.common.view.CtripFlightFocusInfoView2;
import ctrip.android.view.flight.common.widget.CtripFightCircleProcessLayout;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripButton;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.CustomerAirportWeatherModel;
import ctrip.business.flight.model.CustomerPreFlightItemModel;
import ctrip.business.flight.model.FlightFullVarItemExModel;
import ctrip.business.flight.model.FlightFullVarItemModel;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.enumclass.WeatherTypeEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;

import android.content.res.Resources;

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

    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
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
        // Each followed flight's unread count is read from the database and added up, so three
        // flights with 2, 0 and 5 unread return 7. A null list returns 0.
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
        // The airline name and flight number are joined with no gap, and two spaces come before
        // the formatted date.
        nameView.setText(airlineName + flightNo + "  " + DateUtil.formatDate(focusDate));
    }

    /**
     * 机场所在城市不在国内（国际或港澳台）时为 true；查不到的机场按国内算
     */
    public boolean isSpecialRegionCity(String airportCode) {
        // An empty or null code returns false before any lookup is made.
        if (StringUtil.emptyOrNull(airportCode)) {
            return false;
        }
        CityModel cityModel = FlightDBUtils.getWorldFlightCityModelByStr(4, airportCode);
        // An airport the database cannot find also gives false; only a city that is found and
        // whose country is not Domestic gives true.
        return cityModel != null && cityModel.countryEnum != CityModel.CountryEnum.Domestic;
    }

    /**
     * 出发或到达任一机场不在国内时为 true
     */
    public boolean isEitherSpecialRegion(String departAirportCode, String arriveAirportCode) {
        // The check short-circuits, so the arrival airport is looked up only when the departure
        // airport is domestic or unknown.
        return isSpecialRegionCity(departAirportCode) || isSpecialRegionCity(arriveAirportCode);
    }

    /**
     * 关注消息：有未读消息时按钮显示条数、提示显示出来，并占去正点率的位置；没有时只显示正点率
     */
    public void updateFocusMessageBadge(FocusFlightModel focusFlightModel, Button messageButton, TextView messageTextView, CtripTextView punctualityText) {
        // The count is read from the database on every call, so the badge reflects whatever was
        // last marked read.
        int unread = FlightDBUtils.focusMessageListGetUnread(focusFlightModel);
        if (unread > 0) {
            messageButton.setText(String.valueOf(unread));
            messageButton.setVisibility(View.VISIBLE);
            messageTextView.setText(CtripBaseApplication.getInstance().getString(R.string.flight_board_unread_fmt, unread));
            messageTextView.setVisibility(View.VISIBLE);
            // The message hint and the punctuality text share one place, so after either branch
            // exactly one of them is visible.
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
        // Starts from the flight's own status remark. A delay reason, when present, follows after
        // a space on the same line.
        StringBuilder statusText = new StringBuilder(flightModel.statusRemark);
        if (!StringUtil.emptyOrNull(flightModel.delayReason)) {
            statusText.append(" ").append(flightModel.delayReason);
        }
        // The previous-flight line and its button appear only for a domestic flight whose previous
        // flight has a number. In every other case the button is hidden and the text ends after
        // the flight's own status.
        if (isSpecialRegion || preFlightModel == null || StringUtil.emptyOrNull(preFlightModel.flightNo)) {
            perFlightButton.setVisibility(View.GONE);
        } else {
            perFlightButton.setVisibility(View.VISIBLE);
            // The previous flight goes on a new line: its number and status remark fill the format
            // string, and its delay remark follows after a space when present.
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
        // Converts 60dp to pixels with the app's display metrics, so a density of 2 gives 120px.
        int height = DensityUtil.dipToPixel(CtripBaseApplication.getInstance().getResources().getDisplayMetrics(), PROGRESS_IMAGE_HEIGHT_DP);
        return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
    }

    /**
     * 信息图画好后把关注按钮和关注数移到它下面；等当前这次布局结束后再移
     */
    public void layoutBelowWithDelay(final int height, final CtripButton focusButton, final CtripTextView focusCountView) {
        // Posting puts the margin change on the view's message queue, so it runs after the current
        // layout pass instead of inside it.
        focusButton.post(new Runnable() {
            @Override
            public void run() {
                // Both views get the same top margin, which places them below an image of that
                // height.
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
        // Only views whose layout params carry margins are changed; any other view keeps its
        // place.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = topMargin;
            // Setting the params again makes the view request a new layout with the changed
            // margin.
            view.setLayoutParams(params);
        }
    }

    /**
     * 信息图至少占去面板里进度图以下的高度
     */
    public void setInfoViewHeight(CtripFlightFocusInfoView2 infoView, View panelView) {
        // This is the panel height minus the image height, floored at 0. A 400px panel at density
        // 2 gives 400 - 120 = 280px. An unmeasured panel has height 0, so the minimum becomes 0.
        infoView.setMinimumHeight(Math.max(panelView.getHeight() - createImageLayoutParams().height, 0));
    }

    /**
     * 飞行进度：到达为满；取消或还没起飞为零；飞行中按起飞时间（实际）到到达时间（预计，没有时用计划）算
     */
    public void updateProgressLayout(FlightFullVarItemModel flightModel, CtripFightCircleProcessLayout processLayout) {
        // An arrived status, or any actual arrival time, counts as complete even when other fields
        // are missing.
        if (STATUS_ARRIVED.equals(flightModel.statusRemark) || !StringUtil.emptyOrNull(flightModel.actualArriveDate)) {
            processLayout.setProgress(1f);
            return;
        }
        Calendar departDate = DateUtil.toCalendar(flightModel.actualDepartDate);
        // The estimated arrival is used whenever it is non-empty; otherwise the planned arrival is
        // used.
        Calendar arriveDate = DateUtil.toCalendar(StringUtil.emptyOrNull(flightModel.estimateArriveDate) ? flightModel.planArriveDate : flightModel.estimateArriveDate);
        // A cancelled flight, no actual departure, no arrival time, or an arrival that is not
        // after departure all give 0. This also keeps the division below from using a zero or
        // negative span.
        if (STATUS_CANCELLED.equals(flightModel.statusRemark) || departDate == null || arriveDate == null
                || !arriveDate.after(departDate)) {
            processLayout.setProgress(0f);
            return;
        }
        // Progress is elapsed time over the expected span. Departure at 10:00, arrival at 12:00
        // and now 11:30 give 90 / 120 = 0.75.
        long flown = DateUtil.getCurrentCalendar().getTimeInMillis() - departDate.getTimeInMillis();
        processLayout.setProgress((float) flown / (arriveDate.getTimeInMillis() - departDate.getTimeInMillis()));
    }

    /**
     * 出发与到达城市；查不到城市时显示机场三字码
     */
    public void setCityNames(FlightFullVarItemModel flightModel, CtripFlightFocusInfoView2 infoView) {
        // Each side falls back to its own airport code when no city is found, so one side can show
        // a city name while the other shows a code.
        CityModel departCity = FlightDBUtils.getWorldFlightCityModelByStr(4, flightModel.departAirportCode);
        CityModel arriveCity = FlightDBUtils.getWorldFlightCityModelByStr(4, flightModel.arriveAirportCode);
        infoView.setCityNames(departCity != null ? departCity.cityName : flightModel.departAirportCode,
                arriveCity != null ? arriveCity.cityName : flightModel.arriveAirportCode);
    }

    /**
     * 机场名与航站楼；机场有攻略时显示对应的攻略按钮
     */
    public void setTerminalInfo(FlightFullVarItemModel flightModel, CtripFlightFocusInfoView2 infoView, Button departStrategyButton, Button arriveStrategyButton) {
        CityModel departCity = FlightDBUtils.getWorldFlightCityModelByStr(4, flightModel.departAirportCode);
        CityModel arriveCity = FlightDBUtils.getWorldFlightCityModelByStr(4, flightModel.arriveAirportCode);
        // When the city is not found, only the terminal text remains, with no airport name in
        // front of it.
        infoView.setTerminals((departCity != null ? departCity.airportName : "") + flightModel.departTerminal,
                (arriveCity != null ? arriveCity.airportName : "") + flightModel.arriveTerminal);
        // Each strategy button is visible only when the database holds a strategy for that airport
        // code.
        departStrategyButton.setVisibility(FlightDBUtils.getAirportStrategyByCode(flightModel.departAirportCode) != null ? View.VISIBLE : View.GONE);
        arriveStrategyButton.setVisibility(FlightDBUtils.getAirportStrategyByCode(flightModel.arriveAirportCode) != null ? View.VISIBLE : View.GONE);
    }

    /**
     * 计划、预计、实际起降时间（后两行有时间时才有）；国际或港澳台航班另注明当地时区
     */
    public void setTimeLabels(boolean isSpecialRegion, FlightFullVarItemModel flightModel, CtripFlightFocusInfoView2 infoView) {
        Resources resources = CtripBaseApplication.getInstance().getResources();
        // The rows are cleared first so that repeated calls do not stack rows left over from an
        // earlier flight.
        infoView.clearTimeRows();
        // The planned row is always added, with -- for any missing time.
        infoView.addTimeRow(resources.getString(R.string.flight_board_plan_time), formatTime(flightModel.planDepartDate), formatTime(flightModel.planArriveDate));
        // The estimate row appears when either side has an estimate; the side without one shows
        // --.
        if (!StringUtil.emptyOrNull(flightModel.estimateDepartDate) || !StringUtil.emptyOrNull(flightModel.estimateArriveDate)) {
            infoView.addTimeRow(resources.getString(R.string.flight_board_estimate_time), formatTime(flightModel.estimateDepartDate), formatTime(flightModel.estimateArriveDate));
        }
        if (!StringUtil.emptyOrNull(flightModel.actualDepartDate) || !StringUtil.emptyOrNull(flightModel.actualArriveDate)) {
            infoView.addTimeRow(resources.getString(R.string.flight_board_actual_time), formatTime(flightModel.actualDepartDate), formatTime(flightModel.actualArriveDate));
        }
        // Flights outside the domestic case get an extra unlabelled row that gives each side's
        // local time zone.
        if (isSpecialRegion) {
            infoView.addTimeRow("", resources.getString(R.string.flight_board_local_time_fmt, flightModel.depZones),
                    resources.getString(R.string.flight_board_local_time_fmt, flightModel.arrZones));
        }
    }

    /** 时间 HH:mm，没有时为 "--" */
    private String formatTime(String dateTime) {
        String time = DateUtil.formatTime(dateTime);
        // An empty formatting result becomes --, so every time cell always shows something.
        return StringUtil.emptyOrNull(time) ? "--" : time;
    }

    /**
     * 出发与到达机场的天气：按机场三字码对上天气项，天气、气温和能见度
     */
    public void setWeatherInfo(FlightFullVarItemModel flightModel, ArrayList<CustomerAirportWeatherModel> weatherList, CtripFlightFocusInfoView2 infoView) {
        // Both sides start empty, so a side with no matching weather item shows nothing.
        String departWeather = "";
        String arriveWeather = "";
        if (weatherList != null) {
            // Every item is checked against both airport codes. If several items match one code,
            // the last one wins.
            for (CustomerAirportWeatherModel weatherModel : weatherList) {
                if (weatherModel.airportCode.equals(flightModel.departAirportCode)) {
                    departWeather = getWeatherText(weatherModel);
                }
                if (weatherModel.airportCode.equals(flightModel.arriveAirportCode)) {
                    arriveWeather = getWeatherText(weatherModel);
                }
            }
        }
        infoView.setWeather(departWeather, arriveWeather);
    }

    private String getWeatherText(CustomerAirportWeatherModel weatherModel) {
        Resources resources = CtripBaseApplication.getInstance().getResources();
        // The weather type string is turned into an int and mapped to a WeatherTypeEnum. Its
        // ordinal then picks the name from a string array, so the array's order must follow the
        // enum's order.
        StringBuilder weatherText = new StringBuilder(resources.getStringArray(R.array.flight_board_weather_names)[WeatherTypeEnum.getWeatherByType(StringUtil.toInt(weatherModel.weatherType)).ordinal()]);
        if (!StringUtil.emptyOrNull(weatherModel.temperature)) {
            // The temperature is appended as given and followed by ℃, so "25" gives the weather
            // name, a space and 25℃.
            weatherText.append(" ").append(weatherModel.temperature).append("℃");
        }
        if (!StringUtil.emptyOrNull(weatherModel.visibility)) {
            weatherText.append(" ").append(resources.getString(R.string.flight_board_visibility_fmt, weatherModel.visibility));
        }
        // Trimming drops the leading space left when the looked-up name is empty.
        return weatherText.toString().trim();
    }

    /**
     * 值机柜台、登机口（出发一侧）与行李转盘（到达一侧），有值的才显示
     */
    public void setGateAndCounter(FlightFullVarItemExModel varItemExModel, CtripFlightFocusInfoView2 infoView) {
        Resources resources = CtripBaseApplication.getInstance().getResources();
        // Clearing first keeps repeated calls from adding duplicate rows.
        infoView.clearGateRows();
        String counter = StringUtil.emptyOrNull(varItemExModel.checkInCounter) ? "" : resources.getString(R.string.flight_board_counter_fmt, varItemExModel.checkInCounter);
        String baggage = StringUtil.emptyOrNull(varItemExModel.baggageTurntable) ? "" : resources.getString(R.string.flight_board_baggage_fmt, varItemExModel.baggageTurntable);
        // The counter and baggage row is always added, even when both cells are empty.
        infoView.addGateRow(counter, baggage);
        // The boarding gate gets its own row, on the departure side only, and only when present.
        if (!StringUtil.emptyOrNull(varItemExModel.boardingGate)) {
            infoView.addGateRow(resources.getString(R.string.flight_board_gate_fmt, varItemExModel.boardingGate), "");
        }
    }
}
