/*
 * Adapts the Samsung Pass SDK to FingerIdentifier. The constructor initializes Spass with the
 * given Context and clears the supported flag if initialization throws; isSupported also asks the
 * SDK whether the feature is enabled, and once false the flag stays false. startIdentify checks
 * support, an enrolled finger, a listener and a Context before starting the SDK's identification.
 * The status passed to onFinished is translated by toErrorCode and sent to the listener's success,
 * warning or failure callback.
 */
package ctrip.base.logical.component.commonview.pay.fingeridentify;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;

import ctrip.business.util.LogUtil;

public class SamsungFingerIdentifier implements FingerIdentifier {

    private Spass spass;
    private SpassFingerprint spassFingerprint;
    /**
     * Starts true and is only ever lowered, either by a failed initialize or by a disabled feature
     * in isSupported.
     */
    private boolean supported = true;
    private Context context;

    public SamsungFingerIdentifier(Context context) {
        // With a null Context, spass and spassFingerprint stay null and matchesContext returns
        // false, so the manager rebuilds on its next call.
        if(context == null) {
            LogUtil.e("Context does not exist.");
        }else {
            this.context = context;
            spass = new Spass();
            try {
                spass.initialize(context);
            }catch(SsdkUnsupportedException ex){
                LogUtil.e("Exception: " + ex);
                supported = false;
            }catch(UnsupportedOperationException ex){
                LogUtil.e("Fingerprint Service is not supported in the device");
                supported = false;
            }catch(Exception ex){
                LogUtil.e("Exception: " + ex);
                supported = false;
            }
            // Created even when initialize failed; the supported flag, not this object, guards
            // later calls.
            spassFingerprint = new SpassFingerprint(context);
        }
    }

    /**
     * Unlisted statuses fall back to CODE_FAILED; e.g. 7 gives CODE_NO_MATCH, 100 gives
     * CODE_CANCELED and 42 gives CODE_FAILED.
     */
    public int toErrorCode(int error) {
        int retCode = FingerIdentifyManager.CODE_FAILED;
        switch (error) {
            case 0:
                retCode = FingerIdentifyManager.CODE_SUCCESS;
                break;
            case 4:
                retCode = FingerIdentifyManager.CODE_TIMEOUT;
                break;
            case 7:
                retCode = FingerIdentifyManager.CODE_NO_MATCH;
                break;
            case 8:
                retCode = FingerIdentifyManager.CODE_LOCKED;
                break;
            case 12:
                retCode = FingerIdentifyManager.CODE_FAILED;
                break;
            case 13:
                retCode = FingerIdentifyManager.CODE_LOCKED;
                break;
            case 100:
                retCode = FingerIdentifyManager.CODE_CANCELED;
                break;
            case 16:
                retCode = FingerIdentifyManager.CODE_FAILED;
                break;

        }
        return retCode;
    }

    /**
     * Statuses 4, 8 and 13 go to onWarning, 0 goes to onSuccess and all others go to onFailed;
     * e.g. status 8 becomes onWarning(CODE_LOCKED) and status 7 becomes onFailed(CODE_NO_MATCH).
     */
    private SpassFingerprint.IdentifyListener identifyListener = new SpassFingerprint.IdentifyListener() {
        @Override
        public void onFinished(int eventStatus) {

            if (listener != null) {
                switch (eventStatus) {
                    case 4:
                        listener.onWarning(toErrorCode(eventStatus));
                        break;
                    case 8:
                        listener.onWarning(toErrorCode(eventStatus));
                        break;
                    case 13:
                        listener.onWarning(toErrorCode(eventStatus));
                        break;
                    default:
                        listener.onFailed(toErrorCode(eventStatus));
                        break;
                    // This last case needs no break because nothing follows it, and the default
                    // above breaks before reaching it.
                    case 0:
                        listener.onSuccess(toErrorCode(eventStatus));
                }
            }
        }

        @Override
        public void onReady() {

        }

        @Override
        public void onStarted() {

        }
    };

    /**
     * Package-private and written by setListener; it is read when the SDK reports, so callbacks
     * reach whichever listener was set last.
     */
    FingerIdentifyListener listener = null;

    @Override
    public void setListener(FingerIdentifyListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isSupported(){
        if(supported){
            // The SDK feature check runs only while the instance is still marked supported; a
            // false answer is kept for the rest of this instance's life.
            supported = spass.isFeatureEnabled(0);
        }
        return supported;
    }

    @Override
    public boolean matchesContext(Context context) {
        // Equality with the stored Context decides whether the manager reuses this instance.
        return this.context != null && this.context.equals(context);
    }

    @Override
    public boolean startIdentify(boolean showDialog) {
        boolean result = false;
        try {
            // The checks run in this order, and the first failure only logs and returns false; the
            // listener is never called in those cases.
            if(!supported){
                LogUtil.e("Fingerprint Service is not supported in the device");
            }else if(!spassFingerprint.hasRegisteredFinger()){
                LogUtil.e("Please register finger first");
            }else if(listener == null){
                LogUtil.e("Identify listener is null.");
            }else if(context == null){
                LogUtil.e("Context does not exist.");
            }else{
                spassFingerprint.startIdentifyWithDialog(context, identifyListener, showDialog);
                result = true;
            }
        } catch (UnsupportedOperationException e) {
            // An UnsupportedOperationException from the SDK is swallowed and reported as false,
            // without lowering the supported flag.
            LogUtil.d("Fingerprint Service is not supported in the device");
        }
        return result;
    }

    @Override
    public boolean hasRegisteredFinger() {
        // Calls isSupported first, which may lower the supported flag as a side effect, so the
        // registered-finger query runs only while the feature is reported enabled.
        return isSupported() && spassFingerprint.getRegisteredFingerprintName() != null;
    }
}
