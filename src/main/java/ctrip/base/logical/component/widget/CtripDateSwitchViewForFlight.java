/*
 * Shows a flight date bar: the date in the middle, previous and next buttons, and a calendar
 * button. Each side button shows the lowest price of its neighbouring day. setDateRange must run
 * first. It sets the mode (one-way or round-trip), the base date today, the bound endDate and the
 * day indices, and setDate and both step methods count days from that base. In one-way mode the
 * steps move the departure date. In round-trip mode they move the return date and leave the
 * departure date as it is. FlightClickListener sends taps to goPrevious, goNext or the pop-up
 * listener, and each step animates two ViewAnimators and reports both dates to DateClickListener.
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
import ctrip.business.flight.model.LowestPriceModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class CtripDateSwitchViewForFlight extends FrameLayout {
    /**
     * Built in a field initializer, which runs before either constructor body, so it already
     * exists when initViews attaches it to the four buttons.
     */
    private View.OnClickListener clickListener = new FlightClickListener(this);

    private RelativeLayout previousButton;
    private RelativeLayout nextButton;
    private RelativeLayout currentButton;
    private RelativeLayout calendarButton;

    /**
     * The push-down pair animates steps back in goPrevious and the push-up pair animates steps
     * forward in goNext.
     */
    private Animation pushUpIn;
    private Animation pushUpOut;
    private Animation pushDownIn;
    private Animation pushDownOut;

    /**
     * 去程日期 / 返程日期
     */
    Calendar departureDate;
    /**
     * Set from setDateRange strings or setDate. setDate stores the caller's Calendar itself, so
     * later add() calls in the step methods change that same object.
     */
    Calendar returnDate;

    private TextView previousPriceText;
    private TextView nextPriceText;
    private ViewAnimator priceAnimator;
    private ViewAnimator dateAnimator;
    private DateClickListener dateListener;
    PopUpDateClickListener popUpDateListener;
    /**
     * Added to returnIndex to turn a return-date index into a lowestPrices index.
     */
    private int departureOffset; // 往返设置时获得参考时间和去程时间之间隔的天数
    private boolean priceHidden = false;
    /**
     * Indexed by whole days from the current date in both modes. In one-way mode that is
     * departureIndex; in round-trip mode it is departureOffset + returnIndex. It starts empty, so
     * every price reads "" until setLowestPrices is called.
     */
    private ArrayList<LowestPriceModel> lowestPrices = new ArrayList<>();
    /**
     * The base that departureIndex, returnIndex and maxDayOffset count from. It is the current
     * date in one-way mode and the departure date in round-trip mode, and it stays null until
     * setDateRange runs.
     */
    Calendar today = null;
    /**
     * Upper bound for steps and for the pop-up calendar, computed from the current date in both
     * modes.
     */
    Calendar endDate = null;
    private int departureIndex;// 去程索引
    private int returnIndex;// 返程索引

    /**
     * Highest index the next button may reach: the day count from today to endDate.
     */
    private int maxDayOffset;
    /**
     * Lowest index the previous button may reach. This class never reassigns it, so it stays 0.
     */
    private int minIndex = 0;

    /**
     * Indexed by DateUtil.getWeekIndex, so that result must fall in 0..6 or be -1; -1 skips the
     * weekday suffix.
     */
    private String[] weekDayNames = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Scratch slot for showTextInAnimator: the child that receives the next text.
     */
    private int childIndex;
    /**
     * 往返的标记：true 往返，false 单程 (默认为单程)
     */
    boolean roundTrip = false;

    /**
     * 限制返程日期的选择(true to 限制)
     */
    private boolean limitReturnDate = false;

    /**
     * Both constructors do the same thing: reset childIndex, then inflate and wire the layout.
     */
    public CtripDateSwitchViewForFlight(Context context) {
        super(context);
        this.childIndex = 0;
        initViews();
    }

    public CtripDateSwitchViewForFlight(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.childIndex = 0;
        initViews();
    }

    /**
     * Returns "" when prices are hidden, the index is outside the list, the entry is null or its
     * price is 0; otherwise "￥" followed by the price. Callers use "" to hide a price label.
     */
    private String getPriceText(int index) {
        String priceText;
        if (this.priceHidden) {
            priceText = "";
        } else {
            priceText = index < 0 || index >= this.lowestPrices.size() ? "" : this.lowestPrices.get(index) == null
                    || this.lowestPrices.get(index).price == 0 ? "" : "￥" + this.lowestPrices.get(index).price;
        }
        return priceText;
    }

    private void initViews() {
        pushDownIn = AnimationUtils.loadAnimation(this.getContext(), R.anim.push_down_in);
        pushDownOut = AnimationUtils.loadAnimation(this.getContext(), R.anim.push_down_out);

        pushUpIn = AnimationUtils.loadAnimation(this.getContext(), R.anim.push_up_in);
        pushUpOut = AnimationUtils.loadAnimation(this.getContext(), R.anim.push_up_out);

        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // Inflating with this as the root adds the layout as a child of this FrameLayout, so
        // dateSwitchBar is this view and every lookup below searches the inflated tree.
        View dateSwitchBar = inflater.inflate(R.layout.date_switch_flight_layout, this);

        previousButton = (RelativeLayout) dateSwitchBar.findViewById(R.id.btnDatePrevious);
        nextButton = (RelativeLayout) dateSwitchBar.findViewById(R.id.btnDateNext);
        calendarButton = (RelativeLayout) dateSwitchBar.findViewById(R.id.btnCalendar);
        currentButton = (RelativeLayout) dateSwitchBar.findViewById(R.id.btnDateCurrent);
        previousPriceText = (TextView) previousButton.findViewById(R.id.tvLeftPrice);
        nextPriceText = (TextView) nextButton.findViewById(R.id.tvRightPrice);

        this.dateAnimator = (ViewAnimator) dateSwitchBar.findViewById(R.id.vaDates);
        this.priceAnimator = (ViewAnimator) dateSwitchBar.findViewById(R.id.vaPrice);

        previousButton.setOnClickListener(this.clickListener);
        nextButton.setOnClickListener(this.clickListener);
        calendarButton.setOnClickListener(this.clickListener);
        currentButton.setOnClickListener(this.clickListener);
    }

    private String formatDate(Calendar date) {
        return formatDateLabel(date);
    }

    /**
     * One step back. In one-way mode it moves departureDate and departureIndex; in round-trip mode
     * it moves returnDate and returnIndex. The new text goes into the hidden child first, and only
     * then does showPrevious animate it in.
     */
    final void goPrevious() {
        String priceText;
        if (!roundTrip) {
            // Checked before the decrement, so the previous button turns off when the new index
            // will be at minIndex. For example, index 1 with minIndex 0 gives 0 <= 0: the previous
            // button is disabled and the index becomes 0. The next button is always re-enabled,
            // because a step back leaves room ahead.
            if ((departureIndex - 1) <= minIndex) {
                setButtonDisabled(previousButton);
            } else {
                setButtonEnabled(previousButton);
            }
            setButtonEnabled(nextButton);
            // 单程且index>=0,重新设置Date,showPrevious
            departureIndex--;
            departureDate.add(Calendar.DATE, -1);
            // showTextInAnimator fills the child after the displayed one, while showPrevious shows
            // the one before it. With two children these are the same view.
            showTextInAnimator(dateAnimator, formatDate(departureDate));
            showTextInAnimator(priceAnimator, getPriceText(departureIndex));

            // Neighbour prices are read at the new index minus and plus one. A label whose price
            // is empty is hidden instead of left with stale text.
            priceText = getPriceText(departureIndex - 1);
            if (StringUtil.isEmpty(priceText)) {
                previousPriceText.setVisibility(View.GONE);
            } else {
                previousPriceText.setVisibility(View.VISIBLE);
                previousPriceText.setText(priceText);
            }
            priceText = getPriceText(departureIndex + 1);
            if (StringUtil.isEmpty(priceText)) {
                nextPriceText.setVisibility(View.GONE);
            } else {
                nextPriceText.setVisibility(View.VISIBLE);
                nextPriceText.setText(priceText);
            }
        } else {
            if ((returnIndex - 1) <= minIndex) {
                setButtonDisabled(previousButton);
            } else {
                setButtonEnabled(previousButton);
            }
            setButtonEnabled(nextButton);
            // 往返，重新设置Date,showPrevious
            returnIndex--;
            returnDate.add(Calendar.DATE, -1);
            showTextInAnimator(dateAnimator, formatDate(returnDate));
            // For example, a departure 3 days away and a return 2 days after it give
            // departureOffset 3 and returnIndex 2, so the price comes from index 5.
            showTextInAnimator(priceAnimator, getPriceText(departureOffset + returnIndex));

            priceText = getPriceText(departureOffset + returnIndex - 1);
            if (StringUtil.isEmpty(priceText)) {
                previousPriceText.setVisibility(View.GONE);
            } else {
                previousPriceText.setVisibility(View.VISIBLE);
                previousPriceText.setText(priceText);
            }
            priceText = getPriceText(departureOffset + returnIndex + 1);
            if (StringUtil.isEmpty(priceText)) {
                nextPriceText.setVisibility(View.GONE);
            } else {
                nextPriceText.setVisibility(View.VISIBLE);
                nextPriceText.setText(priceText);
            }
        }
        dateAnimator.setInAnimation(pushDownIn);
        dateAnimator.setOutAnimation(pushDownOut);
        dateAnimator.showPrevious();

        priceAnimator.setInAnimation(pushDownIn);
        priceAnimator.setOutAnimation(pushDownOut);
        priceAnimator.showPrevious();

        if (this.dateListener != null) {
            // Both dates are always passed, whichever one moved.
            dateListener.onPreviousDate(DateUtil.formatDate(departureDate, 6), DateUtil.formatDate(returnDate, 6));
        }
    }

    /**
     * 将日期格式化为 "MM-dd 周X" 的形式
     */
    private String formatDateLabel(Calendar date) {
        // A null date falls back to the current calendar instead of failing.
        if (null == date) {
            // 异常处理
            date = DateUtil.getCurrentCalendar();
        }
        String time = "";
        String dateLabel = "";
        time = DateUtil.formatDate(date, 6);
        // The substrings below need more than six characters, so a shorter or empty result gives
        // an empty label.
        if (StringUtil.isEmpty(time) || time.length() <= 6) {
            return "";
        }
        // Takes characters 4–5, then a dash, then everything from position 6. An eight-character
        // string gives, for example, "MM-dd" from its last four digits.
        dateLabel += time.substring(4, 6) + "-" + time.substring(6);
        int dayIndex = DateUtil.getWeekIndex(date);
        if (dayIndex != -1) {
            dateLabel += " " + "周" + weekDayNames[dayIndex];
        }
        return dateLabel;
    }

    /**
     * Mirror of goPrevious, with push-up animations and showNext. In one-way mode it also calls
     * adjustReturnDate, so a later departure can push the return date along.
     */
    final void goNext() {
        String priceText;
        if (!roundTrip) {
            // The next button turns off when the step will reach maxDayOffset. For example, index
            // 88 with maxDayOffset 89 gives 89 >= 89.
            if ((departureIndex + 1) >= maxDayOffset) {
                setButtonDisabled(nextButton);
            } else {
                setButtonEnabled(nextButton);
            }
            setButtonEnabled(previousButton);
            // 单程，重新设置Date,showNext
            departureIndex++;
            departureDate.add(Calendar.DATE, 1);
            adjustReturnDate();
            showTextInAnimator(dateAnimator, formatDate(departureDate));
            showTextInAnimator(priceAnimator, getPriceText(departureIndex));

            priceText = getPriceText(departureIndex - 1);
            if (StringUtil.isEmpty(priceText)) {
                previousPriceText.setVisibility(View.GONE);
            } else {
                previousPriceText.setVisibility(View.VISIBLE);
                previousPriceText.setText(priceText);
            }
            priceText = getPriceText(departureIndex + 1);
            if (StringUtil.isEmpty(priceText)) {
                nextPriceText.setVisibility(View.GONE);
            } else {
                nextPriceText.setVisibility(View.VISIBLE);
                nextPriceText.setText(priceText);
            }
        } else {
            if ((returnIndex + 1) >= maxDayOffset) {
                setButtonDisabled(nextButton);
            } else {
                setButtonEnabled(nextButton);
            }
            setButtonEnabled(previousButton);
            // 往返(以returnDate作为标记)，重新设置Date,showNext
            returnIndex++;
            returnDate.add(Calendar.DATE, 1);
            showTextInAnimator(dateAnimator, formatDate(returnDate));
            showTextInAnimator(priceAnimator, getPriceText(departureOffset + returnIndex));

            priceText = getPriceText(departureOffset + returnIndex - 1);
            if (StringUtil.isEmpty(priceText)) {
                previousPriceText.setVisibility(View.GONE);
            } else {
                previousPriceText.setVisibility(View.VISIBLE);
                previousPriceText.setText(priceText);
            }
            priceText = getPriceText(departureOffset + returnIndex + 1);
            if (StringUtil.isEmpty(priceText)) {
                nextPriceText.setVisibility(View.GONE);
            } else {
                nextPriceText.setVisibility(View.VISIBLE);
                nextPriceText.setText(priceText);
            }
        }
        dateAnimator.setInAnimation(pushUpIn);
        dateAnimator.setOutAnimation(pushUpOut);
        dateAnimator.showNext();

        priceAnimator.setInAnimation(pushUpIn);
        priceAnimator.setOutAnimation(pushUpOut);
        priceAnimator.showNext();

        if (this.dateListener != null) {
            dateListener.onNextDate(DateUtil.formatDate(departureDate, 6), DateUtil.formatDate(returnDate, 6));
        }
    }

    /**
     * Runs only when limitReturnDate is set and departureDate has moved past returnDate. In that
     * case returnDate is recomputed from departureDate and capped at endDate.
     */
    private void adjustReturnDate() {
        if (this.limitReturnDate && DateUtil.isAfter(departureDate, returnDate, 2)) {
            returnDate = DateUtil.addToCalendar(departureDate, 5, 2);
            if (DateUtil.isAfter(returnDate, this.endDate, 2)) {
                // After this, returnDate and endDate hold the same Calendar object.
                returnDate = this.endDate;
            }
        }
    }

    /**
     * Rewrites the three price labels in place without animating. The middle price goes into the
     * child the price animator is showing now.
     */
    private void refreshPrices() {
        int before;
        int current;
        int after;

        if (roundTrip) {
            before = departureOffset + returnIndex - 1;
            current = departureOffset + returnIndex;
            after = departureOffset + returnIndex + 1;
        } else {
            before = departureIndex - 1;
            current = departureIndex;
            after = departureIndex + 1;
        }

        // The displayed child must be a TextView; the same cast is used in setDateDisplay and
        // showTextInAnimator.
        TextView tvPriceMiddle = (TextView) priceAnimator.getCurrentView();
        tvPriceMiddle.setText(getPriceText(current));

        String pricePrevious = getPriceText(before);
        if (pricePrevious.equals("")) {
            previousPriceText.setVisibility(View.GONE);
        } else {
            previousPriceText.setVisibility(View.VISIBLE);
            previousPriceText.setText(pricePrevious);
        }

        String priceNext = getPriceText(after);
        if (priceNext.equals("")) {
            nextPriceText.setVisibility(View.GONE);
        } else {
            nextPriceText.setVisibility(View.VISIBLE);
            nextPriceText.setText(priceNext);
        }
    }

    private void setButtonDisabled(RelativeLayout button) {
        button.setEnabled(false);
        for (int i = 0; i < button.getChildCount(); i++) {
            View child = button.getChildAt(i);
            if (child != null) {
                child.setEnabled(false);
            }
        }
    }

    private void setButtonEnabled(RelativeLayout button) {
        button.setEnabled(true);
        for (int i = 0; i < button.getChildCount(); i++) {
            View child = button.getChildAt(i);
            if (child != null) {
                child.setEnabled(true);
            }
        }
    }

    /**
     * Sets the date text without animation and recomputes both button states from the current
     * index. At or below minIndex the previous button is off; at or above maxDayOffset the next
     * button is off.
     */
    private void setDateDisplay(Calendar calendar) {
        TextView tvDateMiddle = (TextView) dateAnimator.getCurrentView();
        String dateStr = formatDate(calendar);
        tvDateMiddle.setText(dateStr + "");

        // 根据索引设置前后按钮的可用状态
        if (!roundTrip) {
            if (departureIndex <= minIndex) {
                setButtonDisabled(previousButton);
            } else if (departureIndex > minIndex) {
                setButtonEnabled(previousButton);
            }
            if (departureIndex >= maxDayOffset) {
                setButtonDisabled(nextButton);
            } else if (departureIndex < maxDayOffset) {
                setButtonEnabled(nextButton);
            }
        } else {
            if (returnIndex <= minIndex) {
                setButtonDisabled(previousButton);
            } else if (returnIndex > minIndex) {
                setButtonEnabled(previousButton);
            }
            if (returnIndex >= maxDayOffset) {
                setButtonDisabled(nextButton);
            } else if (returnIndex < maxDayOffset) {
                setButtonEnabled(nextButton);
            }
        }
    }

    /**
     * Picks the child after the displayed one and wraps to 0 past the end. For example, with two
     * children and child 1 showing, child 0 gets the text. The caller then animates to that child.
     */
    public void showTextInAnimator(ViewAnimator animator, String text) {
        this.childIndex = animator.getDisplayedChild() + 1;
        if (this.childIndex >= animator.getChildCount()) {
            this.childIndex = 0;
        } else if (this.childIndex < 0) {
            this.childIndex = animator.getChildCount() - 1;
        }
        TextView textView = (TextView) animator.getChildAt(this.childIndex);
        textView.setText(text);
    }

    /**
     * Stores the list reference and refreshes the three visible prices at once.
     */
    public void setLowestPrices(ArrayList<LowestPriceModel> lowestPrices) {
        this.lowestPrices = lowestPrices;
        refreshPrices();
    }

    /**
     * Needs setDateRange first: the index divides the compareCalendar result by 86,400,000 ms per
     * day against today, and that base is null before then. In round-trip mode the date is
     * measured from the departure date.
     */
    public void setDate(Calendar date) {
        if (!roundTrip) {
            departureDate = date;
            departureIndex = (int) (DateUtil.compareCalendar(departureDate, today, 2) / (24 * 60 * 60 * 1000));
        } else {
            returnDate = date;
            returnIndex = (int) (DateUtil.compareCalendar(returnDate, today, 2) / (24 * 60 * 60 * 1000));
        }
        setDateDisplay(date);
        refreshPrices();
    }

    /**
     * Must run before the other public methods, because it sets the mode, today, endDate, the
     * indices and maxDayOffset. When priceHidden is true it also hides the calendar button.
     */
    public void setDateRange(boolean roundTrip, boolean limitReturnDate, String departureDateTime,
                             String returnDateTime, boolean priceHidden) {
        // 配置基本参数
        this.roundTrip = roundTrip;
        this.limitReturnDate = limitReturnDate;
        this.priceHidden = priceHidden;
        if (this.priceHidden) {
            calendarButton.setVisibility(View.GONE);
        } else {
            calendarButton.setVisibility(View.VISIBLE);
        }
        // 日期计算，生成指定的日期
        if (!roundTrip) {
            today = DateUtil.getCurrentCalendar();
            endDate = DateUtil.addToCalendar(today, 5, 89);
            departureDate = DateUtil.toCalendar(departureDateTime);
            returnDate = DateUtil.toCalendar(returnDateTime);
            // The millisecond difference is divided by one day's milliseconds and cast to int,
            // which truncates toward zero to whole days.
            departureIndex = (int) (DateUtil.compareCalendar(departureDate, today, 2) / (24 * 60 * 60 * 1000));
        } else {
            // In round-trip mode the departure date becomes the base. returnIndex and maxDayOffset
            // then count from departure, and departureOffset restores the distance from the
            // current date for price lookups.
            today = DateUtil.toCalendar(departureDateTime);
            endDate = DateUtil.addToCalendar(DateUtil.getCurrentCalendar(), 5, 89);
            departureDate = DateUtil.toCalendar(departureDateTime);
            returnDate = DateUtil.toCalendar(returnDateTime);
            departureOffset = (int) (DateUtil.compareCalendar(departureDate, DateUtil.getCurrentCalendar(), 2) / (24 * 60 * 60 * 1000));
            returnIndex = (int) (DateUtil.compareCalendar(returnDate, today, 2) / (24 * 60 * 60 * 1000));
        }
        // The day count from `today` to the last bookable day (endDate) becomes the index limit
        // for the next button.
        maxDayOffset = (int) (DateUtil.compareCalendar(endDate, today, 2) / (24 * 60 * 60 * 1000));

        // 根据单程/往返状态显示日期,并设置按钮的可用状态
        if (!roundTrip) {
            setDateDisplay(departureDate);
        } else {
            setDateDisplay(returnDate);
        }
    }

    /**
     * Returns the field itself, not a copy.
     */
    public Calendar getEndDate() {
        return endDate;
    }

    /**
     * 设置日期变化的时候回调的方法
     *
     * @param dateListener
     */
    public void setOnDateClickListener(DateClickListener dateListener) {
        this.dateListener = dateListener;
    }

    /**
     * 设置点击日期选择的时候日历打开
     *
     * @param popUpDateListener
     */
    public void setOnPopUpDateClickListener(PopUpDateClickListener popUpDateListener) {
        this.popUpDateListener = popUpDateListener;
    }

    /** Told the departure and return dates after a step one day back or one day on. */
    public interface DateClickListener {

        /**
         * Both arguments come from DateUtil.formatDate with code 6.
         */
        void onPreviousDate(String departureDate, String returnDate);

        void onNextDate(String departureDate, String returnDate);
    }

    /** Told the date range and the date held when the date or the calendar button is tapped. */
    public interface PopUpDateClickListener {

        /**
         * FlightClickListener passes today, endDate, 6, the date being changed and a fixed title.
         */
        void onPopUpDateClick(Calendar minDate, Calendar maxDate, int monthSpan, Calendar selectedDate,
                String title);
    }
}
