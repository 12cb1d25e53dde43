package ctrip.android.view.destination.transport.ui.airport.adapter;

import android.widget.TextView;

/**
 * 机场航班信息弹出框 ViewHolder.
 */
class ContactViewHolder {
    //柜台
    TextView counterName;
    //航班名称/航空公司
    TextView airlineName;
    //电话
    TextView telephone;
}
