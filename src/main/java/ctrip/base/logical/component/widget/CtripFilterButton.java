/*
 * A centred text button that rebuilds its whole text from a stored title and filter count whenever
 * either changes, so a count is never appended twice.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** The filter button of the lists: its title, followed by the number of filters set when any. */
public class CtripFilterButton extends TextView {

  private CharSequence title;
  private int filterCount;

  public CtripFilterButton(Context context) {
    this(context, null);
  }

  public CtripFilterButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER);
    // The text from the layout becomes the title, so a count set later is appended to it.
    title = getText();
  }

  public void setFilterTitle(CharSequence title) {
    this.title = title;
    setFilterCount(filterCount);
  }

  public void setFilterTitleStyle(int style) {
    setTextAppearance(getContext(), style);
  }

  public void setFilterCount(int count) {
    this.filterCount = count;
    CharSequence base = title == null ? "" : title;
    // For example, title "Filter" with count 2 shows "Filter(2)"; a count of 0 or below shows the
    // title alone, and a null title shows as empty.
    setText(count > 0 ? base + "(" + count + ")" : base);
  }

  public int getFilterCount() {
    return filterCount;
  }
}
