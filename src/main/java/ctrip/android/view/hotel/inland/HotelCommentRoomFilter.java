/*
 * Shows the filter model's room names as a single-choice list with the current room checked. A tap
 * stores that room, closes the page and passes the model to the target comment list fragment.
 */
package ctrip.android.view.hotel.inland;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ctrip.business.hotel.model.HotelBasicItemSettingModel;
import ctrip.viewcache.hotel.viewmodel.HotelCommentFilterViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Room type picker of the comment list: lists the filter model's rooms, stores the picked one as
 * selectRoom and hands the model back to the target HotelCommentListFragment.
 */
public class HotelCommentRoomFilter extends Fragment {
    private HotelCommentFilterViewModel filterModel;

    public static HotelCommentRoomFilter newInstance(Bundle bundle) {
        HotelCommentRoomFilter fragment = new HotelCommentRoomFilter();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must hold a HotelCommentFilterViewModel under key_filterModel.
        filterModel = (HotelCommentFilterViewModel) getArguments().getSerializable("key_filterModel");
        // A null room list is replaced by an empty one, so the picker shows no rows.
        final List<HotelBasicItemSettingModel> rooms = filterModel.roomInfoList == null
                ? new ArrayList<HotelBasicItemSettingModel>() : filterModel.roomInfoList;
        List<String> names = new ArrayList<>();
        for (HotelBasicItemSettingModel room : rooms) {
            names.add(room.itemName);
        }
        ListView listView = new ListView(getActivity());
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_single_choice, names));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // A room matches when both itemKey and itemValue are equal. In single-choice mode each
        // setItemChecked clears the others, so the last matching row stays checked.
        if (filterModel.selectRoom != null) {
            for (int i = 0; i < rooms.size(); i++) {
                if (rooms.get(i).itemKey.equals(filterModel.selectRoom.itemKey)
                        && rooms.get(i).itemValue.equals(filterModel.selectRoom.itemValue)) {
                    listView.setItemChecked(i, true);
                }
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into rooms, because names was built from rooms in the
                // same order.
                filterModel.selectRoom = rooms.get(position);
                getFragmentManager().popBackStack();
                // The target must be a HotelCommentListFragment; otherwise the picked room goes
                // nowhere.
                if (getTargetFragment() instanceof HotelCommentListFragment) {
                    ((HotelCommentListFragment) getTargetFragment()).applyFilter(filterModel);
                }
            }
        });
        return listView;
    }
}
