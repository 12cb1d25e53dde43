/*
 * Pages a list of fragments supplied by the caller in a ViewPager: the page count is the list
 * size, and each page is the fragment at that index.
 */
package ctrip.android.view.schedule.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

public class FragmentListAdapter  extends android.support.v4.app.FragmentPagerAdapter{

    public ArrayList<Fragment> fragments;
	public FragmentListAdapter(FragmentManager fm,ArrayList<Fragment> fs) {
        super(fm);
        fragments = fs;
    }
	@Override
	public int getItemPosition(Object object) {
		// Keeps the pager default, so existing pages are not moved or rebuilt when
		// notifyDataSetChanged follows a change to the list.
		return super.getItemPosition(object);
	};
	@Override  
    public Fragment getItem(int position) {  
         return fragments.get(position);  
    }  
	@Override  
    public int getCount() {  
         return fragments.size();  
    }  
	
}
