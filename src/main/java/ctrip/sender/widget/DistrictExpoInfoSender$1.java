package ctrip.sender.widget;

import ctrip.business.viewmodel.CityModel;
import ctrip.sender.Sender;
import ctrip.viewcache.widget.DistrictExpoInfoCacheBean;

/**
 * Requires a cache bean, a city model and positive city and district ids. Only the first failing
 * rule is reported.
 */
class DistrictExpoInfoSender$1 implements Sender.CheckValueInterface {

    final DistrictExpoInfoSender sender;
    final DistrictExpoInfoCacheBean cacheBean;
    final CityModel cityModel;


    DistrictExpoInfoSender$1(DistrictExpoInfoSender sender, DistrictExpoInfoCacheBean cachebean, CityModel cityModel) {
        this.sender = sender;
        this.cacheBean = cachebean;
        this.cityModel = cityModel;
    }


    @Override
    public boolean checkValue(String pageSource, StringBuilder validTipInfo) {
        boolean isValidate = true;
        if (this.cacheBean == null) {
            isValidate = false;
            validTipInfo.append("cachebean cann't be null or empty");
        } else if (this.cityModel == null) {
            isValidate = false;
            validTipInfo.append("cityModel cann't be null or empty");
        } else if (this.cityModel.cityID <= 0L) {
            isValidate = false;
            validTipInfo.append("cityModel.cityID cann't be null or empty");
        } else if (this.cityModel.districtID <= 0L) {
            isValidate = false;
            validTipInfo.append("cityModel.districtID cann't be null or empty");
        }
        return isValidate;
    }
}
