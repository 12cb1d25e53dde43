/*
 * Collects a merchant's certification form and sends it. Depending on the QualityType, the form
 * holds one or two ID pictures plus a name and a code, and the server response goes back to the
 * caller. start launches the fragment with a bundle keyed by QualityCertificationFragment's
 * constants; onCreate reads those arguments and onViewCreated binds the views and calls applyType.
 * The title-bar button runs collectParams, validate and beginUpload in that order, and uploadFrom
 * walks the picture queue, each upload callback starting the next, until submit sends the form.
 * The shared params object carries paths, uploaded image ids and text through every step, while
 * handler messages 1 and 2 show and hide the loading dialog around the whole chain.
 */
package ctrip.android.view.destination.merchant.acquirer.quality;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseActivity;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.common.pic.chooser.ImageChooseCallback;
import ctrip.android.view.destination.common.pic.chooser.SingleAlbumImageChooser;
import ctrip.android.view.destination.common.pic.viewer.ImageInfo;
import ctrip.android.view.destination.merchant.acquirer.AddNewPicView;
import ctrip.android.view.destination.support.ActivityStarter;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.support.DialogHelper;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.districtEx.DistrictLocalMerchantsQualificationAddResponse;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.core.IDataEvent;
import ctrip.sender.destination.inter.ModuleManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class IdentificationSubmitFragment extends GSBaseFragment implements View.OnClickListener {

    /**
     * Read from the arguments in onCreate; it decides which fields applyType shows and which
     * checks validate runs.
     */
    private QualityType type;
    private String title;
    private int sourceId;
    private CtripTitleView titleView;
    private RelativeLayout companyLayout;
    private CtripEditText codeEdit;
    private CtripEditText nameEdit;
    AddNewPicView frontPicView;
    AddNewPicView backPicView;

    /**
     * Image paths for one submission, in the order front, back; beginUpload rebuilds it on every
     * call, so a retry starts again from the first picture.
     */
    ArrayList<String> uploadQueue = new ArrayList<String>();
    /**
     * Single form shared by the picker callbacks, collectParams, the upload callbacks that store
     * the returned ids, and submit.
     */
    QualificationForm params = new QualificationForm();

    GSBaseActivity activity;

    // Uploads the queued pictures one after another, then submits the form
    private void uploadFrom(int posi) {
        // Past the end of the queue every non-empty picture has an id, so the form is sent; with
        // the two queued entries, posi 2 triggers submit.
        if (posi >= uploadQueue.size()) {
            submit();
        } else {
            String pic = uploadQueue.get(posi);
            // Empty slots, such as the unused back picture for guide or driver forms, are skipped
            // without a network call.
            if (StringUtil.emptyOrNull(pic)) {
                uploadFrom(posi + 1);
            } else {
                try {
                    uploadImage(posi, pic);
                } catch (Exception e) {
                    // Exceptions are only printed here; no further upload or submit is started
                    // from this position.
                    e.printStackTrace();
                }
            }
        }
    }

    private void uploadImage(final int index, final String path) {
        // Uploads one picture. The callback either records the returned id and continues the chain
        // with index + 1, or sends message 2 to dismiss the loading dialog and shows an upload
        // error, which ends the chain.
        ModuleManager.getDestinationService().uploadIDCardImg(new IDataEvent<String>() {
            public void handleResult(int code, String json) {
                if (code != 0) {
                    handler.obtainMessage(2).sendToTarget();
                    DialogHelper.showInfo(activity, activity.getResources().getString(R.string.tip_upload_file_error));
                } else {
                    try {
                        JSONObject result = new JSONObject(json);
                        // Expects the id as a string at data[0].data; missing keys or a wrong
                        // shape throw and land in the catch below.
                        JSONArray data = result.getJSONArray("data");
                        JSONObject item = (JSONObject) data.get(0);
                        int id = StringUtil.toInt(item.getString("data"));
                        // Ids below zero are rejected by throwing, so they reuse the catch block's
                        // error handling.
                        if (id >= 0) {
                            // The id is matched back to its slot by path, ignoring case; if the
                            // front and back paths are equal, only frontImageId is set.
                            if (path.equalsIgnoreCase(params.frontImagePath)) {
                                params.frontImageId = id;
                            } else if (path.equalsIgnoreCase(params.backImagePath)) {
                                params.backImageId = id;
                            }
                            uploadFrom(index + 1);
                        } else {
                            throw new IllegalArgumentException("the value of data is error");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.obtainMessage(2).sendToTarget();
                        DialogHelper.showInfo(activity, activity.getResources().getString(R.string.tip_upload_file_error));
                    }
                }
            }

            @Override
            public void onProcessFinish(int code, String json) {
                handleResult(code, json);
            }

        }, "token", "101", path);
    }

    /**
     * Packs id, type and title under the keys the list screen also uses for results, and starts
     * this fragment in a generic host activity whose result reaches callback.
     */
    public static void start(FragmentActivity from, int sourceId, QualityType type, String title, ActivityStarter.OnActivityResultCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putInt(QualityCertificationFragment.KEY_ID, sourceId);
        bundle.putSerializable(QualityCertificationFragment.KEY_VALUE, type);
        bundle.putString(QualityCertificationFragment.KEY_TITLE, title);
        GSGenericFragmentActivity.startWithCallback(from, IdentificationSubmitFragment.class, bundle, callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults, 0 and null.
        if (bundle != null) {
            sourceId = bundle.getInt(QualityCertificationFragment.KEY_ID);
            type = (QualityType) bundle.getSerializable(QualityCertificationFragment.KEY_VALUE);
            title = bundle.getString(QualityCertificationFragment.KEY_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dest_fragment_quality_submit, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached for the dialogs and the loading indicator used from the network callbacks.
        activity = (GSBaseActivity)getActivity();

        titleView = ((CtripTitleView) view.findViewById(R.id.quality_submit_title));
        titleView.setTitleText(title);

        companyLayout = (RelativeLayout)view.findViewById(R.id.quality_submit_company_layout);
        codeEdit = (CtripEditText) view.findViewById(R.id.quality_submit_code);
        nameEdit = (CtripEditText) view.findViewById(R.id.quality_submit_companyname);
        frontPicView = (AddNewPicView) view.findViewById(R.id.quality_submit_pic_front);
        frontPicView.setOnClickListener(this);
        backPicView = (AddNewPicView) view.findViewById(R.id.quality_submit_pic_back);
        backPicView.setOnClickListener(this);

        titleView.setOnTitleClickListener(new CtripTitleClickListener(){
            @Override
            public void onButtonClick(View view) {
                // Order matters: validate reads the values collectParams has just copied into
                // params, and uploads start only when every required field is present.
                collectParams();
                if (validate()) {
                    beginUpload();
                }
            }
        });

        applyType(type);
    }

    // Highlights (or resets) the background of the layout that wraps each editor
    private void setHighlight(boolean hl, View... views) {
        // Each view's grandparent receives the background, so every editor passed here must sit
        // two levels inside the layout that draws its frame.
        for (View view : views) {
            ((View) ((ViewGroup) view.getParent()).getParent()).setBackgroundResource(hl ? R.drawable.shape_quality_submit_textlayout_hl : R.drawable.shape_quality_submit_textlayout_normal);
        }
    }

    /**
     * Copies ids and editor text into params; the picture paths are already stored there by the
     * image chooser callbacks.
     */
    final void collectParams() {
        params.merchantId = sourceId;
        params.typeCode = type.code;
        params.name = nameEdit.getEditorText();
        params.code = codeEdit.getEditorText();
    }

    final boolean validate() {
        String tip = null;

        // Resets both editors first, so fields fixed since the last attempt lose their highlight.
        clearHighlights();

        // Each failed check overwrites tip, so the toast shows the last failing one: with an empty
        // code and a missing picture, the text-field message wins. Company forms need both
        // pictures, a name and a code; other types need only the front picture and a name.
        if (type == QualityType.COMPANY) {
            if (StringUtil.emptyOrNull(params.backImagePath)) {
                tip = "请上传正确的图片";
            }
            if (StringUtil.emptyOrNull(params.frontImagePath)) {
                tip = "请上传正确的图片";
            }
            if (StringUtil.emptyOrNull(params.name)) {
                tip = "请填写正确的认证信息";
                setHighlight(true, nameEdit);
            }
            if (StringUtil.emptyOrNull(params.code)) {
                tip = "请填写正确的认证信息";
                setHighlight(true, codeEdit);
            }
        } else {
            if (StringUtil.emptyOrNull(params.frontImagePath)) {
                tip = "请上传正确的图片";
            }
            if (StringUtil.emptyOrNull(params.name)) {
                tip = "请填写正确的认证信息";
                setHighlight(true, nameEdit);
            }
        }

        // Returns true only when no check set tip.
        if (!TextUtils.isEmpty(tip)) {
            ToastUtil.show(tip);
            return false;
        } else {
            return true;
        }
    }

    private void clearHighlights() {
        setHighlight(false, codeEdit, nameEdit);
    }

    /**
     * Handles the form submission; each response that reaches the UI first dismisses the loading
     * dialog with message 2, then shows an error or finishes.
     */
    final DataEvent<DistrictLocalMerchantsQualificationAddResponse> qualificationAddResponseDataEvent = new DataEvent<DistrictLocalMerchantsQualificationAddResponse>() {
        public void handleResponse(DistrictLocalMerchantsQualificationAddResponse resp) {
            // Returns early, skipping all UI work, when Checker.needBreak reports true for this
            // fragment.
            if (Checker.needBreak(IdentificationSubmitFragment.this)) {
                return;
            }

            handler.obtainMessage(2).sendToTarget();

            // A null response or resultStatus 0 counts as failure; any other status is handed back
            // to the list screen.
            if (resp == null || resp.resultStatus == 0) {
                DialogHelper.showInfo(activity, "提交失败\n请重新尝试");
            } else {
                finishWithResult(resp);
            }
        }

        @Override
        public void onSuccess(DistrictLocalMerchantsQualificationAddResponse response) {
            handleResponse(response);
        }

        @Override
        public void onFail(int code, ResponseModel responseModel) {
            handler.obtainMessage(2).sendToTarget();
            DialogHelper.showInfo(activity, "提交失败\n请重新尝试");
        }
    };

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                activity.showLoadingDialog(false, "", false, false, "提交中...", null);

            } else {
                activity.dismissLoadingDialog();
            }
        }
    };

    /**
     * The list screen reads KEY_VALUE as the response and KEY_TYPE to find which row to update.
     */
    private void finishWithResult(DistrictLocalMerchantsQualificationAddResponse resp) {
        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        bundle.putSerializable(QualityCertificationFragment.KEY_VALUE, resp);
        bundle.putSerializable(QualityCertificationFragment.KEY_TYPE, type);
        intent.putExtras(bundle);

        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void submit() {
        // Sends the ids recorded by the upload callbacks together with the text fields; for
        // single-picture types, backImageId keeps whatever value params already held.
        ModuleManager.getMerchantsSender()
                .sendDistrictLocalMerchantsQualificationAdd(qualificationAddResponseDataEvent, params.merchantId, params.typeCode, params.frontImageId, params.backImageId, params.name, params.code);
    }

    /**
     * COMPANY keeps the full layout. GUIDE and DRIVER hide the company fields and the back
     * picture, in line with validate, which does not require the code or a back picture for them.
     */
    public void applyType(QualityType type) {
        switch (type) {
            case COMPANY:
                break;
            case GUIDE:
                companyLayout.setVisibility(View.GONE);
                frontPicView.setTipName("点击上传导游证照片");
                backPicView.setVisibility(View.GONE);

                break;
            case DRIVER:
                companyLayout.setVisibility(View.GONE);
                frontPicView.setTipName("点击上传驾驶证照片");
                backPicView.setVisibility(View.GONE);

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Any picked picture or typed text makes back ask for confirmation; returning true
        // consumes the press, and only the leave button calls goBack.
        if (!StringUtil.emptyOrNull(params.frontImagePath)
                || !StringUtil.emptyOrNull(params.backImagePath)
                || !StringUtil.emptyOrNull(nameEdit.getEditorText())
                || !StringUtil.emptyOrNull(codeEdit.getEditorText())) {
            DialogHelper.showDialog(getActivity(), "信息尚未提交，真的要离开吗？", "留在本页", "确定离开", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });
            return true;
        }

        return super.onBackPressed();
    }

    public void beginUpload() {
        // Both entries are queued even when empty, front first, because uploadFrom skips the empty
        // ones.
        uploadQueue.clear();
        uploadQueue.add(params.frontImagePath);
        uploadQueue.add(params.backImagePath);

        // Shows the loading dialog before the chain starts; the upload failure paths and the
        // submit callbacks send message 2 to close it.
        handler.obtainMessage(1).sendToTarget();
        uploadFrom(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quality_submit_pic_front:
                // A pick without a path is ignored, so any earlier picture stays in place.
                SingleAlbumImageChooser.choose(getActivity(), new ImageChooseCallback() {
                    @Override
                    public void onImageChosen(ImageInfo imageInfo) {
                        if (imageInfo.allPath != null) {
                            params.frontImagePath = imageInfo.allPath;
                            frontPicView.setImagePath(imageInfo.allPath);
                        }
                    }
                });
                break;
            case R.id.quality_submit_pic_back:
                SingleAlbumImageChooser.choose(getActivity(), new ImageChooseCallback() {
                    @Override
                    public void onImageChosen(ImageInfo imageInfo) {
                        if (imageInfo.allPath != null) {
                            params.backImagePath = imageInfo.allPath;
                            backPicView.setImagePath(imageInfo.allPath);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
}
