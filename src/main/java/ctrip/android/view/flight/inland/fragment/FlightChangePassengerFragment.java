/*
 * Lists the passengers of the flight segment chosen on the change-request page, one checkbox each,
 * and lets the user mark which of them to change. The fragment reads the shared
 * FlightOrderOperationCacheBean from mViewData and picks the segment at currIndex. Each checkbox
 * listener writes straight into that passenger's isSelected, so the caller reads the choice
 * through the same objects rather than through a returned value. The OK button finishes the
 * activity with RESULT_OK only when at least one changeable passenger is selected; otherwise it
 * shows a toast and the page stays open.
 */
package ctrip.android.view.flight.inland.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.view.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.global.bean.FlightOrderOperationCacheBean;
import ctrip.sender.flight.global.model.FlightSegmentViewModel;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.PassengerTicketInfoViewModel;

/**
 * 改签选旅客：改签申请页点选的航段（FlightOrderOperationCacheBean.currIndex）的乘客，可改签的可勾选；
 * 勾选直接记在乘客上（isSelected），确定后回到改签申请页。
 */
public class FlightChangePassengerFragment extends CtripServiceFragment implements View.OnClickListener {

    private FlightOrderOperationCacheBean orderBean;
    /**
     * Stays null when the bean is missing or currIndex is outside operaInfoList, for example
     * currIndex -1 or equal to the list size; the page then shows only the plain title and no
     * rows, and OK always ends in the toast.
     */
    private FlightSegmentViewModel segment;

    public static FlightChangePassengerFragment newInstance(Bundle bundle) {
        FlightChangePassengerFragment fragment = new FlightChangePassengerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_inland_changepassenger";
        orderBean = (FlightOrderOperationCacheBean) this.mViewData;
        View contentView = inflater.inflate(R.layout.flight_change_passenger_fragment, null);
        contentView.findViewById(R.id.flight_change_passenger_ok).setOnClickListener(this);
        TextView titleView = (TextView) contentView.findViewById(R.id.flight_change_passenger_title);
        titleView.setText(R.string.flight_change_passenger_title);
        if (orderBean != null && orderBean.currIndex >= 0 && orderBean.currIndex < orderBean.operaInfoList.size()) {
            segment = orderBean.operaInfoList.get(orderBean.currIndex);
        }
        if (segment != null) {
            titleView.setText(segment.departCityName + "-" + segment.arriveCityName + "  "
                    + getString(R.string.flight_change_passenger_title));
            LinearLayout listLayout = (LinearLayout) contentView.findViewById(R.id.flight_change_passenger_list);
            for (final PassengerTicketInfoViewModel passenger : segment.passengerInfoList) {
                CheckBox checkBox = new CheckBox(getActivity());
                checkBox.setText(passenger.passengerName
                        + (StringUtil.emptyOrNull(passenger.ticketStatus) ? "" : "  " + passenger.ticketStatus));
                checkBox.setEnabled(passenger.canChange);
                // A passenger who cannot change shows unchecked and disabled even if isSelected is
                // already true. onClick applies the same canChange && isSelected test, so such a
                // flag never counts toward the OK result.
                checkBox.setChecked(passenger.canChange && passenger.isSelected);
                // The listener is attached after setChecked, so the initial state does not fire it
                // and does not rewrite isSelected.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        passenger.isSelected = isChecked;
                    }
                });
                listLayout.addView(checkBox);
            }
        }
        return contentView;
    }

    @Override
    public void onClick(View view) {
        // Ignores a quick second tap, and any click after the fragment has left its activity,
        // because setResult and finish below need that activity.
        if (ClickUtil.isFastDoubleClick() || getActivity() == null) {
            return;
        }
        if (view.getId() == R.id.flight_change_passenger_ok) {
            if (segment != null) {
                for (PassengerTicketInfoViewModel passenger : segment.passengerInfoList) {
                    if (passenger.canChange && passenger.isSelected) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                        return;
                    }
                }
            }
            ToastUtil.show(getString(R.string.flight_change_no_passenger));
        }
    }
}
