/*
 * Filter page that lists one radio choice per item the server returns for the district and filter
 * type, with the list's current choice checked. The filter model in the arguments decides the
 * field. A ShoppingFilterModel uses shoppingType; any other model is cast to RestaurantFilterModel
 * and uses cuisine. Picking a choice builds a new model from the stored one and copies the choice
 * into that field. The new model then goes to the callback and the page closes.
 */
package ctrip.android.view.destination.poi.list;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import ctrip.android.view.destination.poi.list.adapter.AbsFilterModel;
import ctrip.android.view.destination.poi.list.adapter.JoyFilterType;
import ctrip.android.view.destination.poi.list.adapter.RestaurantFilterModel;
import ctrip.android.view.destination.poi.list.adapter.ShoppingFilterModel;

import java.util.List;

/**
 * Filter page of the shopping list (shopping theme) and the restaurant list (cuisine): the
 * choices of the city are asked from the server; picking one sets it on a copy of the list's
 * filter and hands that on.
 */
public class ChoiceFilterFragment extends AbsFilterFragment {

    /**
     * Created in createContentView and filled by showChoices once the server answers; it stays
     * empty until then.
     */
    RadioGroup choiceGroup;

    /**
     * Every argument that loadChoices, showChoices and choose read is put here, so the fragment
     * must be made through this builder.
     */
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
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = createFilterPage();
        TextView title = new TextView(getActivity());
        title.setText("\u7b5b\u9009");
        title.setTextSize(18);
        title.setTextColor(0xFF333333);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        choiceGroup = new RadioGroup(getActivity());
        addScrollingContent(root, choiceGroup);
        // Loading starts only after choiceGroup exists, since showChoices adds its buttons to it.
        loadChoices();
        return root;
    }

    @Override
    void showChoices(List<ChoiceItem> choices) {
        AbsFilterModel model = (AbsFilterModel) getArguments().getSerializable(KEY_FILTER_MODEL);
        // Any model that is not a ShoppingFilterModel is cast to RestaurantFilterModel, so only
        // these two model types may be stored under KEY_FILTER_MODEL.
        ChoiceItem current = model instanceof ShoppingFilterModel ? ((ShoppingFilterModel) model).shoppingType
                : ((RestaurantFilterModel) model).cuisine;
        for (final ChoiceItem choice : choices) {
            // A choice starts checked when equals matches the current one; if none matches, no
            // button is checked. The loop variable is final so the click listener can use it.
            addChoice(choiceGroup, choice.toString(), choice.equals(current), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(choice);
                }
            });
        }
    }

    void choose(ChoiceItem choice) {
        AbsFilterModel model = (AbsFilterModel) getArguments().getSerializable(KEY_FILTER_MODEL);
        AbsFilterModel chosen;
        if (model instanceof ShoppingFilterModel) {
            // The new model is built from the stored one, and only the chosen field changes
            // through copyFrom, so the list's other filter settings carry over.
            ShoppingFilterModel shopping = new ShoppingFilterModel((ShoppingFilterModel) model);
            shopping.shoppingType.copyFrom(choice);
            chosen = shopping;
        } else {
            RestaurantFilterModel restaurant = new RestaurantFilterModel((RestaurantFilterModel) model);
            restaurant.cuisine.copyFrom(choice);
            chosen = restaurant;
        }
        // With no callback the choice is dropped, but the page still closes.
        if (callback != null) {
            callback.onFilterChanged(chosen);
        }
        goBack();
    }
}
