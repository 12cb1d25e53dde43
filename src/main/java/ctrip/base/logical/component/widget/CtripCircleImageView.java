/*
 * Clips the image to a circle centred in the view, with a radius of half the shorter side. For
 * example, a 200 by 120 view shows a circle 120 across in its middle.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view that shows its picture in a circle (avatars). */
public class CtripCircleImageView extends ImageView {

  /**
   * Reused on every draw and reset first, so no path is allocated per frame.
   */
  private final Path clipPath = new Path();

  public CtripCircleImageView(Context context) {
    this(context, null);
  }

  public CtripCircleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    clipPath.reset();
    float radius = Math.min(getWidth(), getHeight()) / 2.0F;
    clipPath.addCircle(getWidth() / 2.0F, getHeight() / 2.0F, radius, Path.Direction.CW);
    // Saving and restoring keeps the clip from affecting anything drawn after the image.
    canvas.save();
    canvas.clipPath(clipPath);
    super.onDraw(canvas);
    canvas.restore();
  }
}
