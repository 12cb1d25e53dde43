/*
 * Collects the rob-ticket search conditions and hands them to the progress page. On creation the
 * three fields are refilled from the home cache bean's stored records. The begin button resolves
 * the typed station names, writes the conditions back to those records and builds a fresh
 * TrainRobTicketCacheBean for TrainRobTicketBeginActivity. The home bean is the state shared by
 * both steps, and trainType and seatType are passed on from it unchanged because this page has no
 * input for them.
 */
package ctrip.android.view.train;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.view.R;
import ctrip.business.database.TrainDatabase;
import ctrip.business.viewmodel.CityModel;
import ctrip.viewcache.train.TrainRobTicketCacheBean;
import ctrip.viewcache.train.TrainRobTicketHomeCacheBean;

import java.util.HashMap;

/**
 * 抢票首页：出发站、到达站、出发日期（上次所选从记录恢复），开始抢票转到抢票进行页
 */
public class TrainRobTicketHomeActivity extends CtripBaseActivityV2 {

    private TrainRobTicketHomeCacheBean homeCacheBean;
    private EditText departStationText;
    private EditText arriveStationText;
    private EditText departDateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.train_robticket_home_activity);
        homeCacheBean = mViewData instanceof TrainRobTicketHomeCacheBean ? (TrainRobTicketHomeCacheBean) mViewData
                : new TrainRobTicketHomeCacheBean();
        departStationText = (EditText) findViewById(R.id.rob_home_depart_station);
        arriveStationText = (EditText) findViewById(R.id.rob_home_arrive_station);
        departDateText = (EditText) findViewById(R.id.rob_home_depart_date);
        // Each record is shown only when it is present in the expected form. The stations must be
        // CityModel instances, while the date is shown through String.valueOf of whatever object
        // is stored.
        HashMap<String, Object> records = homeCacheBean.getAllRecordData();
        if (records.get(TrainRobTicketHomeCacheBean.DEPARTSTATIONID) instanceof CityModel) {
            departStationText.setText(((CityModel) records.get(TrainRobTicketHomeCacheBean.DEPARTSTATIONID)).cityName);
        }
        if (records.get(TrainRobTicketHomeCacheBean.ARRIVESTATIONID) instanceof CityModel) {
            arriveStationText.setText(((CityModel) records.get(TrainRobTicketHomeCacheBean.ARRIVESTATIONID)).cityName);
        }
        if (records.get(TrainRobTicketHomeCacheBean.DEPART_DATE) != null) {
            departDateText.setText(String.valueOf(records.get(TrainRobTicketHomeCacheBean.DEPART_DATE)));
        }
        findViewById(R.id.rob_home_begin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beginRob();
            }
        });
    }

    /**
     * Names that the train station database does not resolve leave the bean's earlier station
     * models in place. The request still carries the typed text, and only the station codes depend
     * on a successful lookup.
     */
    void beginRob() {
        CityModel departStation = TrainDatabase.getTrainStation(departStationText.getText().toString().trim());
        CityModel arriveStation = TrainDatabase.getTrainStation(arriveStationText.getText().toString().trim());
        if (departStation != null) {
            homeCacheBean.departStationModel.cityModel = departStation;
        }
        if (arriveStation != null) {
            homeCacheBean.arriveStationModel.cityModel = arriveStation;
        }
        homeCacheBean.departDate = departDateText.getText().toString().trim();
        // Records are saved before the next page opens, so a later visit refills the fields with
        // these values.
        homeCacheBean.saveToRecordByDepartCity();
        homeCacheBean.saveToRecordByArriveCity();
        homeCacheBean.saveToRecordByDepartDate();

        // A new bean is built on every click, so conditions from an earlier click do not reach
        // this request.
        TrainRobTicketCacheBean robTicketCacheBean = new TrainRobTicketCacheBean();
        robTicketCacheBean.robTicketRequestModel.fromStation = departStationText.getText().toString().trim();
        robTicketCacheBean.robTicketRequestModel.toStation = arriveStationText.getText().toString().trim();
        robTicketCacheBean.robTicketRequestModel.date = homeCacheBean.departDate;
        robTicketCacheBean.robTicketRequestModel.trainType = homeCacheBean.trainType;
        robTicketCacheBean.robTicketRequestModel.seatName = homeCacheBean.seatType;
        if (departStation != null) {
            robTicketCacheBean.robTicketRequestModel.fromStationCode = departStation.cityCode;
        }
        if (arriveStation != null) {
            robTicketCacheBean.robTicketRequestModel.toStationCode = arriveStation.cityCode;
        }
        BusinessDialogHelper.openTarget(TrainRobTicketBeginActivity.class, robTicketCacheBean, null, null, this);
    }
}
