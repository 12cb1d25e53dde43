/*
 * Holds an international flight order's rebate state: whether a rebate is possible or already
 * done, plus its amount and code. A new instance starts false with an empty PriceType and code.
 */
package ctrip.viewcache.myctrip.orderInfo.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class IntFlightRebateViewModel extends ViewModel {
    public boolean isCanRebate;
    public boolean isAlreadyRebate;
    public PriceType rebateAmount;
    public String rebateCode;

    public IntFlightRebateViewModel() {
        this.isCanRebate = false;
        this.isAlreadyRebate = false;
        this.rebateAmount = new PriceType();
        this.rebateCode = "";
    }
}
