/*
 * Installs an editor-action listener in the constructor that acts only while the custom-keyboard
 * flag is set. Turning the flag on with setUseCustomKeyboard restricts typed characters and sets
 * the done action. When the done or next action then arrives, the keyboard is hidden through
 * KeyboardHelper and the OnInputFinishListener is called.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import ctrip.android.activity.helper.KeyboardHelper;

/**
 * The editor of the framework's input bars. With the custom keyboard on (identity numbers) it
 * takes digits and X only and its input ends with the keyboard's done or next key, which tells
 * the OnInputFinishListener.
 */
public class CtripKeyboardEditText extends EditText {

  public interface OnInputFinishListener {
    void onInputFinish();
  }

  private boolean useCustomKeyboard;
  private OnInputFinishListener onInputFinishListener;

  public CtripKeyboardEditText(Context context) {
    this(context, null);
  }

  public CtripKeyboardEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnEditorActionListener(new OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // With the flag off or no listener set, the method returns false, so the default IME
        // handling applies, such as moving focus on next.
        if (useCustomKeyboard && onInputFinishListener != null
            && (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT)) {
          // Hides the keyboard before calling the listener, so the listener already sees it
          // dismissed.
          dismissCtripKeyboard();
          onInputFinishListener.onInputFinish();
          return true;
        }
        return false;
      }
    });
  }

  public void setUseCustomKeyboard(boolean useCustomKeyboard) {
    this.useCustomKeyboard = useCustomKeyboard;
    if (useCustomKeyboard) {
      // Accepts only these characters. For example, typing "a" is rejected, while "x" and "X" are
      // both kept.
      setKeyListener(DigitsKeyListener.getInstance("0123456789Xx"));
      // Makes the keyboard's action key send IME_ACTION_DONE, which the listener above handles.
      setImeOptions(EditorInfo.IME_ACTION_DONE);
    } else {
      // off again (a passport's number): letters are taken
      setInputType(InputType.TYPE_CLASS_TEXT);
    }
  }

  public boolean isUseCustomKeyboard() {
    return useCustomKeyboard;
  }

  public void dismissCtripKeyboard() {
    KeyboardHelper.hideKeyboard(this);
  }

  public void setOnInputFinishListener(OnInputFinishListener listener) {
    this.onInputFinishListener = listener;
  }
}
