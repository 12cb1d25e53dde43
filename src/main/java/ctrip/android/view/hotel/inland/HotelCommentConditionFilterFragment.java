/*
 * Builds a scrollable list of checkable items for travel type and guest impression. Each section
 * is single-choice and writes the picked item into the filter model from the arguments. Reset
 * clears both choices but keeps the page open. Confirm pops this page and then passes the model to
 * the target fragment. Nothing reaches the list fragment until confirm.
 */
package ctrip.android.view.hotel.inland;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.business.hotel.model.HotelBasicItemSettingModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.viewcache.hotel.viewmodel.HotelCommentFilterViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Condition filter of the comment list (travel type, guest impression) working on a copy of the
 * filter model; "确定" hands the copy to the target HotelCommentListFragment, "重置" clears both.
 */
public class HotelCommentConditionFilterFragment extends Fragment {
    /**
     * These type constants decide which model field a click in a section writes.
     */
    private static final int TRAVEL_TYPE = 0;
    private static final int GUEST_IMPRESSION = 1;
    /**
     * Read from the arguments each time the view is created. Every click edits this object.
     */
    private HotelCommentFilterViewModel filterModel;
    /**
     * The index in each list matches the item index of its section, which select relies on.
     */
    private final List<CheckedTextView> travelTypeViews = new ArrayList<>();
    private final List<CheckedTextView> guestImpressionViews = new ArrayList<>();

    public static HotelCommentConditionFilterFragment newInstance(Bundle bundle) {
        HotelCommentConditionFilterFragment fragment = new HotelCommentConditionFilterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must hold a HotelCommentFilterViewModel under key_filterModel.
        filterModel = (HotelCommentFilterViewModel) getArguments().getSerializable("key_filterModel");
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // A clickable root consumes taps on empty areas so they do not reach views beneath this
        // fragment.
        root.setClickable(true);

        ScrollView scrollView = new ScrollView(getActivity());
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content);
        // A height of 0 with weight 1 lets the scroll area take the remaining height, which keeps
        // the buttons at the bottom.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1F));
        // A section whose list is null or empty is skipped entirely, and its view list stays
        // empty.
        addSection(content, "出游类型", filterModel.travelTypeList, filterModel.selectTravelType, TRAVEL_TYPE, travelTypeViews);
        addSection(content, "住客印象", filterModel.guestImpressionList, filterModel.selectGuestImpression, GUEST_IMPRESSION, guestImpressionViews);

        LinearLayout buttons = new LinearLayout(getActivity());
        Button resetButton = new Button(getActivity());
        resetButton.setText("重置");
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset changes only the model and the check marks. Nothing is applied until
                // confirm.
                filterModel.selectTravelType = null;
                filterModel.selectGuestImpression = null;
                select(travelTypeViews, -1);
                select(guestImpressionViews, -1);
            }
        });
        Button okButton = new Button(getActivity());
        okButton.setText("确定");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target must be a HotelCommentListFragment; otherwise the edited model is
                // dropped.
                getFragmentManager().popBackStack();
                if (getTargetFragment() instanceof HotelCommentListFragment) {
                    ((HotelCommentListFragment) getTargetFragment()).applyFilter(filterModel);
                }
            }
        });
        buttons.addView(resetButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F));
        root.addView(buttons);
        return root;
    }

    /**
     * Adds a grey title and one CheckedTextView per item. Each item's click stores the item in the
     * field chosen by type and moves the check mark to that item.
     */
    private void addSection(LinearLayout content, String title, List<HotelBasicItemSettingModel> items,
                            HotelBasicItemSettingModel selected, final int type, final List<CheckedTextView> views) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int padding = DensityUtil.dipToPixel(12F);
        TextView titleView = new TextView(getActivity());
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor("#999999"));
        titleView.setPadding(padding, padding, padding, padding / 2);
        content.addView(titleView);
        for (int i = 0; i < items.size(); i++) {
            final HotelBasicItemSettingModel item = items.get(i);
            final int index = i;
            CheckedTextView itemView = new CheckedTextView(getActivity());
            itemView.setText(item.itemName);
            itemView.setTextColor(Color.parseColor("#333333"));
            itemView.setPadding(padding, padding, padding, padding);
            // An item counts as selected only when both itemKey and itemValue equal the
            // selection's. An item with the same key but another value stays unchecked.
            itemView.setChecked(selected != null && item.itemKey.equals(selected.itemKey) && item.itemValue.equals(selected.itemValue));
            // A drawable id of 0 removes the check mark.
            itemView.setCheckMarkDrawable(itemView.isChecked() ? android.R.drawable.checkbox_on_background : 0);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == TRAVEL_TYPE) {
                        filterModel.selectTravelType = item;
                    } else {
                        filterModel.selectGuestImpression = item;
                    }
                    // Tapping the checked item keeps it checked. Only reset clears a section.
                    select(views, index);
                }
            });
            views.add(itemView);
            content.addView(itemView);
        }
    }

    /**
     * An index that matches no item, such as -1, unchecks every view.
     */
    private void select(List<CheckedTextView> views, int index) {
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setChecked(i == index);
            views.get(i).setCheckMarkDrawable(i == index ? android.R.drawable.checkbox_on_background : 0);
        }
    }
}
