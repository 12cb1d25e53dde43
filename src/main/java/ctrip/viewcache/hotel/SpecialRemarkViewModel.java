/*
 * View model for a titled group of custom hotel remarks, marked as Single or Multiple. Its clean
 * and clone only call the ViewModel versions and do nothing extra for the fields here.
 */
package ctrip.viewcache.hotel;

import ctrip.business.ViewModel;
import ctrip.business.hotel.model.HotelCustomeRemarkModel;

import java.util.ArrayList;

public class SpecialRemarkViewModel extends ViewModel {
    public SpecialRemarkType specialRemarkType = SpecialRemarkType.Single;
    public String categoryTitle = "";
    public ArrayList<HotelCustomeRemarkModel> remarkList = new ArrayList<>();

    public enum SpecialRemarkType {
        Single,
        Multiple
    }

    @Override // ctrip.business.ViewModel
    public void clean() {
        super.clean();
    }

    @Override // ctrip.business.ViewModel
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
