/*
 * Builds a vertical menu of text rows at runtime and shows it as a focusable popup along the
 * bottom of the activity window. Tapping a row logs its trace code, closes the popup and opens the
 * router URL for its action. Subclasses implement the two callbacks to react to showing and
 * closing.
 */
package ctrip.android.view.destination.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import ctrip.android.view.destination.h5.H5GSRouter;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.foundation.util.DensityUtil;

/**
 * The "+" menu of the guide home: write a travel note, ask a question or comment on a place; each
 * entry goes through the guide's own link router. The host is told when the menu shows and when
 * it goes away.
 */
public abstract class PlusMenuPopup {

    /**
     * MENU_TEXTS, MENU_ACTIONS and MENU_TRACE_CODES are read with the same index, so they must
     * keep the same length and order; the loop runs over MENU_TEXTS.length.
     */
    private static final String[] MENU_TEXTS = {"\u5199\u6e38\u8bb0", "\u63d0\u95ee", "\u5199\u70b9\u8bc4"};
    private static final String[] MENU_ACTIONS = {"toCreateTravels", "toAsk", "toCommetMain"};
    private static final String[] MENU_TRACE_CODES = {"c_plus_travels", "c_plus_ask", "c_plus_comment"};

    private final Activity activity;
    private PopupWindow popupWindow;

    public PlusMenuPopup(Activity activity) {
        this.activity = activity;
    }

    public abstract void onMenuShown();

    public abstract void onMenuDismissed();

    public void showMenu() {
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(0xCC000000);
        int padding = DensityUtil.dipToPixel(14.0F);
        for (int i = 0; i < MENU_TEXTS.length; i++) {
            // Copied into a final local so the anonymous listener can capture this row's index.
            final int index = i;
            TextView item = new TextView(activity);
            item.setText(MENU_TEXTS[i]);
            item.setTextColor(Color.WHITE);
            item.setTextSize(16);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ClickTracker.log(MENU_TRACE_CODES[index]);
                    // The popup is dismissed before the new page opens, so the dismiss listener
                    // set below runs onMenuDismissed on every tap.
                    popupWindow.dismiss();
                    // For the second row the URL is START_URL followed by "/toAsk".
                    H5GSRouter.gotoUrl(activity, H5GSRouter.START_URL + "/" + MENU_ACTIONS[index]);
                }
            });
            menu.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The last argument makes the popup focusable, so it gets key events such as back.
        popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is set alongside outside-touchable so touches outside the popup close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                onMenuDismissed();
            }
        });
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Runs only after showAtLocation, so the host is told once the menu is on screen.
        onMenuShown();
    }
}
