/*
 * Hosts the change result fragment and turns the back key into a return to the change screen.
 */
package ctrip.android.view.flight.inland;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.flight.inland.fragment.FlightChangeResultFragment;

/**
 * 机票改签结果页
 *
 */
public class FlightChangeResultActivity extends CtripBaseActivityV2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            FlightChangeResultFragment fragment = FlightChangeResultFragment.newInstance(this.savedInstanceState);
            FragmentTransactionHelper.addFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handle;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // CLEAR_TOP with SINGLE_TOP brings the existing FlightChangeActivity forward through
            // onNewIntent. The extra value 2 makes that activity set RESULT_OK and finish.
            Intent intent = new Intent(this, FlightChangeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("", 2);
            startActivity(intent);
            // Back is always consumed here and never reaches the superclass. Other keys go to the
            // superclass.
            handle = true;
        } else {
            handle = super.onKeyDown(keyCode, event);
        }
        return handle;
    }
}
