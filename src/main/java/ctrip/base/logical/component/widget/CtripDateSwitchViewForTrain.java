/*
 * Shows a train date bar that steps one date by a day at a time, between minDate and maxDate,
 * using a ViewAnimator for the middle date and two buttons. setDateRange supplies the bounds and
 * the current date. goPrevious and goNext change that Calendar in place, animate the new text,
 * reset the button states and report it. TrainClickListener sends button taps to the step methods
 * and a tap on the date to the pop-up listener. Stepping does nothing until a
 * TrainDateClickListener is set.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import ctrip.android.unicom.R;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;

public class CtripDateSwitchViewForTrain extends FrameLayout {
    private View.OnClickListener clickListener = new TrainClickListener(this);

    private RelativeLayout previousButton;
    private RelativeLayout nextButton;
    private Animation pushUpIn;
    private Animation pushUpOut;
    private Animation pushDownIn;
    private Animation pushDownOut;
    /**
     * Holds the caller's Calendar, not a copy, so each step also changes the caller's object.
     */
    private Calendar currentDate;
    private ViewAnimator dateAnimator;
    private TextView dateText;
    private Calendar minDate = null;
    private Calendar maxDate = null;
    private TrainDateClickListener dateListener;
    TrainPopUpDateClickListener popUpDateListener;
    /**
     * Scratch slot for setDisplayedChild: the animator child that receives the next text.
     */
    private int childIndex = 0;

    /**
     * The three init steps run in order: the animations load, the layout is inflated and its views
     * found, then the click listener is attached.
     */
    public CtripDateSwitchViewForTrain(Context context) {
        super(context);
        this.childIndex = 0;
        this.initPushAnimations();
        this.initViews();
        this.bindListeners();
    }

    public CtripDateSwitchViewForTrain(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.childIndex = 0;
        this.initPushAnimations();
        this.initViews();
        this.bindListeners();
    }

    private String formatDate(Calendar date) {
        return DateUtil.formatDate(date, 7);
    }

    private void initPushAnimations() {
        this.pushDownIn = AnimationUtils.loadAnimation(this.getContext(), R.anim.push_down_in);
        this.pushDownOut = AnimationUtils.loadAnimation(this.getContext(), R.anim.push_down_out);
        this.pushUpIn = AnimationUtils.loadAnimation(this.getContext(), R.anim.push_up_in);
        this.pushUpOut = AnimationUtils.loadAnimation(this.getContext(), R.anim.push_up_out);
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        View dateSwitchBar = inflater.inflate(R.layout.date_switch_layout, this);
        this.previousButton = (RelativeLayout) dateSwitchBar.findViewById(R.id.btnDatePrevious);
        this.nextButton = (RelativeLayout) dateSwitchBar.findViewById(R.id.btnDateNext);
        this.dateAnimator = (ViewAnimator) dateSwitchBar.findViewById(R.id.vaDates);

        // dateText starts as the displayed child; setDisplayedChild later repoints it to the child
        // it fills.
        this.dateText = (TextView) this.dateAnimator.getCurrentView();
        // currentDate is still null here, so the text is set only if formatDate gives a non-empty
        // string for null.
        this.setCurrentDisplayDate(currentDate);
    }

    private void bindListeners() {
        this.previousButton.setOnClickListener(this.clickListener);
        this.nextButton.setOnClickListener(this.clickListener);
        this.dateAnimator.setOnClickListener(this.clickListener);
    }

    /**
     * Strips dashes, collapses double spaces and passes the result through
     * DateUtil.formatDate(String). It then removes a space followed by a full-width space, and
     * skips everything when the formatted date is empty.
     */
    private void setCurrentDisplayDate(Calendar date) {
        String dateStr = this.formatDate(date);

        if (!StringUtil.isEmpty(dateStr)) {
            dateStr = dateStr.replace("-", "");
            dateStr = dateStr.replace("  ", " ");
            this.dateText.setText(DateUtil.formatDate(dateStr).replace(" 　", ""));
        }
    }

    /**
     * Steps back only when a date listener is set and currentDate is after minDate. The new text
     * is written before showPrevious animates it, and the buttons are updated before the listener
     * hears the new date.
     */
    public void goPrevious() {
        if (this.dateListener != null && DateUtil.isAfter(currentDate, minDate, 2)) {
            currentDate.add(Calendar.DATE, -1);
            this.setDisplayedChild(this.formatDate(this.currentDate));
            this.dateAnimator.setInAnimation(this.pushDownIn);
            this.dateAnimator.setOutAnimation(this.pushDownOut);
            this.dateAnimator.showPrevious();
            this.updateButtonStates();
            if (this.dateListener != null) {
                this.dateListener.onPreviousDate(currentDate);
            }
        }
    }

    public void setCurrentDate(Calendar date) {
        this.currentDate = date;
        setCurrentDisplayDate(this.currentDate);
        this.updateButtonStates();
    }

    /**
     * Sets both bounds and the current date together, so updateButtonStates has everything it
     * compares. setCurrentDate relies on bounds already set here.
     */
    public void setDateRange(Calendar min, Calendar max, Calendar current) {
        this.minDate = min;
        this.maxDate = max;
        this.currentDate = current;
        setCurrentDisplayDate(this.currentDate);
        this.updateButtonStates();
    }

    /**
     * Next stays enabled while currentDate is before maxDate, and previous while it is after
     * minDate. For example, when currentDate equals maxDate only previous is enabled. Each
     * button's children are switched along with it.
     */
    public void updateButtonStates() {
        if (DateUtil.isBefore(currentDate, maxDate, 2)) {
            this.nextButton.setEnabled(true);
            for (int i = 0; i < this.nextButton.getChildCount(); i++) {
                View child = this.nextButton.getChildAt(i);
                if (child != null) {
                    child.setEnabled(true);
                }
            }
        } else {
            this.nextButton.setEnabled(false);
            for (int i = 0; i < this.nextButton.getChildCount(); i++) {
                View child = this.nextButton.getChildAt(i);
                if (child != null) {
                    child.setEnabled(false);
                }
            }
        }

        if (DateUtil.isAfter(currentDate, minDate, 2)) {
            this.previousButton.setEnabled(true);
            for (int i = 0; i < this.previousButton.getChildCount(); i++) {
                View child = this.previousButton.getChildAt(i);
                if (child != null) {
                    child.setEnabled(true);
                }
            }
        } else {
            this.previousButton.setEnabled(false);
            for (int i = 0; i < this.previousButton.getChildCount(); i++) {
                View child = this.previousButton.getChildAt(i);
                if (child != null) {
                    child.setEnabled(false);
                }
            }
        }
    }

    /**
     * Mirror of goPrevious with push-up animations and showNext. Here the buttons are updated
     * before the text and animation rather than after.
     */
    public void goNext() {
        if (this.dateListener != null && DateUtil.isBefore(currentDate, maxDate, 2)) {
            currentDate.add(Calendar.DATE, 1);
            this.updateButtonStates();
            this.setDisplayedChild(this.formatDate(this.currentDate));
            this.dateAnimator.setInAnimation(this.pushUpIn);
            this.dateAnimator.setOutAnimation(this.pushUpOut);
            this.dateAnimator.showNext();
            if (this.dateListener != null) {
                this.dateListener.onNextDate(currentDate);
            }
        }
    }

    /**
     * Fills the child after the displayed one, wrapping to 0, and makes it the new dateText. With
     * two children, showNext and showPrevious both bring that child in, so a later
     * setCurrentDisplayDate writes to the visible date.
     */
    public void setDisplayedChild(String text) {
        this.childIndex = this.dateAnimator.getDisplayedChild() + 1;
        if (this.childIndex >= this.dateAnimator.getChildCount()) {
            this.childIndex = 0;
        } else if (this.childIndex < 0) {
            this.childIndex = this.dateAnimator.getChildCount() - 1;
        }

        this.dateText = (TextView) this.dateAnimator.getChildAt(this.childIndex);
        if (!StringUtil.isEmpty(text)) {
            text = text.replace("-", "");
            text = text.replace("  ", " ");
            this.dateText.setText(DateUtil.formatDate(text).replace(" 　", ""));
        }
    }

    /**
     * 设置日期变化的时候回调的方法
     *
     * @param dateListener
     */
    public void setOnDateClickListener(TrainDateClickListener dateListener) {
        this.dateListener = dateListener;
    }

    /**
     * 设置点击日期选择的时候日历打开
     *
     * @param popUpDateListener
     */
    public void setOnPopUpDateClickListener(final TrainPopUpDateClickListener popUpDateListener) {
        this.popUpDateListener = popUpDateListener;
    }
}
