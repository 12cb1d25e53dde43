/*
 * Handles a request to write a comment on a point of interest. It parses the ids from the map into
 * instance fields, sends a non-member to login first, then asks the server whether a comment is
 * allowed. A loading dialog is pushed on a stack before the request and popped in both the success
 * and failure callbacks. A true result opens the comment editor; otherwise a dialog shows the
 * server's message. The fields carry state from doAction into the login callback, so a later
 * doAction on the same instance overwrites them.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View.OnClickListener;

import ctrip.android.view.destination.comment.GSCommentDetail;
import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.support.ActivityStarter;
import ctrip.android.view.destination.support.DialogHelper;
import ctrip.android.activity.helper.LoginHelper;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.districtEx.DistrictCommentValidResponse;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.Map;
import java.util.Stack;

public class AddPoiCommentAction implements ActionHolder {
    /**
     * Set in doAction before any dialog is shown; showProcessView commits its dialog through this
     * activity, so doAction must run first.
     */
    FragmentActivity fActivity;
    /**
     * Holds the dialogs shown by showProcessView, newest on top; removeProcessView dismisses and
     * pops only the top one, so each show needs exactly one matching remove.
     */
    private Stack<CtripProcessDialogFragment> mProcessDialogFragments = new Stack<CtripProcessDialogFragment>();
    /**
     * globlePoiId, code and src are assigned only when their key is present, so on a reused
     * instance an absent key leaves the earlier request's value in place.
     */
    int globlePoiId = 0;
    String code = "";
    String src = "";
    int type = 0;
    int id = 0;

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        // poiId and poiType are required; a missing or non-numeric value throws
        // NumberFormatException before any login or network step.
        id = Integer.parseInt(map.get("poiId"));
        type = Integer.parseInt(map.get("poiType"));

        if (map.containsKey("globlePoiId")) {
            globlePoiId = Integer.parseInt(map.get("globlePoiId"));
        }
        if (map.containsKey("orderId")) {
            code = map.get("orderId");
        }
        if (map.containsKey("source")) {
            src = map.get("source");
        }

        // When a globlePoiId is given, types 2 and 3 are swapped and id is cleared; e.g. poiType 2
        // with globlePoiId 55 sends resource type 3, district id 0 and chain id 55.
        if (globlePoiId > 0) {
            if (type == 2) {
                type = 3;
            } else if (type == 3) {
                type = 2;
            }

            id = 0;
        }

        // The cast throws ClassCastException when the caller is not a FragmentActivity.
        fActivity = (FragmentActivity) activity;

        // Non-members go to login first, and the check runs only when login returns RESULT_OK, so
        // a cancelled login does nothing further.
        if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin) {
            LoginHelper.startLogin((FragmentActivity) activity, new ActivityStarter.OnActivityResultCallback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK) {
                        // The callback reads the outer fields when it fires, not when login
                        // started.
                        enterDetail(activity, id, type, src, code, globlePoiId);
                    }
                }
            });

        } else {
            enterDetail(activity, id, type, src, code, globlePoiId);
        }
    }


    /**
     * 校验是否可以点评，可以则进入点评详情，否则提示原因
     */
    final void enterDetail(final Activity activity, final int districtId,
                           final int resourceType, final String ReferCode,
                           final String resourceId, final int chainId) {

        // doAction passes src as ReferCode and orderId as resourceId. The dialog goes up before
        // the request so that either callback below can remove it.
        AddPoiCommentAction.this.showProcessView(false, "", false, false, "点评加载中", null);

        // The last argument joins resourceId and ReferCode with a semicolon; e.g. orderId "123"
        // and source "h5" give "123;h5", and two empty values give ";".
        ModuleManager.getDistrictLinkedSender().sendDistrictCommentValid(new DataEvent<DistrictCommentValidResponse>() {

            // The dialog is removed first in every case. A null response then does nothing more. A
            // true result opens the comment detail with the server's resource id, name and address
            // and the type mapped through PoiType. A false result shows the server's message.
            public void handleValidResponse(DistrictCommentValidResponse response) {
                AddPoiCommentAction.this.removeProcessView();
                if (response != null) {

                    if (response.result) {
                        GSCommentDetail.start(activity, response.resourceId, response.resourceName, response.address, PoiType.parsePoiType(resourceType).suggestResourceType,
                                ReferCode, resourceId, chainId);

                    } else {
                        DialogHelper.showInfo((FragmentActivity) activity, response.resultMessage, "继续点评其他地点", null);
                    }

                }

            }

            @Override
            public void onSuccess(DistrictCommentValidResponse response) {
                handleValidResponse(response);
            }

            @Override
            public void onFail(int statusCode, ResponseModel responseModel) {
                // The failure path also removes the dialog, keeping the stack balanced with the
                // single show in enterDetail.
                AddPoiCommentAction.this.removeProcessView();
                DialogHelper.showInfo((FragmentActivity) activity, responseModel.getErrorInfo());
            }
        }, districtId, resourceType, chainId, resourceId + ";" + ReferCode);

    }

    /**
     * 关闭加载界面
     */
    public void removeProcessView() {
        // An empty stack is skipped, so an extra call does nothing. Dismissal happens before the
        // pop, so only the top dialog is affected.
        if (mProcessDialogFragments != null && !mProcessDialogFragments.isEmpty()) {
            CtripProcessDialogFragment processView = mProcessDialogFragments
                    .peek();
            processView.dismiss();
            mProcessDialogFragments.pop();
        }
    }

    /**
     * 显示加载界面
     *
     * @param cancellable        是否可取消
     * @param processId          请求唯一标识，与返回结果对应
     * @param showCancelButton   是否显示取消按钮
     * @param dismissOnClick     是否在点击后消失
     * @param userOperationLog   用户日志
     * @param cancle_listener    取消监听器
     */
    public void showProcessView(boolean cancellable, String processId, boolean showCancelButton, boolean dismissOnClick, String userOperationLog, OnClickListener cancle_listener) {
        // Delegates to the full overload with a null hide listener.
        showProcessView(cancellable, processId, showCancelButton, dismissOnClick, userOperationLog, null, cancle_listener);
    }

    /**
     * 显示加载界面
     *
     * @param cancellable        是否可取消
     * @param processId          请求唯一标识，与返回结果对应
     * @param showCancelButton   是否显示取消按钮
     * @param dismissOnClick     是否在点击后消失
     * @param userOperationLog   用户日志
     * @param hide_listener      隐藏监听器
     * @param cancel_listener    取消监听器
     */
    public void showProcessView(boolean cancellable, String processId, boolean showCancelButton, boolean dismissOnClick,
                                String userOperationLog, OnClickListener hide_listener, OnClickListener cancel_listener) {
        // Builds and configures a new dialog, adds it by tag in a transaction on fActivity and
        // records it on the stack; commit is asynchronous, so the fragment may not be attached yet
        // when this returns.
        CtripProcessDialogFragment newFragment = new CtripProcessDialogFragment();
        newFragment.logUserOperation(userOperationLog);
        newFragment.setDismissOnClick(dismissOnClick);
        newFragment.setCancellable(cancellable);
        newFragment.setCancelButtonVisible(showCancelButton);
        newFragment.setThreadTag(processId);
        newFragment.setHideListener(hide_listener);
        // The cancel listener is set only when one is given, whereas the hide listener is set even
        // when it is null.
        if (cancel_listener != null) {
            newFragment.setCancelListener(cancel_listener);
        }
        FragmentActivity activity = fActivity;
        FragmentTransaction transaction = activity
                .getSupportFragmentManager().beginTransaction();
        transaction.add(newFragment, "CtripProcessDialog");
        transaction.commit();
        // Pushed after commit so that removeProcessView can dismiss it later.
        mProcessDialogFragments.push(newFragment);
    }


}
