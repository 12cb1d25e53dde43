/*
 * Stacks a ViewPager under a centered row of small round dots that mark the current page.
 * setAdapter builds one dot per page, or none for a single page. The pager's page-change listener
 * recolors the dots, and the color setters recolor them at once. Dots are built only in
 * setAdapter, so a later change in the adapter's count shows only after setAdapter is called
 * again.
 */
package ctrip.android.view.destination.common.slide;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ctrip.foundation.util.DensityUtil;

/**
 * Pager of slides with a row of points at the bottom; the point of the shown page takes the
 * positive color, the others the navigate color.
 */
public class SlideView extends FrameLayout {

    private ViewPager viewPager;
    private LinearLayout pointLayout;
    /**
     * ARGB ints, the form GradientDrawable.setColor takes.
     */
    private int positivePointColor = 0xFF1091C5;
    private int navigatePointColor = 0xFF999999;

    public SlideView(Context context) {
        super(context);
        init(context);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The pager is added first so that the dot row, added after it, draws on top of the pages.
        viewPager = new ViewPager(context);
        addView(viewPager, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointLayout = new LinearLayout(context);
        pointLayout.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams pointParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        pointParams.bottomMargin = DensityUtil.dipToPixel(5f);
        addView(pointLayout, pointParams);
        // This listener fills the pager's single page-change slot. A listener set later through
        // getViewPager replaces it, and the dots then stop following the page.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints(position);
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // Old dots are cleared first so that switching adapters never leaves extra ones.
        pointLayout.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        // a single page needs no points
        if (count > 1) {
            // Each dot is 6 dp square with half that as margin on either side, so dot centers sit
            // 12 dp apart; 4 pages give a row 48 dp wide.
            int size = DensityUtil.dipToPixel(6f);
            for (int i = 0; i < count; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.leftMargin = size / 2;
                params.rightMargin = size / 2;
                pointLayout.addView(new android.view.View(getContext()), params);
            }
        }
        // Colors the dots for whatever page the pager is on after the new adapter is set.
        updatePoints(viewPager.getCurrentItem());
    }

    public PagerAdapter getAdapter() {
        return viewPager.getAdapter();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setPositivePointColor(int color) {
        positivePointColor = color;
        // Recolors at once, so the change shows without waiting for a page change.
        updatePoints(viewPager.getCurrentItem());
    }

    public void setNavigatePointColor(int color) {
        navigatePointColor = color;
        updatePoints(viewPager.getCurrentItem());
    }

    private void updatePoints(int current) {
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            // Every dot gets a fresh oval drawable on each update, so dots never share a color.
            // With no dots the loop does nothing.
            GradientDrawable point = new GradientDrawable();
            point.setShape(GradientDrawable.OVAL);
            point.setColor(i == current ? positivePointColor : navigatePointColor);
            pointLayout.getChildAt(i).setBackgroundDrawable(point);
        }
    }
}
