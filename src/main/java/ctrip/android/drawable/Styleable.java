/*
 * Mirrors the generated R.styleable array of PoiMarkPopUpItemView and its two attribute indexes as
 * constants, so view code can get them from this class when it reads the view's attributes.
 */
package ctrip.android.drawable;

import ctrip.android.unicom.R;

/**
 * Attribute arrays of the custom views, as the views read them: each array is the view's
 * R.styleable array (declared in res/values/attrs_framework.xml) and each index the position of
 * one attribute in it, in the order the view reads its indexes.
 */
public final class Styleable {

  public static final int[] PoiMarkPopUpItemView = R.styleable.PoiMarkPopUpItemView;
  public static final int PoiMarkPopUpItemView_poiMarkIcon = R.styleable.PoiMarkPopUpItemView_poiMarkIcon;
  public static final int PoiMarkPopUpItemView_poiMarkText = R.styleable.PoiMarkPopUpItemView_poiMarkText;

  private Styleable() {
  }
}
