/*
 * Dialog that collects a phone number and a verification code. The send button checks the number,
 * starts a countdown and sends a verify-code request. A watcher on the code field enables the
 * confirm button once text is present. Confirming locks input and calls the RefreshCallback, which
 * must be set before that click. onCreate takes the cache bean from the arguments, and
 * onCreateDialog uses its phone number to pre-fill the layout. Closing resets the layout and
 * removes the fragment.
 */
package ctrip.android.view.flight.inland.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.flight.common.view.FlightOrderVerifyLayout;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.inland.bean.FlightOrderVerifyCacheBean;
import ctrip.sender.flight.inland.sender.FlightDetailBaseSender;
import ctrip.sender.widget.PersonUtil;

public class FlightVerifyFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set by show and cleared by dismissVerify.
     */
    private boolean showing;
    /**
     * Single shared instance returned by newInstance.
     */
    private static FlightVerifyFragment instance;
    /**
     * Default bean, used until onCreate finds one in the arguments.
     */
    private FlightOrderVerifyCacheBean cacheBean = new FlightOrderVerifyCacheBean();
    private RefreshCallback callback;
    FlightOrderVerifyLayout verifyLayout;
    private ImageView closeButton;
    private Button verifyButton;


    public FlightVerifyFragment() {
    }

    /**
     * Creates the instance on the first call only. Every call reuses it and replaces its arguments
     * with args.
     */
    public static FlightVerifyFragment newInstance(Bundle args) {
        if (instance == null) {
            instance = new FlightVerifyFragment();
        }

        instance.setArguments(args);

        return instance;
    }

    /**
     * Toggles the confirm button and swaps between two background resources for the enabled and
     * disabled looks.
     */
    final void setButtonEnabled(boolean enabled) {
        verifyButton.setEnabled(enabled);
        if (enabled) {
            verifyButton.setBackgroundResource(2131296424);
        } else {
            verifyButton.setBackgroundResource(2131296425);
        }
    }

    /**
     * Builds the request from the cache bean and the typed number, and routes the response to
     * responseListener. Nothing is sent once the fragment has no activity.
     */
    private void sendVerifyCode() {
        SenderResultModel resultModel = FlightDetailBaseSender.getInstance().sendFlightGetVerifyCode(cacheBean, verifyLayout.getVerifyPhoneNum());
        CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel).build();
        exchangeModel.setBusinessCallback(responseListener);
        if (getActivity() != null) {
            // The hosting activity must be of the base activity type used in this cast, or a
            // ClassCastException is thrown.
            BusinessDialogHelper.sendBusinessRequest(exchangeModel, FlightVerifyFragment.this, (CtripBaseActivityV2) this.getActivity());
        }
    }

    @Override
    public int show(FragmentTransaction manager, String tag) {
        showing = true;
        return super.show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Views are wired here, so verifyLayout and verifyButton stay null until the dialog is
        // created. setInputEnabled and dismissVerify depend on them.
        Dialog verifyDialog = new Dialog(getActivity(), 2131623954);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        View verifyView = inflater.inflate(2130903302, null, false);
        verifyLayout = (FlightOrderVerifyLayout) verifyView.findViewById(R.id.flight_verify);
        verifyLayout.setSendButtonClickListener(this);
        verifyLayout.setVerifyCodeEditTextWatcher(new VerifyCodeWatcher(this));
        closeButton = (ImageView) verifyView.findViewById(R.id.flight_verify_close_btn);
        closeButton.setOnClickListener(this);

        verifyButton = (Button) verifyView.findViewById(R.id.flight_verify_btn);
        verifyButton.setOnClickListener(this);

        // The initial button state follows any code already in the field.
        if (StringUtil.isNotEmpty(verifyLayout.getVerifyCode())) {
            setButtonEnabled(true);
        } else {
            setButtonEnabled(false);
        }

        // Pre-fills the phone field when the cache bean supplied a number.
        if (StringUtil.isNotEmpty(cacheBean.phoneNum)) {
            verifyLayout.setPhoneNum(cacheBean.phoneNum);
        }

        verifyDialog.setContentView(verifyView);
        // Back press and outside touches do not dismiss it; the close button calls dismissVerify.
        this.setCancelable(false);

        return verifyDialog;
    }

    public void setCallback(RefreshCallback callback) {
        this.callback = callback;
    }

    public void setInputEnabled(boolean enabled) {
        verifyLayout.setEditEnable(enabled);
        setButtonEnabled(enabled);
    }

    public void dismissVerify() {
        showing = false;
        // Resets the layout's verify state before removing this fragment from its manager.
        verifyLayout.resetVerifyState();
        FragmentTransactionHelper.removeFragment(getFragmentManager(), this);
    }

    private ActionCallback responseListener = new VerifyResponseCallback(this);

    public String getVerifyInfo() {
        // Joins the number and the code with a semicolon. For example, number 13800000000 and code
        // 1234 give "13800000000;1234".
        return verifyLayout.getVerifyPhoneNum() + ";" + verifyLayout.getVerifyCode();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flight_verify_close_btn:
                dismissVerify();
                break;
            case R.id.flight_verify_btn:
                // An empty code only shows a toast. Otherwise input is locked before the callback
                // runs, so the callback must be non-null.
                if (StringUtil.isNotEmpty(verifyLayout.getVerifyCode())) {
                    setInputEnabled(false);
                    callback.onRefresh();
                } else {
                    ToastUtil.show(getString(2131560082));
                }
                break;
            case R.id.flight_verify_send_btn:
                // A result of 0 shows a toast and sends nothing. Any other result starts the
                // countdown, then sends the request.
                if (PersonUtil.isMobileNumber(verifyLayout.getVerifyPhoneNum()) == 0) {
                    ToastUtil.show(getString(2131559799));
                } else {
                    verifyLayout.startCountDown();
                    sendVerifyCode();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle args = getArguments();
            CtripPageExchangeModel pageExchangeModel = new CtripPageExchangeModel();
            // Replaces the default cache bean only when the arguments carry a parcelable under the
            // CtripBaseExchangeModel key, and casts it to the verify type.
            if (getArguments().getParcelable("CtripBaseExchangeModel") != null) {
                pageExchangeModel = (CtripPageExchangeModel) args.getParcelable("CtripBaseExchangeModel");
                cacheBean = (FlightOrderVerifyCacheBean) pageExchangeModel.getCacheBean();
            }
        }
    }

    /**
     * Success and error responses are ignored. A failure whose model name contains
     * sendFlightTellVerifyCode, and not sendGetVerifyCodeService, re-enables the code field.
     */
    static class VerifyResponseCallback extends ActionCallback {
        final FlightVerifyFragment fragment;

        VerifyResponseCallback(FlightVerifyFragment fragment){
            this.fragment = fragment;
        }

        public void onError(String modelStr, ResponseModel errorModel) {
        }

        @Override
        public void onSuccess(String modelStr, ResponseModel responseModel, boolean status) {
            if (modelStr.contains("sendGetVerifyCodeService")) {

            }
        }

        @Override
        public void onFail(String modelStr, ResponseModel responseModel, boolean status) {
            if (!modelStr.contains("sendGetVerifyCodeService")) {
                if (modelStr.contains("sendFlightTellVerifyCode")) {
                    fragment.verifyLayout.setEditEnable(true);
                }
            }
        }
    }

    /**
     * Keeps the confirm button in step with the code field. onTextChanged can only enable it,
     * while afterTextChanged enables or disables it, so clearing the field disables it.
     */
    static class VerifyCodeWatcher implements TextWatcher {
        final FlightVerifyFragment fragment;

        VerifyCodeWatcher(FlightVerifyFragment fragment){
            this.fragment = fragment;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (StringUtil.isNotEmpty(fragment.verifyLayout.getVerifyCode())) {
                fragment.setButtonEnabled(true);
            }
        }


        @Override
        public void afterTextChanged(Editable s) {
            if (StringUtil.isNotEmpty(fragment.verifyLayout.getVerifyCode())) {
                fragment.setButtonEnabled(true);
            }
            else {
                fragment.setButtonEnabled(false);
            }
        }
    }
}
