/*
 * The callback for a single-choice list pick; it gives the list view, the row position, its id and
 * the row's data.
 */
package ctrip.base.logical.component.widget;

import android.view.View;

/** Told the row picked in a CtripSingleChoiceListView: the list, the position, its id and data. */
public interface ItemSelectedListener {

  void onSingleItemSelected(View listView, int position, long id, Object item);
}
