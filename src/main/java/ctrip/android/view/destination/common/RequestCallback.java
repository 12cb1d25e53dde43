/*
 * Delivers request results to subclasses only while the owning activity, and the fragment when one
 * was given, are still alive and attached, unless isForceCallback returns true. Both owners and an
 * optional loading frame are held through weak references. On bind, the frame shows its loading
 * view when a fragment is given without a type, or when the given request type matches
 * getRequestType. Success hides loading and calls onData. Failure hides loading, shows the error
 * view on the frame and passes the code and text to onErrorInfo.
 */
package ctrip.android.view.destination.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;

import java.lang.ref.WeakReference;

/**
 * 带弱引用验证，防止请求回调用于更新UI时所持有的Activity或Fragment已经被回收而导致的奔溃<br>
 * 该Callback有两种初始化方式：
 * <p/>
 * 1. 使用{@link #RequestCallback(FragmentActivity)}初始化：<br>
 * &nbsp;&nbsp;仅需要传入持有当前请求的Activity对象。
 * <p/>
 * 2. 使用{@link #RequestCallback(FragmentActivity, FrameLayout4Loading, int)}<br>
 * &nbsp;&nbsp;传入持有当前请求的Activity对象，传入FrameLayout4Loading进行请求中和请求失败的页面显示，传入整数型标记来表示请求类型<br>
 * &nbsp;&nbsp;仅当整数值与{@link #getRequestType()}相同时，初始化时才显示loading。
 * <p/>
 *
 * @param <T>
 */
public abstract class RequestCallback<T> implements DataEvent<T> {

    private WeakReference<FragmentActivity> activityRef;

    private WeakReference<Fragment> fragmentRef;

    private WeakReference<FrameLayout4Loading> loadingRef;

    public RequestCallback(Fragment fragment, FrameLayout4Loading loading) {
        bindFragment(fragment, loading, true);
    }

    public RequestCallback(Fragment fragment, FrameLayout4Loading loading, int requestType) {
        // getRequestType is called from the constructor, so a subclass override runs before the
        // subclass's own fields are initialized and must not depend on them.
        bindFragment(fragment, loading, requestType == getRequestType());
    }

    public RequestCallback(FragmentActivity activity) {
        bindActivity(activity, null, false);
    }

    public RequestCallback(FragmentActivity activity, FrameLayout4Loading loading, int requestType) {
        bindActivity(activity, loading, requestType == getRequestType());
    }

    private void bindFragment(Fragment fragment, FrameLayout4Loading loading, boolean forceCallback) {
        if (fragment == null) {
            throw new RuntimeException("fragment should not be null when init ReqCallback");
        }

        fragmentRef = new WeakReference<Fragment>(fragment);

        // A fragment not yet attached has no activity, so binding it throws here.
        bindActivity(fragment.getActivity(), loading, forceCallback);
    }

    private void bindActivity(FragmentActivity activity, FrameLayout4Loading loading, boolean forceCallback) {
        if (activity == null) {
            throw new RuntimeException("activity should not be null when init ReqCallback");
        }

        activityRef = new WeakReference<FragmentActivity>(activity);
        // The reference is created even for a null frame, so every use is guarded by isAlive
        // rather than by a null check on the reference.
        loadingRef = new WeakReference<FrameLayout4Loading>(loading);

        if (forceCallback) {
            showLoading();
        }
    }

    /**
     * 引用是否存活
     *
     * @param weakReference
     * @return
     */
    private <T> boolean isAlive(WeakReference<T> weakReference) {
        return weakReference != null && weakReference.get() != null;
    }

    private boolean isAttached() {
        //fragment ref not null and fragment reference is destroy
        if (fragmentRef != null && (!isAlive(fragmentRef) || fragmentRef.get().getActivity() == null)) {
            return false;
        }
        return isAlive(activityRef);
    }

    /**
     * 标记请求类型
     *
     * @return
     */
    protected int getRequestType() {
        return 1;
    }

    /**
     * 具体的数据返回了
     *
     * @param response
     */
    protected abstract void onData(T response);

    /**
     * 返回true时，即使持有的Activity或Fragment已失效也进行回调
     *
     * @return
     */
    protected boolean isForceCallback() {
        return false;
    }

    protected void showLoading() {
        if (isAlive(loadingRef)) {
            loadingRef.get().showLoadingView();
        }
    }

    protected void hideLoading() {
        if (isAlive(loadingRef)) {
            loadingRef.get().hideLoadingView();
        }
    }

    protected void onErrorInfo(int errorCode, String errorInfo) {

    }

    /**
     * 见{@link #onSuccess(Object)}注释
     *
     * @param errorobj
     */
    @Override
    public void onFail(int errorType, ResponseModel errorobj) {
        // Unlike onSuccess, this method is not final, so a subclass that overrides it takes over
        // the attachment check. errorobj must be non-null, since it is read after the checks.
        if (!isForceCallback() && !isAttached()) {
            return;
        }
        hideLoading();
        if (isAlive(loadingRef)) {
            loadingRef.get().showErrorView(errorobj);
        }
        onErrorInfo(errorobj.getErrorCode(), errorobj.getErrorInfo());
    }

    /**
     * 网络数据回调<br>
     * 使用弱引用机制，持有的Activity或Fragment失效时不回调（isForceCallback()为true时除外）。
     *
     * @param response response
     */
    @Override
    public final void onSuccess(T response) {
        if (!isForceCallback() && !isAttached()) {
            return;
        }
        hideLoading();
        onData(response);
    }

}
