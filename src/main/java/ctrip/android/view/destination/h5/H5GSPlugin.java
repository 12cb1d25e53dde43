/*
 * Bridge through which web pages call native code: public methods marked as JavaScript interfaces
 * receive a JSON string, read it, and either open a native page, start sharing, report the
 * location or change the image loading mode. Share requests are moved to the UI thread before the
 * dialog is built; the location request answers asynchronously through the container's callback
 * tag. Most methods catch parse errors and only print them, so bad input from the page does
 * nothing visible except the share methods, which show a short toast.
 */
package ctrip.android.view.destination.h5;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import ctrip.android.location.GeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.view.destination.common.LoadModeSettings;
import ctrip.android.view.destination.h5.action.CommentMainAction;
import ctrip.android.view.destination.h5.action.TtdInfoAction;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.android.view.destination.support.IGSLocalCallBack;
import ctrip.android.view.destination.support.share.SimpleShareHelper;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.h5.plugin.H5Plugin;
import ctrip.android.view.h5.plugin.H5URLCommand;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class H5GSPlugin extends H5Plugin {
	public static String TAG = "DemoGS_a";

	public H5GSPlugin(H5Container activity) {
		super(activity);
	}

	/**
	 * Builds the share texts for an activity page and opens the share dialog.
	 *
	 * @param json activity data with title, time, address, cityName, url and image
	 */
	@SuppressLint("ShowToast")
	final void shareActUI(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			// optString yields an empty string for a missing key, so absent fields end up as empty
			// text rather than errors; only malformed JSON reaches the catch.
			String title = Uri.decode(jsonObject.optString("title")) + "@示例出行客户端";
			String addr = Uri.decode(jsonObject.optString("address"));
			String cityName = Uri.decode(jsonObject.optString("cityName"));
			String time = Uri.decode(jsonObject.optString("time"));

			String weiboContent = "";
			String weixinContent = "";

			// For example time "10:00" and address "Park" give "活动时间:10:00 活动地点：Park".
			weiboContent = "活动时间:" + time + " 活动地点：" + addr;
			weixinContent = "#示例出行#上的#" + cityName + "活动#很赞，有兴趣结伴、一起玩的小伙伴快来>>" + Uri.decode(jsonObject.optString("title")) + "@示例出行客户端 "
					+ Uri.decode(jsonObject.optString("url"));

			shareContent(title, weiboContent, weixinContent, Uri.decode(jsonObject.optString("url")), Uri.decode(jsonObject.optString("image")));
		} catch (Exception e) {
			// Runs on the UI thread because share posts this method there, which the toast needs.
			Toast.makeText(h5Container, "无法分享", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	/**
	 * Wraps the five texts in a helper and shows its dialog on the container.
	 */
	private void shareContent(String title, String summary, String weiBo, String url, String imgUrl) {
		SimpleShareHelper simpleShareHelper = new SimpleShareHelper(title, summary, weiBo, url, imgUrl);
		simpleShareHelper.showShareDialog(h5Container);
	}

	@JavascriptInterface
	public void toPoiDetail(String data) {

		try {
			JSONObject jsonObject = new JSONObject(data);
			
			// Missing ids or types default to 0 through optInt and are passed on as the string
			// "0".
			int poiID = jsonObject.optInt("PoiId");
			String poiName = Uri.decode(jsonObject.optString("PoiName"));
			int poiType = jsonObject.optInt("PoiType");

			Map<String, String> params = new HashMap<String, String>();
			params.put("poiId", "" + poiID);
			params.put("poiType", "" + poiType);
			params.put("name", poiName);

			TtdInfoAction.goCommentList(h5Container, params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	@JavascriptInterface
	public void share(final String data) {
		// the share dialog has to be shown on the UI thread
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				shareActUI(data);
			}
		});
	}

	@JavascriptInterface
	public void shareCommon(final String date) {
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
		try {
			JSONObject jsonObject = new JSONObject(date);
			shareContent(Uri.decode(jsonObject.optString("title")), Uri.decode(jsonObject.optString("weixinContent")),
					Uri.decode(jsonObject.optString("weiboContent")), Uri.decode(jsonObject.optString("shareUrl")),
					Uri.decode(jsonObject.optString("picUrl")));
		} catch (Exception e) {
			Toast.makeText(h5Container, "无法分享", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
			}
		});
	}

	@JavascriptInterface
	public void locate(String data) {

		// Parsed only to get the callback tag the answer is sent back under.
		final H5URLCommand command = new H5URLCommand(data);
		try {
			CityModelHelper.startLocating(new IGSLocalCallBack() {
				@Override
				public void onSucess(CityModel districtResult, GeoAddress ctCtripCityInfoModel) {
					// the callback payload holds the timeout and the location data under "value";
					// on any error the H5 side gets null
					JSONObject jsonObject = new JSONObject();
					JSONObject jsonValue = null;
					try {
						jsonValue = new JSONObject();
						jsonValue.put("timeout", DateUtil.formatCalendar(DateUtil.getCurrentCalendar(), 14));
						// Coordinates are sent as strings. When districtResult is null, only lat
						// and lng go into the value object.
						jsonObject.put("lat", "" + ctCtripCityInfoModel.getLatitude());
						jsonObject.put("lng", "" + ctCtripCityInfoModel.getLongitude());

						if (districtResult != null) {
							jsonObject.put("province", ctCtripCityInfoModel.province);
							// cityName starts from the geocoded city and is then replaced by the
							// district result's name, as is the placeholder cityId 0.
							jsonObject.put("cityName", ctCtripCityInfoModel.city);
							jsonObject.put("cityId", 0);
							if (districtResult != null) {
								jsonObject.put("cityId", districtResult.districtID);
								jsonObject.put("cityName", districtResult.cityName);
							}
							jsonObject.put("subLocality", ctCtripCityInfoModel.district);
							jsonObject.put("addrs", ctCtripCityInfoModel.district);
							jsonObject.put("info", "");
						}
						jsonValue.put("value", jsonObject);
					} catch (Exception e) {
						e.printStackTrace();
						// Any failure while building the payload makes the finally block report
						// null instead of a partial object.
						jsonValue = null;
					} finally {
						callBackToH5(command.getCallbackTagName(), jsonValue);
					}
				}

				@Override
				public void onFail(CTLocation.CTLocationFailType type) {
					// A failed location fix also answers the page with null.
					callBackToH5(command.getCallbackTagName(), null);
				}
			});
		} catch (Exception e) {
			// If starting the request throws, the page gets no callback at all.
			e.printStackTrace();
		}

	}

	@JavascriptInterface
	public void showBottomMenu(String data) {

	}

	/**
	 * Opens the detail page; falls back to the district id and name when id or name are missing.
	 *
	 * @param data
	 */
	@JavascriptInterface
	public void gotoInfo(String data) {

		try {
			JSONObject jsonObject = new JSONObject(data);
			int RecID_temp = jsonObject.optInt("id");
			// An id of 0 or a missing id falls back to districtid; for example
			// {"districtid":2,"type":1} sends id "2", type "1".
			if (RecID_temp == 0)
				RecID_temp = jsonObject.optInt("districtid");
			final int RecID = RecID_temp;
			final int type = jsonObject.optInt("type");
			String RecName_temp = Uri.decode(jsonObject.optString("name"));
			// An empty name falls back to districtname, decoded the same way.
			if (RecName_temp == null || RecName_temp.length() == 0) {
				RecName_temp = Uri.decode(jsonObject.optString("districtname"));
			}
			final String RecName = RecName_temp;

			Map<String, String> params = new HashMap<String, String>();
			params.put("id", "" + RecID);
			params.put("type", "" + type);
			params.put("name", RecName);

			// Runs the same handler class the router uses for toTtdInfo, with a fresh instance per
			// call.
			TtdInfoAction action = new TtdInfoAction();
			action.doAction(h5Container, params);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@JavascriptInterface
	public void toCommentMain(String data) {

		// The page data is ignored; the comment main page always opens with no parameters.
		Map<String, String> params = new HashMap<String, String>();
		CommentMainAction.goCommentMain(h5Container, params);
	}

	@JavascriptInterface
	public void switchSaveTrafficMode(String data) {
		try {
			JSONObject jsonObject = new JSONObject(data);
			// Without the key the current mode stays; with it, asking for high-quality images
			// turns the low-traffic mode off, and the reverse.
			if (jsonObject.has("useHighQualityImg"))
				LoadModeSettings.getInstance().setLessFlowLoadMode(!jsonObject.optBoolean("useHighQualityImg"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@JavascriptInterface
	public void hideBottomMenu(String data) {

	}
}
