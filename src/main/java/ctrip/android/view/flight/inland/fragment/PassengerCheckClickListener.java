/*
 * Click handler for a passenger checkbox. It flips the passenger's isSelected flag, logs the
 * action, syncs the checkbox and reports the new selected count to the adapter's listener.
 */
package ctrip.android.view.flight.inland.fragment;

import android.view.View;
import android.widget.CheckBox;

import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.LogUtil;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.PassengerTicketInfoViewModel;

class PassengerCheckClickListener
    implements View.OnClickListener
{

    final PassengerRefundAdapter adapter;
    final int position;

    PassengerCheckClickListener(PassengerRefundAdapter passengerrefundadapter, int passengerIndex)
    {
        adapter = passengerrefundadapter;
        position = passengerIndex;
    }

    @Override
    public void onClick(View view)
    {
        CheckBox checkbox = (CheckBox)view;
        // The passenger index comes from the Integer tag that getView set on the checkbox, not
        // from the position field, which is used only for logging.
        adapter.passengers.get((Integer)view.getTag()).isSelected = !adapter.passengers.get((Integer)view.getTag()).isSelected;
        boolean selected = adapter.passengers.get((Integer)view.getTag()).isSelected;
        if (selected)
        {
            CtripActionLogUtil.logCode("c_check_person");
        } else
        {
            CtripActionLogUtil.logCode("c_uncheck_person");
        }
        LogUtil.d((new StringBuilder("position ==")).append(position).append("-----isSelect ==").append(selected).toString());
        // The checkbox is set from the model so that both agree after the click.
        checkbox.setChecked(selected);
        if (adapter.checkListener != null)
        {
            adapter.checkListener.onCheckChanged(adapter.getSelectedCount());
        }
    }
}
