/*
 * Text view that wraps, and can colour one character range of whatever text it currently holds;
 * call setColorSpan after setText.
 */
package ctrip.android.view.flight.common.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import ctrip.base.logical.component.widget.CtripTextView;

/**
 * 自动换行的文字，可给其中一段文字着色（如价格前的说明）
 */
public class AutoLineTextView extends CtripTextView {

	public AutoLineTextView(Context context) {
		this(context, null);
	}

	public AutoLineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(false);
	}

	/**
	 * 给当前文字的 [start, end) 一段着上 color
	 */
	public void setColorSpan(int color, int start, int end) {
		CharSequence text = getText();
		// Bad ranges are ignored. For the text "abcdef", (2, 5) colours "cde", while (4, 9) or (3,
		// 3) changes nothing.
		if (text == null || start < 0 || end > text.length() || start >= end) {
			return;
		}
		// Spans already on the text carry into the new SpannableString, so repeated calls add
		// colours.
		SpannableString spannable = new SpannableString(text);
		spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		setText(spannable);
	}
}
