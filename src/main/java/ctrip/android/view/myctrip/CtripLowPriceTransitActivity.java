/*
 * Turns an incoming push into an H5 page and shows no screen of its own. onCreate builds the base
 * flight H5 URL and reads the push's JSON extra. It appends departure code, arrival code, push
 * start and end dates and task id as query parameters, opens the URL in the web container, then
 * finishes.
 */
package ctrip.android.view.myctrip;

import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.view.flight.common.util.FlightH5UrlBuilder;
import ctrip.android.view.push.PushReceiver;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CtripLowPriceTransitActivity extends CtripBaseActivityV2 {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		CtripBaseApplication.getInstance().isPaused = true;
		super.onCreate(savedInstanceState);
		LogUtil.e("CtripLowPriceTransitActivity");
		String url = FlightH5UrlBuilder.buildH5Url(5, null);
		String addition = getIntent().getStringExtra(PushReceiver.ADDITION);
		StringBuffer buffer = new StringBuffer(url);
		try {
			// A null extra becomes an empty string, which JSONObject rejects with a JSONException.
			// All five getString calls run before any append, so a bad or incomplete payload
			// leaves the base URL with no parameters at all.
			JSONObject jo = new JSONObject(addition == null ? "" : addition);
			String DepartureCode = jo.getString("dcc");
			String ArrivalCode = jo.getString("acc");
			String TaskIdForID = jo.getString("tid");
			String BeginPushDate = jo.getString("bad");
			String EndPushDate = jo.getString("ead");
			buffer.append("&");
			buffer.append("depcode=");
			buffer.append(DepartureCode);
			buffer.append("&");
			buffer.append("arrcode=");
			buffer.append(ArrivalCode);
			buffer.append("&");
			buffer.append("bpushdate=");
			buffer.append(BeginPushDate);
			buffer.append("&");
			buffer.append("epushdate=");
			buffer.append(EndPushDate);
			buffer.append("&");
			buffer.append("taskid=");
			buffer.append(TaskIdForID);
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs whether or not parsing succeeded, so the user always lands on at least the base H5
		// page.
		H5JumpUtil.openUrl(this, buffer.toString());
		finishCurrentActivity();
	}

}
