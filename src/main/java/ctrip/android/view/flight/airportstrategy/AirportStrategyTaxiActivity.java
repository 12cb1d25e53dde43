/*
 * Hosts the airport taxi screen by adding an AirportStrategyTaxiFragment when the activity is
 * first created.
 */
package ctrip.android.view.flight.airportstrategy;

import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.flight.airportstrategy.fragment.AirportStrategyTaxiFragment;

public class AirportStrategyTaxiActivity extends CtripBaseActivityV2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AirportStrategyTaxiFragment fragment = AirportStrategyTaxiFragment.newInstance(savedInstanceState);
        // Only on a fresh start is mNeedRemoveCacheBean set to false and the fragment added; a
        // restored activity keeps the base class value and reuses the fragment the manager
        // restored.
        if (savedInstanceState == null && getSupportFragmentManager() != null){
            mNeedRemoveCacheBean = false;
            FragmentTransactionHelper.addFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
        }
    }
}
