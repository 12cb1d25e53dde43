/*
 * Passes ViewPager events to ScheduleAddCardFragment. Scroll-state changes are stored in
 * pageScrollState, and each page selection stores the index in currentPage before updating the
 * page indicator.
 */
package ctrip.android.view.schedule.fragment;

import android.support.v4.view.ViewPager;

public class AddCardPageChangeListener implements ViewPager.OnPageChangeListener {
   final ScheduleAddCardFragment fragment;
   public AddCardPageChangeListener(ScheduleAddCardFragment my) {
      this.fragment = my;
   }

   @Override
   public void onPageScrollStateChanged(int pageState) {
      fragment.pageScrollState = pageState;
   }

   @Override
   public void onPageScrolled(int currentPageIndex, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int currentPageIndex) {
      fragment.currentPage = currentPageIndex;
      fragment.updatePageIndicator(currentPageIndex);
   }

}
