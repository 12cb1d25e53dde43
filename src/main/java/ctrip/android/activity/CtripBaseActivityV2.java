/*
 * Screens subclass this activity and rely on its lifecycle steps. onCreate unpacks the page and
 * business exchange models from the Intent. onResume logs the page code and rearms the one-time
 * save of user input, which onPause and the navigation methods trigger. onDestroy detaches the
 * data threads of recorded tokens. dialogFragmentTags, tokenList and serverMap are shared state
 * that subclasses and helpers fill.
 */
package ctrip.android.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.page.ActivityPageManager;
import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.home.CtripSplashActivity;
import ctrip.android.view.view.CtripBaseDialogFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.CacheBean;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.ThreadStateEnum;
import ctrip.business.util.ThreadPool;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base of the app's screens: holds the page's view data handed over in the Intent, keeps the tags
 * of the dialogs it shows, sends business requests of its own (tokens, sessions), and on back
 * closes the top fragment page before the activity itself.
 */
public class CtripBaseActivityV2 extends FragmentActivity {
  /**
   * Back searches this list from the end, so a tag appended later counts as the newer dialog. Tags
   * of dialogs that are gone are skipped, not removed.
   */
  public ArrayList<String> dialogFragmentTags = new ArrayList<String>();
  /**
   * Tokens whose data threads onDestroy unhooks when they are still found in the pool.
   */
  public ArrayList<String> tokenList = new ArrayList<String>();
  /**
   * Maps each session key to the newest token sent under it.
   */
  protected HashMap<String, String> serverMap = new HashMap<String, String>();
  /**
   * Null when the Intent brought no page exchange model.
   */
  public CacheBean mViewData;
  public CtripPageExchangeModel mBaseExchangeModel;
  /** The request that opened this screen, when one did (extra "CtripBussinessExchangeModel"). */
  protected CtripBussinessExchangeModel mCtripBussinessExchangeModel;
  /** The extras handed to this screen: the opening request's, else the Intent's. */
  protected Bundle mExtraData;
  /**
   * The state this screen was created with; on first launch the Intent's extras (an empty bundle when
   * there are none), which screens hand to their fragments as arguments.
   */
  protected Bundle savedInstanceState;
  /**
   * Left empty, nothing is logged on resume; it is also the page code sent with the menu's service
   * call.
   */
  protected String PageCode = "";
  /** Set by the hotel list and map screens before onCreate: they show the hotel tab bar. */
  protected boolean mNeedTabBar = false;
  /** Set by map screens that keep their list's cache bean; nothing in this base reads it. */
  protected boolean mNeedRemoveCacheBean = true;
  /**
   * Set by saveUserRecord and cleared on resume, so fragments save once per visible period.
   */
  private boolean bIsUserRecordSaved = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // the screen stack is kept from the first screen on, so this one is in it too
    ActivityPageManager.getInstance();
    // Holds this activity's fragment manager from creation until onResume clears it.
    ctrip.android.fragment.util.FragmentUtil.creatingManager = getSupportFragmentManager();
    // Assigned before super.onCreate runs; super still gets the original argument, which is null
    // on first launch.
    this.savedInstanceState = savedInstanceState != null ? savedInstanceState
        : getIntent() != null && getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    if (intent != null && intent.getExtras() != null) {
      // Any other type under this key is ignored, which leaves mBaseExchangeModel and mViewData
      // null.
      Object model = intent.getExtras().getParcelable("CtripBaseExchangeModel");
      if (model instanceof CtripPageExchangeModel) {
        mBaseExchangeModel = (CtripPageExchangeModel) model;
        mViewData = mBaseExchangeModel.getViewData();
      }
      Object builder = intent.getExtras().getParcelable("CtripBussinessExchangeModel");
      // The extra carries a builder, not a built model; building it yields the request model whose
      // extras become mExtraData.
      if (builder instanceof CtripBussinessExchangeModel.BussinessSendModelBuilder) {
        mCtripBussinessExchangeModel = ((CtripBussinessExchangeModel.BussinessSendModelBuilder) builder).build();
        mExtraData = mCtripBussinessExchangeModel.getExtras();
      }
      // Falls back to the Intent's extras when there is no builder or its extras are null. Without
      // any extras, mExtraData stays null.
      if (mExtraData == null) {
        mExtraData = intent.getExtras();
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Clears the manager set in onCreate, so it refers to a screen only while that screen is
    // starting.
    ctrip.android.fragment.util.FragmentUtil.creatingManager = null;
    bIsUserRecordSaved = false;
    if (!StringUtil.emptyOrNull(PageCode)) {
      CtripActionLogUtil.logPage(PageCode, new HashMap());
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    saveUserRecord();
  }

  /** Lets the fragments on screen save what the user entered, once until the next resume. */
  public void saveUserRecord() {
    // finishCurrentActivity and goHome save before leaving, and onPause follows them; this guard
    // keeps fragments from saving twice.
    if (bIsUserRecordSaved) {
      return;
    }
    bIsUserRecordSaved = true;
    for (Fragment fragment : ctrip.android.fragment.util.FragmentUtil.getFragmentList(getSupportFragmentManager())) {
      if (fragment instanceof ctrip.android.fragment.CtripBaseFragmentV2) {
        ((ctrip.android.fragment.CtripBaseFragmentV2) fragment).saveUserRecordFromActivity();
      }
    }
  }

  public CtripBaseDialogFragment showDialogFragment(CtripDialogExchangeModel dialogExchangeModel) {
    return DialogHelper2.showDialogFragment(getSupportFragmentManager(), dialogExchangeModel, null, this);
  }

  /**
   * Cancels the earlier request under the same session key before remembering the new token, so
   * only the newest one per key stays live.
   */
  public void cancelOtherSession(String sessionKey, String token) {
    String oldToken = serverMap.get(sessionKey);
    if (!StringUtil.emptyOrNull(oldToken)) {
      // The old request is dropped from the pool and marked cancelled. For example, key k with
      // token A and then token B cancels A and leaves B mapped.
      ThreadPool.getInstance().cancleResponseModel(oldToken);
      BusinessController.setThreadState(oldToken, ThreadStateEnum.cancel);
    }
    serverMap.put(sessionKey, token);
  }

  /**
   * The menu every screen shares, by the ids screens look up: 4097 phone, 4098 home, 4099 login,
   * 4102 exit, 4103 orders. Screens disable or handle single items in their own callbacks.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Menu.FIRST is 1, so this id is 4097.
    menu.add(0, Menu.FIRST + 0x1000, 0, R.string.menu_phone).setIcon(R.drawable.nenu_iconphone);
    menu.add(0, 4098, 1, R.string.menu_home).setIcon(R.drawable.nenu_iconindex);
    menu.add(0, 4099, 2, R.string.menu_login).setIcon(R.drawable.nenu_iconlogin);
    menu.add(0, 4103, 3, R.string.menu_order).setIcon(R.drawable.nenu_iconadministration);
    menu.add(0, 4102, 4, R.string.menu_exit);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only phone, home and exit are handled here. Login (4099), orders (4103) and unknown ids go
    // to the superclass unless a screen handles them first.
    switch (item.getItemId()) {
      case Menu.FIRST + 0x1000:
        ActivityInterruptor.callService(this, PageCode, "", "");
        return true;
      case 4098:
        goHome();
        return true;
      case 4102:
        quit();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  public void goHome(int pageIndex) {
    saveUserRecord();
    // CLEAR_TOP finishes the screens above an existing home instance. pageIndex reaches it as
    // HOME_PAGE_INDEX, and goHome() sends 0.
    Intent intent = new Intent(CtripBaseApplication.getInstance(), CtripHomeActivity.class);
    intent.putExtra("HOME_PAGE_INDEX", pageIndex);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  public void goHome() {
    goHome(0);
  }

  /** Stores a switch in the "ConfigSetting" preferences (read by the update check). */
  public void setConfigValue(String key, boolean value) {
    SharedPreferences preferences = getSharedPreferences("ConfigSetting", MODE_PRIVATE);
    preferences.edit().putBoolean(key, value).commit();
  }

  /**
   * Closes the app: the launcher below home is brought to the front with EXIT_APP, which clears
   * the screens above it and finishes it.
   */
  public void quit() {
    Intent intent = new Intent(this, CtripSplashActivity.class);
    intent.putExtra("EXIT_APP", true);
    // With SINGLE_TOP and CLEAR_TOP, an existing splash instance is reused and receives this
    // Intent through onNewIntent.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  public void finishCurrentActivity() {
    saveUserRecord();
    finish();
  }

  /** Back: closes a dialog that back may close, else the page on top of the back stack if there is one, else the activity. */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // The newest dialog still shown over the page (its tag recorded when shown) that back may
      // close closes first.
      for (int i = dialogFragmentTags.size() - 1; i >= 0; i--) {
        Fragment dialog = getSupportFragmentManager().findFragmentByTag(dialogFragmentTags.get(i));
        // A dialog that is not cancelable is passed over, so the search moves to older dialogs and
        // then to the back stack.
        if (dialog instanceof CtripBaseDialogFragment && dialog.isAdded() && ((CtripBaseDialogFragment) dialog).isCancelable()) {
          ((CtripBaseDialogFragment) dialog).dismiss();
          return true;
        }
      }
      if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
        getSupportFragmentManager().popBackStack();
        return true;
      }
      // With nothing left to close, user input is saved and the activity finishes; the key is
      // consumed either way.
      finishCurrentActivity();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Iterating over a copy lets tokenList change during the loop without a
    // ConcurrentModificationException.
    for (String token : new ArrayList<String>(tokenList)) {
      ctrip.business.util.DataReadThread thread = ThreadPool.getInstance().findDataThread(token);
      if (thread != null) {
        thread.setHandler(null);
        thread.setWait(false);
      }
    }
  }
}
