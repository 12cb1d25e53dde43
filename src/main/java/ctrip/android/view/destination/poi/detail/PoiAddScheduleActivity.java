/*
 * Lets the user pick a day and adds a place to their schedule on that day. start packs the place's
 * type, id, name and district into the intent; onCreate reads them back, shows the name and limits
 * the date picker to today onward. The confirm button calls addSchedule, which sends one request
 * at a time with the chosen day as a yyyyMMddHHmmss string. On success it reports RESULT_OK and
 * closes; a refusal or a failure shows the message and leaves the page open for another try.
 */
package ctrip.android.view.destination.poi.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseActivity;
import ctrip.android.view.destination.support.DialogHelper;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.business.districtEx.DistrictScheduleAddResponse;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.Locale;

/**
 * Adds a place to the user's travel schedule on a chosen day.
 */
public class PoiAddScheduleActivity extends GSBaseActivity {

    private static final String KEY_POI_TYPE = "KEY_POI_TYPE";
    private static final String KEY_POI_ID = "KEY_POI_ID";
    private static final String KEY_POI_NAME = "KEY_POI_NAME";
    private static final String KEY_DISTRICT_ID = "KEY_DISTRICT_ID";

    int poiType;
    int poiId;
    String poiName;
    int districtId;
    DatePicker datePicker;
    /**
     * True while a request is out: addSchedule sets it and both callbacks clear it, so repeated
     * taps send only one request.
     */
    boolean sending;

    public static void start(Activity activity, int poiType, int poiId, String poiName, int districtId) {
        Intent intent = new Intent(activity, PoiAddScheduleActivity.class);
        intent.putExtra(KEY_POI_TYPE, poiType);
        intent.putExtra(KEY_POI_ID, poiId);
        intent.putExtra(KEY_POI_NAME, poiName);
        intent.putExtra(KEY_DISTRICT_ID, districtId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gs_activity_poi_add_schedule);
        // Missing extras read as 0, or as a null name.
        poiType = getIntent().getIntExtra(KEY_POI_TYPE, 0);
        poiId = getIntent().getIntExtra(KEY_POI_ID, 0);
        poiName = getIntent().getStringExtra(KEY_POI_NAME);
        districtId = getIntent().getIntExtra(KEY_DISTRICT_ID, 0);
        ((TextView) findViewById(R.id.gs_schedule_poi_name)).setText(poiName);
        datePicker = (DatePicker) findViewById(R.id.gs_schedule_date);
        // Earlier days can't be picked; the minimum sits one second before now, so today itself
        // stays selectable.
        datePicker.setMinDate(System.currentTimeMillis() - 1000);
        findViewById(R.id.gs_schedule_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.gs_schedule_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSchedule();
            }
        });
    }

    /** The chosen day as the request's 14-character time, yyyyMMddHHmmss. */
    String getScheduleTime() {
        // DatePicker counts months from 0, hence the +1: for year y, month index 4 and day 7 give
        // y followed by "0507000000". The clock part is always midnight.
        return String.format(Locale.US, "%04d%02d%02d000000", datePicker.getYear(), datePicker.getMonth() + 1,
                datePicker.getDayOfMonth());
    }

    void addSchedule() {
        if (sending) {
            return;
        }
        sending = true;
        ClickTracker.trackClick("c_add_schedule");
        showLoadingDialog(false, "", false, false, "\u63d0\u4ea4\u4e2d", null);
        ModuleManager.getTtdSender().sendTtdAddScheduleRequest(new DataEvent<DistrictScheduleAddResponse>() {
            @Override
            public void onSuccess(DistrictScheduleAddResponse response) {
                // Cleared before the finishing check, so the flag never stays set, even when the
                // page is closing.
                sending = false;
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                if (!response.result) {
                    DialogHelper.showInfo(PoiAddScheduleActivity.this, response.resultMessage);
                    return;
                }
                Toast.makeText(PoiAddScheduleActivity.this, "\u5df2\u52a0\u5165\u884c\u7a0b", Toast.LENGTH_SHORT).show();
                // RESULT_OK only reaches a caller that started this page for a result; start
                // itself uses plain startActivity.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                sending = false;
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                DialogHelper.showInfo(PoiAddScheduleActivity.this, responseModel.getErrorInfo());
            }
        }, poiId, districtId, poiType, poiName, getScheduleTime(), 0, "");
    }
}
