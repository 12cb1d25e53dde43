package ctrip.android.view.destination.transport.ui.airport.adapter;

import android.widget.TextView;

/**
 * 打车界面使用的ListView ViewHolder.
 */
class TaxViewHolder {
    /**
     * Each row type fills only its own fields; the others stay null in that holder.
     */
    TextView titleView;//标题
    TextView dayNightView;//白天黑夜
    TextView valueView;//价格说明
    TextView nameView;//类型
    TextView priceView;//详细的价格
}
