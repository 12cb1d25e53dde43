/*
 * Flattens the airport metro or bus response into one list of rows for a single list view. Each
 * direction gives a GOWHERE header that holds only its title, followed by one ITEMDATA row per
 * route with its name, price, telephone, description, times and interval. The same class serves as
 * both builder and row, so buildList can be called on any instance and returns new instances,
 * leaving the one it is called on unchanged.
 */
package ctrip.android.view.destination.transport.ui.airport.builder;

import ctrip.android.view.destination.transport.ui.airport.util.AirportVehicleViewModel;
import ctrip.android.view.destination.transport.ui.airport.util.ListItemDataType;
import ctrip.android.view.destination.transport.ui.airport.util.VehicleType;
import ctrip.business.districtEx.model.DistrictAirportBusDtoModel;
import ctrip.business.districtEx.model.DistrictAirportBusItemModel;
import ctrip.business.districtEx.model.DistrictAirportSubwayDtoModel;
import ctrip.business.districtEx.model.DistrictAirportSubwayItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the airport bus or metro list: a direction header (GOWHERE) followed by its routes
 * (ITEMDATA), in the order of the response.
 */
public class BusListBuilder {

    public ListItemDataType dataType;
    /** Direction, for GOWHERE rows. */
    public String title = "";
    /**
     * The defaults keep the unused fields of header rows non-null; an item row copies the response
     * values as they are, nulls included.
     */
    public String name = "";
    public String charge = "";
    public String callCenter = "";
    public String telephone = "";
    public String description = "";
    public String firstLastTime = "";
    public String interval = "";

    /**
     * Metro models read their subway lists, every other model its bus lists.
     */
    public List<BusListBuilder> buildList(AirportVehicleViewModel viewModel) {
        List<BusListBuilder> rows = new ArrayList<BusListBuilder>();
        // A null model gives an empty list, not null.
        if (viewModel == null) {
            return rows;
        }
        // Only METRO reads subwayList; every other type, including a null type, reads busList.
        if (viewModel.mVehicleType == VehicleType.METRO) {
            for (DistrictAirportSubwayDtoModel direction : viewModel.subwayList) {
                // The header comes first, then its routes, so a direction with two routes adds
                // three rows; a direction with an empty route list still adds its header.
                rows.add(createHeader(direction.direction));
                for (DistrictAirportSubwayItemModel item : direction.list) {
                    rows.add(createItem(item.routeName, item.price, item.telePhone, item.routeContent,
                            item.openTime, item.intervalTime));
                }
            }
        } else {
            for (DistrictAirportBusDtoModel direction : viewModel.busList) {
                rows.add(createHeader(direction.direction));
                for (DistrictAirportBusItemModel item : direction.list) {
                    rows.add(createItem(item.routeName, item.price, item.telePhone, item.routeContent,
                            item.openTime, item.intervalTime));
                }
            }
        }
        return rows;
    }

    private static BusListBuilder createHeader(String direction) {
        BusListBuilder header = new BusListBuilder();
        header.dataType = ListItemDataType.GOWHERE;
        header.title = direction;
        return header;
    }

    private static BusListBuilder createItem(String routeName, String price, String telePhone,
                                             String routeContent, String openTime, String intervalTime) {
        BusListBuilder item = new BusListBuilder();
        item.dataType = ListItemDataType.ITEMDATA;
        item.name = routeName;
        item.charge = price;
        // The call-center label is fixed text; only the number comes from the response.
        item.callCenter = "咨询电话";
        item.telephone = telePhone;
        item.description = routeContent;
        item.firstLastTime = openTime;
        item.interval = intervalTime;
        return item;
    }
}
