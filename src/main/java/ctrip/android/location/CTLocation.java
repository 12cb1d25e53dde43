package ctrip.android.location;

/**
 * Names shared by the location classes: why a location request failed.
 */
public class CTLocation {

    /** The step at which a location request stopped. */
    public enum CTLocationFailType {
        /** The device's location service is off. */
        CTLocationFailTypeNotEnabled,
        /** No coordinate could be had. */
        CTLocationFailTypeCoordinate,
        /** No coordinate came within the time given. */
        CTLocationFailTypeTimeout,
        /** The coordinate could not be turned into an address. */
        CTLocationFailTypeGeoAddress,
        /** The address names no city of the app. */
        CTLocationFailTypeCtripCity
    }
}
