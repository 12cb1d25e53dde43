/*
 * Callbacks for the result of paying an order. Credit card payment reports failure, with an error
 * code and message, or success. Third-party payment reports success, failure or cancel. Each
 * callback gets the order id and the submitted payment model.
 */
package ctrip.base.logical.component.commonview.pay;

import ctrip.sender.pay.model.OrderSubmitPaymentModel;

public interface PayResultListener {

	public boolean creditCardPayFailed(long orderID,
			OrderSubmitPaymentModel payModel,int errorCode,
			String errorMessage);

	public void creditCardPaySuccess(long orderID,
			OrderSubmitPaymentModel payModel);

	public void thirdPaySuccess(long orderID, OrderSubmitPaymentModel payModel);

	public void thirdPayFail(long orderID, OrderSubmitPaymentModel payModel);
	
	public void thirdPayCancel(long orderID,
			OrderSubmitPaymentModel payModel);
}
