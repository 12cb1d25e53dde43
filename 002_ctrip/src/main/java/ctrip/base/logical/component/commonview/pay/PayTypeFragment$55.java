package ctrip.base.logical.component.commonview.pay;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.pay.fingeridentify.FingerSecurityUtil;

import java.io.IOException;

/**
 * Fills the cached device information model with identifiers read through FingerSecurityUtil. An
 * IOException or ClassNotFoundException stops at the failing step, so earlier fields stay set and
 * later ones keep their old values.
 */
class PayTypeFragment$55 implements Runnable {
    final PayTypeFragment fragment;

    PayTypeFragment$55(PayTypeFragment payTypeFragment) {
        this.fragment = payTypeFragment;
    }

    @Override
    public void run() {
        try {
            this.fragment.paymentCache.deviceInformationModel.deviceGUID = FingerSecurityUtil.getDeviceGuid();
            this.fragment.paymentCache.deviceInformationModel.deviceModel = FingerSecurityUtil.getDeviceModel();
            // Uses the application context rather than the fragment's, so the lookup does not
            // depend on the fragment still being attached.
            this.fragment.paymentCache.deviceInformationModel.wiFiMac = FingerSecurityUtil.getWifiMacAddress(CtripBaseApplication.getInstance().getApplicationContext());
            this.fragment.paymentCache.deviceInformationModel.iMEI = FingerSecurityUtil.getImei(CtripBaseApplication.getInstance().getApplicationContext());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e2) {
            e2.printStackTrace();
        }
    }
}
