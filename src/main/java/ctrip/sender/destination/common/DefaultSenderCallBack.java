/*
 * Adapts the sender callback to a typed doSucess hook: on success it takes the request and
 * response beans at the task index and passes them on; on failure it just returns false.
 */
package ctrip.sender.destination.common;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

public abstract class DefaultSenderCallBack<T,V> extends SenderCallBack{

	public abstract void doSucess(T request, V response);
	
	@Override
	public boolean senderFail(SenderTask sendertask, int taskid) {
		return false;
	}

	@SuppressWarnings({ "unchecked"})
	@Override
	public boolean senderSuccess(SenderTask sendertask, int taskid) {
		T request = (T)sendertask.getRequestEntityArr()[taskid].getRequestBean();
		V response = (V)sendertask.getResponseEntityArr()[taskid].getResponseBean();
		doSucess(request, response);
		return true;
	}

}
