/*
 * Builds a one-field form in code, prefilled with the given hint and keyword; both the keyboard
 * action and the OK button run confirmKeyword. The filter objects are the caller's own, not
 * copies, so confirming changes the list's filter even when no listener is set.
 */
package ctrip.android.view.hotel.common.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.model.HotelSeniorFilterModel;

/**
 * The keyword search page over the hotel list: the keyword typed here goes into the list's filter
 * model (shared by reference) and the listener is told, then the page closes.
 */
public class CtripHotelSearchFragment extends CtripServiceFragment {

    /** Told the filter and city once a keyword search is confirmed. */
    public interface OnSearchResultListener {
        void onSearchResult(HotelSeniorFilterModel filterModel, CityModel cityModel);
    }

    /**
     * Owned by the caller; confirmKeyword writes the keyword into this object.
     */
    private final HotelSeniorFilterModel seniorFilter;
    private final FilterSimpleDataModel simpleFilter;
    private final String hint;
    private final CityModel cityModel;
    private final String keyword;
    private boolean isOverseas;
    private boolean isFromList;
    private OnSearchResultListener searchResultListener;
    private EditText keywordInput;

    public CtripHotelSearchFragment() {
        // Fresh empty models and empty strings, so a page built this way changes no caller's
        // filter and reports only through the listener.
        this(new HotelSeniorFilterModel(), new FilterSimpleDataModel(), "", new CityModel(), "");
    }

    public CtripHotelSearchFragment(HotelSeniorFilterModel seniorFilter, FilterSimpleDataModel simpleFilter, String hint,
            CityModel cityModel, String keyword) {
        this.seniorFilter = seniorFilter;
        this.simpleFilter = simpleFilter;
        this.hint = hint;
        this.cityModel = cityModel;
        this.keyword = keyword;
    }

    /** The list this page searches: overseas or inland hotels, and whether it was opened from the list. */
    public void setSearchMode(boolean isOverseas, boolean isFromList) {
        this.isOverseas = isOverseas;
        this.isFromList = isFromList;
    }

    public void setOnSearchResultListener(OnSearchResultListener listener) {
        this.searchResultListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int padding = DensityUtil.dipToPixel(15.0F);
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        // Clickable so that taps on the page do not fall through to the view underneath.
        content.setClickable(true);
        content.setPadding(padding, padding, padding, padding);
        keywordInput = new EditText(getActivity());
        keywordInput.setSingleLine(true);
        keywordInput.setHint(hint);
        keywordInput.setText(keyword);
        keywordInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        keywordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                confirmKeyword();
                return true;
            }
        });
        content.addView(keywordInput);
        Button searchButton = new Button(getActivity());
        searchButton.setText(R.string.ok);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmKeyword();
            }
        });
        content.addView(searchButton);
        return content;
    }

    final void confirmKeyword() {
        // Trimmed, so a blank entry gives an empty keyword and turns isSetKeyword off.
        String text = keywordInput.getText().toString().trim();
        simpleFilter.dataName = text;
        // a typed keyword is the list's keyword of type "-1", which the list request and the row read
        simpleFilter.dataType = "-1";
        seniorFilter.isSetKeyword = text.length() > 0;
        // The same simple filter object is stored each time, so the list sees any later change to
        // it as well.
        seniorFilter.selectKeywordModel = simpleFilter;
        seniorFilter.setUserSelectKeywordInfo(text, null);
        // The listener runs before the page is removed, while the page is still attached.
        if (searchResultListener != null) {
            searchResultListener.onSearchResult(seniorFilter, cityModel);
        }
        // getFragmentManager is null once the page is detached, and the removal is then skipped.
        if (getFragmentManager() != null) {
            FragmentTransactionHelper.removeFragment(getFragmentManager(), this);
        }
    }
}
