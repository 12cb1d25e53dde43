/*
 * Holds a passenger ticket type and its availability flags. The constructor stores the given type
 * as is, so the NULL default is always replaced.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;
import ctrip.business.enumclass.BasicPassengerTypeEnum;

public class FlightTicketTypeViewModel extends ViewModel
{
    public BasicPassengerTypeEnum type;
    
    public FlightTicketTypeViewModel(BasicPassengerTypeEnum aType)
    {
        type = BasicPassengerTypeEnum.NULL;
        type = aType;
    }
    
    public boolean isAvailable;
    public boolean isAdultCanBuy;
    public boolean isChildCanBuy;
    public boolean isBabyCanBuy;
    public String unAvailableTip;
}
