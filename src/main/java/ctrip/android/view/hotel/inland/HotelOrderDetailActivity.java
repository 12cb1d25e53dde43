/*
 * Lays out the order read-only in a scroll view built in code, one label-and-value line per field;
 * addLine drops fields that are empty. When the bean has a processing description, an
 * OrderProcessInfoView is added below the lines, and tapping its detail item hides that view.
 */
package ctrip.android.view.hotel.inland;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.foundation.util.DensityUtil;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;

/**
 * A hotel order: opened by the schedule and the order lookup on the settings page with the
 * HotelOrderDetailCacheBean that the order detail request filled, it shows the order, and the
 * order's processing messages in an OrderProcessInfoView.
 */
public class HotelOrderDetailActivity extends CtripBaseActivityV2 {

    HotelOrderDetailCacheBean cacheBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PageCode = "hotel_inland_order_detail";
        super.onCreate(savedInstanceState);
        // Without a HotelOrderDetailCacheBean the page shows a fresh bean, so only lines with
        // non-empty values appear.
        if (mViewData instanceof HotelOrderDetailCacheBean) {
            cacheBean = (HotelOrderDetailCacheBean) mViewData;
        } else {
            cacheBean = new HotelOrderDetailCacheBean();
        }
        int padding = DensityUtil.dipToPixel(15.0F);
        ScrollView scrollView = new ScrollView(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        scrollView.addView(content);
        // Numbers are turned into text first, so they always show: an orderIdDetail of 0 still
        // gives a line ending in 0, whereas an empty string field gives no line.
        addLine(content, "订单号", String.valueOf(cacheBean.orderIdDetail));
        addLine(content, "订单状态", cacheBean.orderStatusRemark);
        addLine(content, "酒店", cacheBean.hotelName);
        addLine(content, "地址", cacheBean.hotelAddress);
        addLine(content, "房型", cacheBean.roomName);
        addLine(content, "入住", cacheBean.checkInDate);
        addLine(content, "离店", cacheBean.checkOutDate);
        addLine(content, "房间数", String.valueOf(cacheBean.quantity));
        addLine(content, "入住人", cacheBean.passengers);
        addLine(content, "联系手机", cacheBean.contactMobilephone);
        addLine(content, "最晚取消时间", cacheBean.lastCancelTime);
        if (cacheBean.orderProcessDescriptionModel != null) {
            // Held final so the click listener can hide this same view. It is only built when the
            // model exists, so an order without one shows no process section.
            final OrderProcessInfoView processInfoView = new OrderProcessInfoView(this, cacheBean.orderProcessDescriptionModel);
            processInfoView.setOnDetailItemClickListener(new OnDetailItemClickListener() {
                @Override
                public void onDetailItemClick() {
                    processInfoView.setVisibility(View.GONE);
                }
            });
            content.addView(processInfoView);
        }
        setContentView(scrollView);
    }

    private void addLine(LinearLayout content, String label, String value) {
        // A null or empty value adds nothing, not even its label.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        TextView line = new TextView(this);
        line.setText(label + "  " + value);
        content.addView(line);
    }
}
