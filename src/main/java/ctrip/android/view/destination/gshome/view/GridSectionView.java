/*
 * A vertical layout with a title line above a GridView that has a fixed column count.
 * setContentAdapter sets the adapter and then sets the height of the grid from its row count, so
 * it must be called again whenever the item count of the adapter changes.
 */
package ctrip.android.view.destination.gshome.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.destination.gshome.adapter.FixedHeightAdapter;

/**
 * A titled section holding a grid of a fixed number of columns; the grid is as tall as its rows
 * (the adapter's fixed item height), so it can sit inside a scrolling page.
 */
public class GridSectionView extends LinearLayout {

    private final TextView titleView;
    private final GridView gridView;
    private final int columns;

    public GridSectionView(Context context, int columns) {
        super(context);
        this.columns = columns;
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setTextColor(0xFF333333);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gridView = new GridView(context);
        gridView.setNumColumns(columns);
        // The grid gets its layout params when it is added here, so setContentAdapter can read and
        // change them without a null check.
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setHeaderVisible(boolean visible) {
        // Hiding the title uses GONE, so the hidden title takes no space.
        titleView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setContentAdapter(FixedHeightAdapter<?> adapter) {
        gridView.setAdapter(adapter);
        // Rows round up: 7 items in 3 columns give (7 + 2) / 3 = 3 rows, and no items give a
        // height of 0.
        int rows = (adapter.getCount() + columns - 1) / columns;
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = rows * adapter.getItemHeight();
        gridView.setLayoutParams(params);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }
}
