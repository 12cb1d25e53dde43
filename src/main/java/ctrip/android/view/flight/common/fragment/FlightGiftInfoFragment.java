/*
 * Shows gift descriptions as swipeable pages in a ViewPager, with previous and next buttons whose
 * enabled state and background follow the current page. onCreate takes the gift cache bean from
 * the fragment's view data, and onCreateView inflates the layout and wires the loading callback,
 * the button listeners and the pager adapter. When the loading layout reports success,
 * refreshPages rebuilds pageViews from the cache's gift list and notifies the adapter, which is
 * built with this fragment. Button state is changed both by onClick and by the page-change
 * listener.
 */
package ctrip.android.view.flight.common.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.flightCommon.model.GiftInformationModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.flight.inland.bean.FlightGiftInfoCacheBean;

import java.util.ArrayList;

public class FlightGiftInfoFragment extends CtripServiceFragment
  implements View.OnClickListener
{
  /**
   * Created in onCreateView. onClick and onPageSelected read its page count.
   */
  GiftInfoPagerAdapter pagerAdapter;
  private FlightGiftInfoCacheBean giftInfoCache;
  private Button nextButton;
  private Button prevButton;
  private RelativeLayout rootView;
  private RelativeLayout indicatorLayout;
  private ViewPager viewPager;
  /**
   * Holds one inflated page per gift. refreshPages clears and refills it on each successful load,
   * so pages are never appended twice.
   */
  ArrayList<View> pageViews = new ArrayList();
  CtripLoadingLayout loadingLayout;
  RelativeLayout errorLayout;
  private LoadingCallback loadingListener = new LoadingCallback()
  {
    public void onLoadStart(String key, ResponseModel response)
    {
    }

    // Every success, whether from cache or not, rebuilds the pages from the cache bean. The
    // response itself is not read.
    public void onLoadSuccess(String key, ResponseModel response, boolean isFromCache)
    {
      FlightGiftInfoFragment.this.refreshPages();
    }

    // On failure the error layout is shown and the loading layout is reset.
    public void onLoadFail(String key, ResponseModel response, boolean isFromCache)
    {
      FlightGiftInfoFragment.this.errorLayout.setVisibility(View.VISIBLE);
      FlightGiftInfoFragment.this.loadingLayout.reset();
    }
  };
  ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener()
  {
    public void onPageScrollStateChanged(int state)
    {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    // Only the first page disables "previous", only the last page disables "next".
    public void onPageSelected(int position)
    {
      if (position == 0)
      {
        FlightGiftInfoFragment.this.setPrevButtonEnabled(false);
        FlightGiftInfoFragment.this.setNextButtonEnabled(true);
      }
      else if (FlightGiftInfoFragment.this.pagerAdapter.getCount() - 1 == position)
      {
        FlightGiftInfoFragment.this.setNextButtonEnabled(false);
        FlightGiftInfoFragment.this.setPrevButtonEnabled(true);
      }
      else
      {
        FlightGiftInfoFragment.this.setNextButtonEnabled(true);
        FlightGiftInfoFragment.this.setPrevButtonEnabled(true);
      }
    }
  };

  private View createGiftPage(GiftInformationModel giftInfo)
  {
    // Inflated with a null parent, so the page has no layout params until the pager attaches it.
    View pageView = LayoutInflater.from(getActivity()).inflate(2130903251, null);
    ((TextView)pageView.findViewById(2131363003)).setText(giftInfo.detail);
    return pageView;
  }

  /**
   * With an empty gift list this only clears pageViews. The indicator keeps its visibility and the
   * adapter is not notified.
   */
  private void refreshPages()
  {
    this.pageViews.clear();
    if (this.giftInfoCache.giftInfoList.size() > 0)
    {
      // A single gift needs no paging controls, so the indicator stays hidden.
      if (this.giftInfoCache.giftInfoList.size() == 1)
      {
        this.pageViews.add(createGiftPage(this.giftInfoCache.giftInfoList.get(0)));
        this.indicatorLayout.setVisibility(View.GONE);
      }
      else
      {
        this.indicatorLayout.setVisibility(View.VISIBLE);
        for (GiftInformationModel giftInfo : (ArrayList<GiftInformationModel>)(ArrayList)this.giftInfoCache.giftInfoList)
        {
          this.pageViews.add(createGiftPage(giftInfo));
        }
      }
      // An adapter is created only if none exists. notifyDataSetChanged then reports the new page
      // list, and the pager returns to the first gift.
      if (this.pagerAdapter == null)
        this.pagerAdapter = new GiftInfoPagerAdapter(this);
      this.pagerAdapter.notifyDataSetChanged();
      this.viewPager.setCurrentItem(0);
    }
  }

  /**
   * The enabled flag and the background drawable change together, so the button's look matches
   * whether it can be clicked.
   */
  private void setPrevButtonEnabled(boolean enabled)
  {
    this.prevButton.setEnabled(enabled);
    if (enabled)
    {
      this.prevButton.setBackgroundResource(2130838576);
      return;
    }
    this.prevButton.setBackgroundResource(2130838575);
  }

  private void setNextButtonEnabled(boolean enabled)
  {
    this.nextButton.setEnabled(enabled);
    if (enabled)
    {
      this.nextButton.setBackgroundResource(2130838578);
      return;
    }
    this.nextButton.setBackgroundResource(2130838577);
  }

  /**
   * Returns a one-element list holding the loading layout, whatever the key.
   */
  public ArrayList<ServerInterface> getServerInterfaces(String key)
  {
    ArrayList interfaces = new ArrayList();
    interfaces.add(this.loadingLayout);
    return interfaces;
  }

  public void onClick(View view)
  {
    // Fast double clicks are dropped so that one tap moves at most one page.
    if ((view == null) || (this.viewPager == null) || (ClickUtil.isFastDoubleClick()))
      return;
    int currentItem = this.viewPager.getCurrentItem();
    int count = this.pagerAdapter.getCount();
    switch (view.getId())
    {
    // Previous button, for example with 3 pages: on page 2, next is re-enabled and the pager moves
    // to 1. On page 1, previous is disabled and the pager moves to 0. On page 0 nothing moves.
    case 2131363007:
      CtripActionLogUtil.logCode("c_giftbox_previous");
      if (currentItem != count - 1)
        setNextButtonEnabled(true);
      if (currentItem != 0)
      {
        if (currentItem == 1)
        {
          setPrevButtonEnabled(false);
          this.viewPager.setCurrentItem(0);
          return;
        }
        this.viewPager.setCurrentItem(currentItem - 1);
      }
      return;
    // Next button, for example with 3 pages: on page 0 the pager moves to 1 and previous is not
    // touched. On page 1, which equals count - 2, next is disabled and the pager moves to 2. On
    // the last page nothing moves.
    case 2131363009:
      CtripActionLogUtil.logCode("c_giftbox_next");
      if (currentItem != 0)
        setPrevButtonEnabled(true);
      if (currentItem != count - 1)
      {
        if (currentItem == count - 2)
        {
          setNextButtonEnabled(false);
          this.viewPager.setCurrentItem(currentItem + 1);
          return;
        }
        this.viewPager.setCurrentItem(currentItem + 1);
      }
      return;
    default:
      return;
    }
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The view data must be a FlightGiftInfoCacheBean, or the cast throws.
    if (this.mViewData != null)
      this.giftInfoCache = ((FlightGiftInfoCacheBean)this.mViewData);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = ((RelativeLayout)inflater.inflate(2130903252, null));
    this.viewPager = ((ViewPager)this.rootView.findViewById(2131363011));
    this.indicatorLayout = ((RelativeLayout)this.rootView.findViewById(2131363006));
    this.prevButton = ((Button)this.rootView.findViewById(2131363008));
    this.nextButton = ((Button)this.rootView.findViewById(2131363010));
    this.loadingLayout = ((CtripLoadingLayout)this.rootView.findViewById(2131363004));
    this.errorLayout = ((RelativeLayout)this.rootView.findViewById(2131363005));
    // The reset and the callback are set before any load can report, so each result reaches either
    // refreshPages or the error layout.
    this.loadingLayout.reset();
    this.loadingLayout.setCallBackListener(this.loadingListener);
    // Hidden until refreshPages finds more than one gift.
    this.indicatorLayout.setVisibility(View.GONE);
    this.rootView.findViewById(2131363009).setOnClickListener(this);
    this.rootView.findViewById(2131363007).setOnClickListener(this);
    this.pagerAdapter = new GiftInfoPagerAdapter(this);
    this.viewPager.setAdapter(this.pagerAdapter);
    // The buttons start in the page-0 state: previous off and next on. refreshPages does not
    // change them, and after that only clicks and page changes do.
    setPrevButtonEnabled(false);
    setNextButtonEnabled(true);
    this.viewPager.setOnPageChangeListener(this.pageChangeListener);
    return this.rootView;
  }
}
