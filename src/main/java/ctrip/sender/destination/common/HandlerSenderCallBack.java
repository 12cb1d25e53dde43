/*
 * Forwards sender results to an Android Handler as messages. Success sends successFlag with the
 * response bean as obj, and failure sends errorFlag with a ResponseModel built from the task and
 * its response entity. The handler then runs the user callback on its own thread.
 */
package ctrip.sender.destination.common;

import android.os.Handler;

import ctrip.business.CtripBusinessBean;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.ResponseModel;

class HandlerSenderCallBack extends SenderCallBack {

	/**
	 * Message codes that the receiving handler tests in msg.what to tell success from failure.
	 */
	public static  final int successFlag = 0;
	public static  final int errorFlag = 1;
	final SenderProxy proxy;
	Handler handler;
	public HandlerSenderCallBack(SenderProxy senderproxy, Handler handler) {
		super();
		proxy = senderproxy;
		this.handler = handler;
	}

	@Override
	public boolean senderFail(SenderTask senderTask, int index) {
		ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
	      
		ResponseModel _responseModel = new ResponseModel();
		_responseModel.setBusinessCode(senderTask.getToken());
		_responseModel.setTaskType(senderTask.getTaskType());
		_responseModel.setSuccess(false);
		// Task type 2 carries child task indices, so their count and the array itself are copied
		// into the model.
		if (senderTask.getTaskType() == 2) {
	        _responseModel.setChildTaskCount(senderTask.getChildTaskIndexArr().length);
			_responseModel.setChildTaskIndexArr(senderTask.getChildTaskIndexArr());
		}
	      
		// Without a response entity, the model keeps its default error code and info.
		if (responseEntity != null) {
			int errorCode = responseEntity.getErrorCode();
	        _responseModel.setErrorCode(errorCode);
	        _responseModel.setErrorInfo(responseEntity.getErrorInfo());
	        
		}
	    handler.obtainMessage(errorFlag, _responseModel).sendToTarget();
	    return false;
	}

	@Override
	public boolean senderSuccess(SenderTask senderTask, int index) {
		CtripBusinessBean responseBean = senderTask.getResponseEntityArr()[index].getResponseBean();
		handler.obtainMessage(successFlag, responseBean).sendToTarget();
		return true;
	}
}
