/*
 * Callback for an invoice search request. On success it copies the response's invoiceList into the
 * shared cache bean's order view model. On failure it returns false and changes nothing.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.other.CustomerInvoiceSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.inland.bean.FlightDetailBaseCacheBean;

class FlightDetailBaseSender$10 extends SenderCallBack {
    final FlightDetailBaseSender sender;
    final FlightDetailBaseCacheBean cacheBean;

    FlightDetailBaseSender$10(FlightDetailBaseSender flightdetailbasesender, FlightDetailBaseCacheBean flightdetailbasecachebean) {
        sender = flightdetailbasesender;
        cacheBean = flightdetailbasecachebean;
    }

    public boolean senderFail(SenderTask sendertask, int i) {
        return false;
    }

    public boolean senderSuccess(SenderTask sendertask, int i) {
        // Index i selects this request's entry in the task's response array; the bean is cast to
        // CustomerInvoiceSearchResponse without a type check.
        CustomerInvoiceSearchResponse customerinvoicesearchresponse = (CustomerInvoiceSearchResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
        // The list reference is assigned, not copied entry by entry, so the cache holds the
        // response's own list.
        cacheBean.flightOrderViewModel.invoiceList = customerinvoicesearchresponse.invoiceList;
        return true;
    }
}
