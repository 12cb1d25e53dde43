/*
 * Gathers under one name the attribute array and indexes of two custom views, an info bar and a
 * voice volume view. Each int[] field refers to the same array object as the field it is set from,
 * since Java copies only the reference, and each int is fixed once this class is loaded. The class
 * shares its simple name with ctrip.android.resource.Styleable, so code that uses both must write
 * one by its full name.
 */
package ctrip.android.res;

import ctrip.android.unicom.R;

/**
 * Attribute arrays of the custom views, as the views read them: each array is the view's
 * R.styleable array (declared in res/values/attrs_framework.xml) and each index the position of
 * one attribute in it, in the order the view reads its indexes.
 */
public final class Styleable {

  /**
   * The info bar's array, with the nineteen indexes below as positions in it; views must only read
   * it, because it is one array shared with its source and a write would reach every reader.
   */
  public static final int[] CtripInfoBar = R.styleable.CtripInfoBar;
  /**
   * An index means something only against the array named by its prefix; used with the volume
   * view's array, it would read some other attribute.
   */
  public static final int CtripInfoBar_infoBarLabel = R.styleable.CtripInfoBar_infoBarLabel;
  public static final int CtripInfoBar_infoBarLabelStyle = R.styleable.CtripInfoBar_infoBarLabelStyle;
  public static final int CtripInfoBar_infoBarValue = R.styleable.CtripInfoBar_infoBarValue;
  public static final int CtripInfoBar_infoBarValueStyle = R.styleable.CtripInfoBar_infoBarValueStyle;
  public static final int CtripInfoBar_infoBarHint = R.styleable.CtripInfoBar_infoBarHint;
  public static final int CtripInfoBar_infoBarHintColor = R.styleable.CtripInfoBar_infoBarHintColor;
  public static final int CtripInfoBar_infoBarIcon = R.styleable.CtripInfoBar_infoBarIcon;
  /**
   * Padding, icon width and icon height are separate attributes, each read at its own index.
   */
  public static final int CtripInfoBar_infoBarDrawablePadding = R.styleable.CtripInfoBar_infoBarDrawablePadding;
  public static final int CtripInfoBar_infoBarValueGravity = R.styleable.CtripInfoBar_infoBarValueGravity;
  public static final int CtripInfoBar_infoBarFocusable = R.styleable.CtripInfoBar_infoBarFocusable;
  public static final int CtripInfoBar_infoBarClickable = R.styleable.CtripInfoBar_infoBarClickable;
  public static final int CtripInfoBar_infoBarArrowType = R.styleable.CtripInfoBar_infoBarArrowType;
  public static final int CtripInfoBar_infoBarRequired = R.styleable.CtripInfoBar_infoBarRequired;
  public static final int CtripInfoBar_infoBarHasArrow = R.styleable.CtripInfoBar_infoBarHasArrow;
  public static final int CtripInfoBar_infoBarSingleLine = R.styleable.CtripInfoBar_infoBarSingleLine;
  public static final int CtripInfoBar_infoBarIconWidth = R.styleable.CtripInfoBar_infoBarIconWidth;
  public static final int CtripInfoBar_infoBarIconHeight = R.styleable.CtripInfoBar_infoBarIconHeight;
  public static final int CtripInfoBar_infoBarDateValueStyle = R.styleable.CtripInfoBar_infoBarDateValueStyle;
  public static final int CtripInfoBar_infoBarDateLabelStyle = R.styleable.CtripInfoBar_infoBarDateLabelStyle;

  /**
   * The volume view's array, with the nine indexes below as positions in it; like the info bar's
   * array, it must only be read.
   */
  public static final int[] VoiceVolumeView = R.styleable.VoiceVolumeView;
  /**
   * The max and min volume are two attributes at two indexes; nothing here ties one to the other.
   */
  public static final int VoiceVolumeView_volumeMaxVolume = R.styleable.VoiceVolumeView_volumeMaxVolume;
  public static final int VoiceVolumeView_volumeMinVolume = R.styleable.VoiceVolumeView_volumeMinVolume;
  public static final int VoiceVolumeView_volumeFillColor = R.styleable.VoiceVolumeView_volumeFillColor;
  public static final int VoiceVolumeView_volumeRingColor = R.styleable.VoiceVolumeView_volumeRingColor;
  public static final int VoiceVolumeView_volumeMinRadius = R.styleable.VoiceVolumeView_volumeMinRadius;
  public static final int VoiceVolumeView_volumeOffsetX = R.styleable.VoiceVolumeView_volumeOffsetX;
  public static final int VoiceVolumeView_volumeOffsetY = R.styleable.VoiceVolumeView_volumeOffsetY;
  public static final int VoiceVolumeView_volumeStrokeColor = R.styleable.VoiceVolumeView_volumeStrokeColor;
  public static final int VoiceVolumeView_volumeStrokeWidth = R.styleable.VoiceVolumeView_volumeStrokeWidth;

  /**
   * Private, so no instance is ever made; every member is static.
   */
  private Styleable() {
  }
}
