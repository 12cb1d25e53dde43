package ctrip.base.logical.component;

import android.view.View;

class CtripMunuDialogFragment$1
  implements View.OnClickListener
{
  final CtripMunuDialogFragment fragment;

  CtripMunuDialogFragment$1(CtripMunuDialogFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    // Touches outside the content are consumed either way; the menu closes only when
    // dismissOnTouch is set.
    if (this.fragment.dismissOnTouch)
      this.fragment.dismiss();
  }
}
