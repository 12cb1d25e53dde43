/*
 * ScrollView that passes each new vertical offset to an OnContentScrollListener; with no listener
 * it behaves normally.
 */
package ctrip.base.logical.component.commonview.pay.orderdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 支付页的内容滚动区，把滚动位置交给 OnContentScrollListener（顶部价格栏跟随）
 */
public class PayTypeContentScrollView extends ScrollView {

    private OnContentScrollListener onScrollListener;

    public PayTypeContentScrollView(Context context) {
        super(context);
    }

    public PayTypeContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayTypeContentScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollListener(OnContentScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Only the vertical offset t is forwarded. It fires on every change, including
            // programmatic scrolls, and the horizontal offset is ignored.
            onScrollListener.onScrolled(t);
        }
    }
}
