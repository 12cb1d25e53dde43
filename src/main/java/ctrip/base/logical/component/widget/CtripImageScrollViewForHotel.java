/*
 * Configures the inherited image scroll view entirely in its constructor. Both public constructors
 * end in the two-argument one, which sets the image type and the top and bottom container flags on
 * the superclass and adds no behaviour of its own.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The image scroll view of a hotel room: the whole image is shown, centred, and no title,
 * description or source is laid over it.
 */
public class CtripImageScrollViewForHotel extends CtripImageScrollView {

  public CtripImageScrollViewForHotel(Context context) {
    this(context, null);
  }

  public CtripImageScrollViewForHotel(Context context, AttributeSet attrs) {
    super(context, attrs);
    setnImageType(1);
    setUnShowTopContainer(true);
    // Runs after the top-container flag is set and before the bottom one, so only the first
    // setting is in place when the containers are refreshed.
    refreshContainers();
    setShowBottomContainer(false);
  }
}
