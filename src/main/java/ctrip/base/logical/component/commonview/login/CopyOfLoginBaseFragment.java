/*
 * Wires every control of the login layout to a handler. Member login, non-member lookup and the
 * get-password request each validate their fields and show a single-button dialog on empty or bad
 * input. They then send their request through BusinessDialogHelper with their own
 * BusinessCallback. The registration and password-recovery pages are added over this one in
 * android.R.id.content, and the third-party buttons hand off to the WeChat SDK or to the QQ or
 * Weibo entry activity. menuLoginDisabled is set while a member login is in flight and cleared by
 * either outcome.
 */
package ctrip.base.logical.component.commonview.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.BusinessCallback;
import ctrip.android.activity.callback.LoginCallBack;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.myctrip.thirdLogin.QQSSOEntryActivity;
import ctrip.android.view.myctrip.thirdLogin.WeiBoEntryActivity;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.ThirdPartyLogin;
import ctrip.business.enumclass.LoginTypeEnum;
import ctrip.business.enumclass.LoginWayEnum;
import ctrip.business.share.util.ShareDispatcher;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.LoginSender;
import ctrip.sender.widget.PersonUtil;

/**
 * Base login page: the member form (user name, password, a button that sends the password to a
 * mobile number, links to registration and password recovery) and the non-member order lookup
 * by mobile number in {@link #loadingLayout}. Subclasses choose what is visible. Results go to the
 * host activity through {@link LoginCallBack}.
 */
public class CopyOfLoginBaseFragment extends CtripBaseFragmentV2 {

    /** While true the host's login menu item is disabled. */
    public static boolean menuLoginDisabled = false;
    /** True when the login page was opened by the carrier (unicom) login. */
    public static boolean isUnicomLogin = false;

    protected View rootView;
    protected CtripTitleView passwordSwitcher;
    protected View loadingLayout;
    protected View itineraryTag;
    protected View refundTag;
    protected View bottomTipView;
    protected CtripEditableInfoBar userNameBar;
    /** The member password bar. */
    protected CtripEditableInfoBar flightSegmentViewHolder;
    protected CtripEditableInfoBar notMemberPhoneBar;
    /** User name handed back by another page (registration) to fill in. */
    public String detailViewModel = "";
    TextView resendButton;
    /**
     * Guards the get-password button; this class only reads it, starting at false.
     */
    boolean counting = false;
    /**
     * Created on each successful get-password request and cancelled in onDestroyView.
     */
    private PasswordCountDownTimer countDownTimer;

    /**
     * Both outcomes clear menuLoginDisabled so the host's menu item works again. Success only goes
     * further when the host activity implements LoginCallBack.
     */
    private BusinessCallback memberLoginCallback = new BusinessCallback() {

        @Override
        public void onBussinessSuccess(String bussinessTag, ResponseModel responseModel, boolean fromCache) {
            menuLoginDisabled = false;
            if (getActivity() instanceof LoginCallBack) {
                ((LoginCallBack) getActivity()).onMemberLoginSuccess(true);
            }
        }

        @Override
        public void onBussinessFail(String bussinessTag, ResponseModel responseModel, boolean fromCache) {
            menuLoginDisabled = false;
            showSingleDialog("login fail error", responseModel.getErrorInfo());
        }
    };

    /**
     * Unlike member login, this leaves menuLoginDisabled alone, since submitNotMemberLogin never
     * sets it.
     */
    private BusinessCallback notMemberLoginCallback = new BusinessCallback() {

        @Override
        public void onBussinessSuccess(String bussinessTag, ResponseModel responseModel, boolean fromCache) {
            if (getActivity() instanceof LoginCallBack) {
                ((LoginCallBack) getActivity()).onNonMemberLogin(true);
            }
        }

        @Override
        public void onBussinessFail(String bussinessTag, ResponseModel responseModel, boolean fromCache) {
            showSingleDialog("login fail error", responseModel.getErrorInfo());
        }
    };

    private BusinessCallback getPasswordCallback = new BusinessCallback() {

        @Override
        public void onBussinessSuccess(String bussinessTag, ResponseModel responseModel, boolean fromCache) {
            // The password is sent by SMS; the button waits 60 s before it can ask again.
            countDownTimer = new PasswordCountDownTimer(CopyOfLoginBaseFragment.this, 60000L, 1000L);
            countDownTimer.start();
        }

        @Override
        public void onBussinessFail(String bussinessTag, ResponseModel responseModel, boolean fromCache) {
            showSingleDialog("get password error", responseModel.getErrorInfo());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept because hideKeyboard needs its window token.
        this.rootView = inflater.inflate(R.layout.base_login_layout, null);
        this.passwordSwitcher = (CtripTitleView) this.rootView.findViewById(R.id.login_title_view);
        this.loadingLayout = this.rootView.findViewById(R.id.login_notmember_layout);
        this.itineraryTag = this.rootView.findViewById(R.id.login_itinerary_tag);
        this.refundTag = this.rootView.findViewById(R.id.login_refund_tag);
        this.bottomTipView = this.rootView.findViewById(R.id.login_bottom_tip);
        this.userNameBar = (CtripEditableInfoBar) this.rootView.findViewById(R.id.login_user_name_edInfoBar);
        this.flightSegmentViewHolder = (CtripEditableInfoBar) this.rootView.findViewById(R.id.login_password_edInfoBar);
        this.notMemberPhoneBar = (CtripEditableInfoBar) this.rootView.findViewById(R.id.login_notmember_phone_edInfoBar);
        this.resendButton = (TextView) this.rootView.findViewById(R.id.login_get_password_button);
        this.userNameBar.setEditorHint(getString(R.string.login_user_name_hint));
        this.flightSegmentViewHolder.setEditorHint(getString(R.string.login_password_hint));
        // 129 is text plus the password variation, which masks the input.
        this.flightSegmentViewHolder.setInputType(129);
        this.notMemberPhoneBar.setEditorHint(getString(R.string.login_phone_hint));
        ((Button) this.rootView.findViewById(R.id.login_submit_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action logs its code before doing its work.
                CtripActionLogUtil.logCode("c_login");
                submitLogin();
            }
        });
        ((Button) this.rootView.findViewById(R.id.login_notmember_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_nonmember_login");
                submitNotMemberLogin();
            }
        });
        this.resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!counting) {
                    getPassword();
                }
            }
        });
        this.rootView.findViewById(R.id.login_regist_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_register");
                // An empty Bundle is passed. This fragment is set as target with request code 0,
                // so the registration page has a reference back to it.
                CopyOfRegistFragmentForCommon fragment = CopyOfRegistFragmentForCommon.newInstance(new Bundle());
                fragment.setTargetFragment(CopyOfLoginBaseFragment.this, 0);
                FragmentUtil.addFragment(getFragmentManager(), fragment, android.R.id.content, "RegistFragmentForCommon");
            }
        });
        this.rootView.findViewById(R.id.login_forget_password_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_forget_password");
                Bundle arguments = new Bundle();
                // The current user name text goes under "username ", trailing space included,
                // which is exactly the key CopyOfGetPasswordBackFragment reads.
                arguments.putString("username ", userNameBar.getEditorText());
                CopyOfGetPasswordBackFragment fragment = CopyOfGetPasswordBackFragment.newInstance(arguments);
                FragmentUtil.addFragment(getFragmentManager(), fragment, android.R.id.content, "GetPasswordBackFragment");
            }
        });
        // The third-party buttons open the sign-in entry of their account source.
        View.OnClickListener thirdPartyListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.login_weixin_button) {
                    // WeChat signs in through its own client, asked by the WeChat SDK.
                    SendAuth.Req request = new SendAuth.Req();
                    request.scope = "snsapi_userinfo";
                    // A false return from sendReq means the request did not go out, and a toast
                    // reports it.
                    if (!ShareDispatcher.getInstance(getActivity()).getWxApi().sendReq(request)) {
                        ToastUtil.show(getString(R.string.weixin_login_error));
                    }
                } else {
                    // Any button other than WeChat and QQ opens the Weibo entry. Only the three
                    // buttons below use this listener.
                    startActivity(new Intent(getActivity(), v.getId() == R.id.login_qq_button ? QQSSOEntryActivity.class : WeiBoEntryActivity.class));
                }
            }
        };
        this.rootView.findViewById(R.id.login_qq_button).setOnClickListener(thirdPartyListener);
        this.rootView.findViewById(R.id.login_weibo_button).setOnClickListener(thirdPartyListener);
        this.rootView.findViewById(R.id.login_weixin_button).setOnClickListener(thirdPartyListener);
        // A user name passed in the login model is filled in.
        if (getArguments() != null) {
            // The builder is read from the "LoginModelBuilder" argument. creat() is called twice:
            // once to test the user name and once to take it.
            CtripLoginModel.LoginModelBuilder builder = (CtripLoginModel.LoginModelBuilder) getArguments().getSerializable("LoginModelBuilder");
            if (builder != null && !StringUtil.emptyOrNull(builder.creat().getUsername())) {
                this.detailViewModel = builder.creat().getUsername();
                // This works here because userNameBar was already found above.
                refreshUserName();
            }
        }
        return this.rootView;
    }

    /**
     * Fills the user name bar with {@link #detailViewModel}.
     */
    public void refreshUserName() {
        // The null checks let this run before the view exists or with a cleared name.
        // detailViewModel is public, so another page can set it and then call this method.
        if (this.userNameBar != null && this.detailViewModel != null) {
            this.userNameBar.setEditorText(this.detailViewModel);
        }
    }

    /**
     * Checks the member form, an empty field stops with a dialog, then sends the member login.
     */
    public void submitLogin() {
        // Only the user name is trimmed before sending; the password goes exactly as typed. The
        // user name is checked before the password, so only the first empty field is reported.
        String userName = this.userNameBar.getEditorText();
        String password = this.flightSegmentViewHolder.getEditorText();
        if (StringUtil.emptyOrNull(userName)) {
            showSingleDialog("login check value error", "请输入用户名");
            return;
        }
        if (StringUtil.emptyOrNull(password)) {
            showSingleDialog("login check value error", "请输入密码");
            return;
        }
        // The keyboard goes down before the request starts and its loading dialog shows.
        hideKeyboard();
        if (getActivity() != null) {
            // The flag is set just before sending and cleared by memberLoginCallback on either
            // outcome. With no activity nothing is sent and the flag is not touched.
            menuLoginDisabled = true;
            // ThirdPartyLogin.loginEntrance is a static value read at send time, so whatever
            // entrance was stored last goes with this request.
            SenderResultModel senderResultModel = LoginSender.getInstance().sendAuthLogin(userName.trim(), password,
                    LoginTypeEnum.MemberLogin, ThirdPartyLogin.loginEntrance, LoginWayEnum.App);
            CtripBussinessExchangeModel ctripBussinessExchangeModel = new BussinessSendModelBuilder(senderResultModel).setFlagC(false)
                    .setSubtitle("登录中 ...").setFlagE(false).setFlagF(true).setFlagD(true).build();
            ctripBussinessExchangeModel.addActivityEntry(memberLoginCallback);
            BusinessDialogHelper.sendBusiness(ctripBussinessExchangeModel, this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * Non-member order lookup: an empty or wrong mobile number stops with a dialog; otherwise the
     * non-member login is sent.
     */
    public void submitNotMemberLogin() {
        String mobile = this.notMemberPhoneBar.getEditorText();
        if (StringUtil.emptyOrNull(mobile)) {
            showSingleDialog("login check value error", "请填写手机号码");
            return;
        }
        // Same rule as the get-password page: only a result of 1 from isMobileNumber is a valid
        // number.
        if (PersonUtil.isMobileNumber(mobile) != 1) {
            showSingleDialog("login check value error", "请填写正确的手机号码");
            return;
        }
        hideKeyboard();
        if (getActivity() != null) {
            SenderResultModel senderResultModel = LoginSender.getInstance().sendNotMemberLogin();
            CtripBussinessExchangeModel ctripBussinessExchangeModel = new BussinessSendModelBuilder(senderResultModel).setFlagC(false)
                    .setSubtitle("查询中 ...").setFlagE(false).setFlagF(true).setFlagD(true).build();
            ctripBussinessExchangeModel.addActivityEntry(notMemberLoginCallback);
            BusinessDialogHelper.sendBusiness(ctripBussinessExchangeModel, this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * Asks the server to send the password to the mobile number in the user name bar.
     */
    final void getPassword() {
        // The number is taken from the user name bar, not the non-member phone bar, so the user
        // types a mobile number in place of a user name.
        String mobile = this.userNameBar.getEditorText();
        if (StringUtil.emptyOrNull(mobile)) {
            showSingleDialog("login check value error", "请填写手机号码");
            return;
        }
        if (PersonUtil.isMobileNumber(mobile) != 1) {
            showSingleDialog("login check value error", "请填写正确的手机号码");
            return;
        }
        // Same send path as submitLogin but with getPasswordCallback, and the keyboard is left up.
        if (getActivity() != null) {
            SenderResultModel senderResultModel = LoginSender.getInstance().sendGetPassword(mobile);
            CtripBussinessExchangeModel ctripBussinessExchangeModel = new BussinessSendModelBuilder(senderResultModel).setFlagC(false)
                    .setSubtitle("加载中...").setFlagE(false).setFlagF(true).setFlagD(true).build();
            ctripBussinessExchangeModel.addActivityEntry(getPasswordCallback);
            BusinessDialogHelper.sendBusiness(ctripBussinessExchangeModel, this, (CtripBaseActivityV2) getActivity());
        }
    }

    final void showSingleDialog(String tag, String text) {
        // A detached fragment shows nothing, so callbacks that arrive after the page is gone are
        // dropped.
        if (getActivity() == null) {
            return;
        }
        CtripDialogExchangeModel model = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag).setBackable(true).setSpaceable(true)
                .setDialogContext(text).creat();
        DialogHelper2.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivityV2) getActivity());
    }

    private void hideKeyboard() {
        if (getActivity() != null) {
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            InputMethodManager manager = (InputMethodManager) getActivity().getSystemService("input_method");
            manager.hideSoftInputFromWindow(this.rootView.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled so it cannot tick on a destroyed view. The keyboard is hidden
        // while rootView still has a window token.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        hideKeyboard();
        super.onDestroyView();
    }
}
