/*
 * City list kinds, each choosing the body key its list data is requested with.
 */
package ctrip.android.view.destination.citylist;

/**
 * 城市列表的类型：决定列表数据(body key)与选城历史的缓存key
 */
public enum CityListType {
    Common, Local, District, LocalCity, Base, Itinerary, Ask, Phone;

    /**
     * 列表数据的key：电话区号列表为597，其余为目的地城市列表(国内4134，海外4135)
     */
    public static int getBodyKey(CityListType cityListType, boolean isOverSeas) {
        if (cityListType == Phone) {
            return 597;
        }
        // All types but Phone share the destination keys; isOverSeas alone chooses between them.
        return isOverSeas ? 4135 : 4134;
    }
}
