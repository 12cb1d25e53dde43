/*
 * Expands the fragment's orderDetailLayout by scaling its layout height from zero to a fixed
 * target on each frame, then requesting layout.
 */
package ctrip.base.logical.component.commonview.pay;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class PayTypeFragment$49
  extends Animation
{
  final PayTypeFragment fragment;
  final int height;
  
  PayTypeFragment$49(PayTypeFragment paramPayTypeFragment, int paramInt)
  {
    this.fragment = paramPayTypeFragment;
    this.height = paramInt;
  }
  
  @Override
  protected void applyTransformation(float paramFloat, Transformation paramTransformation)
  {
    View localView = this.fragment.orderDetailLayout;
    int i;
    // The last frame sets the exact target; for example, with 300 a frame at 0.5 gives 150 and the
    // end gives 300, unlike the expandable layout animation, which ends at wrap_content.
    if (paramFloat == 1.0F) {
      i = this.height;
    } else {
      i = (int)(this.height * paramFloat);
    }
    localView.getLayoutParams().height = i;
    this.fragment.orderDetailLayout.requestLayout();
  }
  
  @Override
  public boolean willChangeBounds()
  {
    return true;
  }
}
