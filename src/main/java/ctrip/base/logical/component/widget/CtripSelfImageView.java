/*
 * Stores three image resource ids, where 0 means none. Only setDefaultID applies its image to the
 * view; the error and no-image ids are only stored for code that reads them through the getters.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view for loaded pictures that knows its three stand-in images: the one shown until
 * the picture is in, the one for a failed load and the one for no picture at all.
 */
public class CtripSelfImageView extends ImageView {

  private int defaultID;
  private int errorID;
  private int noImageID;

  public CtripSelfImageView(Context context) {
    this(context, null);
  }

  public CtripSelfImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** The image shown until the picture is loaded; it shows at once. */
  public void setDefaultID(int resId) {
    this.defaultID = resId;
    // 0 is never a valid resource id. Setting 0 clears the stored id but leaves whatever image is
    // currently shown.
    if (resId != 0) {
      setImageResource(resId);
    }
  }

  public void setErrorID(int resId) {
    // Only stored; nothing here shows this image.
    this.errorID = resId;
  }

  public void setNoImageID(int resId) {
    this.noImageID = resId;
  }

  public int getDefaultID() {
    return defaultID;
  }

  public int getErrorID() {
    return errorID;
  }

  public int getNoImageID() {
    return noImageID;
  }
}
