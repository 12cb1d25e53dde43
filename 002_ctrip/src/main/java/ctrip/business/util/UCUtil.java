package ctrip.business.util;

import android.content.Context;

import ctrip.base.logical.component.commonview.pay.fingeridentify.FingerSecurityUtil;
import ctrip.business.payment.model.PayDeviceInformationModel;

import java.io.IOException;

/**
 * Fills the device information that payment requests carry.
 */
public class UCUtil {

    /**
     * Device guid, model, Wi-Fi MAC and IMEI; a failing step leaves the later fields as they were.
     */
    public static void getDeviceInfo(Context context, PayDeviceInformationModel deviceInformationModel) {
        if (deviceInformationModel == null) {
            return;
        }
        Context appContext = context == null ? null : context.getApplicationContext();
        try {
            deviceInformationModel.deviceGUID = FingerSecurityUtil.getDeviceGuid();
            deviceInformationModel.deviceModel = FingerSecurityUtil.getDeviceModel();
            if (appContext != null) {
                deviceInformationModel.wiFiMac = FingerSecurityUtil.getWifiMacAddress(appContext);
                deviceInformationModel.iMEI = FingerSecurityUtil.getImei(appContext);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
