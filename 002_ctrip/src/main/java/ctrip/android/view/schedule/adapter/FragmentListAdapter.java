package ctrip.android.view.schedule.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * Pager over a caller-owned list of prebuilt fragments; changes to that list show only after the
 * pager is notified.
 */
public class FragmentListAdapter  extends android.support.v4.app.j{

    public ArrayList<Fragment> fragments;
	public FragmentListAdapter(FragmentManager fm,ArrayList<Fragment> fs) {
        super(fm);
        fragments = fs;
    }
	@Override
	public int a(Object object) {
		// Keeps the base result, so existing pages are not rebuilt on a data change.
		return super.a(object);
	};
	@Override  
    public Fragment a(int position) {  
         return fragments.get(position);  
    }  
	@Override  
    public int b() {  
         return fragments.size();  
    }  
	
}
