package ctrip.base.logical.component.commonview.pay;

import android.support.v4.app.Fragment;

/**
 * Callback that resets the window soft input mode to match the fragment currently shown.
 */
class PayTypeFragment$45
  implements android.support.v4.app.h
{
  final PayTypeFragment fragment;
  final String tag;
  final int softInputMode;
  
  PayTypeFragment$45(PayTypeFragment paramPayTypeFragment, String paramString, int paramInt)
  {
    this.fragment = paramPayTypeFragment;
    this.tag = paramString;
    this.softInputMode = paramInt;
  }
  
  // Chooses the soft input mode for whichever of the known fragments is visible
  @Override
  public void a()
  {
    // Skipped when the fragment is detached, because there is no window or manager to use.
    if ((this.fragment.getActivity() == null) || (this.fragment.getFragmentManager() == null)) {
      return;
    }
    Fragment localFragment = this.fragment.getFragmentManager().findFragmentByTag(this.tag);
    if ((localFragment != null) && (localFragment.isVisible())) {
      // 16 is SOFT_INPUT_ADJUST_RESIZE; the tagged fragment and the gift card fragment take
      // priority in this order.
      this.fragment.getActivity().getWindow().setSoftInputMode(16);
      return;
    }
    localFragment = this.fragment.getFragmentManager().findFragmentByTag(GiftCardFragment.class.getName());
    if ((localFragment != null) && (localFragment.isVisible())) {
      this.fragment.getActivity().getWindow().setSoftInputMode(16);
      return;
    }
    localFragment = this.fragment.getFragmentManager().findFragmentByTag(CardBinFragment.class.getName());
    if ((localFragment != null) && (localFragment.isVisible())) {
      // 32 is SOFT_INPUT_ADJUST_PAN for the card BIN screen; otherwise the saved mode is restored.
      this.fragment.getActivity().getWindow().setSoftInputMode(32);
    } else {
      this.fragment.getActivity().getWindow().setSoftInputMode(this.softInputMode);
    }
  }
}
