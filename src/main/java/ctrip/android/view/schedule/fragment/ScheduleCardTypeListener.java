/*
 * Callback that receives the AddType chosen in ScheduleAddCardFragment.
 */
package ctrip.android.view.schedule.fragment;

public interface ScheduleCardTypeListener {
   void onCardTypeSelected(ScheduleAddCardFragment.AddType type);
}
