/*
 * Animates a view's layout height from zero up to a fixed pixel height, writing it into the view's
 * layout params on each frame and requesting layout so the parent remeasures.
 */
package ctrip.base.logical.component.commonview.pay;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class PayTypeFragment$31
  extends Animation
{
  final PayTypeFragment fragment;
  final View view;
  final int height;
  
  PayTypeFragment$31(PayTypeFragment paramPayTypeFragment, View paramView, int paramInt)
  {
    this.fragment = paramPayTypeFragment;
    this.view = paramView;
    this.height = paramInt;
  }
  
  @Override
  protected void applyTransformation(float paramFloat, Transformation paramTransformation)
  {
    View localView = this.view;
    int i;
    // The final frame uses the exact target, so truncating the float product cannot leave the view
    // a pixel short.
    if (paramFloat == 1.0F) {
      i = this.height;
    } else {
      i = (int)(this.height * paramFloat);
    }
    localView.getLayoutParams().height = i;
    this.view.requestLayout();
  }
  
  @Override
  public boolean willChangeBounds()
  {
    return true;
  }
}
