package ctrip.android.view.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.ThreadStateEnum;
import ctrip.business.util.ThreadPool;
import ctrip.foundation.util.StringUtil;

/**
 * Progress dialog tied to a background job; closing it cancels the job named by threadTag.
 */
public class CtripProcessDialogFragment extends CtripBaseDialogFragment {
	private String threadTag;

	/**
	 * Builds the loading dialog from a CtripDialogExchangeModel builder in the bundle (key
	 * "CtripHDBaseDialogFragment"): its tag names the job that closing the dialog cancels, its
	 * text is the tip, and a backable model shows the cancel button.
	 */
	public static CtripProcessDialogFragment newInstance(Bundle bundle) {
		CtripProcessDialogFragment fragment = new CtripProcessDialogFragment();
		fragment.setArguments(bundle);
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = bundle == null ? null
				: (CtripDialogExchangeModel.CtripDialogExchangeModelBuilder) bundle.getSerializable("CtripHDBaseDialogFragment");
		if (builder != null) {
			CtripDialogExchangeModel model = builder.creat();
			fragment.threadTag = model.isBussinessCancleable() ? model.getTag() : null;
			fragment.message = model.getDialogContext();
			fragment.cancelButtonVisible = model.isBackable();
			fragment.cancellable = model.isBackable();
		}
		return fragment;
	}
	
	@Override
	public void dismiss() {
		cancelJob();
		super.dismiss();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Closing by back press cancels the tagged job as well.
		cancelJob();
		super.onCancel(dialog);
	}

	/** Cancels the tagged job; with no tag set, closing only closes the dialog. */
	private void cancelJob() {
		if (!StringUtil.isEmpty(threadTag)) {
			ThreadPool.getInstance().cancleResponseModel(threadTag);
			BusinessController.setThreadState(threadTag,
					ThreadStateEnum.cancel);
		}
	}
	
	
	private boolean cancelButtonVisible;
	public void setThreadTag(String threadTag) {
		this.threadTag = threadTag;
	}
	public void setCancelButtonVisible(boolean cancelButtonVisible) {
		this.cancelButtonVisible = cancelButtonVisible;
	}
	
	private TextView tipView;
	private View cancelButton;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.process_load_data_layout, container, false);
		view.setOnClickListener(backgroundListener);
		tipView = (TextView) view.findViewById(R.id.tip);
		// Shows the message stored by logUserOperation, if one was given.
		if (!StringUtil.isEmpty(message)) {
			tipView.setText(message);
		}
		cancelButton = view.findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Dismisses first, which also cancels the tagged job, then runs the action
				// listener.
				dismiss();
				if (actionListener != null) {
					actionListener.onClick(v);
				}
			}
		});
		// The button is always set explicitly, so the layout's own visibility setting is
		// overridden.
		if (!cancelButtonVisible) {
			cancelButton.setVisibility(View.GONE);
		}else {
			cancelButton.setVisibility(View.VISIBLE);
			}

		return view;
	}
}
