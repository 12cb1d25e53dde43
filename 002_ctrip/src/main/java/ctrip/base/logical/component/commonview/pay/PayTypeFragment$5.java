package ctrip.base.logical.component.commonview.pay;

import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ctrip.android.fragment.util.FragmentUtil;

/**
 * Opens the pay-type dialog after the animation and blocks taps on the parent while it runs.
 */
class PayTypeFragment$5
  implements Animation.AnimationListener
{
  final PayTypeFragment fragment;
  final LinearLayout layout;
  
  PayTypeFragment$5(PayTypeFragment paramPayTypeFragment, LinearLayout paramLinearLayout)
  {
    this.fragment = paramPayTypeFragment;
    this.layout = paramLinearLayout;
  }
  
  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    FragmentUtil.dismissDialogByTag(this.fragment.getFragmentManager(), "paytype_select");
  }
  
  @Override
  public void onAnimationRepeat(Animation paramAnimation) {}
  
  @Override
  public void onAnimationStart(Animation paramAnimation)
  {
    // The parent must be a FrameLayout or the cast throws; a null parent is skipped.
    FrameLayout localFrameLayout = (FrameLayout)this.layout.getParent();
    if (localFrameLayout != null) {
      localFrameLayout.setClickable(false);
    }
  }
}
