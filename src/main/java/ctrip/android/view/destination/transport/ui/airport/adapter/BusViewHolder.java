/*
 * Groups the text and layout views of one bus or metro list row in package-private fields for the
 * adapter code in this package; it has no behaviour of its own, and every field starts null.
 */
package ctrip.android.view.destination.transport.ui.airport.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 坐车进城界面使用的ListView ViewHolder; route header rows fill only titleView.
 */
class BusViewHolder {
    TextView titleView;//方向
    TextView nameView;//线路名
    TextView chargeView;//票价
    TextView callCenterView;//咨询电话标题
    TextView callView;//电话
    LinearLayout callLayout;
    TextView descView;//线路说明
    TextView firstLastTimeView;//首末班时间
    TextView intervalView;//间隔
    LinearLayout timeLayout;
    TextView timeInfoView;//首末班车信息
    TextView detailView;//收起
}
