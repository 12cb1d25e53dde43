/*
 * A lazily created shared instance builds the option dialog for a card. showDialog dismisses the
 * previous dialog, wraps a CardDetailWaitThread view in a ScheduleBaseDialogFragment and returns
 * it for the caller to add. Tapping an option dismisses the dialog and runs the callback only for
 * the "删除" option.
 */
package ctrip.android.view.schedule.card;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.TextView;

import ctrip.android.view.myctrip.ItemClickListener;
import ctrip.android.view.schedule.fragment.ScheduleBaseDialogFragment;
import ctrip.android.view.schedule.widget.CardDetailWaitThread;
import ctrip.base.logical.component.CtripBaseApplication;

public class DialogManager {
	
	/**
	 * Only the most recent dialog is kept; each showDialog replaces it.
	 */
	ScheduleBaseDialogFragment dialog;
	private static DialogManager instance;

	public static DialogManager getInstance() {
		if (instance == null)
			instance = new DialogManager();

		return instance;
	}

	public ScheduleBaseDialogFragment showDialog(final ConfirmCallback callback, String order_name, String[] options) {
		if (dialog != null)
			dialog.dismissDialog();
		CardDetailWaitThread view = new   CardDetailWaitThread(CtripBaseApplication.getInstance(), order_name, options);
		view.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
				Gravity.CENTER));
		view.setOnItemClickListener(new ItemClickListener() {

			@Override
			public void onClick(View v) {
				if (dialog != null)
					dialog.dismissDialog();
				try {
					// The tapped view must be a TextView tagged with its option string; a failed
					// cast lands in the catch and the callback is skipped.
					TextView textView = (TextView)v;
					if (textView != null) {
						String option = (String)textView.getTag();
						if (!TextUtils.isEmpty(option) && "删除".equals(option)) {
							callback.onConfirm();
						}
					}
				}
				catch (Exception e) {
				}

			}
		});
		dialog = ScheduleBaseDialogFragment.newInstance(view);
		return dialog;
	}
	
}
