/*
 * Builds the explanation in code: a white vertical layout with a title line and the rules text
 * below it, both from string resources.
 */
package ctrip.android.view.train;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.R;

/**
 * The child-ticket explanation shown in a dialog from the passenger list and the passenger edit
 * page: a title and the rules for child tickets.
 */
public class TrainChildTicketExplainView extends LinearLayout {

	public TrainChildTicketExplainView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// 15dp turned into pixels for this screen and truncated to int; at a density of 2.0 it is
		// 30 pixels.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources()
				.getDisplayMetrics());
		setPadding(padding, padding, padding, padding);
		setBackgroundColor(0xffffffff);
		TextView title = new TextView(context);
		title.setText(R.string.train_child_ticket_explain_title);
		// Sizes are in sp so they follow the user's font scale.
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		title.setTextColor(0xff333333);
		addView(title);
		TextView content = new TextView(context);
		content.setText(R.string.train_child_ticket_explain_content);
		content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		content.setTextColor(0xff666666);
		// The same 15dp, used as top padding, separates the rules from the title.
		content.setPadding(0, padding, 0, 0);
		addView(content);
	}
}
