package ctrip.base.logical.model.exchangeModel;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Serializable wrapper whose getters all read the builder's fields, so the builder must be
 * serializable along with it.
 */
public class CtripCalendarModel implements Serializable {
    private static final long serialVersionUID = 1058939016253735152L;
    public static final String TAG = "CtripCalendarModel";
    private CtripCalendarModel$CalendarSelectExchangeModelBuilder builder;

    /**
     * Package-private; instances are made through the builder's creat method. A null builder is
     * rejected here, but setBuilder accepts null, after which every getter would throw
     * NullPointerException.
     */
    CtripCalendarModel(CtripCalendarModel$CalendarSelectExchangeModelBuilder builder) {
        this.builder = builder;
        if (this.builder == null) {
            throw new RuntimeException("CitySelectExchangeModelBuilder can't be null");
        }
    }

    public CtripCalendarModel$CalendarSelectExchangeModelBuilder getBuilder() {
        return builder;
    }

    public void setBuilder(CtripCalendarModel$CalendarSelectExchangeModelBuilder builder) {
        this.builder = builder;
    }

    public CtripBussinessExchangeModel getBussinessSendExchangeModel() {
        return builder.bussinessSendExchangeModel;
    }

    public int getCalendarType() {
        return builder.calendarType;
    }

    public int getCityID() {
        return builder.nCityID;
    }

    public Calendar getCurrentDate() {
        return builder.mCurrentDate;
    }

    public boolean getHasBeforedawnBusiness() {
        return builder.mHasBeforedawnBusiness;
    }

    public int getMaxNumber() {
        return builder.maxNumber;
    }

    public int getNumber() {
        return builder.number;
    }

    public String getTag() {
        return builder.tag;
    }

    public int getViewWidth() {
        return builder.viewWidth;
    }

    public String getmArriveText() {
        return builder.mArriveText;
    }

    public int getmArriveTitle() {
        return builder.mArriveTitle;
    }

    public String getmCodeTitle() {
        return builder.mCodeTitle;
    }

    public Calendar getmDepartSelectedDate() {
        return builder.mDepartSelectedDate;
    }

    public String getmDepartText() {
        return builder.mDepartText;
    }

    public int getmDepartTitle() {
        return builder.mDepartTitle;
    }

    public Calendar getmMaxDate() {
        return builder.mMaxDate;
    }

    public Calendar getmMinDate() {
        return builder.mMinDate;
    }

    public Calendar getmReturnSelectedDate() {
        return builder.mReturnSelectedDate;
    }

    public Calendar getmSelectedDate() {
        return builder.mSelectedDate;
    }

    public String getmTitleText() {
        return builder.mTitleText;
    }

    public int getnDelayOffset() {
        return builder.nDelayOffset;
    }

    public int getnTotalMonth() {
        return builder.nTotalMonth;
    }

    public boolean isTodayMidnight() {
        return builder.todayMidnight;
    }

    public boolean isbCanChooseSameDay() {
        return builder.bCanChooseSameDay;
    }

    public boolean isbIsLeft() {
        return builder.bIsLeft;
    }
}
