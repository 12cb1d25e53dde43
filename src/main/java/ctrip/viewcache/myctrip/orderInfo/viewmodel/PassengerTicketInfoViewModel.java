/*
 * Holds one passenger's ticket details for a flight order view. It copies them from a
 * PassengerTicketInfoModel, turning uIFlag bits into refund and change permissions. clone gives
 * copies their own reference to the special service list, so a selection screen can keep copies.
 */
package ctrip.viewcache.myctrip.orderInfo.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.enumclass.BasicCardTypeEnum;
import ctrip.business.enumclass.BasicGenderTypeEnum;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.flight.model.PassengerTicketInfoModel;
import ctrip.business.flight.model.TicketPaymentModel;
import ctrip.business.flight.model.TicketSpecialServiceModel;
import ctrip.business.util.ListUtil;
import ctrip.business.util.LogUtil;

import java.util.ArrayList;

public class PassengerTicketInfoViewModel extends ViewModel implements Cloneable {
    private static final long serialVersionUID = -2155444601656482387L;
    public boolean canChange;
    public boolean canRefund;
    public String credentialsNo;
    public String birthDay;
    public BasicCardTypeEnum credentialsType;
    public BasicGenderTypeEnum genderType;
    public boolean isSelected;
    public String passengerName;
    public BasicPassengerTypeEnum passengerType;
    public TicketPaymentModel paymentModel;
    public ArrayList<TicketSpecialServiceModel> specialServiceList;
    public String ticketStatus;

    /**
     * credentialsType, credentialsNo, birthDay and genderType are left null until a response model
     * is applied.
     */
    public PassengerTicketInfoViewModel() {
        this.passengerName = "";
        this.ticketStatus = "";
        this.canRefund = false;
        this.canChange = false;
        this.paymentModel = new TicketPaymentModel();
        this.specialServiceList = new ArrayList();
        this.isSelected = false;
        this.passengerType = BasicPassengerTypeEnum.Unknow;
    }

    /**
     * super.clone copies fields by reference, so the special service list is then reassigned from
     * ListUtil.cloneList. paymentModel stays shared between the original and the copy. If anything
     * throws, the error is logged and null is returned, so callers must handle a null copy.
     */
    public PassengerTicketInfoViewModel clone() {
        PassengerTicketInfoViewModel clone = null;
        try {
            clone = (PassengerTicketInfoViewModel) super.clone();
            clone.specialServiceList = ListUtil.cloneList(this.specialServiceList);
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return clone;
    }

    /**
     * The argument must be non-null; every field here is overwritten from it.
     */
    public void transResponseModelToViewModel(PassengerTicketInfoModel passengerTicketInfoModel) {
        this.passengerName = passengerTicketInfoModel.passengerName;
        this.ticketStatus = passengerTicketInfoModel.ticketStatus;
        // Bit value 1 allows refund and bit value 2 allows change. For example, uIFlag 3 sets
        // both, 2 sets only canChange, and 0 sets neither.
        boolean enabled = (passengerTicketInfoModel.uIFlag & 1) == 1;
        this.canRefund = enabled;
        enabled = (passengerTicketInfoModel.uIFlag & 2) == 2;
        this.canChange = enabled;
        this.passengerType = passengerTicketInfoModel.passengerType;
        this.credentialsType = passengerTicketInfoModel.credentialsType;
        this.credentialsNo = passengerTicketInfoModel.credentialsNo;
        this.birthDay = passengerTicketInfoModel.birthday;
        this.genderType = passengerTicketInfoModel.genderType;
        // The payment model is taken by reference from the response, replacing the constructor's
        // default object.
        this.paymentModel = passengerTicketInfoModel.paymentModel;
        this.specialServiceList = ListUtil.cloneList(passengerTicketInfoModel.specialServiceList);
    }
}
