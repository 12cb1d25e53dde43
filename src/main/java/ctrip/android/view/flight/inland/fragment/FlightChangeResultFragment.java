/*
 * Builds the change-result page from a FlightChangeResultCacheBean taken from mViewData: a message
 * line, then one text row per fact, covering order number, route with passenger names, new flight,
 * fee or free note, and each related order. Both buttons reopen FlightChangeActivity with
 * CLEAR_TOP and SINGLE_TOP and an action value. Continue sends 4 together with the new flight, the
 * passenger names and the segment id; done sends 2. The continue button is shown only when
 * isShowContinueChange is set.
 */
package ctrip.android.view.flight.inland.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.view.R;
import ctrip.android.view.flight.inland.FlightChangeActivity;
import ctrip.base.core.util.ClickUtil;
import ctrip.business.flight.model.RelevanceOrderInformationModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.inland.bean.FlightChangeResultCacheBean;
import ctrip.sender.flight.inland.model.FlightChangeViewModel;

/**
 * 国内机票改签结果：结果信息、订单号、乘客、新航班、改签费用与关联订单（FlightChangeResultCacheBean）。
 * 还有可改签的乘客时可继续改签：回到改签申请页（action 4）并带上这次的新航班；完成与返回键一样（action 2），
 * 改签申请页返回结果并关闭。
 */
public class FlightChangeResultFragment extends CtripServiceFragment implements View.OnClickListener {

    private FlightChangeResultCacheBean resultCacheBean;

    public static FlightChangeResultFragment newInstance(Bundle bundle) {
        FlightChangeResultFragment fragment = new FlightChangeResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_inland_changeresult";
        resultCacheBean = (FlightChangeResultCacheBean) this.mViewData;
        View contentView = inflater.inflate(R.layout.flight_change_result_fragment, null);
        // The listener is attached before the null check, so it exists whatever the bean holds;
        // the button's visibility is set further down only when the bean is present.
        View continueView = contentView.findViewById(R.id.flight_change_result_continue);
        continueView.setOnClickListener(this);
        contentView.findViewById(R.id.flight_change_result_done).setOnClickListener(this);
        if (resultCacheBean != null) {
            ((TextView) contentView.findViewById(R.id.flight_change_result_message)).setText(
                    StringUtil.emptyOrNull(resultCacheBean.resultMessage) ? "" : resultCacheBean.resultMessage);
            LinearLayout rowsLayout = (LinearLayout) contentView.findViewById(R.id.flight_change_result_rows);
            addRow(rowsLayout, getString(R.string.flight_change_result_order, new Object[] { Long.valueOf(resultCacheBean.orderId) }));
            addRow(rowsLayout, resultCacheBean.departCity + "-" + resultCacheBean.arriveCity + "  " + resultCacheBean.names);
            FlightChangeViewModel item = resultCacheBean.currChangeItem;
            if (item != null) {
                // A missing airline short name or flight number becomes an empty string. With no
                // airline name and a flight number present, the row is just the number, two
                // spaces, then the formatted departure time.
                addRow(rowsLayout, (StringUtil.emptyOrNull(item.airlineSName) ? "" : item.airlineSName)
                        + (StringUtil.emptyOrNull(item.flightNo) ? "" : item.flightNo) + "  "
                        + DateUtil.formatDate(item.departTime, 16));
            }
            // A charged change shows totalPrice through getPriceValueForDisplay; an uncharged one
            // shows the free text instead, never both.
            if (resultCacheBean.isCharge) {
                addRow(rowsLayout, getString(R.string.flight_change_result_total,
                        new Object[] { resultCacheBean.totalPrice.getPriceValueForDisplay() }));
            } else {
                addRow(rowsLayout, getString(R.string.flight_change_result_free));
            }
            // A null relativeOrders list adds no rows; otherwise each related order adds one row
            // with its orderId.
            if (resultCacheBean.relativeOrders != null) {
                for (RelevanceOrderInformationModel order : resultCacheBean.relativeOrders) {
                    addRow(rowsLayout, getString(R.string.flight_change_result_relative, new Object[] { Long.valueOf(order.orderId) }));
                }
            }
            continueView.setVisibility(resultCacheBean.isShowContinueChange ? View.VISIBLE : View.GONE);
        }
        return contentView;
    }

    /**
     * Rows are appended in call order, so the order of the addRow calls in onCreateView is the
     * order on screen. setPadding takes pixels, not dp.
     */
    private void addRow(LinearLayout parent, String text) {
        TextView rowView = new TextView(getActivity());
        rowView.setText(text);
        rowView.setTextColor(0xFF333333);
        rowView.setPadding(0, 6, 0, 6);
        parent.addView(rowView);
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastDoubleClick() || getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), FlightChangeActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing FlightChangeActivity in the task is brought
        // forward and the activities above it, this one included, are finished. That existing
        // instance then receives the intent as a new intent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (view.getId() == R.id.flight_change_result_continue) {
            // The change page shows this change and lets the remaining passengers change as well.
            intent.putExtra("", 4);
            intent.putExtra("item", resultCacheBean.currChangeItem);
            intent.putExtra("names", resultCacheBean.names);
            intent.putExtra("segmentId", resultCacheBean.segmentId);
        } else if (view.getId() == R.id.flight_change_result_done) {
            intent.putExtra("", 2);
        } else {
            // A click on any other view starts nothing.
            return;
        }
        startActivity(intent);
    }
}
