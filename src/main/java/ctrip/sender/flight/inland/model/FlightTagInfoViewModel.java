/*
 * Tag view model that adds no fields or behavior to its base.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;

/*
 * 标签信息模型
 */

public class FlightTagInfoViewModel extends ViewModel
{
    public FlightTagInfoViewModel()
    {
    }
}
