package ctrip.android.view.flight.common.widget.calendarselect;

import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 日历控件数据Builder
 */
public class FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder implements Serializable{

	/**
	 * Serialized forms depend on this id, so changing fields without care breaks reading older
	 * saved instances.
	 */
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
	public transient FlightCalendarSelectModel$OnCalendarSelectCallBackListener mSingleCallBackListener;
	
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
	 * Hands this builder itself to the model, so setters called after this still change the built
	 * model.
	 */
	public FlightCalendarSelectModel creat() {

		return new FlightCalendarSelectModel(this);
	}

	/**
	 * The calendar type is the only value set here; every other field keeps its default until its
	 * setter is called.
	 */
	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder(int mCalendarType) {
		this.calendarType = mCalendarType;
	}

	public CtripBussinessExchangeModel getBussinessSendExchangeModel() {
		return bussinessSendExchangeModel;
	}

	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setViewWidth(
			int viewWidth) {
		this.viewWidth = viewWidth;
		return this;
	}

	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setCalendarType(
			int calendarType) {
		this.calendarType = calendarType;
		return this;
	}
	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setmMinDate(
			Calendar mMinDate) {
		this.mMinDate = mMinDate;
		return this;
	}
	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setmMaxDate(
			Calendar mMaxDate) {
		this.mMaxDate = mMaxDate;
		return this;
	}
	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setBussinessSendExchangeModel(
			CtripBussinessExchangeModel bussinessSendExchangeModel) {
		this.bussinessSendExchangeModel = bussinessSendExchangeModel;
		return this;
	}

	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setMaxNumber(int max) {
		this.maxNumber = max;
		return this;
	}

	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setNumber(int num) {
		this.number = num;
		return this;
	}
	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setTag(String tag) {
		this.tag = tag;
		return this;
	}
	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setTodayMidnight(boolean midnight) {
		this.todayMidnight = midnight;
		return this;
	}
	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setmDepartSelectedDate(
			Calendar mDepartSelectedDate) {
		this.mDepartSelectedDate = mDepartSelectedDate;
		return this;
	}
	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setmReturnSelectedDate(
			Calendar mReturnSelectedDate) {
		this.mReturnSelectedDate = mReturnSelectedDate;
		return this;
	}
	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setmTitleText(
			String mTitleText) {
		this.mTitleText = mTitleText;
		return this;
	}
	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setmSingleCallBackListener(
			FlightCalendarSelectModel$OnCalendarSelectCallBackListener mSingleCallBackListener) {
		this.mSingleCallBackListener = mSingleCallBackListener;
		return this;
	}
	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setmSelectedDate(Calendar mSelectedDate) {
		this.mSelectedDate = mSelectedDate;
		return this;
	}
	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setmDepartText(String mDepartText) {
		this.mDepartText = mDepartText;
		return this;
	}
	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setmArriveText(String mArriveText) {
		this.mArriveText = mArriveText;
		return this;
	}
	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setnTotalMonth(
			int mTotalMonth) {
		this.nTotalMonth = mTotalMonth;
		return this;
	}
	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setnDelayOffset(int nDelayOffset) {
		this.nDelayOffset = nDelayOffset;
		return this;
	}
	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setbCanChooseSameDay(boolean bCanChooseSameDay) {
		this.bCanChooseSameDay = bCanChooseSameDay;
		return this;
	}
	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setmDepartTitle(int mDepartTitle) {
		this.mDepartTitle = mDepartTitle;
		return this;
	}
	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setmArriveTitle(int mArriveTitle) {
		this.mArriveTitle = mArriveTitle;
		return this;
	}
	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setmHasBeforedawnBusiness(boolean bHasBeforedawnBusiness) {
		this.mHasBeforedawnBusiness = bHasBeforedawnBusiness;
		return this;
	}
	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setbIsLeft(boolean mIsLeft) {
		this.bIsLeft = mIsLeft;
		return this;
	}
	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder setmCodeTitle(String mCodeTitle) {
		this.mCodeTitle = mCodeTitle;
		return this;
	}
}
