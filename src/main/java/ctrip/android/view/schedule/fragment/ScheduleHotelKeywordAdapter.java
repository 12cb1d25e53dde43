/*
 * List adapter over the hotel search fragment's hotelList, read on every call. Most rows show the
 * hotel name with the current keyword highlighted. The entry whose hotelId is -1 instead shows a
 * no-data message and a clickable tag carrying the row position for the fragment's
 * noDataClickListener. Recycled rows are reused without a holder, so the three text views are
 * looked up on each bind.
 */
package ctrip.android.view.schedule.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.business.basic.model.SugHotelModel;
import ctrip.foundation.util.StringUtil;

class ScheduleHotelKeywordAdapter extends BaseAdapter {
	final ScheduleHotelSearchFragment fragment;

	ScheduleHotelKeywordAdapter(ScheduleHotelSearchFragment scheduleHotelSearchFragment) {
		fragment = scheduleHotelSearchFragment;
	}

    @Override
    public int getCount() {
        // hotelList is not null-checked, so it must exist before the list asks for a count.
        return fragment.hotelList.size();
    }

    @Override
    public Object getItem(int i) {
        return fragment.hotelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        if(view == null)
            view = fragment.inflater.inflate(R.layout.schedule_hotel_keyword_item, null);
        TextView cityInfoView = (TextView)view.findViewById(R.id.city_info);
        TextView cityInfoEnView = (TextView)view.findViewById(R.id.city_info_en);
        TextView tagInfoView = (TextView)view.findViewById(R.id.tag_info);
        String hotelName = fragment.hotelList.get(i).hotelName;
        long hotelId = fragment.hotelList.get(i).hotelId;
        // Clears any listener left on a recycled no-data row before the branch decides whether to
        // set one.
        tagInfoView.setOnClickListener(null);
        // A hotel id of -1 marks the entry shown when no hotel matches
        if(-1L == hotelId)
        {
            cityInfoEnView.setVisibility(View.GONE);
            tagInfoView.setVisibility(View.VISIBLE);
            // The format string receives the hotel name as its argument.
            cityInfoView.setText(fragment.getString(R.string.travel_schedule_add_if_associate_no_data, hotelName));
            tagInfoView.setText(R.string.travel_schedule_add_text_if_associate_no_data);
            // The boxed row position travels with the clicked view to the shared click listener.
            tagInfoView.setTag(Integer.valueOf(i));
            tagInfoView.setOnClickListener(fragment.noDataClickListener);
        } else
        {
            if(!StringUtil.emptyOrNull(hotelName))
            {
                // Reads keywordEdit's current text on each bind, so highlighting follows what is
                // typed at the moment the row is drawn.
                cityInfoView.setText(fragment.highlightKeyword(hotelName, fragment.keywordEdit.getText().toString(), R.style.text_15_000000));
                cityInfoView.setVisibility(View.VISIBLE);
            } else
            {
                // A null or empty name gets a single space instead of highlighted text.
                cityInfoView.setText(" ");
                cityInfoView.setVisibility(View.VISIBLE);
            }
            cityInfoEnView.setVisibility(View.GONE);
            tagInfoView.setVisibility(View.GONE);
        }
        return view;
    }
}
