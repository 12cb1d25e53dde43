/*
 * Converts a base nearby-facility model into this view subclass, copying its fields one by one and
 * turning two bits of tagBitMap into label flags for discount and cash return.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.hotel.model.HotelNearbyFacilityInformationModel;

public class HotelNearbyFacilityInformationViewModel extends HotelNearbyFacilityInformationModel {
    //记录标识位
    private final static int NearbyFacility_Discount = 0x1;//优惠标记
    /**
     * Bit values tested against tagBitMap in the conversion below.
     */
    private final static int NearbyFacility_CashReturn = 0x2;//现金返还标记

    public boolean hasDiscount;//显示优惠标签
    public boolean hasCashReturn;//显示现金返还标签
    public String timeRemark;//时间说明
    public String arrivalWay;//到达方式

    void HotelNearbyFacilityInformatinonViewModel(){
        timeRemark = "";
        arrivalWay = "";
        hasDiscount = false;
        hasCashReturn = false;
    }


    /***
     * 将父类对象转换为子类对象
     *
     * <p/>
     * 说明：根据tagBitMap处理标签（0x1：优惠，0x2：现金返还）
     * @param model  父类对象
     * @return 子类对象
     */
    public static HotelNearbyFacilityInformationViewModel changeHotelNearbyFacilityInformationModel (HotelNearbyFacilityInformationModel model){
        // Each field is copied by name, so a field added to the base model keeps its default here
        // until a line copies it.
        HotelNearbyFacilityInformationViewModel viewModel = new HotelNearbyFacilityInformationViewModel();
        viewModel.flag = model.flag;
        viewModel.iD = model.iD;
        viewModel.name = model.name;
        viewModel.hotelDescription = model.hotelDescription;
        viewModel.longitude = model.longitude;
        viewModel.latitude = model.latitude;
        viewModel.distance = model.distance;
        viewModel.distanceDescription = model.distanceDescription;
        viewModel.distanceCoord = model.distanceCoord;
        viewModel.telephone = model.telephone;
        viewModel.address = model.address;
        viewModel.distanceDisplayText = model.distanceDisplayText;
        viewModel.rating = model.rating;
        viewModel.openTime = model.openTime;
        viewModel.productDetailUrl = model.productDetailUrl;

        // Each flag is set only when its bit is on: tagBitMap 3 sets both, 2 sets only
        // hasCashReturn, and 0 leaves both false. timeRemark and arrivalWay are not filled by this
        // conversion.
        if ((model.tagBitMap & NearbyFacility_Discount) == NearbyFacility_Discount)
            viewModel.hasDiscount = true;
        if ((model.tagBitMap & NearbyFacility_CashReturn) == NearbyFacility_CashReturn)
            viewModel.hasCashReturn = true;

        return viewModel;
    }
}
