/*
 * Maps itinerary objects to and from rows of the temp-data store, each row holding a key, a type
 * and content. Every method builds a query row with createData, hands it to a fresh TempDataDao,
 * and converts the content through ItineraryHelper. Journals and user locations are stored as JSON
 * text. A row with key "" is passed when every row of a type is wanted.
 */
package ctrip.sender.destination.action;

import ctrip.business.controller.BusinessController;
import ctrip.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.business.districtEx.model.LocationItemModel;
import ctrip.sender.destination.core.entity.IData;
import ctrip.sender.destination.core.tempdata.ITempDataDao;
import ctrip.sender.destination.core.tempdata.TempDataDao;
import ctrip.sender.destination.core.tempdata.TempDataType;
import ctrip.sender.destination.help.ItineraryHelper;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地游记数据：离线游记、用户自定义地点和临时数据都存在临时表history中(键、类型、内容)。
 * 由IItineraryAction经ThreadProxy在后台线程调用
 */
public class ItineraryAction {

	/**
	 * TempDataDao.context is a shared static field. It is filled from the application on first use
	 * so that every later DAO finds it set. A new DAO is made on every call.
	 */
	private ITempDataDao getDao() {
		if (TempDataDao.context == null) {
			TempDataDao.context = BusinessController.getApplication();
		}
		return new TempDataDao();
	}

	/**
	 * An anonymous IData that carries only the three values. Lookups and removals pass null
	 * content.
	 */
	private static IData createData(final String key, final String type, final String content) {
		return new IData() {
			@Override
			public String getKey() {
				return key;
			}

			@Override
			public String getType() {
				return type;
			}

			@Override
			public String getString() {
				return content;
			}
		};
	}

	/**
	 * 保存旅游日志
	 */
	public Boolean saveDistrictJournal(String key, DistrictJournalDetailSearchResponse model) throws JSONException {
		String content = ItineraryHelper.districtResponse2String(model);
		// The journal is converted before the DAO call, so a JSONException leaves the store
		// untouched.
		return getDao().addItem(createData(key, TempDataType.type4OfflineJournal.typeName, content));
	}

	/**
	 * 删除日志
	 */
	public Boolean removeDistrictJournal(String key) {
		return getDao().removeItem(createData(key, TempDataType.type4OfflineJournal.typeName, null));
	}

	/**
	 * 根据key获取日志，没有时为null
	 */
	public DistrictJournalDetailSearchResponse getDistrictJournalById(String key) throws JSONException {
		List<IData> list = getDao().getData(createData(key, TempDataType.type4OfflineJournal.typeName, null));
		// Only the first row is read when several rows share the key.
		if (list.size() == 0) {
			return null;
		}
		return ItineraryHelper.string2DistrictResponse(list.get(0).getString());
	}

	/**
	 * 获取所有日志，按key
	 */
	public Map<String, DistrictJournalDetailSearchResponse> getAllDistrictJournal() throws JSONException {
		// LinkedHashMap keeps the DAO's row order. A key seen twice keeps its first position but
		// takes the later content.
		Map<String, DistrictJournalDetailSearchResponse> result = new LinkedHashMap<String, DistrictJournalDetailSearchResponse>();
		for (IData data : getDao().getData(createData("", TempDataType.type4OfflineJournal.typeName, null))) {
			result.put(data.getKey(), ItineraryHelper.string2DistrictResponse(data.getString()));
		}
		return result;
	}

	/**
	 * 给城市加一个用户自定义地点；一个城市的地点存成一条(JSON数组)
	 */
	public Boolean addUserDefinelocation(String cityId, LocationItemModel model) throws JSONException {
		ITempDataDao dao = getDao();
		String type = TempDataType.userDefinelocation.typeName;
		JSONArray array = new JSONArray();
		// Read-modify-write: the city's stored array is loaded, the new location is appended as a
		// string element, and the whole array is written back under the same key. For example, a
		// stored ["a"] plus a new "b" becomes ["a","b"].
		List<IData> list = dao.getData(createData(cityId, type, null));
		if (list.size() > 0 && list.get(0).getString() != null) {
			array = new JSONArray(list.get(0).getString());
		}
		array.put(ItineraryHelper.locationItemModel2String(model));
		return dao.addItem(createData(cityId, type, array.toString()));
	}

	/**
	 * 城市的所有用户自定义地点
	 */
	public List<LocationItemModel> getAllUserDefinelocation(String cityId) throws JSONException {
		List<LocationItemModel> result = new ArrayList<LocationItemModel>();
		List<IData> list = getDao().getData(createData(cityId, TempDataType.userDefinelocation.typeName, null));
		if (list.size() > 0 && list.get(0).getString() != null) {
			JSONArray array = new JSONArray(list.get(0).getString());
			for (int i = 0; i < array.length(); i++) {
				// Each element is a string made by locationItemModel2String and turned back by the
				// matching reader.
				result.add(ItineraryHelper.string2LocationItemModel(array.getString(i)));
			}
		}
		return result;
	}

	/**
	 * 按类型记一条临时数据：键为productId，内容为城市
	 */
	public Boolean addTempDataByType(TempDataType type, String city, String productId) {
		// The product id is the row key and the city is the content, which is why
		// getAllTempDataByType returns ids rather than cities.
		return getDao().addItem(createData(productId, type.typeName, city));
	}

	/**
	 * 某类型的所有临时数据的productId
	 */
	public List<String> getAllTempDataByType(TempDataType type) {
		List<String> result = new ArrayList<String>();
		for (IData data : getDao().getData(createData("", type.typeName, null))) {
			result.add(data.getKey());
		}
		return result;
	}

	public Boolean removeTempDataByTypeAndId(TempDataType type, String productId) {
		return getDao().removeItem(createData(productId, type.typeName, null));
	}
}
