/*
 * Hosts the fragment for editing an order's delivery details. A single-button dialog click, unless
 * it carries FlightPassengerHelper.DIALOG_TAG, leaves this page. How it leaves depends on the
 * FromNative extra. A native launch goes back to the inland or global order detail page with a
 * refresh flag. Any other launch sends a broadcast and finishes.
 */
package ctrip.android.view.flight.inland;

import android.content.Intent;
import android.os.Bundle;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.fragment.dialog.DialogActionListener;
import ctrip.android.view.flight.global.MyGlobalOrderDetailActivity;
import ctrip.android.view.flight.inland.fragment.FlightDispatchInfoEditFragment;
import ctrip.android.view.flight.inland.fragment.FlightPassengerHelper;

/**
 * 机票改配送Activity
 *
 */
public class FlightDispatchInfoEditActivity extends CtripServerActivity implements
        DialogActionListener {
    private FlightDispatchInfoEditFragment editFragment;

    //是否从原生页面跳转而来
    private boolean fromNative;

    private void initFragment() {
        setContentView(2130903273);

        // An existing fragment is reused, so a new one is created and added only when none is
        // found under this tag.
        editFragment = (FlightDispatchInfoEditFragment) getSupportFragmentManager().findFragmentByTag(FlightDispatchInfoEditFragment.class.getName());
        if (null == editFragment) {
            editFragment = new FlightDispatchInfoEditFragment();
            Bundle bundle = savedInstanceState;
            editFragment.setArguments(bundle);
            FragmentTransactionHelper.addFragment(getSupportFragmentManager(), editFragment, editFragment.getTagName());
        }
        // The flag is copied on every call, including when the fragment was reused, so onCreate
        // must read it before initFragment runs.
        editFragment.fromNative = fromNative;
    }

    /**
     * 打开机票订单详情页
     *
     * @param isRefresh 是否刷新
     */
    private void openOrderDetail(boolean isRefresh) {
        if (fromNative) {
            Intent intent = new Intent(this, FlightOrderDetailActivity.class);
            // The global detail page is chosen only when the fragment exists and is not inland. A
            // null fragment falls back to the inland detail page.
            if (null != editFragment && !editFragment.isInland) {
                intent = new Intent(this, MyGlobalOrderDetailActivity.class);
            }
            // These flags reopen an order detail page already in the back stack, and that page
            // receives the refresh flag through its own intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("KEY_ISNEED_REFRESH", isRefresh);
            startActivity(intent);
        } else {
            sendUpdateBroadcast();
            //跳转通过之前已入栈的webview页面，需要发送广播通知更新webview
            finish();
        }
    }

    /**
     * 发送广播通知webview页面刷新
     */
    private void sendUpdateBroadcast() {
        Intent intent = new Intent();
        // The action string is the only link to whatever receiver refreshes the page, so it must
        // match that receiver exactly.
        intent.setAction("update web view");
        sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromNative = getIntent().getBooleanExtra("FromNative", false);
        initFragment();
    }

    @Override
    public void onSingleBtnClick(String tag) {
        // Every tag other than the passenger helper's dialog tag opens the order detail with a
        // refresh.
        if (!tag.equalsIgnoreCase(FlightPassengerHelper.DIALOG_TAG)) {
            openOrderDetail(true);
        }
    }
}
