/*
 * Receives the created fragment, the selected position and whether the user caused the selection.
 */
package ctrip.android.view.destination.poi.list;

interface FragmentCallback {
	void onFragmentChanged(AbsJoyListFragment editing, int position, boolean isByUser);
}
