/*
 * Describes one segment's price change. The direction starts as UP, and the changed price stays
 * null until assigned.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.enumclass.ChangedPriceTypeEnum;

public class PataPriceViewModel extends ViewModel
{
    public PataPriceViewModel()
    {
        changedPriceType = ChangedPriceTypeEnum.UP;
    }

    public int segmentNo;
    public PriceType changedPrice;
    public ChangedPriceTypeEnum changedPriceType;
}
