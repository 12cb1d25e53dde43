/*
 * Hosts the change list fragment. A single-date calendar result updates its date. The back key
 * closes a visible wheel picker but is then still passed to the superclass.
 */
package ctrip.android.view.flight.inland;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.flight.common.widget.flightwheelPicker.FlightWheelFragment;
import ctrip.android.view.flight.inland.fragment.FlightChangeListFragment;

import java.util.Calendar;

/**
 * 机票改签列表页
 *
 */
public class FlightChangeListActivity extends CtripBaseActivityV2 {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three conditions must hold, so a cancelled result or a null intent leaves the list
        // unchanged.
        if (RESULT_OK == resultCode && 12292 == requestCode && null != data) {
            final Calendar calendar = (Calendar) data.getSerializableExtra("key_calendar_single_date");
            FlightChangeListFragment fragment = (FlightChangeListFragment) getSupportFragmentManager().findFragmentByTag(FlightChangeListFragment.class.getName());
            if (null != calendar && null != fragment) {
                fragment.updateDate(calendar);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            FlightChangeListFragment fragment = FlightChangeListFragment.newInstance(this.savedInstanceState);
            FragmentTransactionHelper.addFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            FlightWheelFragment fragment = (FlightWheelFragment) getSupportFragmentManager().findFragmentByTag(FlightWheelFragment.class.getName());
            if (fragment != null && fragment.isVisible()) {
                // The wheel is dismissed without returning true, so the same back press also
                // reaches the superclass.
                fragment.dismissWheel();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
