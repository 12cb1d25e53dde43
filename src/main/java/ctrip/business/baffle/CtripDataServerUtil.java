/*
 * Static helpers for a stub ("baffle") server reached over HTTP at getIP(). They wrap a business
 * request into a GetBaffleRequest and match token/service pairs against the locally mirrored
 * serviceList. They also post login, data-log and bug records as form strings through httpComm,
 * and read replies as JSON with msg, dataJsonStr and retData keys into a WebResponse. All methods
 * share the static connection and user fields: a blank user_name is rewritten to "mantis" the
 * first time a log is sent and stays that way, and login stores the parsed user id in
 * mantis_user_id. Tokens lose their last 13 characters before they are sent or compared.
 */
package ctrip.business.baffle;

import ctrip.business.CtripBusinessBean;
import ctrip.business.comm.CommLog;
import ctrip.business.comm.KeepAliveConfig;
import ctrip.business.comm.KeepAliveRequest;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.handle.Serialize;
import ctrip.business.handle.SerializeException;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CtripDataServerUtil {
	/**
	 * Local mirror scanned by isSetBaffleConfig. Tokens stored here must already be trimmed,
	 * because the lookup trims the incoming token before comparing it with exact string equality.
	 */
	public static ArrayList<TokenAndServiceModel> serviceList = new ArrayList<TokenAndServiceModel>();// 本地镜像
	/**
	 * getIP joins this with port as "host:port", and every URL built in this class starts from
	 * that value.
	 */
	public static String ipStr = "172.16.150.49";
	public static int port = 8080;
	/**
	 * Sent as the username form field by sendLog and sendLogs and copied into wrapped requests.
	 * The field is shared and mutable, so once a log sender replaces a blank value with "mantis",
	 * every later call uses "mantis".
	 */
	public static String user_name = "testuser";
	public static String CTRIP_BAFFLE_MANAGE_NAME = "CtripBaffleManage";
	public static boolean logSendIm = true;// 是否发送log到IM
	/**
	 * Set by login from the reply's msg field and stays 0 until a login succeeds.
	 */
	public static int mantis_user_id = 0;// mantis user id

	public static Object[] getBaffleData(String fullToken,String realServiceCode,
			CtripBusinessBean bean) {
			String service_code = realServiceCode;
			// 去掉token末尾13位
			String token = fullToken.substring(0, fullToken.length()-13);
			// The token must be at least 13 characters long, because the substring above drops the
			// last 13. For example, a 20-character token keeps its first 7 characters, and a token
			// shorter than 13 throws StringIndexOutOfBoundsException.
			GetBaffleRequest request = new GetBaffleRequest();
			request.platform_code = 1;
			request.server_code = service_code;
			request.token = token;
			request.user_name = user_name;
			return null;
	}

	public static  String getIP() {
		return ipStr+":"+port;
	}

	/**
	 * Replaces everything from the first "Request" in the bean's class name onward with
	 * "Response", so "x.y.HotelListRequest" becomes "x.y.HotelListResponse". A name without
	 * "Request" makes indexOf return -1 and substring throw. A response class that cannot be
	 * loaded is logged and the method returns null.
	 */
	private static Class getResponseClassByRequest( CtripBusinessBean bean) {
		String requestName = bean.getClass().getName();
		String responseName = requestName.substring(0,requestName.indexOf("Request"))+"Response";
		Class responseClass = null;
		try {
			responseClass = Class.forName(responseName);
		} catch (ClassNotFoundException e) {
			LogUtil.d("ClassNotFoundException", e);
		}

		return responseClass;
	}

	/**
	 * 挡板开关打开时，把原请求序列化后包装成GetBaffleRequest
	 */
	public static boolean hendleBaffleRequest(RequestEntity requestEntity, KeepAliveRequest request) {
		// request.noReuse decides whether the entity's business bean is swapped for a
		// GetBaffleRequest. The method returns that same flag, so it tells the caller whether the
		// swap happened.
		CtripBusinessBean bean = requestEntity.getBusinessBean();
		String realServiceCode = bean.getRealServiceCode();
		String fullToken = requestEntity.getToken();
		// The flag is set to false right before it is tested, so with this line in place the
		// wrapping branch below does not run and the method returns false.
		request.noReuse = false;//别走新协议
		if (request.noReuse) {

			// If serialization fails, the exception is logged and this stays null, so the wrapper
			// then carries a null payload.
			byte[] newProtocolDatabyte = null;
			try {
				// The charset is chosen by the bean's service code, so the bytes match the
				// encoding that service uses.
				newProtocolDatabyte = Serialize.serialize(bean, KeepAliveConfig.getCharsetByBusinessCode(bean.getRealServiceCode()));
			} catch (SerializeException e) {
				CommLog.logTaskException(requestEntity, "序列化失败：", e);
			}				
			GetBaffleRequest bfrt = new GetBaffleRequest();
			bfrt.platform_code = 1;// 手机
			bfrt.user_name = user_name;
			String fullToken1  = requestEntity.getToken();
			// Uses the same 13-character trimming rule as getBaffleData and isSetBaffleConfig.
			bfrt.token = fullToken1.substring(0,fullToken1.length()-13);
			bfrt.server_code = realServiceCode;			
			String unionID = "baffle"+"01";
			// Marks the keep-alive request with the fixed service name "baffle01".
			request.setServiceName(unionID);// 设置唯一标识
			LogUtil.d("createGetBaffleRequest:[" + bfrt.platform_code + "] token:[" + bfrt.token + "]" + " user_name:[" + bfrt.user_name
					+ "]");

			try {
				// Carries the original bean's bytes as serialized field 5 (ByteArray) of the
				// wrapper.
				bfrt.ctripBusinessBean = newProtocolDatabyte;
			} 
			catch (Exception e) 
			{ 
				CommLog.logTaskException(requestEntity, "挡板序列化：", e);
			} 
			
			// From this point on the entity holds the wrapper rather than the original bean.
			requestEntity.setBusinessBean(bfrt);
		} 
		return request.noReuse;
	}

	public static String httpComm(String url, String data) {
		String result = "";
		return result;
	}

	
	/**
	 * Returns true when serviceList has an entry whose service code equals serviceCode and whose
	 * token equals fullToken minus its last 13 characters. An empty list gives false, and a
	 * fullToken shorter than 13 characters throws before the scan starts.
	 */
	private static boolean isSetBaffleConfig(String fullToken, String serviceCode){
		String token= fullToken.substring(0, fullToken.length()-13);
		System.out.println(token+"###"+serviceCode);
		for (TokenAndServiceModel model : serviceList) {
			if (model.getServiceCode().equals(serviceCode) && model.getToken().equals(token))
				return true;
		}
		return false;
	}
	
	/**
	 * @description 登入接口
	 * @param userName 用户名称
	 */
	public static boolean login(String userName) {
		// Posts the user name, client id and client token to getMantisUserId.do. On a readable
		// reply it stores the integer found in msg into mantis_user_id and returns true.
		boolean result = false;
		String url = "http://" + CtripDataServerUtil.getIP() + "/" + CTRIP_BAFFLE_MANAGE_NAME + "/getMantisUserId.do";
		StringBuilder params = new StringBuilder();
		params.append("user_name=").append(userName).append("&clientid=")
				.append(BusinessController.getAttribute(CacheKeyEnum.client_id));
		params.append("&clientToken=")
				.append(BusinessController.getAttribute(CacheKeyEnum.client_id_createByClient));
		String resp = CtripDataServerUtil.httpComm(url, params.toString());
		try {
			WebResponse response = new WebResponse();
			// The reply must contain the msg, dataJsonStr and retData keys. A missing key,
			// unparsable text or a non-numeric msg throws; the catch prints it, result stays false
			// and mantis_user_id is unchanged.
			JSONObject jsonObject = new JSONObject(resp);
			response.setMsg(jsonObject.getString("msg"));
			response.setDataJsonStr(jsonObject.getString("dataJsonStr"));
			response.setRetData(jsonObject.get("retData"));
			// WebResponse starts with success true and only the three fields above are set, so
			// this check passes whenever parsing succeeded. For example, msg "42" sets
			// mantis_user_id to 42.
			if (response.isSuccess()) {
				mantis_user_id = Integer.parseInt(response.getMsg());
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return result;
	}
	
	public static void sendLog(DataLog bf){
		// Copies all sixteen DataLog fields under the same names into one JSON object, then posts
		// it URL-encoded as UTF-8, together with the username, to addDataLog.do.
		JSONObject obj = new JSONObject();
		try {
			obj.put("client_id", bf.getClient_id());
			obj.put("client_id_createByClient", bf.getClient_id_createByClient());
			obj.put("platform_code", bf.getPlatform_code());
			obj.put("ip", bf.getIp());
			obj.put("port", bf.getPort());
			obj.put("token", bf.getToken());
			obj.put("service_code", bf.getService_code());
			obj.put("thread_id", bf.getThread_id());
			obj.put("caller_info", bf.getCaller_info());
			obj.put("log_type", bf.getLog_type());
			obj.put("data_headPrefix", bf.getData_headPrefix());
			obj.put("data_head", bf.getData_head());
			obj.put("data_body", bf.getData_body());
			obj.put("occur_time", bf.getOccur_time());
			obj.put("mantis_user_id", bf.getMantis_user_id());
			obj.put("mantis_user_name", bf.getMantis_user_name());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The record is sent as a one-element JSON array, such as [{"client_id":"",...}].
		String params ="[" + obj.toString()+"]";
		String url = "http://" + CtripDataServerUtil.getIP() + "/" + CTRIP_BAFFLE_MANAGE_NAME + "/addDataLog.do";
		try {
			String encodeData = URLEncoder.encode(params, "utf-8");
			// A blank or whitespace-only user name is replaced in the shared static field, not
			// just for this call. A null user_name throws here and is caught below, so nothing is
			// sent.
			if (CtripDataServerUtil.user_name.trim().equals("")) {
				CtripDataServerUtil.user_name = "mantis";
			}
			String url_post = "username=" + CtripDataServerUtil.user_name + "&data=" + encodeData;
			String result = CtripDataServerUtil.httpComm(url, url_post);
			System.out.println(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * @description 外发log
	 */
	public static void sendLogs(DataLog bf_request, DataLog bf_response, String send_information) {
		// Builds {"DataLogs":[request,response],"CommLog":send_information} and posts it
		// URL-encoded, with username and platform=1, to addClientDataLogs.do.
		JSONObject jsonObject = new JSONObject(); 
		JSONArray jsonArray = new JSONArray();
		JSONObject requestJson = new JSONObject();
		if (bf_request != null) {
			try {
				requestJson.put("client_id", bf_request.getClient_id());
				requestJson.put("client_id_createByClient", bf_request.getClient_id_createByClient());
				requestJson.put("platform_code", bf_request.getPlatform_code());
				requestJson.put("ip", bf_request.getIp());
				requestJson.put("port", bf_request.getPort());
				requestJson.put("token", bf_request.getToken());
				requestJson.put("service_code", bf_request.getService_code());
				requestJson.put("thread_id", bf_request.getThread_id());
				requestJson.put("caller_info", bf_request.getCaller_info());
				requestJson.put("log_type", bf_request.getLog_type());
				requestJson.put("data_headPrefix", bf_request.getData_headPrefix());
				requestJson.put("data_head", bf_request.getData_head());
				requestJson.put("data_body", bf_request.getData_body());
				requestJson.put("occur_time", bf_request.getOccur_time());
				requestJson.put("mantis_user_id", bf_request.getMantis_user_id());
				requestJson.put("mantis_user_name", bf_request.getMantis_user_name());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// A null DataLog becomes "{}", so the array always has two entries, in
		// request-then-response order.
		String requestText = "{}";
		if (bf_request != null) {
			requestText = requestJson.toString();
		}

		JSONObject responseJson = new JSONObject();
		if (bf_response != null) {
			try {
				responseJson.put("client_id", bf_response.getClient_id());
				responseJson.put("client_id_createByClient", bf_response.getClient_id_createByClient());
				responseJson.put("platform_code", bf_response.getPlatform_code());
				responseJson.put("ip", bf_response.getIp());
				responseJson.put("port", bf_response.getPort());
				responseJson.put("token", bf_response.getToken());
				responseJson.put("service_code", bf_response.getService_code());
				responseJson.put("thread_id", bf_response.getThread_id());
				responseJson.put("caller_info", bf_response.getCaller_info());
				responseJson.put("log_type", bf_response.getLog_type());
				responseJson.put("data_headPrefix", bf_response.getData_headPrefix());
				responseJson.put("data_head", bf_response.getData_head());
				responseJson.put("data_body", bf_response.getData_body());
				responseJson.put("occur_time", bf_response.getOccur_time());
				responseJson.put("mantis_user_id", bf_response.getMantis_user_id());
				responseJson.put("mantis_user_name", bf_response.getMantis_user_name());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		String responseText = "{}";
		if (bf_response != null) {
			responseText = responseJson.toString();
		} 
		try {
			// Both texts are parsed back into objects in that order. A JSONException here is
			// printed, and the partly built object is still encoded and sent.
			jsonArray.put(new JSONObject(requestText));
			jsonArray.put(new JSONObject(responseText));
			jsonObject.put("DataLogs", jsonArray);
			jsonObject.put("CommLog", send_information);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String params = jsonObject.toString();
		String url = "http://" + getIP() + "/" + CTRIP_BAFFLE_MANAGE_NAME + "/addClientDataLogs.do";
		try {
			String encodeData = URLEncoder.encode(params, "utf-8");
			// Uses the same blank-name rule as sendLog, and it also changes the shared field.
			if (user_name.trim().equals("")) {
				user_name = "mantis";
			}
			String url_post = "username=" + user_name + "&data=" + encodeData + "&platform=1";
			if (StringUtil.isEmpty(url) || StringUtil.isEmpty(url_post)) {
				return;
			}
			String result = httpComm(url, url_post);
			// An empty reply is not printed, and the method ends either way.
			if (StringUtil.isEmpty(result)) {
				return;
			}
			System.out.println(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * @description 上传报错bug
	 * @param req bug数据
	 */
	public static String submitBug(String tid, MantisBugRequest req, Object bugLogObj) {
		// Posts seven MantisBugRequest fields as a JSON string in the data parameter, plus client
		// id and token, to submitBug.do. Returns the reply's msg on success, or null when httpComm
		// returns null.
		String result = null;
		String url = "http://" + CtripDataServerUtil.getIP() + "/" + CTRIP_BAFFLE_MANAGE_NAME + "/submitBug.do";
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mantis_user_name", req.getMantis_user_name());
			jsonObject.put("device_info", req.getDevice_info());
			jsonObject.put("project_id", req.getProject_id());
			jsonObject.put("reporter_id", req.getReporter_id());
			jsonObject.put("os", req.getOs());
			jsonObject.put("os_build", req.getOs_build());
			jsonObject.put("version_sit", req.getVersion_sit());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String json = jsonObject.toString();
		StringBuilder data = new StringBuilder();
		data.append("data=").append(json).append("&clientid=")
				.append(BusinessController.getAttribute(CacheKeyEnum.client_id));
		data.append("&clientToken=")
				.append(BusinessController.getAttribute(CacheKeyEnum.client_id_createByClient));
		String responseJson = CtripDataServerUtil.httpComm(url, data.toString());
		// If parsing fails, fields set before the failure stay and the rest keep their defaults.
		// Because success starts true and is never changed here, an unparsable reply returns msg's
		// default "" rather than null.
		if (null != responseJson) {
			WebResponse webResponse = new WebResponse();
			try {
				JSONObject obj = new JSONObject(responseJson);
				webResponse.setMsg(obj.getString("msg"));
				webResponse.setDataJsonStr(obj.getString("dataJsonStr"));
				webResponse.setRetData(obj.get("retData"));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			if (webResponse.isSuccess()) {
				result = webResponse.getMsg();
			}
		}
		return result;
	}
	
	/**
	 * @description 更新返回信息到报错日志表
	 * @param insertInfo_bugLog
	 */
	public static String updateBug(String insertInfo_bugLog) {
		String result = null;
		// insertInfo_bugLog is placed unchanged at the front of the form body, so it must already
		// be key=value pairs; &clientid and &clientToken are appended after it.
		String url = "http://" + CtripDataServerUtil.getIP() + "/" + CTRIP_BAFFLE_MANAGE_NAME + "/updateBugLog.do";
		StringBuilder data = new StringBuilder();
		data.append(insertInfo_bugLog).append("&clientid=")
				.append(BusinessController.getAttribute(CacheKeyEnum.client_id));
		data.append("&clientToken=")
				.append(BusinessController.getAttribute(CacheKeyEnum.client_id_createByClient));
		String json = CtripDataServerUtil.httpComm(url, data.toString());
		if (null != json) {
			WebResponse webResponse = new WebResponse();
			try {
				JSONObject jsonObject = new JSONObject(json);
				webResponse.setMsg(jsonObject.getString("msg"));
				webResponse.setDataJsonStr(jsonObject.getString("dataJsonStr"));
				webResponse.setRetData(jsonObject.get("retData"));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Reads the reply the same way as submitBug: msg when parsing succeeds, "" for an
			// unparsable reply, and null when there is no reply.
			if (webResponse.isSuccess()) {
				result = webResponse.getMsg();
			}
		}
		return result;
	}
	
	public static String uploadServiceXml(String serviceCode,String serviceFile,String urlstring){
		return null;
	}
}
