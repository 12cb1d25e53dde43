/*
 * Replaces only the height measure spec and leaves the width spec as the parent gave it.
 */
package ctrip.android.view.flight.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A list that is as tall as all its rows, so that it can sit inside a ScrollView.
 */
public class AutoExpandListView extends ListView {

    public AutoExpandListView(Context context) {
        super(context);
    }

    public AutoExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in the bits a MeasureSpec leaves
        // for size; with AT_MOST the list measures every row up to that bound.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
