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
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.business.districtEx.DistrictAskAddResponse;
import ctrip.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Asks a question about the located city: a title and a text. Once it is up, the question's page
 * opens in its place.
 */
public class GSAskaddFragment extends GSBaseFragment {

    EditText titleText;
    EditText contentText;
    /** One id per question, so a repeated tap doesn't post it twice. */
    final String uniqueId = UUID.randomUUID().toString();

    public static void start(Activity activity) {
        GSGenericFragmentActivity.start(activity, GSAskaddFragment.class, new Bundle());
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "raiders_ask_add";
        View root = getInflater().inflate(R.layout.gs_fragment_ask_edit, null);
        ((TextView) root.findViewById(R.id.gs_ask_header_title)).setText("\u63d0\u95ee");
        titleText = (EditText) root.findViewById(R.id.gs_ask_title);
        contentText = (EditText) root.findViewById(R.id.gs_ask_content);
        contentText.setHint("\u95ee\u9898\u8865\u5145\u8bf4\u660e");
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
        String title = titleText.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(getActivity(), "\u8bf7\u586b\u5199\u95ee\u9898", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!startSending("c_ask_submit", "\u63d0\u4ea4\u4e2d")) {
            return;
        }
        ModuleManager.getDistrictLinkedSender().AskAdd(new DataEvent<DistrictAskAddResponse>() {
            @Override
            public void onSuccess(DistrictAskAddResponse response) {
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
        }, title, contentText.getText().toString().trim(), CityModelHelper.getLocalDistrictId(),
                new ArrayList<DistrictPictrueItemModel>(), uniqueId);
    }
}
