/*
 * Static, stateless helpers for the notification classes. They parse the JSON push payload into
 * NotificationData and turn a hex bitmask into highlight tags around text characters. They also
 * collapse the status bar, cancel a notification by id and load a bitmap from a URL or a drawable
 * field name.
 */
package ctrip.base.logical.component.commonview.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import ctrip.android.drawable.DrawableIds;
import ctrip.business.controller.BusinessController;
import ctrip.foundation.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationUtils {

	/**
	 * Expected payload: an optional "pid", a required "uiext" object whose "type" selects the
	 * extra fields and which may hold "thicolor", "bodycolor" and "subt", and a required
	 * "applyVer" string array. Empty input returns a default NotificationData.
	 */
	public static NotificationData parseNotificationInfo(String data) {
		NotificationData nData = new NotificationData();

		if (!StringUtil.isEmpty(data)) {
			try {
				JSONObject jo = new JSONObject(data);

				if (jo.has("pid")) {
					nData.pid = jo.getString("pid");
				}

				// A missing "uiext" throws JSONException to the outer catch, which returns the
				// data with at most pid set.
				JSONObject ext = jo.getJSONObject("uiext");
				try {
					// 防止解析 ext ui 错误
					nData.type = ext.getInt("type");
					switch (nData.type) {
					case 0:
					case 2:
						break;
					case 5:
						JSONObject btn = ext.getJSONObject("btn");
						nData.buttonTitle = btn.getString("title");
						nData.action = btn.getString("action");
						break;
					case 6:
						btn = ext.getJSONObject("btn");
						nData.buttonTitle = btn.getString("title");
						nData.action = btn.getString("action");
						nData.image = btn.getString("icon");
						break;
					case 1:
						JSONArray btns = ext.getJSONArray("btns");
						if (ext.has("btns")) {
							btns = ext.getJSONArray("btns");
						}
						nData.icon = ext.getString("icon");
						nData.image = ext.getString("pmap");
						// Two buttons fill the left and right slots, a single button fills only
						// the right slot, and any other count sets no buttons.
						if (btns.length() == 2) {
							JSONObject btn0 = btns.getJSONObject(0);
							JSONObject btn1 = btns.getJSONObject(1);
							nData.leftButtonIcon = btn0.getString("icon");
							nData.leftButtonTitle = btn0.getString("title");
							nData.leftButtonAction = btn0.getString("action");
							nData.rightButtonIcon = btn1.getString("icon");
							nData.rightButtonTitle = btn1.getString("title");
							nData.rightButtonAction = btn1.getString("action");
						} else if (btns.length() == 1) {
							JSONObject btn0 = btns.getJSONObject(0);
							nData.rightButtonIcon = btn0.getString("icon");
							nData.rightButtonTitle = btn0.getString("title");
							nData.rightButtonAction = btn0.getString("action");
						}
						break;
					default: // IOS 针对js在android上不兼容的type，采用基本型展示
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any failure in the type-specific fields discards everything parsed so far,
					// pid and type included. Parsing restarts from an empty NotificationData, and
					// the colors, subtitle and versions below are still read into it.
					nData = new NotificationData();
				}

				if (ext.has("thicolor")) {
					nData.titleHighlight = ext.getString("thicolor");
				}
				if (ext.has("bodycolor")) {
					nData.contentHighlight = ext.getString("bodycolor");
				}
				if (ext.has("subt")) {
					nData.subtitle = ext.getString("subt");
				}

				// A missing "applyVer" also goes to the outer catch, after all the ui fields have
				// been set.
				JSONArray versions = jo.getJSONArray("applyVer");
				nData.applyVersions = new String[versions.length()];
				for (int i = 0; i < versions.length(); i++) {
					nData.applyVersions[i] = versions.getString(i);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return nData;
	}

	/**
	 * 高亮显示给定字符串
	 * 
	 * @param text
	 *            字符串
	 * @param all
	 *            十六进制样式字符串，每6位一组，比特为1意味着相应位置需要高亮，为0意味着相应位置不用高亮。
	 * @param start
	 *            开始标签
	 * @param end
	 *            结束标签
	 * 
	 * @return 带高亮标签的 HTML 字符串
	 */
	public static String highlightText(String text, String all, String start, String end) {
		// The mask is read in groups of 6 hex digits from the end of the string. The rightmost
		// group covers text characters 0 to 23, lowest bit first, and the next group to the left
		// covers the following 24. Example: all "000003" and text "abcd" give num 3, whose bits
		// 1,1 cover "a" and "b" and whose next bit 0 covers "c", so the result is "<html><body>" +
		// start + "ab" + end + "cd</body></html>".
		String fromHtml = text;
		if (!StringUtil.isEmpty(all) && !StringUtil.isEmpty(text)) {
			StringBuilder sb = new StringBuilder();
			sb.append("<html><body>");
			int cnt = all.length();
			int index = 0;
			if (cnt != 0) {
				int p = 0;
				do {
					String substring = null;
					int k = cnt - 6;
					// A leftmost group with fewer than 6 digits uses whatever digits remain at the
					// start of the string.
					if (k <= 0) {
						substring = all.substring(0, cnt);
					} else {
						substring = all.substring(k, cnt);
					}
					int num = Integer.parseInt(substring, 16);
					// Once the set bits run out, the loop keeps copying unhighlighted characters
					// up to the next multiple of 24, so the next group starts on its own
					// 24-character block.
					while ((index < text.length()) && (num > 0 || (index % 24 != 0))) {
						boolean show = num % 2 != 0;
						if (show && p == 0) {
							sb.append(start);
							p = 1;
						}

						if (!show && p != 0) {
							sb.append(end);
							p = 0;
						}
						sb.append(text.charAt(index));
						index++;
						num >>= 1;
					}
					cnt -= 6;
				} while (cnt > 0);
				// Characters beyond what the mask covers are appended without highlighting.
				sb.append(text.substring(index)).append("</body></html>");
				fromHtml = sb.toString();
			}
		}
		return fromHtml;
	}

	/** 收起状态栏 */
	public static void collapseStatusBar(Context context) {
		try {
			Object statusBarService = context.getSystemService("statusbar");
			Method collapse = null;
			// The status bar service method is named "collapse" up to API 16 and "collapsePanels"
			// after that; it is found by reflection, and any failure is only printed.
			if (Build.VERSION.SDK_INT <= 16) {
				collapse = statusBarService.getClass().getMethod("collapse");
			} else {
				collapse = statusBarService.getClass().getMethod("collapsePanels");
			}
			collapse.invoke(statusBarService);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/** 取消指定id的通知 */
	public static void cancelNotification(Context context, int notifyId) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(notifyId);
	}

	/** 加载网络图片或R文件中写入的图片 */
	public static Bitmap loadBitmap(String url) throws Exception {
		URL aURL;
		Bitmap bm = null;
		// Any string starting with "http", https included, is downloaded with a 10-second read
		// timeout; network errors are printed and leave the bitmap null.
		if (url.startsWith("http")) {

			InputStream is = null;
			HttpURLConnection conn = null;
			try {
				aURL = new URL(url);
				conn = (HttpURLConnection) aURL.openConnection();
				conn.setReadTimeout(10000);
				conn.setDoInput(true);
				conn.connect();

				is = conn.getInputStream();
				bm = BitmapFactory.decodeStream(is);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (is != null) is.close();
					if (conn != null) conn.disconnect();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			// Any other string is taken as the name of an int field of DrawableIds, and an unknown
			// name throws NoSuchFieldException to the caller.
			int i = DrawableIds.class.getField(url).getInt(new DrawableIds());
			bm = BitmapFactory.decodeResource(BusinessController.getApplication().getResources(), i);
		}

		// A failed download or decode ends here, so callers get either a non-null bitmap or an
		// exception.
		if (bm == null) {
			throw new Exception();
		}

		return bm;
	}
}
