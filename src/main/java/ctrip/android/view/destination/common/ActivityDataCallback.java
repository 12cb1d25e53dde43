/*
 * Passes request results to the subclass only while its activity is still referenced. The activity
 * and an optional loading frame are held through weak references, and the frame shows its loading
 * view as soon as it is bound. On success the frame is hidden and the data goes to onData. On
 * failure the frame is hidden, the error view is shown and onErrorInfo gets the code and text.
 * With the one-argument constructor and no network, the no-network dialog is shown and nothing is
 * bound, so every later result is dropped.
 */
package ctrip.android.view.destination.common;

import android.support.v4.app.FragmentActivity;

import ctrip.android.view.destination.support.DialogHelper;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.sender.destination.core.DataEvent;

import java.lang.ref.WeakReference;

/**
 * Activity Data CallBack FragmentActivity有效时直接返回httpResponse数据;
 *
 * @param <T>
 */
public abstract class ActivityDataCallback<T> implements DataEvent<T> {

    private WeakReference<FragmentActivity> activityRef;
    private WeakReference<FrameLayout4Loading> loadingRef;

    public ActivityDataCallback(FragmentActivity activity) {
        if (NetworkUtil2.isNetworkAvailable()) {
            bind(activity, null);
        }
        else {
            DialogHelper.showNoNetwork(activity);
        }
    }

    public ActivityDataCallback(FragmentActivity activity, FrameLayout4Loading loading) {
        bind(activity, loading);
    }

    private void bind(FragmentActivity activity, FrameLayout4Loading loading) {
        if (activity == null) {
            return;
        }
        activityRef = new WeakReference<FragmentActivity>(activity);

        if (loading != null) {
            loadingRef = new WeakReference<FrameLayout4Loading>(loading);
            showLoading();
        }
    }

    /**
     * True only when the reference exists and its target has not been collected. A null reference
     * covers the cases where bind never ran or no frame was given.
     */
    private <T> boolean isAlive(WeakReference<T> weakReference) {
        return weakReference != null && weakReference.get() != null;
    }

    private void hideLoading() {
        if (isAlive(loadingRef)) {
            loadingRef.get().hideLoadingView();
        }
    }

    protected void showLoading() {
        if (isAlive(loadingRef)) {
            loadingRef.get().showLoadingView();
        }
    }

    /**
     * 具体的数据返回了
     *
     * @param response
     */
    protected abstract void onData(T response);

    @Override
    public final void onFail(int i, ResponseModel errorObj) {
        if (!isAlive(activityRef)) {
            return;
        }
        hideLoading();
        if (isAlive(loadingRef)) {
            loadingRef.get().showErrorView(errorObj);
        }
        // errorObj is read without a null check, so callers must always pass a model.
        onErrorInfo(errorObj.getErrorCode(), errorObj.getErrorInfo());
    }

    protected void onErrorInfo(int errorCode, String errorInfo) {

    }

    @Override
    public final void onSuccess(T response) {
        if (!isAlive(activityRef)) {
            return;
        }
        hideLoading();
        onData(response);
    }

}
