package ctrip.base.logical.component.commonview.pay;

import android.view.MotionEvent;
import android.view.View;

/**
 * Main touch handler: it closes input on touches outside the focused view and passes the rest to
 * the gesture detector.
 */
class PayTypeFragment$20 implements View.OnTouchListener {
    final PayTypeFragment fragment;

    PayTypeFragment$20(PayTypeFragment payTypeFragment) {
        this.fragment = payTypeFragment;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean onTouchEvent = true;
        if (this.fragment.getActivity() == null) {
            onTouchEvent = false;
        }
        else {
            // Actions 0 and 2 are DOWN and MOVE. A touch on the focused view returns true at once,
            // skipping everything below.
            if (motionEvent.getAction() == 0 || motionEvent.getAction() == 2) {
                if (view == this.fragment.getActivity().getCurrentFocus()) {
                    return onTouchEvent;
                }
                this.fragment.closeInput();
            }
            // Action 1 is UP; it ends the touching state that the other listener sets.
            if (motionEvent.getAction() == 1) {
                this.fragment.touchingNow = false;
            }
            if (this.fragment.needsDisallow && this.fragment.parentView != null) {
                this.fragment.parentView.getParent().requestDisallowInterceptTouchEvent(false);
            }
            boolean handled;
            // While scroll or input is locked, the event is consumed without gesture handling.
            if (this.fragment.scrollLocked || this.fragment.inputLocked) {
                handled = true;
            }
            else {
                handled = this.fragment.gestureDetector.onTouchEvent(motionEvent);
            }
            // while the keyboard is visible the touch is always consumed
            if (!this.fragment.keyboardVisible) {
                onTouchEvent = handled;
            }
        }
        return onTouchEvent;
    }
}
