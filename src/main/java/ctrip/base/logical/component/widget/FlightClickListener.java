/*
 * Routes taps on the flight date bar. A fast repeat tap is dropped. The previous and next buttons
 * log a code and step the view; the middle date and the calendar button both open the pop-up
 * calendar.
 */
package ctrip.base.logical.component.widget;

import android.view.View;

import ctrip.android.unicom.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * DateSwitchView监听器
 */
class FlightClickListener implements View.OnClickListener {

    /**
     * Reads the view's package-private fields directly (roundTrip, today, endDate, the dates and
     * popUpDateListener), so it must stay in the same package.
     */
    final CtripDateSwitchViewForFlight dateSwitchView;

    FlightClickListener(CtripDateSwitchViewForFlight dateSwitchView) {
        this.dateSwitchView = dateSwitchView;
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastDoubleClick()) { // 防快速并发操作
            return;
        }
        switch (view.getId()) {
            case R.id.btnDateCurrent: // 与日历中间日期绑定
                CtripActionLogUtil.logCode("c_date");
                if (this.dateSwitchView.popUpDateListener != null) {
                    // The calendar runs from today to endDate with the departure date selected in
                    // one-way mode. In round-trip mode it uses the return date, and today is then
                    // the departure date.
                    if (!this.dateSwitchView.roundTrip) {
                        // 弹出日历
                        this.dateSwitchView.popUpDateListener.onPopUpDateClick(this.dateSwitchView.today,
                                this.dateSwitchView.endDate, 6, this.dateSwitchView.departureDate, "低价日历");
                    } else {
                        // 弹出日历
                        this.dateSwitchView.popUpDateListener.onPopUpDateClick(this.dateSwitchView.today,
                                this.dateSwitchView.endDate, 6, this.dateSwitchView.returnDate, "低价日历");
                    }
                }
                break;
            case R.id.btnDatePrevious:
                CtripActionLogUtil.logCode("c_previous_day");
                this.dateSwitchView.goPrevious();
                break;
            case R.id.btnDateNext:
                CtripActionLogUtil.logCode("c_next_day");
                this.dateSwitchView.goNext();
                break;
            case R.id.btnCalendar: // 与日历中间日期绑定
                CtripActionLogUtil.logCode("c_low_price_calendar");
                if (this.dateSwitchView.popUpDateListener != null) {
                    if (!this.dateSwitchView.roundTrip) {
                        // 弹出日历
                        this.dateSwitchView.popUpDateListener.onPopUpDateClick(this.dateSwitchView.today,
                                this.dateSwitchView.endDate, 6, this.dateSwitchView.departureDate, "低价日历");
                    } else {
                        // 弹出日历
                        this.dateSwitchView.popUpDateListener.onPopUpDateClick(this.dateSwitchView.today,
                                this.dateSwitchView.endDate, 6, this.dateSwitchView.returnDate, "低价日历");
                    }
                }
                break;
        }
    }
}
