/*
 * H5BusinessPlugin reads the result code. Success answers the page with the result, fail answers
 * -202 with errorInfo and the result, and Not_Exist hands the request to the next job in its list.
 */
package ctrip.android.view.h5.plugin;

import ctrip.android.view.h5.activity.H5Container;

import org.json.JSONObject;

/**
 * A native job that a page asks for through Business_a.doBusinessJob with a business code. A job
 * answers each code it knows through the listener, and BusinessResultCode_BusinessCode_Not_Exist
 * for the others.
 */
public abstract class H5BusinessJob {

	public static enum eBusinessResultCode {
		BusinessResultCode_Sucess,
		BusinessResultCode_Fail,
		BusinessResultCode_BusinessCode_Not_Exist
	}

	public static interface BusinessResultListener {
		public void businessResult(eBusinessResultCode resultCode, JSONObject result, String errorInfo);
	}

	public abstract void doBusinessJob(String businessCode, H5Container container, JSONObject param,
			BusinessResultListener listener);
}
