/*
 * Debounced keyword autocomplete for the comment search fragment. searchDelayed drops any pending
 * run and open keyword request, then schedules run after the given delay. run shows the spinner,
 * builds the request from cacheBean and inputKeyword, cancels other keyword sessions except the
 * new token, and sends the request with this object as the server callback. On success,
 * keywordAdapter is filled from cacheBean.keywordList; error, failure and success all hide the
 * spinner, while onResult does nothing.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.os.Handler;
import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.hotel.HotelCommentSearchSender;

class KeywordSearchTask implements ServerInterface, Runnable {
    private Handler handler;

    final HotelCommentSearchFragment owner;

    KeywordSearchTask(HotelCommentSearchFragment fragment) {
        owner = fragment;
        // The Handler binds to the looper of the thread that builds this task, so it must be built
        // on the UI thread for run to touch views.
        handler = new Handler();
    }

    public void cancelDelayedSearch() {
        handler.removeCallbacks(this);
        owner.cancelOtherSession(HotelCommentSearchFragment.keywordSessionKey, null);
    }

    public void onError(String token, ResponseModel response) {
        // INVISIBLE: the spinner keeps its layout space.
        owner.loadingView.setVisibility(View.INVISIBLE);
    }

    public void onFailed(String token, ResponseModel response, boolean isFromCache) {
        owner.loadingView.setVisibility(View.INVISIBLE);
    }

    public void onResult(SenderResultModel resultModel) {
    }

    public void onSuccess(String token, ResponseModel response, boolean isFromCache) {
        owner.loadingView.setVisibility(View.INVISIBLE);
        owner.keywordAdapter.showSearchResults(owner.inputKeyword, owner.cacheBean.keywordList);
    }

    @Override
    public void run() {
        owner.loadingView.setVisibility(View.VISIBLE);
        SenderResultModel resultModel = HotelCommentSearchSender.getInstance().sendGetKeywordAutoCompleteByInput(owner.cacheBean, owner.inputKeyword);
        // Passing the new token keeps this request alive while any earlier keyword session is
        // cancelled.
        owner.cancelOtherSession(HotelCommentSearchFragment.keywordSessionKey, resultModel.getToken());
        CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel).build();
        exchangeModel.setServerInterface(this);
        BusinessDialogHelper.sendRequest(exchangeModel, owner, (CtripBaseActivityV2) owner.getActivity());
    }

    // Restarts the delay before the keyword lookup is sent.
    public void searchDelayed(long delayMillis) {
        cancelDelayedSearch();
        handler.postDelayed(this, delayMillis);
    }
}
