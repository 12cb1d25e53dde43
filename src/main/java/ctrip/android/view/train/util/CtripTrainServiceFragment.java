/*
 * Base fragment for train pages that adds a login hand-off, request sending and dialog button
 * handling on top of the service fragment. The isFromMain, needNavigateBack and extraMessage
 * settings are copied into static fields of the login activity just before it starts, so they must
 * be set beforehand. Dialog callbacks react only to the tag "error dialog with call". Several
 * actions first check that the host activity is a CtripBaseActivityV2 and otherwise do nothing.
 */
package ctrip.android.view.train.util;

import android.content.Intent;
import android.content.res.Resources;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.view.train.T6TrainLoginActivity;
import ctrip.android.view.train.listener.TrainResultListener;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

public class CtripTrainServiceFragment extends CtripServiceFragment
    implements DialogButtonListener3
{

    protected final String cancelLimitTag = "TAG_TRAIN_ORDER_CANCEL_LIMIT";
    /**
     * Cleared by startTrainLogin each time the login page is opened.
     */
    public boolean autoLoginEnabled;
    protected boolean isFromMain;
    protected boolean needNavigateBack;
    /**
     * Passed to the login activity as its extra message.
     */
    public String extraMessage;
    protected final String waitPayOrderTag = "TAG_TRAIN_ORDER_WAIT_PAY_ORDER";

    public CtripTrainServiceFragment()
    {
        autoLoginEnabled = true;
        isFromMain = false;
        needNavigateBack = true;
        extraMessage = "";
    }

    /**
     * Returns "" when the fragment has no resources or the id is negative, so callers never
     * receive null.
     */
    public String getStringById(int i)
    {
        Resources resources = getResources();
        if (resources != null && i >= 0)
        {
            return resources.getString(i);
        } else
        {
            return "";
        }
    }

    /**
     * Dismissing the call dialog closes the host page, but only when it is a CtripBaseActivityV2.
     */
    public void onNegtiveBtnClick(String tag)
    {
        if (!StringUtil.isEmpty(tag) && tag.equalsIgnoreCase("error dialog with call") && getActivity() != null && (getActivity() instanceof CtripBaseActivityV2))
        {
            ((CtripBaseActivityV2)getActivity()).finishCurrentActivity();
        }
    }

    /**
     * Confirming dials the service phone through the host activity and then closes that activity.
     */
    public void onPositiveBtnClick(String tag)
    {
        if (!StringUtil.isEmpty(tag) && tag.equalsIgnoreCase("error dialog with call") && getActivity() != null)
        {
            ErrorDialogHelper.makeCall(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2)getActivity());
            ((CtripBaseActivityV2)getActivity()).finishCurrentActivity();
        }
    }

    /**
     * Booking state is reset and auto-login disabled before the login page opens.
     */
    public void startTrainLogin(TrainResultListener resultListener)
    {
        if (isBaseActivity())
        {
            Train6Util.resetBookingState();
            autoLoginEnabled = false;
            Intent intent = new Intent(getActivity(), T6TrainLoginActivity.class);
            // Must run before the assignments below, or it would wipe the values just set.
            T6TrainLoginActivity.resetParams();
            T6TrainLoginActivity.userName = Train6Util.getUserName();
            T6TrainLoginActivity.isFromMain = isFromMain;
            T6TrainLoginActivity.needNavigateBack = needNavigateBack;
            T6TrainLoginActivity.resultListener = resultListener;
            T6TrainLoginActivity.extraMessage = extraMessage;
            startActivity(intent);
        }
    }

    public boolean isBaseActivity()
    {
        return getActivity() != null && (getActivity() instanceof CtripBaseActivityV2);
    }

    /**
     * Sends a request of this page, the page's earlier one under its tag cancelled, and hands the
     * answer to the callback.
     */
    protected void sendRequest(SenderResultModel resultModel, ServerInterface serverInterface)
    {
        cancelOtherSession(getTagName(), resultModel.getToken());
        CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel)
                .setServerInterface(serverInterface).build();
        BusinessDialogHelper.sendRequest(exchangeModel, this, (CtripBaseActivityV2)getActivity());
    }

    protected void finishActivity()
    {
        // Does nothing when the fragment is detached or hosted by another activity type.
        if (isBaseActivity())
        {
            getActivity().finish();
        }
    }
}
