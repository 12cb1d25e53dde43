/*
 * Turns the pay info bar's edit text into an expiry date field typed as MM/YY. A text watcher pads
 * the month and inserts the slash as digits arrive. It also cuts the text back to its last valid
 * prefix when the month is impossible or the year falls outside the current year through 25 years
 * on. A key listener makes delete after "MM/" drop both the slash and the last month digit. Each
 * rewrite detaches the watcher during setText so the watcher does not react to its own change.
 */
package ctrip.base.logical.component.commonview.pay;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import ctrip.base.logical.component.widget.CtripEditableInfoBarForPay;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

public class CtripEditableInfoBarForDate extends CtripEditableInfoBarForPay
{
  /**
   * Both limits are read once at construction, so a field kept open across a month or year change
   * keeps the old limits.
   */
  int currentYear = StringUtil.toInt(DateUtil.getCurrentDate().substring(2, 4));
  int currentMonth = StringUtil.toInt(DateUtil.getCurrentDate().substring(4, 6));
  /**
   * Reset to null at the start of each afterTextChanged; a non-null value means the text is
   * replaced by it.
   */
  String correctedText = "";
  /**
   * Field initialisers run after the super constructor, so this picks up the edit text the parent
   * created before the listeners below attach.
   */
  EditText dateEditText = getmEditText();

  public CtripEditableInfoBarForDate(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // The clean button is also hidden again on every focus change.
    setCleanButtonVisible(false);
    this.dateEditText.setOnFocusChangeListener(new View.OnFocusChangeListener()
    {
      @Override
      public void onFocusChange(View view, boolean hasFocus) {
        CtripEditableInfoBarForDate.this.setCleanButtonVisible(false);
      }
    });
    // Deleting right after "MM/" removes the separator together with the last month digit
    this.dateEditText.setOnKeyListener(new View.OnKeyListener()
    {
      @Override
      public boolean onKey(View view, int keyCode, KeyEvent event) {
        // At length 3 the text is "MM/", which becomes "M".
        if ((keyCode == KeyEvent.KEYCODE_DEL) && (event.getAction() == KeyEvent.ACTION_DOWN) && (CtripEditableInfoBarForDate.this.dateEditText.getText().length() == 3)) {
          CtripEditableInfoBarForDate.this.dateEditText.setText(CtripEditableInfoBarForDate.this.dateEditText.getText().subSequence(0, 1));
          CtripEditableInfoBarForDate.this.dateEditText.setSelection(1);
          return true;
        }
        return false;
      }
    });
    this.dateEditText.addTextChangedListener(new TextWatcher()
    {
      int beforeLength = 0;

      // Cuts the input back to its last valid prefix when month or year is out of range
      @Override
      public void afterTextChanged(Editable editable)
      {
        String text = editable.toString();
        CtripEditableInfoBarForDate.this.correctedText = null;
        if (text != null) {
          // Two characters form the month: "00" and a "1" followed by 3 to 9 are cut to the first
          // digit, so "13" becomes "1".
          if (text.length() == 2) {
            if (text.startsWith("0") && text.endsWith("0")) {
              CtripEditableInfoBarForDate.this.correctedText = text.substring(0, 1);
            } else if (text.startsWith("1") && !text.endsWith("0") && !text.endsWith("1") && !text.endsWith("2")) {
              CtripEditableInfoBarForDate.this.correctedText = text.substring(0, 1);
            }
          } else if (text.length() == 4) {
            int year = Integer.valueOf(text.substring(3));
            if (year < CtripEditableInfoBarForDate.this.currentYear / 10 || year > (CtripEditableInfoBarForDate.this.currentYear + 25) / 10) {
              CtripEditableInfoBarForDate.this.correctedText = text.substring(0, 3);
            }
          } else if (text.length() == 5) {
            // The full year must lie in currentYear to currentYear+25, and in the current year the
            // month may not be before currentMonth. With 24 and month 6, "05/24" is cut to "05/2".
            int year = Integer.valueOf(text.substring(3));
            if (year >= CtripEditableInfoBarForDate.this.currentYear && year <= CtripEditableInfoBarForDate.this.currentYear + 25) {
              if (year == CtripEditableInfoBarForDate.this.currentYear && StringUtil.toInt(text.substring(0, 2)) < CtripEditableInfoBarForDate.this.currentMonth) {
                CtripEditableInfoBarForDate.this.correctedText = text.substring(0, 4);
              }
            } else {
              CtripEditableInfoBarForDate.this.correctedText = text.substring(0, 4);
            }
          }
        }
        if (CtripEditableInfoBarForDate.this.correctedText != null) {
          // Detached so the setText below does not re-enter this watcher; the caret then goes to
          // the end.
          CtripEditableInfoBarForDate.this.dateEditText.removeTextChangedListener(this);
          CtripEditableInfoBarForDate.this.dateEditText.setText(CtripEditableInfoBarForDate.this.correctedText);
          CtripEditableInfoBarForDate.this.dateEditText.setSelection(CtripEditableInfoBarForDate.this.correctedText.length());
          CtripEditableInfoBarForDate.this.dateEditText.addTextChangedListener(this);
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after)
      {
        // Remembers the length before the edit, so onTextChanged can tell a first character typed
        // into an empty field.
        this.beforeLength = CtripEditableInfoBarForDate.this.dateEditText.getText().toString().length();
      }

      // Pads a single month digit above 1 with "0" and appends "/" after the month
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count)
      {
        LogUtil.i("TextWatcher--onTextChanged--s:" + s + ";start:" + start + ";before:" + before + ";count:" + count);
        int length = CtripEditableInfoBarForDate.this.dateEditText.getText().toString().length();
        try {
          // A first digit from 2 to 9 can only be months 02 to 09, so typing "5" gives "05/". A
          // non-digit throws NumberFormatException, which is caught below and leaves the text as
          // typed.
          if (this.beforeLength == 0 && length == 1 && start == 0 && s.length() == 1 && Integer.parseInt("" + s) > 1) {
            CtripEditableInfoBarForDate.this.dateEditText.removeTextChangedListener(this);
            CtripEditableInfoBarForDate.this.dateEditText.setText("0" + s + "/");
            CtripEditableInfoBarForDate.this.dateEditText.setSelection(3);
            CtripEditableInfoBarForDate.this.dateEditText.addTextChangedListener(this);
          } else if (length == 2 && start == 1 && count == 1) {
            CtripEditableInfoBarForDate.this.dateEditText.removeTextChangedListener(this);
            CtripEditableInfoBarForDate.this.dateEditText.setText(s + "/");
            CtripEditableInfoBarForDate.this.dateEditText.setSelection(3);
            CtripEditableInfoBarForDate.this.dateEditText.addTextChangedListener(this);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  public CtripEditableInfoBarForDate(Context context)
  {
    this(context, null);
  }
}
