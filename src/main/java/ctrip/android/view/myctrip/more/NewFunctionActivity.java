/*
 * Shows one fixed layout and does nothing else.
 */
package ctrip.android.view.myctrip.more;

import android.os.Bundle;
import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.unicom.R;

/**
 * The introduction of this version's new functions, opened from an H5 page
 * (showNewestIntroduction); a tap closes it.
 */
public class NewFunctionActivity extends CtripBaseActivityV2 {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_function);
		// The listener sits on the root view, so a tap anywhere on the layout finishes the
		// activity unless a clickable child takes the click.
		findViewById(R.id.new_function_root).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
