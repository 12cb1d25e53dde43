package ctrip.android.view.myctrip.fragment;

import android.view.View;

import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.base.logical.component.widget.TitleViewListener;

/**
 * Title bar handler: both the button and the logo hide the keyboard first, and only the button
 * submits.
 */
class UserInfoEditEmailFragment$1 implements TitleViewListener {
    final UserInfoEditEmailFragment fragment;

    UserInfoEditEmailFragment$1(UserInfoEditEmailFragment fragment1) {
        fragment = fragment1;
    }

    public void onButtonClick(View v) {
        KeyboardHelper.hideKeyboard(fragment.editorBar.getmEditText());
        fragment.submitEmail();
    }

    public void onLogoClick(View v) {
        KeyboardHelper.hideKeyboard(fragment.editorBar.getmEditText());
    }

    /**
     * Title taps are ignored.
     */
    public void onTitleClick(View v) {
    }
}
