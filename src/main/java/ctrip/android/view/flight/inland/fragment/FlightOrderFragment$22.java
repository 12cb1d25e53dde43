/*
 * When the verify screen asks to refresh, copies its entered code into cacheBean.checkCode and
 * creates the order again with that code.
 */
package ctrip.android.view.flight.inland.fragment;

class FlightOrderFragment$22
  implements VerifyCodeListener
{
  final FlightOrderFragment fragment;
  
  FlightOrderFragment$22(FlightOrderFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onRefresh()
  {
    this.fragment.cacheBean.checkCode = this.fragment.verifyFragment.getVerifyInfo();
    this.fragment.createOrder();
  }
}
