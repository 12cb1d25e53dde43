package ctrip.android.view.flight.common.widget.calendarselect;

import ctrip.android.activity.CtripBaseActivityV2;

import java.io.Serializable;
import java.util.Calendar;

/** 回调 */
public interface FlightCalendarSelectModel$OnCalendarSelectCallBackListener extends Serializable {
	/**
	 * Gets the chosen date together with the calling activity, so the receiver can act on that
	 * screen.
	 */
	void onCalendarCallBack(Calendar date, CtripBaseActivityV2 callCtripBaseActivity);
}
