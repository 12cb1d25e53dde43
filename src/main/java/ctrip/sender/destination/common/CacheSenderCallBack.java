/*
 * Success callback that stores each response bean in the token's CacheBean, which the creator must
 * assign to cacheBean before the task completes; the request argument is ignored.
 */
package ctrip.sender.destination.common;

import ctrip.business.CtripBusinessBean;

class CacheSenderCallBack extends DefaultSenderCallBack {
	public CacheBean cacheBean;
	final SenderProxy proxy;

	CacheSenderCallBack(SenderProxy senderproxy) {
		super();
		proxy = senderproxy;
	}

	public void cacheResponse(CtripBusinessBean request,
			CtripBusinessBean response) {
		cacheBean.putResponse(response);
	}

	@Override
	public void doSucess(Object request, Object response) {
		cacheResponse((CtripBusinessBean) request, (CtripBusinessBean) response);
	}

}
