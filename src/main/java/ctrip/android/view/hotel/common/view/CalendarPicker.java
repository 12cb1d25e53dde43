/*
 * Builds a bottom-anchored popup in code: a check-in line that opens the calendar page, a nights
 * row with minus and plus buttons unless the model is single-selection, and cancel and OK buttons.
 * Every edit writes straight into the caller's model, so cancel closes the popup without undoing a
 * changed check-in day or night count. setNightCount is the one place that range-checks the nights
 * and recomputes check-out and the labels. The setters must run before showPicker.
 */
package ctrip.android.view.hotel.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Calendar;

import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.view.R;
import ctrip.base.logical.component.commonview.calender.CalendarSelectActivity;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripCalendarModel;
import ctrip.foundation.util.DateUtil;
import ctrip.viewcache.hotel.hotelCache.HotelCacheableDB;

/**
 * Picks a hotel stay over the page: the check-in day (chosen on the calendar page, which answers
 * the host activity with request {@link #REQUEST_CALENDAR}; the host hands the day back through
 * {@link #setSelectedDate}) and the number of nights. Confirming tells the listener the model.
 */
public class CalendarPicker {
    /**
     * Public so the host can match this code in its activity result before passing the picked day
     * to setSelectedDate.
     */
    public static final int REQUEST_CALENDAR = 12295;
    private static final int CALENDAR_TYPE_SINGLE = 8198;
    private static final int CALENDAR_MONTHS = 6;
    /**
     * Upper limit for the night count; with the lower bound of 1, minus at 1 and plus at 28 do
     * nothing.
     */
    private static final int MAX_NIGHTS = 28;

    private final Context context;
    private CalendarPickerModel model;
    private Drawable maskDrawable;
    private View anchor;
    private CalendarPickerListener listener;
    private PopupWindow popupWindow;
    private TextView checkInText;
    private TextView nightText;

    public CalendarPicker(Context context) {
        this.context = context;
    }

    public void setModel(CalendarPickerModel model) {
        this.model = model;
    }

    public void setMaskDrawable(Drawable maskDrawable) {
        this.maskDrawable = maskDrawable;
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public void setListener(CalendarPickerListener listener) {
        this.listener = listener;
    }

    public void showPicker() {
        // A popup needs the anchor's window token; without it, or before setModel and setAnchor,
        // the call does nothing and shows nothing.
        if (context == null || model == null || anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        checkInText = new TextView(context);
        checkInText.setTextColor(Color.BLACK);
        checkInText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCalendar();
            }
        });
        panel.addView(checkInText);
        // Single-selection models get no nights row; nightText is then not created here and
        // setNightCount skips it while it is null.
        if (!model.isSingleSelection) {
            LinearLayout nightRow = new LinearLayout(context);
            nightRow.setOrientation(LinearLayout.HORIZONTAL);
            Button lessButton = new Button(context);
            lessButton.setText("-");
            lessButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setNightCount(model.nightCount - 1);
                }
            });
            nightText = new TextView(context);
            nightText.setTextColor(Color.BLACK);
            nightText.setGravity(Gravity.CENTER);
            Button moreButton = new Button(context);
            moreButton.setText("+");
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setNightCount(model.nightCount + 1);
                }
            });
            nightRow.addView(lessButton);
            nightRow.addView(nightText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));
            nightRow.addView(moreButton);
            panel.addView(nightRow);
        }
        LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        Button cancelButton = new Button(context);
        cancelButton.setText(R.string.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button okButton = new Button(context);
        okButton.setText(R.string.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the listener runs, and the listener receives the same
                // model object the picker changed, not a copy.
                dismiss();
                if (listener != null) {
                    listener.onDateSelected(model);
                }
            }
        });
        buttonRow.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        buttonRow.addView(okButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        panel.addView(buttonRow);

        // A full-screen mask behind the panel: a tap outside the panel dismisses the popup, while
        // the clickable panel keeps its own taps from reaching the mask.
        LinearLayout mask = new LinearLayout(context);
        mask.setGravity(Gravity.BOTTOM);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        panel.setClickable(true);
        mask.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Fills the window so the mask covers the page; the last argument makes it focusable, so
        // it takes touches and the back key.
        popupWindow = new PopupWindow(mask, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(maskDrawable);
        popupWindow.setOutsideTouchable(true);
        // Fills the labels and recomputes check-out before showing; a stored count outside 1 to 28
        // leaves the labels empty and check-out unchanged.
        setNightCount(model.nightCount);
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /** The check-in day picked on the calendar page; the nights stay. */
    public void setSelectedDate(Calendar selectedDate) {
        if (model == null || selectedDate == null) {
            return;
        }
        // The new day replaces check-in, and check-out is recomputed with the same nights, so with
        // 3 nights and check-in moved to the 10th, check-out becomes the 13th.
        model.checkInCalendar = selectedDate;
        setNightCount(model.nightCount);
    }

    public void dismiss() {
        // Does nothing when the popup was never shown or is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    void setNightCount(int nightCount) {
        // Counts out of range are ignored rather than clamped, leaving the model and the labels as
        // they were.
        if (nightCount < 1 || nightCount > MAX_NIGHTS) {
            return;
        }
        model.nightCount = nightCount;
        // Check-out is recomputed from check-in and the count on every change, so the two cannot
        // drift apart.
        model.checkOutCalendar = DateUtil.addToCalendar(model.checkInCalendar, Calendar.DATE, nightCount);
        if (checkInText != null) {
            // The labels exist only after showPicker has built them; before that, only the model
            // changes.
            checkInText.setText(context.getString(R.string.hotel_inquire_checkin) + " "
                    + DateUtil.formatCalendar(model.checkInCalendar, 6));
        }
        if (nightText != null) {
            nightText.setText(context.getString(R.string.hotel_inquire_nights, nightCount));
        }
    }

    void openCalendar() {
        // The calendar page is started from a FragmentActivity; with any other context the tap
        // does nothing.
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        // The earliest selectable day is the hotel city's current date from the cache, and the
        // range runs six months from it.
        Calendar minDate = HotelCacheableDB.instance().getCurrentDateForHotel(model.cityId, "", "");
        Calendar maxDate = DateUtil.addToCalendar(minDate, Calendar.MONTH, CALENDAR_MONTHS);
        CtripCalendarModel calendarModel = new CtripCalendarModel.CalendarSelectExchangeModelBuilder(CALENDAR_TYPE_SINGLE)
                .setmMinDate(minDate).setmMaxDate(maxDate).setbIsLeft(true).setnTotalMonth(CALENDAR_MONTHS)
                .setmSelectedDate(model.checkInCalendar)
                .setmDepartText(context.getString(R.string.hotel_inquire_checkin)).creat();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_CtripCalendarModel", calendarModel);
        bundle.putBoolean("key_calendar_jumpfirst", false);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
        // The answer comes back to the host activity under REQUEST_CALENDAR; nothing here waits
        // for it.
        builder.setRequestCode(REQUEST_CALENDAR).setExtras(bundle);
        BusinessDialogHelper.goToActivity(CalendarSelectActivity.class, null, builder.build(), null, (FragmentActivity) context);
    }
}
