package ctrip.android.view.myctrip.fragment;

import android.view.View;

import ctrip.base.logical.component.widget.TitleViewListener;

class SettingDbUpdateFragment$3
  implements TitleViewListener
{
  final SettingDbUpdateFragment fragment;
  
  SettingDbUpdateFragment$3(SettingDbUpdateFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onButtonClick(View view) {}
  
  @Override
  public void onLogoClick(View view) {}
  
  @Override
  public void onTitleClick(View view) {}
}
