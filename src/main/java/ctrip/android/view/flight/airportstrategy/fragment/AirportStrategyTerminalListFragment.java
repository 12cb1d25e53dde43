/*
 * Shared base for per-terminal lists, such as the subway subclass. A filter picks one terminal,
 * and two tabs pick which of its two line lists is shown. resetFilterValues rebuilds the filter
 * options in the same order as getTerminals(), so the selected index addresses both lists.
 * getCurrentLines then resolves that index and showingGoDirection into rows. The adapter calls
 * getCurrentLines on every call, so a change of filter or tab shows up as soon as the list is
 * redrawn.
 */
package ctrip.android.view.flight.airportstrategy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.view.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 机场巴士、地铁、航空公司列表共用：按航站楼筛选，两栏（去机场/去市区，或国内/国际）各一个列表，
 * 每行两行文字。T 是一个航站楼的数据，L 是列表的一行。
 */
abstract class AirportStrategyTerminalListFragment<T, L> extends AirportStrategyBaseListFragment {

    /** 各航站楼的线路数据 */
    protected abstract List<T> getTerminals();

    /**
     * The returned label becomes the filter option at the same index as the terminal.
     */
    protected abstract String getTerminalName(T terminal);

    /**
     * Checked in terminal order during reset; the last terminal that returns true becomes the
     * selection.
     */
    protected abstract boolean isDefaultTerminal(T terminal);

    /** 航站楼第一栏（去机场、国内）或第二栏的行 */
    protected abstract List<L> getLines(T terminal, boolean firstTab);

    /** 一行的两行文字 */
    protected abstract String[] getRowTexts(L line);

    /** 没有航站楼可选时筛选栏的文字 */
    protected abstract int getEmptyFilterTextRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // the screen's view data is the airport's cache bean handed over by the strategy tab
        if (mViewData == null && getActivity() instanceof CtripBaseActivityV2) {
            // Only taken from the host activity when no view data was set, so subclasses and
            // callers can supply it first.
            mViewData = ((CtripBaseActivityV2) getActivity()).mViewData;
        }
        // Set before delegating so the parent builds the list with this adapter. Subclasses that
        // override onCreateView must call through to keep it.
        listAdapter = lineAdapter;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void resetFilterValues() {
        firstTabLabel = getString(R.string.flight_airport_strategy_to_airport);
        secondTabLabel = getString(R.string.flight_airport_strategy_to_city);
        // Cleared first so repeated resets do not append duplicates; options are then added in
        // terminal order, keeping option i aligned with terminal i.
        filterOptions.clear();
        // Index 0 is the fallback when no terminal is flagged as the default.
        selectedFilterIndex = 0;
        List<T> terminals = getTerminals();
        for (int i = 0; i < terminals.size(); i++) {
            filterOptions.add(getTerminalName(terminals.get(i)));
            // With terminals [A default, B, C default], the index becomes 0 at A and then 2 at C,
            // so C is selected.
            if (isDefaultTerminal(terminals.get(i))) {
                selectedFilterIndex = i;
            }
        }
        selectedFilterText = getDefaultFilterText();
    }

    @Override
    protected String getDefaultFilterText() {
        // The range check covers the empty case: with no terminals, index 0 is out of range and
        // the empty-filter string is shown instead.
        if (selectedFilterIndex >= 0 && selectedFilterIndex < filterOptions.size()) {
            return filterOptions.get(selectedFilterIndex);
        }
        return getString(getEmptyFilterTextRes());
    }

    /** 所选航站楼、所选一栏的行 */
    final List<L> getCurrentLines() {
        // A missing cache bean or an out-of-range index yields a new empty list, so the adapter
        // shows zero rows instead of failing.
        if (cacheBean == null || selectedFilterIndex < 0 || selectedFilterIndex >= getTerminals().size()) {
            return new ArrayList<L>();
        }
        // showingGoDirection is passed as firstTab, so the go direction maps to the first tab's
        // lines.
        return getLines(getTerminals().get(selectedFilterIndex), showingGoDirection);
    }

    private final BaseAdapter lineAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // Recomputed on every call instead of cached, so the count follows the current filter
            // and tab.
            return getCurrentLines().size();
        }

        @Override
        public Object getItem(int position) {
            return getCurrentLines().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            // getRowTexts must return at least two strings; index 0 fills text1 and index 1 fills
            // text2.
            String[] texts = getRowTexts(getCurrentLines().get(position));
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(texts[0]);
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(texts[1]);
            return convertView;
        }
    };
}
