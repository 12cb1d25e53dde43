/*
 * Holds one group of hotel images: its group id and name, main and secondary image lists, whether
 * more images exist, and a related group-buy product.
 */
package ctrip.viewcache.hotel.viewmodel;

import java.util.ArrayList;

/**
 *
 * 类介绍：酒店图片
 *
 */
public class HotelImageViewModel implements Cloneable{

    /**
     * Group ids; 0 stands for all groups and is the constructor's default.
     */
    public static final int ID_IMAGE_GROUP_ALL       = 0; //全部
    public static final int ID_IMAGE_GROUP_APPEARANCE        = 1;  //外观
    public static final int ID_IMAGE_GROUP_INDOOR            = 2;  //室内
    public static final int ID_IMAGE_GROUP_RECREATION        = 3;  //娱乐
    public static final int ID_IMAGE_GROUP_RESTAURANT        = 4;  //餐饮
    public static final int ID_IMAGE_GROUP_OTHER             = 5;  //其他
    public static final int ID_IMAGE_GROUP_USER_UPLOAD       = 6;     //用户上传

    public int imageGroupId;
    public String imageGroupName;

    public ArrayList<HotelBasicImageViewModel> mainImageList;
    public ArrayList<HotelBasicImageViewModel> subImageList;

    public boolean hasMore;//是否还有更多

    public boolean hasGrouponProduct;
    public RelateGrouponViewModel grouponProduct;


    /**
     * The lists and grouponProduct start non-null, so hasGrouponProduct, not nullness, tells
     * whether a group-buy product applies.
     */
    public HotelImageViewModel() {
        imageGroupId = ID_IMAGE_GROUP_ALL;
        mainImageList = new ArrayList<HotelBasicImageViewModel>();
        subImageList = new ArrayList<HotelBasicImageViewModel>();

        hasMore = false;
        hasGrouponProduct = false;
        grouponProduct = new RelateGrouponViewModel();
    }
}
