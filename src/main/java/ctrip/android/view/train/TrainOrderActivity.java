/*
 * Hosts the train order-filling fragment in the payment-capable base activity; the fragment later
 * casts this host to PayForOrderBaseActivity to open payment.
 */
package ctrip.android.view.train;

import android.os.Bundle;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.R;
import ctrip.android.view.train.fragment.TrainOrderFragment;
import ctrip.base.logical.component.commonview.pay.PayForOrderBaseActivity;

/**
 * 火车票填写订单页：由查询页的车次预订打开，承载 TrainOrderFragment，下单后在本页支付
 */
public class TrainOrderActivity extends PayForOrderBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.train_order_activity);
        // Only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            TrainOrderFragment fragment = TrainOrderFragment.newInstance(getIntent().getExtras());
            FragmentUtil.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName(), R.id.train_order_container);
        }
    }
}
