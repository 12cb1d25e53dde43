/*
 * Lists an itinerary's day and spot entries. It keeps only type 6 groups (day rows) and type 5
 * groups (spot rows) from the list it is given. Each kept group is paired with its index in that
 * list, and getView sets that index as the row's tag so a click can report which entry was chosen.
 * A new row is inflated on every getView call, and convertView is never reused. Day rows number
 * themselves against the date of the first day group. Spot rows show a type icon, plus a booking
 * mark when the location is orderable and the view mode is not 2.
 */
package ctrip.android.view.destination.travels.read;

import ctrip.android.view.R;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.view.destination.travels.cenum.SpotTypeEnum;
import ctrip.android.view.destination.travels.cenum.TravelsPoiType;
import ctrip.business.districtEx.model.LocationItemModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.help.DateHelper;

import java.util.ArrayList;
import java.util.List;

public class ItineraryListAdapter extends BaseAdapter {
    /**
     * Kept groups in their original order, each paired with its index in the constructor's list
     * rather than its adapter position.
     */
    private List<Pair<ItineraryNodeGroup, Integer>> pairs = new ArrayList();
    /**
     * Day groups only; the first one supplies the date counted as day one in createRow.
     */
    private List<ItineraryNodeGroup> journeyItems = new ArrayList();
    /**
     * A spot whose original list index equals dayCount - 1 is drawn in the selected state.
     */
    private int dayCount;
    private LayoutInflater inflater;

    public ItineraryListAdapter(Context context, List<ItineraryNodeGroup> items, int dayCount) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dayCount = dayCount;
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                ItineraryNodeGroup group = items.get(i);
                if (group.type == 5) {
                    this.pairs.add(Pair.create(group, Integer.valueOf(i)));
                } else if (group.type == 6) {
                    this.pairs.add(Pair.create(group, Integer.valueOf(i)));
                    this.journeyItems.add(group);
                }
            }
        }
    }

    private int spotIconRes(int poiType) {
        SpotTypeEnum type = SpotTypeEnum.getSpotEnumByType(poiType);
        // Any type other than the four listed gets the last resource, including when
        // getSpotEnumByType finds no match and returns something unequal to all four.
        return type == SpotTypeEnum.HOTEL ? 2130838113 : type == SpotTypeEnum.REST ? 2130838114 : type == SpotTypeEnum.SHOPPING ? 2130838115 : type == SpotTypeEnum.SIGHT ? 2130838116 : 2130838117;
    }

    private View createRow(ViewGroup parent, ItineraryNodeGroup group, int index) {
        View convertView = null;
        if (group.type == 6) {
            convertView = this.inflater.inflate(2130903608, parent, false);
            TextView dayText = (TextView) convertView.findViewById(R.id.text_date);
            TextView dateText = (TextView) convertView.findViewById(R.id.date_text);
            // Adds one so the first day group reads as day 1; a compare result of 2 shows 第3天.
            int day = DateHelper.getDayCompare(group.node.date, this.journeyItems.get(0).node.date) + 1;
            dayText.setText("第" + day + "天");
            dateText.setText(DateHelper.getLtEditDateStr(group.node.date));
            // On the first adapter row the connector line is shortened to half of 50dp.
            if (index == 0) {
                View line = convertView.findViewById(R.id.line1);
                line.getLayoutParams().height = DensityUtil.dipToPixel(50.0f) / 2;
            }
        } else if (group.type == 5) {
            convertView = this.inflater.inflate(2130903612, parent, false);
            TextView spotText = (TextView) convertView.findViewById(R.id.spot_text);
            View lineView = convertView.findViewById(R.id.line2);
            ImageView spotIconView = (ImageView) convertView.findViewById(R.id.spot_icon);
            if (index > 0) {
                // A spot that does not sit directly under a day row gets its connector line
                // indented by 60dp.
                if (this.pairs.get(index - 1).first.type != 6) {
                    ((RelativeLayout.LayoutParams) lineView.getLayoutParams()).leftMargin = DensityUtil.dipToPixel(60.0f);
                }
                // Uses the original list index, not the adapter position, for the selection test;
                // the first adapter row never takes this branch.
                int itemIndex = this.pairs.get(index).second.intValue();
                if (itemIndex == this.dayCount - 1) {
                    spotIconView.setSelected(true);
                    spotText.setSelected(true);
                }
            }
            TextView orderText = (TextView) convertView.findViewById(R.id.text_order);
            // Hidden first, then shown only when the location is orderable and the view mode is
            // not 2.
            orderText.setVisibility(View.GONE);
            if (isOrderable(group.node.locationElementModel) && ItineraryDetailActivity.getViewMode() != 2) {
                orderText.setVisibility(View.VISIBLE);
                orderText.setText("订");
            }
            spotText.setText(group.node.locationElementModel.poiName);
            SpotTypeEnum spot = SpotTypeEnum.getSpotEnumByType(group.node.locationElementModel.poiType);
            // The icon is set only when the POI type maps to a known spot type.
            if (spot != null) {
                spotIconView.setBackgroundResource(spotIconRes(group.node.locationElementModel.poiType));
            }
        }
        return convertView;
    }

    /**
     * A location is orderable when it has a ticket or is a bookable hotel.
     */
    private boolean isOrderable(LocationItemModel location) {
        if (location.hasTicket) {
            return true;
        }
        return isHotelBookable(location);
    }

    private boolean isHotelBookable(LocationItemModel location) {
        // A bookable hotel needs a non-empty resourceId that parses to a value above 0, the hotel
        // POI type and a positive city id.
        return !TextUtils.isEmpty(location.resourceId) && StringUtil.toInt(location.resourceId) > 0 && location.poiType == TravelsPoiType.HOTEL.type && location.cityId > 0;
    }

    @Override
    public int getCount() {
        return this.pairs.size();
    }

    @Override
    public Object getItem(int position) {
        return this.pairs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the current order of pairs.
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        ItineraryNodeGroup group = this.pairs.get(index).first;
        Integer dayIndex = this.pairs.get(index).second;
        // A fresh row is built on each call, so convertView is ignored.
        View row = createRow(parent, group, index);
        // JournalDetailDialog reads this tag on click to learn the entry's index in the original
        // list.
        row.setTag(dayIndex);
        return row;
    }
}
