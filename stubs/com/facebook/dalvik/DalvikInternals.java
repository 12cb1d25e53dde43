// Stand-in for Facebook's DalvikInternals, which is not served: only the members this app calls (by their shrunk names).
// Its native part can't be had: it reports itself not loaded, and the buffer calls fail as they would without it.
package com.facebook.dalvik;

public class DalvikInternals {

    /** Whether the native part is loaded: never here. */
    public static boolean a() {
        return false;
    }

    /** The present LinearAlloc buffer, known only to the native part. */
    public static int b() {
        throw new UnsupportedOperationException("DalvikInternals native part is not available");
    }

    public static void replaceLinearAllocBuffer(int buffer, int newSize, int pageSize) {
        throw new UnsupportedOperationException("DalvikInternals native part is not available");
    }
}
