/*
 * Overrides the last link of the success and fail groups, so it receives events only when no
 * earlier name in those groups is overridden.
 */
package ctrip.android.activity.callback;

import ctrip.business.viewmodel.ResponseModel;

/**
 * A business request callback that only needs the request's token: the answer and the failure
 * of {@link ActivityEntry} reach onSuccess(token) and onFail(token).
 */
public interface ServerCallback extends ActivityEntry {

  @Override
  default void onSearchSucceeded(String tag, ResponseModel responseModel, boolean isFromCache) {
    // Calls the one-argument onSuccess, an overload separate from the three-argument link of the
    // success group; the tag arrives as the token.
    onSuccess(tag);
  }

  @Override
  default void onSearchFailed(String tag, ResponseModel responseModel, boolean isFromCache) {
    onFail(tag);
  }

  /** The answer came; a screen that does not override it has nothing to do. */
  default void onSuccess(String token) {
  }

  /** The request failed; a screen that does not override it has nothing to do. */
  default void onFail(String token) {
  }
}
