/*
 * Adds one query to ListAdapter, asked per adapter position: does that row start a section?
 */
package ctrip.android.view.destination.widget;

import android.widget.ListAdapter;

/**
 * Adapter of a PinnableListView: tells which rows head a section; the header of the section at the
 * top of the list stays pinned there while the section scrolls.
 */
public interface PinnedSectionAdapter extends ListAdapter {

	boolean isSectionHeader(int position);
}
