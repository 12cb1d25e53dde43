/*
 * Gathers under one name the attribute array and indexes of three custom views: a title bar, a
 * message info view and a message info bar. Each int[] field refers to the same array object as
 * the field it is set from, since Java copies only the reference, so views must only read it. Each
 * int is a position in its own view's array, fixed once this class is loaded. The class shares its
 * simple name with ctrip.android.res.Styleable, so code that imports both must write one by its
 * full name.
 */
package ctrip.android.resource;

import ctrip.android.unicom.R;

/**
 * Attribute arrays of the custom views, as the views read them: each array is the view's
 * R.styleable array (declared in res/values/attrs_framework.xml) and each index the position of
 * one attribute in it, in the order the view reads its indexes.
 */
public final class Styleable {

  /**
   * The title bar's array; the nineteen indexes below are positions in it and mean something only
   * against this array.
   */
  public static final int[] CtripTitleView = R.styleable.CtripTitleView;
  /**
   * A position in the array, not a resource id, so it must never be passed where an id is
   * expected.
   */
  public static final int CtripTitleView_titleText = R.styleable.CtripTitleView_titleText;
  public static final int CtripTitleView_titleTextAppearance = R.styleable.CtripTitleView_titleTextAppearance;
  public static final int CtripTitleView_titleHasLeftButton = R.styleable.CtripTitleView_titleHasLeftButton;
  public static final int CtripTitleView_titleRightButtonFramed = R.styleable.CtripTitleView_titleRightButtonFramed;
  /**
   * The left-button attributes run from here to the left text appearance, and each is read at its
   * own index.
   */
  public static final int CtripTitleView_titleLeftButtonBackground = R.styleable.CtripTitleView_titleLeftButtonBackground;
  public static final int CtripTitleView_titleLeftButtonText = R.styleable.CtripTitleView_titleLeftButtonText;
  public static final int CtripTitleView_titleLeftButtonIcon = R.styleable.CtripTitleView_titleLeftButtonIcon;
  /**
   * Icon width and height are separate attributes with separate indexes, here and for the right
   * icon below.
   */
  public static final int CtripTitleView_titleLeftIconWidth = R.styleable.CtripTitleView_titleLeftIconWidth;
  public static final int CtripTitleView_titleLeftIconHeight = R.styleable.CtripTitleView_titleLeftIconHeight;
  public static final int CtripTitleView_titleLeftButtonTextAppearance = R.styleable.CtripTitleView_titleLeftButtonTextAppearance;
  /**
   * The right-button attributes start here, with the shared button text appearance placed among
   * them.
   */
  public static final int CtripTitleView_titleRightButtonText = R.styleable.CtripTitleView_titleRightButtonText;
  public static final int CtripTitleView_titleRightButtonIcon = R.styleable.CtripTitleView_titleRightButtonIcon;
  public static final int CtripTitleView_titleButtonTextAppearance = R.styleable.CtripTitleView_titleButtonTextAppearance;
  public static final int CtripTitleView_titleRightIconWidth = R.styleable.CtripTitleView_titleRightIconWidth;
  public static final int CtripTitleView_titleRightIconHeight = R.styleable.CtripTitleView_titleRightIconHeight;
  public static final int CtripTitleView_titleRightButtonBackground = R.styleable.CtripTitleView_titleRightButtonBackground;
  public static final int CtripTitleView_titleRightButtonPadding = R.styleable.CtripTitleView_titleRightButtonPadding;
  /**
   * A flag such as this one has its own index like every other attribute.
   */
  public static final int CtripTitleView_titleBackgroundEnabled = R.styleable.CtripTitleView_titleBackgroundEnabled;
  public static final int CtripTitleView_titleFinishOnBack = R.styleable.CtripTitleView_titleFinishOnBack;

  /**
   * The message info view's array; the twenty-one indexes below are positions in it and mean
   * nothing against the title bar's array or the bar's array.
   */
  public static final int[] CtripMessageInfoView = R.styleable.CtripMessageInfoView;
  public static final int CtripMessageInfoView_messageText = R.styleable.CtripMessageInfoView_messageText;
  public static final int CtripMessageInfoView_messageTextAppearance = R.styleable.CtripMessageInfoView_messageTextAppearance;
  public static final int CtripMessageInfoView_messageDrawable = R.styleable.CtripMessageInfoView_messageDrawable;
  public static final int CtripMessageInfoView_messageDrawablePadding = R.styleable.CtripMessageInfoView_messageDrawablePadding;
  public static final int CtripMessageInfoView_messageDrawableWidth = R.styleable.CtripMessageInfoView_messageDrawableWidth;
  public static final int CtripMessageInfoView_messageDrawableHeight = R.styleable.CtripMessageInfoView_messageDrawableHeight;
  /**
   * The count attributes come in two sets, the plain ones and those ending in 99, each with its
   * own index; a view that reads both sets must read every index separately.
   */
  public static final int CtripMessageInfoView_messageCountWidth = R.styleable.CtripMessageInfoView_messageCountWidth;
  public static final int CtripMessageInfoView_messageCountHeight = R.styleable.CtripMessageInfoView_messageCountHeight;
  public static final int CtripMessageInfoView_messageCountMarginLeft = R.styleable.CtripMessageInfoView_messageCountMarginLeft;
  public static final int CtripMessageInfoView_messageCountMarginTop = R.styleable.CtripMessageInfoView_messageCountMarginTop;
  public static final int CtripMessageInfoView_messageCountMarginRight = R.styleable.CtripMessageInfoView_messageCountMarginRight;
  public static final int CtripMessageInfoView_messageCountMarginBottom = R.styleable.CtripMessageInfoView_messageCountMarginBottom;
  public static final int CtripMessageInfoView_messageCountBackground = R.styleable.CtripMessageInfoView_messageCountBackground;
  /**
   * The first of the sets ending in 99, each matching a plain count attribute named above.
   */
  public static final int CtripMessageInfoView_messageCountWidth99 = R.styleable.CtripMessageInfoView_messageCountWidth99;
  public static final int CtripMessageInfoView_messageCountHeight99 = R.styleable.CtripMessageInfoView_messageCountHeight99;
  public static final int CtripMessageInfoView_messageCountMarginLeft99 = R.styleable.CtripMessageInfoView_messageCountMarginLeft99;
  public static final int CtripMessageInfoView_messageCountMarginTop99 = R.styleable.CtripMessageInfoView_messageCountMarginTop99;
  public static final int CtripMessageInfoView_messageCountMarginRight99 = R.styleable.CtripMessageInfoView_messageCountMarginRight99;
  public static final int CtripMessageInfoView_messageCountMarginBottom99 = R.styleable.CtripMessageInfoView_messageCountMarginBottom99;
  public static final int CtripMessageInfoView_messageCountBackground99 = R.styleable.CtripMessageInfoView_messageCountBackground99;
  /**
   * The count's text appearance has only one index, with no form ending in 99.
   */
  public static final int CtripMessageInfoView_messageCountTextAppearance = R.styleable.CtripMessageInfoView_messageCountTextAppearance;

  /**
   * The message info bar's array; its twenty-one indexes below share no positions with the message
   * info view's array, although many names are alike.
   */
  public static final int[] CtripMessageInfoBarV2 = R.styleable.CtripMessageInfoBarV2;
  public static final int CtripMessageInfoBarV2_messageBarDrawable = R.styleable.CtripMessageInfoBarV2_messageBarDrawable;
  public static final int CtripMessageInfoBarV2_messageBarDrawablePadding = R.styleable.CtripMessageInfoBarV2_messageBarDrawablePadding;
  public static final int CtripMessageInfoBarV2_messageBarDrawableWidth = R.styleable.CtripMessageInfoBarV2_messageBarDrawableWidth;
  public static final int CtripMessageInfoBarV2_messageBarDrawableHeight = R.styleable.CtripMessageInfoBarV2_messageBarDrawableHeight;
  public static final int CtripMessageInfoBarV2_messageBarText = R.styleable.CtripMessageInfoBarV2_messageBarText;
  public static final int CtripMessageInfoBarV2_messageBarTextAppearance = R.styleable.CtripMessageInfoBarV2_messageBarTextAppearance;
  /**
   * The count here has a width, height and background in plain and 99 forms, but only one left
   * margin.
   */
  public static final int CtripMessageInfoBarV2_messageBarCountWidth = R.styleable.CtripMessageInfoBarV2_messageBarCountWidth;
  public static final int CtripMessageInfoBarV2_messageBarCountHeight = R.styleable.CtripMessageInfoBarV2_messageBarCountHeight;
  public static final int CtripMessageInfoBarV2_messageBarCountBackground = R.styleable.CtripMessageInfoBarV2_messageBarCountBackground;
  public static final int CtripMessageInfoBarV2_messageBarCountWidth99 = R.styleable.CtripMessageInfoBarV2_messageBarCountWidth99;
  public static final int CtripMessageInfoBarV2_messageBarCountHeight99 = R.styleable.CtripMessageInfoBarV2_messageBarCountHeight99;
  public static final int CtripMessageInfoBarV2_messageBarCountBackground99 = R.styleable.CtripMessageInfoBarV2_messageBarCountBackground99;
  public static final int CtripMessageInfoBarV2_messageBarCountMarginLeft = R.styleable.CtripMessageInfoBarV2_messageBarCountMarginLeft;
  public static final int CtripMessageInfoBarV2_messageBarCountTextAppearance = R.styleable.CtripMessageInfoBarV2_messageBarCountTextAppearance;
  /**
   * The hint and its text appearance sit at their own indexes, apart from the main text ones
   * above.
   */
  public static final int CtripMessageInfoBarV2_messageBarHint = R.styleable.CtripMessageInfoBarV2_messageBarHint;
  public static final int CtripMessageInfoBarV2_messageBarHintTextAppearance = R.styleable.CtripMessageInfoBarV2_messageBarHintTextAppearance;
  /**
   * The image attributes, width, height and left margin, follow, each at its own index.
   */
  public static final int CtripMessageInfoBarV2_messageBarImage = R.styleable.CtripMessageInfoBarV2_messageBarImage;
  public static final int CtripMessageInfoBarV2_messageBarImageWidth = R.styleable.CtripMessageInfoBarV2_messageBarImageWidth;
  public static final int CtripMessageInfoBarV2_messageBarImageHeight = R.styleable.CtripMessageInfoBarV2_messageBarImageHeight;
  public static final int CtripMessageInfoBarV2_messageBarImageMarginLeft = R.styleable.CtripMessageInfoBarV2_messageBarImageMarginLeft;
  /**
   * The last index of the bar's array in this class.
   */
  public static final int CtripMessageInfoBarV2_messageBarIsNew = R.styleable.CtripMessageInfoBarV2_messageBarIsNew;

  /**
   * Private, so no instance is ever made; every member is static.
   */
  private Styleable() {
  }
}
