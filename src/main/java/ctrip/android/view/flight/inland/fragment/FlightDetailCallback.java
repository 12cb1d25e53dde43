/*
 * Callbacks a detail view sends to its host: the selected and total counts, the expanded state and
 * the select-all state.
 */
package ctrip.android.view.flight.inland.fragment;

public interface FlightDetailCallback
{
    void onSelectionChanged(int selectedCount, int totalCount);

    void onExpandChanged(boolean isExpanded);

    void onSelectAllChanged(boolean isSelectAll);
}
