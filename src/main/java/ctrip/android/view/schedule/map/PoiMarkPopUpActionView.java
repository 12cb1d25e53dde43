/*
 * RelativeLayout that, after normal layout, shifts each visible child right so the children sit
 * side by side with equal gaps across the measured width. The gap is computed from the first
 * child's width, so children are expected to share that width. Drawing and measuring defer to
 * RelativeLayout unchanged.
 */
package ctrip.android.view.schedule.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class PoiMarkPopUpActionView extends RelativeLayout
{

    public PoiMarkPopUpActionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        int childCount = getChildCount();
        int totalWidth = getMeasuredWidth();
        int childWidth = getChildAt(0).getMeasuredWidth();
        // Spread the children evenly across the full width
        int gap = (totalWidth - childCount * childWidth) / (childCount - 1);
        for(int index = 0; index < childCount; index++)
        {
            View view = getChildAt(index);
            // 8 is View.GONE; gone children keep their index, so the later children's offsets
            // still count their slots.
            if(view.getVisibility() != 8)
            {
                int offset = index * childWidth + index * gap;
                view.layout(offset + view.getLeft(), view.getTop(), offset + view.getRight(), view.getBottom());
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
