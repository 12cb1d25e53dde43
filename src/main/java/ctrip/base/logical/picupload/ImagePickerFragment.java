/*
 * Album-selection fragment that turns the chosen gallery images into ImagePicker.ImageInfo results
 * for its ImagePickerActivity. onCreate caches the activity, its temp directory (falling back to a
 * shared pickertemp folder) and the maximum selection count before the base class runs. Confirming
 * a multi-selection processes all chosen images on a new HandlerThread, while the handler shows
 * and hides a progress dialog. A single image goes through handleImage on the calling thread. With
 * editing on, the first multi-selected image gets a square crop with bitmap data returned and a
 * single image gets a 3:2 crop, and ImagePickerActivity.onActivityResult completes both; without
 * editing, results are delivered and the activity is finished here.
 */
package ctrip.base.logical.picupload;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import ctrip.android.unicom.R;
import ctrip.android.view.destination.common.pic.chooser.BaseAlbumFragment;
import ctrip.android.view.destination.common.pic.chooser.DestBasePicChoiceFragment;
import ctrip.android.view.destination.common.pic.chooser.DestMultiPicChoiceFragment;
import ctrip.android.view.destination.common.pic.viewer.ImageInfo;
import ctrip.sender.destination.help.DestFileUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.picupload.cropimage.CropImage;
import ctrip.foundation.util.FileStore;

import java.util.ArrayList;

public class ImagePickerFragment extends BaseAlbumFragment
{
    /**
     * A new thread is created and started on each tap of the title button in the multi-choice
     * view.
     */
    HandlerThread workerThread;
    ImagePickerActivity activity;
    String tempDir;
    /**
     * Stays 0 until onCreate copies the activity's value.
     */
    int maxSelectCount = 0;

    @Override
    public View onCreateView(View inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // When the activity was launched with PARAM_IS_SHOW_CAMERA false, the title button of the
        // itinerary_title view is hidden.
        if (!activity.isShowCamera()) {
            ((CtripTitleView) v.findViewById(R.id.itinerary_title)).setTitleButtonVisibility(
                    View.GONE);
        }
        return v;
    }

    @Override
    public DestBasePicChoiceFragment createMultiChoiceFragment(final ArrayList<ImageInfo> list)
    {
        return new DestMultiPicChoiceFragment()
        {

            @Override
            public void setupTitle(CtripTitleView titleView)
            {
                bindTitleView(titleView);
                titleView.setOnTitleClickListener(new CtripTitleClickListener()
                {
                    @Override
                    public void onButtonClick(View v)
                    {
                        // Message 0 shows the progress dialog on the handler's thread before the
                        // background work begins.
                        handler.sendEmptyMessage(0);

                        workerThread = new HandlerThread("pic");
                        workerThread.start();

                        // Thumbnail and compression work for every selected image runs on the
                        // worker thread, not the UI thread.
                        new Handler(workerThread.getLooper()).post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                try
                                {

                                    ArrayList<ImagePicker.ImageInfo> shownImages = new ArrayList<ImagePicker.ImageInfo>();
                                    for (ImageInfo info : getImageList())
                                    {
                                        ImagePicker.ImageInfo imageInfo = new ImagePicker.ImageInfo();
                                        imageInfo.originImagePath = info.allPath;

                                        String fileName = DestFileUtil.getFileName(imageInfo.originImagePath);
                                        String targetName = tempDir + "/thumbnail_" + fileName;
                                        String targetName2 = tempDir + "/scaled_" + fileName;

                                        try
                                        {
                                            imageInfo.thumbnailPath = ImageCompressor.createThumbnail(
                                                imageInfo.originImagePath, targetName, 100);
                                            imageInfo.imagePath = ImageCompressor.compressToLimit(
                                                imageInfo.originImagePath, targetName2, activity.getMaxImageFileSize());
                                        }
                                        catch (Throwable e)
                                        {
                                            e.printStackTrace();
                                        }
                                        shownImages.add(imageInfo);
                                    }
                                    // Message -1 reaches the handler's default case, which hides
                                    // the progress dialog.
                                    handler.sendEmptyMessage(-1);
                                    if (activity.getCanEdit())
                                    {
                                        // Only the first selected image is cropped; the other
                                        // ImageInfo entries are not delivered on this path.
                                        if (shownImages.size() > 0)
                                        {
                                            ImagePicker.ImageInfo info = shownImages.get(0);
                                            startCropSquare(info.originImagePath);

                                        }
                                    }
                                    else
                                    {
                                        // Called on the worker thread, so the picker callback's
                                        // onPicked runs off the UI thread here.
                                        activity.deliverResult(shownImages);
                                        activity.finish();
                                    }

                                }
                                catch (Throwable e)
                                {
                                    e.printStackTrace();

                                    // Message 3 hides the dialog and shows a failure toast; the
                                    // activity stays open so the user can retry.
                                    handler.sendEmptyMessage(3);
                                    workerThread.quit();
                                }
                            }
                        });

                    }

                });
            }

            @Override
            public ArrayList<ImageInfo> getImageList()
            {
                return list;
            }

            // Returns the count that onCreate copied from the activity.
            public int getMaxSelectCount()
            {
                return maxSelectCount;
            }

        };
    }

    // 0：显示加载框；1：处理msg.obj中的图片并返回；3：获取失败；其他：关闭加载框
    Handler handler = new Handler()
    {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 0:
                    ImagePickerFragment.this.showProcessDialog(false, "", false, false, "图片获取中...", null);
                    break;
                case 1:
                    // Whoever sends message 1 must put an ArrayList of viewer ImageInfo in
                    // msg.obj; it is processed on the handler's thread.
                    ArrayList<ImageInfo> result = (ArrayList<ImageInfo>) msg.obj;
                    ArrayList<ImagePicker.ImageInfo> shownImages = new ArrayList<ImagePicker.ImageInfo>();

                    for (ImageInfo info : result)
                    {
                        ImagePicker.ImageInfo imageInfo = new ImagePicker.ImageInfo();
                        imageInfo.originImagePath = info.allPath;

                        String fileName = DestFileUtil.getFileName(imageInfo.originImagePath);
                        String targetName = tempDir + "/thumbnail_" + fileName;
                        String targetName2 = tempDir + "/scaled_" + fileName;

                        try
                        {
                            imageInfo.thumbnailPath = ImageCompressor.createThumbnail(
                                imageInfo.originImagePath, targetName, 100);
                            imageInfo.imagePath = ImageCompressor.compressToLimit(imageInfo.originImagePath,
                                targetName2, activity.getMaxImageFileSize());
                        }
                        catch (Throwable e)
                        {
                            e.printStackTrace();
                        }
                        shownImages.add(imageInfo);
                    }
                    activity.deliverResult(shownImages);
                    // Finishes through getActivity(), which is the same ImagePickerActivity that
                    // is cached in the activity field.
                    ImagePickerFragment.this.getActivity().finish();
                    break;
                case 3:
                    hideProcessDialog();
                    Toast.makeText(CtripBaseApplication.getInstance(), "获取失败", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    hideProcessDialog();
                    break;
            }

            super.handleMessage(msg);
        }

    };

    @Override
    public void handleImage(String imagePath)
    {
        // With editing on, the 3:2 crop returns a path, which ImagePickerActivity reads from
        // image-path under request 291.
        if (activity.getCanEdit())
        {
            startCropThreeByTwo(imagePath);
        }
        else
        {
            ArrayList<ImagePicker.ImageInfo> shownImages = new ArrayList<ImagePicker.ImageInfo>();
            {
                ImagePicker.ImageInfo imageInfo = new ImagePicker.ImageInfo();
                imageInfo.originImagePath = imagePath;

                String fileName = DestFileUtil.getFileName(imageInfo.originImagePath);
                String targetName = tempDir + "/thumbnail_" + fileName;
                String targetName2 = tempDir + "/scaled_" + fileName;

                try
                {
                    imageInfo.thumbnailPath = ImageCompressor.createThumbnail(imageInfo.originImagePath, targetName,
                        100);
                    imageInfo.imagePath = ImageCompressor.compressToLimit(imageInfo.originImagePath, targetName2,
                        activity.getMaxImageFileSize());
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                }
                shownImages.add(imageInfo);
            }
            // Hides any progress dialog that is still showing before the single result is
            // delivered.
            handler.sendEmptyMessage(-1);
            activity.deliverResult(shownImages);
            activity.finish();
        }
    }

    void startCropThreeByTwo(String imagePath)
    {
        Intent intent = new Intent(activity, CropImage.class);
        intent.putExtra("image-path", imagePath);
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 2);
        // Started through the activity so that ImagePickerActivity.onActivityResult receives
        // request 291.
        activity.startActivityForResult(intent, 291);
    }

    void startCropSquare(String imagePath)
    {
        Intent intent = new Intent(activity, CropImage.class);
        intent.putExtra("image-path", imagePath);
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // The crop output is fixed at 360 by 360 and, because of return-data, comes back as a
        // Bitmap that the activity saves into the DCIM app folder.
        intent.putExtra("outputX", 360);
        intent.putExtra("outputY", 360);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, 291);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // These fields are set before super.onCreate, so they already hold values while the base
        // class's onCreate runs.
        activity = (ImagePickerActivity) getActivity();
        tempDir = activity.getTempDir();
        if (tempDir == null)
        {
            // Used when no picker is registered under the activity's id; this folder is shared
            // rather than tied to one picker.
            tempDir = FileStore.rootPath + "/pickertemp/";
        }
        maxSelectCount = activity.getMaxSelectCount();
        super.onCreate(savedInstanceState);
    }
}
