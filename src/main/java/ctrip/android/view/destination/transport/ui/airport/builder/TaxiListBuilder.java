/*
 * Turns the airport taxi data into the rows of one list. It adds up to two tariff rows, day before
 * night, and then, if there are destinations, a GOWHERE header with empty fields followed by one
 * TAXIITEM row per destination with its name, distance and price. As with the bus builder, the
 * class is both builder and row.
 */
package ctrip.android.view.destination.transport.ui.airport.builder;

import ctrip.android.view.destination.transport.ui.airport.util.AirportVehicleViewModel;
import ctrip.android.view.destination.transport.ui.airport.util.ListItemDataType;
import ctrip.business.districtEx.model.DistrictAirportTaxiItemModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the airport taxi list: the day and night tariffs (TAXIDAYNIGHT), then the fee header
 * (GOWHERE) and one fee row per destination (TAXIITEM).
 */
public class TaxiListBuilder {

    public ListItemDataType dataType;
    public String dayNightText = "";
    public String feeName = "";
    public String feeKilo = "";
    public String feePrice = "";

    /**
     * Empty tariffs get no row; the header is added only when there are fee rows under it.
     */
    public List<TaxiListBuilder> buildList(AirportVehicleViewModel viewModel) {
        List<TaxiListBuilder> rows = new ArrayList<TaxiListBuilder>();
        // A null model gives an empty list.
        if (viewModel == null) {
            return rows;
        }
        // Each tariff is kept only when it is non-empty, so a place with only a day tariff gets
        // one TAXIDAYNIGHT row.
        if (!StringUtil.isEmpty(viewModel.dayPriceDesc)) {
            rows.add(createDayNight(viewModel.dayPriceDesc));
        }
        if (!StringUtil.isEmpty(viewModel.nightPriceDesc)) {
            rows.add(createDayNight(viewModel.nightPriceDesc));
        }
        // With three destinations the list gains four rows: the header and three items.
        if (!viewModel.taxiList.isEmpty()) {
            TaxiListBuilder header = new TaxiListBuilder();
            header.dataType = ListItemDataType.GOWHERE;
            rows.add(header);
            for (DistrictAirportTaxiItemModel taxi : viewModel.taxiList) {
                TaxiListBuilder item = new TaxiListBuilder();
                item.dataType = ListItemDataType.TAXIITEM;
                item.feeName = taxi.districtName;
                item.feeKilo = taxi.distanceDesc;
                item.feePrice = taxi.pirceDesc;
                rows.add(item);
            }
        }
        return rows;
    }

    private static TaxiListBuilder createDayNight(String text) {
        TaxiListBuilder row = new TaxiListBuilder();
        row.dataType = ListItemDataType.TAXIDAYNIGHT;
        row.dayNightText = text;
        return row;
    }
}
