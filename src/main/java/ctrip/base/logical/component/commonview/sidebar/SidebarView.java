/*
 * Lays a dimmed full-screen overlay over the activity's content view, with a white list on the
 * right half of the screen. The overlay's own click listener catches taps outside the list.
 * dismiss removes the overlay from its parent. An item click dismisses first, then passes the item
 * title's content description to the callback.
 */
package ctrip.base.logical.component.commonview.sidebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.unicom.R;

import java.util.List;

/**
 * The "more" menu of the H5 nav bar: the nav bar items listed on the right side of the page. A
 * tap on an item closes the sidebar and hands the item's tag name to the callback; a tap beside
 * the list closes it.
 */
public class SidebarView extends FrameLayout {
    /**
     * Set by show to the activity of the latest call and kept until the next call, since the field
     * is static.
     */
    static Context context;
    private SidebarCallback callback;

    final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
            TextView title = (TextView) v.findViewById(R.id.sidebar_item_title);
            // An item with no title view or no content description only closes the sidebar; the
            // callback is not called.
            if (callback != null && title != null && title.getContentDescription() != null) {
                callback.onItemSelected(title.getContentDescription().toString());
            }
        }
    };

    public SidebarView(Context context, List items, SidebarCallback callback) {
        super(context);
        this.callback = callback;
        // The ARGB value is black at half alpha, which dims the page behind.
        setBackgroundColor(0x80000000);
        // Being clickable, the overlay takes taps on the dimmed area so they never reach the views
        // below.
        setClickable(true);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new SidebarAdapter(this, items));
        // Half the screen width in pixels; for example, 1080 gives a 540-pixel list.
        int width = getResources().getDisplayMetrics().widthPixels / 2;
        addView(listView, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
    }

    /** Lays the sidebar over the activity's content; no items, no sidebar. */
    public static void show(List items, Activity activity, SidebarCallback callback) {
        if (items == null || items.isEmpty() || activity == null) {
            return;
        }
        context = activity;
        // Added last to the content view with full size, so the overlay is drawn above everything
        // already there.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(new SidebarView(activity, items, callback), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        // Does nothing once the overlay is removed, so a second dismiss has no effect.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
