/*
 * Eagerly created singleton that passes fragment creation to
 * DetailFragmentFactory.newDetailFragment, giving callers one shared access point.
 */
package ctrip.android.view.destination.transport.provider;

import ctrip.android.view.destination.transport.factory.DetailFragment;
import ctrip.android.view.destination.transport.factory.DetailFragmentFactory;
import ctrip.android.view.destination.transport.model.JumperModel;

public class DetailFragmentProvider {

  private final static DetailFragmentProvider instance = new DetailFragmentProvider();

  /**
   * Private, so the instance built at class load is the only one.
   */
  private DetailFragmentProvider() {

  }

  public static DetailFragmentProvider getInstance() {
    return instance;
  }

  /**
   * 生产新的DetailFragment
   */
  public DetailFragment createFragment(JumperModel jumperModel) {
    return DetailFragmentFactory.newDetailFragment(jumperModel);
  }
}
