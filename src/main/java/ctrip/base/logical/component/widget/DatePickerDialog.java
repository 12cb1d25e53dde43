/*
 * Puts a CtripDatePicker inside an alert dialog with OK and Cancel buttons, and both buttons call
 * this class's onClick. Only OK, and only with a listener set, reads the picker's year, month and
 * day and passes them on; Cancel simply closes the dialog.
 */
package ctrip.base.logical.component.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import ctrip.android.unicom.R;

/** A dialog with a CtripDatePicker; confirming tells the listener the date set. */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

  private final CtripDatePicker datePicker;
  private final DatePickerListener listener;

  public DatePickerDialog(Context context, DatePickerListener listener, int year, int monthOfYear, int dayOfMonth) {
    super(context);
    this.listener = listener;
    datePicker = new CtripDatePicker(context);
    // The month is passed on as given, so the caller must count months from 0, as the listener
    // expects.
    datePicker.updateDate(year, monthOfYear, dayOfMonth);
    setView(datePicker);
    setButton(BUTTON_POSITIVE, context.getString(R.string.ctrip_dialog_ok), this);
    setButton(BUTTON_NEGATIVE, context.getString(R.string.ctrip_dialog_cancel), this);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (which == BUTTON_POSITIVE && listener != null) {
      // Focus is taken off the picker before its values are read, so no field is still being
      // edited when the date is read.
      datePicker.clearFocus();
      listener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
    }
  }

  public CtripDatePicker getDatePicker() {
    return datePicker;
  }
}
