/*
 * Serves a preloaded ticket list as the answer to the first sight search and hands every other
 * search to the inherited implementation. The list arrives through the constructor. The first
 * searchPois call with PoiType.SIGHT converts it with toPoiItems, reports it straight to the
 * callback and then clears the field.
 */
package ctrip.android.view.destination.poi.list.service;

import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.list.adapter.AbsFilterModel;
import ctrip.android.view.destination.poi.list.adapter.PoiItemList;
import ctrip.android.view.destination.poi.list.adapter.SortType;
import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.business.districtEx.model.SightTicketItemModel;

import java.util.ArrayList;
import java.util.List;

public class SightTicketPoiService extends PoiListService {
    /**
     * Holds the caller's list itself, not a copy. It is null once it has been served, or if null
     * was passed in.
     */
    private List<SightTicketItemModel> tickets;

    public SightTicketPoiService(ArrayList<SightTicketItemModel> subTickets) {
        tickets = subTickets;
    }

    @Override
    public void searchPois(int pageIndex, int excludedJoyId, PoiType joyType, Double latitude, Double longitude,
                              int districtId, String word, AbsFilterModel abstractFilterModel, double distanceRange, SortType sort,
                              SearchCallback<PoiItemList> callback) {
        // the preloaded tickets are served once, later pages go to the regular search
        if (joyType == PoiType.SIGHT && this.tickets != null) {
            PoiItemList items = new PoiItemList();
            items.items = toPoiItems(tickets, null, null);
            // Called synchronously on the caller's thread, without onStart, and the total count is
            // just the number of converted tickets.
            callback.onSuccess(items, items.items.size());
            tickets = null;
        } else {
            super.searchPois(pageIndex, excludedJoyId, joyType, latitude, longitude, districtId, word,
                    abstractFilterModel, distanceRange, sort, callback);
        }
    }

}
