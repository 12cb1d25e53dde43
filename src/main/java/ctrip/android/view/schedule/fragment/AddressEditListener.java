/*
 * A list adapter whose items are lists of CalendarDay. Each row is built by handing the item and
 * the recycled view to the owning ScheduleCalendarViewBase's createCalendarView.
 */
package ctrip.android.view.schedule.fragment;

import android.view.View;
import android.view.ViewGroup;

import ctrip.android.view.schedule.adapter.ItemListAdapter;
import ctrip.base.logical.component.commonview.calendardata.CalendarDay;

import java.util.ArrayList;

class AddressEditListener extends ItemListAdapter<ArrayList<CalendarDay>> {
   final ScheduleCalendarViewBase calendarView;
   AddressEditListener(ScheduleCalendarViewBase my) {
      calendarView = my;
   }

   @Override
   protected View createView(int position, View convertView, ViewGroup parent) {
      Object item = getItem(position);
      // The cast is unchecked because getItem returns Object, and the element type comes from the
      // adapter's type argument.
      @SuppressWarnings("unchecked")
      ArrayList<CalendarDay> days = (ArrayList<CalendarDay>) item;
      return calendarView.createCalendarView(position, convertView, days);
   }

}
