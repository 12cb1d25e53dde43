/*
 * Shows a 12306 order from the page's cache bean. A header holds the short order number, the
 * status and the amount paid, and a plain list has one text row per ticket. Missing or wrongly
 * typed view data falls back to a new bean, so the screen still shows its layout and an empty
 * list.
 */
package ctrip.android.view.train;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.view.R;
import ctrip.business.train6.model.Train6OrderModel;
import ctrip.business.train6.model.Train6TicketInfoModel;
import ctrip.viewcache.train.TrainOrderDetailFor12306CacheBean;

import java.util.ArrayList;

/**
 * 12306订单详情：订单号、状态、应付金额及每张车票（车次、日期、出发到达站与时间）
 */
public class TrainOrderDetailFor12306Activity extends CtripBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.train_order_detail_12306_activity);
        TrainOrderDetailFor12306CacheBean cacheBean = mViewData instanceof TrainOrderDetailFor12306CacheBean
                ? (TrainOrderDetailFor12306CacheBean) mViewData : new TrainOrderDetailFor12306CacheBean();
        Train6OrderModel orderModel = cacheBean.mTrain6OrderModel;
        ArrayList<String> ticketRows = new ArrayList<String>();
        // With no order model the header keeps its layout text and the adapter gets an empty list.
        if (orderModel != null) {
            ((TextView) findViewById(R.id.train_order_detail_12306_head)).setText(orderModel.shortOrderNo12306 + "  "
                    + orderModel.orderStatus + "  " + getString(R.string.train_order_real_pay, String.valueOf(orderModel.realPay)));
            for (Train6TicketInfoModel ticketInfo : orderModel.ticketInfos) {
                // Each row is the train number, the departure date, the from station and time, a
                // dash, then the to station and time, all joined by spaces.
                ticketRows.add(ticketInfo.trainNo + "  " + ticketInfo.fromDate + "  " + ticketInfo.fromStation + " "
                        + ticketInfo.fromTime + " - " + ticketInfo.toStation + " " + ticketInfo.toTime);
            }
        }
        ((ListView) findViewById(R.id.train_order_detail_12306_tickets)).setAdapter(
                new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, ticketRows));
    }
}
