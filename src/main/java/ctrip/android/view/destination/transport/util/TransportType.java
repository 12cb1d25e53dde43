/*
 * Maps between the four transport kinds, their PoiTypes and their resource type numbers, either by
 * looking up the number or by the server's index.
 */
package ctrip.android.view.destination.transport.util;

import ctrip.android.view.destination.poi.PoiType;

/**
 * 交通点类型: the resource type of each kind is the one its PoiType carries for resources
 * (suggestResourceType); the server's transport list numbers the kinds 0..3 in declaration order.
 */
public enum TransportType {
    AIRPORT(PoiType.AIRPORT),
    BUS(PoiType.BUS),
    SHIP(PoiType.SHIP),
    TRAIN(PoiType.TRAIN);

    public final int resourceType;
    public final PoiType poiType;

    private TransportType(PoiType poiType) {
        this.poiType = poiType;
        this.resourceType = poiType.suggestResourceType;
    }

    /**
     * Linear search over the four kinds; a number none of them carries gives null, which
     * isTransportType turns into false.
     */
    public static TransportType getTransportTypeByResourceType(int resourceType) {
        for (TransportType type : values()) {
            if (type.resourceType == resourceType) {
                return type;
            }
        }
        return null;
    }

    public static boolean isTransportType(int resourceType) {
        return getTransportTypeByResourceType(resourceType) != null;
    }

    /** transportType: the server's index of the kind (0..3). */
    public static int getResourceType(int transportType) {
        // The index is the ordinal, so reordering the constants changes this mapping; an index
        // outside 0..3 throws ArrayIndexOutOfBoundsException.
        return values()[transportType].resourceType;
    }
}
