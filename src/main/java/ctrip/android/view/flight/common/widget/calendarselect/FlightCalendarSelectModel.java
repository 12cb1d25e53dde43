/*
 * A serializable settings object for a calendar picker, made through a nested builder. Callers
 * construct CalendarSelectExchangeModelBuilder with a calendar type, chain setters that each
 * return the builder, then call creat() to wrap it in a model. The model stores nothing of its
 * own: every getter reads straight from the builder, so changing the builder or calling setBuilder
 * later changes what the model returns. The file also declares the interface for the date
 * callback, which the builder holds in a transient field.
 */
package ctrip.android.view.flight.common.widget.calendarselect;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import java.io.Serializable;
import java.util.Calendar;

/**
 * 日历选择数据对象
 */
public class FlightCalendarSelectModel implements Serializable {

	private static final long serialVersionUID = 1058939016253735152L;
	public static final String TAG = "FlightCalendarSelectModel";
	private CalendarSelectExchangeModelBuilder builder;

	/**
	 * Package-private, so callers outside the package get instances through the builder's creat().
	 * A null builder throws RuntimeException.
	 */
	FlightCalendarSelectModel(CalendarSelectExchangeModelBuilder builder) {
		this.builder = builder;
		if (this.builder == null)
			throw new RuntimeException("CitySelectExchangeModelBuilder can't be null");
	}

	public CalendarSelectExchangeModelBuilder getBuilder() {
		return builder;
	}

	/**
	 * Unlike the constructor, this accepts null; every getter then throws NullPointerException.
	 */
	public void setBuilder(
			CalendarSelectExchangeModelBuilder builder) {
		this.builder = builder;
	}

	public CtripBussinessExchangeModel getBussinessSendExchangeModel() {
		return builder.bussinessSendExchangeModel;
	}

	public int getMaxNumber() {
		return builder.maxNumber;
	}

	public int getNumber() {
		return builder.number;
	}

	/**
	 * The Calendar getters return the builder's own objects, so changing one changes the stored
	 * value.
	 */
	public Calendar getmDepartSelectedDate() {
		return builder.mDepartSelectedDate;
	}

	public String getmTitleText() {
		return builder.mTitleText;
	}

	public String getTag() {
		return builder.tag;
	}

	public Calendar getmSelectedDate() {
		return builder.mSelectedDate;
	}

	public Calendar getmReturnSelectedDate() {
		return builder.mReturnSelectedDate;
	}

	/**
	 * The minimum and maximum dates stay null unless they are set on the builder.
	 */
	public Calendar getmMinDate() {
		return builder.mMinDate;
	}

	public Calendar getmMaxDate() {
		return builder.mMaxDate;
	}

	/**
	 * Returns -1 if the builder never set a width.
	 */
	public int getViewWidth() {
		return builder.viewWidth;
	}

	/**
	 * Returns null after the model has been deserialized, because the builder's listener field is
	 * transient.
	 */
	public OnCalendarSelectCallBackListener getSingleCallBackListener() {
		return builder.mSingleCallBackListener;
	}

	public int getCalendarType() {
		return builder.calendarType;
	}

	public boolean isTodayMidnight() {
		return builder.todayMidnight;
	}
	
	public boolean isbIsLeft(){
		return builder.bIsLeft;
	}
	
	/**
	 * Returns 12 unless set; the setter does no range check.
	 */
	public int getnTotalMonth(){
		return builder.nTotalMonth;
	}

	public String getmDepartText() {
		return builder.mDepartText;
	}

	public String getmArriveText() {
		return builder.mArriveText;
	}

	/**
	 * Defaults to -1, as do getmDepartTitle and getmArriveTitle.
	 */
	public int getnDelayOffset() {
		return builder.nDelayOffset;
	}

	public boolean isbCanChooseSameDay() {
		return builder.bCanChooseSameDay;
	}

	public int getmDepartTitle() {
		return builder.mDepartTitle;
	}

	public int getmArriveTitle() {
		return builder.mArriveTitle;
	}

	public boolean getHasBeforedawnBusiness() {
		return builder.mHasBeforedawnBusiness;
	}

	public String getmCodeTitle() {
		return builder.mCodeTitle;
	}

/**
 * 日历控件数据Builder
 */
public static class CalendarSelectExchangeModelBuilder implements Serializable{

	private static final long serialVersionUID = 8590347222786379688L;

	
	/** 业务侧返回对象 */
	public CtripBussinessExchangeModel bussinessSendExchangeModel;
	/** 能返回的个数 */
	public int maxNumber = 0;
	/** 当前选择的位数 */
	public int number = 0;
	/** 标签 */
	public String tag = "";

	/** 开始日期 */
	public Calendar mMinDate = null;
	
	/** 结束日期 */
	public Calendar mMaxDate = null;
	
	/** 设定日期 */
	public Calendar mDepartSelectedDate = null;
	
	/** 设定日期 */
	public Calendar mReturnSelectedDate = null;
	
	/** 标题栏文字 */
	public String mTitleText = "";
	/** 是否以当天零点为基准 */
	public boolean todayMidnight = false;
	
	/** 选择日期类型 */
	public int calendarType = 0;
	/** 是否存在左侧 */
	public boolean bIsLeft = true;
	
	/** 控件宽度 */
	public int viewWidth = -1;
	
	/** 总月份 */
	public int nTotalMonth = 12;
	
	/** 回调方法 */
	public transient OnCalendarSelectCallBackListener mSingleCallBackListener;
	
	/** 选中日期 */
	public Calendar mSelectedDate = null;
	
	/** 往来机票时，左侧文字1 */
	public String mDepartText = "";
	
	/** 往来机票时，左侧文字2 */
	public String mArriveText = "";
	
	/** 去程到达口岸代码 */
	public String mCodeTitle = "";
	
	/** 和今天/明天/后天的时间差*/
	public int nDelayOffset = -1;
	
	/** 返程日期是否可以选择同一天 */
	public boolean bCanChooseSameDay = false;
	
	/** 起飞标题类型 */
	public int mDepartTitle = -1;
	
	/** 降落标题类型 */
	public int mArriveTitle = -1;
	
	/** 业务是否存在凌晨 */
	public boolean mHasBeforedawnBusiness = false;

	/**
	 * Each call makes a new model wrapping this same builder, so all models made from one builder
	 * change together.
	 */
	public FlightCalendarSelectModel creat() {

		return new FlightCalendarSelectModel(this);
	}

	/**
	 * Only the calendar type is required. Every other field keeps its declared default until a
	 * setter runs.
	 */
	public CalendarSelectExchangeModelBuilder(int mCalendarType) {
		this.calendarType = mCalendarType;
	}

	public CtripBussinessExchangeModel getBussinessSendExchangeModel() {
		return bussinessSendExchangeModel;
	}

	/**
	 * Each setter stores its argument as given, with no validation, and returns this for chaining.
	 */
	public CalendarSelectExchangeModelBuilder setViewWidth(
			int viewWidth) {
		this.viewWidth = viewWidth;
		return this;
	}

	public CalendarSelectExchangeModelBuilder setCalendarType(
			int calendarType) {
		this.calendarType = calendarType;
		return this;
	}
	/**
	 * Calendar arguments are kept by reference, not copied, so later changes to the caller's
	 * object show through the model.
	 */
	public CalendarSelectExchangeModelBuilder setmMinDate(
			Calendar mMinDate) {
		this.mMinDate = mMinDate;
		return this;
	}
	public CalendarSelectExchangeModelBuilder setmMaxDate(
			Calendar mMaxDate) {
		this.mMaxDate = mMaxDate;
		return this;
	}
	public CalendarSelectExchangeModelBuilder setBussinessSendExchangeModel(
			CtripBussinessExchangeModel bussinessSendExchangeModel) {
		this.bussinessSendExchangeModel = bussinessSendExchangeModel;
		return this;
	}

	public CalendarSelectExchangeModelBuilder setMaxNumber(int max) {
		this.maxNumber = max;
		return this;
	}

	public CalendarSelectExchangeModelBuilder setNumber(int num) {
		this.number = num;
		return this;
	}
	public CalendarSelectExchangeModelBuilder setTag(String tag) {
		this.tag = tag;
		return this;
	}
	public CalendarSelectExchangeModelBuilder setTodayMidnight(boolean midnight) {
		this.todayMidnight = midnight;
		return this;
	}
	public CalendarSelectExchangeModelBuilder setmDepartSelectedDate(
			Calendar mDepartSelectedDate) {
		this.mDepartSelectedDate = mDepartSelectedDate;
		return this;
	}
	public CalendarSelectExchangeModelBuilder setmReturnSelectedDate(
			Calendar mReturnSelectedDate) {
		this.mReturnSelectedDate = mReturnSelectedDate;
		return this;
	}
	public CalendarSelectExchangeModelBuilder setmTitleText(
			String mTitleText) {
		this.mTitleText = mTitleText;
		return this;
	}
	/**
	 * The transient field means the listener is not written out when the builder is serialized,
	 * even though its interface extends Serializable.
	 */
	public CalendarSelectExchangeModelBuilder setmSingleCallBackListener(
			OnCalendarSelectCallBackListener mSingleCallBackListener) {
		this.mSingleCallBackListener = mSingleCallBackListener;
		return this;
	}
	public CalendarSelectExchangeModelBuilder setmSelectedDate(Calendar mSelectedDate) {
		this.mSelectedDate = mSelectedDate;
		return this;
	}
	public CalendarSelectExchangeModelBuilder setmDepartText(String mDepartText) {
		this.mDepartText = mDepartText;
		return this;
	}
	public CalendarSelectExchangeModelBuilder setmArriveText(String mArriveText) {
		this.mArriveText = mArriveText;
		return this;
	}
	public CalendarSelectExchangeModelBuilder setnTotalMonth(
			int mTotalMonth) {
		this.nTotalMonth = mTotalMonth;
		return this;
	}
	public CalendarSelectExchangeModelBuilder setnDelayOffset(int nDelayOffset) {
		this.nDelayOffset = nDelayOffset;
		return this;
	}
	public CalendarSelectExchangeModelBuilder setbCanChooseSameDay(boolean bCanChooseSameDay) {
		this.bCanChooseSameDay = bCanChooseSameDay;
		return this;
	}
	public CalendarSelectExchangeModelBuilder setmDepartTitle(int mDepartTitle) {
		this.mDepartTitle = mDepartTitle;
		return this;
	}
	public CalendarSelectExchangeModelBuilder setmArriveTitle(int mArriveTitle) {
		this.mArriveTitle = mArriveTitle;
		return this;
	}
	public CalendarSelectExchangeModelBuilder setmHasBeforedawnBusiness(boolean bHasBeforedawnBusiness) {
		this.mHasBeforedawnBusiness = bHasBeforedawnBusiness;
		return this;
	}
	public CalendarSelectExchangeModelBuilder setbIsLeft(boolean mIsLeft) {
		this.bIsLeft = mIsLeft;
		return this;
	}
	public CalendarSelectExchangeModelBuilder setmCodeTitle(String mCodeTitle) {
		this.mCodeTitle = mCodeTitle;
		return this;
	}
}

/** 回调 */
public interface OnCalendarSelectCallBackListener extends Serializable {
	/**
	 * The single method an implementer provides, receiving the chosen date together with a
	 * CtripBaseActivityV2.
	 */
	void onCalendarCallBack(Calendar date, CtripBaseActivityV2 callCtripBaseActivity);
}
}
