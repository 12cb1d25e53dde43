/*
 * Bar holding one full-width text view that shows a hint. setOnSearchListener gives the bar and
 * the text view the same listener.
 */
package ctrip.android.view.destination.poi.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The search box heading a list page: it only shows its hint; a tap opens the search page.
 */
public class JoySearchBar extends LinearLayout {

    private TextView hintView;

    public JoySearchBar(Context context) {
        super(context);
        // Both constructors end in init, so hintView exists before any setter is called.
        init();
    }

    public JoySearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(24, 16, 24, 16);
        hintView = new TextView(getContext());
        hintView.setTextColor(0xFF888888);
        hintView.setTextSize(14);
        hintView.setBackgroundColor(0xFFFFFFFF);
        hintView.setPadding(16, 12, 16, 12);
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSearchListener(OnClickListener listener) {
        setOnClickListener(listener);
        hintView.setOnClickListener(listener);
    }

    /**
     * getHint and setHint read and write the text view's shown text, not an EditText hint.
     */
    public CharSequence getHint() {
        return hintView.getText();
    }

    public void setHint(CharSequence hint) {
        hintView.setText(hint);
    }
}
