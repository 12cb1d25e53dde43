/*
 * RelativeLayout that hosts the pay notice dialog layout. The constructor inflates the layout,
 * keeps its title, notice, sub-notice, confirm and cancel views, and sets its own params to full
 * width, 250 dp high and centred, with 15 dp side margins. The setters push text or click
 * listeners into those child views, and each one does nothing if the view was not found in the
 * layout.
 */
package ctrip.base.logical.component.commonview.pay;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.foundation.util.DensityUtil;

public class PayNoticeView extends RelativeLayout {
	public PayNoticeView(Context context) {
		super(context);
		setupChildViews(context);
	}

	private ImageButton cancelButton;
	private TextView submitButton;
	private TextView titleView;
	private TextView noticeView;
	private TextView subNoticeView;

	/**
	 * Runs from the constructor, so every child field is set or null before any setter can be
	 * called.
	 */
	private void setupChildViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View dialogContent = inflater.inflate(R.layout.pay_notice_dialog, null);
		titleView = (TextView) dialogContent.findViewById(R.id.title);
		noticeView = (TextView) dialogContent.findViewById(R.id.notice);
		subNoticeView = (TextView) dialogContent.findViewById(R.id.sub_notice);
		submitButton = (TextView) dialogContent
				.findViewById(R.id.confirm_submit);
		cancelButton = (ImageButton) dialogContent.findViewById(R.id.imgCancel);
		// Sizes are converted from dp with DensityUtil, so the box keeps the same physical size
		// across screen densities.
		FrameLayout.LayoutParams leLp = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, DensityUtil.dipToPixel(250.0F),
				Gravity.CENTER);
		leLp.leftMargin = DensityUtil.dipToPixel(15.0F);
		leLp.rightMargin = DensityUtil.dipToPixel(15.0F);
		setLayoutParams(leLp);
		addView(dialogContent);
	}

	public void setDialogTitle(CharSequence txt) {
		if (titleView != null) {
			titleView.setText(txt);
		}
	}

	public void setNoticeContent(CharSequence txt) {
		if (noticeView != null) {
			noticeView.setText(txt);
		}
	}

	public void setOnCancelClickListener(android.view.View.OnClickListener l) {
		if (cancelButton != null) {
			cancelButton.setOnClickListener(l);
		}
	}

	public void setOnSubmitClickListener(android.view.View.OnClickListener l) {
		if (submitButton != null) {
			submitButton.setOnClickListener(l);
		}
	}

	/**
	 * Unlike the other setters this also forces the sub-notice visible.
	 */
	public void setSubNoticeContent(CharSequence txt) {
		if (subNoticeView != null) {
			subNoticeView.setVisibility(View.VISIBLE);
			subNoticeView.setText(txt);
		}
	}

	public void setSubmitBtnText(CharSequence txt) {
		if (submitButton != null) {
			submitButton.setText(txt);
		}
	}

}
