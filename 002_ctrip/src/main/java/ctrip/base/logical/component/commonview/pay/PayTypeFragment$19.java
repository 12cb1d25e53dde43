package ctrip.base.logical.component.commonview.pay;

import android.view.MotionEvent;
import android.view.View;

/**
 * Inner-scroll touch handler. The atBottom state at ACTION_DOWN decides the rest of the gesture.
 */
class PayTypeFragment$19 implements View.OnTouchListener {
    final PayTypeFragment fragment;

    PayTypeFragment$19(PayTypeFragment payTypeFragment) {
        this.fragment = payTypeFragment;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean onTouchEvent = true;
        // Stops the parent from taking over the gesture for every event.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        if (motionEvent.getAction() == 0) {
            // Action 0 is ACTION_DOWN; the flag is latched once per gesture and not re-evaluated
            // while moving.
            this.fragment.scrollDownAtBottom = this.fragment.atBottom;
        }
        if (!this.fragment.scrollDownAtBottom) {
            onTouchEvent = false;
        }
        else if (!this.fragment.scrollLocked && !this.fragment.inputLocked) {
            onTouchEvent = this.fragment.gestureDetector.onTouchEvent(motionEvent);
        }
        return onTouchEvent;
    }
}
