/*
 * Front end that callers create to get images. Each instance registers itself in a static map
 * under a millisecond-timestamp id and creates a temp directory named after that id.
 * pickImages/startPickerActivity and startCamera/openCamera store the callback and launch
 * ImagePickerActivity or CameraActivity, passing the id and the options as extras. Those
 * activities find the picker by id and call deliverResult or cancel, which forward to the
 * callback. clearTempFiles deletes the temp directory and unregisters the picker, after which the
 * activities can no longer reach it.
 */
package ctrip.base.logical.picupload;

import android.app.Activity;
import android.content.Intent;

import ctrip.foundation.util.FileStore;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 图片选择器，启动图片获取界面，返回图片信息
 *
 */
public final class ImagePicker
{
    /**
     * Current time in milliseconds; a second picker created in the same millisecond gets the same
     * id and replaces the first in the map.
     */
    private String pickerId;
    /**
     * Used to launch the activities with request codes 1 and 2; the images themselves reach the
     * caller through the callback, not through this activity's results.
     */
    private Activity activity;
    private PickerCallback callback;

    /**
     * Entries stay, together with their activity reference, until clearTempFiles removes them.
     */
    private static HashMap<String, ImagePicker> pickers = new HashMap<String, ImagePicker>();

    public ImagePicker(Activity activity)
    {
        this.activity = activity;
        pickerId = Long.toString(System.currentTimeMillis());
        pickers.put(pickerId, this);
        // mkdirs also creates any missing parent directories under FileStore.rootPath.
        new File(getTempDir()).mkdirs();
    }

    public static ImagePicker getPicker(String pickerId)
    {
        return pickers.get(pickerId);
    }

    /**
     * Called by ImagePickerActivity when back is pressed while the picker fragment is visible.
     */
    void cancel()
    {
        if (callback != null)
        {
            callback.onCancel();
        }
    }

    /**
     * 启动选图界面
     *
     * @param maxSelectCount 最多选择的图片数量
     * @param maxImageFileSize 产生的图片最大尺寸
     * @param canEdit 选定的图片是否需要编辑 裁剪 3*2的样式
     */
    public void pickImages(int maxSelectCount, int maxImageFileSize, boolean canEdit, PickerCallback callback)
    {
        startPickerActivity(maxSelectCount, maxImageFileSize, canEdit, true, callback);
    }

    public void startPickerActivity(int maxSelectCount, int maxImageFileSize, boolean canEdit, boolean isShowCamera,
            PickerCallback callback)
    {
        // Each launch replaces the stored callback, so only the callback from the most recent call
        // receives results.
        this.callback = callback;
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra("PARAM_PICKER_ID", pickerId);
        intent.putExtra("PARAM_MAX_SELECT_COUNT", maxSelectCount);
        intent.putExtra("PARAM_MAX_IMAGE_FILE_SIZE", maxImageFileSize);
        intent.putExtra("PARAM_CAN_EDIT", canEdit);
        intent.putExtra("PARAM_IS_SHOW_CAMERA", isShowCamera);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 启动选图界面，选定的图片不编辑.
     *
     * @param maxSelectCount 最多选择的图片数量
     */
    public void pickImages(int maxSelectCount, PickerCallback callback)
    {
        pickImages(maxSelectCount, 204800, false, callback);
    }

    /**
     * 启动照相机，有结果回调，拍摄图片，产生的图片最大尺寸为maxImageFileSize，需要编辑时剪裁为正方形
     *
     * @param maxImageFileSize
     * @param canEdit 拍完照片是否需要编辑
     */
    public void startCamera(int maxImageFileSize, boolean canEdit, PickerCallback callback)
    {
        this.callback = callback;
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("PARAM_PICKER_ID", pickerId);
        intent.putExtra("PARAM_MAX_IMAGE_FILE_SIZE", maxImageFileSize);
        intent.putExtra("PARAM_CAN_EDIT", canEdit);
        activity.startActivityForResult(intent, 2);
    }

    void deliverResult(ArrayList<ImageInfo> imageInfos)
    {
        if (callback != null)
        {
            callback.onPicked(imageInfos);
        }
    }
    /**
     * 启动照相机，有结果回调，拍摄图片，使用默认的图片最大尺寸，需要编辑时剪裁为正方形
     *
     * @param canEdit 拍完照片是否需要编辑
     */
    public void openCamera(boolean canEdit, PickerCallback callback)
    {
        startCamera(204800, canEdit, callback);
    }

    /**
     * 清除临时文件
     */
    public void clearTempFiles()
    {
        String tmp = getTempDir();
        if (new File(tmp).exists())
        {
            FileStore.delete(new File(tmp));
        }
        // After removal, getPicker returns null, so results that arrive later from the activities
        // are dropped.
        pickers.remove(pickerId);
    }

    String getTempDir()
    {
        // No separator comes before the id: id 12345 gives rootPath + "/pickertemp12345".
        return FileStore.rootPath + "/pickertemp" + pickerId;
    }

    /**
     * 图片信息，原图，预览图和压缩图
     *
     */
    public static class ImageInfo implements Serializable
    {
        private static final long serialVersionUID = 1323186001744529729L;

        /**
         * 压缩后的图片路径
         */
        public String imagePath;

        /**
         * 原图路径
         */
        public String originImagePath;

        /**
         * 预览图路径
         */
        public String thumbnailPath;
    }
}
