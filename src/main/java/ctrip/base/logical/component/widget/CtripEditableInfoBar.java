/*
 * Builds a row of a label and a CtripEditText and passes most calls straight down to that editor,
 * so screens set the label, hint, text, input type and length without touching the inner views.
 * The label and hint can also come from layout attributes at construction. setEditMode switches
 * the editor between taking input and only showing text, and refreshes the clean button so it
 * follows the change. requestEditFocus first makes the editor focusable again, then asks for focus
 * and shows the keyboard.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.res.Styleable;
import ctrip.android.unicom.R;
import ctrip.foundation.util.DensityUtil;

/** An input bar: a label on the left and a CtripEditText taking the rest of the row. */
public class CtripEditableInfoBar extends LinearLayout {

  protected CtripTextView labelText;
  protected CtripEditText editText;

  public CtripEditableInfoBar(Context context) {
    this(context, null);
  }

  public CtripEditableInfoBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    labelText = new CtripTextView(context);
    labelText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    labelText.setTextAppearance(context, R.style.text_15_black);
    // The label wraps its text until setLabelWidth or setWeights replace its layout params.
    addView(labelText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    editText = new CtripEditText(context);
    addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    // A layout names the bar's label and hint with the attributes of its sibling CtripInfoBar.
    if (attrs != null) {
      // The TypedArray must be given back with recycle once both values are read, as done below.
      TypedArray a = context.obtainStyledAttributes(attrs, Styleable.CtripInfoBar);
      if (a.hasValue(Styleable.CtripInfoBar_infoBarLabel)) {
        labelText.setText(a.getString(Styleable.CtripInfoBar_infoBarLabel));
      }
      if (a.hasValue(Styleable.CtripInfoBar_infoBarHint)) {
        editText.setEditorHint(a.getString(Styleable.CtripInfoBar_infoBarHint));
      }
      a.recycle();
    }
  }

  public CtripTextView getmLabelText() {
    return labelText;
  }

  public CtripEditText getEditText() {
    return editText;
  }

  public EditText getmEditText() {
    return editText.getmEditText();
  }

  public String getEditorText() {
    return editText.getEditorText();
  }

  public void setEditorText(String text) {
    editText.setEditorText(text);
  }

  public void setEditorHint(String hint) {
    editText.setEditorHint(hint);
  }

  public void setEditorHint(int resId) {
    editText.setEditorHint(getContext().getString(resId));
  }

  public void setTitleText(String text) {
    labelText.setText(text);
  }

  public void setTitleStyle(int style) {
    labelText.setTextAppearance(getContext(), style);
  }

  /** Label width in pixels. */
  public void setLabelWidth(int width) {
    // The cast holds because the constructor added the label with LinearLayout params. Setting the
    // weight to 0 makes the fixed width count instead of a share; for example, setLabelWidth(200)
    // gives a label 200 px wide.
    LayoutParams params = (LayoutParams) labelText.getLayoutParams();
    params.width = width;
    params.weight = 0;
    labelText.setLayoutParams(params);
  }

  public void setWeights(float labelWeight, float editorWeight) {
    // Both widths are 0, so the row splits purely by weight. For example, weights 1 and 3 give the
    // label a quarter of the width and the editor three quarters.
    labelText.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, labelWeight));
    editText.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, editorWeight));
  }

  /** Left and right padding of the editor, in dp. */
  public void setEditorPadding(float left, float right) {
    EditText editor = getmEditText();
    // Only the left and right padding change; the top and bottom keep their current pixel values.
    editor.setPadding(DensityUtil.dipToPixel(left), editor.getPaddingTop(), DensityUtil.dipToPixel(right),
        editor.getPaddingBottom());
  }

  public void setEditorWatchListener(TextWatcher watcher) {
    editText.setEditorWatchListener(watcher);
  }

  public void setInputType(int inputType) {
    editText.setInputType(inputType);
  }

  public void setMaxLength(int maxLength) {
    // setFilters replaces every input filter the editor had, so any earlier filter is dropped and
    // only the length limit remains.
    getmEditText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
  }

  public void setCleanButtonVisible(boolean visible) {
    editText.setCleanButtonVisible(visible);
  }

  /** An editable bar takes input; a bar out of edit mode only shows its text. */
  public void setEditMode(boolean editable) {
    EditText editor = getmEditText();
    // Turning edit mode off also clears both focusable flags, so a touch can't focus the editor.
    // The refresh then hides the clean button, because isEnabled is false.
    editor.setEnabled(editable);
    editor.setFocusable(editable);
    editor.setFocusableInTouchMode(editable);
    editText.refreshCleanButton();
  }

  public void requestEditFocus() {
    EditText editor = getmEditText();
    // The focusable flags are set again first, since setEditMode(false) may have cleared them and
    // requestFocus does nothing on a view that can't take focus.
    editor.setFocusable(true);
    editor.setFocusableInTouchMode(true);
    editor.requestFocus();
    editor.setSelection(editor.length());
    KeyboardHelper.showKeyboard(editor);
  }

  public void focusEditor() {
    requestEditFocus();
  }

  public void resetEditor() {
    // Passes an empty string, not null, so setEditorText also puts the cursor at position 0.
    editText.setEditorText("");
  }

  /** A new entry starts with an empty editor. */
  public void initDefaultValue() {
    resetEditor();
  }

  /** Cursor at the end of the text and the clean button as the text and focus ask. */
  public void initEditorState() {
    EditText editor = getmEditText();
    // Meant for text set by other means: it moves the cursor to the end and updates the clean
    // button for the current text and focus.
    editor.setSelection(editor.length());
    editText.refreshCleanButton();
  }

  public void refresh() {
    initEditorState();
  }

  /**
   * Identity numbers: the editor takes digits and X and ends its input with the done key. The
   * keyboard is the system's, so the frame it would cover needs nothing.
   */
  public void setCustomKeyboard(boolean useCustomKeyboard, View keyboardFrame) {
    ((CtripKeyboardEditText) getmEditText()).setUseCustomKeyboard(useCustomKeyboard);
  }

  /**
   * The cast holds because the inner editor is always the CtripKeyboardEditText that CtripEditText
   * builds.
   */
  public void hideCustomKeyboard() {
    ((CtripKeyboardEditText) getmEditText()).dismissCtripKeyboard();
  }
}
