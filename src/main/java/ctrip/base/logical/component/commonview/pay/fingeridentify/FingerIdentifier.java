/*
 * Contract for a device fingerprint backend: FingerIdentifyManager picks one per Context, installs
 * a listener, then starts identification.
 */
package ctrip.base.logical.component.commonview.pay.fingeridentify;

import android.content.Context;

public interface FingerIdentifier {
    void setListener(FingerIdentifyListener listener);

    boolean isSupported();

    boolean matchesContext(Context context);

    boolean startIdentify(boolean showDialog);

    boolean hasRegisteredFinger();
}
