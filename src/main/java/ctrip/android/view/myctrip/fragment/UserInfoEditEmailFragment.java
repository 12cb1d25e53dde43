/*
 * Lets the user edit the email address stored in the session's user info view model. onCreateView
 * inflates the shared edit layout, fills the editor from the session model, and attaches a title
 * listener and a text watcher that both keep a reference back to the fragment. A title button
 * press hides the keyboard and runs submitEmail, which checks the text and passes a clone carrying
 * the new email to submitUserInfo. The nested listeners read editorBar and titleView directly, so
 * both fields must be assigned in onCreateView before any callback fires.
 */
package ctrip.android.view.myctrip.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.activity.helper.KeyboardHelper;

import ctrip.android.unicom.R;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.business.cache.SessionCache;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.sender.widget.PersonUtil;

public class UserInfoEditEmailFragment extends UserInfoEditBaseFragment {
    static final String TAG = UserInfoEditEmailFragment.class.getName();
    CtripEditableInfoBar editorBar;
    CtripTitleView titleView;
    private TitleViewListener titleClickListener = new TitleClickListener(this);

    /**
     * A null bundle leaves the fragment with no arguments set.
     */
    public static UserInfoEditEmailFragment newInstance(Bundle args) {
        UserInfoEditEmailFragment fragment = new UserInfoEditEmailFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Two checks run in order. Empty text only marks the editor selected, and any validator result
     * other than 1 shows a toast, so nothing is submitted in either case.
     */
    final void submitEmail() {
        String text = editorBar.getEditorText();
        if (TextUtils.isEmpty(text)) {
            editorBar.setSelected(true);
            return;
        }
        if (1 != PersonUtil.isValidEMail(text)) {
            ToastUtil.show(getString(R.string.email_attention));
            return;
        }
        // The new email goes into a clone, so the cached session model is not edited directly
        // here.
        UserInfoViewModel clone = SessionCache.getInstance()
                .getUserInfoViewModel().clone();
        clone.email = text;
        submitUserInfo(clone);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View contentView = inflater.inflate(
                R.layout.myctrip_userinfo_edit_base_layout, null);
        contentView.clearFocus();
        titleView = (CtripTitleView) findChildView(contentView, R.id.title_v);
        titleView.setTitleText("邮箱");
        titleView.setOnTitleClickListener(titleClickListener);
        titleView.clearFocus();
        editorBar = (CtripEditableInfoBar) findChildView(contentView,
                R.id.editable_bar);
        // The bar is left out of edit mode, yet its inner text field is made focusable, including
        // in touch mode, before focusEditor, so focus can land on it.
        editorBar.setEditMode(false);
        editorBar.getEditText().getmEditText().setFocusable(true);
        editorBar.getEditText().getmEditText().setFocusableInTouchMode(true);
        editorBar.focusEditor();

        // the title button is only enabled while the editor holds text
        editorBar.setEditorWatchListener(new EmailTextWatcher(this));
        UserInfoViewModel userInfoViewModel = SessionCache.getInstance()
                .getUserInfoViewModel();

        // A null or empty stored email shows the example hint instead of prefilling the editor.
        if (TextUtils.isEmpty(userInfoViewModel.email)) {
            editorBar.setEditorHint("如a@b.c");
        } else {
            editorBar.setEditorText(userInfoViewModel.email);
        }
        return contentView;
    }

    /**
     * A static class holding an explicit fragment reference, not an anonymous inner class.
     */
    static class TitleClickListener implements TitleViewListener {
        final UserInfoEditEmailFragment fragment;

        TitleClickListener(UserInfoEditEmailFragment emailFragment) {
            fragment = emailFragment;
        }

        public void onButtonClick(View v) {
            KeyboardHelper.hideKeyboard(fragment.editorBar.getmEditText());
            fragment.submitEmail();
        }

        /**
         * A logo click only hides the keyboard and submits nothing.
         */
        public void onLogoClick(View v) {
            KeyboardHelper.hideKeyboard(fragment.editorBar.getmEditText());
        }

        public void onTitleClick(View v) {
        }
    }

    static class EmailTextWatcher implements TextWatcher {
        final UserInfoEditEmailFragment fragment;

        EmailTextWatcher(UserInfoEditEmailFragment emailFragment) {
            fragment = emailFragment;
        }

        /**
         * When the text is cleared, the hint is restored and the title button is disabled, so an
         * empty field cannot be submitted from the title bar.
         */
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                fragment.editorBar.setEditorHint("\u5982a@b.c");
                fragment.titleView.setTitleButtonEnable(false);
            } else {
                fragment.titleView.setTitleButtonEnable(true);
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
