/*
 * Keeps the signed-in user's third-party memberships as a list in SessionCache under
 * thirdPartMemberModel. sendGetThirdPartMembers posts the user id to a remote service, either
 * blocking or through an async callback, and parserResponse replaces the cached list on ReturnCode
 * 0 or removes it on any other code, error or failed request. Static helpers read the whole list,
 * filter it by category, and add or remove one entry keyed by type and member id; they edit the
 * list returned from the cache and put it back.
 */
package ctrip.sender.commonality.httpsender.system;

import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.squareup.okhttp.Request;
import ctrip.business.cache.SessionCache;
import ctrip.business.cache.SessionCache.SessionCacheEnum;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.http.HttpHelper;
import ctrip.business.http.RequestCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CtripThirdPartMemberManager {
	private static CtripThirdPartMemberManager __thirdPartMemberManager = null;

	public static CtripThirdPartMemberManager getInstance() {
		if (__thirdPartMemberManager == null) {
			synchronized (CtripThirdPartMemberManager.class) {
				if (__thirdPartMemberManager == null) {
					__thirdPartMemberManager = new CtripThirdPartMemberManager();
				}
			}
		}

		return __thirdPartMemberManager;
	}

	public static class CtripThirdPartMemberModel {
		public String thirdPartType = "";
		public String category = "";
		public String memberID = "";
		public String memberLevel = "";
		public String memberLevelDes = "";
		/**
		 * Typed Object because parserResponse may replace the default empty map with the raw JSON
		 * value, such as a JSONObject, so readers must check its type.
		 */
		public Object extendedProperties = new HashMap<String, String>();

	}

	/**
	 * Operation names accepted by modifyThirdPartMemberModel.
	 */
	public final static String OPT_ADD = "Add";
	public final static String OPT_REMOVE = "Remove";

	/**
	 * Returns a new empty list when nothing list-typed is cached; the cast is unchecked, so
	 * elements are assumed to be models.
	 */
	public static ArrayList<CtripThirdPartMemberModel> getThirdPartMemberModel() {
		Object obj = SessionCache.getInstance().get(
				SessionCacheEnum.thirdPartMemberModel);

		ArrayList<CtripThirdPartMemberModel> resultList = new ArrayList<CtripThirdPartMemberModel>();
		if (obj != null) {
			if (obj instanceof ArrayList<?>) {
				resultList = (ArrayList<CtripThirdPartMemberModel>) obj;
			}
		}

		return resultList;
	}

	/**
	 * Category match is exact and case-sensitive; the returned list is new, but its entries are
	 * the cached model objects.
	 */
	public static ArrayList<CtripThirdPartMemberModel> getThirdPartMemberModelByCategory(
			String category) {
		Object obj = SessionCache.getInstance().get(
				SessionCacheEnum.thirdPartMemberModel);
		ArrayList<CtripThirdPartMemberModel> sortedList = new ArrayList<CtripThirdPartMemberModel>();
		ArrayList<CtripThirdPartMemberModel> resultList = new ArrayList<CtripThirdPartMemberModel>();
		if (obj != null) {
			if (obj instanceof ArrayList<?>) {
				sortedList = (ArrayList<CtripThirdPartMemberModel>) obj;
				for (CtripThirdPartMemberModel thirdPart : sortedList) {
					if (thirdPart.category.equals(category)) {
						resultList.add(thirdPart);
					}
				}
			}
		}

		return resultList;
	}

	/**
	 * First removes every entry whose type and member id both match, ignoring case, so Add
	 * replaces an entry rather than duplicating it, and Remove stops after that step. For example,
	 * a cached "T1"/"m1" plus Add of "t1"/"M1" leaves only the new entry. Any other operation
	 * string also just removes, and the list is always put back.
	 */
	public static void modifyThirdPartMemberModel(String operation,
			CtripThirdPartMemberModel newThirdPartMemberModel) {
		ArrayList<CtripThirdPartMemberModel> sortedList = getThirdPartMemberModel();
		if (sortedList == null) {
			sortedList = new ArrayList<CtripThirdPartMemberModel>();
		}
		if (sortedList != null) {
			Iterator<CtripThirdPartMemberModel> iterator = sortedList.iterator();
			while (iterator.hasNext()) {
				CtripThirdPartMemberModel model = iterator.next();
				if (model.thirdPartType
						.equalsIgnoreCase(newThirdPartMemberModel.thirdPartType) &&
						model.memberID
								.equalsIgnoreCase(newThirdPartMemberModel.memberID)) {
					iterator.remove();
				}
			}

			if (operation.equals(OPT_ADD)) {
				sortedList.add(newThirdPartMemberModel);
			} else if (operation.equals(OPT_REMOVE)) {

			}
		}

		SessionCache.getInstance().put(
				SessionCacheEnum.thirdPartMemberModel,
				sortedList);
	}

	final void parserResponse(Response response) {
		ResponseBody entity = response.body();
		byte[] bytes = null;
		try
		{
			bytes = entity.bytes();
			String responseStr;
			responseStr = new String(bytes, "utf-8");
			JSONObject responseJson = new JSONObject(responseStr);
			// 判断返回码
			int result = responseJson.optInt("ReturnCode");
			responseJson.optString("Message");
			if (result == 0) {
				ArrayList<CtripThirdPartMemberModel> list = new ArrayList<CtripThirdPartMemberModel>();
				// optJSONArray returns null when Members is absent, so length() throws and the
				// catch clears the cache; a non-object element also throws through getJSONObject.
				JSONArray jsonArray = responseJson.optJSONArray("Members");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject json = jsonArray.getJSONObject(i);
					CtripThirdPartMemberModel model = new CtripThirdPartMemberModel();
					model.thirdPartType = json.optString("ThirdPartType");
					model.category = json.optString("Category");
					model.memberID = json.optString("MemberID");
					model.memberLevel = json.optString("MemberLevel");
					model.memberLevelDes = json.optString("MemberLevelDes");
					// ExtendedProperties is optional; when absent the default empty map is kept.
					if (json.has("ExtendedProperties")) {
						model.extendedProperties = json.get("ExtendedProperties");
					}
					list.add(model);
				}
				// The list is stored only after every element parses, so a partial list is never
				// cached.
				SessionCache.getInstance().put(SessionCacheEnum.thirdPartMemberModel, list);
			} else {
				// Readers then fall back to a new empty list.
				SessionCache.getInstance().remove(SessionCacheEnum.thirdPartMemberModel);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any read or parse error also clears the cache, so stale memberships do not survive a
			// failed refresh.
			SessionCache.getInstance().remove(SessionCacheEnum.thirdPartMemberModel);
		}

	}

	public void sendGetThirdPartMembers(boolean isSync)
	{
		JSONObject requestBody = new JSONObject();
		try
		{
			//补充Head
			requestBody.put("head", HttpHelper.buildRequestJson(null));
			requestBody.put("UID", BusinessController.getAttribute(CacheKeyEnum.user_id));
		}

		catch (JSONException e)
		{
			e.printStackTrace();
		}


		HttpHelper helper = HttpHelper.getInstance();
		// The sync branch blocks the calling thread until postJsonSync returns.
		if(isSync)
		{
			String url = "https://m.travelapp.example/restapi/soa2/" + "10448/GetThirdPartMembers.json";
			Response response = helper.postJsonSync(url, requestBody.toString());
			if (response != null)
			{
				parserResponse(response);
			}
			else
			{
				// A null response is handled like a failure and clears the cached list.
				SessionCache.getInstance().remove(SessionCacheEnum.thirdPartMemberModel);
			}
		}

		else
		{
			String url = "https://m.travelapp.example/restapi/soa2/" + "10448/GetThirdPartMembers.json";
			helper.postJsonAsync(url, requestBody.toString(), new RequestCallback() {

				@Override
				public void onResponse(Response response) {
					parserResponse(response);
				}

				@Override
				public void onFailure(Request request, IOException e) {
					// Transport failure clears the list, just as a non-zero ReturnCode does.
					SessionCache.getInstance().remove(SessionCacheEnum.thirdPartMemberModel);
				}
			});
		}
	}
}
