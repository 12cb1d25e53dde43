/*
 * Builds the shared airport transport list screen: a header with a filter title, an optional
 * two-tab direction switch, and a list with an empty placeholder. Subclasses must supply the tab
 * labels, filter options, adapter and item listener before onCreateView runs, because that is the
 * only place these are read and attached. The tab listener and the filter dialog both change
 * showingGoDirection or selectedFilterIndex, then call updateTabSelection to sync the tab bar and
 * refreshList to redraw the list from the top. showFilterDialog opens a custom dialog whose
 * content comes from getCustomerView, and picking a filter always returns the tabs to the first
 * one.
 */
package ctrip.android.view.flight.airportstrategy.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.view.view.CtripBaseDialogFragment;
import ctrip.android.fragment.dialog.DialogButtonListener;
import ctrip.android.view.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTabGroupButton;
import ctrip.base.logical.component.widget.DropdownItemClickListener2;
import ctrip.base.logical.component.widget.DropdownView;
import ctrip.base.logical.component.widget.TabSelectListener;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.sender.flight.inland.bean.AirportInfoCacheBean;

import java.util.ArrayList;

public class AirportStrategyBaseListFragment extends CtripBaseFragmentV2 implements View.OnClickListener, DialogButtonListener {
    protected String firstTabLabel;
    protected String secondTabLabel;

    /**
     * True while the first tab (toward the airport) is active and false for the second; every path
     * that changes it calls updateTabSelection afterwards so the tab bar matches.
     */
    protected boolean showingGoDirection = true;

    private TextView filterTextView;
    private CtripTabGroupButton tabGroupButton;

    /**
     * The listener and adapter are attached only in onCreateView, and only if they are already
     * non-null at that point; assigning them later does not reach a view that already exists.
     */
    protected AdapterView.OnItemClickListener itemClickListener;
    protected BaseAdapter listAdapter;

    private ListView listView;
    private View emptyView;

    /**
     * Index into filterOptions; the dropdown highlights it, and onFilterIndexSelected accepts only
     * values inside the list's bounds.
     */
    protected int selectedFilterIndex;
    protected String selectedFilterText;

    /**
     * The same tag is used by showFilterDialog, getCustomerView and the dismiss lookup, so all
     * three reach the same dialog.
     */
    private final String dialogTag = "tag_dialog_filter";
    protected ArrayList<String> filterOptions = new ArrayList<String>();

    protected String pageTitle;
    protected AirportInfoCacheBean cacheBean;

    /**
     * Both flags are read only in onCreateView, so a subclass must set them before the view is
     * created.
     */
    protected boolean useMeasuredTitle = false;
    protected boolean tabsEnabled = true;

    /**
     * Tab 0 means toward the airport and tab 1 toward downtown. Tapping the tab that is already
     * active does nothing. Otherwise an action code chosen by subclass type is logged, with
     * subclasses outside the three checked ones logging nothing; then the flag flips, the tabs
     * resync and the list refreshes.
     */
    private TabSelectListener tabSelectListener = new TabSelectListener() {
        @Override
        public void onTabItemSelected(int index) {
            // 去机场
            if (index == 0) {
                if (!showingGoDirection) {
                    // 公交
                    if (AirportStrategyBaseListFragment.this instanceof AirportStrategyBusListFragment) {
                        CtripActionLogUtil.logCode("c_go_airport");
                    }
                    // 地铁
                    else if (AirportStrategyBaseListFragment.this instanceof AirportStrategySubwayListFragment) {
                        CtripActionLogUtil.logCode("c_go_airport");
                    } else if (AirportStrategyBaseListFragment.this instanceof AirportStrategyCompanyListFragment) {
                        CtripActionLogUtil.logCode("c_inland");
                    }
                    showingGoDirection = true;
                    updateTabSelection();

                    refreshList();
                }
            }
            // 去市区
            else if (index == 1) {
                if (showingGoDirection) {
                    // 公交
                    if (AirportStrategyBaseListFragment.this instanceof AirportStrategyBusListFragment) {
                        CtripActionLogUtil.logCode("c_go_downtown");
                    }
                    // 地铁
                    else if (AirportStrategyBaseListFragment.this instanceof AirportStrategySubwayListFragment) {
                        CtripActionLogUtil.logCode("c_go_downtown");
                    } else if (AirportStrategyBaseListFragment.this instanceof AirportStrategyCompanyListFragment) {
                        CtripActionLogUtil.logCode("c_oversea");
                    }
                    showingGoDirection = false;
                    updateTabSelection();

                    refreshList();
                }
            }
        }
    };

    /**
     * Indices outside filterOptions are ignored. A valid pick stores the index, gets the header
     * text from the getDefaultFilterText hook, shows it, and forces the first tab before
     * refreshing. filterTextView and the tab bar are created in onCreateView, so this works only
     * after the view exists.
     */
    private void onFilterIndexSelected(int index) {
        if (filterOptions != null && index >= 0 && index < filterOptions.size()) {
            selectedFilterIndex = index;
            selectedFilterText = getDefaultFilterText();
            filterTextView.setText(selectedFilterText);
            showingGoDirection = true;  // 默认去往机场
            updateTabSelection();

            refreshList();
        }
    }

    /**
     * Maps the direction flag onto the tab bar: true selects tab 0 and false selects tab 1. This
     * runs even when tabsEnabled is false, in which case it acts on the hidden bar.
     */
    final void updateTabSelection() {
        if (showingGoDirection) {
            tabGroupButton.setDefaultTab(0);
        } else {
            tabGroupButton.setDefaultTab(1);
        }
    }

    // 显示机场筛选对话框
    private void showFilterDialog() {
        // Builds a CUSTOMER-type dialog tagged with dialogTag, whose content is built by
        // getCustomerView for that tag. The dialog can be closed with the back key or an outside
        // tap, and nothing is shown when there is no fragment manager.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.CUSTOMER, dialogTag);
        builder.setBackable(true).setSpaceable(true);
        if (getFragmentManager() != null) {
            DialogHelper2.showDialogFragment(getFragmentManager(), builder.creat(), this, null);
        }
    }

    /**
     * Clears the tab labels and header text. onCreateView calls this before reading them, so an
     * override that fills them decides what is displayed.
     */
    protected void resetFilterValues() {
        firstTabLabel = "";
        secondTabLabel = "";
        selectedFilterText = "";
    }

    /**
     * Redraws the rows and scrolls back to the first one, and does nothing without an adapter. It
     * does not show or hide the empty view.
     */
    protected void refreshList() {
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
            listView.setSelection(0);
        }
    }

    protected void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Supplies the header text after a filter pick; the base version returns an empty string.
     */
    protected String getDefaultFilterText() {
        return "";
    }

    @Override
    public View getCustomerView(String tag) {
        // A view is returned only for the filter dialog's tag and only when options exist; every
        // other case gives null.
        if (tag.equals(dialogTag)) {
            if (filterOptions != null && filterOptions.size() != 0) {
                DropdownView selectAirportFilterView = new DropdownView(CtripBaseApplication.getInstance()
                        .getApplicationContext());
                selectAirportFilterView.setDatas(filterOptions);
                selectAirportFilterView.setSelected(selectedFilterIndex);
                selectAirportFilterView.setShowLines(filterOptions.size());
                selectAirportFilterView.setTitleText(R.string.q_selected_airport);
                selectAirportFilterView.setOnDropdownItemClickListener(new DropdownItemClickListener2() {
                    @Override
                    public void onDropdownItemClick(int position, Object data) {
                        // The pick is applied first; then the open dialog is found by the same tag
                        // and dismissed.
                        onFilterIndexSelected(position);
                        CtripBaseDialogFragment fragment = (CtripBaseDialogFragment) getActivity()
                                .getSupportFragmentManager().findFragmentByTag(dialogTag);
                        fragment.dismissSelf();
                    }
                });
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                selectAirportFilterView.setLayoutParams(lp);
                return selectAirportFilterView;
            }
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_back: {// 返回
                CtripActionLogUtil.logCode("c_back");
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            }
            case R.id.selectAirport:
                // The code is logged on every tap, but the dialog opens only when the tap is not a
                // fast repeat.
                CtripActionLogUtil.logCode("c_terminal_filter");
                if (!ClickUtil.isFastDoubleClick()) {
                    // 公交
                    if (this instanceof AirportStrategyBusListFragment) {
                    }// 地铁
                    else if (this instanceof AirportStrategySubwayListFragment) {
                    }// 专车
                    else if (this instanceof AirportStrategyCompanyListFragment) {
                    }
                    showFilterDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the data handed to the fragment when present and otherwise falls back to a new
        // AirportInfoCacheBean, so cacheBean is never null after this point.
        if (mViewData != null) {
            cacheBean = (AirportInfoCacheBean) mViewData;
        }

        if (cacheBean == null) {
            cacheBean = new AirportInfoCacheBean();
        }

        resetFilterValues();

        View rootView = inflater.inflate(R.layout.flight_mainland_airport_bus_list, null);
        View header = rootView.findViewById(R.id.title_header);
        header.findViewById(R.id.txt_back).setOnClickListener(this);
        RelativeLayout selectAirportLayout = (RelativeLayout) header.findViewById(R.id.selectAirport);
        selectAirportLayout.setOnClickListener(this);
        // Measured mode shows a multi-line title and hides the tappable airport selector, so the
        // filter dialog cannot be opened from the header.
        if (useMeasuredTitle) {
            filterTextView = (TextView) header.findViewById(R.id.airport_name_measured);
            selectAirportLayout.setVisibility(View.GONE);
            filterTextView.setSingleLine(false);
            // measure
            DisplayMetrics dm = CtripBaseApplication.getInstance().getResources().getDisplayMetrics();
            int screenW = dm.widthPixels;
            int headerPadding = DensityUtil.dipToPixel(dm, 70);
            // The usable width is the screen width minus 70dp on each side. On a 1080-pixel screen
            // where 70dp is 210 pixels, that leaves 660 pixels.
            int useW = screenW - headerPadding * 2;
            int useTextWidth = (int) filterTextView.getPaint().measureText(selectedFilterText);
            // Text at least as wide as the usable space is measured again in the smaller
            // black_14sp style. If it still does not fit, it is left-aligned and wraps; otherwise
            // it is centered.
            if (useTextWidth >= useW) {
                filterTextView.setTextAppearance(CtripBaseApplication.getInstance(), R.style.black_14sp);
                useTextWidth = (int) filterTextView.getPaint().measureText(selectedFilterText);
                if (useTextWidth >= useW) {
                    filterTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                } else {
                    filterTextView.setGravity(Gravity.CENTER);
                }
            } else {
                filterTextView.setTextAppearance(CtripBaseApplication.getInstance(), R.style.title_nomarl_hotel);
                filterTextView.setGravity(Gravity.CENTER);
            }
        } else {
            // Normal mode keeps the title on one line and cuts off overflow with an ellipsis.
            filterTextView = (TextView) header.findViewById(R.id.airport_name);
            filterTextView.setSingleLine();
            filterTextView.setEllipsize(TextUtils.TruncateAt.END);
        }
        filterTextView.setText(selectedFilterText);

        tabGroupButton = (CtripTabGroupButton) rootView.findViewById(R.id.airport_tab_group_button);
        // The tab labels come from resetFilterValues or its override, and the bar always starts on
        // the first tab.
        if (tabsEnabled) {
            tabGroupButton.setVisibility(View.VISIBLE);
            ArrayList<String> textList = new ArrayList<String>();
            textList.add(firstTabLabel);
            textList.add(secondTabLabel);
            tabGroupButton.setTabItemArrayText(textList);
            tabGroupButton.setOnTabItemSelectedListener(tabSelectListener);
            showingGoDirection = true;
            updateTabSelection();
        } else {
            tabGroupButton.setVisibility(View.GONE);
        }

        emptyView = rootView.findViewById(R.id.empty_layout);
        listView = (ListView) rootView.findViewById(R.id.list_panel);
        // The empty view shows when there is no adapter or the adapter has no rows, and is hidden
        // otherwise.
        if (listAdapter != null) {
            listView.setAdapter(listAdapter);
            if (listAdapter.getCount() > 0) {
                hideEmptyView();
            } else {
                showEmptyView();
            }
        } else {
            showEmptyView();
        }
        if (itemClickListener != null) {
            listView.setOnItemClickListener(itemClickListener);
        }
        return rootView;
    }

}
