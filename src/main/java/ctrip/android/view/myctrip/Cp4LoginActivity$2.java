package ctrip.android.view.myctrip;

import android.view.View;

import ctrip.base.logical.component.widget.TitleViewListener;

class Cp4LoginActivity$2 implements TitleViewListener {

    public void onTitleClick(View title) {
 
    }
    public void onLogoClick(View logo) {
		// A tap on the logo closes the page.
		activity.finish();
    }
    public void onButtonClick(View button) {
    }

    Cp4LoginActivity$2(Cp4LoginActivity cp4LoginActivity) {
        activity = cp4LoginActivity;
    }

    final Cp4LoginActivity activity;
}
