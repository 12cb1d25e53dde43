package ctrip.android.view.destination.poi.list;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.poi.list.adapter.AbsFilterModel;
import ctrip.android.view.destination.poi.list.adapter.JoyFilterType;
import ctrip.android.view.destination.poi.list.adapter.RestaurantFilterModel;
import ctrip.android.view.destination.poi.list.adapter.ShoppingFilterModel;
import ctrip.android.view.destination.poi.list.service.PoiListService;
import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.business.viewmodel.ResponseModel;

import java.util.List;

/**
 * Filter page of the shopping list (shopping theme) and the restaurant list (cuisine): the
 * choices of the city are asked from the server; picking one sets it on a copy of the list's
 * filter and hands that on.
 */
public class ChoiceFilterFragment extends GSBaseFragment implements FilterFragment {

    private static final String KEY_DISTRICT_ID = "KEY_DISTRICT_ID";
    private static final String KEY_FILTER_TYPE = "KEY_FILTER_TYPE";
    private static final String KEY_FILTER_MODEL = "KEY_FILTER_MODEL";

    FilterCallback callback;
    RadioGroup choiceGroup;

    public static ChoiceFilterFragment newInstance(int districtId, JoyFilterType filterType, AbsFilterModel filterModel) {
        ChoiceFilterFragment fragment = new ChoiceFilterFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_DISTRICT_ID, districtId);
        args.putSerializable(KEY_FILTER_TYPE, filterType);
        args.putSerializable(KEY_FILTER_MODEL, filterModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setFilterCallback(FilterCallback callback) {
        this.callback = callback;
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        TextView title = new TextView(getActivity());
        title.setText("\u7b5b\u9009");
        title.setTextSize(18);
        title.setTextColor(0xFF333333);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        ScrollView scrollView = new ScrollView(getActivity());
        choiceGroup = new RadioGroup(getActivity());
        choiceGroup.setPadding(24, 0, 24, 0);
        scrollView.addView(choiceGroup);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        loadChoices();
        return root;
    }

    void loadChoices() {
        final JoyFilterType filterType = (JoyFilterType) getArguments().getSerializable(KEY_FILTER_TYPE);
        new PoiListService().loadFilterChoices(getArguments().getInt(KEY_DISTRICT_ID), filterType, new SearchCallback<List<ChoiceItem>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(ResponseModel errorInfo) {
            }

            @Override
            public void onSuccess(List<ChoiceItem> choices, int totalCount) {
                if (getActivity() == null) {
                    return;
                }
                AbsFilterModel model = (AbsFilterModel) getArguments().getSerializable(KEY_FILTER_MODEL);
                ChoiceItem current = model instanceof ShoppingFilterModel ? ((ShoppingFilterModel) model).shoppingType
                        : ((RestaurantFilterModel) model).cuisine;
                for (final ChoiceItem choice : choices) {
                    RadioButton button = new RadioButton(getActivity());
                    button.setText(choice.toString());
                    button.setTextColor(0xFF333333);
                    choiceGroup.addView(button);
                    button.setChecked(choice.equals(current));
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choose(choice);
                        }
                    });
                }
            }
        });
    }

    void choose(ChoiceItem choice) {
        AbsFilterModel model = (AbsFilterModel) getArguments().getSerializable(KEY_FILTER_MODEL);
        AbsFilterModel chosen;
        if (model instanceof ShoppingFilterModel) {
            ShoppingFilterModel shopping = new ShoppingFilterModel((ShoppingFilterModel) model);
            shopping.shoppingType.copyFrom(choice);
            chosen = shopping;
        } else {
            RestaurantFilterModel restaurant = new RestaurantFilterModel((RestaurantFilterModel) model);
            restaurant.cuisine.copyFrom(choice);
            chosen = restaurant;
        }
        if (callback != null) {
            callback.onFilterChanged(chosen);
        }
        goBack();
    }
}
