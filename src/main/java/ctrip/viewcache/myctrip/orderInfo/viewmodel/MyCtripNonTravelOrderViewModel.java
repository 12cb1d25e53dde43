/*
 * Holds one order's header fields for display: type, id, title, car title, status name, total
 * amount and booking date. They default to zero and empty text.
 */
package ctrip.viewcache.myctrip.orderInfo.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.system.model.MyCtripOrderEntityModel;

public class MyCtripNonTravelOrderViewModel extends ViewModel {
    public String bookingDate;
    public String orderStatusName;
    public String orderTitle;
    public String orderTitleForCar;
    public String orderTotalAmount;
    public int orderType;
    public long orderId;
    public MyCtripNonTravelOrderViewModel() {
        this.orderType = 0;
        this.orderId = 0;
        this.orderTitle = "";
        this.orderTitleForCar = "";
        this.orderStatusName = "";
        this.orderTotalAmount = "";
        this.bookingDate = "";
    }

    /**
     * The amount becomes display text through getPriceValueForDisplay, so both the source model
     * and its orderTotalAmount must be non-null. The other fields are copied as they are.
     */
    public void setModelByMyCtripOrderEntityModel(MyCtripOrderEntityModel myCtripNonTravenOrderModel) {
        this.orderType = myCtripNonTravenOrderModel.orderType;
        this.orderId = myCtripNonTravenOrderModel.orderId;
        this.orderTitle = myCtripNonTravenOrderModel.orderTitle;
        this.orderTitleForCar = myCtripNonTravenOrderModel.orderTitleForCar;
        this.orderStatusName = myCtripNonTravenOrderModel.orderStatusName;
        this.orderTotalAmount = myCtripNonTravenOrderModel.orderTotalAmount.getPriceValueForDisplay();
        this.bookingDate = myCtripNonTravenOrderModel.bookingDate;
    }
}
