/*
 * Process-wide singleton that builds and caches lists of selectable items keyed by an integer item
 * type, along with where each section header sits in them. loadItemsWithCards fills a list from
 * airport lists, a caller-supplied card map or database debit card groups, putting a header item
 * with id -1 before each non-empty letter section. It then records header positions in indexByName
 * and header names in namesByType. getItemsWithCards serves cached lists, except for types 4180
 * and 4192, which are rebuilt from the supplied map on every call. getItemIndex maps a position in
 * the names list back to a position in the item list.
 */
package ctrip.base.logical.component.commonview.pay;

import ctrip.business.ViewModel;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.pay.model.CardTableModel;
import ctrip.business.viewmodel.BasicLocationDataModel;
import ctrip.business.viewmodel.CityModel.CountryEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PayItemCache {
	/**
	 * Per type, the last list built, header items included.
	 */
	public HashMap<Integer, ArrayList<ViewModel>> itemsByType = new HashMap<Integer, ArrayList<ViewModel>>();
	/**
	 * Per type, header name to that header's position in the matching itemsByType list.
	 */
	public HashMap<Integer, HashMap<String, Integer>> indexByName = new HashMap<Integer, HashMap<String, Integer>>();
	/**
	 * Per type, header names in list order, so position n here pairs with getItemIndex(type, n).
	 */
	public HashMap<Integer, ArrayList<String>> namesByType = new HashMap<Integer, ArrayList<String>>();
	/**
	 * Fixed section order: the "-1" key comes first, then A to Z; keys absent from a map are
	 * skipped, and map keys not in this array are never shown.
	 */
	private String[] sectionKeys = new String[] { "-1", "A", "B", "C", "D", "E",
			"F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
			"S", "T", "U", "V", "W", "X", "Y", "Z" };
	/**
	 * Types 4180 and 4192 hold CardTableModel items whose CategoryBitmap acts as the id; every
	 * other type is cast to BasicLocationDataModel, so a card item stored under another type
	 * throws ClassCastException.
	 */
	private int getItemId(int itemType, ViewModel item) {
		return itemType == 4180
				|| itemType == 4192 ? ((CardTableModel) item).CategoryBitmap
				: ((BasicLocationDataModel) item).itemID;
	}

	private String getItemName(int itemType, ViewModel item) {
		return itemType == 4180
				|| itemType == 4192 ? ((CardTableModel) item).ItemName
				: ((BasicLocationDataModel) item).itemName;
	}

	/**
	 * Created lazily on the first getInstance call and kept for the life of the process.
	 */
	private static PayItemCache instance = null;

	private PayItemCache() {

	}

	public static PayItemCache getInstance() {
		if (instance == null) {
			instance = new PayItemCache();
		}
		return instance;
	}

	/**
	 * Returns -1 when no headers are recorded for the type or the index is past the names list;
	 * e.g. names ["A","B"] with B's header at item 5 gives getItemIndex(type, 1) = 5.
	 */
	public int getItemIndex(int type, int index) {
		int i = -1;
		if (indexByName.containsKey(type) && indexByName.get(type) != null
				&& index < namesByType.get(type).size()) {
			String name = namesByType.get(type).get(index);
			i = indexByName.get(type).get(name);
		}
		return i;
	}

	/**
	 * The map is null here, so the card types 4180 and 4192 come back as empty lists.
	 */
	public ArrayList<ViewModel> loadItems(int itemType) {
		return loadItemsWithCards(itemType, null);
	}

	/**
	 * 
	 * @param keyToCards
	 *            银行卡数据专用，其他的设置为null
	 */
	public ArrayList<ViewModel> loadItemsWithCards(int itemType,
			Map<String, ArrayList<CardTableModel>> keyToCards) {
		ArrayList<ViewModel> items = new ArrayList<ViewModel>();
		ArrayList<String> names = new ArrayList<String>();
		// This local map shadows the field; it is stored under the type only at the end, and only
		// if non-empty.
		HashMap<String, Integer> indexByName = new HashMap<String, Integer>();
		switch (itemType) {
		case 4177:
			ArrayList<BasicLocationDataModel> domesticAirpors = FlightDBUtils
					.getInlandAirportStrategyList();
			items.clear();
			items.addAll(domesticAirpors);
			break;
		case 4178:
			ArrayList<BasicLocationDataModel> internationalAirpors = FlightDBUtils
					.getOutlandAirportStrategyList();
			items.clear();
			items.addAll(internationalAirpors);
			break;

		// bank select
		case 4180: {
			if (keyToCards != null) {
				items.clear();
				// One template header is reused; cloning it per section gives each list entry its
				// own object, so changing ItemName for the next section does not rename earlier
				// headers.
				CardTableModel section = new CardTableModel();
				section.CategoryBitmap = -1;
				for (String key : sectionKeys) {
					ArrayList<CardTableModel> sectioncards = keyToCards.get(key);
					if (sectioncards != null && !sectioncards.isEmpty()) {
						// The "-1" key gets a fixed label instead of its key text; header items
						// are told apart by CategoryBitmap -1.
						section.ItemName = "-1".equals(key) ? "热门银行" : key;
						items.add(section.clone());
						items.addAll(sectioncards);
					}
				}
			}
			break;
		}
		// Only the map entry under the empty-string key is used, and no header is inserted, so
		// this type never gets an index or names list.
		case 4192: {
			if (keyToCards != null) {
				items.clear();
				CardTableModel item = new CardTableModel();
				item.CategoryBitmap = -1;
				ArrayList<CardTableModel> cards = keyToCards.get("");
				if (cards != null && !cards.isEmpty()) {
					items.addAll(cards);
				}
			}
			break;
		}
		case 4167: {
			// each non-empty group is preceded by a header item (itemID -1) carrying the section name
			items.clear();
			HashMap<String, ArrayList<BasicLocationDataModel>> sectioned = DatabaseAccess
					.getDebitCardGroups();

			// Template header whose ids are all -1, cloned once per non-empty section as in the
			// card case above.
			BasicLocationDataModel item = new BasicLocationDataModel();
			item.countryID = -1;
			item.countryName = "";
			item.itemCode = "-1";
			item.itemID = -1;
			item.itemKey = 0;
			item.countryEnum = CountryEnum.Domestic;
			item.latitude = "";
			item.longitude = "";

			for (String section : sectionKeys) {
				ArrayList<BasicLocationDataModel> items2 = sectioned
						.get(section);
				if (items2 != null && !items2.isEmpty()) {
					String name = "-1".equals(section) ? "热门银行" : section;
					item.itemName = name;
					item.itemShortName = item.itemName;
					items.add(item.clone());
					items.addAll(items2);

				}
			}

			break;
		}
		}

		// Every built list, even an empty one, is cached under its type and replaces any earlier
		// list.
		if (items.size() >= 0) {
			itemsByType.put(itemType, items);

			for (int i = 0; i < items.size(); i++) {
				ViewModel viewModel = items.get(i);
				int id = getItemId(itemType, viewModel);
				String name = getItemName(itemType, viewModel);
				// Only header items (id -1) are indexed; e.g. a header whose name contains "热门" at
				// item 0 and "A" at item 4 give names ["热门","A"] and the map 热门→0, A→4.
				if (-1 == id) {
					if (name.contains("热门")) {
						indexByName.put("热门", i);
						names.add("热门");
					} else {
						indexByName.put(name, i);
						names.add(name);
					}
				}
			}
			// With no headers the earlier index and names for this type are kept, even though the
			// item list was replaced.
			if (!indexByName.isEmpty()) {
				this.indexByName.put(itemType, indexByName);
				namesByType.put(itemType, names);
			}
		}
		return items;
	}

	public ArrayList<ViewModel> getItems(int itemType) {
		return getItemsWithCards(itemType, null);
	}
	
	/**
	 * Card types are rebuilt from the given map on every call, overwriting the cache; other types
	 * are loaded once and then shared, so callers that change the returned list change the cache.
	 */
	public ArrayList<ViewModel> getItemsWithCards(int itemType,Map<String, ArrayList<CardTableModel>> keyToCards){
		if (itemType == 4180
				|| itemType == 4192) {
			 return loadItemsWithCards(itemType, keyToCards);
		}else{
			if (itemsByType.containsKey(itemType)
					&& itemsByType.get(itemType) != null) {
				return itemsByType.get(itemType);
			} else {
				return loadItems(itemType);
			}
		}
	}

	/**
	 * Returns the cached list itself when present, otherwise a new empty list that is not stored.
	 */
	public ArrayList<String> getItemNames(int itemType) {
		if (namesByType.containsKey(itemType)
				&& namesByType.get(itemType) != null) {
			return namesByType.get(itemType);
		}
		return new ArrayList<String>();
	}
}
