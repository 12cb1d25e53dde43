/*
 * Routes key presses on a view: back closes LuaConsole's shared popup when showing, otherwise
 * passes through.
 */
package input;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
	final LuaConsole owner;

	BackKeyListener(LuaConsole owner) {
		this.owner = owner;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (LuaConsole.activePopup == null || !LuaConsole.activePopup.showing) {
				return false;
			}
			LuaConsole.activePopup.dismiss();
			break;
		default:
		}
		// Every other key is also reported as consumed.
		return true;
	}

}
