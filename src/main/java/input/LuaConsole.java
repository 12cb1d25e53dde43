/*
 * Attaches a Back-key listener and an IME key listener to the console's input view, and runs
 * popups shown as drop-downs below an anchor so that showing one closes whichever other popup was
 * showing.
 */
package input;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Input line of the Lua console. It takes key input through ImeKeyListener and the Back key
 * through BackKeyListener. At most one popup shows over the console at a time (activePopup);
 * Back dismisses it instead of leaving.
 */
public class LuaConsole {

    /**
     * Static, so one active popup is shared by every LuaConsole and Popup in the process; null
     * when none shows.
     */
    static Popup activePopup;

    final Context context;
    final TextView inputView;

    public LuaConsole(Context context, TextView inputView) {
        this.context = context;
        this.inputView = inputView;
        inputView.setOnKeyListener(new BackKeyListener(this));
        inputView.setKeyListener(new ImeKeyListener(this));
    }

    /**
     * A popup window over the console, the active one while it shows.
     */
    static class Popup {
        private final PopupWindow window;
        boolean showing;

        Popup(View content) {
            window = new PopupWindow(content, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        void show(View anchor) {
            // Another popup that is still active is closed first; showing this popup again leaves
            // it open.
            if (activePopup != null && activePopup != this) {
                activePopup.dismiss();
            }
            window.showAsDropDown(anchor);
            showing = true;
            activePopup = this;
        }

        void dismiss() {
            window.dismiss();
            showing = false;
            // The guard keeps a stale dismiss from clearing a different popup that has since
            // become active.
            if (activePopup == this) {
                activePopup = null;
            }
        }
    }
}
