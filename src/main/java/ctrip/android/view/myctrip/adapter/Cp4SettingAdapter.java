/*
 * Adapts a map keyed by KEYS to three two-line list rows. The row position picks the key, and that
 * key's inner map gives the row's label and value. No rows appear until setData or setSettingData
 * has supplied an activity, which is also the context for inflating rows.
 */
package ctrip.android.view.myctrip.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The three rows of the CP4 login screen, in the order its item clicks expect: product, project,
 * version. Each entry of the data holds a "lable" and the chosen "value".
 */
public class Cp4SettingAdapter extends BaseAdapter {
	private static final String[] KEYS = {"product", "project", "version"};
	private Map settingData = new HashMap();
	private Activity activity;

	public void setData(Map<String, Map<String, String>> data, Activity activity) {
		setSettingData(data, activity);
	}

	public void setSettingData(Map data, Activity activity) {
		// Null data becomes an empty map, so getItem returns null instead of throwing and the rows
		// show empty text.
		this.settingData = data != null ? data : new HashMap();
		this.activity = activity;
	}

	public Map getSettingData() {
		return settingData;
	}

	@Override
	public int getCount() {
		// With no activity there is no context to inflate rows from, so the list stays empty.
		return activity == null ? 0 : KEYS.length;
	}

	@Override
	public Object getItem(int position) {
		// The position indexes KEYS directly, so it must be 0 to 2.
		return settingData.get(KEYS[position]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		Map item = (Map) getItem(position);
		// A key with no entry shows both lines empty.
		String lable = item == null ? "" : String.valueOf(item.get("lable"));
		String value = item == null ? "" : String.valueOf(item.get("value"));
		((TextView) convertView.findViewById(android.R.id.text1)).setText(lable);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(value);
		return convertView;
	}
}
