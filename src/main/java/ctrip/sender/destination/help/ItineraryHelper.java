/*
 * Converts journal models to and from JSON text with org.json, and answers small questions about
 * journal nodes and values. buildEditDistrictRequestBody serializes an edit request for sending.
 * districtResponse2String/string2DistrictResponse and
 * locationItemModel2String/string2LocationItemModel are matched pairs whose key names must stay
 * identical so that a written string reads back into the same fields. Writers use putOpt, which
 * skips null values, and readers use the opt getters, which fill a missing key with 0, "" or
 * false, so a null String field comes back as "" after a round trip. The counting and has helpers
 * are pure and share no state.
 */
package ctrip.sender.destination.help;

import android.os.Build;
import android.text.TextUtils;

import ctrip.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.business.districtEx.DistrictJournalEditRequest;
import ctrip.business.districtEx.model.JournalAuthorModel;
import ctrip.business.districtEx.model.JournalEditNodeModel;
import ctrip.business.districtEx.model.JournalNodeModel;
import ctrip.business.districtEx.model.JournalTagModel;
import ctrip.business.districtEx.model.LocationItemModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItineraryHelper {

	/**
	 * Builds the edit request body as a JSON string; isOpen is always sent as true whatever the
	 * request holds. request.editNodeList and every node's mediaElementModel must be non-null, or
	 * the loop throws NullPointerException.
	 */
	public static String buildEditDistrictRequestBody(
			DistrictJournalEditRequest request) throws JSONException {
		JSONObject json = new JSONObject();
		// Build.VERSION.RELEASE is the device's Android version string, so a device on version 9
		// sends "Android 9".
		json.putOpt("platformVersion", "Android " + Build.VERSION.RELEASE);
		json.putOpt("journalId", request.journalId);
		json.putOpt("title", request.title);
		json.putOpt("coverImgId", request.coverImgId);
		json.putOpt("isOpen", true);
		json.putOpt("tags", request.tags);
		json.putOpt("charsetName", request.getCharsetName());
		json.putOpt("realServiceCode", request.getRealServiceCode());
		JSONArray array = new JSONArray();
		// Each node becomes one object in editNodeList in list order; its index field is copied,
		// not recomputed from the position in the list.
		for (JournalEditNodeModel editNode : request.editNodeList) {
			JSONObject nodeJson = new JSONObject();
			nodeJson.putOpt("index", editNode.index);
			nodeJson.putOpt("nodeId", editNode.nodeId);
			nodeJson.putOpt("nodeType", editNode.nodeType);
			nodeJson.putOpt("textElement", editNode.textElement);
			// The request sends the node date after DateHelper.getDateStr converts it, unlike
			// districtResponse2String, which stores the date string as it is.
			nodeJson.putOpt("date", DateHelper.getDateStr(editNode.date));
			nodeJson.putOpt("poiId", editNode.poiId);
			nodeJson.putOpt("poiNodeId", editNode.poiNodeId);
			nodeJson.putOpt("poiType", editNode.poiType);
			nodeJson.putOpt("districtId", editNode.districtId);
			nodeJson.putOpt("isLocal", editNode.isLocal);
			nodeJson.putOpt("relatedStatus", editNode.relatedStatus);
			nodeJson.putOpt("charsetName", editNode.getCharsetName());
			nodeJson.putOpt("realServiceCode", editNode.getRealServiceCode());
			// The media part stays nested under mediaElementModel here, whereas the cache format
			// written by districtResponse2String flattens media fields into the node object.
			JSONObject mediaJson = new JSONObject();
			mediaJson.putOpt("mediaType", editNode.mediaElementModel.mediaType);
			mediaJson.putOpt("id", editNode.mediaElementModel.id);
			mediaJson.putOpt("charsetName",
					editNode.mediaElementModel.getCharsetName());
			mediaJson.putOpt("realServiceCode",
					editNode.mediaElementModel.getRealServiceCode());
			mediaJson.putOpt("attachAttribute",
					editNode.mediaElementModel.attachAttribute);
			nodeJson.putOpt("mediaElementModel", mediaJson);
			array.put(nodeJson);
		}
		json.putOpt("editNodeList", array);
		return json.toString();
	}

	/**
	 * Serializes a detail response into the JSON that string2DistrictResponse reads back, and
	 * ObjectUtil.object2String calls it for this type. response.tagList and response.nodeList must
	 * be non-null, and every node needs both locationElementModel and mediaElementModel, or a
	 * NullPointerException is thrown.
	 */
	public static String districtResponse2String(
			DistrictJournalDetailSearchResponse response) throws JSONException {
		JSONObject json = new JSONObject();
		json.putOpt("journalId", response.journalId);
		json.putOpt("title", response.title);
		json.putOpt("coverImgId", response.coverImgId);
		json.putOpt("coverImg", response.coverImg);
		json.putOpt("fromType", response.fromType);
		json.putOpt("serverVersion", response.serverVersion);
		json.putOpt("publishTime", response.publishTime);
		json.putOpt("lastUpdateTime", response.lastUpdateTime);
		json.putOpt("lookCount", response.lookCount);
		json.putOpt("journalState", response.journalState);
		json.putOpt("extension", response.extension);
		json.putOpt("flag", response.flag);
		json.putOpt("shareUrl", response.shareUrl);
		json.putOpt("picCount", response.picCount);
		json.putOpt("daysCount", response.daysCount);
		json.putOpt("label", response.label);
		json.putOpt("collectionCount", response.collectionCount);
		json.putOpt("commentCount", response.commentCount);
		json.putOpt("loveCount", response.loveCount);
		json.putOpt("journalType", response.journalType);
		json.putOpt("hasCollection", response.hasCollection);
		json.putOpt("isLoved", response.isLoved);
		json.putOpt("journalState", response.journalState);
		json.putOpt("districtId", response.districtId);
		json.putOpt("travelDayCount", response.travelDayCount);
		json.putOpt("travelTime", response.travelTime);
		json.putOpt("travelFriend", response.travelFriend);
		json.putOpt("averagePrice", response.averagePrice);
		json.putOpt("journalTag", response.journalTag);

		// A null or empty districtLocationList still produces an empty array, so the key is always
		// present; only districtId and districtName of each item are kept.
		JSONArray districtLocationList = new JSONArray();
		if (response.districtLocationList != null
				&& response.districtLocationList.size() > 0) {
			for (LocationItemModel districtLocation : response.districtLocationList) {
				JSONObject object = new JSONObject();
				object.putOpt("districtId", districtLocation.districtId);
				object.putOpt("districtName", districtLocation.districtName);
				districtLocationList.put(object);
			}
		}
		json.putOpt("districtLocationList", districtLocationList);

		// When authorModel is null the key is left out entirely, and the reader then leaves the
		// new response's authorModel as it was constructed.
		if (response.authorModel != null) {
			JournalAuthorModel authorModel = response.authorModel;
			JSONObject object = new JSONObject();
			object.putOpt("userId", authorModel.userId);
			object.putOpt("ctripUid", authorModel.ctripUid);
			object.putOpt("coverImg", authorModel.coverImg);
			object.putOpt("nickName", authorModel.nickName);
			object.putOpt("gsType", authorModel.gsType);
			json.putOpt("authorModel", object);
		}

		JSONArray tagList = new JSONArray();
		for (JournalTagModel tagModel : response.tagList) {
			JSONObject object = new JSONObject();
			object.putOpt("tagId", tagModel.tagId);
			object.putOpt("tagName", tagModel.tagName);
			object.putOpt("tagColor", tagModel.tagColor);
			tagList.put(object);
		}
		json.putOpt("tagList", tagList);

		// Nodes are written under editNodeList, the key string2DistrictResponse looks for, even
		// though the source field is nodeList.
		JSONArray array = new JSONArray();
		for (JournalNodeModel node : response.nodeList) {
			JSONObject object = new JSONObject();
			object.putOpt("index", node.index);
			object.putOpt("nodeId", node.nodeId);
			object.putOpt("nodeType", node.nodeType);
			object.putOpt("textElement", node.textElement);
			object.putOpt("date", node.date);
			// Location fields are flattened into the node object beside the node's own fields, so
			// keys must not clash; districtId and isLocal here come only from
			// locationElementModel.
			object.putOpt("poiId", node.locationElementModel.poiId);
			object.putOpt("poiNodeId", node.locationElementModel.poiNodeId);
			object.putOpt("poiType", node.locationElementModel.poiType);
			object.putOpt("isLocal", node.locationElementModel.isLocal);
			object.putOpt("districtId", node.locationElementModel.districtId);
			object.putOpt("districtName",
					node.locationElementModel.districtName);
			object.putOpt("cityId", node.locationElementModel.cityId);
			object.putOpt("address", node.locationElementModel.address);
			object.putOpt("relatedStatus",
					node.locationElementModel.relatedStatus);
			object.putOpt("resourceId", node.locationElementModel.resourceId);
			object.putOpt("poiName", node.locationElementModel.poiName);
			object.putOpt("latitude", node.locationElementModel.latitude);
			object.putOpt("longitude", node.locationElementModel.longitude);
			object.putOpt("isOversea", node.locationElementModel.isOversea);
			object.putOpt("hasTicket", node.locationElementModel.hasTicket);
			// The media id goes under mediaId, which string2DistrictResponse reads back into
			// mediaElementModel.id; loveCount and isLoved in this object are the media's values,
			// not the journal's top-level ones.
			object.putOpt("mediaId", node.mediaElementModel.id);
			object.putOpt("url", node.mediaElementModel.url);
			object.putOpt("bigUrl", node.mediaElementModel.bigUrl);
			object.putOpt("mediaWidth", node.mediaElementModel.mediaWidth);
			object.putOpt("mediaHeight", node.mediaElementModel.mediaHeight);
			object.putOpt("clientUniqueId",
					node.mediaElementModel.clientUniqueId);
			object.putOpt("attachAttribute",
					node.mediaElementModel.attachAttribute);
			object.putOpt("loveCount", node.mediaElementModel.loveCount);
			object.putOpt("isLoved", node.mediaElementModel.isLoved);
			array.put(object);
		}
		json.putOpt("editNodeList", array);
		return json.toString();
	}

	/**
	 * Counts nodes whose nodeType is 1 or 2 and whose media id is positive. Together with
	 * getImgCount it splits those nodes in two: for nodes (type 1, id 5), (type 2, id 0), (type 3,
	 * id 7) this returns 1, getImgCount returns 1, and the type 3 node counts in neither. Nodes of
	 * type 1 or 2 need a non-null mediaElementModel.
	 */
	public static int getFinishImgCount(List<JournalNodeModel> nodeList) {
		int count = 0;
		for (JournalNodeModel node : nodeList) {
			if (node.nodeType == 1 || node.nodeType == 2) {
				if (node.mediaElementModel.id > 0) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Counts nodes of type 1 or 2 whose media id is zero or negative, the complement of
	 * getFinishImgCount within those types.
	 */
	public static int getImgCount(List<JournalNodeModel> nodeList) {
		int count = 0;
		for (JournalNodeModel node : nodeList) {
			if (node.nodeType == 1 || node.nodeType == 2) {
				if (node.mediaElementModel.id <= 0) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * True only for a non-null string that still has a character left after trimming; null, "" and
	 * "   " all give false.
	 */
	public static boolean hasLocal(String localValue) {
		boolean isLocal = false;
		// TextUtils.isEmpty covers null and zero length, and the trim check then rejects strings
		// made only of whitespace or other characters up to space.
		if ((!TextUtils.isEmpty(localValue)) && !"".equals(localValue.trim())) {
			isLocal = true;
		}
		return isLocal;
	}

	/**
	 * Zero and negative values both count as absent, matching the id > 0 test in
	 * getFinishImgCount.
	 */
	public static boolean hasRemote(int remoteValue) {
		return remoteValue > 0;
	}

	/**
	 * Writes exactly the keys string2LocationItemModel reads; null String fields are omitted and
	 * so come back as empty strings.
	 */
	public static String locationItemModel2String(LocationItemModel poi)
			throws JSONException {
		JSONObject json = new JSONObject();
		json.putOpt("poiId", poi.poiId);
		json.putOpt("poiNodeId", poi.poiNodeId);
		json.putOpt("poiType", poi.poiType);
		json.putOpt("isLocal", poi.isLocal);
		json.putOpt("districtId", poi.districtId);
		json.putOpt("districtName", poi.districtName);
		json.putOpt("cityId", poi.cityId);
		json.putOpt("address", poi.address);
		json.putOpt("relatedStatus", poi.relatedStatus);
		json.putOpt("resourceId", poi.resourceId);
		json.putOpt("poiName", poi.poiName);
		json.putOpt("latitude", poi.latitude);
		json.putOpt("longitude", poi.longitude);
		json.putOpt("isOversea", poi.isOversea);
		return json.toString();
	}

	/**
	 * Parses the string produced by districtResponse2String into a fresh response. A malformed
	 * string throws JSONException from the constructor. Absent scalar keys give 0, "" or false,
	 * while the list and author keys are read only when present, so an absent one leaves that
	 * field as the new response holds it.
	 */
	public static DistrictJournalDetailSearchResponse string2DistrictResponse(
			String value) throws JSONException {
		DistrictJournalDetailSearchResponse response = new DistrictJournalDetailSearchResponse();
		JSONObject json = new JSONObject(value);
		response.journalId = json.optInt("journalId");
		response.title = json.optString("title");
		response.coverImgId = json.optString("coverImgId");
		response.coverImg = json.optString("coverImg");
		response.fromType = json.optInt("fromType");
		response.serverVersion = json.optInt("serverVersion");
		response.publishTime = json.optString("publishTime");
		response.lastUpdateTime = json.optString("lastUpdateTime");
		response.lookCount = json.optInt("lookCount");
		response.journalState = json.optInt("journalState");
		response.extension = json.optString("extension");
		response.flag = json.optInt("flag");
		response.shareUrl = json.optString("shareUrl");
		response.picCount = json.optInt("picCount");
		response.daysCount = json.optInt("daysCount");
		response.label = json.optInt("label");
		response.collectionCount = json.optInt("collectionCount");
		response.commentCount = json.optInt("commentCount");
		response.loveCount = json.optInt("loveCount");
		response.journalType = json.optInt("journalType");
		response.hasCollection = json.optBoolean("hasCollection");
		response.isLoved = json.optBoolean("isLoved");
		response.journalState = json.optInt("journalState");
		response.districtId = json.optInt("districtId");
		response.travelDayCount = json.optString("travelDayCount");
		response.travelTime = json.optString("travelTime");
		response.travelFriend = json.optString("travelFriend");
		response.averagePrice = json.optInt("averagePrice");
		response.journalTag = json.optString("journalTag");
		// has() is also true for an explicit JSON null, and in that case getJSONArray throws
		// JSONException instead of skipping the key.
		if (json.has("districtLocationList")) {
			ArrayList<LocationItemModel> districtLocationList = new ArrayList<LocationItemModel>();
			JSONArray districtLocationJsonArray = json
					.getJSONArray("districtLocationList");
			for (int j = 0; j < districtLocationJsonArray.length(); j++) {
				LocationItemModel model = new LocationItemModel();
				JSONObject object = districtLocationJsonArray.getJSONObject(j);
				model.districtId = object.optInt("districtId");
				model.districtName = object.optString("districtName");
				districtLocationList.add(model);

			}
			response.districtLocationList = districtLocationList;
		}
		if (json.has("authorModel")) {
			JSONObject authorJsonObject = json.getJSONObject("authorModel");
			response.authorModel = new JournalAuthorModel();
			response.authorModel.userId = authorJsonObject.optString("userId");
			response.authorModel.ctripUid = authorJsonObject
					.optString("ctripUid");
			response.authorModel.coverImg = authorJsonObject
					.optString("coverImg");
			response.authorModel.nickName = authorJsonObject
					.optString("nickName");
			response.authorModel.gsType = authorJsonObject.optInt("gsType");
		}
		if (json.has("tagList")) {
			ArrayList<JournalTagModel> tagList = new ArrayList<JournalTagModel>();
			JSONArray tagJsonArray = json.getJSONArray("tagList");
			for (int j = 0; j < tagJsonArray.length(); j++) {
				JournalTagModel model = new JournalTagModel();
				JSONObject object = tagJsonArray.getJSONObject(j);
				model.tagColor = object.optString("tagColor");
				model.tagId = object.optInt("tagId");
				model.tagName = object.optString("tagName");
				tagList.add(model);
			}
			response.tagList = tagList;
		}
		if (json.has("editNodeList")) {
			ArrayList<JournalNodeModel> nodeList = new ArrayList<JournalNodeModel>();
			JSONArray jsonArray = json.getJSONArray("editNodeList");
			for (int j = 0; j < jsonArray.length(); j++) {
				// The loop writes straight into model.locationElementModel and
				// model.mediaElementModel, so it relies on a new JournalNodeModel creating both;
				// otherwise it throws NullPointerException.
				JournalNodeModel model = new JournalNodeModel();
				JSONObject object = jsonArray.getJSONObject(j);
				model.index = object.optInt("index");
				model.nodeId = object.optInt("nodeId");
				model.nodeType = object.optInt("nodeType");
				model.textElement = object.optString("textElement");
				// The date string is restored exactly as districtResponse2String stored it, with
				// no DateHelper conversion.
				model.date = object.optString("date");

				model.locationElementModel.poiId = object.optInt("poiId");
				model.locationElementModel.poiNodeId = object
						.optInt("poiNodeId");
				model.locationElementModel.poiType = object.optInt("poiType");
				model.locationElementModel.districtId = object
						.optInt("districtId");
				model.locationElementModel.districtName = object
						.optString("districtName");
				model.locationElementModel.isLocal = object
						.optBoolean("isLocal");
				model.locationElementModel.cityId = object.optInt("cityId");
				model.locationElementModel.address = object.optString("address");
				model.locationElementModel.relatedStatus = object
						.optInt("relatedStatus");
				model.locationElementModel.resourceId = object
						.optString("resourceId");
				model.locationElementModel.poiName = object.optString("poiName");
				model.locationElementModel.latitude = object
						.optString("latitude");
				model.locationElementModel.longitude = object
						.optString("longitude");
				model.locationElementModel.isOversea = object
						.optBoolean("isOversea");
				model.locationElementModel.hasTicket = object
						.optBoolean("hasTicket");

				// Reads mediaId back into the media id, reversing the key change made when
				// writing.
				model.mediaElementModel.id = object.optInt("mediaId");
				model.mediaElementModel.url = object.optString("url");
				model.mediaElementModel.bigUrl = object.optString("bigUrl");
				model.mediaElementModel.mediaWidth = object
						.optString("mediaWidth");
				model.mediaElementModel.mediaHeight = object
						.optString("mediaHeight");
				model.mediaElementModel.clientUniqueId = object
						.optString("clientUniqueId");
				model.mediaElementModel.attachAttribute = object
						.optString("attachAttribute");
				model.mediaElementModel.loveCount = object.optInt("loveCount");
				model.mediaElementModel.isLoved = object.optBoolean("isLoved");
				nodeList.add(model);
			}
			response.nodeList = nodeList;
		}
		return response;
	}

	/**
	 * Parses the output of locationItemModel2String; absent keys give 0, "" or false, and a
	 * malformed string throws JSONException.
	 */
	public static LocationItemModel string2LocationItemModel(String value)
			throws JSONException {
		JSONObject json = new JSONObject(value);
		LocationItemModel model = new LocationItemModel();
		model.poiId = json.optInt("poiId");
		model.poiNodeId = json.optInt("poiNodeId");
		model.poiType = json.optInt("poiType");
		model.districtId = json.optInt("districtId");
		model.districtName = json.optString("districtName");
		model.isLocal = json.optBoolean("isLocal");
		model.cityId = json.optInt("cityId");
		model.address = json.optString("address");
		model.relatedStatus = json.optInt("relatedStatus");
		model.resourceId = json.optString("resourceId");
		model.poiName = json.optString("poiName");
		model.latitude = json.optString("latitude");
		model.longitude = json.optString("longitude");
		// The explicit false default gives the same result as optBoolean without one.
		model.isOversea = json.optBoolean("isOversea", false);
		return model;
	}
}
