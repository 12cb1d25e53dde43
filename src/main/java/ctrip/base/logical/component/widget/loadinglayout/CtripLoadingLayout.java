/*
 * A FrameLayout that places its own progress, error and empty views beside the children from its
 * layout file, and uses showOnly to keep exactly one kind visible. The constructor inflates the
 * progress and error views, wires the retry and dial buttons to listeners set later, and adds all
 * three views hidden. onFinishInflate then records every other child as content. Many public
 * methods are other names for the same four states. The ServerInterface methods change the state
 * first and then tell the screen's LoadingCallback.
 */
package ctrip.base.logical.component.widget.loadinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.unicom.R;
import ctrip.business.ErrorMessages;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

/**
 * A part of a screen that waits for a business request: it shows a progress view while the
 * request runs, its own content (the views it holds in the layout) when the answer is in, an
 * error view with a retry button (and a dial button when the screen gives a dial listener) when
 * the request failed, or an empty text. Added to an exchange model as a callback
 * ({@link ActivityEntry}, as a {@link ServerInterface}), it follows the request itself and tells
 * the screen's LoadingCallback.
 */
public class CtripLoadingLayout extends FrameLayout implements ServerInterface {

  /** The progress view; a screen that wants no progress indicator sets it to null. */
  public View loadingView;
  private TextView loadingText;
  private View errorView;
  private TextView errorText;
  private View retryButton;
  private View dialButton;
  private TextView emptyView;
  /**
   * Filled once, in onFinishInflate. Views added in code after that are not in this list, so
   * showOnly never changes them.
   */
  private final ArrayList<View> contentViews = new ArrayList<View>();

  /**
   * Told after each request event, once the view state has already changed; it may be null.
   */
  private LoadingCallback callBackListener;
  private OnClickListener refreashClickListener;
  private OnClickListener dailClickListener;

  public CtripLoadingLayout(Context context) {
    this(context, null);
  }

  public CtripLoadingLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater inflater = LayoutInflater.from(context);
    // Inflated with this as parent, so it gets proper layout params, but not attached (false). The
    // addView calls below attach it.
    loadingView = inflater.inflate(R.layout.widget_loading_process, this, false);
    loadingText = (TextView) loadingView.findViewById(R.id.widget_loading_text);
    errorView = inflater.inflate(R.layout.widget_loading_error, this, false);
    errorText = (TextView) errorView.findViewById(R.id.widget_loading_error_text);
    retryButton = errorView.findViewById(R.id.btn_refresh);
    dialButton = errorView.findViewById(R.id.btn_dail);
    // The buttons read the listener fields at click time, so listeners set after construction
    // still take effect.
    retryButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (refreashClickListener != null) {
          refreashClickListener.onClick(v);
        }
      }
    });
    dialButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (dailClickListener != null) {
          dailClickListener.onClick(v);
        }
      }
    });
    emptyView = new TextView(context);
    emptyView.setGravity(android.view.Gravity.CENTER);
    emptyView.setText(R.string.widget_loading_empty);
    // These views are added in the constructor, before the layout file's children, and
    // onFinishInflate tells them apart by reference.
    addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    loadingView.setVisibility(View.GONE);
    errorView.setVisibility(View.GONE);
    emptyView.setVisibility(View.GONE);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The views the layout file puts inside are the content shown once the data is in.
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      // The three built-in views are skipped by reference, which leaves only the layout file's own
      // children as content.
      if (child != loadingView && child != errorView && child != emptyView) {
        contentViews.add(child);
      }
    }
  }

  /**
   * shown is loadingView, errorView, emptyView or null. null means the content shows and every
   * built-in view is hidden.
   */
  private void showOnly(View shown) {
    // If the screen has set loadingView to null, showOnly(loadingView) is the same as
    // showOnly(null), so the content shows instead of a progress view.
    if (loadingView != null) {
      loadingView.setVisibility(shown == loadingView ? View.VISIBLE : View.GONE);
    }
    errorView.setVisibility(shown == errorView ? View.VISIBLE : View.GONE);
    emptyView.setVisibility(shown == emptyView ? View.VISIBLE : View.GONE);
    for (View content : contentViews) {
      content.setVisibility(shown == null ? View.VISIBLE : View.GONE);
    }
    // The layout itself is made visible for every state, so a hidden layout shows again on any
    // state change.
    setVisibility(View.VISIBLE);
  }

  // ---- the screen's listeners ----

  public void setCallBackListener(LoadingCallback callBackListener) {
    this.callBackListener = callBackListener;
  }

  public void setRefreashClickListener(OnClickListener listener) {
    this.refreashClickListener = listener;
  }

  public void setDailClickListener(OnClickListener listener) {
    this.dailClickListener = listener;
  }

  // ---- progress ----

  public void showProcess() {
    // showLoading, showProcessView, showLoadingView and startLoading all end up here.
    showOnly(loadingView);
  }

  public void showLoading() {
    showProcess();
  }

  public void showProcessView() {
    showProcess();
  }

  public void showLoadingView() {
    showProcess();
  }

  public void startLoading() {
    showProcess();
  }

  public void setWaitingText(String text) {
    // null when the progress layout has no view with that id; the text is then simply not set.
    if (loadingText != null) {
      loadingText.setText(text);
    }
  }

  public void showLoadingWithText(String text) {
    setWaitingText(text);
    showProcess();
  }

  /** The data is in: the progress goes and the content shows. */
  public void removeProcess() {
    // All the hide, remove, show-data, show-content and reset names below do the same as this.
    showOnly(null);
  }

  public void hideLoading() {
    removeProcess();
  }

  public void hideLoadingView() {
    removeProcess();
  }

  public void hideProgressView() {
    removeProcess();
  }

  public void removeProcessView() {
    removeProcess();
  }

  public void removeLoading() {
    removeProcess();
  }

  public void showDataView() {
    removeProcess();
  }

  public void showContentView() {
    removeProcess();
  }

  public void resetState() {
    removeProcess();
  }

  public void reset() {
    removeProcess();
  }

  // ---- error ----

  /**
   * Shows the error view with the answer's message, or the standard text of its error code;
   * the dial button shows when asked and a dial listener is set.
   */
  public void showErrorInfo(ResponseModel responseModel, boolean showDial) {
    // Example: an answer with empty error info and error code c shows ErrorMessages' text for c. A
    // null answer, or one where both are empty, shows the generic ctrip_dialog_error string.
    String text = null;
    if (responseModel != null) {
      text = responseModel.getErrorInfo();
      if (StringUtil.emptyOrNull(text)) {
        text = ErrorMessages.getErrorMessage(responseModel.getErrorCode());
      }
    }
    if (StringUtil.emptyOrNull(text)) {
      text = getContext().getString(R.string.ctrip_dialog_error);
    }
    errorText.setText(text);
    // showDial alone is not enough: with no dial listener set, the button stays hidden.
    dialButton.setVisibility(showDial && dailClickListener != null ? View.VISIBLE : View.GONE);
    showOnly(errorView);
  }

  public void showError(ResponseModel responseModel) {
    // Always asks for the dial button, so the button shows whenever a dial listener is set.
    showErrorInfo(responseModel, true);
  }

  public void showError() {
    // With no answer, the error text falls back to the generic error string.
    showError(null);
  }

  public void showErrorView() {
    showError(null);
  }

  public void setErrorText(String text) {
    // Changes only the text and leaves the view's visibility as it is; the next showErrorInfo
    // replaces the text.
    errorText.setText(text);
  }

  public void hideError() {
    // Acts only while the error view is showing, so calling it during the progress or empty state
    // leaves that state alone.
    if (errorView.getVisibility() == View.VISIBLE) {
      showOnly(null);
    }
  }

  public void hideErrorView() {
    hideError();
  }

  // ---- empty ----

  public void setEmptyText(String text) {
    emptyView.setText(text);
  }

  public void showEmptyView() {
    // Shows the text set by setEmptyText, or the default string set in the constructor if none was
    // set.
    showOnly(emptyView);
  }

  public void showEmpty() {
    showEmptyView();
  }

  public void showNoDataView() {
    showEmptyView();
  }

  // ---- as a callback of the request ----

  @Override
  public void bussinessStart(SenderResultModel senderResultModel) {
    // The state changes before the screen is told, so the screen's onStart can still change it.
    showProcess();
    if (callBackListener != null) {
      // A null result model gives an empty token. The second argument is always null here.
      callBackListener.onStart(senderResultModel == null ? "" : senderResultModel.getToken(), null);
    }
  }

  @Override
  public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
    // Answers from the cache and fresh answers are handled the same way here; the flag is only
    // passed on.
    removeProcess();
    if (callBackListener != null) {
      callBackListener.onSuccess(tag, responseModel, isFromCache);
    }
  }

  @Override
  public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
    // Goes through showError, so the dial button shows whenever a dial listener is set.
    showError(responseModel);
    if (callBackListener != null) {
      callBackListener.onFail(tag, responseModel, isFromCache);
    }
  }

  @Override
  public void bussinessCancel(String tag, ResponseModel responseModel) {
    // A cancelled request shows the content, the same as a success.
    removeProcess();
    if (callBackListener != null) {
      callBackListener.onCancel(tag, responseModel);
    }
  }
}
