/*
 * Rebuilds one plain dot view per page in setPageCount, then calls setCurrentPage, which gives
 * every dot a new oval drawable in the chosen or the idle colour. currentPage survives a rebuild
 * when it is still in range.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import ctrip.foundation.util.DensityUtil;

/** One dot per page, the current page's dot filled dark. */
public class CtripPageIndicator extends LinearLayout {

  private int currentPage;

  public CtripPageIndicator(Context context) {
    this(context, null);
  }

  public CtripPageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
  }

  public void setPageCount(int count) {
    removeAllViews();
    // Each dot is 6dp square with a 3dp margin on every side, so consecutive dots sit 12dp apart,
    // centre to centre.
    int size = DensityUtil.dipToPixel(6.0F);
    int margin = DensityUtil.dipToPixel(3.0F);
    for (int i = 0; i < count; i++) {
      View dot = new View(getContext());
      LayoutParams params = new LayoutParams(size, size);
      params.setMargins(margin, margin, margin, margin);
      addView(dot, params);
    }
    // Hides the row for zero or one page, since a single dot carries no information.
    setVisibility(count > 1 ? View.VISIBLE : View.GONE);
    // Falls back to the first page when the old one no longer exists. For example, with page 4 and
    // a new count of 3, page 0 becomes current.
    setCurrentPage(currentPage < count ? currentPage : 0);
  }

  public void setCurrentPage(int page) {
    // An out-of-range page is still stored. In that case no dot gets the chosen colour.
    currentPage = page;
    for (int i = 0; i < getChildCount(); i++) {
      // Gives each dot its own drawable, so changing one dot's colour does not change another's.
      GradientDrawable dot = new GradientDrawable();
      dot.setShape(GradientDrawable.OVAL);
      dot.setColor(i == page ? Color.parseColor("#1491C5") : Color.parseColor("#CCCCCC"));
      getChildAt(i).setBackgroundDrawable(dot);
    }
  }

  public int getCurrentPage() {
    return currentPage;
  }
}
