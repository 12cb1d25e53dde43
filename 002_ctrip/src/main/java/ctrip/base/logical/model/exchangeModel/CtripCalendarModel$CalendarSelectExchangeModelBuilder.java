package ctrip.base.logical.model.exchangeModel;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Serializable builder for CtripCalendarModel. Its bussinessSendExchangeModel field has a type
 * that is not shown as Serializable, so serializing with it set may fail.
 */
public class CtripCalendarModel$CalendarSelectExchangeModelBuilder implements
		Serializable {

	private static final long serialVersionUID = 8590347222786379688L;
	/**
	 * 日历中的最大数字
	 */
	public int maxNumber = 0;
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
	 * Defaults to true.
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
	 * -1 is the value when no departure title has been set.
	 */
	public int mDepartTitle = -1;

	/**
	 * -1 is the value when no arrival title has been set.
	 */
	public int mArriveTitle = -1;

	/**
	 * 是否有凌晨0点～6点的次晨住 默认为false；
	 */
	public boolean mHasBeforedawnBusiness = false;

	/**
	 * 设置单号的显示
	 */
	public String mCodeTitle = "";

	public CtripBussinessExchangeModel bussinessSendExchangeModel;

	/**
	 * Sets only the calendar type; every other field keeps the default declared above.
	 */
	public CtripCalendarModel$CalendarSelectExchangeModelBuilder(
			int calendarType) {
		this.calendarType = calendarType;
	}

	/**
	 * 创建CtripCalendarModel对象
	 */
	public CtripCalendarModel creat() {
		// The model holds this same builder object, so setters called after creat still change
		// what the model returns.
		return new CtripCalendarModel(this);
	}

	public CtripBussinessExchangeModel getBussinessSendExchangeModel() {
		return bussinessSendExchangeModel;
	}

	/**
	 * 设置用于业务生成的请求模型
	 */
	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setBussinessSendExchangeModel(
			CtripBussinessExchangeModel bussinessSendExchangeModel) {
		this.bussinessSendExchangeModel = bussinessSendExchangeModel;
		return this;
	}
	
	/**
	 * 日历类型
	 */
	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setCalendarType(
			int calendarType) {
		this.calendarType = calendarType;
		return this;
	}

	/**
	 * 当前时间
	 */
	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setCurrentDate(
			Calendar mCurrentDate) {
		this.mCurrentDate = mCurrentDate;
		return this;
	}

	/**
	 * 日历中的最大数字
	 */
	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setMaxNumber(
			int maxNumber) {
		this.maxNumber = maxNumber;
		return this;
	}

	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setNumber(
			int number) {
		this.number = number;
		return this;
	}

	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setTag(
			String tag) {
		this.tag = tag;
		return this;
	}

	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setTodayMidnight(
			boolean todayMidnight) {
		this.todayMidnight = todayMidnight;
		return this;
	}

	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setViewWidth(
			int viewWidth) {
		this.viewWidth = viewWidth;
		return this;
	}

	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setbCanChooseSameDay(
			boolean bCanChooseSameDay) {
		this.bCanChooseSameDay = bCanChooseSameDay;
		return this;
	}

	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setbIsLeft(
			boolean bIsLeft) {
		this.bIsLeft = bIsLeft;
		return this;
	}

	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setmArriveText(
			String mArriveText) {
		this.mArriveText = mArriveText;
		return this;
	}

	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setmArriveTitle(
			int mArriveTitle) {
		this.mArriveTitle = mArriveTitle;
		return this;
	}

	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setmCodeTitle(
			String mCodeTitle) {
		this.mCodeTitle = mCodeTitle;
		return this;
	}

	/**
	 * 离店选中时间
	 */
	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setmDepartSelectedDate(
			Calendar mDepartSelectedDate) {
		this.mDepartSelectedDate = mDepartSelectedDate;
		return this;
	}

	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setmDepartText(
			String mDepartText) {
		this.mDepartText = mDepartText;
		return this;
	}

	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setmDepartTitle(
			int mDepartTitle) {
		this.mDepartTitle = mDepartTitle;
		return this;
	}

	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setmHasBeforedawnBusiness(
			boolean mHasBeforedawnBusiness) {
		this.mHasBeforedawnBusiness = mHasBeforedawnBusiness;
		return this;
	}

	/**
	 * 最大时间
	 */
	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setmMaxDate(
			Calendar mMaxDate) {
		this.mMaxDate = mMaxDate;
		return this;
	}

	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setmMinDate(
			Calendar mMinDate) {
		this.mMinDate = mMinDate;
		return this;
	}

	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setmReturnSelectedDate(
			Calendar mReturnSelectedDate) {
		this.mReturnSelectedDate = mReturnSelectedDate;
		return this;
	}

	/**
	 * 设置入住日期
	 */
	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setmSelectedDate(
			Calendar mSelectedDate) {
		this.mSelectedDate = mSelectedDate;
		return this;
	}

	/**
	 * 设置日历标题
	 */
	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setmTitleText(
			String mTitleText) {
		this.mTitleText = mTitleText;
		return this;
	}

	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setnDelayOffset(
			int nDelayOffset) {
		this.nDelayOffset = nDelayOffset;
		return this;
	}

	/**
	 * 总的月份数
	 */
	public CtripCalendarModel$CalendarSelectExchangeModelBuilder setnTotalMonth(
			int nTotalMonth) {
		this.nTotalMonth = nTotalMonth;
		return this;
	}

}
