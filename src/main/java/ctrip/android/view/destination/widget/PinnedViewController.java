/*
 * One yes/no callback per adapter position; true means no pinned view for that row.
 */
package ctrip.android.view.destination.widget;

/** Asked by a PinnedSectionListView whether the row at the top (an adapter position) gets no pinned view. */
public interface PinnedViewController {

	boolean shouldHidePinnedView(int position);
}
