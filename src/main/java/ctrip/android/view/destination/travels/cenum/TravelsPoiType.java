/*
 * Maps a place's poiType number to its kind, falling back to UNKNOWN.
 */
package ctrip.android.view.destination.travels.cenum;

/**
 * The kind of a place in a travel note ({@code LocationItemModel.poiType}). UNKNOWN (-1) is a place
 * not picked yet, as a new location model holds it; EMPTY marks a text note tied to no place. The
 * other numbers are given by no bean or caller and are this app's own.
 */
public enum TravelsPoiType {
    EMPTY(-2),
    UNKNOWN(-1),
    DESTINATION(0),
    SIGHT(1),
    HOTEL(2),
    REST(3),
    SHOPPING(4);

    public final int type;

    TravelsPoiType(int type) {
        this.type = type;
    }

    /** The kind for a poiType number; numbers no kind has count as UNKNOWN. */
    public static TravelsPoiType getPoiType(int type) {
        for (TravelsPoiType poiType : values()) {
            if (poiType.type == type) {
                return poiType;
            }
        }
        // Any unmatched number, such as 7, comes back as UNKNOWN. Callers never get null, but they
        // cannot tell such a number from a real -1.
        return UNKNOWN;
    }
}
