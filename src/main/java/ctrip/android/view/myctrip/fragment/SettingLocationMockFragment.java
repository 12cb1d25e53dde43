/*
 * Provides a settings screen for a mock device location. It loads the stored latitude, longitude
 * and mobile country code into three text fields and saves edited values back to the system
 * parameter table. It also toggles mock mode. SaveClickListener passes the trimmed field text to
 * saveMockLocation. That method either validates, stores and applies the coordinates and MCC, or,
 * when any field is blank, blanks all three stored values and clears the mock location. The switch
 * writes its state straight to the location manager, independent of the saved values.
 */
package ctrip.android.view.myctrip.fragment;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.location.LocationInfo;
import ctrip.android.location.LocationManager2;
import ctrip.android.location.LocationUtil;
import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripSettingSwitchBar;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.controller.BusinessController;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.util.CtripSystemParam;
import ctrip.foundation.util.StringUtil;

public class SettingLocationMockFragment
  extends CtripBaseFragmentV2
{
  public static String appUrl = "http://m.travelapp.example/html5/market/app.html";
  private CtripSettingSwitchBar mockSwitchBar;
  private View.OnClickListener saveClickListener = new SaveClickListener(this);
  
  /**
   * Shows a single-button dialog with fixed title and button text, falling back to a generic error
   * string when StringUtil.isEmpty reports the message empty. dialogType is always SINGLE, so the
   * builder is always created. The dialog appears only while the fragment is attached to an
   * activity of the expected base type and has a fragment manager; otherwise nothing is shown.
   */
  private void showDialog(String message)
  {
    if (StringUtil.isEmpty(message)) {
      message = CtripBaseApplication.getInstance().getString(R.string.train_common_error);
    }
    CtripDialogType dialogType = CtripDialogType.SINGLE;
    String singleText = CtripBaseApplication.getInstance().getString(R.string.train_common_iknow);
    String title = CtripBaseApplication.getInstance().getString(R.string.train_common_dialog_title);
    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = null;
    if (dialogType == CtripDialogType.SINGLE)
    {
      builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(dialogType, "");
      builder.setSingleText(singleText).setDialogContext(message);
      builder.setDialogTitle(title).setBackable(false).setSpaceable(false);
    }
    if ((builder != null) && (getActivity() != null) && ((getActivity() instanceof CtripBaseActivityV2)) && (getFragmentManager() != null)) {
      DialogHelper2.showDialog(getFragmentManager(), builder.creat(), this, (CtripBaseActivityV2)getActivity());
    }
  }
  
  /**
   * All three inputs must be non-empty to save; if any one is empty, all three stored values are
   * blanked instead, so a partial entry clears the mock rather than keeping old values. A parse
   * failure, such as "31.2a" for latitude or "4.6" for the MCC, lands in the catch and shows the
   * error dialog. A parsed pair rejected by isValidCoordinate shows the same dialog without
   * writing anything.
   */
  final void saveMockLocation(String latitude, String longitude, String mcc)
  {
    if ((!StringUtil.isEmpty(latitude)) && (!StringUtil.isEmpty(longitude)) && (!StringUtil.isEmpty(mcc)))
    {
      try
      {
        double latitudeValue = Double.valueOf(latitude).doubleValue();
        double longitudeValue = Double.valueOf(longitude).doubleValue();
        int mccValue = Integer.valueOf(mcc).intValue();
        Location location = new Location("gps");
        location.setLatitude(latitudeValue);
        location.setLongitude(longitudeValue);
        // LocationInfo takes longitude first, then latitude, here and in setMockLocation below.
        if (LocationUtil.isValidCoordinate(new LocationInfo(longitudeValue, latitudeValue)))
        {
          CtripSystemParam latParam = DatabaseAccess.getSystemParam(DatabaseAccess.androidLocationLat);
          CtripSystemParam longParam = DatabaseAccess.getSystemParam(DatabaseAccess.androidLocationLong);
          CtripSystemParam mccParam = DatabaseAccess.getSystemParam(DatabaseAccess.androidLocationMcc);
          // Updates only when all three rows exist; if any one is missing, all three are inserted,
          // the same pattern as the clearing branch.
          if ((latParam != null) && (longParam != null) && (mccParam != null))
          {
            // The trimmed input strings are stored, not the parsed numbers, so the fields reload
            // exactly as typed.
            DatabaseAccess.updateSystemParamValue(latitude, DatabaseAccess.androidLocationLat);
            DatabaseAccess.updateSystemParamValue(longitude, DatabaseAccess.androidLocationLong);
            DatabaseAccess.updateSystemParamValue(mcc, DatabaseAccess.androidLocationMcc);
          }
          else
          {
            DatabaseAccess.insertSystemParam(DatabaseAccess.androidLocationLat, latitude, "T");
            DatabaseAccess.insertSystemParam(DatabaseAccess.androidLocationLong, longitude, "T");
            DatabaseAccess.insertSystemParam(DatabaseAccess.androidLocationMcc, mcc, "T");
          }
          // Set only after the rows are written; locating is restarted after the new mock location
          // is set.
          BusinessController.mockMCC = mccValue;
          LocationManager2.getInstance(getActivity()).setMockLocation(new LocationInfo(longitudeValue, latitudeValue));
          LocationManager2.getInstance(getActivity()).startLocating();
          Toast.makeText(getActivity(), "添加模拟位置", Toast.LENGTH_LONG).show();
        }
        else
        {
          showDialog("经纬度输入有误");
        }
      }
      catch (Exception e)
      {
        showDialog("经纬度输入有误");
      }
    }
    else
    {
      CtripSystemParam latParam = DatabaseAccess.getSystemParam(DatabaseAccess.androidLocationLat);
      CtripSystemParam longParam = DatabaseAccess.getSystemParam(DatabaseAccess.androidLocationLong);
      CtripSystemParam mccParam = DatabaseAccess.getSystemParam(DatabaseAccess.androidLocationMcc);
      if ((latParam != null) && (longParam != null) && (mccParam != null))
      {
        DatabaseAccess.updateSystemParamValue("", DatabaseAccess.androidLocationLat);
        DatabaseAccess.updateSystemParamValue("", DatabaseAccess.androidLocationLong);
        DatabaseAccess.updateSystemParamValue("", DatabaseAccess.androidLocationMcc);
      }
      else
      {
        DatabaseAccess.insertSystemParam(DatabaseAccess.androidLocationLat, "", "T");
        DatabaseAccess.insertSystemParam(DatabaseAccess.androidLocationLong, "", "T");
        DatabaseAccess.insertSystemParam(DatabaseAccess.androidLocationMcc, "", "T");
      }
      // Clears the mock location without restarting locating, and leaves mockMCC at its last
      // value.
      LocationManager2.getInstance(getActivity()).setMockLocation((LocationInfo)null);
      Toast.makeText(getActivity(), "清除模拟位置", Toast.LENGTH_LONG).show();
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.set_locationmock_layout, null);
    // Each field falls back to an empty string when its parameter row is missing.
    CtripSystemParam latParam = DatabaseAccess.getSystemParam(DatabaseAccess.androidLocationLat);
    String latitude = latParam != null ? latParam.getParamValue() : "";
    CtripSystemParam longParam = DatabaseAccess.getSystemParam(DatabaseAccess.androidLocationLong);
    String longitude = longParam != null ? longParam.getParamValue() : "";
    CtripSystemParam mccParam = DatabaseAccess.getSystemParam(DatabaseAccess.androidLocationMcc);
    String mcc = mccParam != null ? mccParam.getParamValue() : "";
    ((EditText)view.findViewById(R.id.show_lat_content)).setText(latitude);
    ((EditText)view.findViewById(R.id.show_lng_content)).setText(longitude);
    ((EditText)view.findViewById(R.id.show_mcc_content)).setText(mcc);
    view.findViewById(R.id.save_location_btn).setOnClickListener(saveClickListener);
    mockSwitchBar = (CtripSettingSwitchBar)view.findViewById(R.id.sys_mock_enable_switch);
    // The switch starts from the location manager's current mock flag, not from the stored
    // coordinates.
    mockSwitchBar.setSwitchChecked(LocationManager2.getInstance(getActivity()).isMockEnabled());
    mockSwitchBar.setOnCheckdChangeListener(new MockSwitchListener(this));
    return view;
  }

  /**
   * Reads the fields through fragment.getView() at click time, so edits made since onCreateView
   * are picked up.
   */
  static class SaveClickListener
    implements View.OnClickListener
  {
    final SettingLocationMockFragment fragment;

    SaveClickListener(SettingLocationMockFragment fragment)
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

  /**
   * Writes every change of the checked state to the location manager; nothing is saved to the
   * parameter table.
   */
  static class MockSwitchListener
    implements CompoundButton.OnCheckedChangeListener
  {
    final SettingLocationMockFragment fragment;

    MockSwitchListener(SettingLocationMockFragment fragment)
    {
      this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
      LocationManager2.getInstance(fragment.getActivity()).setMockEnabled(isChecked);
    }
  }
}
