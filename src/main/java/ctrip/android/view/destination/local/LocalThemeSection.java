/*
 * Fills a grid of play themes for one district. setData stores the district id and header flag,
 * sizes the GridView for at most three rows of three, and hides the container when the list is
 * empty. It then binds at most nine items through ThemeItemAdapter and attaches a
 * ThemeItemClickListener. That listener reads fragment, districtId and showHeader from this
 * section when a cell is tapped, which is why those fields are package-private.
 */
package ctrip.android.view.destination.local;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import ctrip.business.districtEx.model.PlayThemeItemModel;
import ctrip.foundation.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class LocalThemeSection {
    private static final int itemGap = DensityUtil.dipToPixel(5.0f);
    private static final int itemSize = DensityUtil.dipToPixel(48.0f);
    private static final int itemSpacing = DensityUtil.dipToPixel(10.0f);
    int districtId;
    Fragment fragment;
    boolean showHeader;
    private boolean showImage;
    private View container;
    private GridView gridView;

    public LocalThemeSection(Fragment fragment, View rootView) {
        this.fragment = fragment;
        this.container = rootView.findViewById(2131365301);
        this.gridView = (GridView) this.container.findViewById(16908298);
    }

    // At most three rows are shown.
    private int calcGridHeight(int rowCount) {
        if (rowCount > 3) {
            rowCount = 3;
        }
        // Height is rows of 48dp, plus one 10dp spacing, plus a 5dp gap between each pair of rows;
        // two rows give 96 + 10 + 5 = 111dp in pixels. setData calls this only when there is at
        // least one row.
        return (itemSize * rowCount) + itemSpacing + ((rowCount - 1) * itemGap);
    }

    // Three items per row.
    private int countRows(List<?> list) {
        // Ceiling division: 7 items give 2 + 1 = 3 rows, and 6 items give exactly 2.
        return (list.size() / 3) + (list.size() % 3 == 0 ? 0 : 1);
    }

    public void setData(ArrayList<PlayThemeItemModel> list, int districtId, boolean showHeader, boolean showImage) {
        this.districtId = districtId;
        this.showHeader = showHeader;
        this.showImage = showImage;
        int rows = countRows(list);
        ViewGroup.LayoutParams params = this.gridView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (rows == 0) {
            this.container.setVisibility(View.GONE);
        } else {
            this.container.setVisibility(View.VISIBLE);
            params.height = calcGridHeight(rows);
        }
        this.gridView.setLayoutParams(params);
        ThemeItemAdapter adapter = new ThemeItemAdapter(this.fragment.getActivity());
        this.gridView.setAdapter(adapter);
        // Capped at nine items, which is three rows of three. ThemeItemAdapter's colour table also
        // has nine entries, so every position stays in range.
        adapter.addAll(list.subList(0, list.size() <= 9 ? list.size() : 9));
        this.gridView.setOnItemClickListener(new ThemeItemClickListener(this));
    }
}
