/*
 * Dispatches taps from the upload screen: the two upload buttons call back into the fragment, and
 * seven demo entries each build a notification. Each demo parses a fixed JSON payload with
 * NotificationUtils, sets title and content on the result, and runs a NotificationTask. Payloads
 * differ in the uiext type, from 0 to 6, and in whether they carry colours, a picture, a single
 * button or a button list.
 */
package ctrip.android.view.myctrip.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.commonview.notification.NotificationData;
import ctrip.base.logical.component.commonview.notification.NotificationTask;
import ctrip.base.logical.component.commonview.notification.NotificationUtils;
import ctrip.business.controller.BusinessController;

class UploadClickListener implements OnClickListener {
    final SettingXmlUploadFragment fragment;

	UploadClickListener(SettingXmlUploadFragment uploadFragment) {
		super();
		fragment = uploadFragment;
	}
	@Override
	public void onClick(View v) {
		// Unknown view ids fall through to default and are ignored.
		switch (v.getId()) {
		case R.id.upload_xml:
			fragment.uploadXml();
			break;
		case R.id.uploadAll_xml:
			fragment.uploadAllXml();
			break;
		case R.id.notify_demo_0:
			// Type 0 carries only title and body colour codes, no buttons.
			NotificationData data0 = NotificationUtils.parseNotificationInfo( 
				    "{\"ext\": " +
				        "{\"badge\": 1, " +
				         "\"sound\": \"default\", " +
				          "\"nid\": 1645}, " +
				     "\"uiext\":{\"type\":0,\"thicolor\":\"18\",\"bodycolor\":\"03\"}}" );
			data0.title ="云途消息标题消息标题";
			data0.content = "云途消息内容消息内容消息内容消息内容";
			// The task gets the application context from BusinessController rather than the
			// fragment's activity.
			NotificationTask task0 = new NotificationTask(BusinessController.getApplication().getApplicationContext());
			// Title and content are set after parsing because none of the JSON payloads contains
			// them.
			task0.execute(data0);
			
			break;
		case R.id.notify_demo_1:
			// Type 1 is the richest payload: colour codes, a picture and a two-element btns array,
			// each with title, icon and action.
			NotificationData data1 = NotificationUtils.parseNotificationInfo(
				    "{\"ext\": " +
				        "{\"badge\": 1, " +
				         "\"sound\": \"default\", " +
				          "\"nid\": 1645, " +
				     "\"uiext\": " +
				        "{\"type\": 1, " +
				         "\"thicolor\": \"05\", " +
				         "\"bodycolor\": \"24\", " +
				         "\"pmap\": \"http://images3.example/dj/201410/sq_310130.jpg\", " +
				         "\"btns\":  " +
				             "[{\"title\": \"立即预订\", " +
				                "\"icon\": \"http://images3.example/dj/201410/sq_310130.jpg\", " +
				                "\"action\": \"ctrip://wireless/hotel_inland_list\"}, " +
				                " {\"title\": \"添加收藏\", " +
				                " \"icon\": \"http://images3.example/dj/201410/sq_310130.jpg\", " +
				                "\"action\": \"ctrip://wireless/car_home\"} " +
				              "] " +
				        "}" +
				    "}" +
				"}" );
			data1.title ="云途消息标题消息标题";
			data1.content = "云途消息内容消息内容消息内容消息内容";
			NotificationTask task1 = new NotificationTask(BusinessController.getApplication().getApplicationContext());
			task1.execute(data1);
			
			break;
		case R.id.notify_demo_2:
			// Types 2, 3 and 4 share one payload with a single btn object and an empty icon; only
			// the type value differs.
			NotificationData data2 = NotificationUtils.parseNotificationInfo(
				        "{" +
				            "\"ext\": " +
				                "{\"badge\": 1, " +
				                 "\"sound\": \"default\", " +
				                  "\"nid\": 1645}, " +
				             "\"uiext\": " +
				                "{\"type\":2, \"btn\": {\"title\":\"按钮\",\"icon\":\"\",\"action\":\"ctrip://action/hotel/book?id=123\"}" +
				            "}" +
				        "}"
				 );
			data2.title ="云途消息标题消息标题";
			data2.content = "云途消息内容消息内容消息内容消息内容";
			NotificationTask task2 = new NotificationTask(BusinessController.getApplication().getApplicationContext());
			task2.execute(data2);
			
			break;	
		case R.id.notify_demo_3:
			NotificationData data3 = NotificationUtils.parseNotificationInfo(
				        "{" +
				            "\"ext\": " +
				                "{\"badge\": 1, " +
				                 "\"sound\": \"default\", " +
				                  "\"nid\": 1645}, " +
				             "\"uiext\": " +
				                "{\"type\":3, \"btn\": {\"title\":\"按钮\",\"icon\":\"\",\"action\":\"ctrip://action/hotel/book?id=123\"}" +
				            "}" +
				        "}"
				 );
			data3.title ="云途消息标题消息标题";
			data3.content = "云途消息内容消息内容消息内容消息内容";
			NotificationTask task3 = new NotificationTask(BusinessController.getApplication().getApplicationContext());
			task3.execute(data3);
			
			break;	
		case R.id.notify_demo_4:
			NotificationData data4 = NotificationUtils.parseNotificationInfo(
				        "{" +
				            "\"ext\": " +
				                "{\"badge\": 1, " +
				                 "\"sound\": \"default\", " +
				                  "\"nid\": 1645}, " +
				             "\"uiext\": " +
				                "{\"type\":4, \"btn\": {\"title\":\"按钮\",\"icon\":\"\",\"action\":\"ctrip://action/hotel/book?id=123\"}" +
				            "}" +
				        "}"
				 );
			data4.title ="云途消息标题消息标题";
			data4.content = "云途消息内容消息内容消息内容消息内容";
			NotificationTask task4 = new NotificationTask(BusinessController.getApplication().getApplicationContext());
			task4.execute(data4);
			
			break;	
		case R.id.notify_demo_5:
			// Type 5 combines the colour codes of type 0 with a single button.
			NotificationData data5 = NotificationUtils.parseNotificationInfo( 
				    "{\"ext\": " +
				        "{\"badge\": 1, " +
				         "\"sound\": \"default\", " +
				          "\"nid\": 1645}, " +
				          "\"uiext\":{\"type\":5,\"thicolor\":\"18\",\"bodycolor\":\"03\",\"btn\": {\"title\":\"按钮\",\"icon\":\"\",\"action\":\"ctrip://" +
				          "wireless/myctrip" +
				          "\"}}}");
			data5.title ="云途消息标题消息标题";
			data5.content = "云途消息内容消息内容消息内容消息内容";
			NotificationTask task5 = new NotificationTask(BusinessController.getApplication().getApplicationContext());
			task5.execute(data5);
			
			break;	
		case R.id.notify_demo_6:
			// Type 6 matches types 2 to 4 except that the button icon is set to the word update.
			NotificationData data6 = NotificationUtils.parseNotificationInfo(
				        "{" +
				            "\"ext\": " +
				                "{\"badge\": 1, " +
				                 "\"sound\": \"default\", " +
				                  "\"nid\": 1645}, " +
				             "\"uiext\": " +
				                "{\"type\":6, \"btn\": {\"title\":\"按钮\",\"icon\":\"update\",\"action\":\"ctrip://action/hotel/book?id=123\"}" +
				            "}" +
				        "}"
				 );
			data6.title ="云途消息标题消息标题";
			data6.content = "云途消息内容消息内容消息内容消息内容";
			NotificationTask task6 = new NotificationTask(BusinessController.getApplication().getApplicationContext());
			task6.execute(data6);
			
			break;	
		default:
			break;
		}
	}
}
