/*
 * Callback for a verification-number request. On success it stores the server's message and
 * whether a code was issued in the verify cache bean, which callers read after the request. On
 * failure it returns false and leaves the bean as it was.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.flightCommon.FlightVerityNumberSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.inland.bean.FlightOrderVerifyCacheBean;

class FlightDetailBaseSender$22 extends SenderCallBack {
    final FlightDetailBaseSender sender;
    final FlightOrderVerifyCacheBean verifyCacheBean;

    FlightDetailBaseSender$22(FlightDetailBaseSender flightdetailbasesender, FlightOrderVerifyCacheBean flightorderverifycachebean) {
        sender = flightdetailbasesender;
        verifyCacheBean = flightorderverifycachebean;
    }

    public boolean senderFail(SenderTask sendertask, int i) {
        return false;
    }

    public boolean senderSuccess(SenderTask sendertask, int i) {
        FlightVerityNumberSearchResponse flightverityumbersearchresponse = (FlightVerityNumberSearchResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
        // The message is stored whatever the result, so both success and error text reach the
        // bean.
        verifyCacheBean.verifyMsg = flightverityumbersearchresponse.resultMessage;
        // Only a result of 0 counts as a code issued; any other value sets bGetVerifyCode to
        // false.
        verifyCacheBean.bGetVerifyCode = flightverityumbersearchresponse.result == 0;
        return true;
    }
}
