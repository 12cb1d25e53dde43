/*
 * Validates a registration form of mobile number and password, sends the registration request, and
 * turns the server's result code into one of several dialogs. The registration callback reads its
 * outcome from the LoginCacheBean singleton rather than from the response, so onSubmit clears
 * regMsgString before sending. Dialog button clicks come back through the DialogButtonListener2
 * methods, keyed by the dialog tag string. The bind dialog leads either back to the login fragment
 * or to the password-recovery fragment, and the success dialog reports to a LoginCallBack
 * activity. After a successful registration a follow-up request may be sent, and its callback
 * saves a record for the stored number.
 */
package ctrip.base.logical.component.commonview.login;

import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.BusinessCallback;
import ctrip.android.activity.callback.LoginCallBack;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.fragment.dialog.DialogDismissListener;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.business.cache.CacheBean;
import ctrip.business.controller.BusinessController;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.system.UnicomSender;
import ctrip.sender.widget.LoginSender;
import ctrip.sender.widget.PersonUtil;
import ctrip.viewcache.UserRecordUtil;
import ctrip.viewcache.login.LoginCacheBean;

public class CopyOfRegistFragmentForCommon extends CopyOfRegistBaseFragment implements DialogButtonListener2, DialogDismissListener {

    /**
     * Fragments are built through this factory so that the arguments bundle survives when the
     * framework recreates the fragment.
     */
    public static CopyOfRegistFragmentForCommon newInstance(Bundle arguments) {
        CopyOfRegistFragmentForCommon fragment = new CopyOfRegistFragmentForCommon();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Runs when the registration request completes. Both the result code and the message come from
     * LoginCacheBean, which the request is expected to have filled.
     */
    private BusinessCallback registCallback = new BusinessCallback() {

        @Override
        public void onBussinessSuccess(String bussinessTag, ResponseModel responseModel, boolean fromCache) {
            LoginCacheBean loginCacheBean = LoginCacheBean.getInstance();
            String msg = loginCacheBean.regMsgString;
            handleRegistResult(loginCacheBean.result, msg);
            // The view data is replaced by a fresh CacheBean here, and the follow-up callback
            // later uses that same object when saving its record.
            mViewData = new CacheBean();
            if (null != mViewData) {
                String selectEntry = UserRecordUtil.getInstance().getSelectRecord(mViewData, BusinessController.UnicomMobileNumber);
                // The follow-up request is sent only when the entered user name equals the number
                // held in BusinessController and no record is found for that number. Once the
                // follow-up callback has saved a record, this check stops a repeat.
                if (BusinessController.UnicomMobileNumber.equals(userNameBar.getEditorText())
                        && StringUtil.emptyOrNull(selectEntry) == true) {
                    fillUnicomMobile();
                }
            }
        }

        @Override
        public void onBussinessFail(String bussinessTag, ResponseModel responseModel, boolean fromCache) {
            // Failure shows the server's error text in a single-button dialog with backable and
            // spaceable both off, unlike the validation dialogs, which turn both on.
            CtripDialogExchangeModel model = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "regist fail error")
                    .setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo()).creat();
            DialogHelper2.showDialogFragment(getFragmentManager(), model, CopyOfRegistFragmentForCommon.this, (CtripBaseActivityV2)getActivity());
        }
    };

    /**
     * Callback of the follow-up request. On success it saves the record that the check in
     * registCallback looks for; on failure it only logs.
     */
    private BusinessCallback giftCallback = new BusinessCallback() {

        @Override
        public void onBussinessSuccess(String bussinessTag, ResponseModel responseModel, boolean fromCache) {
            LogUtil.e("BusinessController.sendGift bussinessSuccess::::" + BusinessController.isBindCtrip);
            UserRecordUtil.getInstance().saveSelectRecord(mViewData, BusinessController.UnicomMobileNumber, "GIFT_SENT");
        }

        @Override
        public void onBussinessFail(String bussinessTag, ResponseModel responseModel, boolean fromCache) {
            LogUtil.e("BusinessController.sendGift bussinessFail::::" + BusinessController.isBindCtrip);
        }
    };

    final void fillUnicomMobile() {
        System.out.println("Do Send Gift called");

        // The sender call runs even when the fragment has no activity, but the request is only
        // dispatched, with a loading subtitle, while an activity is attached.
        SenderResultModel senderResultModel = UnicomSender.getInstance().activeForUnicomInfo(BusinessController.UnicomMobileNumber);
        if (getActivity() != null) {
            CtripBussinessExchangeModel ctripBussinessExchangeModel = new BussinessSendModelBuilder(senderResultModel).setFlagC(false)
                    .setSubtitle("加载中...").setFlagE(false).setFlagF(false).setFlagD(true).build();
            ctripBussinessExchangeModel.addActivityEntry(giftCallback);
            BusinessDialogHelper.sendBusiness(ctripBussinessExchangeModel, this, (CtripBaseActivityV2)getActivity());
        }
    }

    @Override
    public void onSubmit() {
        // The checks run in order and stop at the first failure, each showing a dialog tagged as a
        // check error: empty number, invalid number, empty password, over-long password, short
        // password, and password rejected by PersonUtil.
        super.onSubmit();
        CtripDialogExchangeModel model = null;
        savedUserName = userNameBar.getEditorText();
        if (StringUtil.emptyOrNull(savedUserName)) {
            model = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "regist check value error").setBackable(true).setSpaceable(true)
                    .setDialogContext("请填写手机号码").creat();
            DialogHelper2.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivityV2)getActivity());
            return;
        } else {
            boolean isMobileNumber = false;
            int result = PersonUtil.isMobileNumber(savedUserName);
            // A number counts as valid only when PersonUtil returns 1 and the text starts with
            // "1". For example, a value starting with "0" is rejected even if PersonUtil accepts
            // it.
            if (result == 1 && savedUserName.startsWith("1")) {
                isMobileNumber = true;
            }
            if (!isMobileNumber) {
                model = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "regist check value error").setBackable(true).setSpaceable(true)
                        .setDialogContext("请填写正确的手机号码").creat();
                DialogHelper2.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivityV2)getActivity());
                return;
            }
        }
        savedPassword = passwordBar.getEditorText();
        if (StringUtil.emptyOrNull(savedPassword)) {
            model = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "regist check value error").setBackable(true).setSpaceable(true)
                    .setDialogContext("请输入密码").creat();
            DialogHelper2.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivityV2)getActivity());
            return;
        }
        // 超出长度限制的判断
        else if (savedPassword.getBytes().length > 40) {
            // These messages come from resources, which need an attached activity; a detached
            // fragment returns without showing any dialog.
            if (getActivity() == null || getResources() == null) {
                return;
            }
            model = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "regist check value error").setBackable(true).setSpaceable(true)
                    .setDialogContext(getResources().getString(R.string.error_too_long_password)).creat();
            DialogHelper2.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivityV2)getActivity());
            return;
        } else if (savedPassword.length() < 6) {
            if (getActivity() == null || getResources() == null) {
                return;
            }
            model = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "regist check value error").setBackable(true).setSpaceable(true)
                    .setDialogContext(getResources().getString(R.string.error_length_password)).creat();
            DialogHelper2.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivityV2)getActivity());
            return;
        } else if (PersonUtil.isPassword(savedPassword) == 0) {
            if (getActivity() == null || getResources() == null) {
                return;
            }
            model = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "regist check value error").setBackable(true).setSpaceable(true)
                    .setDialogContext(getResources().getString(R.string.error_password)).creat();
            DialogHelper2.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivityV2)getActivity());
            return;
        }
        // Cleared before sending so that the success path cannot show a message left over from an
        // earlier request.
        LoginCacheBean.getInstance().regMsgString = "";
        if (getActivity() != null) {
            // The number is passed both as the user name and as the third argument; the fourth
            // argument is empty.
            SenderResultModel senderResultModel = LoginSender.getInstance().sendRegist(savedUserName, savedPassword, savedUserName, "");

            CtripBussinessExchangeModel ctripBussinessExchangeModel = new BussinessSendModelBuilder(senderResultModel).setFlagC(false)
                    .setSubtitle("注册中 ...").setFlagE(false).setFlagF(true).setFlagD(true).build();
            ctripBussinessExchangeModel.addActivityEntry(registCallback);
            BusinessDialogHelper.sendBusiness(ctripBussinessExchangeModel, this, (CtripBaseActivityV2)getActivity());
        }
    }

    public void handleRegistResult(int resultCode, String msg) {
        CtripDialogExchangeModel model = null;
        // Code 0 means success, 1 means the number is already bound (offering password recovery or
        // login), and 2 means already registered. Code 2 and any other code show identical
        // "register info" dialogs carrying the server message, and no button handler acts on that
        // tag.
        switch (resultCode) {
            case 0:
                showRegistSuccess(msg);
                break;
            case 1:
                LogUtil.e("RegistFragmentForCommon已绑定");
                showBindDialog(msg);
                break;
            case 2:
                LogUtil.e("RegistFragmentForCommon已注册");
                model = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "register info").setBackable(true).setSpaceable(true)
                        .setDialogContext(msg).creat();
                DialogHelper2.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivityV2)getActivity());
                break;
            default:
                model = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "register info").setBackable(true).setSpaceable(true)
                        .setDialogContext(msg).creat();
                DialogHelper2.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivityV2)getActivity());
                break;
        }
    }

    public void showRegistSuccess(String msg) {
        CtripDialogExchangeModel model = null;
        // An empty message is replaced by a default congratulation text. The else branch runs only
        // on non-empty text, so taking the last character cannot fail there. A message ending in
        // the full-width stop "。" has that stop replaced by a comma plus a pointer to where the
        // rewards can be viewed; any other message is shown unchanged.
        if (StringUtil.emptyOrNull(msg)) {
            msg = "恭喜您注册成功！赠送的1000元积分和800元携程消费券可以在我的携程查看。";
        }
        else if (msg.substring(msg.length() - 1, msg.length()).equals("。")) {
            msg = msg.substring(0, msg.length() - 1) + ",可以在我的携程查看";
        }

        model = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "register success").setBackable(true).setSpaceable(true)
                .setDialogContext(msg).creat();
        DialogHelper2.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivityV2)getActivity());
    }

    public void showBindDialog(String dialogText) {
        CtripDialogExchangeModel model = null;
        // This two-button dialog is tagged "register bind". Its positive button is
        // forgot-password, handled in onPositiveBtnClick, and its negative button is login,
        // handled in onNegtiveBtnClick.
        model = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "register bind").setPostiveText("忘记密码").setNegativeText("登录").setBackable(true)
                .setSpaceable(true).setDialogContext(dialogText).creat();
        DialogHelper2.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivityV2)getActivity());
    }

    @Override
    public void onNegtiveBtnClick(String msg) {
        // Closes this fragment and, when the target fragment is a login fragment, hands it the
        // entered number and refreshes its user-name field so the user can log in with it.
        if (msg.equals("register bind")) {
            dismissSelf();
            if (getTargetFragment() != null) {
                if ((getTargetFragment()) instanceof CopyOfLoginBaseFragment) {
                    CopyOfLoginBaseFragment loginFragment = (CopyOfLoginBaseFragment) getTargetFragment();
                    loginFragment.detailViewModel = savedUserName;
                    loginFragment.refreshUserName();
                }
            }
        }
    }

    @Override
    public void onPositiveBtnClick(String msg) {
        if (msg.equals("register bind")) {
            if (getActivity() != null) {
                // Closes this fragment, then opens the password-recovery fragment over the content
                // area with the entered number in its arguments.
                dismissSelf();
                Bundle arguments = new Bundle();
                arguments.putString("username ", savedUserName);
                CopyOfGetPasswordBackFragment fragment = CopyOfGetPasswordBackFragment.newInstance(arguments);
                FragmentUtil.addFragment(getFragmentManager(), fragment, android.R.id.content, "GetPasswordBackFragment");
            }
        }
    }

    @Override
    public void onSingleBtnClick(String msg) {
        if (msg.equals("register success")) {
            // Only the success dialog reports back. If the activity does not implement
            // LoginCallBack, the click does nothing.
            if (getActivity() != null && getActivity() instanceof LoginCallBack) {
                LoginCallBack activity = (LoginCallBack) getActivity();
                if (activity != null) {
                    activity.onRegisterSuccess(true);
                }
            }
        }
    }

}
