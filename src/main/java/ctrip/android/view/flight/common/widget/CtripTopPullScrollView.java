/*
 * Pull-to-refresh wrapper around a plain ScrollView: pulling is allowed only at the top and while
 * refreshable. The refresh is reported through a RefreshCallback. onRefreshComplete(boolean) ends
 * it and, on success, updates the last-update label.
 */
package ctrip.android.view.flight.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import ctrip.android.view.R;
import ctrip.android.view.flight.inland.fragment.RefreshCallback;
import ctrip.base.logical.component.widget.pulltorefresh.OnRefreshListener;
import ctrip.base.logical.component.widget.pulltorefresh.PullToRefreshBase;
import ctrip.foundation.util.DateUtil;

import java.util.Calendar;

/**
 * 顶部下拉刷新的滚动区：可关掉下拉（数据未到时），刷新结束时成功则记下更新时间
 */
public class CtripTopPullScrollView extends PullToRefreshBase<ScrollView> {

	private boolean refreshable = true;

	public CtripTopPullScrollView(Context context) {
		this(context, null);
	}

	public CtripTopPullScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		return new ScrollView(context);
	}

	@Override
	protected boolean isReadyForPull() {
		// Both conditions are needed: a pull in mid-scroll, or while refreshing is switched off,
		// does not start a refresh.
		return refreshable && getRefreshableView().getScrollY() == 0;
	}

	public void setRefreshable(boolean refreshable) {
		this.refreshable = refreshable;
	}

	public void setonRefreshListener(final RefreshCallback listener) {
		// Wraps the callback; listener is called on every refresh and must not be null.
		setOnRefreshListener(new OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				listener.onRefresh();
			}
		});
	}

	/**
	 * 结束刷新；成功时更新时间记为现在
	 */
	public void onRefreshComplete(boolean success) {
		onRefreshComplete();
		// On failure, the label keeps the previous update time.
		if (success) {
			setLastUpdateTime(DateUtil.getCurrentCalendar());
		}
	}

	public void setLastUpdateTime(Calendar updateTime) {
		// A null time leaves the label unchanged.
		if (updateTime == null) {
			return;
		}
		getLoadingLayoutProxy().setLastUpdatedLabel(getContext().getString(R.string.flight_board_last_update_fmt,
				DateUtil.formatCalendar(updateTime, 4)));
	}
}
