/*
 * Runs a camera capture for the ImagePicker whose id arrives in the launch intent, and returns the
 * photo to that picker. onCreate copies the picker id, size limit and edit flag from the extras,
 * then startCamera fires an image-capture intent that writes to capturedImagePath. When the
 * capture returns, the file is sent to the media scanner and tagged with cached coordinates if
 * there are any. It is then either passed to CropImage for a square crop (request 291), or turned
 * into a thumbnail and a size-limited copy in the picker's temp directory. Every result goes back
 * through ImagePicker.getPicker(pickerId), so the picker must still be registered when results
 * arrive.
 */
package ctrip.base.logical.picupload;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.widget.Toast;

import ctrip.android.location.LocationInfo;
import ctrip.android.location.LocationUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.destination.base.GSBaseActivity;
import ctrip.sender.destination.help.DestFileUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.picupload.cropimage.CropImage;
import ctrip.sender.destination.help.ExifHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CameraActivity extends GSBaseActivity
{
    /**
     * Key into ImagePicker's static registry; null if the launch intent had no such extra, and
     * then getTempDir returns null and deliverResult does nothing.
     */
    private String pickerId;
    /**
     * Limit handed to ImageCompressor.compressToLimit; onCreate falls back to 204800 when the
     * extra is absent.
     */
    private int maxImageFileSize;
    private boolean canEdit;

    /**
     * Set by startCamera before the capture intent is sent and read again in onActivityResult,
     * because the camera writes the photo to this path rather than returning it in the result
     * intent.
     */
    private String capturedImagePath;

    private void startCamera()
    {

        try
        {
            Intent intent = new Intent();
            final PackageManager packageManager = getPackageManager();
            // The package is pinned only when that package has a launch intent; otherwise it stays
            // unset and the system resolves any app that handles the capture action.
            final Intent queryIntent = packageManager.getLaunchIntentForPackage("com.android.camera");
            if (null != queryIntent)
            {
                intent.setPackage("com.android.camera");
            }

            // Photos go to an app folder under the public DCIM directory, so they stay in the
            // gallery after the picker's temp files are cleared.
            String pathroot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Ctrip/";
            File pathroot_file = new File(pathroot);
            // mkdir creates only the last path level, so this relies on the DCIM directory already
            // existing.
            if (!pathroot_file.exists())
                pathroot_file.mkdir();
            // The file name is the current time as yyyyMMdd_hhmmss plus .jpg, so two captures
            // started in the same second get the same path.
            capturedImagePath = pathroot + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";

            Uri uri = Uri.fromFile(new File(capturedImagePath));
            intent.setAction("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Request code 1110 is matched by the first case in onActivityResult.
            startActivityForResult(intent, 1110);
        }
        catch (Throwable e1)
        {
            // Any failure here, such as no app handling the capture action, only logs and shows a
            // toast; the activity does not finish on this path.
            e1.printStackTrace();
            Toast.makeText(this, "启动相机失败,请重试", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Forwards to the registered picker, which calls its callback's onPicked. Nothing happens if
     * clearTempFiles has already removed the picker.
     */
    void deliverResult(ArrayList<ImagePicker.ImageInfo> imageInfos)
    {
        ImagePicker picker = ImagePicker.getPicker(pickerId);
        if (picker != null)
        {
            picker.deliverResult(imageInfos);
        }
    }

    /**
     * Returns null when no picker is registered under pickerId.
     */
    String getTempDir()
    {
        ImagePicker picker = ImagePicker.getPicker(pickerId);
        return picker != null ? picker.getTempDir() : null;
    }

    int getMaxImageFileSize()
    {
        return maxImageFileSize;
    }

    boolean getCanEdit()
    {
        return canEdit;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any result other than OK, including a user cancel, only closes the activity; the picker
        // callback's onCancel is not called from here.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case 1110:
                    File f = new File(capturedImagePath);
                    // A camera can report OK without writing the file, so the file's existence is
                    // checked before it is used.
                    if (!f.exists())
                    {
                        Toast.makeText(CtripBaseApplication.getInstance(), "照相失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    else
                    {
                        try
                        {

                            // The scan broadcast lets gallery apps list the new photo.
                            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            Uri uri = Uri.fromFile(f);
                            intent.setData(uri);
                            sendBroadcast(intent);
                            //写入exif信息
                            LocationInfo locationInfo = LocationUtil.getCachedCoordinate();
                            // Only coordinates that are already cached are written; no location
                            // request is made here.
                            if (locationInfo != null) {
                                ExifHelper.saveLatLngIntoExif(capturedImagePath, locationInfo.latitude, locationInfo.longitude);
                            }
                            // With editing on, delivery is postponed: a 1:1 crop is started and
                            // the result comes back through case 291.
                            if (getCanEdit())
                            {
                                Intent i = new Intent(this, CropImage.class);
                                i.putExtra("image-path", capturedImagePath);
                                i.putExtra("scale", true);
                                i.putExtra("aspectX", 1);
                                i.putExtra("aspectY", 1);
                                startActivityForResult(i, 291);
                            }
                            else
                            {
                                ArrayList<ImagePicker.ImageInfo> shownImages = new ArrayList<ImagePicker.ImageInfo>();
                                {
                                    ImagePicker.ImageInfo imageInfo = new ImagePicker.ImageInfo();
                                    imageInfo.originImagePath = capturedImagePath;

                                    String fileName = DestFileUtil.getFileName(imageInfo.originImagePath);
                                    // Both derived files reuse the source file name, with a
                                    // thumbnail_ or scaled_ prefix, inside the picker's temp
                                    // directory.
                                    String targetName = getTempDir() + "/thumbnail_" + fileName;
                                    String targetName2 = getTempDir() + "/scaled_" + fileName;

                                    // Compression failures are only logged; the ImageInfo is still
                                    // delivered, with thumbnailPath or imagePath left unset.
                                    try
                                    {
                                        imageInfo.thumbnailPath = ImageCompressor.createThumbnail(
                                            imageInfo.originImagePath, targetName, 100);
                                        imageInfo.imagePath = ImageCompressor.compressToLimit(
                                            imageInfo.originImagePath, targetName2, getMaxImageFileSize());
                                    }
                                    catch (Throwable e)
                                    {
                                        e.printStackTrace();
                                    }
                                    shownImages.add(imageInfo);
                                }

                                deliverResult(shownImages);
                                finish();
                            }
                        }
                        catch (Throwable e)
                        {
                            // Failures in scanning, EXIF writing or starting the crop show a
                            // toast, and the activity stays open.
                            Toast.makeText(CtripBaseApplication.getInstance(), "照相失败", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    }
                    break;
                case 291:
                    // CropImage returns the cropped file's path under image-path; when it is null
                    // nothing is delivered and the activity does not finish.
                    String imagePath = data.getStringExtra("image-path");
                    if (imagePath != null)
                    {
                        ArrayList<ImagePicker.ImageInfo> shownImages = new ArrayList<ImagePicker.ImageInfo>();
                        {
                            ImagePicker.ImageInfo imageInfo = new ImagePicker.ImageInfo();
                            imageInfo.originImagePath = imagePath;

                            String fileName = DestFileUtil.getFileName(imageInfo.originImagePath);
                            String targetName = getTempDir() + "/thumbnail_" + fileName;
                            String targetName2 = getTempDir() + "/scaled_" + fileName;

                            try
                            {
                                imageInfo.thumbnailPath = ImageCompressor.createThumbnail(imageInfo.originImagePath,
                                    targetName, 100);
                                imageInfo.imagePath = ImageCompressor.compressToLimit(imageInfo.originImagePath,
                                    targetName2, getMaxImageFileSize());
                            }
                            catch (Throwable e)
                            {
                                e.printStackTrace();
                            }
                            shownImages.add(imageInfo);
                        }

                        deliverResult(shownImages);
                        finish();
                    }
                    break;
            }
        }
        else
        {
            finish();
        }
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
            // This default matches the one used by ImagePicker.pickImages and openCamera.
            maxImageFileSize = intent.getIntExtra("PARAM_MAX_IMAGE_FILE_SIZE", 204800);
            canEdit = intent.getBooleanExtra("PARAM_CAN_EDIT", false);
        }
        // The capture starts as soon as the activity is created.
        startCamera();
    }
}
