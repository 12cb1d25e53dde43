// Stand-in for the Samsung Pass SDK, which is not served: only the members this app calls.
// No fingerprint service stands behind it: initialize() always reports the device unsupported.
package com.samsung.android.sdk.pass;

import android.content.Context;
import android.os.Build;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class Spass {

    public void initialize(Context context) throws SsdkUnsupportedException {
        if (!"samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            throw new SsdkUnsupportedException("This is not a Samsung device", SsdkUnsupportedException.VENDOR_NOT_SUPPORTED);
        }
        throw new SsdkUnsupportedException("Fingerprint service is not available", SsdkUnsupportedException.DEVICE_NOT_SUPPORTED);
    }

    /** As with the SDK, asking before initialize() has succeeded is an error; here it never succeeds. */
    public boolean isFeatureEnabled(int type) {
        throw new IllegalStateException("Spass is not initialized");
    }
}
