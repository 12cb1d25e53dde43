/*
 * Handles a click by closing the dialog registered under the "integral_guarantee_notice" tag in
 * the fragment's manager.
 */
package ctrip.base.logical.component.commonview.pay;

import android.view.View;

import ctrip.android.fragment.util.FragmentUtil;

class PayTypeFragment$4
  implements View.OnClickListener
{
  final PayTypeFragment fragment;
  
  PayTypeFragment$4(PayTypeFragment paramPayTypeFragment)
  {
    this.fragment = paramPayTypeFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Only that tag is dismissed; other dialogs shown by the fragment stay open.
    FragmentUtil.dismissDialogByTag(this.fragment.getFragmentManager(), "integral_guarantee_notice");
  }
}
