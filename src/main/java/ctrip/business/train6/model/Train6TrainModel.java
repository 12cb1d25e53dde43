/*
 * Models one 12306 train run with private string fields for codes, stations, dates and times, plus
 * a list of seat classes. Beyond the accessors, four derived views compute what a list row needs:
 * whether the train is highlighted, which seat to show, how many days the trip spans, and a type
 * name taken from the first letter of the train code. None of them caches a result; each reads the
 * current fields on every call, so setter changes show up at once.
 */
package ctrip.business.train6.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 12306车次：车次号、起止站、时刻、历时及各席别
 */
public class Train6TrainModel implements Serializable {
    private String trainNo = "";
    private String stationTrainCode = "";
    private String startStationName = "";
    private String startStationTelecode = "";
    private String endStationName = "";
    private String endStationTelecode = "";
    private String startTrainDate = "";
    private String fromStationName = "";
    private String fromStationTelecode = "";
    private String fromStationTarg = "";
    private String toStationName = "";
    private String toStationTelecode = "";
    private String toStationTarg = "";
    private String startTime = "";
    private String startDate = "";
    private String arriveTime = "";
    private String arriveDate = "";
    private String lishi = "";
    private String lishiDesc = "";
    private String showStyle = "";
    /**
     * A numeric value kept apart from lishi and lishiDesc; nothing here keeps the three in step.
     */
    private int lishiValue;
    private int bookable;
    /**
     * Starts as an empty list; setSeats may replace it with null, which getSeat handles.
     */
    private ArrayList<Train6SeatModel> seats = new ArrayList<Train6SeatModel>();

    public String getTrainNo() {
        return trainNo;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }

    public String getStationTrainCode() {
        return stationTrainCode;
    }

    public void setStationTrainCode(String stationTrainCode) {
        this.stationTrainCode = stationTrainCode;
    }

    public String getStartStationName() {
        return startStationName;
    }

    public void setStartStationName(String startStationName) {
        this.startStationName = startStationName;
    }

    public String getStartStationTelecode() {
        return startStationTelecode;
    }

    public void setStartStationTelecode(String startStationTelecode) {
        this.startStationTelecode = startStationTelecode;
    }

    public String getEndStationName() {
        return endStationName;
    }

    public void setEndStationName(String endStationName) {
        this.endStationName = endStationName;
    }

    public String getEndStationTelecode() {
        return endStationTelecode;
    }

    public void setEndStationTelecode(String endStationTelecode) {
        this.endStationTelecode = endStationTelecode;
    }

    public String getStartTrainDate() {
        return startTrainDate;
    }

    public void setStartTrainDate(String startTrainDate) {
        this.startTrainDate = startTrainDate;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public String getFromStationTelecode() {
        return fromStationTelecode;
    }

    public void setFromStationTelecode(String fromStationTelecode) {
        this.fromStationTelecode = fromStationTelecode;
    }

    public String getFromStationTarg() {
        return fromStationTarg;
    }

    public void setFromStationTarg(String fromStationTarg) {
        this.fromStationTarg = fromStationTarg;
    }

    public String getToStationName() {
        return toStationName;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
    }

    public String getToStationTelecode() {
        return toStationTelecode;
    }

    public void setToStationTelecode(String toStationTelecode) {
        this.toStationTelecode = toStationTelecode;
    }

    public String getToStationTarg() {
        return toStationTarg;
    }

    public void setToStationTarg(String toStationTarg) {
        this.toStationTarg = toStationTarg;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public String getLishi() {
        return lishi;
    }

    public void setLishi(String lishi) {
        this.lishi = lishi;
    }

    public String getLishiDesc() {
        return lishiDesc;
    }

    public void setLishiDesc(String lishiDesc) {
        this.lishiDesc = lishiDesc;
    }

    public String getShowStyle() {
        return showStyle;
    }

    public void setShowStyle(String showStyle) {
        this.showStyle = showStyle;
    }

    public int getLishiValue() {
        return lishiValue;
    }

    public void setLishiValue(int lishiValue) {
        this.lishiValue = lishiValue;
    }

    public int getBookable() {
        return bookable;
    }

    public void setBookable(int bookable) {
        this.bookable = bookable;
    }

    public ArrayList<Train6SeatModel> getSeats() {
        return seats;
    }

    public void setSeats(ArrayList<Train6SeatModel> seats) {
        this.seats = seats;
    }

    /**
     * 可预订的车次高亮显示
     */
    public boolean isHighLight() {
        // Only the exact value 1 counts. The default 0 and any other number leave the train
        // unhighlighted.
        return bookable == 1;
    }

    /**
     * 列表中展示的席别：标记为展示的第一个席别，没有标记时取第一个
     */
    public Train6SeatModel getSeat() {
        // A null or empty seat list yields null, so callers must allow for a row without a seat.
        if (seats == null || seats.size() == 0) {
            return null;
        }
        for (Train6SeatModel seat : seats) {
            // Null entries are skipped. With seats [A flagShow 0, B flagShow 1, C flagShow 1], the
            // loop returns B, the first flagged one.
            if (seat != null && seat.getFlagShow() == 1) {
                return seat;
            }
        }
        // Fallback when no entry is flagged. The result can still be null if the first element
        // itself is null.
        return seats.get(0);
    }

    /**
     * 到达日期比出发日期晚的天数（日期为yyyyMMdd）
     */
    public int getTakeDays() {
        try {
            // Created per call rather than shared, because SimpleDateFormat instances are not
            // thread-safe and a shared one would need locking.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            Date start = format.parse(startDate);
            Date arrive = format.parse(arriveDate);
            // The millisecond difference is divided by one day's 86,400,000 ms and truncated
            // toward zero. Arrival one calendar day after departure gives 1, same-day arrival
            // gives 0, and an arrive date earlier than the start date gives a negative count.
            return (int) ((arrive.getTime() - start.getTime()) / (24L * 60 * 60 * 1000));
        } catch (Exception e) {
            // Empty or malformed dates, such as the default empty strings, make parse throw, so
            // the method reports 0 days instead of failing.
            return 0;
        }
    }

    /**
     * 车次类型名，由车次号首字母得出
     */
    public String getTrainTypeName() {
        // An unset or empty code has no first letter, so the result is an empty name rather than
        // an exception from charAt.
        if (stationTrainCode == null || stationTrainCode.length() == 0) {
            return "";
        }
        // Only the first character decides, after upper-casing, so a code starting with lower-case
        // g maps the same as one starting with G. The rest of the code is ignored.
        switch (Character.toUpperCase(stationTrainCode.charAt(0))) {
            case 'G':
                return "高铁";
            case 'D':
                return "动车";
            case 'C':
                return "城际";
            case 'Z':
                return "直达";
            case 'T':
                return "特快";
            case 'K':
                return "快速";
            default:
                // Every other first character, including digits and unlisted letters, falls back
                // to the ordinary type name.
                return "普通";
        }
    }
}
