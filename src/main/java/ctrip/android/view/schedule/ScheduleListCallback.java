/*
 * Schedule list operations: fetching an item by position, adding a header view, setting a detail
 * filter, supplying two data lists and retrying.
 */
package ctrip.android.view.schedule;

import android.view.View;

import ctrip.android.view.schedule.adapter.ScheduleDetailCallback;

import java.util.List;

public interface ScheduleListCallback<T, V>
{

    public abstract Object getItemData(int i);

    public abstract void addHeaderView(View view);

    public abstract void setFilter(ScheduleDetailCallback detailCallback);

    public abstract void setData(List<T> list, List<V> list1);

    public abstract void retry();
}
