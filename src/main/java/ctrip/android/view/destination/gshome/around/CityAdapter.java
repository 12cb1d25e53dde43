/*
 * Fills a list with nearby cities. Each row shows the city name followed by its parent region
 * tinted grey, and an approximate distance in kilometres. Rows are recycled through a
 * CityViewHolder stored as the row's tag, so a reused row skips inflation and view lookups.
 */
package ctrip.android.view.destination.gshome.around;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.business.districtEx.model.CityItemModel;

public class CityAdapter extends ArrayAdapter<CityItemModel> {

    private Context context;

    public CityAdapter(Context context){
        super(context, 0);
        this.context = context;
    }

    // city name followed by its parent region in grey
    private CharSequence buildCityLabel(CityItemModel city){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(city.districtName);
        builder.append(", ");
        builder.append(city.parentName);
        // The span starts at the end of the district name, so both the comma separator and the
        // parent name turn grey; for "Suzhou" plus ", " plus "Jiangsu" it covers characters 6
        // through 14 of the 15.
        builder.setSpan(new ForegroundColorSpan(0xFF999999), city.districtName.length(), builder.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_aroundcity, null);
            holder = new CityViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.item_aroundcity_title);
            holder.distanceView = (TextView) convertView.findViewById(R.id.item_aroundcity_distance);
            convertView.setTag(holder);
        }else{
            holder = (CityViewHolder) convertView.getTag();
        }

        CityItemModel city = getItem(position);
        if(city != null){
            holder.titleView.setText(buildCityLabel(city));
            // The distance value is shown as given, wrapped in an "about … km" prefix and suffix.
            holder.distanceView.setText("约" + city.distance + "公里");
        }

        // The background is set on every call, so fresh and recycled rows look the same.
        convertView.setBackgroundResource(R.drawable.went_english_list_item_divider_bg);
        return convertView;
    }

}
