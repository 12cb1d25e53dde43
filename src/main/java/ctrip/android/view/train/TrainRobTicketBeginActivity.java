/*
 * Hosts the rob-ticket progress fragment, built from the launching intent's extras, and resets the
 * shared static flag each time the page is created.
 */
package ctrip.android.view.train;

import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.R;
import ctrip.android.view.train.fragment.TrainRobTicketBeginFragment;

/**
 * 抢票进行页，承载 TrainRobTicketBeginFragment；抢票条件为页面的 TrainRobTicketCacheBean
 */
public class TrainRobTicketBeginActivity extends CtripBaseActivityV2 {

    /**
     * 由抢票成功页转到订单详情时置为 true
     */
    public static boolean isFromRobSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is static and so outlives this instance; clearing it here stops a value set
        // during an earlier visit from carrying into this one.
        isFromRobSuccess = false;
        setContentView(R.layout.train_robticket_begin_activity);
        // Skipped on recreation, when the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            TrainRobTicketBeginFragment fragment = TrainRobTicketBeginFragment.newInstance(getIntent().getExtras());
            FragmentUtil.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName(), R.id.train_robticket_container);
        }
    }
}
