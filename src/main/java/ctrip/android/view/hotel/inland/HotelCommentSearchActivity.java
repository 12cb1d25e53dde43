/*
 * Opens comment search by taking a HotelCommentSearchCacheBean from FilterDataStore. It sets the
 * bean's hotel data type from the intent and hosts a HotelCommentSearchFragment built on that
 * bean. The bean must be stored before this activity starts.
 */
package ctrip.android.view.hotel.inland;

import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.hotel.inland.fragment.HotelCommentSearchFragment;
import ctrip.android.view.hotel.inland.list2.FilterDataStore;
import ctrip.viewcache.hotel.HotelCommentSearchCacheBean;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;

/**
 * Comment search of a hotel: hosts HotelCommentSearchFragment with the cache bean the comment
 * list left in FilterDataStore under "comment_search_cachebean".
 */
public class HotelCommentSearchActivity extends CtripBaseActivityV2 {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The bean is read and the fragment added only on first creation; a recreated activity
		// gets its fragment back from the fragment manager.
		if (savedInstanceState == null) {
			// A missing entry yields null, and the next line would then fail.
			HotelCommentSearchCacheBean cacheBean = (HotelCommentSearchCacheBean) FilterDataStore.getInstance().get("comment_search_cachebean");
			// The "hotel_type" extra always overwrites the bean's type, so a missing extra sets it
			// to null.
			cacheBean.hotelDataType = (HotelOrderDetailCacheBean.HotelDataType) getIntent().getSerializableExtra("hotel_type");
			HotelCommentSearchFragment searchFragment = HotelCommentSearchFragment.newInstance(cacheBean);
			FragmentTransactionHelper.addFragment(getSupportFragmentManager(), searchFragment, "hotel_inland_comment_search");
		}
	}
}
