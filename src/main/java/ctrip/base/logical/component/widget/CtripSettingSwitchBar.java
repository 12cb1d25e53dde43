/*
 * Builds its children in code: a vertical text column with weight 1 holds the label and a hidden
 * second line, and a switch sits to its right. The label can come from a layout attribute. The
 * setters change the texts and their visibility, while the checked state and its listener are
 * handed straight to the switch.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import ctrip.android.res.Styleable;
import ctrip.android.unicom.R;

/** A settings row: a label, an optional second line under it, and a switch on the right. */
public class CtripSettingSwitchBar extends LinearLayout {

  private final CtripTextView labelText;
  private final CtripTextView subText;
  private final Switch switchButton;

  public CtripSettingSwitchBar(Context context) {
    this(context, null);
  }

  public CtripSettingSwitchBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    LinearLayout texts = new LinearLayout(context);
    texts.setOrientation(VERTICAL);
    labelText = new CtripTextView(context);
    labelText.setTextAppearance(context, R.style.text_15_black);
    // Lines as high as their text's own font: a label's two lines (see SettingFragmentV2) fit its height.
    labelText.setIncludeFontPadding(false);
    // setFallbackLineSpacing exists only from API 28. Passing false stops taller fallback fonts
    // from making lines higher than the label's own font.
    if (android.os.Build.VERSION.SDK_INT >= 28) {
      labelText.setFallbackLineSpacing(false);
    }
    subText = new CtripTextView(context);
    // Stays hidden until setSubText is called with visible true.
    subText.setVisibility(View.GONE);
    texts.addView(labelText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    texts.addView(subText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    // Width 0 with weight 1 makes the text column take all the width the switch leaves over.
    addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    switchButton = new CtripSwitch(context);
    addView(switchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    // A layout names the row with the label attribute of CtripInfoBar.
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, Styleable.CtripInfoBar);
      // getString returns null when the layout leaves out the attribute, and the label is then
      // empty.
      labelText.setText(a.getString(Styleable.CtripInfoBar_infoBarLabel));
      // Returns the TypedArray to the framework's pool; it must not be read after this.
      a.recycle();
    }
  }

  public CtripTextView getmLabelText() {
    return labelText;
  }

  /**
   * Despite its name, this sets the label's text. Passing false hides the label entirely, removing
   * it from the layout.
   */
  public void setSwitchText(String text, boolean visible) {
    labelText.setText(text);
    labelText.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setSubText(String text, boolean visible) {
    subText.setText(text);
    subText.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setSwitchChecked(boolean checked) {
    switchButton.setChecked(checked);
  }

  public boolean isSwitchChecked() {
    return switchButton.isChecked();
  }

  /**
   * Replaces any earlier listener. The switch calls it on user toggles and also when
   * setSwitchChecked actually changes the state.
   */
  public void setOnCheckdChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    switchButton.setOnCheckedChangeListener(listener);
  }
}
