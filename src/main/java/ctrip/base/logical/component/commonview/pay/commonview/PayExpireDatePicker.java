/*
 * Rebuilds the CtripDatePicker layout so the views with ids day, month and year appear in that
 * order inside the parent LinearLayout.
 */
package ctrip.base.logical.component.commonview.pay.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.widget.CtripDatePicker;

public class PayExpireDatePicker extends CtripDatePicker {

	public PayExpireDatePicker(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		View pickerWrap = findViewById(R.id.day);
		View parentContainer = findViewById(R.id.month);
		View pickerTitleWrap = findViewById(R.id.year);
		LinearLayout pickerParent = (LinearLayout) findViewById(R.id.parent);
		// All three views must be direct children of this parent; removing every child first
		// detaches them so they can be added back in the new order.
		pickerParent.removeAllViews();
		pickerParent.addView(pickerWrap);
		pickerParent.addView(parentContainer);
		pickerParent.addView(pickerTitleWrap);
	}

}
