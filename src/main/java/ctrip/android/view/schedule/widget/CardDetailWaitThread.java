/*
 * Builds a titled column of tappable text rows from an array of strings. Every row tap goes, with
 * the tapped view, to one ItemClickListener set after construction.
 */
package ctrip.android.view.schedule.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.myctrip.ItemClickListener;

/**
 * Option list shown in the card dialog: the card's name as a title, then one row per option.
 * Each row carries its option text as its tag; every tap goes to the item listener.
 */
public class CardDetailWaitThread extends LinearLayout implements View.OnClickListener {
	private ItemClickListener itemClickListener;

	public CardDetailWaitThread(Context context, String title, String[] options) {
		super(context);
		setOrientation(VERTICAL);
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated straight into this layout, so the title and the item container become its
		// children and can be found below.
		inflater.inflate(R.layout.travel_schedule_option_list_layout, this, true);
		TextView titleView = (TextView) findViewById(R.id.travel_schedule_option_title);
		titleView.setText(title);
		LinearLayout itemLayout = (LinearLayout) findViewById(R.id.travel_schedule_option_items);
		// A null array leaves just the title.
		if (options != null) {
			for (String option : options) {
				// Inflating with the container as parent but not attached gives each row that
				// container's layout params before it is added.
				TextView item = (TextView) inflater.inflate(R.layout.travel_schedule_option_item, itemLayout, false);
				item.setText(option);
				item.setTag(option);
				item.setOnClickListener(this);
				itemLayout.addView(item);
			}
		}
	}

	public void setOnItemClickListener(ItemClickListener listener) {
		this.itemClickListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Taps before a listener is set are dropped; the listener reads the row's tag to learn
		// which option was tapped.
		if (itemClickListener != null) {
			itemClickListener.onClick(v);
		}
	}
}
