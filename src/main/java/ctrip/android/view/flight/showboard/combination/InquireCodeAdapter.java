/*
 * Lists the inquiry-by-code fragment's historyRecords strings, one text row per entry. The count,
 * the items and the row text are read from that list on each call, so list changes appear after
 * the adapter is told to refresh.
 */
package ctrip.android.view.flight.showboard.combination;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.base.logical.component.CtripBaseApplication;

class InquireCodeAdapter extends BaseAdapter { 
			final FlightDymicInquireCodeFrgmt inquireFragment;
		    InquireCodeAdapter(FlightDymicInquireCodeFrgmt fragment){
		    	inquireFragment = fragment;
		    }
			@Override
			public int getCount() {
				return inquireFragment.historyRecords.size();
			}

			@Override
			public Object getItem(int position) {
				return inquireFragment.historyRecords.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Recycled rows are reused. New rows are inflated with the application context and
				// no parent.
				if (convertView == null) 
					convertView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.listview_flight_dynamic_history_recode_item, null);
				
				TextView recentTextView = (TextView) convertView.findViewById(R.id.flight_dynamic_recent_item);
				
				recentTextView.setText(inquireFragment.historyRecords.get(position));
				
				return convertView;
			}
	    }
