/*
 * Hosts ImagePickerFragment for picking from the album and passes its outcome to the ImagePicker
 * found by the pickerId extra. onCreate copies the launch options into fields that the fragment
 * reads through package-private getters, and adds the fragment only on a fresh start. Crop results
 * come back under request 291 either as bitmap data, which is first saved as a JPEG in the DCIM
 * app folder, or as a file path. Both end in handleOriginImage, which builds a thumbnail and a
 * size-limited copy and delivers one ImageInfo. A back press while the fragment is visible sends
 * cancel to the picker.
 */
package ctrip.base.logical.picupload;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.view.KeyEvent;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.destination.base.GSBaseActivity;
import ctrip.sender.destination.help.DestFileUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 承载图片选择Fragment的界面
 *
 */
public class ImagePickerActivity extends GSBaseActivity
{
    /**
     * Set only when onCreate adds a new fragment; stays null after a recreate, when the fragment
     * manager restores the fragment.
     */
    private ImagePickerFragment fragment;

    private String pickerId;
    private int maxSelectCount;
    private int maxImageFileSize;
    private boolean canEdit;
    private boolean isShowCamera; //是否需要拍照按钮

    /**
     * Runs on the calling thread, which is the UI thread when called from onActivityResult, and
     * delivers a list holding exactly one ImageInfo.
     */
    void handleOriginImage(String originImagePath)
    {
        ArrayList<ImagePicker.ImageInfo> shownImages = new ArrayList<ImagePicker.ImageInfo>();
        {
            ImagePicker.ImageInfo imageInfo = new ImagePicker.ImageInfo();
            imageInfo.originImagePath = originImagePath;

            String fileName = DestFileUtil.getFileName(originImagePath);
            String targetName = getTempDir() + "/thumbnail_" + fileName;
            String targetName2 = getTempDir() + "/scaled_" + fileName;

            // Compression errors are only logged, so the ImageInfo is still delivered with
            // thumbnailPath or imagePath unset.
            try
            {
                imageInfo.thumbnailPath = ImageCompressor.createThumbnail(imageInfo.originImagePath, targetName, 100);
                imageInfo.imagePath = ImageCompressor.compressToLimit(imageInfo.originImagePath, targetName2,
                    getMaxImageFileSize());
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }
            shownImages.add(imageInfo);
        }

        deliverResult(shownImages);
    }



    /**
     * Does nothing when no picker is registered under pickerId.
     */
    void deliverResult(ArrayList<ImagePicker.ImageInfo> imageInfos)
    {
        ImagePicker picker = ImagePicker.getPicker(pickerId);
        if (picker != null)
        {
            picker.deliverResult(imageInfos);
        }
    }

    String getTempDir()
    {
        ImagePicker picker = ImagePicker.getPicker(pickerId);
        return picker != null ? picker.getTempDir() : null;
    }

    int getMaxImageFileSize()
    {
        return maxImageFileSize;
    }

    int getMaxSelectCount()
    {
        return maxSelectCount;
    }

    boolean getCanEdit()
    {
        return canEdit;
    }

    public boolean isShowCamera()
    {
        return isShowCamera;
    }

    /**
     * Forwards to the picker, which calls its callback's onCancel if one is set.
     */
    void cancel()
    {
        ImagePicker picker = ImagePicker.getPicker(pickerId);
        if (picker != null)
        {
            picker.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            // Only request 291 (both crop requests from the fragment) is handled; other OK results
            // go only to super.
            switch (requestCode)
            {
                case 291:
                    // startCropSquare asks for return-data, so its result is expected here as a
                    // Bitmap; when there is no bitmap, the path in the image-path extra is used
                    // instead.
                    Parcelable parcel = data.getParcelableExtra("data");

                    if (parcel != null)
                    {
                        // 裁剪返回的是图片数据，先保存到相册目录
                        String pathroot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                                .getAbsolutePath() + "/Ctrip/";
                        File pathroot_file = new File(pathroot);
                        if (!pathroot_file.exists())
                            pathroot_file.mkdirs();
                        // Name format is yyyyMMdd_hhmmss.jpg, the same as CameraActivity uses for
                        // captures.
                        String name = pathroot + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";

                        File tempFile = new File(name);
                        // If a file with this name already exists, nothing is written or delivered
                        // and the activity stays open.
                        if (!tempFile.exists())
                        {
                            try
                            {
                                if (tempFile.createNewFile())
                                {
                                    Bitmap photo = (Bitmap) parcel;
                                    OutputStream out = new BufferedOutputStream(new FileOutputStream(tempFile));
                                    try
                                    {
                                        // JPEG at quality 100; a false return is turned into an
                                        // IOException so that delivery and finish are skipped.
                                        if (photo.compress(Bitmap.CompressFormat.JPEG, 100, out))
                                        {
                                            // finished
                                        }
                                        else
                                        {
                                            throw new IOException();
                                        }
                                        handleOriginImage(name);
                                        finish();
                                    }
                                    finally
                                    {
                                        // Recycles the bitmap and closes the stream on every path
                                        // out of the try, including the IOException path.
                                        photo.recycle();
                                        out.close();
                                    }
                                }
                            }
                            catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                    else
                    {
                        String imagePath = data.getStringExtra("image-path");
                        if (imagePath != null)
                        {
                            handleOriginImage(imagePath);
                            finish();
                        }
                    }
                    break;
            }
        }
        else if (resultCode == RESULT_CANCELED)
        {
            // Other result codes leave the activity open.
            finish();
        }
        // super runs for every result, whether handled above or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_detail_home);

        Intent intent = getIntent();
        if (intent != null)
        {
            pickerId = intent.getStringExtra("PARAM_PICKER_ID");
            // Defaults: one image, a 204800 size limit, no editing, and the camera button shown.
            maxSelectCount = intent.getIntExtra("PARAM_MAX_SELECT_COUNT", 1);
            maxImageFileSize = intent.getIntExtra("PARAM_MAX_IMAGE_FILE_SIZE", 204800);
            canEdit = intent.getBooleanExtra("PARAM_CAN_EDIT", false);
            isShowCamera = intent.getBooleanExtra("PARAM_IS_SHOW_CAMERA", true);
        }
        // On a recreate the fragment manager restores the existing fragment, so adding another
        // would duplicate it.
        if (savedInstanceState == null)
        {
            fragment = new ImagePickerFragment();
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, "IMAGE_PICKER_FRAGMENT");
        }
    }

    /**
     * 选图界面按返回键时通知取消。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // The tag must match the one used in onCreate; the fragment is looked up by tag
            // because the field may be null after a recreate.
            if (getSupportFragmentManager().findFragmentByTag("IMAGE_PICKER_FRAGMENT").isVisible())
            {
                cancel();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
