/*
 * Supplies one page per PoiType to a state-saving fragment pager and builds each page through
 * JoyListFragmentFactory. getItem fills a position-indexed cache of live fragments, destroyItem
 * clears an entry when the pager drops that page, and getCachedFragment lets the owner reach the
 * current instance. Page titles come from a rule engine stored in the shared arguments bundle.
 */
package ctrip.android.view.destination.poi.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import ctrip.android.view.destination.poi.PoiType;

import java.util.List;

class JoyListPagerAdapter extends FragmentStatePagerAdapter {
	private List<PoiType> poiTypes;
	private FragmentCallback callback;
	private Bundle arguments;
	/**
	 * Holds only fragments the pager still keeps; a position with no entry makes getCachedFragment
	 * return null.
	 */
	private SparseArray<AbsJoyListFragment> fragmentCache = new SparseArray<>();

	public JoyListPagerAdapter(FragmentManager fm, List<PoiType> poiTypes, Bundle arguments, FragmentCallback callback) {
		super(fm);
		this.poiTypes = poiTypes;
		this.arguments = arguments;
		this.callback = callback;
	}

	public Fragment getItem(int position) {
		return createFragment(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		// Clearing the entry after the superclass call keeps the cache from handing out a fragment
		// the pager has destroyed.
		fragmentCache.remove(position);
	}

	@Override
	public int getCount() {
		return poiTypes.size();
	}

	public AbsJoyListFragment createFragment(int position) {
		AbsJoyListFragment fragment = JoyListFragmentFactory.createFragment(poiTypes.get(position), arguments, callback);
		// put replaces any earlier fragment at the same position, so the cache always holds the
		// newest instance.
		fragmentCache.put(position, fragment);
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		PoiType child = poiTypes.get(position);
		// Expects the bundle to carry the rule engine under KEY_RULE_ENGINE; the cast and the call
		// assume it is there.
		JoyListRuleEngine mJoyListRuleEngine = (JoyListRuleEngine) arguments.getSerializable("KEY_RULE_ENGINE");
		return mJoyListRuleEngine.getPageTitle(child);
	}

	public AbsJoyListFragment getCachedFragment(int position) {
		return fragmentCache.get(position);
	}
}
