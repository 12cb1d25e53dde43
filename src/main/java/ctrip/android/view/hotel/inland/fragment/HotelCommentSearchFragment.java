/*
 * Builds the comment search screen in code: a search box with a spinner, then a keyword list and a
 * comment list sharing the space below, only one of them visible at a time. Each edit stores the
 * trimmed text in inputKeyword and shows the keyword list again. An empty box cancels any pending
 * lookup and reloads the history; text asks KeywordSearchTask for suggestions after 300 ms. A row
 * of the keyword list, or the search key, runs searchComments. That writes the keyword into the
 * shared cache bean, sends the comment request and, on success, swaps the keyword list for the
 * comment list.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.view.hotel.inland.adapter.HotelCommentAdapter;
import ctrip.android.view.hotel.inland.adapter.SearchHistoryAdapter;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.hotel.HotelCommentSearchSender;
import ctrip.viewcache.hotel.HotelCommentSearchCacheBean;

/**
 * Comment search of a hotel: the keyword box lists the search history, or the server's keyword
 * suggestions while typing (KeywordSearchTask); a picked or entered keyword lists the matching
 * comments.
 */
public class HotelCommentSearchFragment extends CtripServiceFragment {
    static final String keywordSessionKey = "HotelCommentSearchFragment_keyword";
    /**
     * Session key under which searchComments registers each comment request's token with
     * cancelOtherSession.
     */
    private static final String searchSessionKey = "HotelCommentSearchFragment_search";

    /**
     * Set only by newInstance; carries the keyword out with the request and the commentList read
     * back on success.
     */
    HotelCommentSearchCacheBean cacheBean;
    /**
     * Spinner beside the box, visible from a comment request's start until it succeeds, fails or
     * is cancelled.
     */
    View loadingView;
    SearchHistoryAdapter keywordAdapter;
    /**
     * Trimmed box text, kept current by the TextWatcher; it starts empty, so the search key does
     * nothing before any typing.
     */
    String inputKeyword = "";
    private KeywordSearchTask keywordSearchTask;
    private HotelCommentAdapter commentAdapter;
    private ListView keywordListView;
    private ListView commentListView;

    public static HotelCommentSearchFragment newInstance(HotelCommentSearchCacheBean cacheBean) {
        HotelCommentSearchFragment fragment = new HotelCommentSearchFragment();
        fragment.cacheBean = cacheBean;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);

        LinearLayout searchBar = new LinearLayout(getActivity());
        final EditText keywordEdit = new EditText(getActivity());
        keywordEdit.setSingleLine(true);
        keywordEdit.setHint("搜索点评");
        keywordEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Zero width with weight 1 lets the box take all the width the spinner leaves.
        searchBar.addView(keywordEdit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F));
        loadingView = new ProgressBar(getActivity());
        // INVISIBLE rather than GONE keeps the spinner's space, so the box does not change width
        // when a request starts.
        loadingView.setVisibility(View.INVISIBLE);
        searchBar.addView(loadingView);
        root.addView(searchBar);

        keywordAdapter = new SearchHistoryAdapter(getActivity());
        keywordListView = new ListView(getActivity());
        keywordListView.setAdapter(keywordAdapter);
        // Row taps are handled by the adapter itself, and the listener set next is given to it as
        // the callback for a chosen keyword.
        keywordListView.setOnItemClickListener(keywordAdapter);
        keywordAdapter.setOnHistoryItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String keyword = keywordAdapter.getItem(position).keyword;
                // Setting the text fires the TextWatcher, which shows the keyword list and
                // schedules a suggestion lookup; searchComments, called next, cancels that lookup
                // again.
                keywordEdit.setText(keyword);
                searchComments(keyword);
            }
        });
        // Both lists take the remaining height with weight 1; since one is always GONE, the
        // visible one fills it.
        root.addView(keywordListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1F));

        commentAdapter = new HotelCommentAdapter(getActivity());
        commentListView = new ListView(getActivity());
        commentListView.setAdapter(commentAdapter);
        // Hidden until the first comment search succeeds.
        commentListView.setVisibility(View.GONE);
        root.addView(commentListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1F));

        keywordSearchTask = new KeywordSearchTask(this);
        keywordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so whitespace alone counts as an empty box.
                inputKeyword = s.toString().trim();
                // Any edit, even after results are shown, brings back the keyword list.
                showKeywords();
                if (inputKeyword.length() == 0) {
                    keywordSearchTask.cancelDelayedSearch();
                    keywordAdapter.loadHistory();
                } else {
                    // Non-empty text asks KeywordSearchTask for suggestions after a 300 ms delay
                    // rather than at once.
                    keywordSearchTask.searchDelayed(300L);
                }
            }
        });
        keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty box ignores the search key; returning true in both cases consumes the
                // action, so the keyboard's default handling does not run.
                if (inputKeyword.length() > 0) {
                    searchComments(inputKeyword);
                }
                return true;
            }
        });
        // Fills the keyword list with the history before anything is typed.
        keywordAdapter.loadHistory();
        return root;
    }

    private void showKeywords() {
        keywordListView.setVisibility(View.VISIBLE);
        commentListView.setVisibility(View.GONE);
    }

    private void searchComments(final String keyword) {
        // Stops a suggestion lookup queued by the last edit from running after the comment search
        // has started.
        keywordSearchTask.cancelDelayedSearch();
        // Set on the bean before the bean is handed to the sender, which builds the request from
        // it.
        cacheBean.keyword = keyword;
        SenderResultModel resultModel = HotelCommentSearchSender.getInstance().sendGetHotelCommentList(cacheBean);
        cancelOtherSession(searchSessionKey, resultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setServerInterface(new ServerInterface() {
            @Override
            public void onStart(SenderResultModel senderResultModel) {
                loadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(String token, ResponseModel responseModel) {
                loadingView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSuccess(String token, ResponseModel responseModel, boolean isFromCache) {
                loadingView.setVisibility(View.INVISIBLE);
                // Uses the keyword captured for this request, not the box's current text, and
                // shows the commentList the response left in the bean.
                commentAdapter.setCacheBean(cacheBean).setSearchKeyword(keyword).setComments(cacheBean.commentList);
                keywordListView.setVisibility(View.GONE);
                commentListView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(String token, ResponseModel responseModel, boolean isFromCache) {
                // On failure or cancel only the spinner is hidden; the lists stay as they were.
                loadingView.setVisibility(View.INVISIBLE);
            }
        });
        // The host activity must be a CtripBaseActivityV2, or this cast throws ClassCastException.
        BusinessDialogHelper.sendRequest(builder.build(), this, (CtripBaseActivityV2) getActivity());
    }
}
