/*
 * A LinearLayout that shows a city list with a letter index bar beside it and an optional search
 * box and two-tab switcher above it. Callers push state in through setters (entity, listData,
 * indexData, currentModel, actionListener). initSearchView and updateIndexBar build the top and
 * side bars from that state, so the setters must come first. refreshCityList collapses the history
 * and hot sections for business types 4113 and 4114, then binds or invalidates the adapter. Tab
 * taps, index touches, search clicks and item clicks are passed to actionListener, which also
 * supplies the adapter and the index-to-position mapping.
 */
package ctrip.android.view.flight.common.view.city;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.ScreenUtil;
import ctrip.base.logical.component.commonview.citylist.util.CityListEntity;
import ctrip.base.logical.component.commonview.citylist.util.CityListUtil;
import ctrip.base.logical.component.widget.CtripTabGroupButton;
import ctrip.base.logical.component.widget.TabSelectListener;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

import java.util.ArrayList;
import java.util.List;

public class FlightCityView extends LinearLayout
{
  private LinearLayout indexContainer;
  private LinearLayout searchContainer;
  private BaseAdapter adapter;
  /**
   * May be null; every use in this class checks it first.
   */
  CityListActionListener actionListener;
  CityListEntity entity = new CityListEntity();
  /**
   * Holds the listData positions whose city id equals currentModel's, so it can list several
   * positions. Only refreshCityList recomputes it, and only for types 4113 and 4114 when
   * currentModel is set.
   */
  List<Integer> currentIndexes = new ArrayList();
  CityModelForCityList currentModel;
  /**
   * Holds the rows that refreshCityList removed from listData; the size of hotItems feeds
   * getHotCityOffsetIndex.
   */
  ArrayList<CityModelForCityList> historyItems = new ArrayList();
  ArrayList<CityModelForCityList> hotItems = new ArrayList();
  protected List<String> indexData = new ArrayList();
  ListView listView;
  /**
   * Kept by reference. refreshCityList edits this list in place, so the caller's list changes too.
   */
  public ArrayList<CityModelForCityList> listData = new ArrayList();
  /**
   * Tab 0 selects 8193 and tab 1 selects 8194, and other indexes are ignored. The listener is
   * notified and the list is scrolled to the top only when the type actually changes. Without a
   * listener, the type still changes but nothing reloads.
   */
  private TabSelectListener tabSelectListener = new TabSelectListener()
  {
    @Override
    public void onTabSelected(int tabIndex)
    {
      if (tabIndex == 0)
      {
        if (FlightCityView.this.entity.getmTabType() != 8193)
        {
          FlightCityView.this.entity.setmTabType(8193);
          if (FlightCityView.this.actionListener != null)
          {
            FlightCityView.this.actionListener.onDataChanged();
            FlightCityView.this.listView.setSelection(0);
          }
        }
      }
      else if ((tabIndex == 1) && (FlightCityView.this.entity.getmTabType() != 8194))
      {
        FlightCityView.this.entity.setmTabType(8194);
        if (FlightCityView.this.actionListener != null)
        {
          FlightCityView.this.actionListener.onDataChanged();
          FlightCityView.this.listView.setSelection(0);
        }
      }
    }
  };
  private CtripTabGroupButton tabGroup;
  EditText searchView;

  /**
   * The log call runs on every click, including fast double clicks. The search callback fires only
   * for a slow click on the view with the id searchView is looked up by.
   */
  private View.OnClickListener searchClickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View view)
    {
      CtripActionLogUtil.logCode("c_input_field");
      if ((!ClickUtil.isFastDoubleClick()) && (view.getId() == 2131362450))
      {
        CityListUtil.logSearchClick(FlightCityView.this.entity.getmBusinessType(), FlightCityView.this.entity.ismIsDepart());
        if (FlightCityView.this.actionListener != null)
          FlightCityView.this.actionListener.onSearchClick();
      }
    }
  };
  /**
   * Only state changes matter here; onScroll is left empty.
   */
  protected AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener()
  {
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
      // Touch scrolling and fling both hide the keyboard.
      if (((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) || (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)) && (FlightCityView.this.searchView != null))
        KeyboardHelper.hideSoftInput(FlightCityView.this.searchView);
    }
  };
  /**
   * Returning true consumes every event, so the bar keeps receiving MOVE events while a finger
   * slides along it.
   */
  protected View.OnTouchListener indexTouchListener = new View.OnTouchListener()
  {
    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
      switch (event.getAction())
      {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
        if (FlightCityView.this.indexData.size() > 0)
        {
          // An unmeasured bar (height 0) falls back to the estimate from getIndexLayoutHeight.
          int barHeight = view.getHeight();
          if (barHeight <= 0)
            barHeight = (int)FlightCityView.this.getIndexLayoutHeight();
          // map the touch position to an entry of the index bar
          int index = (int)(event.getY() / (barHeight / FlightCityView.this.indexData.size()));
          if (index >= FlightCityView.this.indexData.size())
            index = FlightCityView.this.indexData.size() - 1;
          else if (index < 0)
            index = 0;
          if (FlightCityView.this.actionListener != null)
          {
            int position = FlightCityView.this.actionListener.getPositionForIndex(index);
            // A negative position from the listener is treated as 0.
            FlightCityView.this.listView.setSelection(position >= 0 ? position : 0);
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        // On lift, only a log entry is written; the last flag is true when the left tab (8193) is
        // selected.
        CityListUtil.logIndexTouch(FlightCityView.this.entity.getmBusinessType(), FlightCityView.this.entity.ismIsDepart(), FlightCityView.this.entity.getmTabType() == 8193);
        break;
      default:
        break;
      }
      return true;
    }
  };

  /**
   * position is used directly as a listData index, so this relies on the adapter's rows lining up
   * with listData.
   */
  private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
  {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
      CtripActionLogUtil.logCode("c_item");
      CityModel cityModel = FlightCityView.this.listData.get(position).cityModel;
      if (cityModel != null)
        CtripActionLogUtil.logTrace("o_widget_city_selected", "city: " + cityModel.cityName);
      CityListUtil.logCityItemClick(FlightCityView.this.entity.getmBusinessType(), FlightCityView.this.entity.ismIsDepart());
      if (FlightCityView.this.actionListener != null)
        FlightCityView.this.actionListener.onCityItemSelected(FlightCityView.this.listData.get(position));
    }
  };

  public FlightCityView(Context context)
  {
    super(context);
    initView();
  }

  public FlightCityView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initView();
  }

  /**
   * Sets up the list and index bar only. The search area stays empty until initSearchView runs.
   */
  private void initView()
  {
    // Inflated from the application context and then added filling both directions.
    View view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(2130903216, null);
    this.searchContainer = ((LinearLayout)view.findViewById(2131362125));
    this.indexContainer = ((LinearLayout)view.findViewById(2131362127));
    this.listView = ((ListView)view.findViewById(2131362126));
    this.listView.setOnScrollListener(this.scrollListener);
    this.listView.setOnItemClickListener(this.itemClickListener);
    this.indexContainer.setOnTouchListener(this.indexTouchListener);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    addView(view, layoutParams);
  }

  /**
   * Estimates the index bar height as screen height minus the status bar, minus one fixed
   * dimension, minus one or two top bars. There are two bars only for top layout 4099. For
   * example, 1920 - 60 - 100 - 2 × 120 = 1520.
   */
  final float getIndexLayoutHeight()
  {
    int topBarCount = 1;
    if (this.entity.getmTopLayoutType() == 4099)
      topBarCount = 2;
    return ScreenUtil.getScreenHeight() - FragmentTransactionHelper.getStatusBarHeight() - getResources().getDimension(2131428145) - topBarCount * getResources().getDimension(2131427339);
  }

  /**
   * Reads entity, so setmEntity must come first. Layout 4097 hides the tab group, 4098 hides the
   * search box, and any other value keeps both and sets the container height.
   */
  public void initSearchView()
  {
    View view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(2130903135, null);
    RelativeLayout searchBoxLayout = (RelativeLayout)view.findViewById(2131362464);
    this.searchView = ((EditText)view.findViewById(2131362450));
    this.tabGroup = ((CtripTabGroupButton)view.findViewById(2131362465));
    if (this.entity.getmTopLayoutType() == 4097)
    {
      this.tabGroup.setVisibility(View.GONE);
    }
    else if (this.entity.getmTopLayoutType() == 4098)
    {
      searchBoxLayout.setVisibility(View.GONE);
    }
    else
    {
      // This cast requires searchContainer's layout params to be RelativeLayout.LayoutParams;
      // otherwise it throws ClassCastException.
      RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams)this.searchContainer.getLayoutParams();
      containerParams.height = (int)getResources().getDimension(2131427341);
    }
    this.searchView.setHint(this.entity.getmSearchHint());
    ArrayList tabTexts = new ArrayList();
    tabTexts.add(this.entity.getmLeftText());
    tabTexts.add(this.entity.getmRightText());
    // Tab texts are set even when the tab group is hidden.
    this.tabGroup.setTabItemArrayText(tabTexts);
    this.searchView.requestFocus();
    this.searchView.setOnClickListener(this.searchClickListener);
    this.tabGroup.setOnTabItemSelectedListener(this.tabSelectListener);
    // Existing content is removed first, so calling this again replaces the bar instead of
    // stacking a second one.
    this.searchContainer.removeAllViews();
    LinearLayout container = this.searchContainer;
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    container.addView(view, layoutParams);
    // Only 8193 selects the left tab; any other value, including TAB_SELECT_NONE, selects the
    // right one.
    int defaultTab = 1;
    if (this.entity.getmTabType() == 8193)
      defaultTab = 0;
    this.tabGroup.setDefaultTab(defaultTab);
  }

  /**
   * Rebuilds the bar from indexData with one centered TextView per entry. Each view has height 0
   * and weight 1 so the entries share the bar's height equally, which matches the equal slices the
   * touch listener assumes. An empty indexData leaves the bar blank.
   */
  public void updateIndexBar()
  {
    LinearLayout.LayoutParams letterParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F);
    this.indexContainer.removeAllViews();
    if (this.indexData.size() > 0)
    {
      int letterCount = this.indexData.size();
      // The loop ends through the return once every entry has been added.
      for (int j = 0; ; j++)
      {
        if (j >= letterCount)
          return;
        TextView letterView = new TextView(CtripBaseApplication.getInstance());
        letterView.setText((CharSequence)this.indexData.get(j));
        letterView.setGravity(Gravity.CENTER);
        letterView.setTextColor(Color.parseColor("#148cd6"));
        float textSize = getResources().getDimension(2131428141);
        letterView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        letterView.setLayoutParams(letterParams);
        this.indexContainer.addView(letterView);
      }
    }
  }

  /**
   * Only types 4113 and 4114 are reworked. For example, [历史, X, Y, 热门, P, Q, A…] first becomes
   * [历史, -2, 热门, P, Q, A…], with X and Y moved to historyItems. Then it becomes [历史, -2, 热门, -3,
   * A…], with P and Q moved to hotItems.
   */
  public void refreshCityList()
  {
    int position = 0;
    if ((this.entity.getmBusinessType() == 4113) || (this.entity.getmBusinessType() == 4114))
    {
      // collect the entries that follow the history header, up to the hot header
      this.historyItems.clear();
      int historyIndex = -1;
      for (int j = 0; j < this.listData.size(); j++)
      {
        CityModelForCityList item = this.listData.get(j);
        if (item.cityModel.cityName.contains("历史"))
        {
          historyIndex = j + 1;
        }
        else if ((historyIndex != -1) && (j > historyIndex - 1))
        {
          if (item.cityModel.cityName.contains("热门"))
            break;
          this.historyItems.add(item);
        }
      }
      if (this.historyItems.size() > 0)
      {
        for (CityModelForCityList historyItem : this.historyItems)
          this.listData.remove(historyItem);
        // a single row with id -2 takes the place of the history entries
        CityModelForCityList historyRow = new CityModelForCityList();
        historyRow.cityModel = new CityModel();
        historyRow.cityModel.cityID = -2;
        this.listData.add(historyIndex, historyRow);
      }
      // collect the entries that follow the hot header, up to the first letter group
      this.hotItems.clear();
      int hotIndex = -1;
      for (int m = 0; m < this.listData.size(); m++)
      {
        CityModelForCityList item = this.listData.get(m);
        if (item.cityModel.cityName.contains("热门"))
        {
          hotIndex = m + 1;
        }
        else if ((hotIndex != -1) && (m > hotIndex - 1))
        {
          // The hot section ends at the first row whose name contains "A" or "B".
          if ((item.cityModel.cityName.contains("A")) || (item.cityModel.cityName.contains("B")))
            break;
          this.hotItems.add(item);
        }
      }
      if (this.hotItems.size() > 0)
      {
        for (CityModelForCityList hotItem : this.hotItems)
          this.listData.remove(hotItem);
        // a single row with id -3 takes the place of the hot entries
        CityModelForCityList hotRow = new CityModelForCityList();
        hotRow.cityModel = new CityModel();
        hotRow.cityModel.cityID = -3;
        this.listData.add(hotIndex, hotRow);
      }
      // With no current model, currentIndexes keeps its previous value.
      if (this.currentModel != null)
      {
        List<Integer> indexes = new ArrayList();
        for (; position < this.listData.size(); position++)
        {
          CityModel cityModel = this.listData.get(position).cityModel;
          if ((cityModel != null) && (this.currentModel.cityModel != null) && (this.currentModel.cityModel.cityID == cityModel.cityID))
          {
            indexes.add(Integer.valueOf(position));
          }
        }
        this.currentIndexes = indexes;
      }
    }
    // The adapter is created only on the first call, from the listener if one is set, so the
    // listener must be set before then. Later calls only invalidate the existing adapter.
    if (this.adapter == null)
    {
      BaseAdapter createdAdapter;
      if (this.actionListener != null)
        createdAdapter = this.actionListener.createAdapter();
      else
        createdAdapter = getmAdapter();
      this.adapter = createdAdapter;
      this.listView.setAdapter(this.adapter);
    }
    else
    {
      this.adapter.notifyDataSetInvalidated();
    }
  }

  /**
   * Returns the number of hot entries minus one, or 0 when there are none; for example, 5 hot
   * entries give 4, and 1 entry also gives 0.
   */
  public int getHotCityOffsetIndex()
  {
    if ((this.hotItems != null) && (this.hotItems.size() > 0))
      return -1 + this.hotItems.size();
    return 0;
  }

  /**
   * Lazily creates a FlightCityAdapter and caches it in the same field that refreshCityList binds.
   */
  public BaseAdapter getmAdapter()
  {
    if (this.adapter == null)
    {
      this.adapter = new FlightCityAdapter(this);
    }
    return this.adapter;
  }

  public EditText getmSearchView()
  {
    return this.searchView;
  }

  public void setCurrentModel(CityModelForCityList model)
  {
    this.currentModel = model;
  }

  public void setSelection(int position)
  {
    this.listView.setSelection(position);
  }

  public void setmActionListener(CityListActionListener listener)
  {
    this.actionListener = listener;
  }

  public void setmCurrentIndexs(List<Integer> indexes)
  {
    // refreshCityList overwrites this whenever it recomputes positions for types 4113 and 4114.
    this.currentIndexes = indexes;
  }

  public void setmEntity(CityListEntity cityListEntity)
  {
    this.entity = cityListEntity;
  }

  public void setmIndexData(List<String> letters)
  {
    // The touch listener uses the new list at once, but the visible bar changes only after
    // updateIndexBar.
    this.indexData = letters;
  }

  public void setmListData(ArrayList<CityModelForCityList> cities)
  {
    this.listData = cities;
  }
}
