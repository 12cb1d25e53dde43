package ctrip.android.view.myctrip.fragment;

import android.app.ProgressDialog;

import ctrip.model.IncrementDateViewModel;

import java.util.Iterator;
import java.util.Map;

class SettingDbUpdateFragment$4
  implements Runnable
{
  final SettingDbUpdateFragment fragment;
  final Iterator iterator;
  final ProgressDialog progressDialog;
  
  SettingDbUpdateFragment$4(SettingDbUpdateFragment fragment, Iterator iterator, ProgressDialog progressDialog)
  {
    this.fragment = fragment;
    this.iterator = iterator;
    this.progressDialog = progressDialog;
  }
  
  @Override
  public void run()
  {
    // Sends one increment request every 20 seconds, advancing the progress bar after each
    while (iterator.hasNext())
    {
      int incrementType = ((IncrementDateViewModel)((Map.Entry)iterator.next()).getValue()).incrementType;
      fragment.updateByType(incrementType);
      try
      {
        Thread.sleep(20000L);
        progressDialog.incrementProgressBy(1);
      }
      catch (Exception e) {}
    }
    progressDialog.dismiss();
  }
}
