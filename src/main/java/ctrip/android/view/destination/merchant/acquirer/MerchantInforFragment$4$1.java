package ctrip.android.view.destination.merchant.acquirer;

import android.view.View;

/**
 * Closes the whole activity once the "under review" notice is confirmed.
 */
class MerchantInforFragment$4$1 implements View.OnClickListener {
    final MerchantInforFragment$4 event;

    MerchantInforFragment$4$1(final MerchantInforFragment$4 event) {
        this.event = event;
    }

    @Override
    public void onClick(final View view) {
        this.event.fragment.getActivity().finish();
    }
}
