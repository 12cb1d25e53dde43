/*
 * Carries the settings for a calendar date picker. The nested builder holds public fields with
 * defaults and chainable setters, and creat() wraps that builder in a CtripCalendarModel. The
 * model reads every value from the builder on each call instead of copying, so builder changes
 * made after creat() still show through. Both classes implement Serializable, and the builder can
 * also point to a CtripBussinessExchangeModel for the related business request.
 */
package ctrip.base.logical.model.exchangeModel;

import java.io.Serializable;
import java.util.Calendar;

public class CtripCalendarModel implements Serializable {
    private static final long serialVersionUID = 1058939016253735152L;
    public static final String TAG = "CtripCalendarModel";
    private CalendarSelectExchangeModelBuilder builder;

    /**
     * Package-private, so outside this package a model comes only from creat(); a null builder
     * throws RuntimeException at once.
     */
    CtripCalendarModel(CalendarSelectExchangeModelBuilder builder) {
        this.builder = builder;
        if (this.builder == null) {
            throw new RuntimeException("CitySelectExchangeModelBuilder can't be null");
        }
    }

    public CalendarSelectExchangeModelBuilder getBuilder() {
        return builder;
    }

    /**
     * Replaces the builder without the null check the constructor makes; after setBuilder(null)
     * every getter throws NullPointerException.
     */
    public void setBuilder(CalendarSelectExchangeModelBuilder builder) {
        this.builder = builder;
    }

    public CtripBussinessExchangeModel getBussinessSendExchangeModel() {
        return builder.bussinessSendExchangeModel;
    }

    public int getCalendarType() {
        return builder.calendarType;
    }

    /**
     * Reads nCityID, which defaults to 0.
     */
    public int getCityID() {
        return builder.nCityID;
    }

    /**
     * Returns the builder's Calendar object itself, as the other Calendar getters do, so changing
     * it changes what later calls see.
     */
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

    /**
     * Defaults to -1.
     */
    public int getnDelayOffset() {
        return builder.nDelayOffset;
    }

    /**
     * Defaults to 12.
     */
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

    /**
     * Fields are public and can be set directly or through the setters; each setter returns this,
     * so calls chain before creat().
     */
    public static class CalendarSelectExchangeModelBuilder implements
    		Serializable {

    	private static final long serialVersionUID = 8590347222786379688L;
    	/**
    	 * 日历中的最大数字
    	 */
    	public int maxNumber = 0;
    	/**
    	 * Defaults to 0, as maxNumber does.
    	 */
    	public int number = 0;
    	/**
    	 * 默认为 false
    	 */
    	public boolean todayMidnight = false;
    	/**
    	 * 离店选中的时间
    	 */
    	public Calendar mDepartSelectedDate = null;
    	/**
    	 * 日历标题
    	 */
    	public String mTitleText = "";

    	/**
    	 * 日历类型
    	 */
    	public int calendarType = 0;
    	/**
    	 * The only boolean here that defaults to true.
    	 */
    	public boolean bIsLeft = true;

    	/**
    	 * 子View的宽度
    	 */
    	public int viewWidth = -1;

    	/**
    	 * 总的月份数，默认为12个月
    	 */
    	public int nTotalMonth = 12;

    	/**
    	 * Tag信息
    	 */
    	public java.lang.String tag = "";

    	/**
    	 * 入住日期
    	 */
    	public java.util.Calendar mSelectedDate = null;

    	/**
    	 * 离店日期
    	 */
    	public java.util.Calendar mReturnSelectedDate = null;

    	/**
    	 * 最小时间
    	 */
    	public java.util.Calendar mMinDate = null;

    	/**
    	 * 当前时间
    	 */
    	public java.util.Calendar mCurrentDate = null;

    	/**
    	 * 最大时间
    	 */
    	public java.util.Calendar mMaxDate = null;

    	/**
    	 * 入住时间
    	 */
    	public String mDepartText = "";

    	/**
    	 * 离店
    	 */
    	public String mArriveText = "";

    	/**
    	 * 延时
    	 */
    	public int nDelayOffset = -1;

    	/**
    	 * 城市id
    	 */
    	public int nCityID = 0;

    	/**
    	 * 是否可以点同一天/当天
    	 */
    	public boolean bCanChooseSameDay = false;

    	/**
    	 * mDepartTitle and mArriveTitle default to -1, while the text fields default to empty
    	 * strings.
    	 */
    	public int mDepartTitle = -1;

    	public int mArriveTitle = -1;

    	/**
    	 * 是否有凌晨0点～6点的次晨住 默认为false；
    	 */
    	public boolean mHasBeforedawnBusiness = false;

    	/**
    	 * 设置单号的显示
    	 */
    	public String mCodeTitle = "";

    	/**
    	 * Null until setBussinessSendExchangeModel runs; getBussinessSendExchangeModel on the
    	 * model returns this same reference.
    	 */
    	public CtripBussinessExchangeModel bussinessSendExchangeModel;

    	/**
    	 * This is the only constructor, so every builder starts with an explicit calendar type;
    	 * setCalendarType can change it later.
    	 */
    	public CalendarSelectExchangeModelBuilder(
    			int calendarType) {
    		this.calendarType = calendarType;
    	}

    	/**
    	 * 创建CtripCalendarModel对象
    	 */
    	public CtripCalendarModel creat() {
    		// Each call makes a new model around this same builder, so two models made here share
    		// all their values.
    		return new CtripCalendarModel(this);
    	}

    	public CtripBussinessExchangeModel getBussinessSendExchangeModel() {
    		return bussinessSendExchangeModel;
    	}

    	/**
    	 * 设置用于业务生成的请求模型
    	 */
    	public CalendarSelectExchangeModelBuilder setBussinessSendExchangeModel(
    			CtripBussinessExchangeModel bussinessSendExchangeModel) {
    		this.bussinessSendExchangeModel = bussinessSendExchangeModel;
    		return this;
    	}
	
    	/**
    	 * 日历类型
    	 */
    	public CalendarSelectExchangeModelBuilder setCalendarType(
    			int calendarType) {
    		this.calendarType = calendarType;
    		return this;
    	}

    	/**
    	 * 当前时间
    	 */
    	public CalendarSelectExchangeModelBuilder setCurrentDate(
    			Calendar mCurrentDate) {
    		// Stores the caller's Calendar itself, as the other Calendar setters do, so later
    		// changes to that object change the date the model reports.
    		this.mCurrentDate = mCurrentDate;
    		return this;
    	}

    	/**
    	 * 日历中的最大数字
    	 */
    	public CalendarSelectExchangeModelBuilder setMaxNumber(
    			int maxNumber) {
    		this.maxNumber = maxNumber;
    		return this;
    	}

    	/**
    	 * Stored as given; any int, including a negative one, is kept.
    	 */
    	public CalendarSelectExchangeModelBuilder setNumber(
    			int number) {
    		this.number = number;
    		return this;
    	}

    	/**
    	 * A null tag replaces the empty-string default.
    	 */
    	public CalendarSelectExchangeModelBuilder setTag(
    			String tag) {
    		this.tag = tag;
    		return this;
    	}

    	public CalendarSelectExchangeModelBuilder setTodayMidnight(
    			boolean todayMidnight) {
    		this.todayMidnight = todayMidnight;
    		return this;
    	}

    	/**
    	 * -1 stays the default when no width is set.
    	 */
    	public CalendarSelectExchangeModelBuilder setViewWidth(
    			int viewWidth) {
    		this.viewWidth = viewWidth;
    		return this;
    	}

    	public CalendarSelectExchangeModelBuilder setbCanChooseSameDay(
    			boolean bCanChooseSameDay) {
    		this.bCanChooseSameDay = bCanChooseSameDay;
    		return this;
    	}

    	public CalendarSelectExchangeModelBuilder setbIsLeft(
    			boolean bIsLeft) {
    		// Passing false clears the true default.
    		this.bIsLeft = bIsLeft;
    		return this;
    	}

    	public CalendarSelectExchangeModelBuilder setmArriveText(
    			String mArriveText) {
    		this.mArriveText = mArriveText;
    		return this;
    	}

    	public CalendarSelectExchangeModelBuilder setmArriveTitle(
    			int mArriveTitle) {
    		// A plain int stored as given; -1 remains if it is never set.
    		this.mArriveTitle = mArriveTitle;
    		return this;
    	}

    	public CalendarSelectExchangeModelBuilder setmCodeTitle(
    			String mCodeTitle) {
    		this.mCodeTitle = mCodeTitle;
    		return this;
    	}

    	/**
    	 * 离店选中时间
    	 */
    	public CalendarSelectExchangeModelBuilder setmDepartSelectedDate(
    			Calendar mDepartSelectedDate) {
    		this.mDepartSelectedDate = mDepartSelectedDate;
    		return this;
    	}

    	public CalendarSelectExchangeModelBuilder setmDepartText(
    			String mDepartText) {
    		this.mDepartText = mDepartText;
    		return this;
    	}

    	public CalendarSelectExchangeModelBuilder setmDepartTitle(
    			int mDepartTitle) {
    		this.mDepartTitle = mDepartTitle;
    		return this;
    	}

    	public CalendarSelectExchangeModelBuilder setmHasBeforedawnBusiness(
    			boolean mHasBeforedawnBusiness) {
    		this.mHasBeforedawnBusiness = mHasBeforedawnBusiness;
    		return this;
    	}

    	/**
    	 * 最大时间
    	 */
    	public CalendarSelectExchangeModelBuilder setmMaxDate(
    			Calendar mMaxDate) {
    		// Stored independently of mMinDate; nothing here compares the two dates.
    		this.mMaxDate = mMaxDate;
    		return this;
    	}

    	public CalendarSelectExchangeModelBuilder setmMinDate(
    			Calendar mMinDate) {
    		this.mMinDate = mMinDate;
    		return this;
    	}

    	public CalendarSelectExchangeModelBuilder setmReturnSelectedDate(
    			Calendar mReturnSelectedDate) {
    		this.mReturnSelectedDate = mReturnSelectedDate;
    		return this;
    	}

    	/**
    	 * 设置入住日期
    	 */
    	public CalendarSelectExchangeModelBuilder setmSelectedDate(
    			Calendar mSelectedDate) {
    		this.mSelectedDate = mSelectedDate;
    		return this;
    	}

    	/**
    	 * 设置日历标题
    	 */
    	public CalendarSelectExchangeModelBuilder setmTitleText(
    			String mTitleText) {
    		this.mTitleText = mTitleText;
    		return this;
    	}

    	public CalendarSelectExchangeModelBuilder setnDelayOffset(
    			int nDelayOffset) {
    		// Overrides the -1 default.
    		this.nDelayOffset = nDelayOffset;
    		return this;
    	}

    	/**
    	 * 总的月份数
    	 */
    	public CalendarSelectExchangeModelBuilder setnTotalMonth(
    			int nTotalMonth) {
    		// Replaces the default of 12 with the value as given.
    		this.nTotalMonth = nTotalMonth;
    		return this;
    	}

    }

    static class EmptyMarker {

    }
}
