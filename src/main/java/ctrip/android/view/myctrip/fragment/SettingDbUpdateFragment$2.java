package ctrip.android.view.myctrip.fragment;

import android.view.View;

import ctrip.android.unicom.R;

class SettingDbUpdateFragment$2
  implements View.OnClickListener
{
  final SettingDbUpdateFragment fragment;
  
  SettingDbUpdateFragment$2(SettingDbUpdateFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.button_add: 
      fragment.startIncrementUpdate();
      return;
    case R.id.button_copy: 
      fragment.copyDatabase();
      return;
    default: 
      return;
    }
  }
}
