/*
 * A TextView whose only extra state is needMeasure; setNeedMeasure turns it into a line limit of 6
 * or no limit.
 */
package ctrip.android.view.destination.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text of a comment row. With measuring on, a long text is cut to a few lines; with it off
 * (as rows set it before each new text), the whole text shows.
 */
public class ExTextView extends TextView {

    static final int COLLAPSED_LINES = 6;

    /**
     * It starts true, yet this class sets no limit until setNeedMeasure is called, so a fresh view
     * shows its whole text.
     */
    private boolean needMeasure = true;

    public ExTextView(Context context) {
        super(context);
    }

    public ExTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNeedMeasure(boolean needMeasure) {
        this.needMeasure = needMeasure;
        setMaxLines(needMeasure ? COLLAPSED_LINES : Integer.MAX_VALUE);
    }

    public boolean isNeedMeasure() {
        return needMeasure;
    }
}
