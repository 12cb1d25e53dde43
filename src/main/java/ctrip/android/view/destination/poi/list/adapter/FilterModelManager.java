/*
 * Builds one filter model per list type that supports filtering and keeps them in a TreeMap
 * ordered by PoiType's enum order. FOOD, DEST and TRANSPORT get no entry, so getFilterModel
 * returns null for them. Any type not named in the switch makes the constructor throw
 * IllegalStateException.
 */
package ctrip.android.view.destination.poi.list.adapter;

import ctrip.android.view.destination.poi.PoiType;

import java.io.Serializable;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class FilterModelManager implements Serializable {
	private static final long serialVersionUID = -6999439073914201016L;
	SortedMap<PoiType, AbsFilterModel> filterModels = new TreeMap<>();

	public FilterModelManager(List<PoiType> joyTypes) {
		for (PoiType joyType : joyTypes) {
			switch (joyType) {
			case SIGHT:
				filterModels.put(joyType, new SightTicketFilterModel());
				break;
			case SHOPPING:
				filterModels.put(joyType, new ShoppingFilterModel());
				break;
			case FUNNY:
				// FUNNY also gets a SightTicketFilterModel, a separate instance from the SIGHT
				// one.
				filterModels.put(joyType, new SightTicketFilterModel());
				break;
			case FOOD:
				break;
			case RESTAURANT:
				filterModels.put(joyType, new RestaurantFilterModel());
				break;
			case DEST:
				break;
			case TRANSPORT:
				break;
			default:
				throw new IllegalStateException("joyType: " + joyType);
			}
		}
	}

	public AbsFilterModel getFilterModel(PoiType poiType) {
		// Returns the stored instance itself, so callers edit the state held here.
		return filterModels.get(poiType);
	}
}
