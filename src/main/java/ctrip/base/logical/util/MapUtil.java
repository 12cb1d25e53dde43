/*
 * Creates an empty HashMap whose key and value types are inferred from where the result is
 * assigned.
 */
package ctrip.base.logical.util;

import java.util.HashMap;

/**
 * Small helpers for maps.
 */
public class MapUtil {

    /** A new empty HashMap of the types the caller needs. */
    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<K, V>();
    }
}
