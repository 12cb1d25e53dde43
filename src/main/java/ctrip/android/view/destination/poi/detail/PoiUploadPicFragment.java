/*
 * Uploads the photos picked for a place in two stages. The submit button clears uploaded and
 * starts uploadImageAt(0). Each photo file is sent to the image service, and the answer is posted
 * to the main thread through mainHandler. onImageUploaded then turns that answer into a picture id
 * and moves on to the next index. After the last photo, submitPictures sends the place id, the
 * kind and the collected pictures in one request. Any failure goes through fail, which stops the
 * chain, so a retry starts again from the first photo.
 */
package ctrip.android.view.destination.poi.detail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import org.json.JSONObject;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.common.pic.viewer.ImageInfo;
import ctrip.android.view.destination.support.DialogHelper;
import ctrip.android.view.destination.support.imageload.ImageViewHelper;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.business.districtEx.DistrictPoiPictureUploadResponse;
import ctrip.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.core.IDataEvent;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;

/**
 * Uploads photos picked on this phone to a place: each photo file goes to the image server first,
 * then the place gets the list of the server's photo ids with the description written here.
 */
public class PoiUploadPicFragment extends GSBaseFragment {

    static final String KEY_POI_ID = "poiId";
    static final String KEY_POI_TYPE = "poiType";
    static final String KEY_PICS = "PICS";

    int poiId;
    int poiType;
    /**
     * Never null after onCreate; the grid adapter shows this same list.
     */
    ArrayList<ImageInfo> images;
    EditText descText;
    /**
     * Pictures confirmed by the image server, in the order of images; it is cleared at each submit
     * so a retry does not send earlier results twice.
     */
    final ArrayList<DistrictPictrueItemModel> uploaded = new ArrayList<DistrictPictrueItemModel>();
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True from the submit tap until success or fail; taps in between are ignored.
     */
    boolean uploading;

    public static PoiUploadPicFragment newInstance(int poiId, int poiType, ArrayList<ImageInfo> images) {
        PoiUploadPicFragment fragment = new PoiUploadPicFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POI_ID, poiId);
        args.putInt(KEY_POI_TYPE, poiType);
        args.putSerializable(KEY_PICS, images);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        poiId = getArguments().getInt(KEY_POI_ID);
        poiType = getArguments().getInt(KEY_POI_TYPE);
        // getArguments is used without a null check, so the fragment has to be created through
        // newInstance.
        images = (ArrayList<ImageInfo>) getArguments().getSerializable(KEY_PICS);
        if (images == null) {
            images = new ArrayList<ImageInfo>();
        }
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "raiders_poi_upload_pic";
        View root = getInflater().inflate(R.layout.gs_fragment_poi_upload_pic, null);
        descText = (EditText) root.findViewById(R.id.gs_upload_desc);
        final int thumbSize = DensityUtil.dipToPixel(100.0F);
        GridView grid = (GridView) root.findViewById(R.id.gs_upload_grid);
        grid.setAdapter(new ArrayAdapter<ImageInfo>(getActivity(), 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells are reused; each one gets a fixed 100dp height and shows the
                // photo's local file through a file URL.
                ImageView thumb = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                thumb.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, thumbSize));
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageViewHelper.displaySmallImage(thumb, "file://" + getItem(position).allPath);
                return thumb;
            }
        });
        root.findViewById(R.id.gs_upload_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        root.findViewById(R.id.gs_upload_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent for an empty photo list.
                if (uploading || images.isEmpty()) {
                    return;
                }
                uploading = true;
                ClickTracker.trackClick("c_upload_poi_pic");
                uploaded.clear();
                showLoadingDialog(false, "", false, false, "\u56fe\u7247\u4e0a\u4f20\u4e2d", null);
                uploadImageAt(0);
            }
        });
        return root;
    }

    /** Sends the photo at index to the image server, then the next one; after the last, the list. */
    void uploadImageAt(final int index) {
        // Past the last index the chain ends: with 3 photos, indexes 0, 1 and 2 upload and index 3
        // submits.
        if (index >= images.size()) {
            submitPictures();
            return;
        }
        ModuleManager.getDestinationService().uploadDistrictJournalImg(new IDataEvent<String>() {
            @Override
            public void onProcessFinish(final int resultCode, final String result) {
                // Posted to the main thread because onImageUploaded works on views and the loading
                // dialog.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onImageUploaded(index, resultCode, result);
                    }
                });
            }
        }, "comment", "2", "YOUR-UPLOAD-APP-ID", "xxx", "1", "2", images.get(index).allPath, "2", "", "", "");
    }

    void onImageUploaded(int index, int resultCode, String result) {
        if (getActivity() == null) {
            return;
        }
        // Stays -1 unless the result code is 0 and the JSON has success true; the id is then the
        // data string of the first element of the data array, read through StringUtil.toInt. A
        // parse exception also leaves it at -1.
        int pictureId = -1;
        if (resultCode == 0) {
            try {
                JSONObject json = new JSONObject(result);
                if (json.getBoolean("success")) {
                    pictureId = StringUtil.toInt(((JSONObject) json.getJSONArray("data").get(0)).getString("data"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // One failed photo stops the whole upload, and the photos already sent are not submitted.
        if (pictureId < 0) {
            fail("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            return;
        }
        DistrictPictrueItemModel picture = new DistrictPictrueItemModel();
        picture.pictureId = pictureId;
        // Every picture gets the same description, read at the moment its own upload finishes.
        picture.pictrueDesc = descText.getText().toString().trim();
        uploaded.add(picture);
        uploadImageAt(index + 1);
    }

    void submitPictures() {
        ModuleManager.getDistrictLinkedSender().poiPictureUpload(new DataEvent<DistrictPoiPictureUploadResponse>() {
            @Override
            public void onSuccess(DistrictPoiPictureUploadResponse response) {
                if (getActivity() == null) {
                    return;
                }
                // A refusal from the server goes through fail, just like a network failure.
                if (!response.result) {
                    fail(response.resultMessage);
                    return;
                }
                uploading = false;
                dismissLoadingDialog();
                Toast.makeText(getActivity(), "\u56fe\u7247\u5df2\u4e0a\u4f20", Toast.LENGTH_SHORT).show();
                goBack();
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                if (getActivity() == null) {
                    return;
                }
                fail(responseModel.getErrorInfo());
            }
        }, poiId, poiType, uploaded);
    }

    /**
     * Resets the busy flag and closes the loading dialog before showing the message, so the user
     * can tap submit again.
     */
    void fail(String message) {
        uploading = false;
        dismissLoadingDialog();
        DialogHelper.showInfo(getActivity(), message);
    }
}
