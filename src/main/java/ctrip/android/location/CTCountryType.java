/*
 * Only OVERSEA makes CtripCityInfo's JSON report isOversea as true; UNKNOWN is that class's
 * default.
 */
package ctrip.android.location;

/**
 * Where a place lies for the app's products: in China (Domestic), abroad, or not known.
 */
public enum CTCountryType {
    Domestic,
    OVERSEA,
    UNKNOWN
}
