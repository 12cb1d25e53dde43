/*
 * Serializable settings for a city list screen: title, search hint, left, middle and right tab
 * texts, whether the middle tab shows, the selected tab, the top bar layout, a business type and a
 * depart flag. Tab selection uses the TAB_SELECT_* values and the top layout uses the TOP_LAYOUT_*
 * values. The defaults are TAB_SELECT_NONE (8195), TOP_LAYOUT_ALL (4099) and empty texts. The
 * class only stores these values; it does not check them.
 */
package ctrip.android.view.flight.common.view.city;

import java.io.Serializable;

public class FlightCityListEntity
  implements Serializable
{
  /**
   * The tab codes are 8193, 8194, 8195 and 8196, and tabType accepts any int, not only these.
   */
  public static final int TAB_SELECT_LEFT = 8193;
  public static final int TAB_SELECT_MIDDLE = 8196;
  public static final int TAB_SELECT_NONE = 8195;
  public static final int TAB_SELECT_RIGHT = 8194;
  /**
   * The top layout codes run 4097 to 4099, and topLayoutType starts at 4099.
   */
  public static final int TOP_LAYOUT_ALL = 4099;
  public static final int TOP_LAYOUT_SEARCH = 4097;
  public static final int TOP_LAYOUT_SWITCH = 4098;
  /**
   * Changing this value makes instances serialized under the old value fail to deserialize.
   */
  private static final long serialVersionUID = 5952439741595150915L;
  /**
   * This has no initializer, so it stays 0 until setmBusinessType is called.
   */
  private int businessType;
  private boolean depart;
  private String leftText = "";
  private String middleText = "";
  private String rightText = "";
  private String searchHint = "";
  private boolean showMiddleTab = false;
  private int tabType = 8195;
  private String title = "";
  private int topLayoutType = 4099;

  public int getmBusinessType()
  {
    return this.businessType;
  }

  public String getmLeftText()
  {
    return this.leftText;
  }

  public String getmMiddleText()
  {
    return this.middleText;
  }

  public String getmRightText()
  {
    return this.rightText;
  }

  public String getmSearchHint()
  {
    return this.searchHint;
  }

  public int getmTabType()
  {
    return this.tabType;
  }

  public String getmTitle()
  {
    return this.title;
  }

  public int getmTopLayoutType()
  {
    return this.topLayoutType;
  }

  public boolean ismIsDepart()
  {
    return this.depart;
  }

  public boolean ismShowMiddleTab()
  {
    return this.showMiddleTab;
  }

  public void setmBusinessType(int businessType)
  {
    this.businessType = businessType;
  }

  /**
   * The business type, depart, middle text and show-middle-tab setters return void. Only the
   * setters that return this can be chained.
   */
  public void setmIsDepart(boolean depart)
  {
    this.depart = depart;
  }

  public FlightCityListEntity setmLeftText(String leftText)
  {
    this.leftText = leftText;
    return this;
  }

  public void setmMiddleText(String middleText)
  {
    this.middleText = middleText;
  }

  public FlightCityListEntity setmRightText(String rightText)
  {
    this.rightText = rightText;
    return this;
  }

  public FlightCityListEntity setmSearchHint(String searchHint)
  {
    this.searchHint = searchHint;
    return this;
  }

  public void setmShowMiddleTab(boolean showMiddleTab)
  {
    this.showMiddleTab = showMiddleTab;
  }

  public FlightCityListEntity setmTabType(int tabType)
  {
    this.tabType = tabType;
    return this;
  }

  public FlightCityListEntity setmTitle(String title)
  {
    this.title = title;
    return this;
  }

  public FlightCityListEntity setmTopLayoutType(int topLayoutType)
  {
    this.topLayoutType = topLayoutType;
    return this;
  }
}
