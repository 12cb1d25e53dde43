/*
 * Lists a note's comments in pages, loading the next page as the user scrolls to the end, and
 * sends a new comment or a reply from the box under the list. Paging state lives in a JournalPages
 * object whose item list the activity shares as comments. Sending needs non-empty text and a
 * login; without a login the user is sent to log in, and the send is retried on return. After each
 * successful send the count goes up, is set as the activity result, and the list is read again
 * from its first page.
 */
package ctrip.android.view.destination.travels.read;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import ctrip.android.activity.helper.LoginHelper;
import ctrip.android.view.destination.base.GSBaseActivity;
import ctrip.android.view.destination.external.DestinationUrls;
import ctrip.android.view.destination.external.H5Launcher;
import ctrip.android.view.destination.support.imageload.ImageLoaderHelper;
import ctrip.android.view.destination.travels.JournalPages;
import ctrip.base.logical.component.widget.CtripCircleImageView;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.districtEx.DistrictJournalCommentAddResponse;
import ctrip.business.districtEx.DistrictJournalCommentReplyResponse;
import ctrip.business.districtEx.DistrictJournalCommentSearchResponse;
import ctrip.business.districtEx.model.DistrictJournalCommentItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

/**
 * The comments of a travel note, page by page, and a box to write one or to reply to another's.
 * When comments were added, the new count goes back to the caller (request code 1) as
 * "NEW_COMMENT_COUNT".
 */
public class ItineraryCommentListActivity extends GSBaseActivity {

    /**
     * Intent extra keys that start writes and initContent reads.
     */
    private static final String KEY_ID = "KEY_ID";
    private static final String KEY_COMMENT_COUNT = "KEY_COMMENT_COUNT";
    /**
     * Request code for the login screen; an OK result from it sends the typed comment again.
     */
    private static final int REQUEST_LOGIN = 2;

    /**
     * Holds the paging state and the loaded comments.
     */
    private final JournalPages<DistrictJournalCommentItemModel> pages = new JournalPages<DistrictJournalCommentItemModel>();
    /**
     * The same list object as pages.items, not a copy, so clearing it in onCommentSent empties
     * pages.items too.
     */
    final ArrayList<DistrictJournalCommentItemModel> comments = pages.items;

    /**
     * 0 when the intent carries no id.
     */
    private int journalId;
    /**
     * Starts from the caller's count and goes up by one per sent comment before it is returned as
     * the result.
     */
    private int commentCount;
    private ItineraryCommentAdapter adapter;
    /**
     * Holds the typed text; it is kept while the user logs in, so the send after login reads the
     * same text.
     */
    private EditText inputView;
    /** The comment being replied to, or null for a new comment. */
    private DistrictJournalCommentItemModel replyTarget;

    /**
     * Without a known count, the returned NEW_COMMENT_COUNT counts up from 0.
     */
    public static void start(Activity activity, int journalId) {
        start(activity, journalId, 0);
    }

    public static void start(Activity activity, int journalId, int commentCount) {
        Intent intent = new Intent(activity, ItineraryCommentListActivity.class);
        intent.putExtra(KEY_ID, journalId);
        intent.putExtra(KEY_COMMENT_COUNT, commentCount);
        // Always request code 1, so the caller's onActivityResult can pick out this screen's
        // result.
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Another name for the three-argument start.
     */
    public static void launch(Activity activity, int journalId, int commentCount) {
        start(activity, journalId, commentCount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "travelnotes_comment";
    }

    @Override
    public void initContent() {
        // Both values come from the intent that start built.
        journalId = getIntent().getIntExtra(KEY_ID, 0);
        commentCount = getIntent().getIntExtra(KEY_COMMENT_COUNT, 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(this);
        adapter = new ItineraryCommentAdapter(this);
        listView.setAdapter(adapter);
        // Paging is driven by scrolling alone; there is no separate control to load more.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // the next page is asked for when the last row comes into view
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // The count check skips an empty list, whose first page initContent asks for
                    // itself; repeated calls while the last row stays visible are turned away by
                    // loadComments' own guard.
                    loadComments();
                }
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(this);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputView = new EditText(this);
        inputView.setHint("写评论");
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button sendButton = new Button(this);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
        inputBar.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        // The first page is asked for only once the views exist, because its callback updates the
        // adapter.
        loadComments();
    }

    /** Asks for the next page of comments, unless one is on its way or all are here. */
    final void loadComments() {
        // On false no request is sent, so repeated scroll events cost nothing.
        if (!pages.startLoading()) {
            return;
        }
        ModuleManager.getDistrictJournalSender().searchDistrictJournalComment(new DataEvent<DistrictJournalCommentSearchResponse>() {
            @Override
            public void onSuccess(DistrictJournalCommentSearchResponse response) {
                // pages stores this page and the server's total; since comments is pages.items
                // itself, the adapter is told the list changed.
                pages.addPage(response.itemList, response.totalCount);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errorCode, ResponseModel response) {
                // The loading flag is cleared by hand here, so a later scroll can ask for the same
                // page again.
                pages.loading = false;
                Toast.makeText(ItineraryCommentListActivity.this, "评论加载失败", Toast.LENGTH_SHORT).show();
            }
        }, journalId, pages.pageIndex, 0);
    }

    /** Shows the commenter's picture; a tap on it opens the commenter's page. */
    final void loadAvatar(CtripCircleImageView avatar, String url, final String clientAuth) {
        // The listener is set on every call, so a reused row view always opens the page of its
        // current commenter.
        ImageLoaderHelper.displaySmallImage(avatar, url);
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A commenter without a clientAuth gets a picture that does nothing on tap.
                if (!TextUtils.isEmpty(clientAuth)) {
                    // clientAuth is the only format argument for the user page path.
                    H5Launcher.openH5Formatted(ItineraryCommentListActivity.this, "", DestinationUrls.userPagePath, new Object[]{clientAuth});
                }
            }
        });
    }

    /**
     * The row's button on another's comment: with reply set, the box answers that comment;
     * otherwise it writes a new comment again.
     */
    final void tvDeleteComment(DistrictJournalCommentItemModel comment, boolean reply) {
        // With reply false the target is cleared whatever comment is passed, which is why
        // onCommentSent can pass null.
        replyTarget = reply ? comment : null;
        // For a reply, the hint becomes 回复 followed by the commenter's name and a colon.
        inputView.setHint(reply ? "回复" + comment.commentUserName + ":" : "写评论");
        inputView.requestFocus();
    }

    private boolean isLoggedIn() {
        // Any status other than logged out counts as logged in.
        return ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.LogOUT;
    }

    private void sendComment() {
        // Trimmed first, so text of only spaces counts as empty and is refused.
        final String content = inputView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The login check comes after the empty check, so an empty box never sends the user to log
        // in.
        if (!isLoggedIn()) {
            CtripLoginModel model = new CtripLoginModel.LoginModelBuilder(1, getClass().getName()).creat();
            // Nothing is sent now; a successful login brings the user back to onActivityResult,
            // which calls sendComment again and reads the box afresh.
            LoginHelper.goLogin(model, this, REQUEST_LOGIN);
            return;
        }
        // CommentSentEvent closes this dialog on success and on failure alike.
        showLoadingDialog(false, "", false, false, "提交中...", null);
        // replyTarget picks the request: a reply to that comment's id, or a new comment sent with
        // the device model.
        if (replyTarget != null) {
            ModuleManager.getDistrictJournalSender().replyComment4DistrictJournal(new CommentSentEvent<DistrictJournalCommentReplyResponse>() {
                @Override
                public void onSuccess(DistrictJournalCommentReplyResponse response) {
                    sent(response.result, response.resultMessage);
                }
            }, journalId, replyTarget.commentId, content);
        } else {
            ModuleManager.getDistrictJournalSender().addComment4DistrictJournal(new CommentSentEvent<DistrictJournalCommentAddResponse>() {
                @Override
                public void onSuccess(DistrictJournalCommentAddResponse response) {
                    sent(response.result, response.resultMessage);
                }
            }, journalId, content, android.os.Build.MODEL);
        }
    }

    /** The answer to a sent comment: the loading dialog goes, then onCommentSent sees the result. */
    private abstract class CommentSentEvent<T> implements DataEvent<T> {
        /**
         * The common end of both success paths and of onFail.
         */
        void sent(boolean result, String message) {
            dismissLoadingDialog();
            onCommentSent(result, message);
        }

        @Override
        public void onFail(int errorCode, ResponseModel response) {
            // A failed request counts as unsuccessful with no message, which shows the generic
            // retry toast.
            sent(false, null);
        }
    }

    /** After a comment went in, the list is read again from its first page and the new count goes back. */
    private void onCommentSent(boolean success, String message) {
        // The server's message, when there is one, is shown instead of the generic text.
        if (!success) {
            Toast.makeText(this, TextUtils.isEmpty(message) ? "评论失败，请重试" : message, Toast.LENGTH_SHORT).show();
            return;
        }
        // Opened with 5 comments, two sent comments return NEW_COMMENT_COUNT 7; the result is set
        // again after each one, so the latest count is what the caller gets.
        commentCount++;
        Intent data = new Intent();
        data.putExtra("NEW_COMMENT_COUNT", commentCount);
        setResult(RESULT_OK, data);
        // The box is emptied and set back to new-comment mode, so the next send is not a reply.
        inputView.setText("");
        tvDeleteComment(null, false);
        // The list is emptied and paging rewound to page 1 before the reload, so the fresh first
        // page replaces what was shown instead of extending it.
        comments.clear();
        pages.pageIndex = 1;
        pages.totalCount = -1;
        adapter.notifyDataSetChanged();
        loadComments();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the login request sends again; a cancelled login leaves the text
        // in the box.
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK) {
            sendComment();
        }
    }
}
