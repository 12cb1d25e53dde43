package ctrip.android.view.myctrip.fragment;

import android.view.View;
import android.widget.EditText;

import ctrip.android.unicom.R;

class SettingLocationMockFragment$1
  implements View.OnClickListener
{
  final SettingLocationMockFragment fragment;
  
  SettingLocationMockFragment$1(SettingLocationMockFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.save_location_btn: 
      String latitude = ((EditText)fragment.getView().findViewById(R.id.show_lat_content)).getText().toString().trim();
      String longitude = ((EditText)fragment.getView().findViewById(R.id.show_lng_content)).getText().toString().trim();
      String mcc = ((EditText)fragment.getView().findViewById(R.id.show_mcc_content)).getText().toString().trim();
      fragment.saveMockLocation(latitude, longitude, mcc);
      return;
    default: 
      return;
    }
  }
}
