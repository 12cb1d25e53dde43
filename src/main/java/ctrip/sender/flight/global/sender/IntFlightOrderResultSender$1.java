package ctrip.sender.flight.global.sender;

import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModel.CountryEnum;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * Hotel recommendation is refused for cities marked CountryEnum.Global.
 */
class IntFlightOrderResultSender$1 implements CheckValueInterface {
    final IntFlightOrderResultSender sender;
    final CityModel cityModel;

    IntFlightOrderResultSender$1(IntFlightOrderResultSender sender, CityModel cityModel) {
        this.sender = sender;
        this.cityModel = cityModel;
    }

    @Override
    public boolean checkValue(String keyName, StringBuilder sbError) {
        if (cityModel != null && cityModel.countryEnum == CountryEnum.Global) {
            sbError.append("This is GlobalCity，I cannot recommend hotels for you");
        }
        return sbError.length() > 0 ? false : true;
    }
}
