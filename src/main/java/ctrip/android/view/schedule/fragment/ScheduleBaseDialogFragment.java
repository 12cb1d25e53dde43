/*
 * Wraps a view passed in by the caller in a full-screen FrameLayout with the dim background; the
 * fragment itself is the click listener of that layer. When no view was given, only the dim layer
 * shows.
 */
package ctrip.android.view.schedule.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;

/**
 * Dialog layer of the schedule screens: the given view over a dimmed screen. A tap on the dim
 * area closes it, as does dismissDialog.
 */
public class ScheduleBaseDialogFragment extends Fragment implements View.OnClickListener {
	private View contentView;

	public static ScheduleBaseDialogFragment newInstance(View view) {
		ScheduleBaseDialogFragment fragment = new ScheduleBaseDialogFragment();
		fragment.contentView = view;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout root = new FrameLayout(inflater.getContext());
		root.setBackgroundResource(R.color.travel_schedule_dialog_dim);
		root.setOnClickListener(this);
		if (contentView != null) {
			// A view can have only one parent, so it is first taken out of any earlier parent;
			// otherwise addView would throw.
			if (contentView.getParent() instanceof ViewGroup) {
				((ViewGroup) contentView.getParent()).removeView(contentView);
			}
			// Taps on the content itself do not reach the dim layer.
			contentView.setClickable(true);
			root.addView(contentView);
		}
		return root;
	}

	@Override
	public void onClick(View v) {
		dismissDialog();
	}

	public void dismissDialog() {
		// A second dismiss, or one after the fragment is gone, does nothing.
		if (isAdded() && getFragmentManager() != null) {
			FragmentUtil.removeFragment(getFragmentManager(), this);
		}
	}
}
