/*
 * Drives one request's life on the screen side. sendBusiness does one of three things: it fails
 * the request at once, opens the target page at once, or shows a loading dialog and hands off to
 * handleBusiness. handleBusiness's main-thread handler calls deliver when the ThreadPool posts its
 * message. The token ties the pieces together: a CtripServiceFragment keeps it in tokenList while
 * the request is open, it tags the loading dialog, and it keys the answer and thread state in
 * BusinessController. openTarget builds the next page's bundle, and every public name below ends
 * in sendBusiness or goToActivity.
 */
package ctrip.android.activity.helper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.business.cache.CacheBean;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.ThreadStateEnum;
import ctrip.business.util.ThreadPool;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

/**
 * Sends a screen's business request and hands the answer back to it. The request was already
 * queued by its sender (the SenderResultModel's token names it); this waits for the answer on
 * the ThreadPool and, on the main thread, tells every callback of the exchange model
 * ({@link ActivityEntry}): start, then success, failure or cancel.
 * <p>
 * The exchange model's flags ask for the rest:
 * C - open the page named by the footer (a registry tag) when the answer succeeds;
 * D - show a loading dialog while waiting, with the subtitle as its text;
 * E - show the failure's message in an error dialog;
 * F - the request may be cancelled (from the loading dialog);
 * G - with C, open the page at once and let it wait for the answer itself;
 * H - back closes the loading dialog.
 */
public class BusinessDialogHelper {

  /**
   * Entry for every send-style name below. The token is recorded and start callbacks run before
   * any dialog or page appears, so a callback always sees start before its end event. A null model
   * does nothing, and a refused send ends in fail callbacks without reaching the ThreadPool.
   */
  public static void sendBusiness(CtripBussinessExchangeModel exchangeModel, Fragment fragment, FragmentActivity activity) {
    if (exchangeModel == null) {
      return;
    }
    // An explicit activity wins over fragment.getActivity(). The host may still be null when both
    // are missing or the fragment is detached, and the dialog steps below check for that.
    FragmentActivity host = getHost(fragment, activity);
    SenderResultModel sendModel = exchangeModel.getSenderResultModel();
    if (sendModel == null || !sendModel.isCanSender()) {
      // The sender refused the request (bad input or no network): it fails at once.
      ResponseModel responseModel = new ResponseModel();
      responseModel.setSuccess(false);
      // With no sender model, both the error text and the token are empty strings, so the error
      // dialog falls back to its default message.
      responseModel.setErrorInfo(sendModel == null ? "" : sendModel.getErrorInfo());
      String token = sendModel == null ? "" : sendModel.getToken();
      responseModel.setBusinessCode(token);
      for (ActivityEntry entry : entriesOf(exchangeModel)) {
        entry.bussinessFail(token, responseModel, false);
      }
      // The error dialog comes after the fail callbacks, so every callback has seen the failure
      // before the dialog is shown.
      if (exchangeModel.isFlagE()) {
        DialogHelper2.showErrorDialog(responseModel, fragment, host, true);
      }
      return;
    }
    String token = sendModel.getToken();
    // The fragment keeps the token for as long as the request is open; deliver removes it again.
    if (fragment instanceof CtripServiceFragment) {
      ((CtripServiceFragment) fragment).tokenList.add(token);
    }
    for (ActivityEntry entry : entriesOf(exchangeModel)) {
      entry.bussinessStart(sendModel);
    }
    // With C and G, the page opens straight away: no loading dialog is shown and handleBusiness is
    // not called here. The five-argument openTarget passes the exchange model along, so the page
    // waits for the answer itself. Without a target, the call falls through to the normal wait
    // below.
    if (exchangeModel.isFlagC() && exchangeModel.isFlagG() && findTarget(exchangeModel) != null) {
      openTarget(findTarget(exchangeModel), exchangeModel.getCacheBean(), exchangeModel, fragment, host);
      return;
    }
    // The loading dialog needs the host's fragment manager, so it is skipped when there is no
    // host; the answer is still awaited.
    if (exchangeModel.isFlagD() && host != null) {
      showProcessDialog(exchangeModel, fragment, host);
    }
    handleBusiness(exchangeModel, fragment, host);
  }

  /**
   * Waits for the answer of a request already sent and delivers it to the model's callbacks;
   * used by the page a request opened first (CtripServiceFragment.onResume).
   */
  public static void handleBusiness(final CtripBussinessExchangeModel exchangeModel, final Fragment fragment,
      final FragmentActivity activity) {
    // Without a sender model there is no token to wait for.
    if (exchangeModel == null || exchangeModel.getSenderResultModel() == null) {
      return;
    }
    final String token = exchangeModel.getSenderResultModel().getToken();
    // The handler is bound to the main looper, so deliver, and every callback and dialog it
    // touches, runs on the UI thread whatever thread sends the message.
    Handler handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        // The host is resolved when the answer arrives, not when the request was sent. With no
        // explicit activity it is the fragment's activity at that moment, which may be null.
        deliver(token, exchangeModel, fragment, getHost(fragment, activity));
      }
    };
    // The ThreadPool gets the token and a message obtained from this handler; deliver runs when
    // that message is handled.
    ThreadPool.getInstance().getResponseModel(token, handler, handler.obtainMessage());
  }

  /**
   * Ends a request: it closes the request's dialog, reads its answer and releases the token, then
   * tells the callbacks exactly one of cancel, success or fail.
   */
  static void deliver(String token, CtripBussinessExchangeModel exchangeModel, Fragment fragment, FragmentActivity activity) {
    // Dismissed first so that an error dialog or a new page shown below is not left under the
    // loading dialog.
    dismissProcessDialog(token, activity);
    ResponseModel responseModel = BusinessController.getResponseModel(token);
    // A missing answer becomes a failure carrying the token as its business code, so the fail
    // branch runs instead of a null dereference.
    if (responseModel == null) {
      responseModel = new ResponseModel();
      responseModel.setBusinessCode(token);
      responseModel.setSuccess(false);
    }
    if (fragment instanceof CtripServiceFragment) {
      ((CtripServiceFragment) fragment).tokenList.remove(token);
    }
    // Cancel wins over success. An answer marked cancelled, or a token whose thread state is
    // cancel, reaches only bussinessCancel, even when isSuccess is true.
    boolean cancelled = responseModel.isCanceled() || BusinessController.getThreadState(token) == ThreadStateEnum.cancel;
    ArrayList<ActivityEntry> entries = entriesOf(exchangeModel);
    if (cancelled) {
      for (ActivityEntry entry : entries) {
        entry.bussinessCancel(token, responseModel);
      }
    } else if (responseModel.isSuccess()) {
      for (ActivityEntry entry : entries) {
        entry.bussinessSuccess(token, responseModel, false);
      }
      Object target = findTarget(exchangeModel);
      // Only C without G opens the page here, because with G sendBusiness already opened it. waits
      // is false, so the page gets the extras and cache bean but not the exchange model.
      if (exchangeModel.isFlagC() && !exchangeModel.isFlagG() && target != null) {
        openTarget(target, exchangeModel.getCacheBean(), exchangeModel, false, fragment, activity);
      }
    } else {
      for (ActivityEntry entry : entries) {
        entry.bussinessFail(token, responseModel, false);
      }
      if (exchangeModel.isFlagE()) {
        DialogHelper2.showErrorDialog(responseModel, fragment, activity, true);
      }
    }
    // Must stay last: it runs after the callbacks, and after the cancel check above has read the
    // state.
    BusinessController.removeThreadState(token);
  }

  /** The page a request leads to: the footer's registry tag, or a page target among its callbacks. */
  static Object findTarget(CtripBussinessExchangeModel exchangeModel) {
    // A registered footer tag wins over any page-target callback, and a footer the registry cannot
    // resolve is ignored. Null means there is no page to open.
    if (!StringUtil.emptyOrNull(exchangeModel.getFooter()) && ActivityRegistry.toClass(exchangeModel.getFooter()) != null) {
      return exchangeModel.getFooter();
    }
    for (ActivityEntry entry : entriesOf(exchangeModel)) {
      if (entry instanceof ActivityRegistry.PageTarget) {
        return entry;
      }
    }
    return null;
  }

  /**
   * The dialog is tagged with the token, which is how dismissProcessDialog finds it again;
   * activity must not be null.
   */
  static void showProcessDialog(final CtripBussinessExchangeModel exchangeModel, Fragment fragment, FragmentActivity activity) {
    final String token = exchangeModel.getSenderResultModel().getToken();
    // An empty subtitle falls back to the generic loading text.
    String text = StringUtil.emptyOrNull(exchangeModel.getSubtitle()) ? activity.getString(ctrip.android.unicom.R.string.ctrip_dialog_loading)
        : exchangeModel.getSubtitle();
    CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, token)
        .setDialogContext(text).setBackable(exchangeModel.isFlagH()).setSpaceable(exchangeModel.isSpaceable()).creat();
    CtripProcessDialogFragment dialog = (CtripProcessDialogFragment) DialogHelper2.showDialogFragment(activity.getSupportFragmentManager(),
        model, fragment, activity);
    if (dialog != null) {
      // The cancel button shows when the request may be cancelled (F) or back may close the dialog
      // (H). The dialog is null only when showDialogFragment declined to show it.
      dialog.setCancelButtonVisible(exchangeModel.isFlagF() || exchangeModel.isFlagH());
    }
  }

  /**
   * Without an activity there is no fragment manager to search, so nothing is dismissed.
   */
  static void dismissProcessDialog(String token, FragmentActivity activity) {
    if (activity == null) {
      return;
    }
    Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(token);
    // The type check leaves alone any other kind of fragment that happens to share the token as
    // its tag.
    if (dialog instanceof CtripProcessDialogFragment) {
      // The answer is in: closing the dialog must not cancel the request.
      ((CtripProcessDialogFragment) dialog).setThreadTag(null);
      FragmentUtil.dismissDialogByTag(activity.getSupportFragmentManager(), token);
    }
  }

  /**
   * Opens a page (an Activity or a Fragment class, by registry tag, class or page target) with
   * the cache bean as its view data; an exchange model goes along so the page waits for the
   * request's answer itself.
   */
  public static void openTarget(Object target, CacheBean cacheBean, CtripBussinessExchangeModel exchangeModel, Fragment fragment,
      FragmentActivity activity) {
    // waits follows from the model: a non-null model always travels to the page, so the page waits
    // for the answer.
    openTarget(target, cacheBean, exchangeModel, exchangeModel != null, fragment, activity);
  }

  /** As above; the exchange model's extras and request code go along, and it goes itself only when the page waits for the answer. */
  static void openTarget(Object target, CacheBean cacheBean, CtripBussinessExchangeModel exchangeModel, boolean waits, Fragment fragment,
      FragmentActivity activity) {
    FragmentActivity host = getHost(fragment, activity);
    Class<?> targetClass = ActivityRegistry.toClass(target);
    // An unresolvable target or a missing host opens nothing and reports nothing.
    if (host == null || targetClass == null) {
      return;
    }
    Bundle bundle = new Bundle();
    // Extras go in first, so the page model and business model written after them replace any
    // extra under the same keys.
    if (exchangeModel != null && exchangeModel.getExtras() != null) {
      bundle.putAll(exchangeModel.getExtras());
    }
    if (cacheBean != null) {
      CtripPageExchangeModel pageModel = new CtripPageExchangeModel();
      pageModel.setViewData(cacheBean);
      bundle.putParcelable("CtripBaseExchangeModel", pageModel);
    }
    if (waits) {
      // Only the model's builder travels in the bundle.
      bundle.putParcelable("CtripBussinessExchangeModel", exchangeModel.builder);
    }
    // A Fragment class is added into the opener's container; any other class is started as an
    // Activity.
    if (Fragment.class.isAssignableFrom(targetClass)) {
      Fragment page = Fragment.instantiate(host, targetClass.getName(), bundle);
      if (fragment != null) {
        // the page hands its result back to the fragment that opened it (getTargetFragment)
        page.setTargetFragment(fragment, exchangeModel == null ? -1 : exchangeModel.getRequestCode());
      }
      FragmentManager fragmentManager = fragment != null && fragment.getFragmentManager() != null ? fragment.getFragmentManager()
          : host.getSupportFragmentManager();
      // The page goes into the opener's container when the opener has an id, otherwise into the
      // whole content view. For example, an opener whose id is 0 sends the page to
      // android.R.id.content.
      int containerId = fragment != null && fragment.getId() != 0 ? fragment.getId() : android.R.id.content;
      // The class name doubles as the new fragment's tag.
      FragmentUtil.addFragment(fragmentManager, page, containerId, targetClass.getName());
    } else {
      Intent intent = new Intent(host, targetClass);
      intent.putExtras(bundle);
      // -1 stands for "no request code" when there is no model.
      int requestCode = exchangeModel == null ? -1 : exchangeModel.getRequestCode();
      // The fragment starts the activity itself only with a real request code, so the result
      // returns to it. Otherwise the host starts it, and a negative code asks for no result.
      if (fragment != null && requestCode != -1) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        host.startActivityForResult(intent, requestCode);
      }
    }
  }

  /**
   * Returns the explicit activity, else the fragment's current activity, else null.
   */
  static FragmentActivity getHost(Fragment fragment, FragmentActivity activity) {
    if (activity != null) {
      return activity;
    }
    return fragment == null ? null : fragment.getActivity();
  }

  /**
   * Returns a copy, so callbacks that change the model's list while being called do not disturb
   * the loops over it; a null list gives an empty one.
   */
  static ArrayList<ActivityEntry> entriesOf(CtripBussinessExchangeModel exchangeModel) {
    ArrayList<ActivityEntry> entries = new ArrayList<ActivityEntry>();
    if (exchangeModel.getActivityEntries() != null) {
      entries.addAll(exchangeModel.getActivityEntries());
    }
    return entries;
  }

  // ---- the other names the screens call ----

  public static void sendServer(CtripBussinessExchangeModel exchangeModel, Fragment fragment, FragmentActivity activity) {
    // This and every name down to startRequest, except startActivityWithSender, is a plain alias
    // of sendBusiness, with the same null handling.
    sendBusiness(exchangeModel, fragment, activity);
  }

  public static void sendRequest(CtripBussinessExchangeModel exchangeModel, Fragment fragment, FragmentActivity activity) {
    sendBusiness(exchangeModel, fragment, activity);
  }

  public static void send(CtripBussinessExchangeModel exchangeModel, Fragment fragment, FragmentActivity activity) {
    sendBusiness(exchangeModel, fragment, activity);
  }

  public static void sendService(CtripBussinessExchangeModel exchangeModel, Fragment fragment, FragmentActivity activity) {
    sendBusiness(exchangeModel, fragment, activity);
  }

  public static void execute(CtripBussinessExchangeModel exchangeModel, Fragment fragment, FragmentActivity activity) {
    sendBusiness(exchangeModel, fragment, activity);
  }

  public static void show(CtripBussinessExchangeModel exchangeModel, Fragment fragment, FragmentActivity activity) {
    sendBusiness(exchangeModel, fragment, activity);
  }

  public static void showBusinessDialog(CtripBussinessExchangeModel exchangeModel, Fragment fragment, FragmentActivity activity) {
    sendBusiness(exchangeModel, fragment, activity);
  }

  public static void sendBusinessRequest(CtripBussinessExchangeModel exchangeModel, Fragment fragment, FragmentActivity activity) {
    sendBusiness(exchangeModel, fragment, activity);
  }

  public static void sendWithDialog(CtripBussinessExchangeModel exchangeModel, Fragment fragment, FragmentActivity activity) {
    sendBusiness(exchangeModel, fragment, activity);
  }

  public static void navigate(CtripBussinessExchangeModel exchangeModel, Fragment fragment, FragmentActivity activity) {
    sendBusiness(exchangeModel, fragment, activity);
  }

  public static void startExchange(CtripBussinessExchangeModel exchangeModel, Fragment fragment, FragmentActivity activity) {
    sendBusiness(exchangeModel, fragment, activity);
  }

  public static void startBusiness(CtripBussinessExchangeModel exchangeModel, Fragment fragment, FragmentActivity activity) {
    sendBusiness(exchangeModel, fragment, activity);
  }

  public static void open(CtripBussinessExchangeModel exchangeModel, Fragment fragment, FragmentActivity activity) {
    sendBusiness(exchangeModel, fragment, activity);
  }

  /** Opens the model's target page at once with its cache bean; the page waits for the sender's answer itself. */
  public static void startActivityWithSender(CtripBussinessExchangeModel exchangeModel, Fragment fragment, FragmentActivity activity) {
    // The target comes from findTarget, so a footer tag wins over a page-target callback; a null
    // target opens nothing.
    goToActivity(findTarget(exchangeModel), exchangeModel.getCacheBean(), exchangeModel, fragment, activity);
  }

  public static void sendBusinessModel(CtripBussinessExchangeModel exchangeModel, Fragment fragment, FragmentActivity activity) {
    sendBusiness(exchangeModel, fragment, activity);
  }

  public static void goToNext(CtripBussinessExchangeModel exchangeModel, Fragment fragment, FragmentActivity activity) {
    sendBusiness(exchangeModel, fragment, activity);
  }

  public static void goNext(CtripBussinessExchangeModel exchangeModel, Fragment fragment, FragmentActivity activity) {
    sendBusiness(exchangeModel, fragment, activity);
  }

  public static void startRequest(CtripBussinessExchangeModel exchangeModel, Fragment fragment, FragmentActivity activity) {
    sendBusiness(exchangeModel, fragment, activity);
  }

  /** Sends the request; once it succeeds, the page the model names opens. */
  public static void sendServiceAndJump(CtripBussinessExchangeModel exchangeModel, Fragment fragment, FragmentActivity activity) {
    if (exchangeModel != null) {
      // C is set on the caller's builder before sending. The page then opens after success, or at
      // once if G is also set.
      exchangeModel.builder.setFlagC(true);
    }
    sendBusiness(exchangeModel, fragment, activity);
  }

  /** Opens the page at once; it waits for the request's answer itself. */
  public static void goToActivity(Object target, CacheBean cacheBean, CtripBussinessExchangeModel exchangeModel, Fragment fragment,
      FragmentActivity activity) {
    // With no model or no sender result, the page opens with no token kept and no start callbacks.
    if (exchangeModel != null && exchangeModel.getSenderResultModel() != null) {
      // a page opened with no request (an empty send result) has no token to keep
      if (fragment instanceof CtripServiceFragment && exchangeModel.getSenderResultModel().getToken() != null) {
        ((CtripServiceFragment) fragment).tokenList.add(exchangeModel.getSenderResultModel().getToken());
      }
      // Start callbacks run before the page opens, the same order sendBusiness keeps.
      for (ActivityEntry entry : entriesOf(exchangeModel)) {
        entry.bussinessStart(exchangeModel.getSenderResultModel());
      }
    }
    // A non-null model goes along to the page, which then waits for the answer.
    openTarget(target, cacheBean, exchangeModel, fragment, activity);
  }

  public static void goToFragment(Object target, CacheBean cacheBean, CtripBussinessExchangeModel exchangeModel, Fragment fragment,
      FragmentActivity activity) {
    // This and the four names below are aliases of goToActivity.
    goToActivity(target, cacheBean, exchangeModel, fragment, activity);
  }

  public static void startActivity(Object target, CacheBean cacheBean, CtripBussinessExchangeModel exchangeModel, Fragment fragment,
      FragmentActivity activity) {
    goToActivity(target, cacheBean, exchangeModel, fragment, activity);
  }

  public static void navigate(Object target, CacheBean cacheBean, CtripBussinessExchangeModel exchangeModel, Fragment fragment,
      FragmentActivity activity) {
    goToActivity(target, cacheBean, exchangeModel, fragment, activity);
  }

  public static void goNextPage(Object target, CacheBean cacheBean, CtripBussinessExchangeModel exchangeModel, Fragment fragment,
      FragmentActivity activity) {
    goToActivity(target, cacheBean, exchangeModel, fragment, activity);
  }

  public static void sendAndGoTo(Object target, CacheBean cacheBean, CtripBussinessExchangeModel exchangeModel, Fragment fragment,
      FragmentActivity activity) {
    goToActivity(target, cacheBean, exchangeModel, fragment, activity);
  }
}
