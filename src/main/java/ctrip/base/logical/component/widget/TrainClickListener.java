/*
 * Routes taps on the train date bar. A fast repeat tap is dropped, the buttons step the date, and
 * a tap on the date animator opens the pop-up calendar when its listener is set.
 */
package ctrip.base.logical.component.widget;

import android.view.View;

import ctrip.android.unicom.R;
import ctrip.base.core.util.ClickUtil;

/**
 * DateSwitchView监听器
 */
class TrainClickListener implements View.OnClickListener {

    final CtripDateSwitchViewForTrain dateSwitchView;

    TrainClickListener(CtripDateSwitchViewForTrain dateSwitchView) {
        this.dateSwitchView = dateSwitchView;
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastDoubleClick()) { // 防快速并发操作
            return;
        }
        switch (view.getId()) {
            case R.id.btnDatePrevious:
                this.dateSwitchView.goPrevious();
                break;
            case R.id.vaDates: // 点击中间日期
                if (this.dateSwitchView.popUpDateListener != null) {
                    // 弹出日历
                    this.dateSwitchView.popUpDateListener.onPopUpDateClick();
                }
                break;
            case R.id.btnDateNext:
                this.dateSwitchView.goNext();
                break;
        }
    }
}
