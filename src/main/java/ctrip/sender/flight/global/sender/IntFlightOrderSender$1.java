/*
 * Null check on the policy view model captured at construction; returns true when present,
 * otherwise appends an error text to the caller's message builder and returns false.
 */
package ctrip.sender.flight.global.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.flight.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.sender.Sender;

class IntFlightOrderSender$1 implements Sender.CheckValueInterface {
    final IntFlightOrderSender sender;
    final IntlFlightPolicyInfoViewModel model;

    IntFlightOrderSender$1( IntFlightOrderSender sender,  IntlFlightPolicyInfoViewModel model) {
        this.sender = sender;
        this.model = model;
    }

    @Override
    public boolean checkValue(String threadName,  StringBuilder errMessage) {
        boolean isValid;
        if (this.model == null) {
            errMessage.append("selectedGoInforItemModel can't be null");
            isValid = false;
        } else {
            isValid = true;
        }
        return isValid;
    }
}
