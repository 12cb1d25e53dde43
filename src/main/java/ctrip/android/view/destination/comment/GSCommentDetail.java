/*
 * Form page for adding a comment to a place. Both start methods pack the same arguments through
 * createArguments, onCreate copies them into fields, and createContentView builds the title,
 * rating bar and text box and wires the back and submit buttons. submit checks the input, opens a
 * sending state with startSending, and sends the request through the district sender. The reply
 * closes that state through sendDone before anything else happens.
 */
package ctrip.android.view.destination.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.business.districtEx.DistrictPoiCommentAddResponse;
import ctrip.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;

/**
 * Writes a comment on a place: a star rating and a text, sent with the place, the source and the
 * order code the caller gave. On success the page closes with RESULT_OK and COMMENT_ACTION is
 * broadcast so open lists reload.
 */
public class GSCommentDetail extends GSBaseFragment {

    public static final String COMMENT_ACTION = "ctrip.android.view.destination.comment.COMMENT_ADDED";
    /**
     * Request code used when the page is opened from a fragment, so that fragment can tell this
     * result apart in onActivityResult.
     */
    public static final int REQUEST_CODE = 0x6301;

    private static final String KEY_POI_ID = "KEY_POI_ID";
    private static final String KEY_POI_NAME = "KEY_POI_NAME";
    private static final String KEY_ADDRESS = "KEY_ADDRESS";
    private static final String KEY_RESOURCE_TYPE = "KEY_RESOURCE_TYPE";
    private static final String KEY_SOURCE = "KEY_SOURCE";
    private static final String KEY_BIZ_CODE = "KEY_BIZ_CODE";
    private static final String KEY_GLOBLE_POI_ID = "KEY_GLOBLE_POI_ID";

    int poiId;
    int resourceType;
    String source;
    String bizCode;
    int globlePoiId;
    RatingBar ratingBar;
    EditText contentText;

    /**
     * The single place that fills the argument bundle, so both start methods and onCreate agree on
     * the keys.
     */
    static Bundle createArguments(int poiId, String poiName, String address, int resourceType, String source,
                                  String bizCode, int globlePoiId) {
        Bundle args = new Bundle();
        args.putInt(KEY_POI_ID, poiId);
        args.putString(KEY_POI_NAME, poiName);
        args.putString(KEY_ADDRESS, address);
        args.putInt(KEY_RESOURCE_TYPE, resourceType);
        args.putString(KEY_SOURCE, source);
        args.putString(KEY_BIZ_CODE, bizCode);
        args.putInt(KEY_GLOBLE_POI_ID, globlePoiId);
        return args;
    }

    public static void start(Activity activity, int poiId, String poiName, String address, int resourceType,
                             String source, String bizCode, int globlePoiId) {
        GSGenericFragmentActivity.start(activity, GSCommentDetail.class,
                createArguments(poiId, poiName, address, resourceType, source, bizCode, globlePoiId));
    }

    /** Opened from a page that wants the result back (REQUEST_CODE). */
    public static void start(Fragment fragment, int poiId, int resourceType, String source, String bizCode, int globlePoiId) {
        // Name and address are passed empty, so the title shows its default text and the address
        // line stays blank.
        GSGenericFragmentActivity.startFromFragment(fragment, REQUEST_CODE, GSCommentDetail.class,
                createArguments(poiId, "", "", resourceType, source, bizCode, globlePoiId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Both start methods set arguments, and onCreate reads them with no null check, so the
        // page must be opened through one of them.
        poiId = args.getInt(KEY_POI_ID);
        resourceType = args.getInt(KEY_RESOURCE_TYPE);
        source = args.getString(KEY_SOURCE);
        bizCode = args.getString(KEY_BIZ_CODE);
        globlePoiId = args.getInt(KEY_GLOBLE_POI_ID);
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "raiders_comment_add";
        View root = getInflater().inflate(R.layout.gs_fragment_comment_detail, null);
        // An empty or null name falls back to the default title text.
        String poiName = getArguments().getString(KEY_POI_NAME);
        ((TextView) root.findViewById(R.id.gs_comment_title)).setText(TextUtils.isEmpty(poiName) ? "\u5199\u70b9\u8bc4" : poiName);
        ((TextView) root.findViewById(R.id.gs_comment_address)).setText(getArguments().getString(KEY_ADDRESS));
        ratingBar = (RatingBar) root.findViewById(R.id.gs_comment_rating);
        contentText = (EditText) root.findViewById(R.id.gs_comment_content);
        root.findViewById(R.id.gs_comment_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        root.findViewById(R.id.gs_comment_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return root;
    }

    void submit() {
        // The rating is truncated to a whole star, e.g. 2.5 becomes 2 and 0.5 becomes 0, which the
        // next check rejects.
        int star = (int) ratingBar.getRating();
        // The text is trimmed, so a body of only spaces counts as empty.
        String content = contentText.getText().toString().trim();
        if (star <= 0) {
            Toast.makeText(getActivity(), "\u8bf7\u6253\u5206", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getActivity(), "\u8bf7\u586b\u5199\u70b9\u8bc4\u5185\u5bb9", Toast.LENGTH_SHORT).show();
            return;
        }
        // A false result ends submit without sending; the checks above run first, so an invalid
        // form never opens the sending state.
        if (!startSending("c_comment_submit", "\u70b9\u8bc4\u63d0\u4ea4\u4e2d")) {
            return;
        }
        // Only the place, star, text, source, biz code and global id carry form data. The other
        // arguments are sent as zeros, empty strings and an empty picture list, and a null source
        // or biz code becomes an empty string.
        ModuleManager.getDistrictLinkedSender().addDistrictPoiComment(new DataEvent<DistrictPoiCommentAddResponse>() {
            @Override
            public void onSuccess(DistrictPoiCommentAddResponse response) {
                // sendDone receives the server's result flag and message; when it returns false
                // the page stays open.
                if (!sendDone(response.result, response.resultMessage)) {
                    return;
                }
                Toast.makeText(getActivity(), "\u70b9\u8bc4\u5df2\u53d1\u8868", Toast.LENGTH_SHORT).show();
                // The broadcast and the result are set before finish, so both the listeners and
                // the page that asked with REQUEST_CODE learn of the new comment.
                getActivity().sendBroadcast(new Intent(COMMENT_ACTION));
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                // Failures go through sendDone with false, so the sending state ends and the error
                // text is passed on.
                sendDone(false, responseModel.getErrorInfo());
            }
        }, poiId, resourceType, star, 0, 0, 0, 0, "", "", 0, "", content, new ArrayList<DistrictPictrueItemModel>(),
                source == null ? "" : source, bizCode == null ? "" : bizCode, globlePoiId);
    }
}
