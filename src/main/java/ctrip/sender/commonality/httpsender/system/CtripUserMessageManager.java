/*
 * Requests the message list through HttpHelper's asynchronous JSON post and stores the raw
 * MessageList array as one string in a private SharedPreferences file. sendGetOfflineMessage is
 * the only writer. The static getters only read and parse the stored string on each call, so they
 * serve the last successful fetch, even after a restart, and find nothing before the first one.
 * The registered MessageUpdateCallBack learns the outcome from inside the HTTP callback.
 */
package ctrip.sender.commonality.httpsender.system;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import ctrip.business.controller.AppConfig;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.http.HttpHelper;
import ctrip.business.http.RequestCallback;
import ctrip.foundation.util.StringUtil;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the offline user messages (the wake-up reminder and the holiday reminders) over the
 * JSON rest path, keeps the last answer in preferences and hands out the message of each kind.
 */
public class CtripUserMessageManager {

	/** Message type of the wake-up reminder and of a holiday reminder. */
	public static final String MSG_TYPE_WAKE_UP = "WakeUp";
	public static final String MSG_TYPE_HOLIDAY = "Holiday";

	private static final String PREFS_NAME = "CtripUserMessage";
	private static final String PREFS_KEY_MESSAGES = "OfflineMessageList";
	private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Created lazily by getInstance, which checks, locks and checks again. The callback field
	 * lives on this one instance.
	 */
	private static CtripUserMessageManager instance = null;

	/**
	 * Read on every response; while it is null, outcomes are not reported.
	 */
	MessageUpdateCallBack mCallBack = null;

	public static interface MessageUpdateCallBack {
		/**
		 * @param requestType 0 when the messages were fetched and stored, 1 when the request failed
		 * @param message the server's result message or the failure
		 */
		void msgDelegate(int requestType, String message);
	}

	public static class CtripOfflineMessageModel {
		public String msgType = "";
		public String msgTitle = "";
		public String msgContent = "";
		public String msgTypeAttrs = "";
		public String url = "";
		public String batchNum = "";
		public String triggerTime = "";
		public String startEffectiveTime = "";
		public String endEffectiveTime = "";

		/**
		 * optString turns absent keys into "", so the fields read this way are never null.
		 */
		static CtripOfflineMessageModel fromJson(JSONObject json) {
			CtripOfflineMessageModel model = new CtripOfflineMessageModel();
			model.msgType = json.optString("MsgType");
			model.msgTitle = json.optString("MsgTitle");
			model.msgContent = json.optString("MsgContent");
			model.msgTypeAttrs = json.optString("MsgTypeAttrs");
			model.url = json.optString("Url");
			model.batchNum = json.optString("BatchNum");
			model.triggerTime = json.optString("TriggerTime");
			model.startEffectiveTime = json.optString("StartEffectiveTime");
			model.endEffectiveTime = json.optString("EndEffectiveTime");
			return model;
		}
	}

	public static CtripUserMessageManager getInstance() {
		if (instance == null) {
			synchronized (CtripUserMessageManager.class) {
				if (instance == null) {
					instance = new CtripUserMessageManager();
				}
			}
		}
		return instance;
	}

	public void setAppUpdateCallBack(MessageUpdateCallBack callBack) {
		mCallBack = callBack;
	}

	/**
	 * Posts the offline message query; a zero Result stores the message list for the getters.
	 */
	public void sendGetOfflineMessage() {
		JSONObject requestBody = new JSONObject();
		// A failure while building the body is only printed, and the request is still sent with
		// the fields added so far.
		try {
			requestBody.put("head", HttpHelper.buildRequestJson(null));
			requestBody.put("SystemCode", AppConfig.systemCode);
			requestBody.put("ClientId", BusinessController.getAttribute(CacheKeyEnum.client_id));
			requestBody.put("ClientVersion", AppConfig.clientVersion);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String url = "https://m.travelapp.example/restapi/soa2/" + "10348/GetOfflineMessage.json";
		HttpHelper.getInstance().postJsonAsync(url, requestBody.toString(), new RequestCallback() {

			@Override
			public void onResponse(Response response) throws IOException {
				// The whole body is read and decoded as UTF-8 before it is parsed.
				String responseStr = new String(response.body().bytes(), "utf-8");
				try {
					JSONObject responseJson = new JSONObject(responseStr);
					int iresult = responseJson.optInt("Result");
					String message = responseJson.optString("ResultMessage");
					if (iresult == 0) {
						JSONArray messageList = responseJson.optJSONArray("MessageList");
						// A missing MessageList stores "[]" and so clears earlier messages. commit
						// writes synchronously before the callback runs, so the callback can
						// already read the new list through the getters.
						getPreferences().edit().putString(PREFS_KEY_MESSAGES, messageList == null ? "[]" : messageList.toString()).commit();
						if (mCallBack != null) {
							mCallBack.msgDelegate(0, message);
						}
					} else if (mCallBack != null) {
						mCallBack.msgDelegate(1, message);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Request request, IOException e) {
				if (mCallBack != null) {
					mCallBack.msgDelegate(1, e.toString());
				}
			}
		});
	}

	private static SharedPreferences getPreferences() {
		return BusinessController.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private static JSONArray getStoredMessages() {
		String stored = getPreferences().getString(PREFS_KEY_MESSAGES, "");
		if (StringUtil.isEmpty(stored)) {
			return new JSONArray();
		}
		try {
			return new JSONArray(stored);
		} catch (JSONException e) {
			e.printStackTrace();
			return new JSONArray();
		}
	}

	/**
	 * Empty or unparseable text gives 0, which the holiday getters never accept as a trigger time.
	 * A new SimpleDateFormat is made per call and parses in the device's default time zone.
	 */
	private static long toTime(String time) {
		if (StringUtil.isEmpty(time)) {
			return 0;
		}
		try {
			return new SimpleDateFormat(TIME_FORMAT).parse(time).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	/** The stored wake-up reminder, or null. */
	public static CtripOfflineMessageModel getWakeUpMessage() {
		JSONArray messages = getStoredMessages();
		for (int i = 0; i < messages.length(); i++) {
			JSONObject json = messages.optJSONObject(i);
			// The first wake-up entry in stored order wins, and the type match ignores case.
			if (json != null && MSG_TYPE_WAKE_UP.equalsIgnoreCase(json.optString("MsgType"))) {
				return CtripOfflineMessageModel.fromJson(json);
			}
		}
		return null;
	}

	/** The holiday reminder that triggers next (trigger time still ahead), or null. */
	public static CtripOfflineMessageModel getHolidayMessage() {
		long now = System.currentTimeMillis();
		CtripOfflineMessageModel next = null;
		long nextTime = Long.MAX_VALUE;
		JSONArray messages = getStoredMessages();
		for (int i = 0; i < messages.length(); i++) {
			JSONObject json = messages.optJSONObject(i);
			if (json != null && MSG_TYPE_HOLIDAY.equalsIgnoreCase(json.optString("MsgType"))) {
				long time = toTime(json.optString("TriggerTime"));
				// Keeps the smallest trigger time that is still after now. For example, with
				// triggers at now+1h and now+3h, the +1h entry is returned. The strict < keeps the
				// entry listed first when two times are equal.
				if (time > now && time < nextTime) {
					nextTime = time;
					next = CtripOfflineMessageModel.fromJson(json);
				}
			}
		}
		return next;
	}

	/** The holiday reminder that triggered last (trigger time passed), or null. */
	public static CtripOfflineMessageModel getLastInvalidHolidayMsg() {
		long now = System.currentTimeMillis();
		CtripOfflineMessageModel last = null;
		long lastTime = 0;
		JSONArray messages = getStoredMessages();
		for (int i = 0; i < messages.length(); i++) {
			JSONObject json = messages.optJSONObject(i);
			if (json != null && MSG_TYPE_HOLIDAY.equalsIgnoreCase(json.optString("MsgType"))) {
				long time = toTime(json.optString("TriggerTime"));
				// time > 0 drops times that could not be parsed. The strict > keeps the entry
				// listed first when two entries share the latest past time.
				if (time > 0 && time <= now && time > lastTime) {
					lastTime = time;
					last = CtripOfflineMessageModel.fromJson(json);
				}
			}
		}
		return last;
	}
}
