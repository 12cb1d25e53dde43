/*
 * Builds two text views in a vertical column in code: the content, ellipsized at its end, and a
 * toggle row under it that stays hidden until needed. expanded and collapsedLines are the shared
 * state. applyState turns them into the content's line limit and the toggle's label, and both
 * setContent and a tap on the toggle go through it. Whether the toggle shows at all is decided
 * only after layout, by a posted check of the last line's ellipsis.
 */
package ctrip.android.view.destination.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text shown cut to a number of lines, with a "展开" row under it when it is longer; tapping the
 * row shows the whole text ("收起" cuts it again).
 */
public class CollapsibleTextViewLinearLayout extends LinearLayout {

    private TextView contentView;
    private TextView toggleView;
    /**
     * Until setContent supplies a count, the collapsed state sets no line limit.
     */
    private int collapsedLines = Integer.MAX_VALUE;
    private boolean expanded = false;

    public CollapsibleTextViewLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public CollapsibleTextViewLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        contentView.setTextColor(0xff666666);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        toggleView.setTextColor(0xff1491c5);
        toggleView.setGravity(Gravity.RIGHT);
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only flips the state. The toggle stays visible in both states, because
                // only setContent hides it.
                expanded = !expanded;
                applyState();
            }
        });
        addView(toggleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the text cut to collapsedLines lines.
     */
    public void setContent(String content, int collapsedLines) {
        this.collapsedLines = collapsedLines;
        // A new text always starts collapsed with the toggle hidden, so a reused view does not
        // keep the toggle of a longer earlier text.
        this.expanded = false;
        contentView.setText(content);
        toggleView.setVisibility(GONE);
        applyState();
        // the line count is known once the text is laid out
        contentView.post(new Runnable() {
            @Override
            public void run() {
                if (contentView.getLayout() != null) {
                    int lines = contentView.getLayout().getLineCount();
                    boolean cut = lines > 0 && contentView.getLayout().getEllipsisCount(lines - 1) > 0;
                    toggleView.setVisibility(cut || expanded ? VISIBLE : GONE);
                }
            }
        });
    }

    private void applyState() {
        contentView.setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
        toggleView.setText(expanded ? "收起" : "展开");
    }
}
