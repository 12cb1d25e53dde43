package ctrip.android.view.order;

import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.order.fragment.MyCtripOrderListFragment;

/**
 * Hosts the native order list; the intent's extras are handed to the fragment as its arguments.
 */
public class MyCtripOrderListActivity extends CtripBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
            MyCtripOrderListFragment fragment = MyCtripOrderListFragment.newInstance(bundle);
            FragmentUtil.initFragment(getSupportFragmentManager(), fragment, "MyCtripOrderListFragment", android.R.id.content);
        }
    }
}
