/*
 * Turns a list of itinerary node groups into a read-only list of day headers and location rows.
 * The constructor keeps only groups of type 5 or 6, and pairs each kept group with its index in
 * the input list. Type-6 groups are also collected on their own, so day numbers can be counted
 * from the first one. Each call to the public getView builds a fresh row through the private
 * getView and tags it with that original index.
 */
package ctrip.android.view.destination.support.share.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.travels.cenum.SpotTypeEnum;
import ctrip.android.view.destination.travels.read.ItineraryNodeGroup;
import ctrip.sender.destination.help.DateHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 目的地分享页 日期+地点
 */
public class ReadOnlyShareRouteAdapter extends BaseAdapter{
    
    /**
     * Kept groups in input order, each paired with its position in the constructor's list.
     * Positions of dropped groups are skipped, so the index can differ from the adapter position.
     */
    private List<Pair<ItineraryNodeGroup, Integer>> routeNodeList = new ArrayList<Pair<ItineraryNodeGroup,Integer>>();  
    /**
     * Only date groups, in input order. The first entry is the reference date for the "第N天"
     * numbering.
     */
    private List<ItineraryNodeGroup> dateNodeList = new ArrayList<ItineraryNodeGroup>();  
    private LayoutInflater mInflater = null;
    
    public ReadOnlyShareRouteAdapter(Context context, List<ItineraryNodeGroup> nodeGroups) {
        super();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        
        if(nodeGroups != null){
            for(int i=0;i<nodeGroups.size();i++){
                ItineraryNodeGroup nodeGroup = nodeGroups.get(i);
                // type 5 为地点节点，6 为日期节点
                if(nodeGroup.type == 5){
                    routeNodeList.add(Pair.create(nodeGroup, i));
                }else if(nodeGroup.type == 6){
                    routeNodeList.add(Pair.create(nodeGroup,i));
                    dateNodeList.add(nodeGroup);
                }
            }
        }
    }
    
    /**
     * Inflates a new row on every call and never reuses a view. Returns null for a type other than
     * 5 or 6, though the constructor admits only those two.
     */
    private View getView(ViewGroup parent,ItineraryNodeGroup nodeGroup){
        View contentView = null;
        
        if (nodeGroup.type == 6) {
            contentView = mInflater.inflate(R.layout.list_item_readonly_share_route_day, parent, false);
            TextView viewDayNumber = contentView.findViewById(R.id.readonly_share_route_day_number);
            TextView viewDay = contentView.findViewById(R.id.readonly_share_route_day);

            // The day number is the day difference from the first date group plus one, so the
            // first date shows 第1天 and a date two days later shows 第3天. The list is never empty
            // here, because this type-6 group was itself added to dateNodeList.
            int day = DateHelper.getDayCompare(nodeGroup.node.date,dateNodeList.get(0).node.date) + 1;
            viewDayNumber.setText("第" + day + "天");
            viewDay.setText(DateHelper.getLtEditDateStr(nodeGroup.node.date));
            
        } else if (nodeGroup.type == 5) {
            contentView = mInflater.inflate(R.layout.list_item_readonly_share_route_location, parent, false);
            TextView viewLocationName = contentView.findViewById(R.id.readonly_share_route_location_name);
            viewLocationName.setText(nodeGroup.node.locationElementModel.poiName);
            ImageView icon = contentView.findViewById(R.id.readonly_share_route_location_icon);
            // A poiType with no matching enum value leaves the icon unset, so whatever the layout
            // supplies is shown.
            if (SpotTypeEnum.getSpotEnumByType(nodeGroup.node.locationElementModel.poiType) != null) {
                // A poiType of -1 gets the icon of the enum entry for type 0.
                if (nodeGroup.node.locationElementModel.poiType == -1) {
                    icon.setImageResource(SpotTypeEnum.getSpotEnumByType(0).res);
                } else {
                    switch (SpotTypeEnum.getSpotEnumByType(nodeGroup.node.locationElementModel.poiType)) {
                        // 景点
                        case SIGHT:
                            icon.setImageResource(R.drawable.gs_detail_sight_blue_icon);
                            break;
                        // 目的地
                        case DESTINATION:
                            icon.setImageResource(R.drawable.gs_detail_destination_icon);
                            break;
                        // 酒店
                        case HOTEL:
                            icon.setImageResource(R.drawable.gs_detail_hotel_blue_icon);
                            break;
                        // 购物
                        case SHOPPING:
                            icon.setImageResource(R.drawable.gs_detail_shopping_blue_icon);
                            break;
                        // 美食
                        case REST:
                            icon.setImageResource(R.drawable.gs_detail_rest_icon);
                            break;
                        // Other spot types keep the layout's default icon.
                        default:
                            break;
                    }
                }
            }
        }
        return contentView;
    }

    @Override
    public int getCount() {
        return routeNodeList.size();
    }

    @Override
    public Object getItem(int position) {
        return routeNodeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItineraryNodeGroup nodeGroup = routeNodeList.get(position).first;
        Integer nginx = routeNodeList.get(position).second;
        // The passed convertView is discarded and replaced, so each bind costs one inflation.
        convertView = getView(parent,nodeGroup);
        // The tag holds the group's index in the constructor's full list, not the adapter
        // position. Click handlers can use it to map a row back to the unfiltered node list.
        convertView.setTag(nginx);
        return convertView;
    }
}
