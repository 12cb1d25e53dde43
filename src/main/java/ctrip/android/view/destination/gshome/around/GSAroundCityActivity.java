/*
 * Hosts the nearby-city list. After applying the shared style, it looks for a fragment tagged with
 * GSAroundCityFragment's class name and adds a new one under getTagName only when none is found.
 */
package ctrip.android.view.destination.gshome.around;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.destination.base.GSBaseActivity;
import ctrip.android.view.destination.util.ActivityStyleHelper;

public class GSAroundCityActivity extends GSBaseActivity {
    @Override
    public void initContent() {
        ActivityStyleHelper.applyStyle(this);

        if (this.getSupportFragmentManager().findFragmentByTag(GSAroundCityFragment.class.getName()) == null) {
            GSAroundCityFragment fragment = new GSAroundCityFragment();
            FragmentTransactionHelper.addFragment(this.getSupportFragmentManager(), fragment, fragment.getTagName());
        }
    }
}
