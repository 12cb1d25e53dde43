/*
 * Hosts the airport strategy screen by adding an AirportStrategyFragment when the activity is
 * first created.
 */
package ctrip.android.view.flight.airportstrategy;

import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.flight.airportstrategy.fragment.AirportStrategyFragment;

public class AirportStrategyActivity extends CtripBaseActivityV2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AirportStrategyFragment fragment = AirportStrategyFragment.newInstance(savedInstanceState);
        // The fragment is added only when there is no saved state; after recreation the fragment
        // manager restores the earlier one, and adding again would stack a duplicate.
        if (savedInstanceState == null && getSupportFragmentManager() != null){
            FragmentTransactionHelper.addFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
        }
    }
}
