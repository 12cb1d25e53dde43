package ctrip.base.logical.component.commonview.pay;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewTreeObserver;

import ctrip.android.unicom.R;

/**
 * Watches layout changes to tell whether the soft keyboard is open and to keep the focused field
 * in view.
 */
class PayTypeFragment$17 implements ViewTreeObserver.OnGlobalLayoutListener {
    final PayTypeFragment fragment;
    final View mainContainer;

    PayTypeFragment$17(PayTypeFragment payTypeFragment, View mainContainer) {
        this.fragment = payTypeFragment;
        this.mainContainer = mainContainer;
    }
    
    @Override
    public void onGlobalLayout() {
        // If the root view is more than 100 pixels taller than the container, the difference is
        // taken to be the keyboard. Example: root 1920 and container 1100 gives 820, so the
        // keyboard counts as shown.
        if (this.mainContainer.getRootView().getHeight() - this.mainContainer.getHeight() > 100) {
            this.fragment.keyboardShown = true;
        }
        else {
            this.fragment.keyboardShown = false;
        }
        // getActivity is null after detach, so the focused view can only be scrolled to while
        // attached.
        if (this.fragment.getActivity() != null) {
            PayTypeFragment.scrollToView(this.fragment, this.fragment.getActivity().getCurrentFocus());
        }
        this.fragment.handleScroll(this.fragment.scrollView.getScrollY());
        FragmentManager fragmentManager = this.fragment.getFragmentManager();
        if (fragmentManager != null) {
            // The phone-number update fragment is shifted only while it is visible, so it is not
            // hidden by the keyboard.
            Fragment fragment = fragmentManager.findFragmentByTag("update_phone_number");
            if (fragment != null && fragment.isVisible()) {
                PayTypeFragment.adjustFragmentForKeyboard(this.fragment, "update_phone_number", this.mainContainer, R.id.left_btn, this.fragment.keyboardShown);
            }
        }
    }
}
