package ctrip.base.logical.component.commonview.login;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Submit button handler: logs the click, then calls onSubmit.
 */
class CopyOfRegistBaseFragment$2 implements View.OnClickListener {
    final CopyOfRegistBaseFragment fragment;

    CopyOfRegistBaseFragment$2(CopyOfRegistBaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_commit");
        this.fragment.onSubmit();
    }
}
