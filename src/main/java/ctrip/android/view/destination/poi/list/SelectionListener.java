/*
 * Reports a selected position and whether the user made the change.
 */
package ctrip.android.view.destination.poi.list;

public interface SelectionListener {
	void onSelected(int position,boolean isByUser);
}
