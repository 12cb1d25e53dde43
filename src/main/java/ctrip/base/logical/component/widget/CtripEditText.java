/*
 * Puts a single-line keyboard editor and a small clean button in one horizontal row, with the
 * editor taking all the width the button leaves. The button's visibility is worked out again by
 * refreshCleanButton whenever the text changes, the editor gains or loses focus, or a caller turns
 * the button on or off. A click on the button runs three steps in order: it logs the action code
 * if one was set, empties the editor, and then tells the clean listener. Because of that order,
 * the listener already sees an empty editor.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ctrip.android.unicom.R;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;

/**
 * An editor with a clean button: the button shows while the editor has focus and text, and
 * empties it (logging the action code the screen gave, and telling its OnCleanClickListener).
 */
public class CtripEditText extends LinearLayout {

  protected final CtripKeyboardEditText mEditText;
  protected final ImageView cleanButton;
  /**
   * This is the caller's switch for the button, on by default. refreshCleanButton ANDs it with the
   * editor's own state, so turning it on never forces the button to show.
   */
  private boolean cleanButtonEnabled = true;
  private String mActionCode;
  private OnCleanClickListener mOnCleanClickListener;

  public CtripEditText(Context context) {
    this(context, null);
  }

  public CtripEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    mEditText = new CtripKeyboardEditText(context);
    mEditText.setSingleLine(true);
    // Clears the editor's own background drawable, so the row behind it shows through.
    mEditText.setBackgroundDrawable(null);
    // Width 0 with weight 1 gives the editor whatever width is left after the fixed-size button.
    addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    cleanButton = new ImageView(context);
    cleanButton.setImageResource(R.drawable.button_del);
    // The button is a square whose side DensityUtil.dipToPixel computes from 20.
    int size = DensityUtil.dipToPixel(20.0F);
    addView(cleanButton, new LayoutParams(size, size));
    // The button starts hidden, because a new editor is empty and has no focus.
    cleanButton.setVisibility(View.GONE);
    cleanButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!StringUtil.emptyOrNull(mActionCode)) {
          CtripActionLogUtil.logCode(mActionCode);
        }
        // Emptying the text fires afterTextChanged, so the button hides itself through
        // refreshCleanButton before the listener is called.
        mEditText.setText("");
        if (mOnCleanClickListener != null) {
          mOnCleanClickListener.onCancel();
        }
      }
    });
    mEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs after every edit, including setText from code, so the button always follows the
        // current text.
        refreshCleanButton();
      }
    });
    mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        refreshCleanButton();
      }
    });
  }

  /** The clean button shows while the editor has focus and text, unless it was turned off. */
  public void refreshCleanButton() {
    // All four conditions must hold. For example, a focused, enabled editor holding "abc" shows
    // the button, while a disabled editor holding the same text hides it.
    boolean show = cleanButtonEnabled && mEditText.isEnabled() && mEditText.hasFocus() && mEditText.length() > 0;
    cleanButton.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  public void setCleanButtonVisible(boolean visible) {
    cleanButtonEnabled = visible;
    refreshCleanButton();
  }

  public EditText getmEditText() {
    return mEditText;
  }

  public String getEditorText() {
    return mEditText.getText().toString();
  }

  public void setEditorText(String text) {
    mEditText.setText(text);
    // The cursor moves to the end so that typing appends to the new text; this step is skipped for
    // null.
    if (text != null) {
      mEditText.setSelection(mEditText.length());
    }
  }

  public void setEditorHint(String hint) {
    mEditText.setHint(hint);
  }

  public void setEditorWatchListener(TextWatcher watcher) {
    // Adds a watcher rather than replacing one; the watcher the constructor added stays registered
    // too.
    mEditText.addTextChangedListener(watcher);
  }

  public void setInputType(int inputType) {
    mEditText.setInputType(inputType);
  }

  public void setmActionCode(String actionCode) {
    this.mActionCode = actionCode;
  }

  public void setmOnCleanClickListener(OnCleanClickListener listener) {
    this.mOnCleanClickListener = listener;
  }
}
