/*
 * Shows a list of train type titles, each with a check icon whose state comes from a map keyed by
 * position. The constructor builds the rows from the given map and resets every checked flag to
 * false; getView then reads the title and flag for each row.
 */
package ctrip.android.view.train.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.train.fragment.TrainRobTicketTrainTypeListViewFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车次类型列表Adapter
 */
public class TrainTypeListAdapter extends BaseAdapter {
    /**
     * Static and public, so one map is shared by all instances and each constructor call replaces
     * it with a fresh all-false map; outside code can change flags here and getView shows them on
     * the next draw.
     */
    public static Map<Integer, Boolean> checkedStates;
    private List<Map<String, String>> items;
    private LayoutInflater inflater;

    public TrainTypeListAdapter(TrainRobTicketTrainTypeListViewFragment fragment, Map<String, String> trainTypeMap) {
        inflater = LayoutInflater.from(fragment.getActivity());
        this.initItems(trainTypeMap);
    }

    /**
     * 初始化车次类型
     */
    private void initItems(Map<String, String> trainTypeMap) {
        items = new ArrayList<>();
        // Titles are read under the string keys "0", "1" and so on up to size minus one, so a map
        // of three entries reads keys "0", "1" and "2".
        for (int i = 0; i < trainTypeMap.size(); i++) {
            Map<String, String> item = new HashMap<>();
            item.put("title", trainTypeMap.get(i + ""));
            items.add(item);
        }
        //状态值组装
        checkedStates = new HashMap<>();
        for (int i = 0; i < items.size(); i++) {
            checkedStates.put(i, false);
        }
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        TrainTypeViewHolder holder;
        if (view == null) {
            holder = new TrainTypeViewHolder();
            view = inflater.inflate(2130903391, null);
            holder.titleText = (TextView) view.findViewById(R.id.title);
            holder.checkIcon = (ImageView) view.findViewById(2131364034);
            view.setTag(holder);
        } else {
            holder = (TrainTypeViewHolder) view.getTag();
        }
        holder.titleText.setText(items.get(position).get("title").toString());
        // The check icon's selected state mirrors the flag stored for this position.
        holder.checkIcon.setSelected(checkedStates.get(position));
        return view;
    }
}
