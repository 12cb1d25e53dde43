/*
 * Hosts the fragment for choosing passengers for a flight change.
 */
package ctrip.android.view.flight.inland;

import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.flight.inland.fragment.FlightChangePassengerFragment;

/**
 * 机票改签选旅客页
 *
 */
public class FlightChangePassengerActivity extends CtripBaseActivityV2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is added only when there is no saved state, so a recreated activity relies
        // on the fragment the manager restored.
        if (savedInstanceState == null) {
            FlightChangePassengerFragment fragment = FlightChangePassengerFragment.newInstance(this.savedInstanceState);
            FragmentTransactionHelper.addFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
        }
    }
}
