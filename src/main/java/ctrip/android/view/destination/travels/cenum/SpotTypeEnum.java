/*
 * Gives each kind of note place its display name and icon. It shares TravelsPoiType's numbers, so
 * one poiType number finds both.
 */
package ctrip.android.view.destination.travels.cenum;

import ctrip.android.view.R;

/**
 * A place of a travel note as the note screens show it: its poiType number (the same numbers as
 * {@link TravelsPoiType}), the name shown for it and its icon.
 */
public enum SpotTypeEnum {
    /**
     * EMPTY has no entry here, so its number -2 finds no spot and the lookup gives null.
     */
    UNKNOWN(TravelsPoiType.UNKNOWN.type, "这是哪里？", R.drawable.btn_route_rd_unknown_selector),
    DESTINATION(TravelsPoiType.DESTINATION.type, "目的地", R.drawable.gs_detail_destination_icon),
    SIGHT(TravelsPoiType.SIGHT.type, "景点", R.drawable.btn_route_rd_sight_selector),
    HOTEL(TravelsPoiType.HOTEL.type, "酒店", R.drawable.btn_route_rd_hotel__selector),
    REST(TravelsPoiType.REST.type, "美食", R.drawable.btn_route_rd_rest_selector),
    SHOPPING(TravelsPoiType.SHOPPING.type, "购物", R.drawable.btn_route_rd_shop_selector);

    public final int type;
    public final String name;
    public final int res;

    SpotTypeEnum(int type, String name, int res) {
        this.type = type;
        this.name = name;
        this.res = res;
    }

    /** The place kind for a poiType number, or null when none has it. */
    public static SpotTypeEnum getSpotEnumByType(int type) {
        // Unlike TravelsPoiType.getPoiType, an unknown number gives null here rather than UNKNOWN;
        // for example, 9 gives null here but UNKNOWN there.
        for (SpotTypeEnum spot : values()) {
            if (spot.type == type) {
                return spot;
            }
        }
        return null;
    }
}
