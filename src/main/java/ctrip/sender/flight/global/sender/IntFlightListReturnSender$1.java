package ctrip.sender.flight.global.sender;

import ctrip.enumclass.IntlFlightSortTypeEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.model.FlightFilterModel;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * Checks the inputs of a return-leg search and collects every failure in sbError before returning.
 */
class IntFlightListReturnSender$1 implements CheckValueInterface {
    final IntFlightListReturnSender sender;
    final String departCityCode;
    final String arriveCityCode;
    final String departDate;
    final IntlFlightSortTypeEnum sortType;
    final FlightFilterModel filterModel;

    IntFlightListReturnSender$1(IntFlightListReturnSender sender, String departCityCode, String arriveCityCode, String departDate,
                                IntlFlightSortTypeEnum sortType, FlightFilterModel filterModel) {
        this.sender = sender;
        this.departCityCode = departCityCode;
        this.arriveCityCode = arriveCityCode;
        this.departDate = departDate;
        this.sortType = sortType;
        this.filterModel = filterModel;
    }

    @Override
    public boolean checkValue(String keyName, StringBuilder sbError) {
        if (StringUtil.emptyOrNull(departCityCode)) {
            sbError.append("departCityCode can't be emptyOrNull!");
        }
        if (StringUtil.emptyOrNull(arriveCityCode)) {
            sbError.append("arriveCityCode can't be emptyOrNull!");
        }
        if (StringUtil.emptyOrNull(departDate)) {
            sbError.append("departDate can't be emptyOrNull!");
        }
        if (sortType == null) {
            sbError.append("sortType can't be null");
        }
        if (filterModel == null) {
            sbError.append(" filterModel can't be null !");
        }
        // The check passes only when sbError is still empty, so text already in it also makes it
        // fail.
        return sbError.length() > 0 ? false : true;
    }
}
