/*
 * Opens a form for a new question. start launches the generic fragment activity with empty
 * arguments, and createContentView builds the shared form and keeps its title field. submit posts
 * the title and the detail text for the district from CityModelHelper.getLocalDistrictId through
 * the shared posting flow.
 */
package ctrip.android.view.destination.ask;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import ctrip.android.view.R;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.business.districtEx.DistrictAskAddResponse;
import ctrip.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;

/**
 * Asks a question about the located city: a title and a text. Once it is up, the question's page
 * opens in its place.
 */
public class GSAskaddFragment extends GSAskEditFragment {

    EditText titleText;

    public static void start(Activity activity) {
        GSGenericFragmentActivity.start(activity, GSAskaddFragment.class, new Bundle());
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        View root = createEditView("raiders_ask_add", "\u63d0\u95ee", "\u95ee\u9898\u8865\u5145\u8bf4\u660e");
        // Unlike the reply page, the title field stays visible here, and it is the required field.
        titleText = (EditText) root.findViewById(R.id.gs_ask_title);
        return root;
    }

    void submit() {
        String title = titleText.getText().toString().trim();
        // Only the title is checked for emptiness; the detail text may be empty and is then sent
        // as an empty string.
        if (!startPost(title, "\u8bf7\u586b\u5199\u95ee\u9898", "c_ask_submit")) {
            return;
        }
        // Arguments go in this order: title, trimmed detail text, district id, an empty picture
        // list and the fragment's uniqueId.
        ModuleManager.getDistrictLinkedSender().AskAdd(new PostEvent<DistrictAskAddResponse>() {
            @Override
            public void onSuccess(DistrictAskAddResponse response) {
                posted(response.result, response.resultMessage, response.linkUrl);
            }
        }, title, contentText.getText().toString().trim(), CityModelHelper.getLocalDistrictId(),
                new ArrayList<DistrictPictrueItemModel>(), uniqueId);
    }
}
