package ctrip.android.activity.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import ctrip.android.activity.manager.H5ContainerInfo;
import ctrip.android.view.h5.activity.H5AdvContainer;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.h5.url.H5HotelURL;
import ctrip.android.view.h5.url.H5MerchantURL;
import ctrip.android.view.h5.url.H5MyCtripURL;
import ctrip.android.view.h5.url.H5PayURL;
import ctrip.android.view.h5.url.H5TrainURL;
import ctrip.android.view.h5.url.H5TravelURL;
import ctrip.android.view.h5.url.H5UseCarURL;
import ctrip.android.view.h5.url.WebAppPaths;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Opens H5 pages in the H5 container and keeps the list of open containers with their page names.
 * A page is given as an address, or as an {@link H5JumpModel} whose modelType chooses the URL set
 * that builds the address (1 hotel, 3 train, 4 car, 5 my account, 6 travel, 7 payment, 8 merchant).
 */
public class H5JumpUtil {
  /** The open H5 pages, oldest first; each container enters when it sets its page name. */
  private static final ArrayList<H5ContainerInfo> containers = new ArrayList<H5ContainerInfo>();

  /** The live list of open H5 pages, oldest first. */
  public static ArrayList<H5ContainerInfo> getAllContainers() {
    // Returns the list itself, not a copy, so changes made through it change what setPageName and
    // removePage see.
    return containers;
  }

  /** Names the container's page, entering the container in the list when it is not there yet. */
  public static void setPageName(String pageName, H5Container container) {
    // A null container is ignored.
    if (container == null) {
      return;
    }
    // A null name is stored as an empty string.
    String name = pageName == null ? "" : pageName;
    for (H5ContainerInfo info : containers) {
      // Containers are matched by identity, so this method never lists a container twice.
      if (info.activity == container) {
        info.pageName = name;
        return;
      }
    }
    // A new container goes to the end, which keeps the oldest first.
    containers.add(new H5ContainerInfo(container, name));
  }

  public static void removePage(H5Container container) {
    // Walks backwards so a removal does not shift entries still to be checked. Every entry for the
    // container goes; an unknown container changes nothing.
    for (int i = containers.size() - 1; i >= 0; i--) {
      if (containers.get(i).activity == container) {
        containers.remove(i);
      }
    }
  }

  /** The address of the page the model names, from the URL set of its modelType; null when none. */
  public static String buildUrl(H5JumpModel model) {
    if (model == null) {
      return null;
    }
    // Types without a case, such as 2, fall to the default.
    switch (model.modelType) {
    case 1:
      return H5HotelURL.getHotelURL(model.hotelPageType, model.hotelActionType, model.cacheBean, null);
    case 3:
      return H5TrainURL.getTrainUrl(model.trainActionType, model.cacheBean, null);
    case 4:
      return H5UseCarURL.buildUrl(model.mCarPageType, model.mCarActionType, model.cacheBean, null);
    case 5:
      return H5MyCtripURL.getMyCtripUrl(model.myCtripActionType, model.cacheBean);
    case 6:
      return H5TravelURL.buildUrl(model.mTravelActionType, model.cacheBean, null);
    case 7:
      return H5PayURL.getPayTipsUrl(model.mPayActionType, model.cacheBean);
    case 8:
      return H5MerchantURL.getMerchantURL(model.mMerchantActionType, model.cacheBean);
    // An empty type gives null, and jump then opens nothing. Any other type gives index.html under
    // the web app's subdirectory.
    default:
      // no URL set: the start page of the model's web app
      return StringUtil.isEmpty(model.type) ? null : WebAppPaths.getWebAppSubDir(model.type) + "index.html";
    }
  }

  /** Opens the page the model names, with the model's title; nothing when it names no page. */
  public static void jump(Activity activity, H5JumpModel model) {
    // buildUrl handles a null model, so model.title below is read only when the model and its
    // address both exist.
    String url = buildUrl(model);
    if (activity == null || StringUtil.isEmpty(url)) {
      return;
    }
    openUrl(activity, url, model.title, false);
  }

  /**
   * Opens an address in a new H5 container. showToolbar shows the container's back, forward and
   * refresh bar.
   */
  public static void openUrl(Activity activity, String url, String title, boolean showToolbar) {
    // Opens with no page name and no loading page.
    goToH5Page(activity, url, title, "", showToolbar, false);
  }

  /**
   * Opens an address in a new H5 container named pageName; showLoadingPage covers the page with a
   * native loading page until the web page takes it away (H5AdvContainer).
   */
  public static void goToH5Page(Activity activity, String url, String title, String pageName, boolean showToolbar,
      boolean showLoadingPage) {
    // A null activity or an empty address opens nothing.
    if (activity == null || StringUtil.isEmpty(url)) {
      return;
    }
    // showLoadingPage chooses the container class as well as setting the extra below.
    Intent intent = new Intent(activity, showLoadingPage ? H5AdvContainer.class : H5Container.class);
    intent.putExtra(H5Container.URL_LOAD, url);
    // A null title or page name travels as an empty string.
    intent.putExtra(H5Container.URL_TITLE, title == null ? "" : title);
    intent.putExtra(H5Container.PAGE_NAME, pageName == null ? "" : pageName);
    intent.putExtra(H5Container.SHOW_TOOL_BAR, showToolbar);
    intent.putExtra(H5Container.SHOW_H5_LOADING_PAGE, showLoadingPage);
    activity.startActivity(intent);
  }

  /** Opens an advertisement's address in the container that can show a loading page. */
  public static void goToAdvPage(Activity activity, String url) {
    if (activity == null || StringUtil.isEmpty(url)) {
      return;
    }
    // Only the address is passed; no title, page name or toolbar flag is put in the intent.
    Intent intent = new Intent(activity, H5AdvContainer.class);
    intent.putExtra(H5Container.URL_LOAD, url);
    activity.startActivity(intent);
  }

  /**
   * Opens a link of the form ctrip://wireless/h5?path=<web app>&page=<page>&<parameters>: the
   * page of the web app with the other parameters in its query. False when the link names no web
   * app page (the caller then opens it another way).
   */
  public static boolean tryOpenUrl(Activity activity, String requestModel) {
    if (activity == null || StringUtil.isEmpty(requestModel)) {
      return false;
    }
    Uri uri = Uri.parse(requestModel);
    String path = uri.getQueryParameter("path");
    String page = uri.getQueryParameter("page");
    // Both path and page must be present; if either is missing, nothing opens and the result is
    // false.
    if (StringUtil.isEmpty(path) || StringUtil.isEmpty(page)) {
      return false;
    }
    StringBuilder url = new StringBuilder(WebAppPaths.getWebAppSubDir(path)).append(page);
    // Everything after the first '?' is split by hand, so the other pairs pass through as written,
    // still encoded.
    String query = requestModel.substring(requestModel.indexOf('?') + 1);
    for (String pair : query.split("&")) {
      // Empty pairs and the path and page pairs are dropped.
      if (pair.length() == 0 || pair.startsWith("path=") || pair.startsWith("page=")) {
        continue;
      }
      url.append(url.indexOf("?") < 0 ? '?' : '&').append(pair);
    }
    // Opened with no title and no toolbar.
    openUrl(activity, url.toString(), "", false);
    return true;
  }

  // ---- the other names the screens call ----

  public static void openUrl(Activity activity, String url, String title) {
    // These overloads and aliases fill in an empty title and no toolbar where those are omitted,
    // and otherwise forward unchanged.
    openUrl(activity, url, title, false);
  }

  public static void openUrl(Activity activity, String url) {
    openUrl(activity, url, "", false);
  }

  public static void openH5Url(Activity activity, String url) {
    openUrl(activity, url, "", false);
  }

  public static void openUrlInH5(Activity activity, String url, String title, boolean showToolbar) {
    openUrl(activity, url, title, showToolbar);
  }

  public static void openWebPage(Activity activity, String url, String title, boolean showToolbar) {
    openUrl(activity, url, title, showToolbar);
  }

  public static void openH5Page(Activity activity, String url, String title, boolean showToolbar) {
    openUrl(activity, url, title, showToolbar);
  }

  public static void openH5Page(Activity activity, H5JumpModel model) {
    // This and every model-taking name below is an alias of jump.
    jump(activity, model);
  }

  public static void openH5(Activity activity, H5JumpModel model) {
    jump(activity, model);
  }

  public static void goToH5Container(Activity activity, H5JumpModel model) {
    jump(activity, model);
  }

  public static void jumpToH5(Activity activity, H5JumpModel model) {
    jump(activity, model);
  }

  public static void openPage(Activity activity, H5JumpModel model) {
    jump(activity, model);
  }

  public static void goToH5Page(Activity activity, H5JumpModel model) {
    jump(activity, model);
  }

  public static void jumpToH5Page(Activity activity, H5JumpModel model) {
    jump(activity, model);
  }

  public static void startH5Page(Activity activity, H5JumpModel model) {
    jump(activity, model);
  }

  public static void launchH5(Activity activity, H5JumpModel model) {
    jump(activity, model);
  }
}
