/*
 * Runs the ticket-grabbing loop. onActivityCreated picks the cache bean, validates its request
 * model and calls startRob. Once the init request succeeds, robOnce sends one grab request per
 * reply. Each reply raises robCount, passes it to the handler, and then shows the success page,
 * stops, or calls robOnce again. isCounting is the shared stop flag: stopRob clears it and robOnce
 * checks it before every request, so a stop ends the loop at the next reply rather than cutting
 * off one already sent. chooseTrains writes its selection into the same request model, so later
 * requests pick it up.
 */
package ctrip.android.view.train.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.R;
import ctrip.android.view.train.util.CtripTrainServiceFragment;
import ctrip.android.view.train.util.TrainDialogCallback;
import ctrip.android.view.train.util.TrainOrderManager;
import ctrip.business.train6.model.TrainResponse;
import ctrip.viewcache.train.TrainRobTicketCacheBean;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 抢票进行页：按抢票条件反复查询下单，计数器显示已抢次数，抢到后转到抢票成功页
 */
public class TrainRobTicketBeginFragment extends CtripTrainServiceFragment implements View.OnClickListener {

    /**
     * True from startRob until stopRob or a success clears it. robOnce returns early while it is
     * false.
     */
    boolean isCounting = false;
    TextView onesText;
    TextView tensText;
    TextView hundredsText;
    private TextView statusText;
    /**
     * Counts completed grab replies of every outcome, the final success included. No shown code
     * resets it.
     */
    private int robCount = 0;
    /**
     * Created in onCreateView and given robCount as the message's what value.
     */
    private RobTicketHandler handler;
    /**
     * Assigned in onActivityCreated. chooseTrains, startRob and robOnce all read its request
     * model, so they depend on that having run.
     */
    private TrainRobTicketCacheBean robTicketCacheBean;

    public static TrainRobTicketBeginFragment newInstance(Bundle bundle) {
        TrainRobTicketBeginFragment fragment = new TrainRobTicketBeginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getTagName() {
        return "RobTicketBeginFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "train_robticket_begin";
        View view = inflater.inflate(R.layout.train_robticket_begin_fragment, container, false);
        hundredsText = (TextView) view.findViewById(R.id.rob_count_hundreds);
        tensText = (TextView) view.findViewById(R.id.rob_count_tens);
        onesText = (TextView) view.findViewById(R.id.rob_count_ones);
        statusText = (TextView) view.findViewById(R.id.rob_status);
        view.findViewById(R.id.rob_choose_trains).setOnClickListener(this);
        view.findViewById(R.id.rob_stop).setOnClickListener(this);
        // onCreateView runs before onActivityCreated in the fragment lifecycle, so the handler
        // already exists when onActivityCreated sends the first count.
        handler = new RobTicketHandler(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Falls back to a new bean when mViewData is absent or of another type.
        robTicketCacheBean = mViewData instanceof TrainRobTicketCacheBean ? (TrainRobTicketCacheBean) mViewData
                : new TrainRobTicketCacheBean();
        // Posts the current count, 0 on a fresh fragment, before any request is made.
        handler.sendEmptyMessage(robCount);
        // A non-empty result is shown as the status and setup ends here, so no request is sent for
        // invalid conditions.
        String errorInfo = robTicketCacheBean.robTicketRequestModel.checkRobTicketData();
        if (errorInfo.length() > 0) {
            statusText.setText(errorInfo);
            return;
        }
        startRob();
    }

    @Override
    public void onClick(View v) {
        // Only rob_choose_trains and rob_stop register this listener, so any other id is taken to
        // be the stop button.
        if (v.getId() == R.id.rob_choose_trains) {
            chooseTrains();
        } else {
            stopRob(getString(R.string.train_robticket_stopped));
        }
    }

    /**
     * 选择车次：结果为空表示全部车次，否则为所选车次，以逗号连接存入抢票条件
     */
    void chooseTrains() {
        // Passes the current stations, date and train type so the list is built for the same
        // search as the grab.
        Bundle bundle = new Bundle();
        bundle.putString("departCityName", robTicketCacheBean.robTicketRequestModel.fromStation);
        bundle.putString("arriveCityName", robTicketCacheBean.robTicketRequestModel.toStation);
        bundle.putString("departDate", robTicketCacheBean.robTicketRequestModel.date);
        bundle.putString("mSelectTypeTrain", robTicketCacheBean.robTicketRequestModel.trainType);
        TrainRobTicketTrainListFragment trainListFragment = TrainRobTicketTrainListFragment.newInstance(bundle);
        trainListFragment.setListener(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                // Unchecked cast: the list fragment must deliver an ArrayList of String. For
                // example ["G1", "G3"] becomes "G1,G3", and an empty list becomes an empty string.
                ArrayList<String> trainCodes = (ArrayList<String>) result;
                StringBuilder checi = new StringBuilder();
                for (String code : trainCodes) {
                    // Commas go only between codes, so there is never a leading or trailing one.
                    if (checi.length() > 0) {
                        checi.append(",");
                    }
                    checi.append(code);
                }
                // Replaces any earlier selection. robOnce reads the model on every request, so the
                // next request already uses it.
                robTicketCacheBean.robTicketRequestModel.checi = checi.toString();
            }
        });
        FragmentUtil.addFragment(getFragmentManager(), trainListFragment, getId(), trainListFragment.getTagName());
    }

    void startRob() {
        // Set before the init request because robOnce, called from the init callback, returns at
        // once while it is false.
        isCounting = true;
        statusText.setText(R.string.train_robticket_running);
        // Init runs once per start. Only a successful TrainResponse starts the loop. A failed
        // response stops with its own message, and any other result stops with the generic stopped
        // text.
        TrainOrderManager.getInstance(this).robTicketInit(robTicketCacheBean.robTicketRequestModel, new TrainDialogCallback() {
            @Override
            public void onFinish(Object result) {
                if (result instanceof TrainResponse && ((TrainResponse) result).isSuccess()) {
                    robOnce();
                } else {
                    stopRob(result instanceof TrainResponse ? ((TrainResponse) result).getMessage() : getString(R.string.train_robticket_stopped));
                }
            }

            @Override
            public void onCancel(Object result) {
                stopRob(getString(R.string.train_robticket_stopped));
            }
        });
    }

    void robOnce() {
        // Ends the loop once stopped or when isBaseActivity() is false. A reply that arrives after
        // a stop lands here and goes no further.
        if (!isCounting || !isBaseActivity()) {
            return;
        }
        TrainOrderManager.getInstance(this).robTicket(robTicketCacheBean.robTicketRequestModel, new TrainDialogCallback() {
            @Override
            public void onFinish(Object result) {
                // Counted before the reply is examined, so failed attempts and retries raise the
                // count too.
                robCount++;
                handler.sendEmptyMessage(robCount);
                TrainResponse response = result instanceof TrainResponse ? (TrainResponse) result : null;
                // A successful response with JSONObject data ends the loop and opens the success
                // page. A failed response with a negative code stops with the server message.
                // Everything else retries at once, including a failure with code 0 or a success
                // without object data; a failure with code -1 stops.
                if (response != null && response.isSuccess() && response.getData() instanceof JSONObject) {
                    isCounting = false;
                    showRobSuccess((JSONObject) response.getData());
                } else if (response != null && !response.isSuccess() && response.getCode() < 0) {
                    stopRob(response.getMessage());
                } else {
                    // Shown code adds no delay between attempts.
                    robOnce();
                }
            }

            @Override
            public void onCancel(Object result) {
                stopRob(getString(R.string.train_robticket_stopped));
            }
        });
    }

    void stopRob(String message) {
        isCounting = false;
        // The status is written only when the view exists; the flag is cleared either way.
        if (statusText != null) {
            statusText.setText(message);
        }
    }

    void showRobSuccess(JSONObject orderJson) {
        // Does nothing when isBaseActivity() is false. isCounting was already cleared by the
        // caller, so the loop stays ended.
        if (!isBaseActivity()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The order JSON is converted by TrainOrderManager.parseOrder and stored under the
        // "Train6OrderModel" key for the success page.
        bundle.putSerializable("Train6OrderModel", TrainOrderManager.parseOrder(orderJson));
        TrainRobTicketSuccessFragment successFragment = TrainRobTicketSuccessFragment.newInstance(bundle);
        FragmentUtil.addFragment(getFragmentManager(), successFragment, getId(), successFragment.getTagName());
    }
}
