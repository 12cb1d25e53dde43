package ctrip.android.view.myctrip;

import android.view.View;
import android.widget.AdapterView;

/**
 * Both callbacks are empty, so item selection has no effect.
 */
class CheckPageInfoActivityV2$1 implements AdapterView.OnItemSelectedListener {

    public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

    CheckPageInfoActivityV2$1(CheckPageInfoActivityV2 checkPageInfoActivity) {
        activity = checkPageInfoActivity;
    }

    final CheckPageInfoActivityV2 activity;
}
