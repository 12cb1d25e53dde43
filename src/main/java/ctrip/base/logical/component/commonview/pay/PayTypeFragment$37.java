/*
 * Expands the fragment's expandableLayout by growing its layout height from zero toward a measured
 * height on each animation frame, requesting layout after each change.
 */
package ctrip.base.logical.component.commonview.pay;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class PayTypeFragment$37
  extends Animation
{
  final PayTypeFragment fragment;
  /**
   * Used only for intermediate frames; for example, with 400 at progress 0.5 the layout is 200,
   * and the last frame no longer depends on it.
   */
  final int height;
  
  PayTypeFragment$37(PayTypeFragment paramPayTypeFragment, int paramInt)
  {
    this.fragment = paramPayTypeFragment;
    this.height = paramInt;
  }
  
  @Override
  protected void applyTransformation(float paramFloat, Transformation paramTransformation)
  {
    // ends at wrap_content
    this.fragment.expandableLayout.getLayoutParams().height = paramFloat == 1.0F ? -2 : (int)(this.height * paramFloat);
    this.fragment.expandableLayout.requestLayout();
  }
  
  @Override
  public boolean willChangeBounds()
  {
    return true;
  }
}
