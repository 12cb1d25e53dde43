/*
 * Reacts to a tap on a passenger in the order form. When either the outbound or the return airline
 * passenger-card list holds entries, it first requests that passenger's card list with a loading
 * indicator, and the request's callback opens the editor. Otherwise it opens the editor at once.
 */
package ctrip.android.view.flight.inland.fragment;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.view.flight.passenger.PassengerClickListener;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.PersonModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.inland.sender.FlightDetailBaseSender;

class FlightOrderFragment$11
  implements PassengerClickListener
{
  final FlightOrderFragment fragment;
  
  FlightOrderFragment$11(FlightOrderFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onPassengerClick(PersonModel model)
  {
    CtripActionLogUtil.logCode("c_edit_passenger");
    // Each ternary reduces to "non-null and non-empty". A null list and an empty list both count
    // as absent, so the request is sent only if at least one list has an entry.
    if ((this.fragment.cacheBean.airlinePassengerCardListGo != null ? (this.fragment.cacheBean.airlinePassengerCardListGo.size() > 0 ? true : false) : false) || (this.fragment.cacheBean.airlinePassengerCardListReturn != null ? (this.fragment.cacheBean.airlinePassengerCardListReturn.size() > 0 ? true : false) : false))
    {
      SenderResultModel resultModel = FlightDetailBaseSender.getInstance().sendPersonAirlinePassengerCardList(model.inforID);
      this.fragment.cancelOtherSession("SESSION_FILL_PERSON_CARD", resultModel.getToken());
      CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
      builder.setShowLoading(true).setCallback(new FlightOrderFragment$11$1(this, model));
      // With no attached activity the request is never started, so the editor does not open for
      // this tap.
      if (this.fragment.getActivity() != null) {
        BusinessDialogHelper.startRequest(builder.build(), this.fragment, (CtripBaseActivityV2)this.fragment.getActivity());
      }
    }
    else
    {
      this.fragment.showPersonEdit(false, model);
    }
  }
}
