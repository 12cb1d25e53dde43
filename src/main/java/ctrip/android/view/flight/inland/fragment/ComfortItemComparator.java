/*
 * Orders comfort items by ascending weight using explicit comparisons. Equal weights return 0, so
 * a stable sort keeps such items in their input order.
 */
package ctrip.android.view.flight.inland.fragment;

import ctrip.business.flight.model.FlightComfortInformationModel;

import java.util.Comparator;

/**
 * 舒适度条目按权重从小到大排列（FlightPassengerHelper.sortComfortList）
 */
class ComfortItemComparator implements Comparator<FlightComfortInformationModel> {

    @Override
    public int compare(FlightComfortInformationModel first, FlightComfortInformationModel second) {
        return first.weight < second.weight ? -1 : (first.weight == second.weight ? 0 : 1);
    }
}
