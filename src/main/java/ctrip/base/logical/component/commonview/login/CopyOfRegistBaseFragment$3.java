package ctrip.base.logical.component.commonview.login;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Toggles the password field between masked and plain text.
 */
class CopyOfRegistBaseFragment$3 implements View.OnClickListener {
    final CopyOfRegistBaseFragment fragment;

    CopyOfRegistBaseFragment$3(CopyOfRegistBaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_crypto");
        if(this.fragment.passwordVisible) {
            // 129 is text plus the password variation, which masks the input; 1 is plain text.
            this.fragment.passwordBar.getmEditText().setInputType(129);
        }
        else {
            this.fragment.passwordBar.getmEditText().setInputType(1);
        }

        // Moves the cursor to the end, because changing the input type resets the cursor position.
        if(!StringUtil.isEmpty(this.fragment.passwordBar.getEditorText())) {
            this.fragment.passwordBar.getmEditText().setSelection(this.fragment.passwordBar.getEditorText().length());
        }

        this.fragment.passwordSwitcher.setSelected(this.fragment.passwordVisible);
        // The flag flips after the switcher state is set, so the switcher is selected when the
        // field was just masked.
        this.fragment.passwordVisible = this.fragment.passwordVisible ? false : true;
    }
}
