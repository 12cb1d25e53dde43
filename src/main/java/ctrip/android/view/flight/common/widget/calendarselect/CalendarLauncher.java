/*
 * Starts the calendar selection activity for a flight calendar model. It packs the model and an
 * optional callback into a Bundle. If the model carries a business exchange model, the launch is
 * chained onto it through goToNext. Otherwise a new builder is passed to goToActivity. Both paths
 * use a request code chosen from the calendar type.
 */
package ctrip.android.view.flight.common.widget.calendarselect;

import android.app.Activity;
import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;

public class CalendarLauncher
{
	public static void launch(Activity fromFragment, FlightCalendarSelectModel calendarSelectModel)
	{
		// A null activity or model launches nothing and reports nothing.
		if (fromFragment == null || calendarSelectModel == null)
		{
			return;
		}

		// Only the two listed types get 12292; every other type keeps -1. For example, type 589825
		// gives 12292 and type 1 gives -1.
		int requestCode = -1;
		switch (calendarSelectModel.getCalendarType())
		{
		// 这两种日历类型使用专用的请求码
		case 589825:
		case 589826:
			requestCode = 12292;
			break;
		default:
			break;
		}

		// go cal activity
		Bundle bundle = new Bundle();
		bundle.putSerializable("key_CtripCalendarModel", calendarSelectModel);

		if (calendarSelectModel.getSingleCallBackListener() != null)
			bundle.putSerializable("callback_calendar", calendarSelectModel.getSingleCallBackListener());

		CtripBussinessExchangeModel bussinessSendExchangeModel = calendarSelectModel.getBussinessSendExchangeModel();
		// The exchange model is read first and then cleared through the model's builder. The local
		// reference still carries it into the branch below.
		calendarSelectModel.getBuilder().setBussinessSendExchangeModel(null);

		if (bussinessSendExchangeModel != null)
		{
			// The caller's jumpFirst, showError and showProcess flags are copied into the bundle
			// before the builder overwrites them with false, false and true for this launch.
			bundle.putBoolean("key_calendar_jumpfirst", bussinessSendExchangeModel.isJumpFirst());
			bundle.putBoolean("key_calendar_showerror", bussinessSendExchangeModel.isShowError());
			bundle.putBoolean("key_calendar_showprocess", bussinessSendExchangeModel.isShowProcess());
			bussinessSendExchangeModel.builder
					.addActivityEntry(ActivityRegistry.getInstance().getActivityEntry(FlightCalendarSelectActivity.class)).setShowError(false)
					.setShowProcess(false).setRequestCode(requestCode).setExtras(bundle).setJumpFirst(true);
			BusinessDialogHelper.goToNext(bussinessSendExchangeModel, null, (CtripBaseActivityV2) fromFragment);
		}
		else
		{
			// Without an exchange model, only jumpfirst is set (to false). showerror and
			// showprocess are not put at all.
			bundle.putBoolean("key_calendar_jumpfirst", false);
			CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
			builder.setRequestCode(requestCode).setExtras(bundle);
			// The activity is cast to the base activity type used here, so any other Activity
			// subclass throws ClassCastException (as it also does at the goToNext call).
			BusinessDialogHelper.goToActivity(ActivityRegistry.getInstance().getActivityEntry(FlightCalendarSelectActivity.class), null,
					builder.build(), null, (CtripBaseActivityV2) fromFragment);
		}
	}
}
