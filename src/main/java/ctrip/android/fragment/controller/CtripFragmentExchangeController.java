/*
 * Gives FragmentUtil's page switching one more entry point; every other method is inherited
 * unchanged.
 */
package ctrip.android.fragment.controller;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import ctrip.android.fragment.util.FragmentUtil;

/**
 * Another name the screens use for {@link FragmentUtil}: switches to a page in a container, on
 * the back stack under its tag, so back returns to the page before.
 */
public class CtripFragmentExchangeController extends FragmentUtil {

  /**
   * Forwards to the container form of addFragment. The page now in containerId is hidden, and
   * outside activity creation an entry named tag goes on the back stack.
   */
  public static void addFragmentWithTag(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
    addFragment(fragmentManager, fragment, containerId, tag);
  }
}
