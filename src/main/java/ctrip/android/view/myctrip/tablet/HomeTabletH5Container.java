/*
 * Tablet variant of the H5 container that hides its title bar and loads either the member home
 * page or the login page, chosen from the cached login status. A LoginStatusReceiver is registered
 * in onCreate and unregistered in onDestroy, and it redoes that choice whenever a login or logout
 * is broadcast. The first back press steps back through the web history.
 */
package ctrip.android.view.myctrip.tablet;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.h5.url.H5MyCtripURL;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.business.cache.ApplicationCache;

public class HomeTabletH5Container extends H5Container {
    public static final String TAG = HomeTabletH5Container.class.getName();

    private LoginStatusReceiver loginReceiver = new LoginStatusReceiver(this);

    /**
     * The two jump models share the same model type and differ only in the action type.
     */
    private H5JumpModel buildLoginJumpModel() {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_MYCtrip_Login;
        return builder.creator();
    }

    private H5JumpModel buildHomePageJumpModel() {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_MYCtrip_HomePage;
        return builder.creator();
    }

    final void loadHomeOrLoginPage() {
        // Only a member login selects the home page; any other login status falls back to the
        // login page.
        String url = H5JumpUtil.buildUrl(ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin ? buildHomePageJumpModel() : buildLoginJumpModel());
        loadURLWithCustomHeaderIfCan(url);
    }

    /**
     * Public entry point that lets a hosting component forward results into the protected
     * onActivityResult.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleView.setVisibility(View.GONE);
        getWindow().getDecorView().requestFocus();
        // The receiver is registered before the first load, so any later login or logout broadcast
        // reloads the page.
        loginReceiver.register();
        loadHomeOrLoginPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginReceiver.unregister();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // Back-key events never reach the superclass handler. With no web history, or on a
        // repeated press, the method returns false.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                ret = true;
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
}
