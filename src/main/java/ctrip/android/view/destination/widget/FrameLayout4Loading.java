/*
 * Switches a FrameLayout between its inflated content and state views made on demand.
 * onFinishInflate records the children from XML as content. stateView inflates a state's layout
 * the first time it is needed and adds it as a child. showState then makes one of these visible:
 * the named state view, or, for 0, all the content. The many public names are aliases for showing
 * loading, content, error or no data. The error ones also set the message and connect the retry
 * button to the listener from setRefreashClickListener.
 */
package ctrip.android.view.destination.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ctrip.android.view.R;
import ctrip.business.ErrorMessages;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

/**
 * A part of a screen that waits for its data: the views it holds in the layout are its content;
 * while loading, on an error (message and retry button) or with no data, one state view shows
 * over it instead. The state views stand in stateViews under their state number.
 */
public class FrameLayout4Loading extends FrameLayout {

	public static final int STATE_LOADING = 1;
	public static final int STATE_NO_DATA = 3;
	public static final int STATE_ERROR = 6;

	/** The state views made so far, by state number. */
	public final SparseArray<View> stateViews = new SparseArray<View>();
	private final ArrayList<View> contentViews = new ArrayList<View>();
	private OnClickListener refreashClickListener;

	public FrameLayout4Loading(Context context) {
		this(context, null);
	}

	public FrameLayout4Loading(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Only children present at inflation count as content. State views added later are kept in
		// stateViews and are never treated as content.
		for (int i = 0; i < getChildCount(); i++) {
			contentViews.add(getChildAt(i));
		}
	}

	public void setRefreashClickListener(OnClickListener listener) {
		this.refreashClickListener = listener;
	}

	private View stateView(int state) {
		View view = stateViews.get(state);
		if (view == null) {
			// Any state other than loading and no data gets the error layout.
			int layout = state == STATE_LOADING ? R.layout.widget_loading_process
					: state == STATE_NO_DATA ? R.layout.gs_loading_nodata_layout : R.layout.gs_loading_error_layout;
			view = LayoutInflater.from(getContext()).inflate(layout, this, false);
			// Made clickable so the state view takes touches on its area instead of passing them
			// to what lies behind it.
			view.setClickable(true);
			addView(view);
			stateViews.put(state, view);
		}
		return view;
	}

	/** Shows the state's view alone, or, for 0, the content. */
	private View showState(int state) {
		View shown = state == 0 ? null : stateView(state);
		// Every state view made so far is hidden except the one shown. For state 0, shown is null,
		// so all of them are hidden.
		for (int i = 0; i < stateViews.size(); i++) {
			View view = stateViews.valueAt(i);
			view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
		}
		for (View content : contentViews) {
			content.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
		}
		// The frame itself is made visible too, so a screen that hid the whole frame still sees
		// the state.
		setVisibility(View.VISIBLE);
		return shown;
	}

	// ---- loading ----

	public void showLoading() {
		showState(STATE_LOADING);
	}

	public void showLoadingView() {
		showLoading();
	}

	public void startLoading() {
		showLoading();
	}

	/** The data is in: the content shows, unless it was found empty (the no-data view stays). */
	public void hideLoading() {
		View noData = stateViews.get(STATE_NO_DATA);
		// After showLoading the no-data view is already GONE, so content shows. The no-data view
		// stays only when it is visible at the time of this call.
		showState(noData != null && noData.getVisibility() == View.VISIBLE ? STATE_NO_DATA : 0);
	}

	public void hideLoadingView() {
		hideLoading();
	}

	public void stopLoading() {
		hideLoading();
	}

	public void showContent() {
		showState(0);
	}

	// ---- error ----

	/** Shows the error view as it was last filled. */
	public void showErrorLayout() {
		showState(STATE_ERROR);
	}

	/** Shows the error view with the message and a retry button that goes to the retry listener. */
	private void showErrorMessage(String message) {
		View errorView = showState(STATE_ERROR);
		((TextView) errorView.findViewById(R.id.text_error_title)).setText(message);
		((TextView) errorView.findViewById(R.id.refresh_text)).setText(R.string.retry);
		View refreshButton = errorView.findViewById(R.id.button_refresh);
		refreshButton.setVisibility(View.VISIBLE);
		// The listener is read at tap time, so one set after the error appeared still gets the
		// tap; with none set, the tap does nothing.
		refreshButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (refreashClickListener != null) {
					refreashClickListener.onClick(v);
				}
			}
		});
	}

	public void showError(int errorCode) {
		showErrorMessage(ErrorMessages.getErrorMessage(errorCode));
	}

	/** The answer's message, or the standard text of its error code. */
	public void showError(ResponseModel responseModel) {
		String message = null;
		if (responseModel != null) {
			message = responseModel.getErrorInfo();
			if (StringUtil.emptyOrNull(message)) {
				message = ErrorMessages.getErrorMessage(responseModel.getErrorCode());
			}
		}
		// A null model, as showError() passes, or a model with no text anywhere, ends at the
		// generic error string.
		if (StringUtil.emptyOrNull(message)) {
			message = getContext().getString(R.string.ctrip_dialog_error);
		}
		showErrorMessage(message);
	}

	public void showError() {
		showError(null);
	}

	public void showErrorView(ResponseModel responseModel) {
		showError(responseModel);
	}

	public void showServerError(ResponseModel responseModel) {
		showError(responseModel);
	}

	// ---- no data ----

	public void showNoDataView() {
		showState(STATE_NO_DATA);
	}

	public void showNoData() {
		showNoDataView();
	}

	public void showEmpty() {
		showNoDataView();
	}
}
