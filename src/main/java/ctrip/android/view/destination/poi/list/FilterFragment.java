package ctrip.android.view.destination.poi.list;

/**
 * A list page's filter page (a fragment): it tells the list of the filter the user settled on.
 */
public interface FilterFragment {

    void setFilterCallback(FilterCallback callback);
}
