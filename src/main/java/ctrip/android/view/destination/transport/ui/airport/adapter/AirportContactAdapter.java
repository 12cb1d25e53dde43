/*
 * Backs a list in the airport contact popup with either airline counter rows or service telephone
 * rows, using one row layout and ContactViewHolder. The constructor that is called decides what
 * the list holds. getCount, getItem and getView all give a non-empty airline list priority and
 * otherwise read the telephone list.
 */
package ctrip.android.view.destination.transport.ui.airport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.business.districtEx.model.DistrictAirportAirlineItemModel;
import ctrip.business.districtEx.model.DistrictAirportTelePhoneItemModel;
import ctrip.android.view.destination.transport.ui.airport.util.AirportDisplayUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 机场航班信息弹出框adapter.
 */
public class AirportContactAdapter extends BaseAdapter {
    ArrayList<DistrictAirportAirlineItemModel> airlineList;
    ArrayList<DistrictAirportTelePhoneItemModel> telephoneList;

    public AirportContactAdapter() {

    }

    public AirportContactAdapter(ArrayList<DistrictAirportAirlineItemModel> airlineList) {
        this.airlineList = airlineList;

    }

    /**
     * Both list constructors take an ArrayList, and generic types are erased, so the extra Context
     * parameter is what makes this overload distinct.
     */
    public AirportContactAdapter(ArrayList<DistrictAirportTelePhoneItemModel> phoneList,
                                 Context context) {
        this.telephoneList = phoneList;
    }

    @Override
    public int getCount() {
        // Airline count when that list is non-empty, else telephone count, else 0 when the
        // telephone list is null; e.g. an empty airline list plus 3 phones gives 3.
        return airlineList != null && airlineList.size() > 0 ? airlineList.size()
                : telephoneList != null ? telephoneList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        // Uses the same priority as getCount; when there is no non-empty airline list, this reads
        // telephoneList directly without a null check.
        return airlineList != null && airlineList.size() > 0 ? airlineList.get(position)
                : telephoneList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder;
        if (convertView == null) {
            holder = new ContactViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            // Inflated without a parent, so the row takes its size from the ListView rather than
            // from the item layout's root parameters.
            convertView = mInflater
                    .inflate(R.layout.destination_view_airport_contact_item, null);
            holder.airlineName = (TextView) convertView.findViewById(R.id.airline_name);
            holder.counterName = (TextView) convertView.findViewById(R.id.counter_name);
            holder.telephone = (TextView) convertView.findViewById(R.id.telephone);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }
        // 航班列表
        if (airlineList != null && airlineList.size() > 0) {
            DistrictAirportAirlineItemModel model = airlineList.get(position);
            holder.airlineName.setText(AirportDisplayUtil.buildJoinedText(model.airLineCode, model
                    .airlineName));
            // Counter and phone are hidden when empty and shown otherwise, so a recycled row never
            // keeps the previous airline's text or visibility.
            if (!StringUtil.isEmpty(model.counterName)) {
                holder.counterName.setVisibility(View.VISIBLE);
                holder.counterName.setText(model.counterName);
            } else {
                holder.counterName.setVisibility(View.GONE);
            }
            if (StringUtil.isEmpty(model.telePhone)) {
                holder.telephone.setVisibility(View.GONE);
            } else {
                holder.telephone.setVisibility(View.VISIBLE);
                holder.telephone.setText(model.telePhone);
            }
        }
        // 电话列表
        else if (telephoneList != null && telephoneList.size() > 0) {
            DistrictAirportTelePhoneItemModel model = telephoneList.get(position);
            // In phone mode only the title and number are set; counterName keeps whatever
            // visibility the layout gives it.
            holder.airlineName.setText(model.serviceTitle);
            holder.telephone.setText(model.telePhone);
        } else {
            // Neither list has items here, so null is returned; with null or empty lists getCount
            // is 0 and this row is not requested.
            convertView = null;
        }
        return convertView;
    }
}
