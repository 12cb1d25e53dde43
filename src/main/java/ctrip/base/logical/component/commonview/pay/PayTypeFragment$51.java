/*
 * Collapses the fragment's orderDetailLayout by shrinking its layout height from the given value
 * toward zero, then hiding it on the final frame.
 */
package ctrip.base.logical.component.commonview.pay;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class PayTypeFragment$51
  extends Animation
{
  final PayTypeFragment fragment;
  final int height;
  
  PayTypeFragment$51(PayTypeFragment paramPayTypeFragment, int paramInt)
  {
    this.fragment = paramPayTypeFragment;
    this.height = paramInt;
  }
  
  @Override
  protected void applyTransformation(float paramFloat, Transformation paramTransformation)
  {
    if (paramFloat == 1.0F) {
      // At the end the view is made GONE (8) rather than set to zero height, so its layout params
      // keep the last intermediate height.
      this.fragment.orderDetailLayout.setVisibility(8);
    } else {
      // The remaining height is the start minus the scaled part; for example, 300 at 0.25 gives
      // 300 - 75 = 225.
      this.fragment.orderDetailLayout.getLayoutParams().height = (this.height - (int)(this.height * paramFloat));
      this.fragment.orderDetailLayout.requestLayout();
    }
  }
  
  @Override
  public boolean willChangeBounds()
  {
    return true;
  }
}
