package ctrip.base.logical.component.commonview.pay;

import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Plays the show animation once the layout has been measured.
 */
class PayTypeFragment$6 implements ViewTreeObserver.OnGlobalLayoutListener {
    final PayTypeFragment fragment;
    final LinearLayout layout;
    final Animation showAnimation;
    final Animation hideAnimation;

    PayTypeFragment$6(PayTypeFragment payTypeFragment, LinearLayout linearLayout, Animation animation, Animation animation2) {
        this.fragment = payTypeFragment;
        this.layout = linearLayout;
        this.showAnimation = animation;
        this.hideAnimation = animation2;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so that later layout passes do not replay the animation or attach the
        // click listener again.
        this.layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        this.layout.startAnimation(this.showAnimation);
        FrameLayout frameLayout = (FrameLayout) this.layout.getParent();
        // The cast fails if the parent is not a FrameLayout. A null parent just skips the
        // tap-outside handler.
        if (frameLayout != null) {
            frameLayout.setOnClickListener(new PayTypeFragment$6$1(this));
        }
    }
}
