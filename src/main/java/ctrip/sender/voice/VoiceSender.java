/*
 * Sends voice-search and VoIP lookup requests through the inherited Sender pipeline and copies the
 * answers into caches or listeners. Each public send method first runs checkValueAndGetSenderResul
 * with its own validation callback, then builds a RequestEntity and hands it to senderService with
 * a SenderCallBack that handles the response. VoIP lookups share a process-wide map in
 * ApplicationCache keyed by SystemParamUtil.getVoipKey(), so a cached entry skips the network.
 * Voice search writes its outcome into the caller's VoiceCacheBean. The two listener fields sit on
 * the single shared instance and must be set before the methods that call them.
 */
package ctrip.sender.voice;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basic.CustomerVOIPSearchRequest;
import ctrip.business.basic.CustomerVOIPSearchResponse;
import ctrip.business.basic.VoiceSearchRequest;
import ctrip.business.basic.VoiceSearchResponse;
import ctrip.business.basic.model.QueryParameterModel;
import ctrip.business.basic.model.VoiceDistrictInfoModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.handle.Serialize;
import ctrip.business.handle.SerializeException;
import ctrip.business.handle.utils.HandleLogUtil;
import ctrip.business.hotel.model.HotelVoiceQueryParameterModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.util.ServiceCodeJavabeanUtil;
import ctrip.business.util.SystemParamUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.voice.VoiceCacheBean;
import ctrip.viewcache.voice.VoiceCacheBean.ResultTypeEnum;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Singleton sender. Every caller obtains it through getInstance, so the listener fields below are
 * shared by all users.
 */
public class VoiceSender extends Sender {

    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static VoiceSender instance;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private VoiceSender() {
    }

    //将QueryParameterModel列表转换为HotelVoiceQueryParameterModel列表
    public ArrayList<HotelVoiceQueryParameterModel> changeVoiceMode(ArrayList<QueryParameterModel> querys) {
        // Built fresh on every call, so a null or empty input yields an empty list and never null.
        ArrayList<HotelVoiceQueryParameterModel> volist = new ArrayList<HotelVoiceQueryParameterModel>();
        if (querys != null && querys.size() > 0) {
            for (QueryParameterModel query : querys) {
                // Copies the five fields one by one by reference, so the copy and the original
                // share any object values such as extention.
                HotelVoiceQueryParameterModel vo = new HotelVoiceQueryParameterModel();
                vo.queryType = query.queryType;
                vo.queryValue = query.queryValue;
                vo.queryName = query.queryName;
                vo.queryId = query.queryId;
                vo.extention = query.extention;
                volist.add(vo);
            }
        }
        return volist;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static VoiceSender getInstance() {
        if (instance == null) {
            instance = new VoiceSender();
        }
        return instance;
    }

    /**
     * 查询Voip拨号信息
     */
    public SenderResultModel sendGetVoipInfo() {
        // The validation callback always returns true, so whether the request may be sent depends
        // only on the checks the base class runs.
        final SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String errorMsg, StringBuilder strBuilder) {

                return true;
            }
        }, "sendGetVoipInfo");

        if (senderResultModel.isCanSender()) {

            final String voipKey = SystemParamUtil.getVoipKey();
            // A cached response under the current VoIP key means this device was already looked
            // up. setUnSync(false) is set and no request is sent.
            if (ApplicationCache.getInstance().getVoipViewModel().getVoipMap().containsKey(voipKey)) {
                senderResultModel.setUnSync(false);
            } else {
                RequestEntity requestEntity = RequestEntity.newInstance();
                CustomerVOIPSearchRequest request = new CustomerVOIPSearchRequest();
                requestEntity.setRequestBean(request);
                // Type 1 tells the service that deviceNo carries the MAC value read from
                // BusinessController, in contrast to type 3 used by sendServerCheckInfo.
                request.deviceNoType = 1;
                request.deviceNo = BusinessController.getAttribute(CacheKeyEnum.mac);

                senderService(senderResultModel, new SenderCallBack() {

                    @Override
                    public boolean senderSuccess(SenderTask task, int index) {
                        CustomerVOIPSearchResponse response = (CustomerVOIPSearchResponse) task.getResponseEntityArr()[index].getResponseBean();

                        // Stores the raw JSON on the view model and a clone of the response under
                        // the key. Later calls with the same key then take the cached branch
                        // above.
                        ApplicationCache.getInstance().getVoipViewModel().VoipJsonString = response.VoipJsonString;
                        ApplicationCache.getInstance().getVoipViewModel().getVoipMap().put(voipKey, response.clone());

                        return true;
                    }

                    @Override
                    public boolean senderFail(SenderTask task, int index) {

                        // A failure caches nothing, so the next call retries the request.
                        return false;
                    }

                }, requestEntity);
            }
        }

        return senderResultModel;
    }

    /**
     * 语音查询详细数据，直接发送xml参数
     * @param voiceCacheBean 保存查询结果
     * @param sourceXml 语音xml数据
     * @param provinceName 省份
     * @param cityName 城市
     * @param countyName 地区
     * @param latitude 纬度
     * @param longitude 经度
     * @param inTabLibFlag 入口标识，转换为请求的entryModel
     * @param params 拼接到当地URL上的参数
     */
    public SenderResultModel sendSearchWithVoiceXml(final VoiceCacheBean voiceCacheBean, final String sourceXml, String provinceName, String cityName, String countyName, String latitude, String longitude, int inTabLibFlag, Map<String, String> params) {//通过语音搜索接口发送请求
        // Validation fails only when sourceXml is empty. The message is appended to strBuilder,
        // and an empty builder is what lets the request go ahead.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String errorMsg, StringBuilder strBuilder) {
                if(StringUtil.isEmpty(sourceXml)){
                    strBuilder.append("sourceXML can't be null");
                }
                return strBuilder.length() <= 0;
            }
        }, "sendSearchWithVoiceXml");
        if (senderResultModel.isCanSender()) {
            // The initial 61 is always replaced because the switch has a default. For example,
            // flag 7 becomes 4, flag 6 becomes 5, flag 4 becomes 61, and an unlisted flag such as
            // 9 becomes 0.
            int entryModel = 61;
            switch (inTabLibFlag) {
                case 1:
                    entryModel = 1;
                    break;
                case 2:
                    entryModel = 2;
                    break;
                case 3:
                    entryModel = 3;
                    break;
                case 61:
                case 4:
                    entryModel = 61;
                    break;
                case 5:
                case 6:
                    entryModel = 5;
                    break;
                case 7:
                    entryModel = 4;
                    break;
                case 62:
                case 8:
                    entryModel = 62;
                    break;
                case 70:
                    entryModel = 70;
                    break;
                case 63:
                    entryModel = 63;
                    break;
                case 64:
                    entryModel = 64;
                    break;
                case 65:
                    entryModel = 65;
                    break;
                default:
                    entryModel = 0;
                    break;
            }

            VoiceSearchRequest request = new VoiceSearchRequest();
            request.sourceXml = sourceXml;
            request.entryModel = voiceCacheBean.entryType;
            request.cityName = cityName;
            request.latitude = latitude;
            request.longitude = longitude;
            request.provinceName = provinceName;
            request.countyName = countyName;
            // Overwrites the entryType copied a few lines up, so the request carries the code
            // mapped from inTabLibFlag.
            request.entryModel = entryModel;

            RequestEntity requestEntity = RequestEntity.newInstance();
            requestEntity.setRequestBean(request);
            // The callback writes straight into the caller's voiceCacheBean, so the caller reads
            // results from that bean and not from the returned model.
            senderService(senderResultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, final int index) {
                    VoiceSearchResponse response = (VoiceSearchResponse) task.getResponseEntityArr()[index].getResponseBean();

                    // businessType is copied before anything else is checked, so it is set even
                    // when the result is not a success.
                    voiceCacheBean.businessType = response.businessType;
                    // Only codes 0 and 2 change voiceResultType. Any other code leaves it
                    // untouched, so the SUCCESS check below sees whatever value the bean already
                    // held.
                    switch (response.resultCode) {
                        case 0:
                            voiceCacheBean.voiceResultType = ResultTypeEnum.SUCCESS;
                            voiceCacheBean.statusTypeMessage = "";
                            break;
                        case 2:
                            voiceCacheBean.voiceResultType = ResultTypeEnum.LOCATION_FAILURE;
                            voiceCacheBean.statusTypeMessage = response.resultMessage;
                            break;
                        default:
                            break;
                    }
                    if (voiceCacheBean.voiceResultType == VoiceCacheBean.ResultTypeEnum.SUCCESS) {
                        voiceCacheBean.statusType = response.statusType;
                        // Status 0 clears the message and statuses 1 and 2 show the server's
                        // resultMessage. Any other status keeps the message set by the resultCode
                        // switch, which is empty on success.
                        if (voiceCacheBean.statusType == 0) {
                            voiceCacheBean.statusTypeMessage = "";
                        } else if (voiceCacheBean.statusType == 1 || voiceCacheBean.statusType == 2) {
                            voiceCacheBean.statusTypeMessage = response.resultMessage;
                        }
                        // Only these businessType values with an empty businessCode read the typed
                        // model straight off the response. The cases 98 and 99 have no
                        // matching branch in the switch below, so they copy nothing.
                        if (StringUtil.isEmpty(response.businessCode) &&
                                (response.businessType == 1 || response.businessType == 2 || response.businessType == 3 ||
                                        response.businessType == 5 || response.businessType == 15 || response.businessType == 4 ||
                                        response.businessType == 6 || response.businessType == 8 || response.businessType == 7
                                        || response.businessType == 10 || response.businessType == 11
                                        || response.businessType == 16 || response.businessType == 9
                                        || response.businessType == 17 || response.businessType == 18
                                        || response.businessType == 70
                                        || response.businessType == 98 || response.businessType == 99)) {//businessCode为空时直接取各业务模型
                            switch (response.businessType) {
                                case 1:
                                case 2:
                                    if (response.flightModel != null) {
                                        voiceCacheBean.flightModel = response.flightModel;
                                    }
                                    break;
                                case 3:
                                case 5:
                                case 15:
                                    if (response.hotelModel != null) {
                                        voiceCacheBean.hotelModel = response.hotelModel;
                                    }
                                    break;
                                case 4:
                                case 18:
                                case 70:
                                    if (response.grouponModel != null) {
                                        voiceCacheBean.grouponModel = response.grouponModel;
                                    }
                                    break;
                                case 6:
                                    if (response.trainModel != null) {
                                        voiceCacheBean.trainModel = response.trainModel;
                                    }
                                    break;
                                case 7:
                                    if (response.ticketModel != null) {
                                        voiceCacheBean.ticketModel = response.ticketModel;
                                    }
                                    break;
                                case 8://当地
                                    if (response.districtModel != null) {
                                        // Works on a clone so that appending parameters does not
                                        // change the districtModel held by the response.
                                        VoiceDistrictInfoModel districtModel = response.districtModel.clone();

                                        try {
                                            if (params != null) {
                                                // Builds key=value pairs joined by '&'. For example,
                                                // a map {a=1, b=2} gives "a=1&b=2&", and the
                                                // substring below trims it to "a=1&b=2". Pair order
                                                // follows the map's iteration order.
                                                StringBuffer buffer = new StringBuffer("");
                                                Set<Entry<String, String>> entries = params.entrySet();
                                                Iterator ite = entries.iterator();

                                                while (ite.hasNext()) {
                                                    Entry<String, String> entrie = (Entry<String, String>) ite.next();
                                                    buffer.append(entrie.getKey()).append("=").append(entrie.getValue()).append("&");
                                                }
                                                // An empty map leaves the buffer empty, so this
                                                // substring call throws. The catch below logs it and
                                                // the URL keeps its original value.
                                                String keyValue = buffer.substring(0, buffer.length() - 1);
                                                String url = districtModel.districtUrl;
                                                if (!StringUtil.isEmpty(url)) {
                                                    // The URL "page?c=3" does not end in '&', so the
                                                    // result is "page?c=3&a=1&b=2". A URL already ending
                                                    // in '&' gets the pairs appended directly.
                                                    if (!url.endsWith("&")) {//保证参数部分能够完美拼接
                                                        keyValue = "&" + keyValue;
                                                    }
                                                } else {
                                                    // With no base URL, no parameters are added and
                                                    // districtUrl is set to url + "".
                                                    keyValue = "";
                                                }
                                                districtModel.districtUrl = url + keyValue;
                                            }
                                        } catch (Exception e) {
                                            HandleLogUtil.e("语音  当地拼接URL异常", e);
                                        }

                                        // The clone is stored whether or not the parameters were
                                        // appended, because the exception is caught above.
                                        voiceCacheBean.districtModel = districtModel;
                                    }
                                    break;
                                case 9:
                                case 10:
                                case 11:
                                case 16:
                                    if (response.travelModel != null) {
                                        voiceCacheBean.travelModel = response.travelModel;
                                    }
                                    break;
                                case 17:
                                    if (response.myCtripModel != null) {
                                        voiceCacheBean.myCtripModel = response.myCtripModel;
                                    }
                                    break;
                            }
                        } else {//按businessCode反序列化请求和响应数据
                            // Handles a non-empty businessCode, or a businessType outside the list
                            // above. The code selects the request and response classes, and
                            // requestData and resultData are decoded with the response's charset.
                            Class requestClass = ServiceCodeJavabeanUtil.getRequestClassByServiceCode(response.businessCode);
                            CtripBusinessBean baseRequest = null;
                            try {
                                // A SerializeException is swallowed and baseRequest stays null,
                                // which the check below treats as a failure.
                                baseRequest = (CtripBusinessBean) Serialize.deserialize(response.requestData, requestClass, response.getCharsetName());
                            } catch (SerializeException e) {
                            }
                            Class responseClass = ServiceCodeJavabeanUtil.getResponseClassByServiceCode(response.businessCode);
                            CtripBusinessBean baseResponse = null;
                            try {
                                baseResponse = (CtripBusinessBean) Serialize.deserialize(response.resultData, responseClass, response.getCharsetName());
                            } catch (SerializeException e) {
                            }
                            if (baseRequest != null && baseResponse != null) {
                                int businessType = response.businessType;
                            } else {
                                // If either side failed to decode, the bean is marked
                                // DESERIALIZE_FAILURE and businessType is reset to 0, overwriting
                                // the value copied at the start of the callback.
                                voiceCacheBean.voiceResultType = VoiceCacheBean.ResultTypeEnum.DESERIALIZE_FAILURE;
                                voiceCacheBean.businessType = 0;
                            }
                        }
                    }
                    // Returns true whatever the result codes are, so even LOCATION_FAILURE and
                    // DESERIALIZE_FAILURE reach the caller through the bean and not through
                    // senderFail.
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int index) {
                    VoiceSearchResponse response = (VoiceSearchResponse) task.getResponseEntityArr()[index].getResponseBean();
                    return false;
                }
            }, requestEntity);
        }
        return senderResultModel;
    }

    /**
     * 查询设备是否支持VOIP呼叫，结果通过DetermineServiceListener回调
     * @param sourMobileNo 设备号
     */
    public SenderResultModel sendServerCheckInfo(String sourMobileNo) {

        // No input is checked here. An empty or null sourMobileNo is sent as it is.
        final SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String errorMsg, StringBuilder strBuilder) {

                return true;
            }
        }, "sendServerCheckInfo");

        if (senderResultModel.isCanSender()) {

            RequestEntity requestEntity = RequestEntity.newInstance();
            CustomerVOIPSearchRequest request = new CustomerVOIPSearchRequest();
            requestEntity.setRequestBean(request);
            // Type 3 marks deviceNo as the caller-supplied number, not the MAC used by the other
            // VoIP lookups. The result is not cached in ApplicationCache.
            request.deviceNoType = 3;
            request.deviceNo = sourMobileNo;

            senderService(senderResultModel, new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    CustomerVOIPSearchResponse response = (CustomerVOIPSearchResponse) task.getResponseEntityArr()[index].getResponseBean();
                    try {
                        // VoipJsonString must be a JSON object. With org.json, a parse error or a
                        // missing "isVoipCall" key throws JSONException. That exception is printed
                        // here and neither listener method is called.
                        JSONObject jsonObject = new JSONObject(response.VoipJsonString);
                        // Only the exact string "true" counts as VoIP-capable. Any other value,
                        // such as "True" or "1", reports false.
                        if(jsonObject.getString("isVoipCall") != null && jsonObject.getString("isVoipCall").equals("true")){
                            determineServiceListener.onSuccess(true);
                        }else{
                            determineServiceListener.onSuccess(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int index) {
                    // The listener must be set before calling, because both callbacks use
                    // determineServiceListener without a null check.
                    determineServiceListener.onFail();
                    return false;
                }

            }, requestEntity);
        }

        return senderResultModel;
    }


    /**
     * Receives the outcome of sendServerCheckInfo. The shown code calls only onSuccess and onFail
     * on it.
     */
    DetermineServiceListener determineServiceListener = null;

    /**
     * Replaces the listener for every caller of the shared instance, and the last setter wins.
     */
    public void setDetermineServiceListener(DetermineServiceListener serviceListener) {
        determineServiceListener = serviceListener;
    }

    /**
     * 查询Voip拨号信息，结果通过VoIPServiceListener回调
     */
    public SenderResultModel sendStartGetVoipInfo() {

        // Passes the same tag as sendGetVoipInfo, so base-class handling keyed by that string
        // treats the two methods alike.
        final SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String errorMsg, StringBuilder strBuilder) {

                return true;
            }
        }, "sendGetVoipInfo");

        if (senderResultModel.isCanSender()) {
            final String voipKey = SystemParamUtil.getVoipKey();
            // On a cache hit, onSuccess runs synchronously before this method returns. Otherwise
            // it runs later from the sender callback.
            if (ApplicationCache.getInstance().getVoipViewModel().getVoipMap().containsKey(voipKey)) {
                senderResultModel.setUnSync(false);
                voIPServiceListener.onSuccess();
            } else {
                RequestEntity requestEntity = RequestEntity.newInstance();
                CustomerVOIPSearchRequest request = new CustomerVOIPSearchRequest();
                requestEntity.setRequestBean(request);
                request.deviceNoType = 1;
                request.deviceNo = BusinessController.getAttribute(CacheKeyEnum.mac);

                senderService(senderResultModel, new SenderCallBack() {

                    @Override
                    public boolean senderSuccess(SenderTask task, int index) {
                        CustomerVOIPSearchResponse response = (CustomerVOIPSearchResponse) task.getResponseEntityArr()[index].getResponseBean();

                        ApplicationCache.getInstance().getVoipViewModel().VoipJsonString = response.VoipJsonString;
                        // Fills the same cache as sendGetVoipInfo, so after either method
                        // succeeds, the other takes the cached branch for the same key.
                        ApplicationCache.getInstance().getVoipViewModel().getVoipMap().put(voipKey, response.clone());
                        voIPServiceListener.onSuccess();

                        return true;
                    }

                    @Override
                    public boolean senderFail(SenderTask task, int index) {
                        // Nothing is cached on failure, so a later call sends the request again.
                        voIPServiceListener.onFail();

                        return false;
                    }

                }, requestEntity);
            }
        }else {
            // 无法发送
            voIPServiceListener.onFail();
        }

        return senderResultModel;
    }

    /**
     * Receives the outcome of sendStartGetVoipInfo and must be set before that method is called.
     * The shown code calls only onSuccess and onFail on it.
     */
    VoIPServiceListener voIPServiceListener = null;

    public void setVoIPServiceListener(VoIPServiceListener serviceHotel) {
        voIPServiceListener = serviceHotel;
    }

    /**
     * Callback for sendServerCheckInfo. onSuccess carries whether the device may place VoIP calls.
     */
    public interface DetermineServiceListener {
        void onSuccess(boolean isVoip);

        void onFail();

        void onError(String message);
    }

    /**
     * Callback for sendStartGetVoipInfo. onSuccess has no argument because the data is read from
     * the ApplicationCache VoIP view model.
     */
    public interface VoIPServiceListener {
        void onSuccess();

        void onFail();

        void onError(String message);
    }

}
