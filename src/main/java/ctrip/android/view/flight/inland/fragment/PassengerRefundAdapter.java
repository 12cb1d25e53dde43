/*
 * Supplies passenger rows with checkboxes for choosing which tickets to refund. addPassengers
 * stores the list and builds every row at once through getView into a given container, so a list
 * does not recycle these rows. The click listeners toggle each passenger's isSelected and call
 * checkListener with getSelectedCount. selectAll is read only when rows are built, so setSelectAll
 * must come before addPassengers to take effect.
 */
package ctrip.android.view.flight.inland.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.PassengerTicketInfoViewModel;

import java.util.ArrayList;

public class PassengerRefundAdapter extends BaseAdapter
{

    private Context context;
    /**
     * Passenger models backing the rows. The field stays null until addPassengers receives a
     * non-empty list, and the click listeners change isSelected in place.
     */
    ArrayList<PassengerTicketInfoViewModel> passengers;
    OnPassengerCheckListener checkListener;
    private boolean selectAll;

    public PassengerRefundAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * Counts the passengers whose isSelected is set; with no list, the count is 0.
     */
    final int getSelectedCount()
    {
        int selected = 0;
        int j = getCount();

        for (int i = 0; i < j; i++)
        {
            PassengerTicketInfoViewModel passengerticketinfoviewmodel = getPassenger(i);
            if (passengerticketinfoviewmodel != null && passengerticketinfoviewmodel.isSelected)
            {
                selected++;
            }
        }

        return selected;
    }

    @Override
    public int getCount()
    {
        return passengers != null ? passengers.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return getPassenger(position);
    }

    public PassengerTicketInfoViewModel getPassenger(int position)
    {
        // A position at or beyond the list size, or a missing list, returns null so that callers
        // skip the row.
        if (passengers != null && passengers.size() > position)
        {
            return passengers.get(position);
        } else
        {
            return null;
        }
    }

    @Override
    public long getItemId(int position)
    {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        PassengerViewHolder passengerviewholder;
        // A new row is inflated and its views are cached in a PassengerViewHolder set as the row
        // tag; a recycled row reuses that holder.
        if (convertView == null)
        {
            convertView = View.inflate(context, 2130903325, null);
            passengerviewholder = new PassengerViewHolder(this);
            passengerviewholder.checkBox = (CheckBox)convertView.findViewById(2131363499);
            passengerviewholder.nameView = (TextView)convertView.findViewById(2131363498);
            passengerviewholder.statusView = (TextView)convertView.findViewById(2131363500);
            convertView.setTag(passengerviewholder);
        } else
        {
            passengerviewholder = (PassengerViewHolder)convertView.getTag();
        }
        PassengerTicketInfoViewModel passengerticketinfoviewmodel = getPassenger(position);
        if (passengerticketinfoviewmodel != null)
        {
            passengerviewholder.nameView.setText(passengerticketinfoviewmodel.passengerName);
            passengerviewholder.statusView.setText(passengerticketinfoviewmodel.ticketStatus);
            if (!StringUtil.isEmpty(passengerticketinfoviewmodel.ticketStatus))
            {
                passengerviewholder.checkBox.setVisibility(View.GONE);
            }
            passengerviewholder.checkBox.setTag(Integer.valueOf(position));
            // Building a row resets the model's isSelected from selectAll and canRefund, replacing
            // any earlier toggle for that passenger. A passenger is selected only when selectAll
            // is on and the ticket can be refunded.
            if (selectAll && passengerticketinfoviewmodel.canRefund)
            {
                passengerviewholder.checkBox.setChecked(true);
                passengerticketinfoviewmodel.isSelected = true;
            } else
            {
                passengerviewholder.checkBox.setChecked(false);
                passengerticketinfoviewmodel.isSelected = false;
            }
            boolean refundable = passengerticketinfoviewmodel.canRefund;
            // Both the row and the checkbox are disabled for non-refundable passengers, so neither
            // listener receives their taps.
            convertView.setEnabled(refundable);
            passengerviewholder.checkBox.setEnabled(refundable);
            passengerviewholder.checkBox.setOnClickListener(new PassengerCheckClickListener(this, position));
            convertView.setOnClickListener(new PassengerItemClickListener(this, position));
        }
        return convertView;
    }

    public void setOnCheckListener(OnPassengerCheckListener onpassengercheckListener)
    {
        checkListener = onpassengercheckListener;
    }

    public void setSelectAll(boolean selectAllRows)
    {
        selectAll = selectAllRows;
    }

    public void addPassengers(ArrayList<PassengerTicketInfoViewModel> arraylist, ViewGroup viewgroup)
    {
        // A null container, or a null or empty list, leaves the adapter unchanged and adds
        // nothing.
        if (viewgroup != null && arraylist != null && arraylist.size() > 0)
        {
            passengers = arraylist;
            int i = 0;
            int passengerCount = getCount();
            while (i < passengerCount) 
            {
                // Each row gets full width and a fixed height from a dimension resource. Passing a
                // null convertView forces a fresh row for each passenger.
                int rowHeight = context.getResources().getDimensionPixelSize(2131428060);
                LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight);
                viewgroup.addView(getView(i, null, null), layoutparams);
                i++;
            }
        }
    }
}
