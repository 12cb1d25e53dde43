/*
 * View holder for one ScheduleCityListAdapter row, caching its text views, the alternate view and
 * the loading progress bar.
 */
package ctrip.android.view.schedule.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

class CityViewHolder {
   final ScheduleCityListAdapter adapter;
   TextView cityInfo;
   TextView cityInfoEn;
   View cityInfoAlt;
   ProgressBar loadingView;
   CityViewHolder(ScheduleCityListAdapter my) {
      adapter = my;
   }
}
