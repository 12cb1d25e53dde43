/*
 * Builds the edit layout, sets the title, fills the editor with the cached user name and focuses
 * it. The title bar's button hides the keyboard and calls submitName. submitName checks the text,
 * sets it on a clone of SessionCache's UserInfoViewModel and passes the clone to submitUserInfo
 * from the base class.
 */
package ctrip.android.view.myctrip.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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

/**
 * Edits the signed-in user's name; the edit is applied to a clone of the cached view model and
 * handed to submitUserInfo, like the email page.
 */
public class UserInfoEditNameFragment extends UserInfoEditBaseFragment {
    /**
     * The full class name, used as a tag for this fragment.
     */
    static final String TAG = UserInfoEditNameFragment.class.getName();
    CtripEditableInfoBar editorBar;
    CtripTitleView titleView;

    /**
     * The button hides the keyboard and submits. The logo only hides the keyboard, and a title
     * click does nothing.
     */
    private TitleViewListener titleClickListener = new TitleViewListener() {
        public void onButtonClick(View v) {
            KeyboardHelper.hideKeyboard(editorBar.getmEditText());
            submitName();
        }

        public void onLogoClick(View v) {
            KeyboardHelper.hideKeyboard(editorBar.getmEditText());
        }

        public void onTitleClick(View v) {
        }
    };

    public static UserInfoEditNameFragment newInstance(Bundle args) {
        UserInfoEditNameFragment fragment = new UserInfoEditNameFragment();
        // Null arguments leave the fragment with no arguments set.
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * An empty name marks the editor bar and shows the same toast as the profile edit page.
     */
    final void submitName() {
        String text = editorBar.getEditorText();
        // TextUtils.isEmpty is true for both null and "", but a name of only spaces passes this
        // check.
        if (TextUtils.isEmpty(text)) {
            // The selected state marks the editor bar, alongside the toast.
            editorBar.setSelected(true);
            ToastUtil.show(getString(R.string.error_valid_no_title));
            return;
        }
        // The edit is made on a clone, so the object passed on differs from the cached model only
        // in userName.
        UserInfoViewModel clone = SessionCache.getInstance()
                .getUserInfoViewModel().clone();
        clone.userName = text;
        submitUserInfo(clone);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View contentView = inflater.inflate(
                R.layout.myctrip_userinfo_edit_base_layout, null);
        titleView = (CtripTitleView) findChildView(contentView, R.id.title_v);
        titleView.setTitleText("姓名");
        titleView.setOnTitleClickListener(titleClickListener);
        editorBar = (CtripEditableInfoBar) findChildView(contentView,
                R.id.editable_bar);
        // With edit mode off, the inner EditText is made focusable by hand so that focusEditor can
        // give it focus.
        editorBar.setEditMode(false);
        editorBar.getEditText().getmEditText().setFocusable(true);
        editorBar.getEditText().getmEditText().setFocusableInTouchMode(true);
        editorBar.focusEditor();
        UserInfoViewModel userInfoViewModel = SessionCache.getInstance()
                .getUserInfoViewModel();
        // An empty cached name leaves the editor empty.
        if (!TextUtils.isEmpty(userInfoViewModel.userName)) {
            editorBar.setEditorText(userInfoViewModel.userName);
        }
        return contentView;
    }
}
