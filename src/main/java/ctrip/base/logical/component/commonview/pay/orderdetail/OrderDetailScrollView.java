/*
 * ScrollView that turns each scroll change into top or bottom events for one listener; with no
 * listener set it acts as a plain ScrollView.
 */
package ctrip.base.logical.component.commonview.pay.orderdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 订单详情的滚动区：滚到顶部或底部时通知 OnScrollViewListener
 */
public class OrderDetailScrollView extends ScrollView {

    public interface OnScrollViewListener {

        void onScrollToBottom();

        void onScrollToTop();
    }

    private OnScrollViewListener scrollViewListener;

    public OrderDetailScrollView(Context context) {
        super(context);
    }

    public OrderDetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderDetailScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(OnScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener == null) {
            return;
        }
        // t <= 0 also covers negative offsets, such as overscroll.
        if (t <= 0) {
            scrollViewListener.onScrollToTop();
        } else {
            View child = getChildCount() > 0 ? getChildAt(0) : null;
            // Bottom means the viewport's lower edge reaches the first child's measured height.
            // Example: child 2000, view 800, t 1200 gives 2000, so bottom fires. Events repeat on
            // every change while at an edge, and padding is not counted.
            if (child != null && t + getHeight() >= child.getMeasuredHeight()) {
                scrollViewListener.onScrollToBottom();
            }
        }
    }
}
