/*
 * Receives a picker's results: the delivered image list, or a cancellation.
 */
package ctrip.base.logical.picupload;

import java.util.ArrayList;

/**
 * 图片选择回调接口
 *
 */
public interface PickerCallback
{
    void onPicked(ArrayList<ImagePicker.ImageInfo> imageInfos);

    void onCancel();
}
