/*
 * Hotel-detail calendar that hides the parent's midnightSwitch view right after the parent has
 * read its extra data.
 */
package ctrip.base.logical.component.commonview.calender;

import android.os.Bundle;
import android.view.View;

public class CtripCalendarViewForWiseHotelDetail extends CtripCalendarViewForHotelDetail {
	public static CtripCalendarViewForWiseHotelDetail newInstance(Bundle args) {
		CtripCalendarViewForWiseHotelDetail fragment = new CtripCalendarViewForWiseHotelDetail();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	protected void readExtraData() {
		super.readExtraData();

		midnightSwitch.setVisibility(View.GONE);
	}
}
