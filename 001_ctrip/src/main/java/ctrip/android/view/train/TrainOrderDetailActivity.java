package ctrip.android.view.train;

import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.viewcache.myctrip.orderInfo.TrainOrderDetailCacheBean;

/**
 * 火车票订单详情：展示订单列表请求到的详情（TrainOrderDetailView）
 */
public class TrainOrderDetailActivity extends CtripBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mViewData instanceof TrainOrderDetailCacheBean) {
            setContentView(new TrainOrderDetailView(this, (TrainOrderDetailCacheBean) mViewData));
        }
    }
}
