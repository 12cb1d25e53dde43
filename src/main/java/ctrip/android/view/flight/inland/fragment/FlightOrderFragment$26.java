/*
 * Click handler that opens the H5 container on a fixed gift-card explanation page with a fixed
 * title, launched from the owning fragment's activity.
 */
package ctrip.android.view.flight.inland.fragment;

import android.content.Intent;
import android.view.View;

import ctrip.android.view.h5.activity.H5Container;
import ctrip.base.logical.component.CtripBaseApplication;

class FlightOrderFragment$26 implements View.OnClickListener {
	final FlightOrderFragment fragment;

	FlightOrderFragment$26(final FlightOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(CtripBaseApplication.getInstance(), H5Container.class);
		intent.putExtra("load url", "http://m.travel.example/webapp/fpage/index.html#comment?biztype=iflt&cmttype=giftcard");
		intent.putExtra("url title", "礼品卡说明");
		// The intent is built on the application context, but the fragment must still be attached,
		// since getActivity() is dereferenced here.
		fragment.getActivity().startActivity(intent);
	}
}
