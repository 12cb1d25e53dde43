package ctrip.base.logical.component.widget.pulltorefresh;

import android.view.View;

/** The refresh listener under the name some screens use; see OnRefreshListener. */
public interface OnPullRefreshListener<V extends View> extends OnRefreshListener<V> {
}
