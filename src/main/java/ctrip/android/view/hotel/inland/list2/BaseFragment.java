/*
 * Runs the request cycle of a page on the hotel list screens. A subclass returns its request from
 * dispatchRequest. startRequest then either draws at once when the data needs no answer from the
 * server, or sends the request and calls updateView or handleResponseError when the answer
 * arrives. The loading layout is searched for in the page's view tree each time it is shown or
 * hidden, so pages keep no field for it. The logging helpers prefix messages with the subclass
 * name.
 */
package ctrip.android.view.hotel.inland.list2;

import android.view.View;
import android.view.ViewGroup;

import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.cache.CacheBean;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

/**
 * Base of the hotel list screens that drive their own requests: startRequest sends what
 * dispatchRequest returns, and on the answer updateView redraws from the cache bean, or
 * handleResponseError shows the failure. Requests are kept one per session key
 * (addSenderToken), so a newer one cancels the older one of the same key.
 */
public class BaseFragment extends CtripServiceFragment {

    /** The page's cache bean, handed in by the screen that opened it. */
    public CacheBean viewCacheBean;

    /** The page code for the usage log. */
    protected String pageCode = "";

    /** A request of this page is under way. */
    protected boolean querying;

    /** The request the page sends now; null sends nothing. */
    protected SenderResultModel dispatchRequest() {
        // The base sends nothing, so startRequest returns at once unless a subclass overrides
        // this.
        return null;
    }

    /** Redraws the page from its cache bean after a successful answer. */
    protected void updateView() {
        // A subclass that overrides this should still hide the loading view, either itself or by
        // calling super.
        hideLoading();
    }

    /** Shows a failed answer; true when it was handled. */
    protected boolean handleResponseError(ResponseModel responseModel) {
        hideLoading();
        // The error is shown in the page's loading layout, when there is one, and also as a
        // dialog.
        CtripLoadingLayout loadingLayout = findLoadingLayout(getView());
        if (loadingLayout != null) {
            loadingLayout.showError(responseModel);
        }
        DialogHelper2.showErrorDialog(responseModel, this, getActivity(), true, "");
        return true;
    }

    public void startRequest() {
        SenderResultModel senderResultModel = dispatchRequest();
        // No request is made when there is nothing to send or the page has already left its
        // activity.
        if (senderResultModel == null || getActivity() == null) {
            return;
        }
        if (senderResultModel.isCanSender() && !senderResultModel.isUnSync()) {
            // the data is at hand (cached or fixed): no answer to wait for
            updateView();
            return;
        }
        // Cleared in both callbacks, so it is true only while an answer is awaited.
        querying = true;
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setFlagC(false).setFlagE(true);
        CtripBussinessExchangeModel exchangeModel = builder.build();
        exchangeModel.setCallback(new ActionCallback() {
            @Override
            public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                querying = false;
                // The answer may arrive after the page has left its activity; in that case the
                // view is left alone.
                if (getActivity() != null) {
                    hideLoading();
                    updateView();
                }
            }

            @Override
            public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
                querying = false;
                if (getActivity() != null) {
                    handleResponseError(responseModel);
                }
            }
        });
        // The request goes out here, and the callbacks above run when it is answered.
        BusinessDialogHelper.sendServer(exchangeModel, this, getActivity());
    }

    /** Keeps the token as the live request of its session key, cancelling the one before it. */
    protected void addSenderToken(String sessionKey, String token) {
        cancelOtherSession(sessionKey, token);
        // A null token is not stored, and a token already held is not added a second time.
        if (token != null && !tokenList.contains(token)) {
            tokenList.add(token);
        }
    }

    protected void setSenderToken(String sessionKey, String token) {
        // Does the same as addSenderToken under another name.
        addSenderToken(sessionKey, token);
    }

    protected void showLoading() {
        CtripLoadingLayout loadingLayout = findLoadingLayout(getView());
        if (loadingLayout != null) {
            loadingLayout.showProcess();
        }
    }

    protected void hideLoading() {
        CtripLoadingLayout loadingLayout = findLoadingLayout(getView());
        if (loadingLayout != null) {
            loadingLayout.removeProcess();
        }
    }

    protected void logVerbose(String message) {
        LogUtil.v(getClass().getSimpleName() + " " + message);
    }

    protected void logDebug(String message) {
        LogUtil.d(getClass().getSimpleName() + " " + message);
    }

    protected void logInfo(String message) {
        LogUtil.i(getClass().getSimpleName() + " " + message);
    }

    /**
     * Depth-first search: returns the view itself if it is a loading layout, otherwise the first
     * one found among its children in order; returns null for a null view or when there is none.
     */
    private static CtripLoadingLayout findLoadingLayout(View view) {
        if (view instanceof CtripLoadingLayout) {
            return (CtripLoadingLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CtripLoadingLayout found = findLoadingLayout(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
