/*
 * Invoked with the pulled view itself when that view enters the refreshing state.
 */
package ctrip.base.logical.component.widget.pulltorefresh;

import android.view.View;

/** Told when the user pulled a PullToRefreshBase down far enough and let go. */
public interface OnRefreshListener<V extends View> {

  void onRefresh(PullToRefreshBase<V> refreshView);
}
