/*
 * Builds a credential display model from a passenger service model. It copies the credential type
 * and number and chooses a readable label for the type.
 */
package ctrip.sender.flight.checkin.model;

import ctrip.business.ViewModel;
import ctrip.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.business.flight.model.FlightCheckInPassengerInformationModel;

public class FlightCheckInCertViewModel extends ViewModel {
    public FlightInlandCheckInCredentialTypeEnum certType = FlightInlandCheckInCredentialTypeEnum.NULL;
    public String certName = "";
    public String certNumber = "";  // 证件号码


    public void setViewModelFromServiceModel(FlightCheckInPassengerInformationModel passenger){
        if(passenger != null){
            this.certType = passenger.credentialType;
            this.certNumber = passenger.credentialNo;

            // ID card, passport and ticket number each get their own label. Any other type,
            // including NULL, falls back to the ID card label. getCertNameWithCertType in the
            // passenger model instead returns an empty string for those types.
            if(this.certType == FlightInlandCheckInCredentialTypeEnum.NI){
                this.certName = "身份证";
            }else if(this.certType == FlightInlandCheckInCredentialTypeEnum.PP){
                this.certName = "护照";
            }else if(this.certType == FlightInlandCheckInCredentialTypeEnum.TN){
                this.certName = "票号";
            }else{
                this.certName = "身份证";
            }
        }
    }

}
