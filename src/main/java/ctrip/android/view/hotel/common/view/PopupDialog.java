/*
 * Shows an inflated layout in a focusable, full-screen PopupWindow centred over the anchor's
 * window, with the mask drawable as its background. The anchor must be set and attached before
 * showPopup, and a tap on the content or outside it closes the window.
 */
package ctrip.android.view.hotel.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A layout shown over the whole window on a mask; a tap anywhere closes it.
 */
public class PopupDialog {
    private final Context context;
    private final int layoutId;
    private View anchor;
    private Drawable maskDrawable;
    private PopupWindow popupWindow;

    public PopupDialog(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public void setMaskDrawable(Drawable maskDrawable) {
        this.maskDrawable = maskDrawable;
    }

    /**
     * Does nothing until setAnchor has given a view attached to a window, because showAtLocation
     * needs that window's token.
     */
    public void showPopup() {
        if (context == null || anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Each call makes a new window and drops the reference to the earlier one, so dismiss only
        // closes the latest.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(maskDrawable);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
