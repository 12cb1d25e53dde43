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

/**
 * City picker view: optional search and tab bar on top, a city list, and a touchable letter index
 * bar at the side.
 */
public class FlightCityView extends LinearLayout
{
  private LinearLayout indexContainer;
  private LinearLayout searchContainer;
  private BaseAdapter adapter;
  CityListActionListener actionListener;
  CityListEntity entity = new CityListEntity();
  List<Integer> currentIndexes = new ArrayList();
  CityModelForCityList currentModel;
  ArrayList<CityModelForCityList> historyItems = new ArrayList();
  ArrayList<CityModelForCityList> hotItems = new ArrayList();
  protected List<String> indexData = new ArrayList();
  ListView listView;
  public ArrayList<CityModelForCityList> listData = new ArrayList();
  /**
   * Tab 0 maps to the left tab and tab 1 to the right; choosing the tab already active does
   * nothing, so no reload runs.
   */
  private TabSelectListener tabSelectListener = new TabSelectListener()
  {
    @Override
    public void onTabSelected(int paramInt)
    {
      if (paramInt == 0)
      {
        if (FlightCityView.this.entity.getmTabType() != 8193)
        {
          FlightCityView.this.entity.setmTabType(8193);
          if (FlightCityView.this.actionListener != null)
          {
            FlightCityView.this.actionListener.onDataChanged();
            // The list jumps back to the top only when a listener exists to reload the data.
            FlightCityView.this.listView.setSelection(0);
          }
        }
      }
      else if ((paramInt == 1) && (FlightCityView.this.entity.getmTabType() != 8194))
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

  private View.OnClickListener searchClickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View paramView)
    {
      CtripActionLogUtil.logCode("c_input_field");
      if ((!ClickUtil.isFastDoubleClick()) && (paramView.getId() == 2131362450))
      {
        CityListUtil.logSearchClick(FlightCityView.this.entity.getmBusinessType(), FlightCityView.this.entity.ismIsDepart());
        if (FlightCityView.this.actionListener != null)
          FlightCityView.this.actionListener.onSearchClick();
      }
    }
  };
  protected AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener()
  {
    @Override
    public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
    {
    }

    @Override
    public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
    {
      // States 1 and 2 are touch scrolling and fling; either one hides the keyboard.
      if (((paramInt == 1) || (paramInt == 2)) && (FlightCityView.this.searchView != null))
        KeyboardHelper.hideSoftInput(FlightCityView.this.searchView);
    }
  };
  protected View.OnTouchListener indexTouchListener = new View.OnTouchListener()
  {
    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
      switch (paramMotionEvent.getAction())
      {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
        // An empty index has nothing to map, so the touch is consumed without moving the list.
        if (FlightCityView.this.indexData.size() > 0)
        {
          int i = paramView.getHeight();
          // Before layout the view height can be 0, so an estimate from the screen size is used
          // instead.
          if (i <= 0)
            i = (int)FlightCityView.this.getIndexLayoutHeight();
          // map the touch position to an entry of the index bar
          int j = (int)(paramMotionEvent.getY() / (i / FlightCityView.this.indexData.size()));
          // Touches above or below the bar are clamped to the first or last entry.
          if (j >= FlightCityView.this.indexData.size())
            j = FlightCityView.this.indexData.size() - 1;
          else if (j < 0)
            j = 0;
          if (FlightCityView.this.actionListener != null)
          {
            int k = FlightCityView.this.actionListener.getPositionForIndex(j);
            // A negative position from the listener is treated as the top of the list.
            FlightCityView.this.listView.setSelection(k >= 0 ? k : 0);
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        CityListUtil.logIndexTouch(FlightCityView.this.entity.getmBusinessType(), FlightCityView.this.entity.ismIsDepart(), FlightCityView.this.entity.getmTabType() == 8193);
        break;
      default:
        break;
      }
      // Always consumed so the bar keeps getting move events during a drag.
      return true;
    }
  };

  private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
  {
    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
      CtripActionLogUtil.logCode("c_item");
      // The clicked position is used directly as an index into listData, so this relies on the
      // list having no header rows.
      CityModel localCityModel = FlightCityView.this.listData.get(paramInt).cityModel;
      if (localCityModel != null)
        CtripActionLogUtil.logTrace("o_widget_city_selected", "city: " + localCityModel.cityName);
      CityListUtil.logCityItemClick(FlightCityView.this.entity.getmBusinessType(), FlightCityView.this.entity.ismIsDepart());
      if (FlightCityView.this.actionListener != null)
        FlightCityView.this.actionListener.onCityItemSelected(FlightCityView.this.listData.get(paramInt));
    }
  };

  public FlightCityView(Context paramContext)
  {
    super(paramContext);
    initView();
  }

  public FlightCityView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    initView();
  }

  private void initView()
  {
    // Inflated from the application context and then added filling both directions; -1 is
    // MATCH_PARENT.
    View localView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(2130903216, null);
    this.searchContainer = ((LinearLayout)localView.findViewById(2131362125));
    this.indexContainer = ((LinearLayout)localView.findViewById(2131362127));
    this.listView = ((ListView)localView.findViewById(2131362126));
    this.listView.setOnScrollListener(this.scrollListener);
    this.listView.setOnItemClickListener(this.itemClickListener);
    this.indexContainer.setOnTouchListener(this.indexTouchListener);
    int i = -1;
    int j = -1;
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(i, j);
    addView(localView, localLayoutParams);
  }

  /**
   * Screen height minus status bar, one fixed dimension and the top bar height, which is counted
   * twice for the full top layout.
   */
  final float getIndexLayoutHeight()
  {
    int i = 1;
    if (this.entity.getmTopLayoutType() == 4099)
      i = 2;
    return ScreenUtil.getScreenHeight() - FragmentTransactionHelper.getStatusBarHeight() - getResources().getDimension(2131428145) - i * getResources().getDimension(2131427339);
  }

  public void initSearchView()
  {
    View localView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(2130903135, null);
    RelativeLayout localRelativeLayout = (RelativeLayout)localView.findViewById(2131362464);
    this.searchView = ((EditText)localView.findViewById(2131362450));
    this.tabGroup = ((CtripTabGroupButton)localView.findViewById(2131362465));
    // SEARCH hides the tabs, SWITCH hides the search box, and the full layout only sets the
    // container height.
    if (this.entity.getmTopLayoutType() == 4097)
    {
      this.tabGroup.setVisibility(View.GONE);
    }
    else if (this.entity.getmTopLayoutType() == 4098)
    {
      localRelativeLayout.setVisibility(View.GONE);
    }
    else
    {
      RelativeLayout.LayoutParams localLayoutParams3 = (RelativeLayout.LayoutParams)this.searchContainer.getLayoutParams();
      int j = (int)getResources().getDimension(2131427341);
      localLayoutParams3.height = j;
    }
    this.searchView.setHint(this.entity.getmSearchHint());
    ArrayList localArrayList = new ArrayList();
    localArrayList.add(this.entity.getmLeftText());
    localArrayList.add(this.entity.getmRightText());
    // Tab labels are always set from the left and right texts, even when the tabs are hidden.
    this.tabGroup.setTabItemArrayText(localArrayList);
    this.searchView.requestFocus();
    this.searchView.setOnClickListener(this.searchClickListener);
    this.tabGroup.setOnTabItemSelectedListener(this.tabSelectListener);
    this.searchContainer.removeAllViews();
    LinearLayout localLinearLayout = this.searchContainer;
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    localLinearLayout.addView(localView, localLayoutParams);
    int i = 1;
    if (this.entity.getmTabType() == 8193)
      i = 0;
    // Default tab is the left one only when the entity says left; any other type, including NONE,
    // selects the right tab.
    this.tabGroup.setDefaultTab(i);
  }

  public void updateIndexBar()
  {
    // Weight 1 with zero height splits the bar evenly, which the touch mapping depends on.
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F);
    this.indexContainer.removeAllViews();
    if (this.indexData.size() > 0)
    {
      int i = this.indexData.size();
      for (int j = 0; ; j++)
      {
        if (j >= i)
          return;
        TextView localTextView = new TextView(CtripBaseApplication.getInstance());
        localTextView.setText((CharSequence)this.indexData.get(j));
        localTextView.setGravity(Gravity.CENTER);
        localTextView.setTextColor(Color.parseColor("#148cd6"));
        float f = getResources().getDimension(2131428141);
        localTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, f);
        localTextView.setLayoutParams(localLayoutParams);
        this.indexContainer.addView(localTextView);
      }
    }
  }

  public void refreshCityList()
  {
    int i2 = 0;
    // Only types 4113 and 4114 fold the history and hot sections into one placeholder row each;
    // other types keep the list as given.
    if ((this.entity.getmBusinessType() == 4113) || (this.entity.getmBusinessType() == 4114))
    {
      // collect the entries that follow the history header, up to the hot header
      this.historyItems.clear();
      int i = -1;
      for (int j = 0; j < this.listData.size(); j++)
      {
        CityModelForCityList localCityModelForCityList6 = this.listData.get(j);
        // Headers are found by their city name text; the placeholder goes back in at the index
        // just after the header.
        if (localCityModelForCityList6.cityModel.cityName.contains("历史"))
        {
          i = j + 1;
        }
        else if ((i != -1) && (j > i - 1))
        {
          if (localCityModelForCityList6.cityModel.cityName.contains("热门"))
            break;
          this.historyItems.add(localCityModelForCityList6);
        }
      }
      if (this.historyItems.size() > 0)
      {
        for (CityModelForCityList localCityModelForCityList2 : this.historyItems)
          this.listData.remove(localCityModelForCityList2);
        // a single row with id -2 takes the place of the history entries
        CityModelForCityList localCityModelForCityList1 = new CityModelForCityList();
        localCityModelForCityList1.cityModel = new CityModel();
        localCityModelForCityList1.cityModel.cityID = -2;
        this.listData.add(i, localCityModelForCityList1);
      }
      // collect the entries that follow the hot header, up to the first letter group
      this.hotItems.clear();
      int k = -1;
      for (int m = 0; m < this.listData.size(); m++)
      {
        CityModelForCityList localCityModelForCityList5 = this.listData.get(m);
        if (localCityModelForCityList5.cityModel.cityName.contains("热门"))
        {
          k = m + 1;
        }
        else if ((k != -1) && (m > k - 1))
        {
          // The hot section ends at the first row whose name contains "A" or "B".
          if ((localCityModelForCityList5.cityModel.cityName.contains("A")) || (localCityModelForCityList5.cityModel.cityName.contains("B")))
            break;
          this.hotItems.add(localCityModelForCityList5);
        }
      }
      if (this.hotItems.size() > 0)
      {
        for (CityModelForCityList localCityModelForCityList4 : this.hotItems)
          this.listData.remove(localCityModelForCityList4);
        // a single row with id -3 takes the place of the hot entries
        CityModelForCityList localCityModelForCityList3 = new CityModelForCityList();
        localCityModelForCityList3.cityModel = new CityModel();
        localCityModelForCityList3.cityModel.cityID = -3;
        this.listData.add(k, localCityModelForCityList3);
      }
      // Every position whose city id matches the current city is recorded, since one city can
      // appear in several sections.
      if (this.currentModel != null)
      {
        List<Integer> localArrayList = new ArrayList();
        for (; i2 < this.listData.size(); i2++)
        {
          CityModel localCityModel = this.listData.get(i2).cityModel;
          if ((localCityModel != null) && (this.currentModel.cityModel != null) && (this.currentModel.cityModel.cityID == localCityModel.cityID))
          {
            Integer localInteger = Integer.valueOf(i2);
            localArrayList.add(localInteger);
          }
        }
        this.currentIndexes = localArrayList;
      }
    }
    // The adapter is created once, from the listener when there is one; later calls only
    // invalidate it.
    if (this.adapter == null)
    {
      BaseAdapter localBaseAdapter2;
      if (this.actionListener != null)
        localBaseAdapter2 = this.actionListener.createAdapter();
      else
        localBaseAdapter2 = getmAdapter();
      this.adapter = localBaseAdapter2;
      this.listView.setAdapter(this.adapter);
    }
    else
    {
      this.adapter.notifyDataSetInvalidated();
    }
  }

  /**
   * Number of hot cities minus one, the shift the single hot row adds to later positions; 0 when
   * there are no hot cities.
   */
  public int getHotCityOffsetIndex()
  {
    if ((this.hotItems != null) && (this.hotItems.size() > 0))
      return -1 + this.hotItems.size();
    return 0;
  }

  public BaseAdapter getmAdapter()
  {
    if (this.adapter == null)
    {
      FlightCityAdapter localFlightCityAdapter = new FlightCityAdapter(this);
      this.adapter = localFlightCityAdapter;
    }
    return this.adapter;
  }

  public EditText getmSearchView()
  {
    return this.searchView;
  }

  public void setCurrentModel(CityModelForCityList paramCityModelForCityList)
  {
    this.currentModel = paramCityModelForCityList;
  }

  public void setSelection(int paramInt)
  {
    this.listView.setSelection(paramInt);
  }

  public void setmActionListener(CityListActionListener paramCityListActionListener)
  {
    this.actionListener = paramCityListActionListener;
  }

  public void setmCurrentIndexs(List<Integer> paramList)
  {
    this.currentIndexes = paramList;
  }

  public void setmEntity(CityListEntity paramCityListEntity)
  {
    this.entity = paramCityListEntity;
  }

  public void setmIndexData(List<String> paramList)
  {
    this.indexData = paramList;
  }

  public void setmListData(ArrayList<CityModelForCityList> paramArrayList)
  {
    this.listData = paramArrayList;
  }
}
