/*
 * Base for the registration page. onCreateView inflates the layout, finds the user name and
 * password bars, the tip text and the password switcher, and wires three nested listeners that
 * reach back into the fragment's fields. The submit button logs an action code and calls onSubmit,
 * which does nothing here, so a subclass supplies the actual submit. The switcher toggles the
 * password between masked and plain, and the watcher caps its length. onActivityCreated then
 * builds the styled tip text, and onDestroyView hides the keyboard for both bars before the views
 * go away.
 */
package ctrip.base.logical.component.commonview.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.controller.BusinessController;
import ctrip.foundation.util.StringUtil;

public class CopyOfRegistBaseFragment extends CtripBaseFragmentV2 {
    protected View rootView;
    protected String savedPassword;
    protected TextView tipText;
    private TextWatcher passwordWatcher;
    protected CtripEditableInfoBar passwordBar;
    protected TextView passwordSwitcher;
    protected String savedUserName;
    protected CtripEditableInfoBar userNameBar;
    /**
     * True means the next switcher click masks the password; it flips on every click.
     */
    boolean passwordVisible;

    public CopyOfRegistBaseFragment() {
        super();
        this.passwordVisible = true;
        // One watcher per fragment; onCreateView attaches it to the password bar.
        this.passwordWatcher = new PasswordLengthWatcher(this);
    }

    private void fillUnicomMobile() {
        // Pre-fills the user name only when isUnicomLogin is set, isBindCtrip is not, and a mobile
        // number is present; otherwise the field is left untouched.
        if(CopyOfLoginBaseFragment.isUnicomLogin && !BusinessController.isBindCtrip && !StringUtil.isEmpty(BusinessController.UnicomMobileNumber)) {
            this.userNameBar.setEditorText(BusinessController.UnicomMobileNumber);
        }
    }

    private void setupTipText() {
        String tipPart1 = CtripBaseApplication.getInstance().getResources().getString(R.string.myctrip_tip_for_register1);
        String tipPart2 = CtripBaseApplication.getInstance().getResources().getString(R.string.myctrip_tip_for_register2);
        String tipPart3 = CtripBaseApplication.getInstance().getResources().getString(R.string.myctrip_tip_for_register3);
        // The two numbers are fixed in code and placed between the three resource strings.
        String tip = tipPart1 + "1000" + tipPart2 + "800" + tipPart3;
        // Each end offset is the length of the text up to and including that piece. For example,
        // with part lengths 5, 3 and 4 the offsets are 5, 9, 12, 15 and 19, giving spans 0 to 5, 5
        // to 9, 9 to 12, 12 to 15 and 15 to 19.
        int end1 = tipPart1.length();
        int end2 = (tipPart1 + "1000").length();
        int end3 = (tipPart1 + "1000" + tipPart2).length();
        int end4 = (tipPart1 + "1000" + tipPart2 + "800").length();
        int end5 = tip.length();
        // The numbers are highlighted, the surrounding text stays grey
        SpannableStringBuilder builder = new SpannableStringBuilder(tip);
        // The five spans cover the whole text without overlapping.
        builder.setSpan(new TextAppearanceSpan(this.getActivity(), R.style.text_14_666666), 0, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextAppearanceSpan(this.getActivity(), R.style.text_14_ff3333), end1, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextAppearanceSpan(this.getActivity(), R.style.text_14_666666), end2, end3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextAppearanceSpan(this.getActivity(), R.style.text_14_ff3333), end3, end4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextAppearanceSpan(this.getActivity(), R.style.text_14_666666), end4, end5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.tipText.setText(builder);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Needs tipText and userNameBar from onCreateView, and a live activity for the span
        // styles.
        this.setupTipText();
        this.userNameBar.initEditorState();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.PageCode = "widget_login_register";
        this.rootView = inflater.inflate(R.layout.base_regist_layout, null);
        this.userNameBar = (CtripEditableInfoBar) this.rootView.findViewById(R.id.regist_user_name_edInfoBar);
        this.passwordBar = (CtripEditableInfoBar) this.rootView.findViewById(R.id.regist_password_edInfoBar);
        this.passwordBar.setEditorWatchListener(this.passwordWatcher);
        this.passwordSwitcher = (TextView) this.rootView.findViewById(R.id.regist_password_switcher);
        this.tipText = (TextView) this.rootView.findViewById(R.id.regist_tip_text);
        ((Button) this.rootView.findViewById(R.id.button_reg_update)).setOnClickListener(new SubmitClickListener(this));
        this.userNameBar.setEditorPadding(2f, 5f);
        this.passwordBar.setEditorPadding(2f, 5f);
        this.userNameBar.getEditText().setmActionCode("MY16C17");
        this.passwordBar.getEditText().setmActionCode("MY16C18");
        this.passwordSwitcher.setOnClickListener(new PasswordSwitchClickListener(this));
        // Runs last, after userNameBar has been found.
        this.fillUnicomMobile();
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        if(this.getActivity() != null) {
            // getActivity is checked first because the fragment may already be detached. Each
            // bar's window token is then used to hide any soft keyboard shown for it.
            InputMethodManager manager = (InputMethodManager)this.getActivity().getSystemService("input_method");
            manager.hideSoftInputFromWindow(this.userNameBar.getWindowToken(), 0);
            manager.hideSoftInputFromWindow(this.passwordBar.getWindowToken(), 0);
        }

        super.onDestroyView();
    }

    /**
     * Called by SubmitClickListener after it logs c_commit; this base version does nothing.
     */
    public void onSubmit() {
    }

    static class PasswordLengthWatcher implements TextWatcher {
        /**
         * The text as it was passed to beforeTextChanged; afterTextChanged checks its length.
         */
        private CharSequence lastText;
        final CopyOfRegistBaseFragment fragment;

        PasswordLengthWatcher(CopyOfRegistBaseFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Passwords are limited to 20 characters; longer input is cut back after a warning
            if(this.lastText.length() > 20) {
                // The warning dialog needs resources, so without them the text is still cut but no
                // dialog appears.
                if(this.fragment.getResources() != null) {
                    CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "register error info ").setBackable(true).setSpaceable(true).setDialogContext(this.fragment.getResources().getString(R.string.error_too_long_password)).creat();
                    DialogHelper2.showDialog(this.fragment.getFragmentManager(), model, this.fragment, ((CtripBaseActivityV2)this.fragment.getActivity()));
                }

                // Keeps the first 20 characters: a 23-character entry becomes delete(20, 23),
                // leaving characters 0 to 19.
                s.delete(20, s.length());
                this.fragment.passwordBar.setEditorText(s.toString());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            this.lastText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    static class SubmitClickListener implements View.OnClickListener {
        final CopyOfRegistBaseFragment fragment;

        SubmitClickListener(CopyOfRegistBaseFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            CtripActionLogUtil.logCode("c_commit");
            this.fragment.onSubmit();
        }
    }

    static class PasswordSwitchClickListener implements View.OnClickListener {
        final CopyOfRegistBaseFragment fragment;

        PasswordSwitchClickListener(CopyOfRegistBaseFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            CtripActionLogUtil.logCode("c_crypto");
            // The first click (passwordVisible true) masks the input and marks the switcher
            // selected; the next click sets plain text and clears the selection.
            if(this.fragment.passwordVisible) {
                // 129 is text plus the password variation, which masks the input.
                this.fragment.passwordBar.getmEditText().setInputType(129);
            }
            else {
                this.fragment.passwordBar.getmEditText().setInputType(InputType.TYPE_CLASS_TEXT);
            }

            // Moves the cursor to the end after the input type changes; this is skipped when the
            // field is empty.
            if(!StringUtil.isEmpty(this.fragment.passwordBar.getEditorText())) {
                this.fragment.passwordBar.getmEditText().setSelection(this.fragment.passwordBar.getEditorText().length());
            }

            this.fragment.passwordSwitcher.setSelected(this.fragment.passwordVisible);
            // Flipped last, so setSelected above sees the value from before this click.
            this.fragment.passwordVisible = this.fragment.passwordVisible ? false : true;
        }
    }
}
