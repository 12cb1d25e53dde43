/*
 * Hosts a wheel date picker with a title, confirm and cancel buttons, and hands the confirmed date
 * to a DateSetListener. onCreate sets the layout and calls initViews, which fills the texts, wires
 * both buttons to onClick and starts the picker from the given calendar or the current time.
 * Confirm reads the picker, stores a text form in the static result and calls the listener with a
 * 1-based month; cancel only dismisses. The picker's year, month and day are saved to and restored
 * from the instance state bundle.
 */
package ctrip.base.logical.component.widget.wheeldatepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import ctrip.android.unicom.R;

import java.util.Calendar;

/**
 * 日期选择器
 *
 */
public class WheelDatePickerDialog extends Dialog implements View.OnClickListener, DateChangedListener {

    private static final String TAG = WheelDatePickerDialog.class.getSimpleName();
    /**
     * 对话框点击确定后的返回值
     */
    public static String result = null;
    /**
     * 初始显示时间
     */
    private Calendar calendar;
    CtripWheelDatePicker datePicker;
    DateSetListener listener;
    private final Context context;
    /**
     * 日期
     */
    private int year, month, day;
    /**
     * 确认和取消按钮
     */
    private Button cancelButton, sureButton;
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 确认和取消按钮和标题的文本
     */
    private CharSequence sureText = "确定", titleText = "日期选择", cancelText = "取消";
    private boolean showButtons = true;

    public WheelDatePickerDialog(Context context, Calendar calendar,
                                 DateSetListener listener) {
        super(context);
        this.context = context;
        this.calendar = calendar;
        this.listener = listener;
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tvTitle);
        titleView.setText(titleText);
        sureButton = (Button) findViewById(R.id.btn_datetime_sure);
        // A button is shown and labeled only when its text is non-null.
        if (sureText != null) {
            sureButton.setVisibility(View.VISIBLE);
            sureButton.setText(sureText);
        }
        cancelButton = (Button) findViewById(R.id.btn_datetime_cancel);
        if (cancelText != null) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelText);
        }
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        // A null start calendar falls back to the current time.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        datePicker = (CtripWheelDatePicker) findViewById(R.id.datePicker);
        // The dialog registers itself as the picker's change listener; the month passed in is
        // Calendar's 0-based month.
        datePicker.init(year, month, day, this);
    }

    /**
     * 日期监听
     */
    @Override
    public void onDateChanged(CtripWheelDatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
        // Each change re-initializes the picker with the new values, again with this dialog as
        // listener.
        datePicker.init(year, monthOfYear, dayOfMonth, this);
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            dismiss();
        } else if (v == sureButton) {
            int completeYear = datePicker.getYear();
            // Picker months are 0-based, so month index 0 is sent and stored as 1; result has no
            // zero padding, so year Y, month index 0 and day 5 give "Y-1-5".
            int completeMonth = datePicker.getMonth() + 1;
            int completeDay = datePicker.getDayOfMonth();
            result = completeYear + "-" + completeMonth + "-"
                    + completeDay;
            listener.onDateSet(completeYear, completeMonth, completeDay);
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ctrip_wheel_time_layout);
        initViews();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // These keys match onSaveInstanceState; the month here is the picker's 0-based value,
        // unlike the 1-based one sent to the listener.
        int yearInstance = savedInstanceState.getInt("year");
        int monthInstance = savedInstanceState.getInt("month");
        int dayInstance = savedInstanceState.getInt("day");
        datePicker.init(yearInstance, monthInstance, dayInstance, this);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        state.putInt("year", datePicker.getYear());
        state.putInt("month", datePicker.getMonth());
        state.putInt("day", datePicker.getDayOfMonth());
        return state;
    }
}
