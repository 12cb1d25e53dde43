/*
 * Sets up the home screen: it calls CityModelHelper.updateHighQuality, applies the activity style
 * and attaches a single GSHomeFragment tagged with its class name.
 */
package ctrip.android.view.destination.gshome;

import android.app.Activity;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.destination.base.GSBaseActivity;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.android.view.destination.util.ActivityStyleHelper;

/**
 * GS首页Activity
 */
public class GSHomeActivity extends GSBaseActivity {



    @Override
    public void initContent(){
        CityModelHelper.updateHighQuality(GSHomeActivity.this);
        ActivityStyleHelper.applyStyle((Activity) this);
        // The tag lookup keeps a fragment the manager already holds, for example one restored
        // after recreation, from being added a second time.
        if (getSupportFragmentManager().findFragmentByTag(GSHomeFragment.class.getName()) == null) {
            GSHomeFragment fragment = new GSHomeFragment();
            FragmentTransactionHelper.addFragment(getSupportFragmentManager(), fragment, fragment.getClass().getName());
        }
    }
}
