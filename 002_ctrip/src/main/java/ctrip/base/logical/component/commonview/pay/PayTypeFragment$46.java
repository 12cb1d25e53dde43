package ctrip.base.logical.component.commonview.pay;

import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.base.logical.component.widget.DropdownItemClickListener;
import ctrip.business.viewmodel.IDCardChildModel;

/**
 * Applies the chosen ID card type and opens the keyboard that suits it.
 */
class PayTypeFragment$46
  implements DropdownItemClickListener
{
  final PayTypeFragment fragment;
  
  PayTypeFragment$46(PayTypeFragment paramPayTypeFragment)
  {
    this.fragment = paramPayTypeFragment;
  }
  
  @Override
  public void onItemClick(int paramInt, Object paramObject)
  {
    // The dialog is dismissed or toggled only while attached, but the selection below is applied
    // either way.
    if (this.fragment.getFragmentManager() != null) {
      FragmentUtil.dismissDialogByTag(this.fragment.getFragmentManager(), "DIALOT_ID_CARD_LIST");
    }
    // The item must be an IDCardChildModel; any other type throws ClassCastException.
    this.fragment.selectedIdCard = (IDCardChildModel)paramObject;
    this.fragment.idCardTypeView.setValueText(this.fragment.selectedIdCard.idCardName);
    this.fragment.refreshIdCard();
    // Type 1 uses the custom keyboard bound to keyboardLayout; every other type uses the system
    // keyboard.
    if (this.fragment.selectedIdCard.iDCardType == 1)
    {
      this.fragment.idCardInput.bindCtripKeyboard(true, this.fragment.keyboardLayout);
      this.fragment.idCardInput.showCtripKeyboard();
    }
    else
    {
      this.fragment.idCardInput.setCtripKeyboard(false);
      KeyboardHelper.showKeyboard(this.fragment.idCardInput.getmEditText());
    }
  }
}
