package ctrip.android.view.myctrip.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the title submit button in step with the editor: disabled while empty, enabled once any
 * text exists.
 */
class UserInfoEditEmailFragment$2 implements TextWatcher {
    final UserInfoEditEmailFragment fragment;

    UserInfoEditEmailFragment$2(UserInfoEditEmailFragment fragment1) {
        fragment = fragment1;
    }

    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            // Re-shows the example hint whenever the field is cleared, matching the hint set when
            // no email is stored.
            fragment.editorBar.setEditorHint("\u5982a@b.c");
            fragment.titleView.setTitleButtonEnable(false);
        } else {
            fragment.titleView.setTitleButtonEnable(true);
        }
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
