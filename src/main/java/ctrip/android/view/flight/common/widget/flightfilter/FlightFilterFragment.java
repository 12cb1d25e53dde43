/*
 * Works on a private copy of the list's filter conditions. Each group is built as a title plus one
 * text row per option. Tapping a row copies that option's fields into the group's selection object
 * inside the copy and re-highlights the group. Only the OK button hands the copy to the target
 * fragment; reset rewrites the selections and rebuilds every row. Tapping the backdrop or OK
 * removes the overlay, and a fast-double-click check guards all three buttons.
 */
package ctrip.android.view.flight.common.widget.flightfilter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.flight.global.fragment.GlobalListFragment;
import ctrip.android.view.flight.inland.fragment.FlightListFragment;
import ctrip.base.core.util.ClickUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.model.FlightFilterModel;
import ctrip.sender.flight.common.model.FlightFilterSimpleDataModel;
import ctrip.sender.flight.common.model.FlightFilterWidgetDataModel;

import java.util.ArrayList;

/**
 * 机票列表的筛选浮层：按筛选项数据逐组列出可选条件（每组单选），确定后把新的筛选条件交给打开它的列表页。
 * 参数：KEY_FILTER_MODEL 当前条件，KEY_FLIGHT_FILTER_WIDGET_DATA_MODEL 可选项，
 * KEY_FLIGHT_FILTER_WIDGET_IS_INRETURNPATE 是否返程，KEY_FLIGHT_FILTER_WIDGET_IS_GLOBAL 是否国际。
 */
public class FlightFilterFragment extends CtripBaseFragmentV2 implements View.OnClickListener {

    /**
     * Working conditions: its select objects are the same instances the option rows write into,
     * and they reach the list only when OK is tapped.
     */
    private FlightFilterModel filterModel;
    private FlightFilterWidgetDataModel widgetDataModel;
    /**
     * When true, the cabin-class group is neither shown nor reset.
     */
    private boolean isReturnPage = false;
    /**
     * Chooses the international cabin list and the stop-city group; otherwise the domestic cabin
     * list and the craft-type group are used.
     */
    private boolean isGlobal = false;
    private LinearLayout contentLayout;

    public static FlightFilterFragment newInstance(Bundle bundle) {
        FlightFilterFragment fragment = new FlightFilterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            FlightFilterModel model = (FlightFilterModel) args.getSerializable("KEY_FILTER_MODEL");
            // 在副本上修改，取消时列表的条件不变
            filterModel = model == null ? null : model.clone();
            widgetDataModel = (FlightFilterWidgetDataModel) args.getSerializable("KEY_FLIGHT_FILTER_WIDGET_DATA_MODEL");
            isReturnPage = args.getBoolean("KEY_FLIGHT_FILTER_WIDGET_IS_INRETURNPATE", false);
            isGlobal = args.getBoolean("KEY_FLIGHT_FILTER_WIDGET_IS_GLOBAL", false);
        }
        // Without a model in the arguments, a fresh default one is used, so later code never has
        // to null-check filterModel.
        if (filterModel == null) {
            filterModel = new FlightFilterModel();
        } else {
            // clone() 只是浅拷贝：各组的选中项另行复制
            filterModel.selectTime = copyOf(filterModel.selectTime);
            filterModel.selectFlightClass = copyOf(filterModel.selectFlightClass);
            filterModel.selectIntFlightClass = copyOf(filterModel.selectIntFlightClass);
            filterModel.selectAirline = copyOf(filterModel.selectAirline);
            filterModel.selectDepartAirport = copyOf(filterModel.selectDepartAirport);
            filterModel.selectArriveAirport = copyOf(filterModel.selectArriveAirport);
            filterModel.selectCraftType = copyOf(filterModel.selectCraftType);
            filterModel.selectStopCity = copyOf(filterModel.selectStopCity);
        }
        // Keeps the list reads in buildGroups and resetFilter from failing; addGroup and
        // resetSelect skip any list that is null or empty.
        if (widgetDataModel == null) {
            widgetDataModel = new FlightFilterWidgetDataModel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.flight_filter_fragment, container, false);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.flight_filter_content);
        rootView.findViewById(R.id.flight_filter_reset).setOnClickListener(this);
        rootView.findViewById(R.id.flight_filter_ok).setOnClickListener(this);
        rootView.findViewById(R.id.flight_filter_root).setOnClickListener(this);
        // Must run after contentLayout is assigned, because every group is added to it.
        buildGroups();
        return rootView;
    }

    /**
     * 每种筛选项一组；返程页不显示舱位（与去程同舱）
     */
    private void buildGroups() {
        // Clears the old rows first, so a rebuild after reset does not duplicate groups.
        contentLayout.removeAllViews();
        addGroup(R.string.flight_filter_time, widgetDataModel.timeList, filterModel.selectTime);
        if (!isReturnPage) {
            if (isGlobal) {
                addGroup(R.string.flight_filter_class, widgetDataModel.intFlightClassList, filterModel.selectIntFlightClass);
            } else {
                addGroup(R.string.flight_filter_class, widgetDataModel.flightClassList, filterModel.selectFlightClass);
            }
        }
        addGroup(R.string.flight_filter_airline, widgetDataModel.airlineList, filterModel.selectAirline);
        addGroup(R.string.flight_filter_depart_airport, widgetDataModel.departAirportList, filterModel.selectDepartAirport);
        addGroup(R.string.flight_filter_arrive_airport, widgetDataModel.arriveAirportList, filterModel.selectArriveAirport);
        if (isGlobal) {
            addGroup(R.string.flight_filter_stop_city, widgetDataModel.stopCityList, filterModel.selectStopCity);
        } else {
            addGroup(R.string.flight_filter_craft_type, widgetDataModel.craftTypeList, filterModel.selectCraftType);
        }
    }

    /**
     * selected is the very object held by filterModel, so a tap changes filterModel directly.
     * Every row's listener shares optionViews, which is fully built before any tap can happen.
     */
    private void addGroup(int titleId, ArrayList<FlightFilterSimpleDataModel> options, final FlightFilterSimpleDataModel selected) {
        // Skips the group when there is nothing to choose or the fragment is detached and has no
        // context for new views.
        if (options == null || options.isEmpty() || getActivity() == null) {
            return;
        }
        TextView titleView = new TextView(getActivity());
        titleView.setText(titleId);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(15);
        titleView.setPadding(0, DensityUtil.dipToPixel(8), 0, DensityUtil.dipToPixel(4));
        contentLayout.addView(titleView);
        final ArrayList<TextView> optionViews = new ArrayList<TextView>();
        for (final FlightFilterSimpleDataModel option : options) {
            TextView optionView = new TextView(getActivity());
            optionView.setText(option.dataName);
            optionView.setTextSize(14);
            optionView.setGravity(Gravity.CENTER_VERTICAL);
            optionView.setPadding(DensityUtil.dipToPixel(12), DensityUtil.dipToPixel(8), 0, DensityUtil.dipToPixel(8));
            // Lets markSelected read the option back from its row.
            optionView.setTag(option);
            optionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fields are copied rather than the reference replaced, because filterModel
                    // and this closure both hold the same selected object.
                    copyOption(option, selected);
                    markSelected(optionViews, selected);
                }
            });
            optionViews.add(optionView);
            contentLayout.addView(optionView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        markSelected(optionViews, selected);
    }

    /**
     * Overwrites the six fields of selected in place; selected must not be null.
     */
    private void copyOption(FlightFilterSimpleDataModel option, FlightFilterSimpleDataModel selected) {
        selected.dataType = option.dataType;
        selected.dataID = option.dataID;
        selected.dataName = option.dataName;
        selected.dataValue = option.dataValue;
        selected.flag = option.flag;
        selected.extension = option.extension;
    }

    /**
     * Always returns a new object, empty when model is null.
     */
    private FlightFilterSimpleDataModel copyOf(FlightFilterSimpleDataModel model) {
        FlightFilterSimpleDataModel copy = new FlightFilterSimpleDataModel();
        if (model != null) {
            copyOption(model, copy);
        }
        return copy;
    }

    /**
     * A row counts as chosen only when both dataID and dataValue match the selection; the same
     * dataID with a different dataValue stays grey.
     */
    private void markSelected(ArrayList<TextView> optionViews, FlightFilterSimpleDataModel selected) {
        for (TextView optionView : optionViews) {
            FlightFilterSimpleDataModel option = (FlightFilterSimpleDataModel) optionView.getTag();
            boolean isSelected = option.dataID.equals(selected.dataID) && option.dataValue.equals(selected.dataValue);
            optionView.setSelected(isSelected);
            optionView.setTextColor(isSelected ? 0xFF1E88E5 : 0xFF666666);
        }
    }

    @Override
    public void onClick(View v) {
        // Drops a second tap that arrives too soon after the first, for reset, OK and the backdrop
        // alike.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.flight_filter_reset) {
            resetFilter();
        } else if (id == R.id.flight_filter_ok) {
            // The opener sets the target. If it is neither list type, nobody is told, but the
            // overlay still closes.
            Fragment target = getTargetFragment();
            if (target instanceof GlobalListFragment) {
                ((GlobalListFragment) target).onFilterChanged(filterModel);
            } else if (target instanceof FlightListFragment) {
                ((FlightListFragment) target).onFilterChanged(filterModel);
            }
            dismissFilter();
        } else if (id == R.id.flight_filter_root) {
            // Tapping the backdrop closes the overlay and discards the working copy.
            dismissFilter();
        }
    }

    /**
     * 每组回到第一项（不限）；舱位回到默认
     */
    private void resetFilter() {
        // Supplies the cabin-class values that a new FlightFilterModel starts with.
        FlightFilterModel defaultModel = new FlightFilterModel();
        resetSelect(widgetDataModel.timeList, filterModel.selectTime);
        resetSelect(widgetDataModel.airlineList, filterModel.selectAirline);
        resetSelect(widgetDataModel.departAirportList, filterModel.selectDepartAirport);
        resetSelect(widgetDataModel.arriveAirportList, filterModel.selectArriveAirport);
        // Both craft type and stop city are reset, even though only one of them is shown.
        resetSelect(widgetDataModel.craftTypeList, filterModel.selectCraftType);
        resetSelect(widgetDataModel.stopCityList, filterModel.selectStopCity);
        if (!isReturnPage) {
            copyOption(defaultModel.selectFlightClass, filterModel.selectFlightClass);
            copyOption(defaultModel.selectIntFlightClass, filterModel.selectIntFlightClass);
        }
        // Rebuilding redraws every group with the new highlights.
        buildGroups();
    }

    /**
     * The first option becomes the selection; a null or empty list leaves it unchanged.
     */
    private void resetSelect(ArrayList<FlightFilterSimpleDataModel> options, FlightFilterSimpleDataModel selected) {
        if (options != null && !options.isEmpty()) {
            copyOption(options.get(0), selected);
        }
    }

    /**
     * 关闭筛选浮层，条件不变
     */
    public void dismissFilter() {
        // Does nothing once the fragment is detached and has no manager.
        if (getFragmentManager() != null) {
            FragmentTransactionHelper.removeFragment(getFragmentManager(), this);
        }
    }
}
