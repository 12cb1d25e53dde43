package ctrip.android.view.flight.common.widget.calendarselect;

import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 日历选择数据对象
 */
public class FlightCalendarSelectModel implements Serializable {

	private static final long serialVersionUID = 1058939016253735152L;
	public static final String TAG = "FlightCalendarSelectModel";
	/**
	 * All state lives in the builder; this model only forwards reads to it.
	 */
	private FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder builder;

	/**
	 * The builder is kept by reference, not copied, so later changes to the builder show through
	 * every getter here.
	 */
	FlightCalendarSelectModel(FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder builder) {
		this.builder = builder;
		// Every getter reads through the builder, so a null one would fail on first use; the check
		// makes it fail at construction instead.
		if (this.builder == null)
			throw new RuntimeException("CitySelectExchangeModelBuilder can't be null");
	}

	public FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder getBuilder() {
		return builder;
	}

	/**
	 * This setter does not repeat the constructor's null check, so passing null here makes every
	 * later getter throw.
	 */
	public void setBuilder(
			FlightCalendarSelectModel$CalendarSelectExchangeModelBuilder builder) {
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

	public Calendar getmMinDate() {
		return builder.mMinDate;
	}

	public Calendar getmMaxDate() {
		return builder.mMaxDate;
	}

	public int getViewWidth() {
		return builder.viewWidth;
	}

	public FlightCalendarSelectModel$OnCalendarSelectCallBackListener getSingleCallBackListener() {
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
	
	public int getnTotalMonth(){
		return builder.nTotalMonth;
	}

	public String getmDepartText() {
		return builder.mDepartText;
	}

	public String getmArriveText() {
		return builder.mArriveText;
	}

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
}
