/*
 * Shows favourite places in an expandable list grouped by city. The constructor sorts the given
 * list newest first and fills two structures that every later lookup relies on. cityGroups holds
 * one representative entry per city, in order of that city's newest favourite. cityMap holds the
 * full per-city lists keyed by city name. Group rows read the city from cityGroups and child rows
 * look it up again in cityMap; both are built once, so later changes to the list are not
 * reflected.
 */
package ctrip.android.view.schedule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.basic.model.PoiFavoriteModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.TreeMap;

public class PoiFavoriteAdapter extends BaseExpandableListAdapter implements Comparator{

	TreeMap<String, ArrayList<PoiFavoriteModel> > cityMap = new TreeMap<String, ArrayList<PoiFavoriteModel> >();
	ArrayList<PoiFavoriteModel> favorites;
	ArrayList<PoiFavoriteModel> cityGroups = new ArrayList<PoiFavoriteModel>();
	LayoutInflater inflater = LayoutInflater.from(CtripBaseApplication.getInstance());
	String selectedPoiName;
	
	public PoiFavoriteAdapter(ArrayList<PoiFavoriteModel> favorites, String selectedPoiName)
	{
		this.favorites = favorites;
		this.selectedPoiName = selectedPoiName;
		groupByCity();
	}
	
	/**
	 * Runs only from the constructor and drops entries that are null or have no city. Because the
	 * list is already sorted, the first entry seen for a city is its newest and becomes the group
	 * entry. For example, createTimes 300 Paris, 200 Rome, 100 Paris give groups Paris then Rome,
	 * with Paris children 300 then 100.
	 */
	private void groupByCity()
	{
		int size = favorites.size();
		// Collections.sort reorders the caller's list itself, not a copy.
		Collections.sort(favorites,this);
		for (int i = 0; i < size; i++) {
			PoiFavoriteModel poi = favorites.get(i);
			if(poi == null)
			{
				continue;
			}
			String cityName = poi.cityName;
			if(StringUtil.isEmpty(cityName))
			{
				continue;
			}
			
			ArrayList<PoiFavoriteModel> cityList = cityMap.get(cityName);
			
			if(cityList == null)
			{
				cityList = new ArrayList<PoiFavoriteModel>();
				cityMap.put(cityName, cityList);
				cityGroups.add(poi);
			}
			
			cityList.add(poi);
		}
	}
	
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public int  compare(Object lhs, Object rhs) {
		if(lhs == null || rhs == null)
		{
			// Nulls sort after all models, and two nulls compare equal.
			return lhs == rhs ? 0 : (lhs == null ? 1 : -1);
		}
		return compareCreateTime((PoiFavoriteModel)lhs,(PoiFavoriteModel)rhs);
	}
	
	/**
	 * Orders by createTime descending, parsed as a long; for 200 against 100 it returns -1, so 200
	 * comes first. A createTime that is not a valid long makes Long.parseLong throw, which aborts
	 * the sort and the constructor.
	 */
	public int compareCreateTime(PoiFavoriteModel lp,PoiFavoriteModel rp)
	{
		long l_createTime = Long.parseLong(lp.createTime);
		long r_createTime = Long.parseLong(rp.createTime);
		if(l_createTime == r_createTime)
		{
			return 0;
		}
		else if(l_createTime < r_createTime)
		{
			return 1;
		}
		else
		{
			return -1;
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Relies on every group entry having a city present in cityMap, which groupByCity ensures
		// when it builds both together.
		PoiFavoriteModel city = (PoiFavoriteModel)getGroup(groupPosition);
		String cityName = city.cityName;
		ArrayList<PoiFavoriteModel> cityList = cityMap.get(cityName);
		PoiFavoriteModel poi = cityList.get(childPosition);
		return poi;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every child and group id is 0 and hasStableIds is false, so rows cannot be told apart by
		// id.
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		
		ChildViewHolder holder;
		if(convertView == null)
		{
			// Inflated without a parent, so the root layout parameters of the row resource are not
			// applied.
			convertView=inflater.inflate(R.layout.poi_collect_list_item,null);
			holder = new ChildViewHolder(this);
			holder.nameView=(TextView)convertView.findViewById(R.id.poi_name);
			holder.selectedIcon=(ImageView)convertView.findViewById(R.id.selected_item);
			convertView.setTag(holder);
		}
		else
		{
			holder=(ChildViewHolder)convertView.getTag();
		}
		String name="";
		PoiFavoriteModel poi = (PoiFavoriteModel) getChild(groupPosition, childPosition);
		
		if(poi != null && poi.poiName != null)
		{
			name = poi.poiName;
		}
		// The icon marks the row whose name equals the name passed to the constructor. INVISIBLE
		// rather than GONE keeps the icon's space reserved on other rows.
		if(name.equals(selectedPoiName))
		{
			holder.selectedIcon.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.selectedIcon.setVisibility(View.INVISIBLE);
		}
		holder.nameView.setText(name);
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		PoiFavoriteModel model = (PoiFavoriteModel)getGroup(groupPosition);
		String cityName = model.cityName;
		
		ArrayList<PoiFavoriteModel> cityList = cityMap.get(cityName);
		return cityList.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return cityGroups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		if(cityGroups == null || cityGroups.size() == 0)
		{
			return 0;
		}
		return cityGroups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
		GroupViewHolder holder;
		if(convertView == null)
		{
			convertView=inflater.inflate(R.layout.poi_list_item_title,null);
			holder = new GroupViewHolder(this);
			holder.titleView=(TextView)convertView.findViewById(R.id.poi_title);
			convertView.setTag(holder);
		}
		else
		{
			holder=(GroupViewHolder)convertView.getTag();
		}
		// City header views are disabled, and together with areAllItemsEnabled returning false
		// only children are treated as selectable.
		convertView.setEnabled(false);
		String title="";
		PoiFavoriteModel model = (PoiFavoriteModel)getGroup(groupPosition);
		
		if(model != null && model.cityName != null)
		{
			title = model.cityName;
		}
		
		holder.titleView.setText(title);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
