/*
 * Touch listener shared by the banner pager and the hotel button. It always returns false, so each
 * view still handles the touch itself.
 */
package ctrip.android.view.home.fragment;

import android.view.MotionEvent;
import android.view.View;

import ctrip.android.unicom.R;

class CtripHomeIndexFragment$3
        implements View.OnTouchListener {

    CtripHomeIndexFragment$3(CtripHomeIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.home_banner_content:
                // Stops parent views, such as the scroll view, from taking over the drag while the
                // banner is touched.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                int action = event.getAction();
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_MOVE:
                        // Each move pushes the next auto-scroll back to 3.5 seconds after the
                        // latest move, so the banner does not advance mid-drag. Removing the task
                        // first leaves only one pending.
                        fragment.handler.removeCallbacks(fragment.autoScrollTask);
                        fragment.handler.postDelayed(fragment.autoScrollTask, 3500L);
                        break;
                }
                break;

            case R.id.home_index_hotel:
                // A press on the hotel button stops its shake animation.
                if (MotionEvent.ACTION_DOWN == event.getAction()) {
                    if (fragment.shakeView != null) {
                        fragment.shakeView.clearAnimation();
                    }
                }
                break;
        }

        return false;
    }

    final CtripHomeIndexFragment fragment;
}
