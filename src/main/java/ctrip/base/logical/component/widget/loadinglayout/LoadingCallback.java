/*
 * Each event from the loading layout travels down a chain of default methods, one chain per event.
 * Every default passes its arguments unchanged to the next name, and the last name in each chain
 * does nothing. When a screen overrides a name, the rest of that chain is replaced, so a later
 * name in the same group runs only if the override forwards to it. No state is kept, and tag,
 * model and isFromCache reach the receiver exactly as given, including null.
 */
package ctrip.base.logical.component.widget.loadinglayout;

import ctrip.business.viewmodel.ResponseModel;

/**
 * What a CtripLoadingLayout tells its screen about the request it waits for. The layout reports
 * four events, always under the first name of each group: onStart when the request is sent,
 * onSuccess or onFail with the answer, onCancel when it was cancelled. The screens override
 * whichever of the other names they were written with; each name hands on to the next one of its
 * group, so the first override met receives the event.
 */
public interface LoadingCallback {

  // ---- request sent ----
  default void onStart(String tag, ResponseModel responseModel) {
    // A screen that overrides onRequestStart receives this event after two hops, through
    // onLoadingEvent and then onRequestStart.
    onLoadingEvent(tag, responseModel);
  }

  default void onLoadingEvent(String tag, ResponseModel responseModel) {
    onRequestStart(tag, responseModel);
  }

  default void onRequestStart(String tag, ResponseModel responseModel) {
    onLoadStart(tag, responseModel);
  }

  default void onLoadStart(String tag, ResponseModel responseModel) {
    onServiceStart(tag, responseModel);
  }

  /** Last name of the "sent" group: a screen that does not override it has nothing to do. */
  default void onServiceStart(String tag, ResponseModel responseModel) {
  }

  // ---- answer received ----
  default void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
    // Eight names lie between onSuccess and the empty onServiceSuccess. isFromCache passes through
    // every hop unchanged, so a screen that overrides businessSuccess still learns whether the
    // answer came from cache.
    onLoadingSuccess(tag, responseModel, isFromCache);
  }

  default void onLoadingSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
    onRequestSuccess(tag, responseModel, isFromCache);
  }

  default void onRequestSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
    onRefresh(tag, responseModel, isFromCache);
  }

  /**
   * This onRefresh takes (String, ResponseModel, boolean), so it is an overload distinct from
   * OnRefreshListener.onRefresh(PullToRefreshBase). A class that implements both interfaces must
   * override each one separately.
   */
  default void onRefresh(String tag, ResponseModel responseModel, boolean isFromCache) {
    businessSuccess(tag, responseModel, isFromCache);
  }

  default void businessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
    onLoadSuccess(tag, responseModel, isFromCache);
  }

  default void onLoadSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
    onLoadSucceeded(tag, responseModel, isFromCache);
  }

  default void onLoadSucceeded(String tag, ResponseModel responseModel, boolean isFromCache) {
    onServiceSuccess(tag, responseModel, isFromCache);
  }

  /** Last name of the "answer" group: a screen that does not override it has nothing to do. */
  default void onServiceSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
  }

  // ---- request failed ----
  default void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
    // The failure chain is the longest, with ten names before onServiceFail. A screen that
    // overrides both onError and onLoadFail receives only the onError call, unless onError
    // forwards the event itself.
    onFailure(tag, responseModel, isFromCache);
  }

  default void onFailure(String tag, ResponseModel responseModel, boolean isFromCache) {
    onLoadingFail(tag, responseModel, isFromCache);
  }

  default void onLoadingFail(String tag, ResponseModel responseModel, boolean isFromCache) {
    onRequestFail(tag, responseModel, isFromCache);
  }

  default void onRequestFail(String tag, ResponseModel responseModel, boolean isFromCache) {
    onRequestFailed(tag, responseModel, isFromCache);
  }

  default void onRequestFailed(String tag, ResponseModel responseModel, boolean isFromCache) {
    onError(tag, responseModel, isFromCache);
  }

  default void onError(String tag, ResponseModel responseModel, boolean isFromCache) {
    businessFail(tag, responseModel, isFromCache);
  }

  default void businessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
    onLoadFail(tag, responseModel, isFromCache);
  }

  default void onLoadFail(String tag, ResponseModel responseModel, boolean isFromCache) {
    onLoadFailed(tag, responseModel, isFromCache);
  }

  default void onLoadFailed(String tag, ResponseModel responseModel, boolean isFromCache) {
    onServiceFail(tag, responseModel, isFromCache);
  }

  /** Last name of the "failed" group: a screen that does not override it has nothing to do. */
  default void onServiceFail(String tag, ResponseModel responseModel, boolean isFromCache) {
  }

  // ---- request cancelled ----
  default void onCancel(String tag, ResponseModel responseModel) {
    onRequestCancel(tag, responseModel);
  }

  default void onRequestCancel(String tag, ResponseModel responseModel) {
    businessCancel(tag, responseModel);
  }

  default void businessCancel(String tag, ResponseModel responseModel) {
    onLoadCanceled(tag, responseModel);
  }

  default void onLoadCanceled(String tag, ResponseModel responseModel) {
    // onResponse and onResult belong only to the cancel chain, so a screen that overrides them
    // hears cancellations and never successes or failures.
    onResponse(tag, responseModel);
  }

  default void onResponse(String tag, ResponseModel responseModel) {
    onResult(tag, responseModel);
  }

  /** Last name of the "cancelled" group: a screen that does not override it has nothing to do. */
  default void onResult(String tag, ResponseModel responseModel) {
  }
}
