/*
 * Hosts the transition fragment shown between flight pages. It sets the page code, adds or
 * restores the fragment by tag, and logs a trace on back before normal back handling.
 */
package ctrip.android.view.flight.inland;

import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.flight.inland.fragment.FlightGoTransitionFragment;

/**
 * 机票跳转中转页
 *
 */
public class FlightGoTransitionActivityV2 extends CtripBaseActivityV2 {
    private FlightGoTransitionFragment goTransitionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "flight_inland_middle";

        // A fresh instance is built even when restoring, because its tag name is used to find the
        // restored fragment. That lookup can yield null.
        goTransitionFragment = FlightGoTransitionFragment.newInstance(this.savedInstanceState);
        if (savedInstanceState != null) {
            goTransitionFragment = (FlightGoTransitionFragment) getSupportFragmentManager().findFragmentByTag(goTransitionFragment.getTagName());
        } else if (null != getSupportFragmentManager()) {
            FragmentTransactionHelper.addFragment(getSupportFragmentManager(), goTransitionFragment, goTransitionFragment.getTagName());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The instanceof test holds for any non-null field, so the trace is logged on every back
        // press while a fragment is held. The key still reaches the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && goTransitionFragment != null && goTransitionFragment instanceof FlightGoTransitionFragment) {
            goTransitionFragment.logMiddleTrace();
        }

        return super.onKeyDown(keyCode, event);
    }
}
