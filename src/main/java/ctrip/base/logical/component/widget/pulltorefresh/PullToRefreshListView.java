/*
 * Supplies a ListView as the refreshable child and allows a pull only when that list is scrolled
 * fully to its top.
 */
package ctrip.base.logical.component.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/** A ListView that refreshes when pulled down from its first row. */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

  public PullToRefreshListView(Context context) {
    this(context, null);
  }

  public PullToRefreshListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected ListView createRefreshableView(Context context, AttributeSet attrs) {
    ListView listView = new ListView(context);
    listView.setId(android.R.id.list);
    return listView;
  }

  @Override
  protected boolean isReadyForPull() {
    ListView listView = getRefreshableView();
    // An empty list counts as being at its top.
    if (listView.getChildCount() == 0) {
      return true;
    }
    View first = listView.getChildAt(0);
    // Row 0 must be the first visible row and must not be scrolled under the top padding. A partly
    // scrolled first row has its top above the padding, which blocks the pull.
    return listView.getFirstVisiblePosition() == 0 && first.getTop() >= listView.getPaddingTop();
  }
}
