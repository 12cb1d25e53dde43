package ctrip.android.view.myctrip.fragment;

import android.widget.CompoundButton;

import ctrip.android.location.LocationManager2;

class SettingLocationMockFragment$2
  implements CompoundButton.OnCheckedChangeListener
{
  final SettingLocationMockFragment fragment;
  
  SettingLocationMockFragment$2(SettingLocationMockFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    LocationManager2.getInstance(fragment.getActivity()).setMockEnabled(isChecked);
  }
}
