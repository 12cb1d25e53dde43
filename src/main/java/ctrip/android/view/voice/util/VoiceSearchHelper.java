/*
 * Picks the voice search's business type from the guide screen's values and hands it, together
 * with those same values, to VoiceJumpHelper.showSupernatantWithExtras.
 */
package ctrip.android.view.voice.util;

import android.app.Activity;

import java.util.Map;

import ctrip.android.view.voice.VoiceBusinessTypeEnum;

/**
 * Opens voice search over a guide screen with the screen's search values (districtId, cityName,
 * isLocal): the local guide ("isLocal" = "1") searches as Local, any other guide screen as
 * Destination. The voice search opens the page it finds itself; requestCode names the caller's
 * request and comes back to no one, since no result is returned.
 */
public class VoiceSearchHelper {

    public static void startVoiceSearch(Activity activity, int requestCode, Map<String, String> params) {
        // Only the exact string "1" selects Local; a null map, a missing key or any other value,
        // such as "true" or " 1", falls to Destination.
        VoiceBusinessTypeEnum sourceType = (params != null && "1".equals(params.get("isLocal")))
                ? VoiceBusinessTypeEnum.Local : VoiceBusinessTypeEnum.Destination;
        // The map goes on as it came, null included, so the voice search page gets the same
        // districtId and cityName the guide screen had.
        VoiceJumpHelper.showSupernatantWithExtras(activity, sourceType.getValue(), params);
    }
}
