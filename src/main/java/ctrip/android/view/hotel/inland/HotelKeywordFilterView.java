/*
 * Drives a keyword filter row. bindViews must run first: it finds the icon, text and clear views
 * and gives all three one shared click listener. setFilterParams then supplies the filter model,
 * city, hotel data type, host fragment and filter type. Tapping the text opens a search fragment
 * over the host's container. Tapping the clear view removes the keyword from the shared filter
 * model, redraws the row and, for a HotelListFragment2 host, reruns the list filter.
 */
package ctrip.android.view.hotel.inland;

import ctrip.android.view.R;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.hotel.common.view.CtripHotelSearchFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.model.HotelSeniorFilterModel;
import ctrip.viewcache.widget.ScreeningCacheBean;

public class HotelKeywordFilterView {
    /**
     * Replaced by setFilterParams. The same reference is passed to the search fragment, and
     * refreshKeywordText reads its keyword.
     */
    HotelSeniorFilterModel seniorFilter = new HotelSeniorFilterModel();
    CityModel cityModel = new CityModel();
    private ScreeningCacheBean.HotelDataTypeEnum dataType = ScreeningCacheBean.HotelDataTypeEnum.INLAND_HOTEL;
    private View rootView;
    private Fragment fragment = null;
    private TextView keywordText;
    private View clearView;
    /**
     * Never assigned in this class, so applyFilter passes null unless another class in the package
     * sets it. The search fragment gets cityModel instead.
     */
    CityModel city = null;
    /**
     * Built in a field initializer with this, so it exists before bindViews attaches it.
     */
    private View.OnClickListener clickListener = new KeywordClickListener(this);
    private View searchView;
    private FilterSimpleDataModel simpleFilter = new FilterSimpleDataModel();
    private int filterType;

    /**
     * The row text is refreshed first. Only a HotelListFragment2 host is told about the change;
     * any other host, or a null one, gets the redraw alone.
     */
    final void applyFilter() {
        refreshKeywordText();
        if (this.fragment instanceof HotelListFragment2) {
            ((HotelListFragment2) this.fragment).onCityFilterChanged(this.city, this.seniorFilter);
        }
    }

    /**
     * The clear button shows only when a keyword exists, and the text falls back to the hint
     * string with the placeholder style.
     */
    public void refreshKeywordText() {
        CtripBaseApplication app = CtripBaseApplication.getInstance();
        // Both refreshKeywordText and openSearchFragment read the keyword this way, using
        // filterType as set by setFilterParams.
        String keyword = this.seniorFilter.getDisplayInfoForListKeyword(this.filterType);
        int clearVisibility = View.GONE;
        int textStyle = R.style.place_holder_text;
        // Example: an empty keyword keeps the clear view GONE and the placeholder style, and the
        // hint string is shown. A non-empty keyword is shown in the filter item style with the
        // clear view visible.
        if (!TextUtils.isEmpty(keyword)) {
            clearVisibility = View.VISIBLE;
            textStyle = R.style.filter_item_text;
        }
        String text = app.getResources().getString(R.string.hotel_keyword_filter_hint);
        if (!TextUtils.isEmpty(keyword)) {
            text = keyword;
        }
        if (TextUtils.isEmpty(text)) {
        }
        this.keywordText.setText(text);
        this.keywordText.setTextAppearance(app, textStyle);
        this.clearView.setVisibility(clearVisibility);
    }

    /**
     * Views are compared by identity. A click on any other view, such as the search icon, does
     * nothing here.
     */
    final void onViewClick(View v) {
        if (v == this.keywordText) {
            openSearchFragment();
        } else if (v == this.clearView) {
            // The keyword is cleared in the shared model before applyFilter, so the redraw and the
            // host list both see it gone.
            this.seniorFilter.cleanKeyWord();
            applyFilter();
        }
    }

    public void bindViews(View view) {
        this.rootView = view;
        this.searchView = this.rootView.findViewById(R.id.filter_selected_keyword_icon);
        this.keywordText = (TextView) this.rootView.findViewById(R.id.filter_selected_keyword);
        this.clearView = this.rootView.findViewById(R.id.filter_selected_keyword_clear);
        this.searchView.setOnClickListener(this.clickListener);
        this.keywordText.setOnClickListener(this.clickListener);
        this.clearView.setOnClickListener(this.clickListener);
    }

    public void setFilterParams(HotelSeniorFilterModel filterModel, CityModel cityModel, ScreeningCacheBean.HotelDataTypeEnum typeEnum, Fragment fragment, int filterType) {
        this.seniorFilter = filterModel;
        this.cityModel = cityModel;
        this.dataType = typeEnum;
        this.fragment = fragment;
        this.filterType = filterType;
    }

    /**
     * With no host fragment set, nothing happens.
     */
    public void openSearchFragment() {
        if (this.fragment != null) {
            String hint = CtripBaseApplication.getInstance().getResources().getString(R.string.hotel_global_search_hint);
            // A new simple model is built on each open and seeded with the current keyword. That
            // keyword is also passed as the last constructor argument.
            this.simpleFilter = new FilterSimpleDataModel();
            this.simpleFilter.dataName = this.seniorFilter.getDisplayInfoForListKeyword(this.filterType);
            CtripHotelSearchFragment searchFragment = new CtripHotelSearchFragment(this.seniorFilter, this.simpleFilter, hint, this.cityModel, this.simpleFilter.dataName);
            // The first flag is true only for the OVERSEAS_HOTEL data type.
            searchFragment.setSearchMode(this.dataType == ScreeningCacheBean.HotelDataTypeEnum.OVERSEAS_HOTEL, true);
            // The search fragment is added into the container whose id is the host fragment's own
            // id, using its own tag name.
            FragmentTransactionHelper.addFragment(this.fragment.getFragmentManager(), searchFragment, this.fragment.getId(), searchFragment.getTagName());
            // Search results come back through SearchResultListener, which holds this view.
            searchFragment.setOnSearchResultListener(new SearchResultListener(this));
        }
    }
}
