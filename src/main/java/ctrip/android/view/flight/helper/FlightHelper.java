/*
 * Holds one state object that getInstance creates on first use and that outlives the screens using
 * it. setup replaces the outbound list's activity, list, compare bar and callback, and it drops
 * the selected row. A selection must go prepare, then checkSelect, then confirmSelect, because
 * confirmSelect acts on whatever row checkSelect stored. setReadyListener posts its notice to the
 * main thread, and the ready flag changes only through setReady.
 */
package ctrip.android.view.flight.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

/**
 * 往返程列表的去程选择与返程列表的就绪握手（去程、返程两个列表共用一个实例）。
 * 去程列表 setup 后，点选一行：prepare 清掉上次的选择，checkSelect 认定这一行，confirmSelect
 * 标记选中、显示对比栏并通知 ReturnSelectListener 打开返程列表。返程列表 setReadyListener 后，
 * 页面显示时收到 onReady；ready 标志由返程列表的 onReady 与数据返回两方共用，后到的一方显示数据。
 */
public class FlightHelper {

    /**
     * Keeps references to the last activity and views until the next setup call replaces them.
     */
    private static FlightHelper instance;

    private Activity activity;
    private ListView listView;
    private View compareBar;
    private ReturnSelectListener returnSelectListener;
    private FlightReadyListener readyListener;
    /**
     * Set only by a successful checkSelect; setup and prepare clear it.
     */
    private View selectedView;
    /**
     * Nothing in this class changes it except setReady, so it stays false until a caller sets it.
     */
    private boolean ready = false;
    /**
     * Bound to the main looper, so the posted notice runs on the UI thread whichever thread calls
     * setReadyListener.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private FlightHelper() {
    }

    public static FlightHelper getInstance() {
        if (instance == null) {
            instance = new FlightHelper();
        }
        return instance;
    }

    /**
     * 去程列表：记下列表、对比栏与打开返程的回调，并清掉上次的选择
     */
    public void setup(Activity activity, ListView listView, View compareBar, ReturnSelectListener returnSelectListener) {
        this.activity = activity;
        this.listView = listView;
        this.compareBar = compareBar;
        this.returnSelectListener = returnSelectListener;
        this.selectedView = null;
        if (compareBar != null) {
            compareBar.setVisibility(View.GONE);
        }
    }

    /**
     * 返程列表：页面显示后（在主线程排队，排在当前的页面创建之后）通知就绪
     */
    public void setReadyListener(FlightReadyListener readyListener) {
        this.readyListener = readyListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Reads the field when the post runs, not when it was queued, so a later
                // replacement listener gets the call and a null one gets none.
                if (FlightHelper.this.readyListener != null) {
                    FlightHelper.this.readyListener.onReady();
                }
            }
        });
    }

    /**
     * 新的一次点选前，清掉上次选中行的状态
     */
    public void prepare() {
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        selectedView = null;
    }

    /**
     * 点选的是 setup 时的列表中的一行（且页面还在）才算选定
     */
    public boolean checkSelect(View view) {
        // When setup is incomplete there is no selection, and any row stored earlier is kept.
        if (view == null || listView == null || returnSelectListener == null) {
            return false;
        }
        if (activity != null && activity.isFinishing()) {
            return false;
        }
        // Only a direct child of the list counts; a view nested deeper inside a row has a
        // different parent and is rejected.
        if (view.getParent() != listView) {
            return false;
        }
        selectedView = view;
        return true;
    }

    /**
     * 标记选中行、显示对比栏，然后打开返程列表
     */
    public void confirmSelect() {
        // Even without a successful checkSelect, the compare bar is still shown and onReturn still
        // fires.
        if (selectedView != null) {
            selectedView.setSelected(true);
        }
        if (compareBar != null) {
            compareBar.setVisibility(View.VISIBLE);
        }
        if (returnSelectListener != null) {
            returnSelectListener.onReturn();
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
