/*
 * Opens before the seat-map query finishes and waits on its loading layout, which
 * getServerInterfaces hands to the service framework. On success, with view data of the
 * choose-bean type, it places the seat fragment; on failure or any other data it shows a
 * one-button error dialog, and pressing that button closes the activity. The submit button and the
 * back key reach the fragment only once it is present, by looking it up by its class-name tag.
 */
package ctrip.android.view.flight.checkin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.flight.checkin.fragment.CheckInSeatSelectFragment;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.checkin.bean.FlightCheckInChooseCacheBean;

import java.util.ArrayList;

/**
 * 值机选座页：先打开页面，座位图查询（FlightCheckInChooseSender）返回后放入选座页面；查询失败或数据不全时提示后关闭。
 */
public class CheckInSeatSelectActivity extends CtripServerActivity implements DialogButtonListener3 {

    /**
     * This tag links the error dialog to the button callbacks, so only that dialog finishes the
     * activity.
     */
    private static final String DATA_ERROR_TAG = "tag_checkin_seat_data_error";

    private CtripLoadingLayout loadingLayout;

    /**
     * Receives the outcome of the seat-map request through the loading layout registered in
     * onCreate.
     */
    private final LoadingCallback loadingCallback = new LoadingCallback() {
        @Override
        public void onServiceSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            // 乘客或座位图为空时由选座页面调 handleDataError
            if (mViewData instanceof FlightCheckInChooseCacheBean) {
                // The choose cache bean filled by the request becomes the fragment's page data.
                showSeatFragment((FlightCheckInChooseCacheBean) mViewData);
            } else {
                handleDataError(false);
            }
        }

        @Override
        public void onServiceFail(String tag, ResponseModel responseModel, boolean isFromCache) {
            handleDataError(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_checkin_seat_select_activity);
        loadingLayout = (CtripLoadingLayout) findViewById(R.id.flight_checkin_seat_select_loading);
        // Must be registered before the request result arrives, or neither the seat page nor the
        // error dialog would be shown.
        loadingLayout.setCallBackListener(loadingCallback);
        // 提交所选座位：交给选座页面（未放入页面时不处理）
        findViewById(R.id.flight_checkin_seat_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the seat query succeeds, no fragment is found and the tap does nothing.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(CheckInSeatSelectFragment.class.getName());
                if (fragment instanceof CheckInSeatSelectFragment && !ClickUtil.isFastDoubleClick()) {
                    CtripActionLogUtil.logCode("c_confirm");
                    ((CheckInSeatSelectFragment) fragment).submitSeat();
                }
            }
        });
    }

    /**
     * The cache bean is wrapped in a page exchange model under the key "CtripBaseExchangeModel",
     * the same way FlightCheckInConfirmFragment passes data to its list fragment.
     */
    private void showSeatFragment(FlightCheckInChooseCacheBean cacheBean) {
        CheckInSeatSelectFragment fragment = new CheckInSeatSelectFragment();
        Bundle args = new Bundle();
        CtripPageExchangeModel exchangeModel = new CtripPageExchangeModel();
        exchangeModel.setCacheBean(cacheBean);
        args.putParcelable("CtripBaseExchangeModel", exchangeModel);
        fragment.setArguments(args);
        // Placed in the layout's container view rather than the whole content area, so the submit
        // button defined in the activity layout stays in place.
        FragmentTransactionHelper.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName(),
                R.id.flight_checkin_seat_select_container);
    }

    /**
     * 座位图或乘客数据不能用：提示后关闭；needRefreshList 为 true 时回到列表页并让它刷新
     */
    public void handleDataError(boolean needRefreshList) {
        if (needRefreshList) {
            // The result is set before the dialog is shown, so it is already recorded when a
            // dialog button later calls finish.
            setResult(RESULT_OK);
        }
        FlightCheckInChooseCacheBean cacheBean = mViewData instanceof FlightCheckInChooseCacheBean ? (FlightCheckInChooseCacheBean) mViewData : null;
        // The server's resultMsg is preferred; the generic string is used when the bean is missing
        // or the message is empty.
        String message = cacheBean != null && !StringUtil.emptyOrNull(cacheBean.resultMsg) ? cacheBean.resultMsg
                : getString(R.string.flight_checkin_seat_data_error);
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.SINGLE, DATA_ERROR_TAG);
        builder.setBackable(false).setSpaceable(false).setDialogContext(message)
                .setSingleText(getString(R.string.key_dialog_iknow_text));
        // This activity is passed as the listener, so the button press comes back to the click
        // methods below.
        DialogHelper2.showDialogFragment(getSupportFragmentManager(), builder.creat(), null, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the seat fragment is present, the back key is consumed and handed to its exit
        // confirmation; otherwise default back handling runs.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(CheckInSeatSelectFragment.class.getName());
            if (fragment instanceof CheckInSeatSelectFragment) {
                // 选过座位时先确认再离开
                ((CheckInSeatSelectFragment) fragment).confirmExit(false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Any button on the data-error dialog closes the page; dialogs with other tags are left to
        // their own handling.
        if (DATA_ERROR_TAG.equals(tag)) {
            finish();
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        if (DATA_ERROR_TAG.equals(tag)) {
            finish();
        }
    }

    /**
     * This is the callback for the single button the error dialog actually has.
     */
    public void onSingleBtnClick(String tag) {
        if (DATA_ERROR_TAG.equals(tag)) {
            finish();
        }
    }

    @Override
    public ArrayList<ServerInterface> getServerInterfaces(String tag) {
        ArrayList<ServerInterface> list = new ArrayList<ServerInterface>();
        // Only the loading layout is returned, so this page's request progress and result go
        // through it and on to loadingCallback.
        list.add(loadingLayout);
        return list;
    }
}
