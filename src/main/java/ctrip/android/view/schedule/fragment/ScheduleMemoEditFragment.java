/*
 * Lets the user edit a memo over home. The memo passed to newInstance goes into arguments and
 * fills the box with the cursor at the end. Save sends the trimmed text to the target fragment
 * through onActivityResult, while cancel sends nothing. Both then run close, which starts a
 * fade-out whose listener finishes the removal. animState is read here and set by the open and
 * close animation listeners.
 */
package ctrip.android.view.schedule.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import ctrip.android.unicom.R;

/**
 * Memo page over home (tag TravelMemorandumEdit): a text box with save and cancel. Saving hands
 * the text to the target fragment as request 16643 (KEY_MEMO); the page slides away and is
 * removed when its closing animation ends.
 */
public class ScheduleMemoEditFragment extends Fragment implements View.OnClickListener {
	public static final String TAG = "TravelMemorandumEdit";
	public static final String KEY_MEMO = "key_schedule_memo";

	/** 0 idle, 1 opening, 2 closing (see the animation listeners). */
	int animState = 0;
	private EditText memoInput;

	public static ScheduleMemoEditFragment newInstance(String memo) {
		ScheduleMemoEditFragment fragment = new ScheduleMemoEditFragment();
		Bundle args = new Bundle();
		args.putString(KEY_MEMO, memo);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.travel_schedule_memo_edit_layout, container, false);
		// Consumes touches so they don't reach home beneath the page.
		root.setClickable(true);
		memoInput = (EditText) root.findViewById(R.id.travel_schedule_memo_input);
		if (getArguments() != null && getArguments().getString(KEY_MEMO) != null) {
			memoInput.setText(getArguments().getString(KEY_MEMO));
			// Puts the cursor after the existing text.
			memoInput.setSelection(memoInput.getText().length());
		}
		root.findViewById(R.id.travel_schedule_memo_save).setOnClickListener(this);
		root.findViewById(R.id.travel_schedule_memo_cancel).setOnClickListener(this);
		Animation open = AnimationUtils.loadAnimation(inflater.getContext(), android.R.anim.fade_in);
		open.setAnimationListener(new MemoEditAnimListener(this));
		root.startAnimation(open);
		return root;
	}

	@Override
	public void onClick(View v) {
		// Any click other than save, which is only cancel here, closes without a result.
		if (v.getId() == R.id.travel_schedule_memo_save) {
			Intent data = new Intent();
			data.putExtra(KEY_MEMO, memoInput.getText().toString().trim());
			// With no target fragment the text is dropped, but the page still closes.
			if (getTargetFragment() != null) {
				getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
			}
		}
		close();
	}

	/**
	 * Text given back after a round trip elsewhere (request 12292) replaces the box's text.
	 */
	public void setMemoResult(Intent data) {
		// Before the view exists memoInput is null and the result is ignored.
		if (data != null && data.getStringExtra(KEY_MEMO) != null && memoInput != null) {
			memoInput.setText(data.getStringExtra(KEY_MEMO));
		}
	}

	private void close() {
		// Returns when already closing, so a double tap doesn't start a second fade-out or a
		// second removal.
		if (getView() == null || animState == 2) {
			return;
		}
		Animation closing = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
		closing.setAnimationListener(new MemoEditCloseAnimListener(this));
		getView().startAnimation(closing);
	}
}
