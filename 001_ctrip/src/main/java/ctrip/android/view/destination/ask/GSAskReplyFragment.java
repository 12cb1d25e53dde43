package ctrip.android.view.destination.ask;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.external.H5Launcher;
import ctrip.business.districtEx.DistrictAskReplyResponse;
import ctrip.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Answers a question: the question's title (it comes URL-encoded) above the answer's text. Once
 * the answer is up, the question's page opens in its place.
 */
public class GSAskReplyFragment extends GSBaseFragment {

    private static final String KEY_ASK_ID = "KEY_ASK_ID";
    private static final String KEY_ASK_TITLE = "KEY_ASK_TITLE";

    int askId;
    EditText contentText;
    final String uniqueId = UUID.randomUUID().toString();

    public static void start(Activity activity, int askId, String encodedTitle) {
        Bundle args = new Bundle();
        args.putInt(KEY_ASK_ID, askId);
        args.putString(KEY_ASK_TITLE, encodedTitle);
        GSGenericFragmentActivity.start(activity, GSAskReplyFragment.class, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        askId = getArguments().getInt(KEY_ASK_ID);
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "raiders_ask_reply";
        View root = getInflater().inflate(R.layout.gs_fragment_ask_edit, null);
        ((TextView) root.findViewById(R.id.gs_ask_header_title)).setText("\u56de\u7b54");
        root.findViewById(R.id.gs_ask_title).setVisibility(View.GONE);
        TextView question = (TextView) root.findViewById(R.id.gs_ask_question);
        question.setVisibility(View.VISIBLE);
        try {
            question.setText(URLDecoder.decode(getArguments().getString(KEY_ASK_TITLE, ""), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            question.setText(getArguments().getString(KEY_ASK_TITLE));
        }
        contentText = (EditText) root.findViewById(R.id.gs_ask_content);
        contentText.setHint("\u5199\u4e0b\u4f60\u7684\u56de\u7b54");
        root.findViewById(R.id.gs_ask_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        root.findViewById(R.id.gs_ask_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return root;
    }

    void submit() {
        String content = contentText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getActivity(), "\u8bf7\u586b\u5199\u56de\u7b54", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!startSending("c_ask_reply_submit", "\u63d0\u4ea4\u4e2d")) {
            return;
        }
        ModuleManager.getDistrictLinkedSender().AskReply(new DataEvent<DistrictAskReplyResponse>() {
            @Override
            public void onSuccess(DistrictAskReplyResponse response) {
                if (!sendDone(response.result, response.resultMessage)) {
                    return;
                }
                if (!TextUtils.isEmpty(response.linkUrl)) {
                    H5Launcher.openGSH5(getActivity(), response.linkUrl, "");
                }
                getActivity().finish();
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                sendDone(false, responseModel.getErrorInfo());
            }
        }, askId, content, new ArrayList<DistrictPictrueItemModel>(), uniqueId);
    }
}
