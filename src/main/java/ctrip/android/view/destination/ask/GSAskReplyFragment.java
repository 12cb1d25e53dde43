/*
 * Opens a reply form for a given question. start packs the question id and its encoded title into
 * the arguments and launches the generic fragment activity. onCreate reads the id, and
 * createContentView builds the shared form, hides its title field and shows the decoded question.
 * submit then sends the trimmed reply with the id through the shared posting flow.
 */
package ctrip.android.view.destination.ask;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.business.districtEx.DistrictAskReplyResponse;
import ctrip.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.sender.destination.inter.ModuleManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * Answers a question: the question's title (it comes URL-encoded) above the answer's text. Once
 * the answer is up, the question's page opens in its place.
 */
public class GSAskReplyFragment extends GSAskEditFragment {

    /**
     * Argument keys written by start and read in onCreate and createContentView.
     */
    private static final String KEY_ASK_ID = "KEY_ASK_ID";
    private static final String KEY_ASK_TITLE = "KEY_ASK_TITLE";

    int askId;

    public static void start(Activity activity, int askId, String encodedTitle) {
        Bundle args = new Bundle();
        args.putInt(KEY_ASK_ID, askId);
        args.putString(KEY_ASK_TITLE, encodedTitle);
        GSGenericFragmentActivity.start(activity, GSAskReplyFragment.class, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt gives 0 when the key is absent, for example when the fragment is opened without
        // going through start.
        askId = getArguments().getInt(KEY_ASK_ID);
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        View root = createEditView("raiders_ask_reply", "\u56de\u7b54", "\u5199\u4e0b\u4f60\u7684\u56de\u7b54");
        // The shared layout has a title field for new questions; a reply has none, so it is
        // hidden.
        root.findViewById(R.id.gs_ask_title).setVisibility(View.GONE);
        TextView question = (TextView) root.findViewById(R.id.gs_ask_question);
        question.setVisibility(View.VISIBLE);
        try {
            // URLDecoder turns '+' into a space and %XX sequences into UTF-8 bytes, so 'a%20b+c'
            // becomes 'a b c'; a missing title decodes the default empty string.
            question.setText(URLDecoder.decode(getArguments().getString(KEY_ASK_TITLE, ""), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard charset on every Java platform, so this fallback, which shows
            // the raw encoded title, is not expected to run.
            question.setText(getArguments().getString(KEY_ASK_TITLE));
        }
        return root;
    }

    void submit() {
        // Trimmed so that a reply of only spaces counts as empty in startPost.
        String content = contentText.getText().toString().trim();
        if (!startPost(content, "\u8bf7\u586b\u5199\u56de\u7b54", "c_ask_reply_submit")) {
            return;
        }
        // No pictures are attached, so an empty list is sent; uniqueId is the same for every try
        // made from this fragment.
        ModuleManager.getDistrictLinkedSender().AskReply(new PostEvent<DistrictAskReplyResponse>() {
            @Override
            public void onSuccess(DistrictAskReplyResponse response) {
                posted(response.result, response.resultMessage, response.linkUrl);
            }
        }, askId, content, new ArrayList<DistrictPictrueItemModel>(), uniqueId);
    }
}
