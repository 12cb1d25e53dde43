// Stand-in for the Samsung Pass SDK, which is not served: only the members this app calls.
// No fingerprint service stands behind it: every call reports it unsupported, as the SDK does on such a device.
package com.samsung.android.sdk.pass;

import android.content.Context;
import android.util.SparseArray;

public class SpassFingerprint {

    public interface IdentifyListener {
        void onFinished(int eventStatus);

        void onReady();

        void onStarted();
    }

    public SpassFingerprint(Context context) {
    }

    public boolean hasRegisteredFinger() {
        throw new UnsupportedOperationException("Fingerprint Service is not supported in the device");
    }

    public SparseArray<String> getRegisteredFingerprintName() {
        throw new UnsupportedOperationException("Fingerprint Service is not supported in the device");
    }

    public void startIdentifyWithDialog(Context context, IdentifyListener listener, boolean enablePassword) {
        throw new UnsupportedOperationException("Fingerprint Service is not supported in the device");
    }
}
