/*
 * Receives the filter model that a filter page built from the user's pick.
 */
package ctrip.android.view.destination.poi.list;

import ctrip.android.view.destination.poi.list.adapter.AbsFilterModel;

/**
 * Told of the filter chosen on a filter page.
 */
public interface FilterCallback {

    void onFilterChanged(AbsFilterModel filterModel);
}
