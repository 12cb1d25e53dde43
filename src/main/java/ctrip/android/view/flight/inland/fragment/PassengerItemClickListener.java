/*
 * Row click handler that toggles the passenger behind a row in the same way as the checkbox
 * handler, so tapping anywhere on the row counts as a check or uncheck.
 */
package ctrip.android.view.flight.inland.fragment;

import android.view.View;
import android.widget.CheckBox;

import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.LogUtil;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.PassengerTicketInfoViewModel;

class PassengerItemClickListener
    implements View.OnClickListener
{

    final PassengerRefundAdapter adapter;
    final int position;

    PassengerItemClickListener(PassengerRefundAdapter passengerrefundadapter, int passengerIndex)
    {
        adapter = passengerrefundadapter;
        position = passengerIndex;
    }

    @Override
    public void onClick(View view)
    {
        // The row's tag must be the PassengerViewHolder set in getView. Rows without it, or whose
        // holder has no checkbox, ignore the click.
        if (view.getTag() != null && (view.getTag() instanceof PassengerViewHolder))
        {
            CheckBox checkbox = ((PassengerViewHolder)view.getTag()).checkBox;
            if (checkbox != null)
            {
                // The passenger index is read from the checkbox's Integer tag, so the click
                // follows the row's current binding rather than the position captured at
                // construction.
                adapter.passengers.get((Integer)checkbox.getTag()).isSelected = !adapter.passengers.get((Integer)checkbox.getTag()).isSelected;
                boolean selected = adapter.passengers.get((Integer)checkbox.getTag()).isSelected;
                if (selected)
                {
                    CtripActionLogUtil.logCode("c_check_person");
                } else
                {
                    CtripActionLogUtil.logCode("c_uncheck_person");
                }
                LogUtil.d((new StringBuilder("position ==")).append(position).append("-----isSelect ==").append(selected).toString());
                checkbox.setChecked(selected);
                if (adapter.checkListener != null)
                {
                    adapter.checkListener.onCheckChanged(adapter.getSelectedCount());
                }
            }
        }
    }
}
