/*
 * Drives the train search flow: station and date input, a train list request, a stop list request
 * for a tapped train, and booking of that train. Three cache beans carry state between the steps.
 * The inquiry bean holds the inputs and saved records, the list bean holds the current search and
 * its results, and the stop bean holds the tapped train and its stops, which booking reads. Each
 * request goes through sendRequest, and its success callback redraws the matching part of the
 * screen.
 */
package ctrip.android.view.train.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.view.R;
import ctrip.android.view.train.util.CtripTrainServiceFragment;
import ctrip.android.view.train.TrainOrderActivity;
import ctrip.android.view.train.TrainSettingActivity;
import ctrip.base.logical.component.commonview.citylist.CityListActivityV2;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.database.TrainDatabase;
import ctrip.business.train.model.TrainInfoModel;
import ctrip.business.train.model.TrainSeatInfoModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.train.TrainBookSender;
import ctrip.sender.train.TrainInquireSender;
import ctrip.sender.train.help.PubFun;
import ctrip.viewcache.train.TrainBookCacheBean;
import ctrip.viewcache.train.TrainInquireCacheBean;
import ctrip.viewcache.train.TrainListCacheBean;
import ctrip.viewcache.train.TrainOrderCacheBean;

import java.util.ArrayList;

/**
 * 火车票查询页：出发站、到达站、出发日期，查询车次列表，点车次看经停站
 */
public class TrainInquireFragment extends CtripTrainServiceFragment {

    /**
     * One tag for each single-button message shown through showSingleDialog.
     */
    public static final String TAG_SAME_STATION = "train_same_station";
    public static final String TAG_EMPTY_STATION = "train_empty_station";
    public static final String TAG_NO_TRAIN = "train_no_train";

    /**
     * Replaced in onCreate by the page's view data when that is an inquiry bean; otherwise this
     * new bean is used.
     */
    public TrainInquireCacheBean inquireCacheBean = new TrainInquireCacheBean();
    /**
     * Holds the last submitted search and its trainInforItemList, which searchStops indexes by
     * list position, so the bean must stay in step with the rows shown.
     */
    public TrainListCacheBean listCacheBean = new TrainListCacheBean();
    /**
     * Filled by searchStops with the tapped train and its stop list; bookTrain books whichever
     * train it holds last.
     */
    public TrainBookCacheBean stopCacheBean = new TrainBookCacheBean();

    private EditText departStationText;
    private EditText arriveStationText;
    private EditText departDateText;
    private ListView trainListView;
    private FrameLayout stopContainer;
    private Button bookButton;
    private ArrayAdapter<String> trainAdapter;
    /**
     * Backing list of trainAdapter, cleared and refilled in place; the adapter holds this same
     * list, so changes show after notifyDataSetChanged.
     */
    private ArrayList<String> trainRows = new ArrayList<String>();

    public static TrainInquireFragment newInstance(Bundle bundle) {
        TrainInquireFragment fragment = new TrainInquireFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (mViewData instanceof TrainInquireCacheBean) {
            inquireCacheBean = (TrainInquireCacheBean) mViewData;
        }
        // A blank stored date defaults to today, so the date field starts filled.
        if (StringUtil.isEmpty(inquireCacheBean.departDate)) {
            inquireCacheBean.departDate = DateUtil.getCurrentDate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.train_inquire_fragment, container, false);
        departStationText = (EditText) view.findViewById(R.id.train_inquire_depart_station);
        arriveStationText = (EditText) view.findViewById(R.id.train_inquire_arrive_station);
        // The two request codes tell onActivityResult which field the picked station belongs to.
        departStationText.setOnClickListener(CityListActivityV2.opener(this, 4120));
        arriveStationText.setOnClickListener(CityListActivityV2.opener(this, 4121));
        departDateText = (EditText) view.findViewById(R.id.train_inquire_depart_date);
        trainListView = (ListView) view.findViewById(R.id.train_inquire_train_list);
        stopContainer = (FrameLayout) view.findViewById(R.id.train_inquire_stop_container);
        trainAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, trainRows);
        trainListView.setAdapter(trainAdapter);
        trainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                searchStops(position);
            }
        });
        Button searchButton = (Button) view.findViewById(R.id.train_inquire_search_button);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchTrains();
            }
        });
        bookButton = (Button) view.findViewById(R.id.train_inquire_book_button);
        bookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bookTrain();
            }
        });
        view.findViewById(R.id.train_inquire_rob_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessDialogHelper.openTarget(TrainSettingActivity.class, null, null, null, getActivity());
            }
        });
        // Runs after all views are bound, because it writes into the text fields.
        showInquireData();
        return view;
    }

    /**
     * 车站选择页（CityListActivityV2，出发4120、到达4121）选中的车站
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves both fields unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            CityModelForCityList station = (CityModelForCityList) data.getSerializableExtra("key_city_data");
            (requestCode == 4120 ? departStationText : arriveStationText).setText(station.cityModel.cityName);
        }
    }

    private void showInquireData() {
        // A station is shown only when both the model and its city model exist; otherwise that
        // field keeps its layout text.
        if (inquireCacheBean.departStationModel != null && inquireCacheBean.departStationModel.cityModel != null) {
            departStationText.setText(inquireCacheBean.departStationModel.cityModel.cityName);
        }
        if (inquireCacheBean.arriveStationModel != null && inquireCacheBean.arriveStationModel.cityModel != null) {
            arriveStationText.setText(inquireCacheBean.arriveStationModel.cityModel.cityName);
        }
        departDateText.setText(inquireCacheBean.departDate);
    }

    /**
     * 车站名先在车站库中查，查不到时以输入的名称查询
     */
    private CityModel findStation(String stationName) {
        CityModel station = TrainDatabase.getTrainStation(stationName);
        // A match with an empty name also counts as not found. For example, a name absent from the
        // database yields a new CityModel with only cityName assigned, so the search goes on by
        // the typed name.
        if (station == null || StringUtil.isEmpty(station.cityName)) {
            station = new CityModel();
            station.cityName = stationName;
        }
        return station;
    }

    private void showSingleDialog(String tag, int messageId) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
        builder.setBackable(true).setSpaceable(true).setDialogContext(getString(messageId));
        showDialogFragment(builder.creat());
    }

    public void searchTrains() {
        String departName = departStationText.getText().toString().trim();
        String arriveName = arriveStationText.getText().toString().trim();
        // Checked on trimmed text, so input made only of spaces counts as empty.
        if (StringUtil.isEmpty(departName) || StringUtil.isEmpty(arriveName)) {
            showSingleDialog(TAG_EMPTY_STATION, R.string.train_inquire_empty_station);
            return;
        }
        CityModel departStation = findStation(departName);
        CityModel arriveStation = findStation(arriveName);
        // Compared by resolved name, so two inputs that the database maps to the same station are
        // caught as well.
        if (departStation.cityName.equals(arriveStation.cityName)) {
            showSingleDialog(TAG_SAME_STATION, R.string.train_inquire_same_station);
            return;
        }
        String departDate = departDateText.getText().toString().trim();
        // An empty date field falls back to today instead of blocking the search.
        if (StringUtil.isEmpty(departDate)) {
            departDate = DateUtil.getCurrentDate();
        }
        // Both beans get the same three values: the inquiry bean's are saved as records for the
        // next visit, and the list bean's are the search that searchStops and bookTrain read
        // later.
        inquireCacheBean.departStationModel.cityModel = departStation;
        inquireCacheBean.arriveStationModel.cityModel = arriveStation;
        inquireCacheBean.departDate = departDate;
        listCacheBean.departStationModel = departStation;
        listCacheBean.arriveStationModel = arriveStation;
        listCacheBean.departDate = departDate;
        // Records are written before the request, so they are kept even when the search fails.
        inquireCacheBean.saveToRecordByDepartCity();
        inquireCacheBean.saveToRecordByArriveCity();
        inquireCacheBean.saveToRecordByDepartDate();

        // The request is given listCacheBean, and the success callback reads the train list from
        // that same bean.
        SenderResultModel resultModel = TrainInquireSender.getInstance().sendSearchTrainList(listCacheBean, departStation, arriveStation,
                departDate, inquireCacheBean.trainSeniorFilterModel);
        sendRequest(resultModel, new ServerInterface() {
            @Override
            public void onSuccess(String token, ResponseModel response, boolean isFromCache) {
                showTrainList();
            }
        });
    }

    /**
     * Each new result list hides the stop panel and the book button, because a stop list shown
     * earlier belongs to a train from the previous results.
     */
    public void showTrainList() {
        trainRows.clear();
        if (listCacheBean.trainInforItemList != null) {
            for (TrainInfoModel train : listCacheBean.trainInforItemList) {
                trainRows.add(train.trainNumber + "  " + train.departStation + " " + train.departTime
                        + " - " + train.arriveStation + " " + train.arriveTime);
            }
        }
        trainAdapter.notifyDataSetChanged();
        stopContainer.removeAllViews();
        stopContainer.setVisibility(View.GONE);
        bookButton.setVisibility(View.GONE);
        // An empty result, including a null list, shows the no-train message after the list has
        // been cleared.
        if (trainRows.size() == 0) {
            showSingleDialog(TAG_NO_TRAIN, R.string.train_inquire_no_train);
        }
    }

    public void searchStops(int position) {
        // Ignores taps whose position does not map into the current results.
        if (listCacheBean.trainInforItemList == null || position >= listCacheBean.trainInforItemList.size()) {
            return;
        }
        final TrainInfoModel train = listCacheBean.trainInforItemList.get(position);
        stopCacheBean.trainItemModel = train;
        stopCacheBean.departDate = listCacheBean.departDate;
        // Stops are requested by the train's departure station, its train number and the search
        // date.
        SenderResultModel resultModel = TrainBookSender.getInstance().sendTrainTimetableListSearchV2(stopCacheBean, train.departStation,
                train.trainNumber, listCacheBean.departDate);
        sendRequest(resultModel, new ServerInterface() {
            @Override
            public void onSuccess(String token, ResponseModel response, boolean isFromCache) {
                // The callback captures the tapped train, which supplies the stations passed to
                // the stop view.
                showStops(train);
            }
        });
    }

    public void showStops(TrainInfoModel train) {
        // The old stop view is removed first, so the container holds at most one.
        stopContainer.removeAllViews();
        TrainStopView stopView = new TrainStopView(getActivity(), train.departStation, train.arriveStation, stopCacheBean.trainStopInfoList);
        stopContainer.addView(stopView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        stopContainer.setVisibility(View.VISIBLE);
        // Booking is offered only once a stop list is on screen.
        bookButton.setVisibility(View.VISIBLE);
    }

    /**
     * 预订所看经停站的车次：车次的第一个可订坐席，转到填写订单页
     */
    public void bookTrain() {
        // Null until a train has been tapped in searchStops.
        TrainInfoModel train = stopCacheBean.trainItemModel;
        if (train == null) {
            return;
        }
        TrainOrderCacheBean orderCacheBean = new TrainOrderCacheBean();
        orderCacheBean.trainItemModel = train;
        // Takes the first bookable seat in list order. For example, seats A (not bookable), B and
        // C (both bookable) give B.
        for (TrainSeatInfoModel seat : train.seatList) {
            if (seat.seatBookable) {
                orderCacheBean.seatItemModel = seat;
                break;
            }
        }
        // With no bookable seat nothing opens and no message is shown.
        if (orderCacheBean.seatItemModel == null) {
            return;
        }
        orderCacheBean.departStationModel = listCacheBean.departStationModel;
        orderCacheBean.arriveStationModel = listCacheBean.arriveStationModel;
        orderCacheBean.departDate = listCacheBean.departDate;
        // The arrival date is the search date plus the train's takeDays, reformatted by PubFun.
        // For example, takeDays 1 gives the day after departure and 0 gives the departure date
        // itself.
        orderCacheBean.arriveDate = PubFun.convertDateFormat1(DateUtil.addDays(listCacheBean.departDate, train.takeDays));
        orderCacheBean.trainStopInfoList = stopCacheBean.trainStopInfoList;
        BusinessDialogHelper.openTarget(TrainOrderActivity.class, orderCacheBean, null, null, getActivity());
    }

    /**
     * 字典配置更新完成（TrainConfigUtil回调）
     */
    public void onDictConfigInitSuccess() {
        // Returns when the fragment has no activity; otherwise the work is posted with
        // runOnUiThread, so it runs on the UI thread whichever thread calls this.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Requests the train station list, but the callback is empty, so no screen update
                // follows here.
                sendRequest(TrainInquireSender.getInstance().sendTrainStationSearch(), new ServerInterface() {
                });
            }
        });
    }

    /**
     * 字典配置初始化结束，无论成功与否（TrainConfigUtil回调）
     */
    public void afterDictConfigInit() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Refills the fields from the inquiry bean, which can overwrite text typed since
                // the view was created.
                showInquireData();
            }
        });
    }
}
