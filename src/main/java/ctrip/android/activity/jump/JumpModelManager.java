/*
 * Lazily builds a singleton that maps page codes to jump models, read once on the first
 * getInstance from a raw JSON resource. loadJumpModels buffers the whole stream, parses it as a
 * JSON array and turns each object into a JumpModel. Lookups and the load both lock the map, so a
 * lookup never sees a half-filled table. A read or parse failure is only logged and keeps whatever
 * entries were already put in.
 */
package ctrip.android.activity.jump;

import android.content.Context;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The table of link page codes and how each is opened (JumpModel), read once from the raw resource
 * jumpmodels (a JSON array of jump models).
 */
public class JumpModelManager {
	private static JumpModelManager instance;
	private final HashMap<String, JumpModel> jumpModels = new HashMap<String, JumpModel>();

	private JumpModelManager() {
	}

	/**
	 * Synchronized so two first callers cannot both build and load the table; the load runs inside
	 * this lock, so every caller gets a loaded table.
	 */
	public static synchronized JumpModelManager getInstance() {
		if (instance == null) {
			instance = new JumpModelManager();
			instance.loadJumpModels(CtripBaseApplication.getInstance(), R.raw.jumpmodels);
		}
		return instance;
	}

	/**
	 * The jump model for a page code, or null when the app has no such page.
	 */
	public JumpModel getJumpModel(String jumpCode) {
		if (jumpCode == null) {
			return null;
		}
		synchronized (jumpModels) {
			// Null for unknown codes; an entry with no jumpCode is stored under the empty string.
			return jumpModels.get(jumpCode);
		}
	}

	public void loadJumpModels(Context context, int rawId) {
		InputStream in = null;
		try {
			in = context.getResources().openRawResource(rawId);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			// Decoded only after the whole resource is buffered, so a multi-byte UTF-8 character
			// split across two 4096-byte reads stays whole.
			JSONArray array = new JSONArray(out.toString("UTF-8"));
			synchronized (jumpModels) {
				for (int i = 0; i < array.length(); i++) {
					JumpModel model = parseJumpModel(array.getJSONObject(i));
					// A later entry with the same jumpCode replaces the earlier one.
					jumpModels.put(model.jumpCode, model);
				}
			}
		} catch (IOException e) {
			LogUtil.d("JumpModelManager", e);
		} catch (JSONException e) {
			LogUtil.d("JumpModelManager", e);
		} finally {
			// A failure to close is ignored; the table has already been filled by then.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	private static JumpModel parseJumpModel(JSONObject json) {
		JumpModel model = new JumpModel();
		model.jumpCode = json.optString("jumpCode", "");
		model.jumpType = json.optString("jumpType", "");
		model.className = json.optString("className", "");
		model.loginRule = new JumpModel.LoginRule();
		// loginRule is a plain string in the JSON, wrapped here in a LoginRule; a missing value
		// means NoNeed.
		model.loginRule.type = json.optString("loginRule", "NoNeed");
		JSONObject cacheConfig = json.optJSONObject("cacheConfig");
		if (cacheConfig != null) {
			model.cacheConfig = new JumpModel.CacheConfig();
			model.cacheConfig.className = cacheConfig.optString("className", "");
			putAll(cacheConfig.optJSONObject("paramMap"), model.cacheConfig.paramMap);
		}
		JSONObject senderInfo = json.optJSONObject("senderInfo");
		if (senderInfo != null) {
			model.senderInfo = new JumpModel.SenderInfo();
			model.senderInfo.className = senderInfo.optString("className", "");
			model.senderInfo.methodName = senderInfo.optString("methodName", "");
			JSONArray params = senderInfo.optJSONArray("params");
			// A missing params array leaves the list empty; optString turns a non-string element,
			// such as a number, into its text form.
			for (int i = 0; params != null && i < params.length(); i++) {
				model.senderInfo.params.add(params.optString(i, ""));
			}
			putAll(senderInfo.optJSONObject("paramMapping"), model.senderInfo.paramMapping);
		}
		return model;
	}

	private static void putAll(JSONObject json, HashMap<String, String> map) {
		if (json == null) {
			return;
		}
		Iterator<?> keys = json.keys();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			// Values go through optString, so a number such as 3 is kept as the text "3".
			map.put(key, json.optString(key, ""));
		}
	}
}
