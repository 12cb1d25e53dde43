/*
 * Click listener that starts the given animation on the given LinearLayout each time the clicked
 * view fires. The fragment reference is only stored.
 */
package ctrip.base.logical.component.commonview.pay;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

class PayTypeFragment$7 implements View.OnClickListener {
    final PayTypeFragment fragment;
    final LinearLayout layout;
    final Animation animation;

    PayTypeFragment$7(PayTypeFragment payTypeFragment, LinearLayout linearLayout, Animation animation) {
        this.fragment = payTypeFragment;
        this.layout = linearLayout;
        this.animation = animation;
    }

    @Override
    public void onClick(View view) {
        this.layout.startAnimation(this.animation);
    }
}
