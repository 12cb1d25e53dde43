/*
 * Decodes an integer facility bitmap into display view models, one for each FacilityEnum constant
 * whose mark bit is set, in the enum's declaration order and capped at 16 entries. The enum pairs
 * each facility with its bit and display name, and the static parser walks a cached copy of its
 * values. A match on free or paid parking jumps the loop past the generic parking constant, so
 * that entry does not also appear.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 类介绍：酒店设施
 *
 */
public class HotelFacilityViewModel extends ViewModel {
    //酒店最多显示设施数
    private final static int NUM_MAX_HOTEL_FACILITY = 16;
    /**
     * values() returns a new array on every call, so it is taken once here and shared by every
     * parse.
     */
    private final static FacilityEnum[] sFacilityEnums = FacilityEnum.values();

    public FacilityEnum facility;
    public String facilityName;

    public HotelFacilityViewModel(FacilityEnum type) {
        super();
        this.facility = type;
        this.facilityName = type.mName;
    }

    /***
     * 解析出酒店设施
     *
     * <p/>
     * 说明：将位图数据通过枚举数据结构解析出对应的设施
     *
     * @param value 位图数据
     *
     * @return 酒店设施列表
     */

    public static List<HotelFacilityViewModel> parseFacilityBitMap(int value) {
        List<HotelFacilityViewModel> list = new ArrayList<>();
        for (int i = 0, count = sFacilityEnums.length;
             i < count && list.size() < NUM_MAX_HOTEL_FACILITY;
             i++) {
            FacilityEnum e = sFacilityEnums[i];
            // Each mark is a single bit, so this tests one bit of value; a value of 0 yields an
            // empty list.
            if ((e.mMark & value) == e.mMark) {
                list.add(new HotelFacilityViewModel(e));
                //已有免费或收费停车时，跳过通用的停车场
                if (e == FacilityEnum.FreeParking ||
                        e == FacilityEnum.PayParking) {
                    // Parking has ordinal 4, so the loop's i++ resumes at 5: for value 0x2002,
                    // Wifi and FreeParking match, and PayParking and Parking are both passed over.
                    i = FacilityEnum.Parking.ordinal();
                }
            }
        }
        return list;
    }

    /**
     *
     * 类介绍：酒店设施枚举，包含位图标记和显示名称
     *
     */
    public enum  FacilityEnum {
        /**
         * Declaration order sets the output order, and the parking skip relies on FreeParking and
         * PayParking being declared before Parking.
         */
        Wifi(0x2,"Wi-Fi无线上网"),
        WiredNetwork(0x1,"有线上网"),
        FreeParking(0x2000,"免费停车"),
        PayParking(0x1000,"收费停车"),
        Parking(0x4,"停车场"),
        FreeBottledWater(0x4000,"免费瓶装水"),
        FreeToiletries(0x8000,"免费洗漱用品"),
        FreeMaps(0x10000,"免费地图"),
        HotWater(0x20000,"24小时热水"),
        Blower(0x40000,"吹风机"),
        WakeUpCall(0x80000,"叫醒服务"),
        LeftLuggage(0x400,"行李寄存"),
        AirportPickUp(0x800000,"接机服务"),



        AirportBus(0x40, "穿梭机场巴士"),
        NonSmokingRoom(0x100000,"无烟房"),

        Restaurant(0x8, "餐厅"),

        Gym(0x20, "健身房"),
        SwimmingPool(0x10, "游泳池");


        int mMark;
        String mName;
        FacilityEnum(int mMark,String name) {
            this.mMark = mMark;
            this.mName = name;
        }
    }
}
