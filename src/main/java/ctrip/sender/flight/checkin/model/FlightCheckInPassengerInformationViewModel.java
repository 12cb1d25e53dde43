/*
 * Holds one passenger's check-in row: name, seat, contact and ticket data, plus a credential
 * sub-model. setViewModelFromServiceModel copies the passenger fields first. It then calls
 * getContentMsgAndShowBtnType, which combines the flight-level controlStatus set by the caller
 * with this passenger's bookStatus. That combination picks the status message and which button to
 * show.
 */
package ctrip.sender.flight.checkin.model;

import ctrip.business.ViewModel;
import ctrip.business.enumclass.FlightBookSeatCheckInStatusTypeEnum;
import ctrip.business.enumclass.FlightCheckInStatusTypeEnum;
import ctrip.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.business.flight.model.FlightCheckInPassengerInformationModel;
import ctrip.enumclass.CheckInBinTypeEnum;

public class FlightCheckInPassengerInformationViewModel extends ViewModel{
    public String passengerName = "";
    public String checkInContentMsg = "";  //乘机人的机票状态描述
    public CheckInBinTypeEnum showBtnType = CheckInBinTypeEnum.CHECKIN_BTN_NONE;       // 按钮类型
    public String seatNumber = "";         // 乘机人座位号

    // ---------   判断种类    ----------------
    public FlightCheckInStatusTypeEnum controlStatus = FlightCheckInStatusTypeEnum.NULL;
    public FlightBookSeatCheckInStatusTypeEnum bookStatus = FlightBookSeatCheckInStatusTypeEnum.NULL; // 选/预选选座类型
    /**
     * Consulted only when bookStatus is SupportCheckIn, to pick between the cancel and done
     * buttons.
     */
    public boolean canCancelCheckIn = false;           // 是否可以取消

    public FlightCheckInCertViewModel certViewModel = new FlightCheckInCertViewModel();

    public String mobileNumber = "";
    public String ticketNumber = "";

    //--------------------   String     ----------------------
    public static final String kFlightCheckInBooked = "值机座位号: ";
    public static final String kFlightSeatBooked = "预约座位号: ";
    public static final String kFlightSeatBooking = "预约座位中...";

    /**
     * Returns the ID card, passport or ticket-number label. Any other type, including NULL, gives
     * an empty string.
     */
    public String getCertNameWithCertType(FlightInlandCheckInCredentialTypeEnum type){
        String certNameString = "";

        if(type == FlightInlandCheckInCredentialTypeEnum.NI){
            certNameString = "身份证";
        }else if(type == FlightInlandCheckInCredentialTypeEnum.PP){
            certNameString = "护照";
        }else if(type == FlightInlandCheckInCredentialTypeEnum.TN){
            certNameString = "票号";
        }
        return certNameString;
    }

    /**
     * Under AllNoSupport only the button is reset to NONE and the message is left as is. A
     * controlStatus outside the three branches, such as NULL, changes nothing. For example,
     * SupportCheckIn with HaveSeat and seatNumber "12A" yields "预约座位号: 12A" and the CHECK button.
     */
    public void getContentMsgAndShowBtnType() {
        if (controlStatus == FlightCheckInStatusTypeEnum.AllNoSupport) {
            showBtnType = CheckInBinTypeEnum.CHECKIN_BTN_NONE;
        } else if (controlStatus == FlightCheckInStatusTypeEnum.SupportSeat) {
            // Seat-only mode never shows a button; only the message varies with bookStatus.
            showBtnType = CheckInBinTypeEnum.CHECKIN_BTN_NONE;

            if (bookStatus == FlightBookSeatCheckInStatusTypeEnum.HaveSeat) {
                this.checkInContentMsg = kFlightSeatBooked + seatNumber;
            } else if (bookStatus == FlightBookSeatCheckInStatusTypeEnum.NoHaveSeat) {
                this.checkInContentMsg = "";
            } else if (bookStatus == FlightBookSeatCheckInStatusTypeEnum.HaveInSeat) {
                this.checkInContentMsg = kFlightSeatBooking;
            } else {
                this.checkInContentMsg = "";
            }
        } else if (controlStatus == FlightCheckInStatusTypeEnum.SupportCheckIn) {
            // Under SupportCheckIn, a bookStatus not matched below leaves both the message and the
            // button untouched.
            if (bookStatus == FlightBookSeatCheckInStatusTypeEnum.HaveSeat) {
                this.checkInContentMsg = kFlightSeatBooked + seatNumber;

                this.showBtnType = CheckInBinTypeEnum.CHECKIN_BTN_CHECK;
            } else if (bookStatus == FlightBookSeatCheckInStatusTypeEnum.NoHaveSeat) {
                this.showBtnType = CheckInBinTypeEnum.CHECKIN_BTN_CHECK;

                this.checkInContentMsg = "";
            } else if (bookStatus == FlightBookSeatCheckInStatusTypeEnum.HaveInSeat) {
                this.checkInContentMsg = kFlightSeatBooking;

                this.showBtnType = CheckInBinTypeEnum.CHECKIN_BTN_CHECK;
            } else if (bookStatus == FlightBookSeatCheckInStatusTypeEnum.SupportCheckIn) {
                this.checkInContentMsg = kFlightCheckInBooked + seatNumber;

                if (this.canCancelCheckIn) {
                    this.showBtnType = CheckInBinTypeEnum.CHECKIN_BTN_CANCEL;
                } else {
                    this.showBtnType = CheckInBinTypeEnum.CHECKIN_BTN_DONE;
                }

            }
        }
    }

    /**
     * The seat number and the two status fields must be copied before getContentMsgAndShowBtnType
     * runs, because it reads them. A null model leaves all defaults in place.
     */
    public void setViewModelFromServiceModel(FlightCheckInPassengerInformationModel passengerModel){
        if(passengerModel != null){
            this.bookStatus = passengerModel.bookSeatCheckInStatus;
            this.canCancelCheckIn = passengerModel.isCancelCheckIn;
            this.passengerName = passengerModel.passengerName;
            this.seatNumber = passengerModel.seatNumber;
            this.mobileNumber = passengerModel.mobilephone;
            this.ticketNumber = passengerModel.ticketNo;

            // Fills the existing credential sub-model in place instead of calling its own setter,
            // so the label comes from getCertNameWithCertType.
            this.certViewModel.certType = passengerModel.credentialType;
            this.certViewModel.certNumber = passengerModel.credentialNo;
            this.certViewModel.certName = getCertNameWithCertType(passengerModel.credentialType);

            getContentMsgAndShowBtnType();
        }
    }

}
