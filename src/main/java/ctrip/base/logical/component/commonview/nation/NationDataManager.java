/*
 * Builds the nation list for the nationality picker from DatabaseAccess, which returns nations
 * grouped by letter. buildNationList flattens the groups into one list in which each non-empty
 * group comes after a header row whose nationID is -1. It then records each header's name and list
 * position for the side index. getInstance reloads all of this on every call, and
 * getInstanceRefreshed(true) first replaces the instance with a new one.
 */
package ctrip.base.logical.component.commonview.nation;

import ctrip.business.database.DatabaseAccess;
import ctrip.business.other.model.OtherNationDataSynchronizeModel;

import java.util.ArrayList;
import java.util.HashMap;

public class NationDataManager {
	private ArrayList<String> nationNames = new ArrayList<String>();
	private HashMap<String, Integer> indexPositions = new HashMap<String, Integer>();

	private static int version = 0;
	private static NationDataManager instance;

	private ArrayList<OtherNationDataSynchronizeModel> allNations;
	/**
	 * Group keys in display order; "-1" holds the group shown first, under the 热门 heading.
	 */
	private String[] indexLetters = new String[]{"-1","A","B","C","D",
			"E","F","G","H","I","J","K","L","M","N","O","P","Q","R",
			"S","T","U","V","W","X","Y","Z"};

	private NationDataManager() {
	}

	public static NationDataManager getInstance() {
		if(null == instance){
			instance = new NationDataManager();
		}
		instance.loadData();
		return instance;
	}

	public static NationDataManager getInstanceRefreshed(boolean refresh) {
		if (refresh)
			instance = null;
		return getInstance();
	}

	private ArrayList<OtherNationDataSynchronizeModel> buildNationList(
			HashMap<String, ArrayList<OtherNationDataSynchronizeModel>> nationList) {
		OtherNationDataSynchronizeModel obj = new OtherNationDataSynchronizeModel();
		ArrayList<OtherNationDataSynchronizeModel> list = new ArrayList<OtherNationDataSynchronizeModel>();
		// Example: group "-1" with three nations and group "A" with two give [热门, n1, n2, n3, A,
		// a1, a2]; empty or missing groups add no header.
		for(String key : indexLetters){
			ArrayList<OtherNationDataSynchronizeModel> tmp = nationList.get(key);
			if(null == tmp || tmp.isEmpty()){
				continue;
			}
			obj = new OtherNationDataSynchronizeModel();
			if("-1".equals(key)){
				key = "热门";
			}
			obj.nationName = key;
			obj.nationID = -1;
			list.add(obj);
			list.addAll(tmp);
		}

		int totalSize = list.size() - 0;
		if (totalSize >= 0) {
			OtherNationDataSynchronizeModel item;
			// For that example this pass yields indexPositions {热门: 0, A: 4} and nationNames [热门,
			// A], in header order.
			for (int i = 0; i < totalSize; i++) {
				item = list.get(i);
				if (item != null && item.nationID == -1) {
					if (item.nationName.contains("热门")) {
						indexPositions.put("热门", i);
						nationNames.add("热门");
					} else {
						indexPositions.put(item.nationName, i);
						nationNames.add(item.nationName);
					}
				}
			}
		}
		return list;
	}

	private void loadData(){
		HashMap<String, ArrayList<OtherNationDataSynchronizeModel>> nationList = DatabaseAccess.getNationsGroupedByLetter();
		allNations = new ArrayList<OtherNationDataSynchronizeModel>();
		// Both are replaced before building because buildNationList appends to them; lists handed
		// out earlier keep the old data.
		nationNames  = new ArrayList<String>();
		indexPositions = new HashMap<String, Integer>();
		allNations=buildNationList(nationList);
	}

	public ArrayList<OtherNationDataSynchronizeModel> searchNations(String searchor) {
		ArrayList<OtherNationDataSynchronizeModel> result = DatabaseAccess.searchNations(searchor);
		// A null search result becomes an empty list, so callers can use it directly.
		return null != result ? result : new ArrayList<OtherNationDataSynchronizeModel>();
	}


	public ArrayList<String> getNationNames() {
		return nationNames;
	}

	public ArrayList<OtherNationDataSynchronizeModel> getNationList() {
		return allNations;
	}


	public HashMap<String, Integer> getIndexPositions() {
		return indexPositions;
	}
	
	
}
