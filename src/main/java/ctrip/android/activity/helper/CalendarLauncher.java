package ctrip.android.activity.helper;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.base.logical.component.commonview.calender.CalendarSelectActivity;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripCalendarModel;

/**
 * Opens the date picker (CalendarSelectActivity) for a calendar model, for result
 * {@link #CALENDAR_REQUEST_CODE}: the picked date comes back as "key_calendar_single_date" (or the
 * depart and arrive dates). When the model carries a request, the picker opens at once and waits
 * for its answer.
 */
public class CalendarLauncher {
  public static final int CALENDAR_REQUEST_CODE = 12292;

  public static void launch(Activity activity, CtripCalendarModel calendarModel) {
    if (!(activity instanceof FragmentActivity) || calendarModel == null) {
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putSerializable("key_CtripCalendarModel", calendarModel);
    CtripBussinessExchangeModel sendModel = calendarModel.getBussinessSendExchangeModel();
    // taken off the model so that it does not travel (it is not serializable)
    calendarModel.getBuilder().setBussinessSendExchangeModel(null);
    if (sendModel != null) {
      bundle.putBoolean("key_calendar_jumpfirst", true);
      sendModel.builder.addActivityEntry(ActivityRegistry.getInstance().getActivityEntry(CalendarSelectActivity.class))
          .setShowErrorInfo(false).setShowProcess(false).setRequestCode(CALENDAR_REQUEST_CODE).setExtras(bundle)
          .setJumpFirst(true);
      BusinessDialogHelper.sendBusiness(sendModel, null, (FragmentActivity) activity);
    } else {
      bundle.putBoolean("key_calendar_jumpfirst", false);
      CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
      builder.setRequestCode(CALENDAR_REQUEST_CODE).setExtras(bundle);
      BusinessDialogHelper.goToActivity(CalendarSelectActivity.class, null, builder.build(), null, (FragmentActivity) activity);
    }
  }

  // ---- the other names the screens call ----

  public static void showCalendar(Activity activity, CtripCalendarModel calendarModel) {
    launch(activity, calendarModel);
  }

  public static void goCalendar(Activity activity, CtripCalendarModel calendarModel) {
    launch(activity, calendarModel);
  }

  public static void openCalendar(Activity activity, CtripCalendarModel calendarModel) {
    launch(activity, calendarModel);
  }
}
