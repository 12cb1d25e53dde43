package ctrip.android.view.destination.merchant.acquirer;

import android.view.View;

/**
 * "Leave" action of the unsaved-input dialog.
 */
class MerchantInforFragment$9 implements View.OnClickListener {
    final MerchantInforFragment fragment;

    MerchantInforFragment$9(final MerchantInforFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        // With a back-stack entry only this fragment is closed; otherwise the activity finishes.
        if (this.fragment.getFragmentManager().getBackStackEntryCount() >= 1) {
            this.fragment.dismissSelf();
            return;
        }
        this.fragment.getActivity().finish();
    }
}
