/*
 * One browsed-hotel entry with its id, name and city id, a domestic or overseas flag that defaults
 * to Domestic, a Taiwan flag and two integer type codes.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.viewmodel.CityModel.CountryEnum;
import ctrip.business.viewmodel.CityModel;

public class BrowseSingleViewModel extends ViewModel {
    /**
     * 酒店ID
     **/
    public String hotelID = "";

    /**
     * 酒店名称
     */
    public String hotelName = "";

    /**
     * 酒店所属城市ID
     **/
    public String cityId = "";

    /**
     * 国内或国际
     */
    public CountryEnum countryEnum = CountryEnum.Domestic;

    /**
     * 是否是台湾
     */
    public boolean isTaiwan = false;

    public int hotelDataType = 0;

    public int hotelAdditionType = 0;

    /**
     * Starts null, unlike the other fields, which all have defaults.
     */
    public WiseHotelInfoViewModel hotelInfoViewModel;
}
