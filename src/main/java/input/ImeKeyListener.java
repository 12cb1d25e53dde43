/*
 * Acts as the key listener for the console's input view: it hides the soft keyboard when meta
 * state is cleared, picks an input type, and lets back dismiss the shared popup while menu passes
 * through.
 */
package input;

import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ctrip.base.logical.util.SettingsStore;

class ImeKeyListener implements KeyListener {
	final LuaConsole owner;

	ImeKeyListener(LuaConsole owner) {
		this.owner = owner;
	}

	public void clearMetaKeyState(View view, Editable content, int states) {
		// Needs both the context and the input view; otherwise the call does nothing.
		if (owner.context != null
				&& owner.inputView != null) {
			((InputMethodManager) owner.context
					.getSystemService(owner.context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(
							owner.inputView.getWindowToken(), 0);
		}
	}

	public int getInputType() {
		// Only non-Samsung devices below Ice Cream Sandwich whose stored isSpecialCursor value
		// reads "0" get TYPE_NULL; a missing setting becomes "null" and falls through.
		if (!DeviceInfo.matchesBrand("samsung")
				&& Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH
				&& "0".equals(String.valueOf(SettingsStore.getInstance().get("isSpecialCursor")))
				&& Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			return InputType.TYPE_NULL;
		} else {
			return InputType.TYPE_TEXT_VARIATION_PASSWORD;
		}
	}

	public boolean onKeyDown(View view, Editable text, int keyCode,
			KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (LuaConsole.activePopup == null || !LuaConsole.activePopup.showing) {
				return false;
			}
			LuaConsole.activePopup.dismiss();
			break;
		case KeyEvent.KEYCODE_MENU:
			return false;
		default:
			// We are not interested in this key.
		}
		return true;
	}

	public boolean onKeyOther(View view, Editable text, KeyEvent event) {
		return true;
	}

	public boolean onKeyUp(View view, Editable text, int keyCode,
			KeyEvent event) {
		// Key-ups other than menu are consumed, matching onKeyDown.
		return keyCode != KeyEvent.KEYCODE_MENU;
	}

}
