/*
 * Holds one destination image as four string fields. They are filled from the district image
 * model, either for one model or for a whole list, and the class supports shallow copies through
 * clone and copy.
 */
package ctrip.android.view.destination.common;

import ctrip.business.district.model.DistrictImageItemModel;
import ctrip.business.util.LogUtil;

import java.util.ArrayList;

/**
 * 目的地图片
 *
 */
public class DistrictImage implements Cloneable {

    /**
     * 图片链接
     */
    public String imageUrl = "";

    /**
     * 缩略图链接
     */
    public String tinyImageUrl = "";

    /**
     * 作者名称
     */
    public String nickName = "";

    /**
     * 创建日期
     */
    public String createDate = "";

    /**
     * 从DistrictImageItemModel构建对象
     *
     * @param model
     * @return
     */
    public static DistrictImage fromModel(DistrictImageItemModel model) {
        DistrictImage image = new DistrictImage();
        // A null model yields an image whose fields all keep their empty-string defaults instead
        // of null.
        if (model != null) {
            image.createDate = model.createDate;
            image.imageUrl = model.imageUrl;
            image.nickName = model.nickName;
            image.tinyImageUrl = model.tinyImageUrl;
        }
        return image;
    }

    /**
     * 从DistrictImageItemModel对象ArrayList构建DistrictImage对象ArrayList
     *
     * @param models
     * @return
     */
    public static ArrayList<DistrictImage> fromModels(
            ArrayList<DistrictImageItemModel> models) {
        ArrayList<DistrictImage> list = new ArrayList<DistrictImage>();
        // Null or empty input gives an empty list, never null. Null entries inside the list become
        // default images through fromModel.
        if (models != null && models.size() > 0) {
            for (DistrictImageItemModel model : models) {
                list.add(DistrictImage.fromModel(model));
            }
        }
        return list;
    }

    /**
     * 复制对象的浅表副本,同clone一样
     *
     * @return
     */
    public DistrictImage copy() {
        DistrictImage fs = null;
        try {
            // The copy shares the same String references. Strings are immutable, so reassigning a
            // field on one object does not affect the other. If clone throws, the exception is
            // logged and null is returned.
            fs = (DistrictImage) super.clone();

        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return fs;
    }

    @Override
    public Object clone() {
        return this.copy();
    }
}
