/*
 * Holds what a tab host needs to build and find one tab. Every field except fragment is final and
 * set in the constructor.
 */
package ctrip.base.logical.component.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/** One tab of a CtripFragmentTabHost: its tag, its fragment class and arguments, its button. */
public class TabInfo {

  public final String tag;
  public final Class<?> clss;
  public final Bundle args;
  /** The id of the tab's button among the host's views, or 0 when the screen handles its buttons. */
  public final int tabViewId;
  /**
   * Starts null. It is the only field that can be set after construction.
   */
  public Fragment fragment;

  public TabInfo(String tag, Class<?> clss, Bundle args, int tabViewId) {
    this.tag = tag;
    this.clss = clss;
    this.args = args;
    this.tabViewId = tabViewId;
  }
}
