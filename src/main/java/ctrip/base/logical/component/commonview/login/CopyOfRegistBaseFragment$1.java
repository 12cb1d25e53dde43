package ctrip.base.logical.component.commonview.login;

import android.text.Editable;
import android.text.TextWatcher;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.unicom.R;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;

/**
 * Password length guard for the registration password bar.
 */
class CopyOfRegistBaseFragment$1 implements TextWatcher {
    private CharSequence lastText;
    final CopyOfRegistBaseFragment fragment;

    CopyOfRegistBaseFragment$1(CopyOfRegistBaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Passwords are limited to 20 characters; longer input is cut back after a warning
        if(this.lastText.length() > 20) {
            // The dialog is skipped when resources are unavailable, but the text is still cut.
            if(this.fragment.getResources() != null) {
                CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "register error info ").setBackable(true).setSpaceable(true).setDialogContext(this.fragment.getResources().getString(R.string.error_too_long_password)).creat();
                DialogHelper2.showDialog(this.fragment.getFragmentManager(), model, this.fragment, ((CtripBaseActivityV2)this.fragment.getActivity()));
            }

            // Keeps the first 20 characters, then writes them back into the bar.
            s.delete(20, s.length());
            this.fragment.passwordBar.setEditorText(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Saves the pre-edit text that afterTextChanged checks.
        this.lastText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
