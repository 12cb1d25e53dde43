/*
 * Builds the display state of one order from a MyCtripOrderEntityModel.
 * setModelByMyCtripOrderEntityModel first fills the nested MyCtripNonTravelOrderViewModel with the
 * header fields. It then has setOrderItemList copy the single item list that matches the order
 * type. After that it shortens the passenger text and copies contact, location and action data.
 * Every list starts empty and is only ever appended to. The lists not chosen by the order type
 * stay empty, and filling the same instance twice accumulates duplicate items and actions.
 */
package ctrip.viewcache.myctrip.orderInfo.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.system.model.CustomerActionModel;
import ctrip.business.system.model.MyCtripCarOrderItemModel;
import ctrip.business.system.model.MyCtripFlightOrderItemModel;
import ctrip.business.system.model.MyCtripHotelOrderItemModel;
import ctrip.business.system.model.MyCtripOrderEntityModel;
import ctrip.business.system.model.MyCtripPiaoOrderItemModel;
import ctrip.business.system.model.MyCtripTrainOrderItemModel;
import ctrip.business.system.model.MyCtripVacationOrderItemModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class MyCtripNonTravelOrderItemViewModel extends ViewModel {
    public ArrayList<MyCtripTrainOrderItemModel> myCtripTrainOrderItemList;
    public ArrayList<MyCtripVacationOrderItemModel> myCtripVacationOrderItemList;
    public ArrayList<MyCtripPiaoOrderItemModel> myCtripPiaoOrderItemList;
    public String longitude;
    public ArrayList<CustomerActionModel> myCtripActionList;
    public ArrayList<MyCtripCarOrderItemModel> myCtripCarOrderItemList;
    public String contactMobile;
    public ArrayList<MyCtripFlightOrderItemModel> myCtripFlightOrderItemList;
    /**
     * Header values for the same order, filled before the item lists.
     */
    public MyCtripNonTravelOrderViewModel myCtripOrderModel;
    public ArrayList<MyCtripHotelOrderItemModel> myCtripHotelOrderItemList;
    public String passengers;
    public String latitude;
    public String contactName;

    public MyCtripNonTravelOrderItemViewModel() {
        this.myCtripOrderModel = new MyCtripNonTravelOrderViewModel();
        this.myCtripHotelOrderItemList = new ArrayList();
        this.myCtripTrainOrderItemList = new ArrayList();
        this.myCtripVacationOrderItemList = new ArrayList();
        this.myCtripPiaoOrderItemList = new ArrayList();
        this.myCtripFlightOrderItemList = new ArrayList();
        this.myCtripCarOrderItemList = new ArrayList();
        this.passengers = "";
        this.contactName = "";
        this.contactMobile = "";
        this.longitude = "";
        this.latitude = "";
        this.myCtripActionList = new ArrayList();
    }

    /**
     * Only one list is filled, chosen by orderType: 1 or 2 flight, 4, 16 or 32 hotel, 8 train, 64
     * vacation, 128 piao, 256 car. Any other value adds nothing. ArrayList.clone returns Object,
     * hence the cast. The clone is shallow, so the item objects themselves are shared with the
     * source model.
     */
    private void setOrderItemList(MyCtripOrderEntityModel myCtripNonTravenOrderModel) {
        switch (myCtripNonTravenOrderModel.orderType) {
            case 1:
            case 2:
                this.myCtripFlightOrderItemList.addAll((Collection) myCtripNonTravenOrderModel.myCtripFlightOrderItemList.clone());
                break;
            case 4:
            case 16:
            case 32:
                this.myCtripHotelOrderItemList.addAll((Collection) myCtripNonTravenOrderModel.myCtripHotelOrderItemList.clone());
                break;
            case 8:
                this.myCtripTrainOrderItemList.addAll((Collection) myCtripNonTravenOrderModel.myCtripTrainOrderItemList.clone());
                break;
            case 64:
                this.myCtripVacationOrderItemList.addAll((Collection) myCtripNonTravenOrderModel.myCtripVacationOrderItemList.clone());
                break;
            case 128:
                this.myCtripPiaoOrderItemList.addAll((Collection) myCtripNonTravenOrderModel.myCtripPiaoOrderItemList.clone());
                break;
            case 256:
                this.myCtripCarOrderItemList.addAll((Collection) myCtripNonTravenOrderModel.myCtripCarOrderItemList.clone());
                break;
        }
    }

    /**
     * The source model, its passengers text and its action list must be non-null, because all
     * three are dereferenced without checks.
     */
    public void setModelByMyCtripOrderEntityModel(MyCtripOrderEntityModel myCtripNonTravenOrderModel) {
        boolean hasMultiplePassengers = true;
        this.myCtripOrderModel.setModelByMyCtripOrderEntityModel(myCtripNonTravenOrderModel);
        setOrderItemList(myCtripNonTravenOrderModel);
        // A comma means several passengers. For example, "Li,Wang" shows as "Li...". A lone name
        // longer than 15 by StringUtil.getLength keeps its full text and just gets "..." appended.
        if (myCtripNonTravenOrderModel.passengers.indexOf(",") == -1) {
            hasMultiplePassengers = false;
        }
        if (hasMultiplePassengers) {
            // A passengers text starting with a comma, such as ",Wang", yields an empty first part
            // and so shows only "...".
            this.passengers = myCtripNonTravenOrderModel.passengers.split(",")[0] + "...";
        } else {
            this.passengers = myCtripNonTravenOrderModel.passengers;
            if (StringUtil.getLength((CharSequence) this.passengers) > 15) {
                this.passengers += "...";
            }
        }
        this.contactName = myCtripNonTravenOrderModel.contactName;
        this.contactMobile = myCtripNonTravenOrderModel.contactMobile;
        this.longitude = myCtripNonTravenOrderModel.longitude;
        this.latitude = myCtripNonTravenOrderModel.latitude;
        // Unlike the order items, each action is cloned one by one, so this list does not share
        // action objects with the source.
        Iterator iterator = myCtripNonTravenOrderModel.myCtripActionList.iterator();
        while (iterator.hasNext()) {
            this.myCtripActionList.add(((CustomerActionModel) iterator.next()).clone());
        }
    }
}
