/*
 * Keeps an ordered list of TabInfo entries, each caching its tab's fragment once found or made,
 * and uses currentIndex as the only record of which entry is shown. Nothing switches until setup
 * has supplied a FragmentManager. Each switch then runs one transaction that hides the old
 * fragment and adds or shows the new one. After that it updates the selected state of the tab
 * buttons whose ids were given, and tells the listener the unselected tab, then the selected one.
 * replaceTab swaps the fragment of one entry in place, keeping it hidden unless its tab is the
 * current one.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Tabs of fragments. The views the layout puts inside the host are the tab buttons (the screen
 * handles their clicks); the host adds above them the frame where the tabs' fragments show.
 * Tabs are added first, then setup shows the first one; each fragment is made the first time
 * its tab shows, with the tab's tag as its fragment tag, and is hidden, not removed, when
 * another tab shows.
 */
public class CtripFragmentTabHost extends LinearLayout {

  private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
  private final FrameLayout tabContent;
  private final LinearLayout tabBar;
  private Context context;
  public FragmentManager fragmentManager;
  /** Index of the tab shown, -1 before setup. */
  public int currentIndex = -1;
  private TabChangeListener tabChangeListener;

  public CtripFragmentTabHost(Context context) {
    this(context, null);
  }

  public CtripFragmentTabHost(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    this.context = context;
    tabContent = new FrameLayout(context);
    // A generated id lets fragment transactions name this frame as their container.
    tabContent.setId(View.generateViewId());
    tabBar = new LinearLayout(context);
    tabBar.setOrientation(HORIZONTAL);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The layout's own views are the tab buttons: they go into one bar under the content.
    ArrayList<View> buttons = new ArrayList<View>();
    // Children are collected first and removed next, because a view must leave this parent before
    // tabBar can take it.
    for (int i = 0; i < getChildCount(); i++) {
      buttons.add(getChildAt(i));
    }
    removeAllViews();
    for (View button : buttons) {
      tabBar.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
    // Height 0 with weight 1 makes the content fill all the height above the bar.
    addView(tabContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    addView(tabBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public void addTab(String tag, Class<?> clss, Bundle args) {
    addTab(tag, clss, args, 0);
  }

  public void addTab(String tag, Class<?> clss, Bundle args, int tabViewId) {
    // Only records the tab; its fragment is made the first time the tab shows. A tabViewId of 0
    // means no button gets a selected state for this tab.
    tabs.add(new TabInfo(tag, clss, args, tabViewId));
  }

  /** Takes the fragment manager that holds the tabs' fragments and shows the first tab. */
  public void setup(Context context, FragmentManager fragmentManager) {
    this.context = context;
    this.fragmentManager = fragmentManager;
    if (tabContent.getParent() == null) {
      // Built in code, without a layout: the frame comes first.
      addView(tabContent, 0, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }
    // Shows tab 0 only when nothing is shown yet, so a second call to setup keeps the current tab.
    // Tabs added after setup show only once setCurrentTab is called.
    if (currentIndex < 0 && !tabs.isEmpty()) {
      setCurrentTab(0);
    }
  }

  public void setCtripTabHostListener(TabChangeListener listener) {
    this.tabChangeListener = listener;
  }

  public TabInfo getCurrentTab() {
    // Returns null before setup, or when the index is out of range.
    if (currentIndex < 0 || currentIndex >= tabs.size()) {
      return null;
    }
    return tabs.get(currentIndex);
  }

  public String getCurrentTabTag() {
    TabInfo tab = getCurrentTab();
    return tab == null ? null : tab.tag;
  }

  public void setCurrentTabByTag(String tag) {
    for (int i = 0; i < tabs.size(); i++) {
      // The first tab whose tag matches wins; an unknown tag changes nothing. Tags are compared
      // with equals, so each tab needs a non-null tag.
      if (tabs.get(i).tag.equals(tag)) {
        setCurrentTab(i);
        return;
      }
    }
  }

  public void setCurrentTab(int index) {
    // Does nothing without a manager, for an index out of range, or for the tab already shown, so
    // tapping the current tab again never notifies the listener.
    if (fragmentManager == null || index < 0 || index >= tabs.size() || index == currentIndex) {
      return;
    }
    TabInfo oldTab = getCurrentTab();
    TabInfo newTab = tabs.get(index);
    FragmentTransaction ft = fragmentManager.beginTransaction();
    if (oldTab != null && oldTab.fragment != null) {
      ft.hide(oldTab.fragment);
    } else if (oldTab == null) {
      for (TabInfo tab : tabs) {
        Fragment restored = tab == newTab ? null : fragmentManager.findFragmentByTag(tab.tag);
        if (restored != null) {
          ft.hide(restored);
        }
      }
    }
    // A fragment the manager already holds under this tag is reused before a new one is made, so
    // the tag never gets a duplicate.
    if (newTab.fragment == null) {
      newTab.fragment = fragmentManager.findFragmentByTag(newTab.tag);
    }
    if (newTab.fragment == null) {
      // The fragment is built from the class name with the tab's args and added under the tab's
      // tag, so later lookups by tag find it.
      newTab.fragment = Fragment.instantiate(context, newTab.clss.getName(), newTab.args);
      ft.add(tabContent.getId(), newTab.fragment, newTab.tag);
    } else {
      ft.show(newTab.fragment);
    }
    // commitAllowingStateLoss does not throw once the state has been saved, but the change may
    // then be lost.
    ft.commitAllowingStateLoss();
    // The first tab is shown from setup, which may run inside another fragment's transaction: it is
    // left to the manager's own pass.
    if (oldTab != null) {
      fragmentManager.executePendingTransactions();
    }
    int oldIndex = currentIndex;
    // currentIndex changes before the listener runs, so getCurrentTab inside a callback already
    // returns the new tab.
    currentIndex = index;
    for (TabInfo tab : tabs) {
      // findViewById searches this host's whole tree, so it finds the buttons that were moved into
      // tabBar.
      View tabView = tab.tabViewId != 0 ? findViewById(tab.tabViewId) : null;
      if (tabView != null) {
        tabView.setSelected(tab == newTab);
      }
    }
    if (tabChangeListener != null) {
      // For example, switching from 0 to 2 calls onTabUnselected(0, tag0) and then
      // onTabSelected(2, tag2); the first switch calls only onTabSelected.
      if (oldTab != null) {
        tabChangeListener.onTabUnselected(oldIndex, oldTab.tag);
      }
      tabChangeListener.onTabSelected(index, newTab.tag);
    }
  }

  /** Puts another fragment in a tab in place of the one it holds. */
  public void replaceTab(String tag, Fragment fragment) {
    if (fragmentManager == null) {
      return;
    }
    for (int i = 0; i < tabs.size(); i++) {
      TabInfo tab = tabs.get(i);
      if (!tab.tag.equals(tag)) {
        continue;
      }
      FragmentTransaction ft = fragmentManager.beginTransaction();
      // The old fragment is the cached one or the one the manager holds under the tag. It is
      // removed so the tag maps to a single fragment.
      Fragment old = tab.fragment != null ? tab.fragment : fragmentManager.findFragmentByTag(tag);
      if (old != null) {
        ft.remove(old);
      }
      tab.fragment = fragment;
      ft.add(tabContent.getId(), fragment, tag);
      // A replaced tab that is not shown stays hidden; replacing the current tab shows the new
      // fragment at once.
      if (i != currentIndex) {
        ft.hide(fragment);
      }
      ft.commitAllowingStateLoss();
      // The transaction runs now, so the new fragment is attached when replaceTab returns.
      fragmentManager.executePendingTransactions();
      return;
    }
  }
}
