/*
 * Builds the full gateway URL for each train or bus request type, optionally followed by an
 * encoded query string. Callers pass a TrainGatewayRequestType to getUrl, which picks an address
 * for that constant, applies the per-constant overrides, appends any query parameters, then logs
 * and returns the result. The class keeps only two static base strings and no other state, so
 * calls can come in any order.
 */
package ctrip.sender.train.help;

import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

import org.apache.http.client.utils.URLEncodedUtils;

public class TrainGatewayUrl {
	
    /**
     * 此枚举用来记录火车网关中的所有接口，方便管理接口。
     *
     */
    public enum TrainGatewayRequestType {
        TrainGatewayType_DictConfig,
        TrainGatewayType_Bus_GetFromCityLit,
        TrainGatewayType_Bus_GetToCityList,

        Train_GetTrainBookingDetailInfo, //车次接口
        Train_OrderCreate,//下单
        Train_ValidateCancelOrder,//是否可取消
        Train_OrderCancel,//取消订单
        Train_GetBookingByTrainName,//查询订单
        Train_RefundTicket,//退票
        Train_MultipleValidateContact,//验证验证码
        Train_GetCheckCodeFromCtrip,//获取验证码
        Train_GetMobileCheckCodeForApp//获取验证码客户端版本
    }

    /**
     * Already contains "?" and ends with "method=", so the method name is appended directly and
     * any query parameters are joined with "&".
     */
    private static String BUS_GATEWAY_BASE_URL = "https://m.gateway.example/restapi/busphp/app/index.php?param=/api/home&method=";

    private static String TRAIN_GATEWAY_BASE_URL = "https://m.gateway.example/restapi/soa2/10103/json/";

    /**
     * 得到接口的URL
     * @param type 接口类型的枚举
     * @return url
     */
    public static String getUrl(TrainGatewayRequestType type) {
    	// Same as passing a null map: no query string is appended.
    	return getUrl(type, null);
    }

    /**
     * get网关URL
     * @param type 接口类型的枚举
     * @param queryParam get请求参数
     * @return url
     */
    public static String getUrl(TrainGatewayRequestType type, HashMap<String, String> queryParam) {
        String url = null;
        // A null type makes this switch throw NullPointerException before any URL is built.
        switch (type) {
        case TrainGatewayType_DictConfig:
            url = BUS_GATEWAY_BASE_URL + "config.getAppConfig";
            break;
        case TrainGatewayType_Bus_GetFromCityLit:
            url = BUS_GATEWAY_BASE_URL + "product.getFromCityList";
            break;
        case TrainGatewayType_Bus_GetToCityList:
            url = BUS_GATEWAY_BASE_URL + "product.getToCityList";
            break;
        
        //车次接口
        case Train_GetTrainBookingDetailInfo:
            url = TRAIN_GATEWAY_BASE_URL + "GetTrainBookingDetailInfo";
            break;
        case Train_OrderCreate:
            url = "https://m.gateway.example/restapi/soa2/10064/json/OrderCreate";
            break;
        case Train_ValidateCancelOrder:
            url = "https://m.gateway.example/restapi/soa2/10064/json/ValidateCancelOrder";
            break;
        case Train_OrderCancel:
            url = "https://m.gateway.example/restapi/soa2/10064/json/OrderCancel";
            break;
        case Train_GetBookingByTrainName:
            url = "https://m.gateway.example/restapi/soa2/10103/json/GetBookingByTrainName";
            break;
        case Train_RefundTicket:
            url = "https://m.gateway.example/restapi/soa2/10064/json/RefundTicket";
            break;
        case Train_MultipleValidateContact:
        // Both constants share this branch, but the checks after the switch run later and replace
        // the URL for Train_MultipleValidateContact.
        case Train_GetCheckCodeFromCtrip:
            url = "https://m.gateway.example/restapi/soa2/10103/json/GetCheckCodeFromVendor";
            break;
        case Train_GetMobileCheckCodeForApp:
            url = "https://m.gateway.example/restapi/soa2/10103/json/GetMobileCheckCodeForApp";
            break;
        default:
            break;
        }

        // Runs after the switch, so this value wins over the shared case above.
        if(type == TrainGatewayRequestType.Train_MultipleValidateContact){
            url = "https://m.gateway.example/restapi/soa2/10103/json/MultipleValidateContact";
        }

        if(type == TrainGatewayRequestType.Train_GetCheckCodeFromCtrip){
            url = "https://m.gateway.example/restapi/soa2/10103/json/GetCheckCodeFromVendor";
        }

        // Parameters are added only when a URL was found and a map was given; an unmatched type
        // returns null untouched.
        if (!StringUtil.isEmpty(url) && queryParam != null) {
        	// URLEncodedUtils.format form-encodes each name and value in UTF-8 and joins the pairs
        	// with "&".
        	String str = URLEncodedUtils.format(PubFun.getParamsList(queryParam), "UTF-8");
        	// Example: a bus type with {a=1} gives "...method=config.getAppConfig&a=1", while a
        	// train type gives ".../json/OrderCreate?a=1".
        	if (url.indexOf("?") < 0) {
        		url += "?" + str;
        	}else {
        		url += "&" + str;
        	}
        }
        // The final URL, including any query string, is logged before it is returned.
        LogUtil.e(url);
        return url;
    }

}
