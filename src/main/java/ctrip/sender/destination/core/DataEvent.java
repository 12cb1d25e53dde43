/*
 * Callback pair: onSuccess gets the result, onFail gets an error code and response.
 */
package ctrip.sender.destination.core;

import ctrip.business.viewmodel.ResponseModel;

/**
 * 目的地Sender的结果回调，由SenderProxy在调用线程上回调
 */
public interface DataEvent<T> {
	void onSuccess(T result);

	void onFail(int errorCode, ResponseModel response);
}
