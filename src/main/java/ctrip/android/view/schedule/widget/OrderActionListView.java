/*
 * Builds the same titled option layout as the card dialog but fills it with CtripInfoBar rows made
 * in code, one per label. Each tapped bar goes to a single ItemClickListener.
 */
package ctrip.android.view.schedule.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.myctrip.ItemClickListener;
import ctrip.base.logical.component.widget.CtripInfoBar;

/**
 * Order action list of a schedule card (cancel, modify, refund, rebook…): a title and one info
 * bar per action, whose tag is the action's label; taps go to the item listener.
 */
public class OrderActionListView extends LinearLayout implements View.OnClickListener {
	private ItemClickListener itemClickListener;

	public OrderActionListView(Context context, String title, String[] items) {
		super(context);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.travel_schedule_option_list_layout, this, true);
		TextView titleView = (TextView) findViewById(R.id.travel_schedule_option_title);
		titleView.setText(title);
		LinearLayout itemLayout = (LinearLayout) findViewById(R.id.travel_schedule_option_items);
		// A null array gives a title with no rows.
		if (items != null) {
			for (String item : items) {
				// The bars are made in code rather than inflated, so full-width, wrap-height
				// params are given when each one is added.
				CtripInfoBar infoBar = new CtripInfoBar(context);
				infoBar.setLabelText(item);
				infoBar.setTag(item);
				infoBar.setOnClickListener(this);
				itemLayout.addView(infoBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
		}
	}

	public void setOnItemClickListener(ItemClickListener listener) {
		this.itemClickListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Without a listener a tap does nothing; each bar's tag holds its label, so one listener
		// can tell the actions apart.
		if (itemClickListener != null) {
			itemClickListener.onClick(v);
		}
	}
}
