/*
 * Reduces the comments view title to 14sp when its text wraps past one line. getLineCount only
 * reflects the text after layout, so this must run once the title has been laid out.
 */
package ctrip.android.view.destination.transport.ui.commonview;

import android.util.TypedValue;

/**
 * 收缩title的runnable类
 */
class TitleShrinkRunnable implements Runnable {
    final TransportCommentsView commentsView;

    TitleShrinkRunnable(TransportCommentsView commentsView) {
        this.commentsView = commentsView;
    }

    @Override
    public void run() {

        if (commentsView.titleView.getLineCount() > 1) {
            // 有两行的情况,标题改小
            commentsView.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }
}
