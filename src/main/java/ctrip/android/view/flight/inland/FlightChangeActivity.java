/*
 * Hosts the flight change fragment and takes commands through onNewIntent, reading an int extra
 * stored under the empty-string key. Command 1 clears the change info, command 4 forwards the
 * chosen item, the passenger names and the segment id, and command 2 finishes with RESULT_OK.
 * FlightChangeResultActivity sends command 2 when the user presses back.
 */
package ctrip.android.view.flight.inland;

import android.content.Intent;
import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.flight.inland.fragment.FlightChangeFragment;
import ctrip.sender.flight.inland.model.FlightChangeViewModel;

/**
 * 机票改签页面
 *
 */
public class FlightChangeActivity extends CtripBaseActivityV2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores it.
        if (savedInstanceState == null) {
            FlightChangeFragment fragment = FlightChangeFragment.newInstance(this.savedInstanceState);
            FragmentTransactionHelper.addFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (null != intent) {
            // A missing extra gives -1, which matches no case, and the intent is then ignored.
            switch (intent.getIntExtra("", -1)) {
                case 1:
                    FlightChangeFragment fragment = (FlightChangeFragment) getSupportFragmentManager().findFragmentByTag(FlightChangeFragment.class.getName());
                    if (null != fragment) {
                        // Passing null, null and -1 resets the fragment's change info.
                        fragment.updateChangeInfo(null, null, -1);
                    }
                    break;
                case 2:
                    // 返回结果并关闭页面
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 4:
                    FlightChangeViewModel item = (FlightChangeViewModel) intent.getSerializableExtra("item");
                    String passengerString = intent.getStringExtra("names");
                    // The segment id falls back to -1 when the extra is absent.
                    int segmentId = intent.getIntExtra("segmentId", -1);
                    FlightChangeFragment changeFragment = (FlightChangeFragment) getSupportFragmentManager().findFragmentByTag(FlightChangeFragment.class.getName());
                    if (null != changeFragment) {
                        changeFragment.updateChangeInfo(item, passengerString, segmentId);
                    }
                    break;
            }
        }
    }
}
