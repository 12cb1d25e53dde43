/*
 * Turns a voice search response into a cache bean that holds the deserialized request and response
 * for a destination search, and attaches it to the given VoiceCacheBean. The static
 * processVoice4Destination copies the business type first, then stops if the response failed or
 * carries no business code. Otherwise it picks the request class by business code, deserializes
 * both payloads with the response's charset, and stores a new instance as the voice bean's
 * realCacheBean, which the getters then expose.
 */
package ctrip.viewcache.destination;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basic.VoiceSearchResponse;
import ctrip.business.district.DistrictDetailSearchRequest;
import ctrip.business.districtEx.DistrictSightTicketListSearchRequest;
import ctrip.business.handle.Serialize;
import ctrip.business.handle.SerializeException;
import ctrip.business.util.ServiceCodeJavabeanUtil;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.voice.VoiceCacheBean;

public class DestinationVoiceCacheBean extends TourActivityCache {
    public String strVoiceSearch = "";
    private int businessType = 0;
    private CtripBusinessBean requestBean = null;
    private CtripBusinessBean responseBean = null;

    public DestinationVoiceCacheBean(int businessType, CtripBusinessBean request, CtripBusinessBean response) {
        this.businessType = businessType;
        this.requestBean = request;
        this.responseBean = response;
    }

    /**
     * Leaves businessType at 0, because only the three-argument constructor sets it.
     */
    public DestinationVoiceCacheBean(CtripBusinessBean request, CtripBusinessBean response) {
        this.requestBean = request;
        this.responseBean = response;
    }

    public static void processVoice4Destination(VoiceCacheBean voiceCacheBean, VoiceSearchResponse voiceResponse) {
        DestinationVoiceCacheBean realBean;
        CtripBusinessBean result;
        voiceCacheBean.businessType = voiceResponse.businessType;
        // The business type is already copied at this point, so callers see it even when no
        // realCacheBean is attached.
        if (voiceResponse.resultCode != 0 || voiceResponse.businessCode == null) {
            return;
        }
        Class<?> reqClass = DistrictSightTicketListSearchRequest.class;
        // Only this business code selects DistrictDetailSearchRequest; every other code keeps the
        // sight ticket list request class.
        if (voiceResponse.businessCode.equals("21000101")) {
            reqClass = DistrictDetailSearchRequest.class;
        }
        CtripBusinessBean reqObject = null;
        try {
            // If the request fails to deserialize, reqObject stays null and processing still
            // continues, so the bean may hold only a response.
            reqObject = (CtripBusinessBean) Serialize.deserialize(voiceResponse.requestData, reqClass, voiceResponse.getCharsetName());
        } catch (SerializeException se) {
        }
        // The response class comes from the service code lookup, and a failed deserialization
        // below stores a null response instead of aborting.
        Class<?> restClass = ServiceCodeJavabeanUtil.getResponseClassByServiceCode(voiceResponse.businessCode);
        try {
            result = (CtripBusinessBean) Serialize.deserialize(voiceResponse.resultData, restClass, voiceResponse.getCharsetName());
        } catch (SerializeException se2) {
            result = null;
        }
        realBean = new DestinationVoiceCacheBean(voiceResponse.businessType, reqObject, result);
        voiceCacheBean.realCacheBean = realBean;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    public CtripBusinessBean getRequestBean() {
        return this.requestBean;
    }

    public CtripBusinessBean getResponseBean() {
        return this.responseBean;
    }
}
