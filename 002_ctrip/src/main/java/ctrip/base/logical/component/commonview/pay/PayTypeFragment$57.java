package ctrip.base.logical.component.commonview.pay;

import android.view.View;

import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.fragment.util.FragmentUtil;

/**
 * Cancel handler for the phone number update dialog. It hides the keyboard before removing the
 * fragment, while the edit text is still in the view tree.
 */
class PayTypeFragment$57 implements View.OnClickListener {
    final PayTypeFragment fragment;
    final PhoneNumberUpdateView updateView;

    PayTypeFragment$57(PayTypeFragment payTypeFragment, PhoneNumberUpdateView phoneNumberUpdateView) {
        this.fragment = payTypeFragment;
        this.updateView = phoneNumberUpdateView;
    }

    @Override
    public void onClick(View view) {
        KeyboardHelper.hideKeyboard(this.updateView.getmUpdateEditText().getmEditText());
        FragmentUtil.removeFragment(this.fragment.getFragmentManager(), "update_phone_number");
    }
}
