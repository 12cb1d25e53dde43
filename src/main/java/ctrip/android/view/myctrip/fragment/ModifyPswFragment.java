/*
 * Password change screen: three editable bars collect the current, new and confirmation passwords,
 * and the title button runs checkInput. checkInput stops at the first failed check and shows a
 * single-button dialog; only input that passes every check reaches submitPasswordChange. The
 * dialog tag decides what onSingleBtnClick clears when the user dismisses the dialog. The
 * show-password checkbox sets passwordVisible and hides the confirmation bar, which also makes
 * checkInput skip the match check. The service result comes back through sendCallback, which shows
 * a toast and closes the page on success or shows an error dialog on failure.
 */
package ctrip.android.view.myctrip.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.fragment.dialog.DialogDismissListener;
import ctrip.android.unicom.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.business.cache.SessionCache;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.myctrip.UserInfoSender;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改密码页面
 *
 */
public class ModifyPswFragment extends CtripServiceFragment implements DialogButtonListener2,
        DialogDismissListener {
    private CtripTitleView titleView;

    CtripEditableInfoBar currentPswBar, newPswBar, confirmPswBar;
    /**
     * True while the show-password checkbox is checked; checkInput reads it to decide whether the
     * confirmation field must match.
     */
    boolean passwordVisible = false;
    /**
     * Notified in onSuccess before the visibility check, so it still runs if the page has already
     * been hidden.
     */
    ProgressListener callback;

    /**
     * Returns "" instead of throwing when resources are unavailable or the id is negative, so
     * callers can pass the result straight to a toast or subtitle.
     */
    private String getStringById(int id) {
        Resources res = getResources();
        return (res == null || id < 0) ? "" : res.getString(id);
    }

    /**
     * Checks run in a fixed order and stop at the first failure: a current password must be
     * present, the new one must have 6 to 20 characters, and it must pass isValidPassword with no
     * spaces. For example, "abc12" fails the length check and uses the "error1_dialog" tag, which
     * clears both new fields. "abcdef" with confirmation "abcdeg" and hidden text uses
     * "error2_dialog", which clears only the confirmation field.
     */
    final void checkInput() {
        Resources resource = CtripBaseApplication.getInstance().getResources();
        // Without resources no message can be built, so the check is abandoned and nothing is
        // submitted.
        if(resource == null) return;

        if (currentPswBar.getEditorText().length() < 1) {
            showErrorDialog(resource.getString(R.string.error_current_pwd));
        } else if (newPswBar.getEditorText().length() < 6) {
            showDialog(resource.getString(R.string.wrong_length_psw_attention), "error1_dialog");
        }
        // 判断是否超长度
        else if (newPswBar.getEditorText().length() > 20) {
            showErrorDialog(resource.getString(R.string.error_length_password));
        }
        // 新密码格式验证
        else if (isValidPassword(newPswBar.getEditorText()) && !newPswBar.getEditorText().contains(" ")) {
            // 新密码同确认密码比较
            if (!passwordVisible && !newPswBar.getEditorText().equals(confirmPswBar.getEditorText())) {
                showDialog(resource.getString(R.string.error_password_not_equals), "error2_dialog");
            } else {
                submitPasswordChange();
            }
        } else {
            showErrorDialog(resource.getString(R.string.error_password));
        }
    }

    /**
     * The tag given here comes back as dialogType in onSingleBtnClick, where it selects which
     * fields to clear.
     */
    private void showDialog(String content, String tag) {
        Resources resource = CtripBaseApplication.getInstance().getResources();

        if(resource == null) return;

        // A null or empty message falls back to the common error text, so the dialog never appears
        // blank.
        if(StringUtil.emptyOrNull(content)) {
            content = resource.getString(R.string.train_common_error);
        }

        CtripDialogType type = CtripDialogType.SINGLE;
        String singleText = resource.getString(R.string.train_common_iknow);
        String commonErrorTitle = resource.getString(R.string.train_common_dialog_title);
        CtripDialogExchangeModelBuilder dialogModelBuilder = new CtripDialogExchangeModelBuilder(type, tag);
        dialogModelBuilder.setSingleText(singleText).setDialogContext(content);
        // setBackable(false) keeps the back key from closing the dialog, so the user must press
        // its single button.
        dialogModelBuilder.setDialogTitle(commonErrorTitle).setBackable(false).setSpaceable(false);
        // If the host is not a CtripBaseActivityV2 or there is no fragment manager, no dialog is
        // shown and the call does nothing.
        if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2 && getFragmentManager() != null)
            DialogHelper2.showDialogFragment(getFragmentManager(), dialogModelBuilder.creat(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Sends the current password, the new password and the mobile phone number from the session's
     * cached user info. The request is wrapped in a business model that shows the "submitting"
     * subtitle, and sendCallback is attached to receive the result.
     */
    private void submitPasswordChange() {

        SenderResultModel senderResultModel = UserInfoSender.getInstance().sendPasswordChange(
                currentPswBar.getEditorText().toString(), newPswBar.getEditorText().toString(), SessionCache.getInstance().getUserInfoViewModel().mobilephone);
        BussinessSendModelBuilder buildModel = new BussinessSendModelBuilder(senderResultModel);
        // Sets the builder's flags: F, D and H on, C off.
        buildModel.setFlagF(true).setFlagD(true).setFlagC(false).setFlagH(true)
                .setSubtitle(getStringById(R.string.myctrip_tip_pwd_submiting));
        CtripBussinessExchangeModel model = buildModel.build();
        model.addActivityEntry(sendCallback);
        BusinessDialogHelper.sendService(model, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Result handler for the password change request; onCancel and onStart do nothing.
     */
    private ActivityEntry sendCallback = new ActivityEntry() {
        @Override
        public void onCancel(String tag, ResponseModel responseModel) {
        }

        @Override
        public void onSuccess(String tag, ResponseModel response, boolean hasBackgrounded) {
            if (callback != null)
                callback.onFinish();
            // The page may have been closed or hidden while the request ran; touching views or
            // resources then would fail, so only the listener above is notified.
            if (getActivity() == null || !isVisible() || getResources() == null)
                return;

            ToastUtil.show(getStringById(R.string.modify_password_success));

            // Closes the page only after the success toast has been shown.
            dismissSelf();
        }

        @Override
        public void onStart(SenderResultModel senderResultModel) {

        }

        @Override
        public void onFail(String tag, ResponseModel respModel, boolean hasBackgrounded) {

            // The error dialog is built from the failed response itself, and this fragment
            // receives its button callbacks.
            DialogHelper2.showErrorDialog(respModel, ModifyPswFragment.this, (CtripBaseActivityV2) getActivity(), true);
        }

    };

    /**
     * Switches between visible and masked text. Checking hides the confirmation bar and unmasks
     * the two remaining fields. Unchecking shows the confirmation bar again and masks all three
     * fields, including the confirmation bar.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if (isChecked) {
                CtripActionLogUtil.logCode("c_view_password");
                passwordVisible = true;

                confirmPswBar.setVisibility(View.GONE);
                currentPswBar.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                newPswBar.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                passwordVisible = false;

                confirmPswBar.setVisibility(View.VISIBLE);
                currentPswBar.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                newPswBar.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                confirmPswBar.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }

            // Focus is cleared on all three bars after the input type changes, in either
            // direction.
            currentPswBar.clearFocus();
            newPswBar.clearFocus();
            confirmPswBar.clearFocus();
        }
    };

    private void showErrorDialog(String message) {
        showDialog(message, "common_dialog");
    }

    /**
     * The whole string must consist of 0 to 30 characters from letters, digits and the listed
     * symbols; a space or any other character fails. An empty string matches, so the length limits
     * come only from checkInput. The pattern is compiled again on every call.
     */
    public boolean isValidPassword(String passwordStr) {
        String strPattern = "[A-Za-z0-9\\!\\#\\@\\$\\%\\^\\&\\*\\.\\~\\`\\(\\)\\-\\_\\+\\=\\[\\]\\{\\}\\|\\;\\:\\'\\,\\.\\<\\>\\?\\/]{0,30}$";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(passwordStr);
        return m.matches();
    }

    @Override
    public String getTagName() {
        return "ModifyPswFragment";
    }

    /**
     * Both title actions ignore quick repeat taps. The logo only logs and hides the keyboard,
     * while the title button runs validation and, if it passes, submission.
     */
    private TitleViewListener titleClickListener = new TitleViewListener() {

        @Override
        public void onLogoClick(View v) {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            CtripActionLogUtil.logCode("c_back");
            KeyboardHelper.hideKeyboard(currentPswBar.getmEditText());
        }

        @Override
        public void onButtonClick(View v) {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            CtripActionLogUtil.logCode("c_finish");
            checkInput();
        }

        @Override
        public void onTitleClick(View v) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Page code used by the page-level action log.
        PageCode = "myctrip_amendpwd";

        View view = inflater.inflate(R.layout.fragment_myctrip_modifypsw, null);

        titleView = (CtripTitleView) view.findViewById(R.id.titleview);
        titleView.setOnTitleClickListener(titleClickListener);
        // Enables the title button, which is the only path to checkInput.
        titleView.setTitleButtonEnable(true);

        currentPswBar = (CtripEditableInfoBar) view.findViewById(R.id.current_psw_label);

        // The click listeners on the bars only record action-log codes.
        currentPswBar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_current_password");
            }
        });
        newPswBar = (CtripEditableInfoBar) view.findViewById(R.id.new_psw_label);
        newPswBar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_new_password");
            }
        });
        confirmPswBar = (CtripEditableInfoBar) view.findViewById(R.id.confirm_psw_label);
        confirmPswBar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_confirm_password");
            }
        });
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox) ;
        checkBox.setOnCheckedChangeListener(checkedChangeListener);

        return view;
    }

    @Override
    public void onNegtiveBtnClick(String dialogType) {

    }

    @Override
    public void onPositiveBtnClick(String dialogType) {
        // Only the "error dialog with call" tag, compared without regard to case, leads to a call
        // to the service phone number.
        if (StringUtil.emptyOrNull(dialogType)) return;

        if(dialogType.equalsIgnoreCase("error dialog with call")) {
            if(getActivity() != null) {
                ActivityInterruptor.callPhone(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
            }
        }
    }

    @Override
    public void onSingleBtnClick(String dialogType) {
        // "error1_dialog" (length error) clears the new and confirmation fields; "error2_dialog"
        // (mismatch) clears only the confirmation field, keeping the new password typed in.
        if (StringUtil.emptyOrNull(dialogType)) return;

        if(dialogType.equalsIgnoreCase("error1_dialog")) {
            newPswBar.setEditorText("");
            confirmPswBar.setEditorText("");
        }

        if(dialogType.equalsIgnoreCase("error2_dialog")) {
            confirmPswBar.setEditorText("");
        }

    }

}
