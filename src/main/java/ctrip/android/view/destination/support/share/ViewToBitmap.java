/*
 * Renders a list of views into one white bitmap in two passes. The first pass measures and lays
 * out each non-null view at the given width and sums their heights and the gaps; the second draws
 * each view at its running top offset. Because the views are laid out here, they need no parent,
 * and the size they get in this call is the one used for the picture.
 */
package ctrip.android.view.destination.support.share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.util.List;

/**
 * Draws views that are not on screen into one bitmap, one under the other: each is laid out at
 * the given width and at its own height, or at a fixed height where one is given.
 */
public class ViewToBitmap {

    /** A view and the height it gets; 0 leaves the view at its own measured height. */
    public static class ViewWithHeight {
        public final View view;
        public final int height;

        public ViewWithHeight(View view, int height) {
            this.view = view;
            this.height = height;
        }
    }

    /**
     * @param views   the views, top to bottom (null views are left out)
     * @param width   the width of the bitmap and of every view
     * @param spacing the gap between two views
     */
    public Bitmap getBitmap(List<ViewWithHeight> views, int width, int spacing) {
        int totalHeight = 0;
        int count = 0;
        for (ViewWithHeight item : views) {
            if (item.view == null) {
                continue;
            }
            // A positive height is forced exactly; zero or less lets the view take the height it
            // asks for.
            int heightSpec = item.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(item.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            item.view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            item.view.layout(0, 0, width, item.view.getMeasuredHeight());
            totalHeight += item.view.getMeasuredHeight();
            count++;
        }
        // Gaps go only between views: three views 100, 200 and 50 high with spacing 10 give 350 +
        // 20 = 370.
        if (count > 1) {
            totalHeight += spacing * (count - 1);
        }
        // At least one pixel tall, since createBitmap rejects a zero height, as happens with no
        // views or only empty ones.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(totalHeight, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (ViewWithHeight item : views) {
            if (item.view == null) {
                continue;
            }
            canvas.save();
            // save and restore keep each translation to one view; top then moves past that view
            // and one gap.
            canvas.translate(0, top);
            item.view.draw(canvas);
            canvas.restore();
            top += item.view.getMeasuredHeight() + spacing;
        }
        return bitmap;
    }
}
