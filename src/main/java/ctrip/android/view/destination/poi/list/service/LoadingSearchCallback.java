/*
 * Base for search callbacks that drive a FrameLayout4Loading. onStart shows the loading view.
 * onFailure shows the error. onSuccess passes the result to the subclass's onLoaded. Both
 * onFailure and onSuccess first check that the fragment still has an activity, so nothing touches
 * a page that has already been left.
 */
package ctrip.android.view.destination.poi.list.service;

import android.support.v4.app.Fragment;

import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.business.viewmodel.ResponseModel;

/**
 * A load shown on a page's loading view: loading while it runs, the error when it fails, and the
 * result handed to onLoaded while the page is still shown.
 */
public abstract class LoadingSearchCallback<T> implements SearchCallback<T> {

    private final Fragment page;
    private final FrameLayout4Loading loadingView;

    public LoadingSearchCallback(Fragment page, FrameLayout4Loading loadingView) {
        this.page = page;
        this.loadingView = loadingView;
    }

    @Override
    public void onStart() {
        // Not guarded by the activity check, since it runs when the search begins.
        loadingView.showLoading();
    }

    @Override
    public void onFailure(ResponseModel errorInfo) {
        // A fragment with no activity has been detached, so the result or error is dropped.
        if (page.getActivity() == null) {
            return;
        }
        loadingView.showError(errorInfo);
    }

    @Override
    public void onSuccess(T result, int totalCount) {
        if (page.getActivity() == null) {
            return;
        }
        onLoaded(result);
    }

    protected abstract void onLoaded(T result);
}
