/*
 * Builds the sight filter page in code and keeps the user's picks in its own model until the
 * confirm button is pressed. The model is built in onCreate from the model passed in the
 * arguments. createContentView lays out the theme group, then the grade and price groups when the
 * city is not overseas, and finally starts loading the theme choices. showChoices fills the theme
 * group when they arrive. Each choice's click listener writes straight into the model. The confirm
 * button hands the model to the callback and leaves the page.
 */
package ctrip.android.view.destination.poi.list;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import ctrip.android.view.destination.poi.list.adapter.FromChannel;
import ctrip.android.view.destination.poi.list.adapter.JoyFilterType;
import ctrip.android.view.destination.poi.list.adapter.SightLevel;
import ctrip.android.view.destination.poi.list.adapter.SightTicketFilterModel;
import ctrip.android.view.destination.poi.list.adapter.TicketPrice;
import ctrip.android.view.destination.util.ClickTracker;

import java.util.List;

/**
 * Filter page of the sight and fun lists: the theme (the city's choices, asked from the server),
 * and inside China the sight grade and the ticket price. "确定" hands the filter on.
 */
public class SightJoyFilterFragment extends AbsFilterFragment {

    /**
     * Argument keys of this page; the district id, filter type and filter model keys come from the
     * parent class.
     */
    private static final String KEY_KEYWORD = "KEY_KEYWORD";
    private static final String KEY_IS_OVERSEA = "KEY_IS_OVERSEA";
    private static final String KEY_IS_HIGHQUALITY = "KEY_IS_HIGHQUALITY";
    private static final String KEY_FROM_CHANNEL = "KEY_FROM_CHANNEL";

    /**
     * The picks the user is making; it is set in onCreate and is handed on only when confirm is
     * pressed.
     */
    SightTicketFilterModel model;
    /**
     * Kept as a field because the theme choices are added later, in showChoices, after the layout
     * is built.
     */
    RadioGroup themeGroup;

    public static SightJoyFilterFragment newInstance(int districtId, String keyword, boolean isOversea, JoyFilterType filterType,
                                                     SightTicketFilterModel filterModel, boolean isHighQuality, FromChannel fromChannel) {
        SightJoyFilterFragment fragment = new SightJoyFilterFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_DISTRICT_ID, districtId);
        args.putString(KEY_KEYWORD, keyword);
        args.putBoolean(KEY_IS_OVERSEA, isOversea);
        args.putSerializable(KEY_FILTER_TYPE, filterType);
        args.putSerializable(KEY_FILTER_MODEL, filterModel);
        args.putBoolean(KEY_IS_HIGHQUALITY, isHighQuality);
        args.putSerializable(KEY_FROM_CHANNEL, fromChannel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is built from the one in the arguments, and clicks edit this new model in
        // place.
        model = new SightTicketFilterModel((SightTicketFilterModel) getArguments().getSerializable(KEY_FILTER_MODEL));
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = createFilterPage();
        LinearLayout groups = new LinearLayout(getActivity());
        groups.setOrientation(LinearLayout.VERTICAL);
        addScrollingContent(root, groups);

        addTitle(groups, "\u4e3b\u9898");
        themeGroup = new RadioGroup(getActivity());
        groups.addView(themeGroup);
        // Overseas cities get only the theme section, so their sight level and ticket price stay
        // as they were passed in.
        if (!getArguments().getBoolean(KEY_IS_OVERSEA)) {
            addTitle(groups, "\u666f\u533a\u7b49\u7ea7");
            RadioGroup levelGroup = new RadioGroup(getActivity());
            for (final SightLevel level : SightLevel.values()) {
                // The choice whose value equals the model's current level starts selected, so
                // reopening the page shows the last pick.
                addChoice(levelGroup, level.toString(), level == model.sightLevel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        model.sightLevel = level;
                    }
                });
            }
            groups.addView(levelGroup);
            addTitle(groups, "\u95e8\u7968\u4ef7\u683c");
            RadioGroup priceGroup = new RadioGroup(getActivity());
            for (final TicketPrice price : TicketPrice.values()) {
                addChoice(priceGroup, price.toString(), price == model.ticketPrice, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        model.ticketPrice = price;
                    }
                });
            }
            groups.addView(priceGroup);
        }

        // The button is added to the root rather than to the scrolling groups, so it stays below
        // the scrolling content.
        Button confirm = new Button(getActivity());
        confirm.setText("\u786e\u5b9a");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick("c_filter_confirm");
                // With no callback set, confirm still leaves the page and the picks are dropped.
                if (callback != null) {
                    callback.onFilterChanged(model);
                }
                goBack();
            }
        });
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Called after themeGroup exists, so showChoices always has a group to fill.
        loadChoices();
        return root;
    }

    private void addTitle(LinearLayout parent, String text) {
        TextView title = new TextView(getActivity());
        title.setText(text);
        // The text size is in sp and the padding in pixels: 24 above each title and 8 below it.
        title.setTextSize(15);
        title.setTextColor(0xFF888888);
        title.setPadding(0, 24, 0, 8);
        parent.addView(title);
    }

    /** The city's themes. */
    @Override
    void showChoices(List<ChoiceItem> choices) {
        for (final ChoiceItem choice : choices) {
            // The theme matching the model's current theme starts selected; ChoiceItem equality
            // decides the match.
            addChoice(themeGroup, choice.toString(), choice.equals(model.getSightTheme()), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen item's values are copied into the model's existing theme object,
                    // not swapped in as the object itself.
                    model.getSightTheme().copyFrom(choice);
                }
            });
        }
    }
}
