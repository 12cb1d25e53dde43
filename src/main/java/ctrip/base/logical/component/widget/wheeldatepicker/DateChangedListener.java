package ctrip.base.logical.component.widget.wheeldatepicker;

/**
 * 接口，用于响应日期选择的事件
 *
 */
public interface DateChangedListener {

    /**
     * 当选择时间时，回调该方法
     */
    void onDateChanged(CtripWheelDatePicker view, int year, int monthOfYear,
                       int dayOfMonth);
}
