/*
 * Holds an H5 container together with a page name; the constructor sets both, and both are public
 * fields read directly.
 */
package ctrip.android.activity.manager;

import ctrip.android.view.h5.activity.H5Container;

/**
 * One open H5 page: its container and the page name the web page gave it (Page_a.setPageName),
 * so a page can go back to an earlier one by name (Page_a.backToPage).
 */
public class H5ContainerInfo {
  public String pageName = "";
  public H5Container activity;

  public H5ContainerInfo(H5Container activity, String pageName) {
    this.activity = activity;
    this.pageName = pageName;
  }
}
