/*
 * Two ways to open a transport detail screen. One builds a DetailFragment that carries the model
 * under "KEY_MODEL". The other starts a generic fragment activity hosting DetailFragment with the
 * same key, which DetailFragment.onCreate reads back.
 */
package ctrip.android.view.destination.transport.factory;

import android.app.Activity;
import android.os.Bundle;

import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.transport.model.JumperModel;
import ctrip.android.view.destination.transport.util.TransportType;

/**
 * 详情页工厂
 */
public class DetailFragmentFactory {

  /**
   * 创建DetailFragment
   */
  public static DetailFragment newDetailFragment(JumperModel model) {
    DetailFragment fragment = new DetailFragment();
    Bundle params = new Bundle();
    params.putSerializable("KEY_MODEL",model);
    fragment.setArguments(params);
    return fragment;
  }

  /**
   * 启动打开
   */
  public static void launch(Activity activity, JumperModel model) {
    // Resource type 12 is rewritten on the caller's model to the airport type, so DetailFragment
    // resolves it as AIRPORT.
    if (model.resourcetype == 12) model.resourcetype = TransportType.AIRPORT.resourceType;
    Bundle params = new Bundle();
    params.putSerializable("KEY_MODEL",model);
    GSGenericFragmentActivity.start(activity, DetailFragment.class, params);
  }
}
