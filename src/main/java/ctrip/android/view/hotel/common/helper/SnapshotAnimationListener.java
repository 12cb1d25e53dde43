/*
 * Holds the snapshot view and, when the animation ends, removes it from whatever ViewGroup is its
 * parent at that moment; start and repeat do nothing.
 */
package ctrip.android.view.hotel.common.helper;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Takes the snapshot ImageView of ViewSnapshotAnimator off its overlay once its animation ends.
 */
class SnapshotAnimationListener implements Animation.AnimationListener {
    final ViewSnapshotAnimator animator;
    private final ImageView imageView;

    SnapshotAnimationListener(ViewSnapshotAnimator animator, ImageView imageView) {
        this.animator = animator;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posted to the view's queue so that the removal happens after the current animation
        // callback and draw pass have returned.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                // Skips the removal if the view has already been taken off or never had a
                // ViewGroup parent.
                if (imageView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) imageView.getParent()).removeView(imageView);
                }
            }
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
