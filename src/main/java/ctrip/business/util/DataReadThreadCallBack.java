/*
 * Single-method hook that hands a finished business request's ResponseModel back to its caller.
 */
package ctrip.business.util;

import ctrip.business.viewmodel.ResponseModel;

/**
 * 业务结果读取完成后的回调，在DataReadThread的线程上调用
 */
public interface DataReadThreadCallBack {
	void onBusinessFinish(ResponseModel responseModel);
}
