/*
 * Builds its form in code and keeps the chosen coordinates and the label list as fragment state,
 * then sends everything with one merchant-add request. The map row opens GSMerchantMapFragment and
 * takes back latitude, longitude and an address. Labels are read from the server when the view is
 * built and edited in MerchantSecondLabelFilterFragment, which receives and returns the whole list
 * with check marks. submit checks the name and that a position was set, turns the checked labels
 * into SecondTagItemModel entries and shows a loading dialog until the server answers; on success
 * the activity finishes.
 */
package ctrip.android.view.destination.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.merchant.gsenum.SecondItemModel;
import ctrip.android.view.destination.support.ActivityStarter;
import ctrip.business.districtEx.DistrictMerchantsAddResponse;
import ctrip.business.districtEx.DistrictMerchantsTagSearchResponse;
import ctrip.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.business.districtEx.model.FirstTagItemModel;
import ctrip.business.districtEx.model.SecondTagItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

/**
 * Adds a new place (sight, transport, restaurant or shop) to a city: its name, its spot marked on
 * a map (GSMerchantMapFragment), its address, up to three labels of the kind's labels
 * (MerchantSecondLabelFilterFragment), phone, opening hours and introduction; "submit" sends it.
 */
public class GSMerchantAddFragment extends GSBaseFragment {

    /**
     * Argument keys shared by start, which writes them, and onCreate, which reads them back, so
     * both sides must use the same names.
     */
    static final String KEY_NAME = "KEY_NAME";
    static final String KEY_TYPE = "KEY_TYPE";
    static final String KEY_DISTRICT_ID = "KEY_DISTRICT_ID";

    /**
     * Read from the arguments in onCreate. resourceType also decides which labels loadTags asks
     * for and is sent with the new place.
     */
    private int resourceType;
    private int districtId;
    private String initialName;
    /**
     * Both stay 0 until the map returns a position. submit treats the pair (0, 0) as no position
     * chosen, and it is also what the map is opened with the first time.
     */
    private double latitude;
    private double longitude;
    /**
     * Every label of this kind, each with its check mark. The list is replaced wholesale by the
     * one the label page returns, and submit reads the checked entries from it.
     */
    private ArrayList<SecondItemModel> tagItems = new ArrayList<SecondItemModel>();

    private EditText nameEdit;
    private EditText addressEdit;
    private TextView locationView;
    private TextView tagView;
    private EditText phoneEdit;
    private EditText shopTimeEdit;
    private EditText introductionEdit;

    /**
     * @param name         the name to start with
     * @param resourceType the kind of place (1 sight, 2 transport, 3 restaurant, 4 shop)
     */
    public static void start(Activity activity, String name, int resourceType, int districtId) {
        // Packs the name, kind and district into the Bundle that onCreate reads back.
        Bundle args = new Bundle();
        args.putString(KEY_NAME, name);
        args.putInt(KEY_TYPE, resourceType);
        args.putInt(KEY_DISTRICT_ID, districtId);
        GSGenericFragmentActivity.start(activity, GSMerchantAddFragment.class, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "add_poi";
        Bundle args = getArguments();
        // Without arguments everything keeps its default: kind 0, district 0 and no starting name.
        if (args != null) {
            initialName = args.getString(KEY_NAME);
            resourceType = args.getInt(KEY_TYPE);
            districtId = args.getInt(KEY_DISTRICT_ID);
        }
    }

    /**
     * Appends a full-width, wrap-height EditText with the given hint to parent and returns it so
     * the caller can keep a reference.
     */
    private EditText addEdit(LinearLayout parent, String hint) {
        EditText edit = new EditText(getActivity());
        edit.setHint(hint);
        parent.addView(edit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return edit;
    }

    /**
     * Appends a clickable full-width text row. The padding values are raw pixels, not dp.
     */
    private TextView addRow(LinearLayout parent, String text, View.OnClickListener listener) {
        TextView row = new TextView(getActivity());
        row.setText(text);
        row.setPadding(20, 30, 20, 30);
        row.setOnClickListener(listener);
        parent.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getActivity());
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(root);

        // Rows are appended top to bottom, so this order is the order on screen.
        nameEdit = addEdit(root, "名称（必填）");
        if (!TextUtils.isEmpty(initialName)) {
            nameEdit.setText(initialName);
        }
        locationView = addRow(root, "在地图上标注位置（必填）", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the map at the last chosen position, so reopening it starts where the user
                // left off.
                GSMerchantMapFragment.start(getActivity(), latitude, longitude, new ActivityStarter.OnActivityResultCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        // A cancelled map or a result without data leaves the previous position
                        // and texts unchanged.
                        if (resultCode == Activity.RESULT_OK && data != null) {
                            latitude = data.getDoubleExtra(GSMerchantMapFragment.KEY_LATITUDE, 0);
                            longitude = data.getDoubleExtra(GSMerchantMapFragment.KEY_LONGITUDE, 0);
                            String address = data.getStringExtra(GSMerchantMapFragment.KEY_ADDRESS);
                            locationView.setText(String.format("位置：%.6f, %.6f", latitude, longitude));
                            // The looked-up address fills the address field only while that field
                            // is empty, so text the user typed is not overwritten.
                            if (!TextUtils.isEmpty(address) && addressEdit.getText().length() == 0) {
                                addressEdit.setText(address);
                            }
                        }
                    }
                });
            }
        });
        addressEdit = addEdit(root, "地址");
        tagView = addRow(root, "选择标签", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTags();
            }
        });
        phoneEdit = addEdit(root, "电话");
        shopTimeEdit = addEdit(root, "营业时间");
        introductionEdit = addEdit(root, "简介");

        Button submitButton = new Button(getActivity());
        submitButton.setText("提交");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        root.addView(submitButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Labels are requested as soon as the form is built. Until the answer arrives tagItems is
        // empty, and chooseTags requests them again.
        loadTags();
        return scrollView;
    }

    /** Reads the labels of this kind of place. */
    private void loadTags() {
        // The answer is flattened: each second-level label becomes one unchecked SecondItemModel.
        // It carries its own id, its first-level parent's id, its name and its id as text.
        ModuleManager.getMerchantsSender().getDistrictMerchantsTagSearch(new DataEvent<DistrictMerchantsTagSearchResponse>() {
            @Override
            public void onSuccess(DistrictMerchantsTagSearchResponse response) {
                tagItems.clear();
                for (FirstTagItemModel first : response.tagList) {
                    for (SecondTagItemModel second : first.secondTagList) {
                        tagItems.add(new SecondItemModel(second.tagId, first.tagId, second.tagName, String.valueOf(second.tagId), false));
                    }
                }
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                // A failed request leaves the list empty, so the next tap on the label row shows a
                // toast and retries.
                tagItems.clear();
            }
        }, resourceType);
    }

    /**
     * Counts the checked entries; the label page receives the count as SELECTED_NUM.
     */
    private int countCheckedTags() {
        int count = 0;
        for (SecondItemModel item : tagItems) {
            if (item.getChecked()) {
                count++;
            }
        }
        return count;
    }

    private void chooseTags() {
        // Nothing loaded yet, or the load failed: tell the user and start another load instead of
        // opening an empty page.
        if (tagItems.isEmpty()) {
            Toast.makeText(getActivity(), "暂无可选标签", Toast.LENGTH_SHORT).show();
            loadTags();
            return;
        }
        Bundle args = new Bundle();
        args.putString("KEY_TITLE", "选择标签");
        args.putInt("SELECTED_NUM", countCheckedTags());
        // The whole list, checked and unchecked, goes to the label page, which returns it under
        // the same key.
        args.putSerializable("SELECTED_ITEM_LIST", tagItems);
        GSGenericFragmentActivity.startWithCallback(getActivity(), MerchantSecondLabelFilterFragment.class, args,
                new ActivityStarter.OnActivityResultCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK && data != null) {
                            @SuppressWarnings("unchecked")
                            ArrayList<SecondItemModel> selected = (ArrayList<SecondItemModel>) data.getSerializableExtra("SELECTED_ITEM_LIST");
                            if (selected != null) {
                                // The returned list replaces the local one, so a later submit uses
                                // the new check marks. A null result keeps the old list and text.
                                tagItems = selected;
                                StringBuilder text = new StringBuilder();
                                for (SecondItemModel item : tagItems) {
                                    if (item.getChecked()) {
                                        // Joins the checked names with the Chinese enumeration
                                        // comma, so checked A and B read "A、B". With none checked,
                                        // the row falls back to its placeholder.
                                        text.append(text.length() == 0 ? "" : "、").append(item.getText());
                                    }
                                }
                                tagView.setText(text.length() == 0 ? "选择标签" : text.toString());
                            }
                        }
                    }
                });
    }

    private void submit() {
        // The name is trimmed first, so a name of only spaces counts as empty.
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(getActivity(), "请填写名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the exact pair (0, 0) counts as no position; any other value returned by the map
        // passes.
        if (latitude == 0 && longitude == 0) {
            Toast.makeText(getActivity(), "请在地图上标注位置", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only checked labels are sent, each with id and name; unchecked ones are dropped.
        ArrayList<SecondTagItemModel> tags = new ArrayList<SecondTagItemModel>();
        for (SecondItemModel item : tagItems) {
            if (item.getChecked()) {
                SecondTagItemModel tag = new SecondTagItemModel();
                tag.tagId = item.getId();
                tag.tagName = item.getText();
                tags.add(tag);
            }
        }
        showLoadingDialog(false, "", false, false, "提交中...", null);
        // Latitude and longitude are sent as decimal strings from String.valueOf, and the other
        // text fields are trimmed. The empty strings and the empty picture list fill parameters
        // this form does not collect; the current time and districtId close the list.
        ModuleManager.getMerchantsSender().SendDistrictMerchantsAdd(new DataEvent<DistrictMerchantsAddResponse>() {
            @Override
            public void onSuccess(DistrictMerchantsAddResponse response) {
                dismissLoadingDialog();
                // The answer can arrive after the user has left the page. Without an activity
                // there is nothing to toast or finish.
                if (getActivity() == null) {
                    return;
                }
                // Only status 1 shows the success toast and closes the form. Any other status
                // keeps the form for a retry and shows the server's message when it gives one.
                if (response.resultStatus == 1) {
                    Toast.makeText(getActivity(), "提交成功，请等待审核", Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity(), TextUtils.isEmpty(response.resultMessage) ? "提交失败，请重试" : response.resultMessage, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                dismissLoadingDialog();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "提交失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }
        }, name, resourceType, "", addressEdit.getText().toString().trim(), String.valueOf(latitude), String.valueOf(longitude),
                tags, shopTimeEdit.getText().toString().trim(), introductionEdit.getText().toString().trim(),
                new ArrayList<DistrictPictrueItemModel>(), "", "", "", "", "", phoneEdit.getText().toString().trim(), "",
                DateUtil.getCurrentTime(), districtId);
    }
}
