/*
 * Provides a search screen where typed text is debounced and handed to a subclass's searchCities,
 * whose result becomes cityList and is shown by CitySearchAdapter. Subclasses supply initData,
 * called from onCreate before the views exist, and searchCities, run on the fragment's handler 100
 * ms after the last edit. Scrolling the results hides the keyboard, and tapping a row passes its
 * CityModel to the registered CitySelectListener. Cancel reports to CityListUtil and dismisses the
 * fragment. The keyboard is raised once the view is created, or after its entry animation ends.
 */
package ctrip.base.logical.component.commonview.citylist.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.citylist.util.CityListUtil;
import ctrip.base.logical.component.commonview.citylist.util.CitySelectListener;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.CityModelForCityList;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于处理搜索的类
 */
public abstract class CitySearchFragmentV2 extends CtripBaseFragmentV2 implements View.OnClickListener {

    EditText searchInput;
    ImageView cleanButton;
    private ListView resultList;
    private TextView cancelButton;
    /**
     * Replaced wholesale by each search, so code holding an old reference sees stale data; the
     * adapter always reads this field.
     */
    protected List<CityModelForCityList> cityList = new ArrayList<>();
    /**
     * 当前选择的是哪种类型的城市
     */
    int selectCityType;
    CitySearchAdapter resultAdapter;
    /**
     * Latest space-stripped, non-empty input, read by searchRunnable when it fires.
     */
    String keyword;
    /**
     * Created with the fragment, so posted searches run on the thread that constructed it.
     */
    Handler handler = new Handler();
    CitySelectListener selectListener;
    boolean departCity; // 是否出发城市
    protected String hintText;

    public CitySearchFragmentV2() {
    }

    public void setSelectListener(CitySelectListener listener) {
        this.selectListener = listener;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn:
                CtripActionLogUtil.logCode("c_cancel");
                CityListUtil.onSearchCancel(selectCityType, departCity);
                dismissSelf();
                break;
            case R.id.clean_search_text:
                // Clearing the text also triggers afterTextChanged, which hides this button; the
                // list is emptied and redrawn here as well.
                searchInput.setText("");
                if (cityList != null)
                    cityList.clear();
                resultAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "widget_city_search";

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing arguments leave the type at its field default 0 and departCity false;
            // arguments without these keys give -1 and false.
            selectCityType = arguments.getInt("SELECT_CITY_TYPE", -1);
            departCity = arguments.getBoolean("isDepartCity", false);
        }
        // Called before onCreateView, so values it sets, such as hintText, are in place when the
        // input hint is applied.
        initData();
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.city_search_layout, null);
        searchInput = (EditText) contentView.findViewById(R.id.auto_fix_text);
        progressBar = (ProgressBar) contentView.findViewById(R.id.search_progress);
        cleanButton = (ImageView) contentView.findViewById(R.id.clean_search_text);
        cancelButton = (TextView) contentView.findViewById(R.id.search_btn);
        resultList = (ListView) contentView.findViewById(R.id.auto_fix_result_list);
        resultAdapter = new CitySearchAdapter(this);
        resultList.setAdapter(resultAdapter);

        searchInput.setHint(hintText);
        cancelButton.setText(CtripBaseApplication.getInstance().getString(R.string.citylist_search_btn_cancel));
        cancelButton.requestFocus();

        cancelButton.setOnClickListener(this);
        cleanButton.setOnClickListener(this);
        resultList.setOnScrollListener(scrollListener);
        resultList.setOnItemClickListener(itemClickListener);
        searchInput.addTextChangedListener(textWatcher);
        searchInput.setOnFocusChangeListener(focusChangeListener);

        return contentView;
    }

    /**
     * 滑动时，隐藏键盘
     */
    public AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Only a drag or a fling hides the keyboard; returning to idle does not.
            if (SCROLL_STATE_TOUCH_SCROLL == scrollState || SCROLL_STATE_FLING == scrollState) {
                KeyboardHelper.hideKeyboard(searchInput);
            }
        }

        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
        }
    };
    /**
     * 监听文本变化，执行搜索
     */
    protected TextWatcher textWatcher = new TextWatcher() {

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void afterTextChanged(Editable s) {
            String curText = s.toString();
            // All spaces are removed before the check, so input of only spaces counts as empty and
            // "a b" searches for "ab".
            curText = curText.replace(" ", "");
            // 根据输入框关键字来判断是否展示搜索输入框右边的"叉"按钮
            if ("".equals(curText)) {
                cleanButton.setVisibility(View.GONE);
                if (cityList != null)
                    cityList.clear();
                resultAdapter.notifyDataSetChanged();
            } else {
                cleanButton.setVisibility(View.VISIBLE);
                keyword = curText;

                // Removing the pending search first debounces typing: if "a" and then "ab" are
                // entered within 100 ms, only one search runs, for "ab".
                handler.removeCallbacks(searchRunnable);
                // 100ms之后进行搜索
                handler.postAtTime(searchRunnable, SystemClock.uptimeMillis() + 100);
            }
        }
    };
    private ProgressBar progressBar;

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CtripActionLogUtil.logCode("c_item");
            CityListUtil.onSearchItemClick(selectCityType, departCity);

            if (selectListener != null) {
                // position indexes cityList directly, which matches the adapter since it maps row
                // i to cityList.get(i).
                selectListener.onCitySelected(cityList.get(position).cityModel);
            }
        }
    };

    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {

        public void onFocusChange(View v, boolean hasFocus) {
            // Reported on both gaining and losing focus, since hasFocus is not checked.
            CityListUtil.onSearchFocusChange(selectCityType, departCity);
        }
    };

    @Override
    public void onDestroyView() {
        KeyboardHelper.hideKeyboard(searchInput);
        // Drops any pending search so searchRunnable does not run against the adapter after the
        // views are torn down.
        handler.removeCallbacks(searchRunnable);
        super.onDestroyView();
    }

    // 进行搜索
    Runnable searchRunnable = new Runnable() {
        public void run() {
            cityList = searchCities(keyword);
            // A null result from searchCities becomes an empty list so the adapter's size and get
            // calls still work.
            if (cityList == null)
                cityList = new ArrayList<>();
            resultAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Receives the space-stripped keyword, which is never empty here; may return null.
     */
    protected abstract List<CityModelForCityList> searchCities(String keywords);

    /**
     * 进入动画结束后弹出键盘，没有动画时直接弹出
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With an entry animation the keyboard waits for it to end. getActivity is checked there
        // because the fragment can be detached by then, and showKeyboard needs the activity.
        if (view != null && view.getAnimation() != null) {
            view.getAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (getActivity() != null) {
                        showKeyboard();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            showKeyboard();
        }
    }

    final void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the soft keyboard state rather than forcing it shown; the input
        // then takes focus so typed text lands in it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        searchInput.requestFocus();
    }
}
