/*
 * A TextView that reports whether its text was cut, once for each new text or callback. setText
 * and setLoadCallback clear the reported flag and ask for a layout. The next onLayout that finds a
 * Layout sets the flag and calls onLoad with isEllipsed(). Later layouts of the same text
 * therefore stay quiet.
 */
package ctrip.android.view.destination.util;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text cut to its maximum lines with an ellipsis; after each layout of a new text it tells its
 * LoadCallback whether the text was cut (so the page can offer the whole text).
 */
public class EllipsedTextViewWithListener extends TextView {

    /** Lines shown when the layout sets no maximum of its own. */
    static final int DEFAULT_MAX_LINES = 3;

    private LoadCallback loadCallback;
    private boolean reported = false;

    public EllipsedTextViewWithListener(Context context) {
        super(context);
        init();
    }

    public EllipsedTextViewWithListener(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EllipsedTextViewWithListener(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // getMaxLines gives Integer.MAX_VALUE when neither XML nor a style set a limit, so only
        // then is the limit of 3 applied.
        if (getMaxLines() == Integer.MAX_VALUE) {
            setMaxLines(DEFAULT_MAX_LINES);
        }
        setEllipsize(TruncateAt.END);
    }

    public void setLoadCallback(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
        reported = false;
        requestLayout();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // The flag is cleared after super.setText, so the next layout reports the new text rather
        // than the old one.
        reported = false;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (loadCallback != null && !reported && getLayout() != null) {
            reported = true;
            loadCallback.onLoad(isEllipsed());
        }
    }

    /** Whether the laid-out text has more lines than shown, or its last shown line is cut. */
    public boolean isEllipsed() {
        Layout layout = getLayout();
        if (layout == null) {
            return false;
        }
        int lines = layout.getLineCount();
        if (lines == 0) {
            return false;
        }
        // More lines than the limit means hidden text. Otherwise the text was cut only if the last
        // line carries an ellipsis: three lines with characters elided on the third give true.
        if (lines > getMaxLines()) {
            return true;
        }
        return layout.getEllipsisCount(lines - 1) > 0;
    }
}
