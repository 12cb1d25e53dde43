/*
 * Static helpers for train requests: reformatting of date and time strings, mapping of Chinese
 * document and ticket labels to numeric codes, AES/CBC encryption of request bodies with a key and
 * IV sliced from one embedded Base64 constant, MD5 tokens, RC4, and conversions between JSON
 * objects, maps and name-value lists. The methods keep no shared mutable state and mostly stand
 * alone. A few form chains: buildIDCardNo relies on IDCard.getVerify, and getTrainArriveDate ends
 * in convertDateFormat1.
 */
package ctrip.sender.train.help;

import android.content.Context;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.util.Base64;

import ctrip.business.cache.SessionCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.controller.AppConfig;
import ctrip.business.train.model.TrainInfoModel;
import ctrip.business.train.model.TrainSeatInfoModel;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.CredentialEncoder;
import ctrip.foundation.util.StringUtil;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PubFun {

	/**
	 * Keeps only the first eight characters, so a 14-character yyyyMMddHHmmss stamp becomes
	 * yyyyMMdd; shorter or empty input is returned unchanged.
	 */
	public static String ConvertDateFormat1(String ResourceDate) {
		return (StringUtil.isEmpty(ResourceDate) || ResourceDate.length() <= 8) ? ResourceDate : ResourceDate.substring(0, 8);
	}

	/**
	 * Drops the colon from an HH:mm value, so "08:30" becomes "0830"; anything that is not five
	 * characters with a colon at index 2 is returned as is.
	 */
	public static String ConvertTimeFormat1(String ResourceTime) {
		return (StringUtil.isEmpty(ResourceTime) || ResourceTime.length() != 5 || ResourceTime.indexOf(":") != 2) ? ResourceTime
				: (ResourceTime.substring(0, 2) + ResourceTime.substring(3, 5));
	}

	/**
	 * Inverse of ConvertTimeFormat1: "0830" becomes "08:30"; only four-character input is changed.
	 */
	public static String ConvertTimeFormat2(String time) {
		return (StringUtil.isEmpty(time) || time.length() != 4) ? time : time.substring(0, 2) + ":" + time.substring(2, 4);
	}

	/**
	 * A new RC4 is built for each call, so each call starts the keystream from the beginning, and
	 * applying it again with the same key restores the input.
	 */
	public static byte[] GetRC4Bytes(byte[] byteContext, String key) {
		return new RC4(key).rc4(byteContext);
	}

	public static String buildIDCardNo(String birthDay) {
		// With an eight-digit birthday this gives 17 characters, the length getVerify needs to
		// append a real check character.
		String validStrIDCardNo = "110101" + birthDay + "000";
		IDCard mIDCard = new IDCard();
		validStrIDCardNo = validStrIDCardNo + mIDCard.getVerify(validStrIDCardNo);
		return validStrIDCardNo;
	}

	public static String bytesToHexString(byte[] bytes) {
		return CredentialEncoder.toHexString(bytes);
	}

	/**
	 * Dashes are removed first, so both yyyyMMdd and yyyy-MM-dd yield yyyy-MM-dd; only the first
	 * eight characters left after removal are used.
	 */
	public static String convertDateFormat1(String ResourceDate) {
		if (StringUtil.isEmpty(ResourceDate) || ResourceDate.length() < 8)
			return ResourceDate;
		if (ResourceDate.contains("-")) 
			ResourceDate = ResourceDate.replace("-", "");
		return ResourceDate.substring(0, 4) + "-" + ResourceDate.substring(4, 6) + "-" + ResourceDate.substring(6, 8);
	}

	/**
	 * Unknown labels fall back to 1, the same code as the identity card; a null label throws
	 * NullPointerException.
	 */
	public static int convertPassportType(String ptName) {
		int intRet = 1;
		if (ptName.equals("身份证"))
			intRet = 1;
		else if (ptName.equals("护照"))
			intRet = 2;
		else if (ptName.equals("回乡证"))
			intRet = 7;
		else if (ptName.equals("台胞证"))
			intRet = 8;
		else if (ptName.equals("港澳通行证"))
			intRet = 10;
		else if (ptName.equals("台湾通行证"))
			intRet = 22;
		return intRet;
	}

	/**
	 * When DateUtil cannot parse the string, the result is tomorrow at the current time of day
	 * rather than null.
	 */
	public static Calendar convertStrToCal(String dateString) {
		Calendar SDate = DateUtil.toCalendar(dateString);
		if (SDate == null) {
			SDate = Calendar.getInstance();
			SDate.add(Calendar.DATE, 1);
		}
		return SDate;
	}
	
	/**
	 * Null, empty and unrecognised labels all map to 1, the adult code.
	 */
	public static int convertTicketType(String ticketType){
		int intRet = 1;
		if(StringUtil.isEmpty(ticketType) || ticketType.equals("成人票"))
			intRet = 1;
		else if (ticketType.equals("儿童票"))
			intRet = 2;
		else if (ticketType.equals("学生票"))
			intRet = 3;
		return intRet;
	}

	/**
	 * Any failure, including bad Base64, a wrong key or bad padding, is caught and the input is
	 * returned unchanged, so callers cannot tell plaintext from text that failed to decrypt.
	 */
	public static String decrypt(String buffer) {
		String body = buffer;
		try {
			byte[] bytes = Base64.decode(buffer, Base64.NO_WRAP);
			byte[] main = Base64.decode(AES_PRIVATE_KEY, Base64.NO_WRAP);

			// The key is bytes 24..39 and the IV is bytes 8..23 of the decoded constant; encrypt
			// must slice it the same way for the two to round-trip.
			byte[] subKey = new byte[16];
			System.arraycopy(main, 24, subKey, 0, 16);
			byte[] subVector = new byte[16];
			System.arraycopy(main, 8, subVector, 0, 16);

			body = PubFun.decrypt(bytes, subKey, subVector);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return body;
	}

	public static String decrypt(byte[] encryptedData, byte[] key, byte[] vector) throws InvalidAlgorithmParameterException,
			InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(vector));
		byte[] original = cipher.doFinal(encryptedData);

		// Uses the platform default charset, matching req.getBytes() in encrypt.
		return new String(original);
	}

	/**
	 * Returns the ciphertext as Base64 without line breaks, or the plain request if anything
	 * fails.
	 */
	public static String encrypt(String req) {
		String body = req;
		try {
			byte[] main = Base64.decode(AES_PRIVATE_KEY, Base64.NO_WRAP);

			byte[] subKey = new byte[16];
			System.arraycopy(main, 24, subKey, 0, 16);
			byte[] subVector = new byte[16];
			System.arraycopy(main, 8, subVector, 0, 16);

			byte[] sourByte = PubFun.encrypt(req, subKey, subVector);
			body = Base64.encodeToString(sourByte, Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return body;
	}

	public static byte[] encrypt(String req, byte[] key, byte[] vector) throws InvalidAlgorithmParameterException,
			InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(vector));

		return cipher.doFinal(req.getBytes());
	}

	public static String getAppVersion() {
		return "6.1";
	}

	/**
	 * The token is the upper-case hex MD5 of a fixed prefix followed by base64Code.
	 */
	public static HashMap<String, Object> getCheckCodeFromParams(String base64Code) {
		String md5Params = "HpKd,0iK" + base64Code;
		String token = Md5Maker.md5(md5Params);

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("base64Code", base64Code);
		map.put("token", token.toUpperCase());
		map.put("channel", "ctrip.android");
		return map;
	}

	public static String getDeviceId(Context context){
		TelephonyManager mTelephonyMgr = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		return mTelephonyMgr.getDeviceId();
	}

	/**
	 * Type 0 is treated as adult, as in getPassengerType; if nothing matches, an empty PersonModel
	 * is returned, never null.
	 */
	public static PersonModel getFirstAdultPerson(ArrayList<PersonModel> list) {
		for (PersonModel model : list) {
			if (model.flightTicketType == 0)
				return model;
		}
		return new PersonModel();
	}

	public static JSONObject getGatewayRequestHead(HashMap<String, Object> clientInfoHashMap) throws JSONException {
		UserInfoViewModel userInfoModel = SessionCache.getInstance().getUserInfoViewModel();
		// auth is empty when the session cache holds no user.
		String auth = userInfoModel != null ? userInfoModel.authentication : "";

		JSONObject gatewayRequestHead = new JSONObject();
		gatewayRequestHead.put("syscode", AppConfig.systemCode);
		gatewayRequestHead.put("lang", "01");
		gatewayRequestHead.put("auth", auth);
		gatewayRequestHead.put("cid", BusinessController.getAttribute(CacheKeyEnum.client_id));
		gatewayRequestHead.put("ctok", BusinessController.getAttribute(CacheKeyEnum.token));
		gatewayRequestHead.put("cver", AppConfig.clientVersion);
		gatewayRequestHead.put("sid", AppConfig.sourceId);

		// The extension array is added only for a non-empty map; each entry becomes a {name,
		// value} object, in HashMap iteration order.
		if (clientInfoHashMap != null && clientInfoHashMap.keySet().size() > 0) {
			JSONArray jsonAry = new JSONArray();
			for (String key : clientInfoHashMap.keySet()) {
				JSONObject subChild = new JSONObject();
				subChild.put("name", key);
				subChild.put("value", clientInfoHashMap.get(key));
				jsonAry.put(subChild);
			}
			gatewayRequestHead.put("extension", jsonAry);
		}

		return gatewayRequestHead;
	}

	/**
	 * Returns null instead of throwing if the digest fails.
	 */
	public static byte[] getHash(byte[] buffer) {
		byte[] digest = null;
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(buffer);
			digest = md5.digest();
		} catch (Exception e) {
			System.out.print(e.getMessage());
		}
		return digest;
	}

	public static String getMediaClientDesc() {
		return "Media_client_desc";
	}

	public static String getMyString(Context context, int id) {
		if (context == null)
			return "";

		Resources resources = context.getResources();
		// A negative id yields an empty string without looking the resource up.
		if (resources == null || id < 0)
			return "";

		return resources.getString(id);
	}

	public static List<NameValuePair> getParamsList(Map<String, String> hashMap) {
		// Returns null, not an empty list, for a null or empty map.
		if (hashMap == null || hashMap.size() == 0)
			return null;

		List<NameValuePair> list = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> entry : hashMap.entrySet()) {
			list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}

		return list;
	}

	public static String getPassengerType(PersonModel model) {
		return (model.flightTicketType == 0 ? "成人票" : "儿童票");
	}

	public static void getPassportInfo(PersonModel person) {
		if (person == null)
			return;

		// Two document labels are replaced by other names that convertPassportType also accepts;
		// idCardChildModel must be non-null.
		if (person.idCardChildModel.idCardName.equals("回乡证")) {
			person.idCardChildModel.idCardName = "港澳通行证";
		} else if (person.idCardChildModel.idCardName.equals("台胞证")) {
			person.idCardChildModel.idCardName = "台湾通行证";
		}

		// A passenger of type 1 with no document number gets an identity card number built from
		// the birthday through buildIDCardNo.
		if (person.flightTicketType == 1 && StringUtil.isEmpty(person.idCardChildModel.iDCardNo)) {
			person.idCardChildModel.idCardName = "身份证";
			person.idCardChildModel.iDCardNo = PubFun.buildIDCardNo(person.birthday.replace("-", ""));
		}
	}

	public static String getPersonKeyForValidateContact(PersonModel model) {
		String loginName = model.nameCN;
		// Name, type and number are joined without separators, so the key changes whenever any of
		// them changes.
		return "v2_validateContact_" + loginName + model.idCardChildModel.iDCardType + model.idCardChildModel.iDCardNo;
	}
	
	public static String getPersonKeyForValidateContact(String nameCN, String credentialNO) {
		PersonModel mPerson = new PersonModel();
		mPerson.nameCN = nameCN;
		IDCardChildModel mIDCardChild = new IDCardChildModel();
		mIDCardChild.iDCardNo = credentialNO;
		// Type 1 matches the identity card code from convertPassportType.
		mIDCardChild.iDCardType = 1;
		mPerson.idCardChildModel = mIDCardChild;
		return getPersonKeyForValidateContact(mPerson);
	}

	public static String getTrainArriveDate(String TravelDate, TrainInfoModel ziModel) {
		String strReturn = "";
		if (!StringUtil.isEmpty(TravelDate) && TravelDate.length() == 8) {
			// Padding with "000000" makes a 14-character timestamp for DateUtil; takeDays days are
			// added and the result is cut back to yyyy-MM-dd by convertDateFormat1. Input of any
			// length other than eight gives "".
			strReturn = TravelDate + "000000";
			strReturn = DateUtil.addToDateStr(strReturn, Calendar.DATE, ziModel.takeDays);
			if (!StringUtil.isEmpty(strReturn) && TravelDate.length() >= 8)
				strReturn = PubFun.convertDateFormat1(strReturn);
		}
		return strReturn;
	}
	
	public static boolean isBedSeat(TrainSeatInfoModel seatInfoModel) {
		if (seatInfoModel != null && !StringUtil.isEmpty(seatInfoModel.seatName)) {
			// Only the three sleeper seat names count; any other name or a null model gives false.
			return (seatInfoModel.seatName.equals("硬卧") || seatInfoModel.seatName.equals("软卧") || seatInfoModel.seatName.equals("高级软卧")) ? true : false;
		}
		return false;
	}

	public static boolean isInteger(String str) {
		if (null == str || "".equals(str.trim()))
			return false;
		// Digits only: a sign, a decimal point or surrounding spaces fail, and no range check is
		// made, so a value too large for int still passes.
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

	public static HashMap<String, String> jsonObjectToHashMap(JSONObject jsonObject) {
		if (jsonObject == null)
			return null;

		HashMap<String, String> hasMap = new HashMap<String, String>();

		Iterator<String> it = jsonObject.keys();
		while (it.hasNext()) {
			String key = it.next();
			// optString turns every value into a string, whereas jsonObjectToHashMapObj keeps
			// values as stored.
			hasMap.put(key, jsonObject.optString(key));
		}

		return hasMap;
	}

	public static HashMap<String, Object> jsonObjectToHashMapObj(JSONObject jsonObject) {
		if (jsonObject == null)
			return null;

		HashMap<String, Object> hasMap = new HashMap<String, Object>();

		Iterator<String> it = jsonObject.keys();
		while (it.hasNext()) {
			String key = it.next();
			hasMap.put(key, jsonObject.opt(key));
		}

		return hasMap;
	}
	
	public static JSONObject mapObjectToJsonObject(HashMap<String, Object> MapObj) {
		JSONObject jo = new JSONObject();
		// A failing put is swallowed, so keys added before it stay and the rest are lost.
		try {
			if (MapObj != null)
				for (String key : MapObj.keySet())
					jo.put(key, MapObj.get(key));
		} catch (Exception ex) {
		}
		return jo;
	}

	public static JSONObject mapToJsonObject(HashMap<String, String> Infomap) {

		JSONObject jo = new JSONObject();
		try {
			if (Infomap != null)
				for (String key : Infomap.keySet())
					jo.put(key, Infomap.get(key));
		} catch (Exception ex) {
		}
		return jo;
	}

	public static String subZeroAndDot(double d) {
		// String.valueOf(3.0) gives "3.0", so whole doubles come back without a fraction.
		return subZeroAndDot(String.valueOf(d));
	}

	public static String subZeroAndDot(String s){
		String strRet = s;
		if( StringUtil.isEmpty(strRet))
			strRet = "";
		else if(strRet.indexOf(".") > 0){
			// Strips trailing zeros and then a trailing dot, only when a dot follows the first
			// character: "12.500" becomes "12.5", "3.0" becomes "3", and "100" is left alone.
			strRet = strRet.replaceAll("0+?$", "");
			strRet = strRet.replaceAll("[.]$", "");
		}
		return strRet;
	}
	
	/**
	 * Decoded from Base64 by encrypt and decrypt, which take the IV from offset 8 and the key from
	 * offset 24.
	 */
	private static final String AES_PRIVATE_KEY = "ODc8Qr89ZCNmJWknYnQvqp29UNV9QZLrPMMCRAeup4s0T78EFTAJIkhuOEAfIMMj";
}
