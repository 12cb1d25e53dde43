/*
 * Extends an insurance list item with a description, button text and a list of amounts paid before
 * and after cashback, all starting non-null.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.hotel.model.HotelInsurancesInformationListItemModel;
import ctrip.business.hotel.model.HotelTinyPriceModel;

import java.util.ArrayList;

public class HotelInsurancesInformationViewmModel extends HotelInsurancesInformationListItemModel {

    public String insurancesRemark="";//险种说明
    public String insurancesButtonRemark="";//险种按钮文字说明
    public ArrayList<HotelTinyPriceModel> realCostList = new ArrayList<HotelTinyPriceModel>();//返现前后实付

}
