/*
 * Display data for a district: a link to explanatory info, the current city model, the district
 * name and the picture's pixel width and height, defaulting to empty or zero.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.viewmodel.CityModel;

public class DistrictExpoInfoViewModel extends ViewModel {

    /**
     * 解释信息URL
     **/
    public String explInfoURL = "";

    /**
     * 城市
     **/
    public CityModel currentCityModel = new CityModel();

    /**
     * 区域名称
     **/
    public String districtName = "";

    /**
     * 图片像素X
     **/
    public int picturePixX = 0;

    /**
     * 图片像素Y
     **/
    public int picturePixY = 0;
}
