/*
 * Shows the hotel list as one HotelListFragment2 placed over the activity's content area and
 * passes it mViewData as its cache bean; the resume and result callbacks only add log lines.
 */
package ctrip.android.view.hotel.inland;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import ctrip.android.view.hotel.inland.list2.BaseActivity;

public class HotelListActivity extends BaseActivity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mNeedTabBar = true;
        super.onCreate(savedInstanceState);
        HotelListFragment2 fragment = new HotelListFragment2();
        // The list's cache bean as its opener handed it in (CtripBaseExchangeModel); null for the search screen's list.
        fragment.viewCacheBean = mViewData;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(android.R.id.content, fragment, "hotel_list");
        // commitAllowingStateLoss does not throw when the activity state has already been saved,
        // but the replacement is then not part of any restored state.
        transaction.commitAllowingStateLoss();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        log("onResume>");
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        log("onActivityResult>");
    }
}
