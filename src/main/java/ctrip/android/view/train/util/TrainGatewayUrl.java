/*
 * Maps each gateway request type to its endpoint URL and can append query parameters. The
 * dictionary and bus types build on a bus gateway base chosen from Train6Util.serverMode on every
 * call, while the SOA types use fixed endpoints. When data is given, it is UTF-8 form-encoded and
 * joined with "&" if the URL already holds a query, and with "?" otherwise.
 */
package ctrip.android.view.train.util;

import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.train.help.PubFun;

import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.protocol.HTTP;

public class TrainGatewayUrl {
    private static String soaBaseUrl = "http://mobile.travel-service.example/restapi/soa2/10103/json/";
    /**
     * Reassigned by buildUrl on every call, so this initial value only matters until the first
     * build.
     */
    private static String busBaseUrl = "http://mobile.travel-service.example/restapi/busphp/app/index.php?param=/api/home&method=";

    /**
     * Same as buildUrl with no data, so no query string is appended.
     */
    public static String getUrl(
            TrainGatewayRequestType type) {

        return buildUrl(type, null);
    }

    public static String buildUrl(
            TrainGatewayRequestType type,
            HashMap<String, String> data) {
        String url = null;
        
        // Re-evaluated on each call, so a change of server mode applies to the next URL built.
        if (Train6Util.serverMode == Train6Util.ServerModeEnum.uat) {
            busBaseUrl =  "http://gateway.uat.travel-service.example/index.php?param=/api/home&method=";
        } else {
            busBaseUrl = "http://mobile.travel-service.example/restapi/busphp/app/index.php?param=/api/home&method=";
        }
        
        switch (type) {
        case TrainGatewayType_DictConfig:
            url = busBaseUrl + "config.getAppConfig";
            break;
        case TrainGatewayType_Bus_GetFromCityLit:
            url = busBaseUrl + "product.getFromCityList";
            break;
        case TrainGatewayType_Bus_GetToCityList:
            url = busBaseUrl + "product.getToCityList";
            break;

        case Train_GetTrainBookingDetailInfo:
            url = soaBaseUrl + "GetTrainBookingDetailInfo";
            break;
        case Train_OrderCreate:
            url = "https://mobile.travel-service.example/restapi/soa2/10064/json/OrderCreate";
            break;
        case Train_ValidateCancelOrder:
            url = "https://mobile.travel-service.example/restapi/soa2/10064/json/ValidateCancelOrder";
            break;
        case Train_OrderCancel:
            url = "https://mobile.travel-service.example/restapi/soa2/10064/json/OrderCancel";
            break;
        case Train_GetBookingByTrainName:
            url = "http://mobile.travel-service.example/restapi/soa2/10103/json/GetBookingByTrainName";
            break;
        case Train_RefundTicket:
            url = "https://mobile.travel-service.example/restapi/soa2/10064/json/RefundTicket";
            break;
            
        case Train_MultipleValidateContact:
            url = "http://mobile.travel-service.example/restapi/soa2/10103/json/MultipleValidateContact";
            break;
        case Train_GetCheckCodeFromCtrip:
            url = "http://mobile.travel-service.example/restapi/soa2/10103/json/GetCheckCodeFromCtrip";
            break;
        case Train_GetPaymentRequestID:
            url = "https://mobile.travel-service.example/restapi/soa2/10064/json/GetPaymentRequestId";
            break;
        default:
            break;
        }
        
        if (type == TrainGatewayRequestType.Train_MultipleValidateContact) {
            url = "http://mobile.travel-service.example/restapi/soa2/10103/json/MultipleValidateContact";
        }
        if (type == TrainGatewayRequestType.Train_GetCheckCodeFromCtrip) {
            url = "http://mobile.travel-service.example/restapi/soa2/10103/json/GetCheckCodeFromCtrip";
        }
        
        // Example: a DictConfig request with dictType=ctrip.config.bus becomes the bus base plus
        // config.getAppConfig. That base already contains "?param=", so the query is appended as
        // "&dictType=ctrip.config.bus". A type that leaves url null gets nothing appended, and
        // null is returned.
        if (!StringUtil.isEmpty(url) && data != null) {
            List<NameValuePair> params = PubFun.getParamsList(data);
            String query = URLEncodedUtils.format(params, HTTP.UTF_8);
            if (url.indexOf("?") < 0)
                url += "?" + query;
            else
                url += "&" + query;
        }
        LogUtil.e(url);
        return url;
    }

    /**
     * The first three values resolve against the mode-dependent bus gateway base; the rest map to
     * SOA endpoints.
     */
    public static enum TrainGatewayRequestType {
        TrainGatewayType_DictConfig,
        TrainGatewayType_Bus_GetFromCityLit,
        TrainGatewayType_Bus_GetToCityList,
        // SOA的接口
        Train_GetTrainBookingDetailInfo,
        Train_OrderCreate,
        Train_ValidateCancelOrder,
        Train_OrderCancel,
        Train_GetBookingByTrainName,
        Train_RefundTicket,
        Train_MultipleValidateContact,
        Train_GetCheckCodeFromCtrip,
        Train_GetPaymentRequestID;
    }

}
