/*
 * Hosts a login form for a train account whose inputs come from static fields the caller sets
 * before opening it. LoginFragment reads those fields, checks the form and calls
 * TrainOrderManager.login. On success it stores the name and password through Train6Util and calls
 * the activity's onLoginSuccess, which informs both listeners and finishes. onDestroy then reports
 * a cancel unless login succeeded, and always tells resultListener it is complete. The static
 * fields keep their values after the page closes until resetParams runs.
 */
package ctrip.android.view.train;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.view.R;
import ctrip.android.view.train.listener.LoginListener;
import ctrip.android.view.train.listener.TrainResultListener;
import ctrip.android.view.train.util.CtripTrainServiceFragment;
import ctrip.android.view.train.util.Train6Util;
import ctrip.android.view.train.util.TrainDialogCallback;
import ctrip.android.view.train.util.TrainOrderManager;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.business.train6.model.TrainResponse;
import ctrip.foundation.util.StringUtil;

/**
 * 12306账户登录页。调用方在打开前设置静态参数：用户名、提示信息、结果回调
 */
public class T6TrainLoginActivity extends CtripBaseActivityV2 {

    public static String userName = "";
    public static boolean isFromMain = false;
    public static boolean needNavigateBack = true;
    public static String extraMessage = "";
    public static TrainResultListener resultListener;
    public static LoginListener loginListener;

    /**
     * Set before the page finishes, so onDestroy can tell a completed login from a page that was
     * simply closed.
     */
    private boolean loginSuccess = false;

    public static void resetParams() {
        userName = "";
        isFromMain = false;
        needNavigateBack = true;
        extraMessage = "";
        resultListener = null;
        loginListener = null;
    }

    /**
     * Another entry point to resetParams; both clear every static parameter.
     */
    public static void resetState() {
        resetParams();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.train_login_activity);
        // With saved state the fragment manager restores the form itself, so adding it here would
        // stack a second one.
        if (savedInstanceState == null) {
            LoginFragment fragment = new LoginFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.train_login_container, fragment, fragment.getTagName()).commit();
        }
    }

    void onLoginSuccess(TrainResponse response) {
        // Set first, because finishing leads to onDestroy, which would otherwise report a cancel.
        loginSuccess = true;
        if (loginListener != null) {
            loginListener.onLoginSuccess(response);
        }
        // loginListener hears first, then resultListener gets the response; its onComplete follows
        // later in onDestroy.
        if (resultListener != null) {
            resultListener.onResult(response);
        }
        finishCurrentActivity();
    }

    @Override
    protected void onDestroy() {
        // Runs however the page closes, whether by back, by the system or after a success.
        if (!loginSuccess && loginListener != null) {
            loginListener.onLoginCancel();
        }
        // resultListener always hears onComplete, after onResult when login succeeded.
        if (resultListener != null) {
            resultListener.onComplete();
        }
        super.onDestroy();
    }

    /**
     * 登录表单：用户名、密码、验证码，经 TrainOrderManager.login 登录
     */
    public static class LoginFragment extends CtripTrainServiceFragment {
        private EditText userNameText;
        private EditText passwordText;
        private EditText randCodeText;
        private TextView messageText;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.train_login_fragment, container, false);
            messageText = (TextView) view.findViewById(R.id.train_login_message);
            userNameText = (EditText) view.findViewById(R.id.train_login_user_name);
            passwordText = (EditText) view.findViewById(R.id.train_login_password);
            randCodeText = (EditText) view.findViewById(R.id.train_login_rand_code);
            // The form is filled from the static parameters each time its view is made.
            messageText.setText(extraMessage);
            userNameText.setText(userName);
            view.findViewById(R.id.train_login_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    login();
                }
            });
            return view;
        }

        void login() {
            // The name is trimmed but the password is taken as typed; the verification code is not
            // checked here and may be empty.
            final String name = userNameText.getText().toString().trim();
            final String password = passwordText.getText().toString();
            if (StringUtil.isEmpty(name) || StringUtil.isEmpty(password)) {
                // Nothing is sent while either field is empty.
                messageText.setText(R.string.train_login_empty);
                return;
            }
            // The progress dialog is handed to login along with the callback.
            CtripProcessDialogFragment dialog = Train6Util.showProgressDialog(this);
            TrainOrderManager.getInstance(this).login(name, password, randCodeText.getText().toString().trim(), dialog,
                    new TrainDialogCallback() {
                        @Override
                        public void onFinish(Object result) {
                            // Success needs a TrainResponse that reports success; any other result
                            // object counts as a failure.
                            if (result instanceof TrainResponse && ((TrainResponse) result).isSuccess()) {
                                // The credentials stored are the ones typed, not values read back
                                // from the response.
                                Train6Util.setUserName(name);
                                Train6Util.setUserPassword(password);
                                // The instanceof check also covers a detached fragment, whose
                                // activity is null.
                                if (getActivity() instanceof T6TrainLoginActivity) {
                                    ((T6TrainLoginActivity) getActivity()).onLoginSuccess((TrainResponse) result);
                                }
                            } else if (result instanceof TrainResponse && !StringUtil.isEmpty(((TrainResponse) result).getMessage())) {
                                // The server's message is preferred; the fixed failure text is
                                // used when it is empty.
                                messageText.setText(((TrainResponse) result).getMessage());
                            } else {
                                messageText.setText(R.string.train_login_failed);
                            }
                        }

                        @Override
                        public void onCancel(Object result) {
                            // A cancelled request shows the same failure text.
                            messageText.setText(R.string.train_login_failed);
                        }
                    });
        }
    }
}
