/*
 * A LinearLayout base for the My Ctrip list panels. The three-argument constructor ignores
 * defStyle and calls the two-argument super.
 */
package ctrip.android.view.myctrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyCtripBaseListView extends LinearLayout {
	
	public MyCtripBaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);		
	}
	

	public MyCtripBaseListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
	}
}
