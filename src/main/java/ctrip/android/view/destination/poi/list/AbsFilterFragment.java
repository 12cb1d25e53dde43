/*
 * Base for the filter pages of the POI lists. A subclass builds its page with createFilterPage,
 * addScrollingContent and addChoice, then calls loadChoices. loadChoices asks the POI list service
 * for the choices of the district and filter type in the fragment's arguments and passes them to
 * the subclass's showChoices. The chosen filter goes back through the FilterCallback that the list
 * page sets with setFilterCallback. The arguments must hold KEY_DISTRICT_ID and KEY_FILTER_TYPE
 * before loadChoices runs.
 */
package ctrip.android.view.destination.poi.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.poi.list.adapter.JoyFilterType;
import ctrip.android.view.destination.poi.list.service.PoiListService;
import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.business.viewmodel.ResponseModel;

import java.util.List;

/**
 * What the filter pages share: the callback the chosen filter goes to, a white page whose choices
 * scroll, the radio choices, and the city's choices of the page's filter type asked from the server.
 */
abstract class AbsFilterFragment extends GSBaseFragment implements FilterFragment {

    /**
     * Argument keys that a subclass's builder must write under these same names, since loadChoices
     * and the subclasses read them back.
     */
    static final String KEY_DISTRICT_ID = "KEY_DISTRICT_ID";
    static final String KEY_FILTER_TYPE = "KEY_FILTER_TYPE";
    static final String KEY_FILTER_MODEL = "KEY_FILTER_MODEL";

    /**
     * Null until the list page sets it, so a subclass must check it before use.
     */
    FilterCallback callback;

    @Override
    public void setFilterCallback(FilterCallback callback) {
        this.callback = callback;
    }

    LinearLayout createFilterPage() {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        return root;
    }

    /** Adds content to the page in a scroll view that fills the rest of it. */
    void addScrollingContent(LinearLayout root, ViewGroup content) {
        ScrollView scrollView = new ScrollView(getActivity());
        content.setPadding(24, 0, 24, 0);
        scrollView.addView(content);
        // A height of 0 with weight 1 lets the scroll view take the height the views added before
        // it leave, so only the content scrolls.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    void addChoice(RadioGroup group, String text, boolean checked, View.OnClickListener listener) {
        RadioButton button = new RadioButton(getActivity());
        button.setText(text);
        button.setTextColor(0xFF333333);
        // The button joins the group before it is checked, so the RadioGroup tracks the check and
        // unchecks any button checked earlier.
        group.addView(button);
        button.setChecked(checked);
        // The listener runs on every tap, including a tap on the button that is already checked.
        button.setOnClickListener(listener);
    }

    /** Asks the city's choices of the page's filter type; showChoices gets them while the page is shown. */
    void loadChoices() {
        // The value under KEY_FILTER_TYPE is cast to JoyFilterType, so any other type stored there
        // throws a ClassCastException here.
        JoyFilterType filterType = (JoyFilterType) getArguments().getSerializable(KEY_FILTER_TYPE);
        new PoiListService().loadFilterChoices(getArguments().getInt(KEY_DISTRICT_ID), filterType, new SearchCallback<List<ChoiceItem>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(ResponseModel errorInfo) {
            }

            @Override
            public void onSuccess(List<ChoiceItem> choices, int totalCount) {
                // The answer can arrive after the page was left. With no activity, views could not
                // be built, so the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                showChoices(choices);
            }
        });
    }

    abstract void showChoices(List<ChoiceItem> choices);
}
