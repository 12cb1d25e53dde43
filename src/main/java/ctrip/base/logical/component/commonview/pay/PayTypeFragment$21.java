/*
 * Touch listener that keeps the fragment's touchingNow flag in step with the finger and passes
 * events to the fragment's gesture detector unless scrolling or input is locked.
 */
package ctrip.base.logical.component.commonview.pay;

import android.view.MotionEvent;
import android.view.View;

class PayTypeFragment$21 implements View.OnTouchListener {
    final PayTypeFragment fragment;

    PayTypeFragment$21(PayTypeFragment payTypeFragment) {
        this.fragment = payTypeFragment;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean onTouchEvent = true;
        // Codes 0 and 2 are ACTION_DOWN and ACTION_MOVE, and 1 is ACTION_UP; other actions, such
        // as cancel, leave the flag unchanged.
        if (motionEvent.getAction() == 0 || motionEvent.getAction() == 2) {
            this.fragment.touchingNow = true;
        }
        if (motionEvent.getAction() == 1) {
            this.fragment.touchingNow = false;
        }
        // While either lock is set, the event is reported as consumed without reaching the
        // detector, so the view's own touch handling is skipped.
        if (this.fragment.scrollLocked || this.fragment.inputLocked) {
            onTouchEvent = true;
        }
        else {
            onTouchEvent = this.fragment.gestureDetector.onTouchEvent(motionEvent);
        }
        return onTouchEvent;
    }
}
