/*
 * Formats a Calendar as month and day, then the year with a label. The label is DateUtil's day
 * label when it has one, otherwise the weekday name. A null date clears the text.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

import ctrip.android.unicom.R;
import ctrip.foundation.util.DateUtil;

/**
 * A date shown over two lines, "M月D日" then the year with the day's label (today, tomorrow…)
 * or its weekday; type 1 keeps it on one line. An arrow on the right when asked.
 */
public class CtripDateTextView extends TextView {

  public CtripDateTextView(Context context) {
    this(context, null);
  }

  public CtripDateTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setDate(int type, Calendar calendar) {
    if (calendar == null) {
      setText("");
      return;
    }
    String label = DateUtil.getDayLabel(calendar);
    if (TextUtils.isEmpty(label)) {
      label = DateUtil.getWeekName(calendar);
    }
    // Calendar months start at 0, hence the + 1; for example, 5 March 2024 gives "3月5日" and
    // "2024年".
    String monthDay = String.format("%d月%d日", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
    String year = String.format("%04d年", calendar.get(Calendar.YEAR));
    // Any type other than 1 breaks the line after the month and day.
    setText(monthDay + (type == 1 ? " " : "\n") + year + " " + label);
  }

  public void setHasArrow(boolean hasArrow) {
    // A null drawable removes any arrow shown before.
    Drawable arrow = hasArrow ? getResources().getDrawable(R.drawable.icon_arrow) : null;
    setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
  }
}
