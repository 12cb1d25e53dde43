/*
 * Maps a PoiType to the map marker category used by the POI map. A null input returns null, and
 * only four PoiType values have a category of their own.
 */
package ctrip.android.view.destination.poi.list.map.helper;

import ctrip.android.view.destination.poi.PoiType;

public enum GSMapType {

    SIGHT, RESTAURANT, HOTEL, FUNNY, SHOPPING, TRANSPORT;

    public static GSMapType parse(PoiType poiType) {
        GSMapType result = null;
        if (poiType != null) {
            switch (poiType) {
                case SIGHT:
                    result = SIGHT;
                    break;
                case RESTAURANT:
                    result = RESTAURANT;
                    break;
                case SHOPPING:
                    result = SHOPPING;
                    break;
                case FUNNY:
                    result = FUNNY;
                    break;
                // Every PoiType other than SIGHT, RESTAURANT, SHOPPING and FUNNY lands here and
                // becomes TRANSPORT, so a hotel PoiType is shown in the TRANSPORT category.
                default:
                    result = TRANSPORT;
                    break;
            }
        }

        return result;
    }

}
