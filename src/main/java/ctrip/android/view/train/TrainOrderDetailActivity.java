/*
 * Builds the order detail screen in code rather than from a layout. A padded header line
 * summarises the first train item and the amount due, and a TrainOrderDetailView fed with the same
 * cache bean is stacked beneath it.
 */
package ctrip.android.view.train;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.view.R;
import ctrip.business.train.model.TrainOrderDetailItemModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.viewcache.myctrip.orderInfo.TrainOrderDetailCacheBean;

/**
 * 火车票订单详情：车次、日期、出发到达站、席别及应付金额，其下为订单列表请求到的详情（TrainOrderDetailView）
 */
public class TrainOrderDetailActivity extends CtripBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the page data is not a TrainOrderDetailCacheBean, nothing is built and no content
        // view is set, so the screen stays empty.
        if (mViewData instanceof TrainOrderDetailCacheBean) {
            TrainOrderDetailCacheBean orderDetail = (TrainOrderDetailCacheBean) mViewData;
            // Only the first item feeds the header, so the list must hold at least one item;
            // get(0) on an empty list throws.
            TrainOrderDetailItemModel train = orderDetail.trainOrderDetailItemList.get(0);
            TextView head = new TextView(this);
            // 12 dip is converted to pixels for the current screen density and used on all four
            // sides.
            int padding = DensityUtil.dipToPixel(12.0F);
            head.setPadding(padding, padding, padding, padding);
            head.setText(train.trainName + "  " + DateUtil.formatDate(train.departureDate) + "  " + train.departureStationName
                    + " - " + train.arrivalStationName + "  " + train.seatTypeName + "\n"
                    + getString(R.string.train_order_real_pay, orderDetail.priceForDetail.getPriceValueForDisplay()));
            LinearLayout page = new LinearLayout(this);
            page.setOrientation(LinearLayout.VERTICAL);
            page.addView(head);
            page.addView(new TrainOrderDetailView(this, orderDetail));
            setContentView(page);
        }
    }
}
