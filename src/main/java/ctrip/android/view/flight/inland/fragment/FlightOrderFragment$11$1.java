/*
 * Ends the passenger card-list request that starts when a passenger is tapped. Success and failure
 * take the same path: both rebuild the go and return card display lists, then open the passenger
 * editor for the tapped person.
 */
package ctrip.android.view.flight.inland.fragment;

import ctrip.android.activity.callback.ActionCallback;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.viewmodel.PersonModel;
import ctrip.business.viewmodel.ResponseModel;

class FlightOrderFragment$11$1
  extends ActionCallback
{
  final FlightOrderFragment$11 outer;
  /**
   * The passenger that was tapped, kept so that the editor can open for it once the request
   * finishes.
   */
  final PersonModel personModel;
  
  FlightOrderFragment$11$1(FlightOrderFragment$11 outer, PersonModel personModel)
  {
    this.outer = outer;
    this.personModel = personModel;
  }
  
  @Override
  public void onSuccess(String tag, ResponseModel model, boolean isTimeOutMsg)
  {
    FlightCommUtil.getPersonWidgetShowList(this.outer.fragment.cacheBean.airlinePassengerCardListGo, this.outer.fragment.cacheBean.airlinePassengerCardListReturn);
    this.outer.fragment.showPersonEdit(false, this.personModel);
  }
  
  @Override
  public void onFail(String tag, ResponseModel model, boolean isErrorTypeSession)
  {
    FlightCommUtil.getPersonWidgetShowList(this.outer.fragment.cacheBean.airlinePassengerCardListGo, this.outer.fragment.cacheBean.airlinePassengerCardListReturn);
    this.outer.fragment.showPersonEdit(false, this.personModel);
  }
}
