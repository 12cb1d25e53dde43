/*
 * Two Robolectric tests drive widgets inside a bare FragmentActivity. tabHostSwitchesTabs adds two
 * PageFragment tabs, logs the listener's select and unselect calls, and after each switch idles
 * the main looper so the fragment transactions run; then it checks which fragment is visible, that
 * the other is hidden, and that switching back reuses the same instance.
 * loadingLayoutErrorThenRetry moves a CtripLoadingLayout from its progress view to the error view
 * and then to content. The callbacks and the retry click go into a single list, so one assertion
 * checks their order.
 */
package ctrip.base.logical.component.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.business.viewmodel.ResponseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The tab host shows one tab's fragment at a time and keeps the others; the loading layout turns
 * a failed request into its error view, whose retry button reaches the screen, and an answer
 * into the content.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

  /**
   * Each page shows the tag from its arguments as its text, so the two tabs' fragments can be told
   * apart; with no arguments the text is empty.
   */
  public static class PageFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      TextView text = new TextView(getActivity());
      text.setText(getArguments() == null ? "" : getArguments().getString("tag"));
      return text;
    }
  }

  @Test
  public void tabHostSwitchesTabs() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    CtripFragmentTabHost tabHost = new CtripFragmentTabHost(activity);
    activity.setContentView(tabHost);
    Bundle home = new Bundle();
    home.putString("tag", "home");
    Bundle voice = new Bundle();
    voice.putString("tag", "voice");
    tabHost.addTab("home", PageFragment.class, home);
    tabHost.addTab("voice", PageFragment.class, voice);
    final ArrayList<String> events = new ArrayList<String>();
    // Selections are logged as "+", index and tag, and unselections as "-" and tag, so the final
    // list shows both kind and order.
    tabHost.setCtripTabHostListener(new TabChangeListener() {
      @Override
      public void onTabUnselected(int index, String tag) {
        events.add("-" + tag);
      }

      @Override
      public void onTabSelected(int index, String tag) {
        events.add("+" + index + tag);
      }
    });
    // Both tabs are added before setup; setup with the fragment manager attaches the first tab and
    // fires its selection, the +0home entry.
    tabHost.setup(activity, activity.getSupportFragmentManager());
    shadowOf(Looper.getMainLooper()).idle();
    // fragmentManager and currentIndex are read straight from the tab host's fields, which the
    // test can reach from the same package.
    Fragment first = tabHost.fragmentManager.findFragmentByTag("home");
    assertTrue(first.isAdded());
    assertEquals("home", tabHost.getCurrentTab().tag);

    tabHost.setCurrentTabByTag("voice");
    shadowOf(Looper.getMainLooper()).idle();
    Fragment second = tabHost.fragmentManager.findFragmentByTag("voice");
    assertTrue(second.isVisible());
    assertTrue(first.isHidden());
    assertEquals(1, tabHost.currentIndex);
    // The first entry comes from setup; a switch logs the old tab's unselect before the new tab's
    // select.
    assertEquals("[+0home, -home, +1voice]", events.toString());

    tabHost.setCurrentTabByTag("home");
    shadowOf(Looper.getMainLooper()).idle();
    // Switching back finds the very same instance under "home", so a tab's fragment is hidden and
    // shown again, not rebuilt.
    assertSame(first, tabHost.fragmentManager.findFragmentByTag("home"));
    assertTrue(first.isVisible());
    assertTrue(second.isHidden());
  }

  @Test
  public void loadingLayoutErrorThenRetry() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    CtripLoadingLayout loadingLayout = new CtripLoadingLayout(activity);
    activity.setContentView(loadingLayout);
    final ArrayList<String> events = new ArrayList<String>();
    loadingLayout.setCallBackListener(new LoadingCallback() {
      @Override
      public void onRequestFailed(String tag, ResponseModel responseModel, boolean isFromCache) {
        events.add("fail " + tag);
      }

      @Override
      public void onLoadSucceeded(String tag, ResponseModel responseModel, boolean isFromCache) {
        events.add("success " + tag);
      }
    });
    loadingLayout.setRefreashClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        events.add("retry");
      }
    });

    // showProcess makes the loading view visible before any answer arrives.
    loadingLayout.showProcess();
    assertEquals(View.VISIBLE, loadingLayout.loadingView.getVisibility());

    ResponseModel failure = new ResponseModel();
    failure.setSuccess(false);
    failure.setErrorInfo("服务暂不可用");
    // A failed response given to bussinessFail brings up the error view with the response's error
    // text, hides the loading view and calls onRequestFailed with the tag.
    loadingLayout.bussinessFail("hotelList", failure, false);
    View retry = loadingLayout.findViewById(R.id.btn_refresh);
    TextView errorText = (TextView) loadingLayout.findViewById(R.id.widget_loading_error_text);
    assertTrue(retry.isShown());
    assertEquals("服务暂不可用", errorText.getText().toString());
    assertEquals(View.GONE, loadingLayout.loadingView.getVisibility());

    // performClick reaches the listener set with setRefreashClickListener; the successful answer
    // passed next to bussinessSuccess hides the error view again and calls onLoadSucceeded.
    retry.performClick();
    ResponseModel answer = new ResponseModel();
    answer.setSuccess(true);
    loadingLayout.bussinessSuccess("hotelList", answer, false);
    assertFalse(retry.isShown());
    assertEquals("[fail hotelList, retry, success hotelList]", events.toString());
  }
}
