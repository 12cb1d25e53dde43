/*
 * Hands sideways gestures to the children instead of scrolling. It records where each touch goes
 * down and compares every later move against that point. While a move is wider than it is tall,
 * this view does not take the gesture, and its children handle it.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A vertical scroll view that leaves sideways moves to its children (an image flow inside it
 * keeps its swipes).
 */
public class CtripVercialScrollView extends ScrollView {

  /**
   * Where the current touch went down. It is set on each ACTION_DOWN and read by every later move
   * of the same gesture.
   */
  private float downX;
  private float downY;

  public CtripVercialScrollView(Context context) {
    this(context, null);
  }

  public CtripVercialScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
      downX = event.getX();
      downY = event.getY();
      break;
    case MotionEvent.ACTION_MOVE:
      // Example: a move 30 px across and 10 px down gives 30 > 10, so the gesture stays with the
      // child. A tie, or a mostly vertical move, falls through to the normal scroll check.
      if (Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
        return false;
      }
      break;
    default:
      break;
    }
    return super.onInterceptTouchEvent(event);
  }
}
