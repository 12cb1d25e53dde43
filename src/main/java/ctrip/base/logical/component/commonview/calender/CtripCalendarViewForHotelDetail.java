/*
 * Shows a hotel check-in calendar. readExtraData loads the check-in day, night and room counts and
 * their limits from a CtripCalendarModel. initViews then adds a top block with the check-in text
 * and a bottom block with night and room steppers and the check-out text. Tapping a day moves the
 * check-in date. nights, rooms and todayMidnight are shared by the stepper clicks, the midnight
 * switch and updateCheckOutText, so each change also re-renders the text and button states it
 * affects. Each accepted date change goes to scheduleDetailListener, or failing that to
 * abroadHotelListener.
 */
package ctrip.base.logical.component.commonview.calender;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.hotel.common.widget.CtripHotelCalendarViewBase;
import ctrip.android.view.hotel.common.widget.HotelCalendarAdapter;
import ctrip.android.view.hotel.common.widget.HotelCalendarAdapterImpl;
import ctrip.android.view.hotel.common.widget.HotelCalendarDay;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripSettingSwitchBar;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripCalendarModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;

public class CtripCalendarViewForHotelDetail extends CtripHotelCalendarViewBase implements
        View.OnClickListener {

    /**
     * Bounds of tappable check-in days; readExtraData sets them only when the model supplies all
     * four dates, otherwise they stay null.
     */
    protected Calendar minDate = null;
    private Calendar maxDate = null;
    protected Calendar departDate = null;
    /**
     * Night count, including the extra night the midnight option adds; updateCheckOutText derives
     * the check-out day from it.
     */
    protected int nights = 1;
    /**
     * While true, nights is one more than the calendar days between check-in and check-out.
     */
    protected boolean todayMidnight = false;
    protected boolean hasBeforeDawn = false;
    protected String codeTitle = "";
    protected int rooms = 1;

    // views
    protected CtripTitleView titleView;
    private TextView checkInText, checkOutText;
    protected View hiddenNumberContent;
    protected View bottomLine;
    protected View numberContent;
    protected CtripTextView numberText;

    /**
     * Upper bound for the room stepper; it stays 0 when no model is read, which leaves the plus
     * button disabled.
     */
    protected int maxRooms;
    private CtripTextView nightText;
    protected View roomPlusButton;
    private View nightPlusButton;
    protected View roomMinusButton;
    private View nightMinusButton;
    protected View bottomTipView;
    protected CtripSettingSwitchBar midnightSwitch; // 今夜连住一宿选项
    /**
     * Upper bound for the night stepper, read from the model's delay offset; it stays 0 without a
     * model.
     */
    private int maxNight;
    private String departText;
    private String titleText; // 主标题
    protected final String aboardCalendarKey = "hotel_order_aboard_calendar";
    protected final String taiwanCalendarKey = "hotel_order_taiwan_calendar";

    protected String tagName;
    protected String tagText = "";

    private CtripTitleClickListener buttonListener = new CtripTitleClickListener() {

        @Override
        public void onLogoClick(View v) {
            if (!StringUtil.isEmpty(codeTitle)) {

            }
        }

        @Override
        public void onButtonClick(View v) {
            if (scheduleDetailListener != null && !StringUtil.isEmpty(codeTitle)) {

            }
        }
    };

    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Changing the midnight option adds or drops its extra night, and the text is rebuilt
            // immediately.
            applyTodayMidnight(isChecked);
            updateCheckOutText();
            if (isChecked) {
                CtripActionLogUtil.logCode("c_open_morning_order");
                if (!StringUtil.isEmpty(codeTitle)) {

                }
            } else {
                CtripActionLogUtil.logCode("c_close_morning_order");
                if (!StringUtil.isEmpty(codeTitle)) {

                }
            }
        }
    };

    public CtripCalendarViewForHotelDetail() {
    }

    public static CtripCalendarViewForHotelDetail newInstance(Bundle args) {
        CtripCalendarViewForHotelDetail fragment = new CtripCalendarViewForHotelDetail();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hands the bounds, the check-in day and its label to the adapter. The cast means only a
     * HotelCalendarAdapterImpl, as createAdapter builds, may be passed.
     */
    protected void bindCalendarView(HotelCalendarAdapter view) {
        ((HotelCalendarAdapterImpl)view).setDates(minDate, maxDate,
                departDate, departText);
    }

    /**
     * 处理房间数量选择更改
     */
    private void updateRoomButtons() {
        // Rooms stay within 1..maxRooms: minus is enabled only above 1 and plus only below
        // maxRooms.
        if (rooms > 1) {
            roomMinusButton.setEnabled(true);
        } else {
            roomMinusButton.setEnabled(false);
        }
        if (rooms < maxRooms) {
            roomPlusButton.setEnabled(true);
        } else {
            roomPlusButton.setEnabled(false);
        }
    }

    final void updateCheckOutText() {
        // The midnight night is not a calendar day, so it is dropped before adding. With 3 nights
        // and a Mar 10 check-in, check-out is Mar 12 with the option on and Mar 13 with it off.
        int outDays = todayMidnight ? nights - 1 : nights;
        Calendar departPlusNights = DateUtil.addToCalendar(departDate, Calendar.DAY_OF_MONTH, outDays);
        String outMonth = DateUtil.formatDate(departPlusNights, 11);
        String outDate = DateUtil.formatDate(departPlusNights);
        // The trailing newline puts the month part and the date with its check-out label on
        // separate lines.
        SpannableStringBuilder sb = buildDateSpan(outMonth + "\n", outDate + "离店");
        checkOutText.setText(sb);
    }

    private SpannableStringBuilder buildDateSpan(String day, String week) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(day).append(week);
        // The spans are placed by character offsets: the first covers the first argument and the
        // second covers the last week.length() characters, so each part gets its own style
        // whatever the strings hold.
        sb.setSpan(
                new TextAppearanceSpan(getActivity(),
                        ctrip.android.unicom.R.style.text_15_000000_a60),
                0,
                day.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.setSpan(
                new TextAppearanceSpan(getActivity(),
                        ctrip.android.unicom.R.style.text_12_000000_a60),
                sb.length() - week.length(),
                sb.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return sb;
    }

    /**
     * 处理夜间数量选择更改
     */
    private void updateNightButtons() {
        // Nights stay within 1..maxNight; the stepper clicks check the same bounds before changing
        // the count.
        if (nights > 1) {
            nightMinusButton.setEnabled(true);
        } else {
            nightMinusButton.setEnabled(false);
        }
        if (nights < maxNight) {
            nightPlusButton.setEnabled(true);
        } else {
            nightPlusButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves the before-6 and after-6 options and both steppers. Each branch logs
        // its action code first, even when a stepper is already at its limit.
        switch (v.getId()) {
            case ctrip.android.unicom.R.id.hotel_inquire_before6:
                CtripActionLogUtil.logCode("c_open_morning_order");
                if (!StringUtil.isEmpty(codeTitle)) {

                }
                // These two branches only set the flag; unlike applyTodayMidnight they leave
                // nights and the texts as they are.
                todayMidnight = true;
                break;
            case ctrip.android.unicom.R.id.hotel_inquire_after6:
                CtripActionLogUtil.logCode("c_close_morning_order");
                if (!StringUtil.isEmpty(codeTitle)) {

                }
                todayMidnight = false;
                break;

            case ctrip.android.unicom.R.id.calendar_night_sub:
                CtripActionLogUtil.logCode("c_night_minus");
                if (nights > 1) {
                    if (!StringUtil.isEmpty(codeTitle)) {
                    }
                    // The text, the button states and the check-out date are refreshed together,
                    // so the shown check-out keeps following nights.
                    nights--;
                    nightText.setText(CtripBaseApplication.getInstance().getString(
                            ctrip.android.unicom.R.string.calendar_hotel_detail_night, nights));
                    updateNightButtons();
                    updateCheckOutText();
                }
                break;
            case ctrip.android.unicom.R.id.calendar_night_plus:
                CtripActionLogUtil.logCode("c_night_plus");
                if (nights < maxNight) {
                    if (!StringUtil.isEmpty(codeTitle)) {
                    }
                    nights++;
                    nightText.setText(CtripBaseApplication.getInstance().getString(
                            ctrip.android.unicom.R.string.calendar_hotel_detail_night, nights));
                    updateNightButtons();
                    updateCheckOutText();
                }
                break;

            case ctrip.android.unicom.R.id.calendar_number_plus:
                CtripActionLogUtil.logCode("c_hotel_room_plus");
                if (rooms < maxRooms) {
                    rooms++;
                    numberText.setText(CtripBaseApplication
                            .getInstance()
                            .getString(
                                    ctrip.android.unicom.R.string.calendar_abroadhotel_detail_room,
                                    rooms));
                    updateRoomButtons(); // 是否可用
                }
                break;
            case ctrip.android.unicom.R.id.calendar_number_sub:
                CtripActionLogUtil.logCode("c_hotel_room_minus");
                if (rooms > 1) {
                    rooms--;
                    numberText.setText(CtripBaseApplication
                            .getInstance()
                            .getString(
                                    ctrip.android.unicom.R.string.calendar_abroadhotel_detail_room,
                                    rooms));
                    updateRoomButtons();
                }
                break;

        }
    }

    private void updateMidnightSwitch(boolean todayMidnight) {
        // The switch appears only for a valid check-in date when the model reports before-dawn
        // business. Otherwise it is hidden and the option is forced off, which drops its extra
        // night.
        if (DateUtil.isValidDate(departDate)
                && hasBeforeDawn) {
            midnightSwitch.setVisibility(View.VISIBLE);
            midnightSwitch.setSwitchChecked(todayMidnight);
            midnightSwitch.setOnCheckdChangeListener(checkedListener);
            applyTodayMidnight(todayMidnight);
        } else {
            midnightSwitch.setVisibility(View.GONE);
            applyTodayMidnight(false);
        }
    }

    /**
     * The option brings the extra night that readExtraData adds for it, and takes it away when
     * turned off, so the check-out day stays.
     */
    private void applyTodayMidnight(boolean open) {
        // Nothing happens when the state already matches, so repeated calls never add the extra
        // night twice. Turning the option off does not lower nights below 1.
        if (open != todayMidnight) {
            if (open) {
                nights++;
            } else if (nights > 1) {
                nights--;
            }
            todayMidnight = open;
            // initViews calls updateMidnightSwitch before nightText is looked up, so at that point
            // only the count changes, and initViews writes the text afterwards.
            if (nightText != null) {
                nightText.setText(CtripBaseApplication.getInstance().getString(
                        ctrip.android.unicom.R.string.calendar_hotel_detail_night, nights));
                updateNightButtons();
            }
        }
    }

    private void updateCheckInText() {
        if (departDate != null) {
            // The text is written only when a check-in date exists; without one the view keeps its
            // layout text.
            String day = DateUtil.formatDate(departDate, 10);
            checkInText.setText(day);
        }
    }

    protected HotelCalendarAdapter createAdapter() {
        // Returns null when no activity is attached.
        return getActivity() != null ? new HotelCalendarAdapterImpl(getActivity()) : null;
    }

    @Override
    protected void readExtraData() {
        super.readExtraData();
        Calendar departTmp = null;
        Calendar returnTmp = null;
        Calendar minDateTmp = null;
        Calendar maxDateTmp = null;
        // Values come from a CtripCalendarModel serialized under key_CtripCalendarModel; without
        // it the fields keep their defaults, such as one room and one night.
        if (mExtraData != null) {
            CtripCalendarModel model = (CtripCalendarModel) mExtraData
                    .getSerializable("key_CtripCalendarModel");
            if (model != null) {
                pageSize = model.getnTotalMonth();
                hasBeforeDawn = model.getHasBeforedawnBusiness();
                departTmp = model.getmDepartSelectedDate();
                returnTmp = model.getmReturnSelectedDate();
                minDateTmp = model.getmMinDate();
                maxDateTmp = model.getmMaxDate();
                maxNight = model.getnDelayOffset();
                departText = model.getmDepartText();
                titleText = model.getmTitleText();
                todayMidnight = model.isTodayMidnight();
                codeTitle = model.getmCodeTitle();
                rooms = model.getNumber();
                maxRooms = model.getMaxNumber();
                tagName = model.getTag();
                tagText = model.getTag();
            }
        }

        // The dates are used only when all four are present. Each is copied into a fresh calendar
        // at 00:00:00.000 so that day comparisons ignore the time of day.
        if (departTmp != null && returnTmp != null && minDateTmp != null && maxDateTmp != null) {
            departDate = DateUtil.getCurrentCalendar();
            departDate.set(departTmp.get(Calendar.YEAR), departTmp.get(Calendar.MONTH),
                    departTmp.get(Calendar.DATE), 0, 0, 0);
            departDate.set(Calendar.MILLISECOND, 0);
            // Whole days between return and check-in: the difference from compareCalendar divided
            // by 86400000 ms per day, so Mar 10 to Mar 12 gives 2.
            nights = (int) (DateUtil.compareCalendar(returnTmp, departTmp, 2) / 86400000L);
            minDate = DateUtil.getCurrentCalendar();
            minDate.set(minDateTmp.get(Calendar.YEAR), minDateTmp.get(Calendar.MONTH),
                    minDateTmp.get(Calendar.DATE), 0, 0, 0);
            minDate.set(Calendar.MILLISECOND, 0);
            maxDate = DateUtil.getCurrentCalendar();
            maxDate.set(maxDateTmp.get(Calendar.YEAR), maxDateTmp.get(Calendar.MONTH),
                    maxDateTmp.get(Calendar.DATE), 0, 0, 0);
            maxDate.set(Calendar.MILLISECOND, 0);
            // Adds the midnight night on top, so Mar 10 to Mar 12 with the option on gives 3,
            // which matches the minus one in updateCheckOutText.
            if (todayMidnight) {
                nights += 1;
            }
        }
    }

    protected void initViews() {
        // Builds nothing when the screen is not attached.
        if (getActivity() == null || getResources() == null) {
            return;
        }
        titleView = (CtripTitleView) layout.findViewById(ctrip.android.unicom.R.id.calendar_title);
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setTitleText(titleText);

        }

        LinearLayout.LayoutParams lpTop = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = DensityUtil
                .dipToPixel(getResources().getDisplayMetrics(), 10);
        int bottomMargin = DensityUtil.dipToPixel(getResources().getDisplayMetrics(),
                3);
        // Applies 10 dp on the left, top and right and 3 dp below the top block, converted to
        // pixels for the display.
        lpTop.setMargins(margin, margin, margin, bottomMargin);
        int drawableLeftMargin = DensityUtil.dipToPixel(getResources().getDisplayMetrics(), 8);
        View topLayout = LayoutInflater.from(getActivity()).inflate(
                ctrip.android.unicom.R.layout.calendar_hotel_top_layout, null);
        midnightSwitch = (CtripSettingSwitchBar) topLayout
                .findViewById(ctrip.android.unicom.R.id.today_midnight_switchbar);
        // With the option already on, the switch is set up checked and nights is left as
        // readExtraData set it.
        if (todayMidnight) {
            midnightSwitch.setVisibility(View.VISIBLE);
            midnightSwitch.setSwitchChecked(true);
            midnightSwitch.setOnCheckdChangeListener(checkedListener);
        } else {
            updateMidnightSwitch(false);
        }
        midnightSwitch.setVisibility(View.GONE);// 去掉连住一宿标记
        CtripTextView checkInTitleText = (CtripTextView) topLayout
                .findViewById(ctrip.android.unicom.R.id.calendar_checkin_date_title);
        checkInTitleText.setCompoundDrawablePadding(drawableLeftMargin);
        checkInText = (TextView) topLayout
                .findViewById(ctrip.android.unicom.R.id.calendar_checkin_date_detail);
        // Index 1 places the top block right after the layout's first child.
        layout.addView(topLayout, 1, lpTop);

        View bottomLayout = LayoutInflater.from(getActivity()).inflate(
                ctrip.android.unicom.R.layout.calendar_hotel_bottom_layout, null);
        hiddenNumberContent = bottomLayout.findViewById(
                ctrip.android.unicom.R.id.calendar_number_content);
        // The view with id calendar_number_content is hidden here; numberContent below refers to
        // the same view.
        hiddenNumberContent.setVisibility(View.GONE);
        bottomLine = bottomLayout.findViewById(ctrip.android.unicom.R.id.hotel_calendar_bottom_line);
        checkOutText = (TextView) bottomLayout.findViewById(
                ctrip.android.unicom.R.id.check_out_date_value);
        nightPlusButton = bottomLayout.findViewById(ctrip.android.unicom.R.id.calendar_night_plus);
        nightPlusButton.setOnClickListener(this);
        nightMinusButton = bottomLayout
                .findViewById(ctrip.android.unicom.R.id.calendar_night_sub);
        nightMinusButton.setOnClickListener(this);
        nightText = (CtripTextView) bottomLayout.findViewById(
                ctrip.android.unicom.R.id.calendar_night);
        // Written from nights, which readExtraData and updateMidnightSwitch may already have
        // changed.
        nightText.setText(CtripBaseApplication.getInstance().getString(
                ctrip.android.unicom.R.string.calendar_hotel_detail_night, nights));
        roomPlusButton = bottomLayout.findViewById(ctrip.android.unicom.R.id.calendar_number_plus);
        roomMinusButton = bottomLayout.findViewById(ctrip.android.unicom.R.id.calendar_number_sub);
        numberText = (CtripTextView) bottomLayout.findViewById(
                ctrip.android.unicom.R.id.calendar_number);
        numberContent = bottomLayout.findViewById(
                ctrip.android.unicom.R.id.calendar_number_content);
        // These calls come only after every stepper and text view is found, since the update
        // methods use those fields directly.
        updateNightButtons();
        updateCheckInText(departDate);// 初始化checkin日期显示
        updateCheckInText();
        updateCheckOutText();// 初始化checkout日期显示
        updateRoomButtons(); // 初始化房间数量操作
        bottomTipView = LayoutInflater.from(getActivity()).inflate(
                ctrip.android.unicom.R.layout.calendar_oversea_hotel_bottom_tip_layout, null);

        FrameLayout.LayoutParams bottomLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        bottomLayoutParams.gravity = Gravity.BOTTOM;

        Resources resources = CtripBaseApplication.getInstance().getResources();
        int paddingBottom = DensityUtil.dipToPixel(resources.getDisplayMetrics(), 20);

        bottomLayoutParams.bottomMargin = paddingBottom;
        listView.setPadding(listView.getPaddingLeft(), listView.getPaddingTop(),
                listView.getPaddingRight(), bottomTipView.getHeight());
        // The tip sits over the loading area at its bottom edge, raised 20 dp.
        loadingLayout.addView(bottomTipView, bottomLayoutParams);
        layout.addView(bottomLayout);
    }

    @Override
    protected void onDateSelected(HotelCalendarDay d) {
        Calendar date = d.getDate();
        // A selectable day is always taken. The option is reset and both texts are redrawn before
        // the base class handles the selection and the listener is told.
        if (d != null && d.isSelectable()) {
            departDate = (Calendar) date.clone();
            updateMidnightSwitch(false);// 选择入住日期更改则重置连住一宿选项
            updateCheckInText();
            updateCheckOutText();
            super.onDateSelected(d);
            CtripActionLogUtil.logCode("c_item");
            notifyDateChanged();
        } else {
            // A day that is not selectable is still taken when it lies within minDate..maxDate and
            // differs from the current check-in. A tap on the current day or outside the bounds
            // does nothing.
            if (minDate != null && !date.before(minDate) && maxDate != null && !date.after(maxDate)
                    && (departDate == null || !departDate.equals(date))) {
                if (!StringUtil.isEmpty(codeTitle)) {

                }
                // 日期选择
                departDate = (Calendar) date.clone();
                updateMidnightSwitch(false);// 选择入住日期更改则重置连住一宿选项
                updateCheckInText();
                updateCheckOutText();
                super.onDateSelected(d);
                notifyDateChanged();
                CtripActionLogUtil.logCode("c_item");
            }
        }
    }

    private void notifyDateChanged() {
        // Only one listener is told: scheduleDetailListener wins when both are set, and neither is
        // called when both are null.
        if (scheduleDetailListener != null) {
            scheduleDetailListener.onConfirm(departDate, false, 0);
        } else if (abroadHotelListener != null) {
            abroadHotelListener.onAbroadDateSelected(departDate, 0, 0, false);
        }
    }
}
