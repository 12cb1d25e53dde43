package ctrip.android.view.myctrip;

import android.view.View;

import ctrip.base.logical.component.widget.TitleViewListener;

/**
 * Every title callback is empty, so taps on the title, logo or button do nothing on this page.
 */
class AccountBindActivity$2 implements TitleViewListener {

    public void onTitleClick(View title) {
    }

    public void onLogoClick(View logo) {
    }

    public void onButtonClick(View button) {
    }

    AccountBindActivity$2(AccountBindActivity accountBindActivity) {
        activity = accountBindActivity;
    }

    final AccountBindActivity activity;
}
