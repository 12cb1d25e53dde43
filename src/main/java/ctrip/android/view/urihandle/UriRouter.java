/*
 * Routes deep-link URIs into app screens. dispatchUri takes the first path segment as a jump code,
 * maps legacy codes through jumpCodeAliases, and turns codes that have a URL template into an h5
 * request. It then looks up a JumpModel, which decides whether login is needed and whether to open
 * a native page, open a web URL, or call a Sender method through reflection. jumpByType handles
 * Base64-encoded targets when an h5 open fails. handleOutsideUri lets other code feed a URL string
 * back into dispatchUri through the current activity. Both static maps are filled lazily on the
 * first dispatch that has a non-empty jump code.
 */
package ctrip.android.view.urihandle;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.activity.helper.LoginHelper;
import ctrip.android.activity.jump.JumpModel;
import ctrip.android.activity.jump.JumpModelManager;
import ctrip.android.common.UriParamParser;
import ctrip.android.unicom.R;
import ctrip.android.view.destination.h5.H5GSRouter;
import ctrip.android.view.h5.url.WebAppPaths;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.CacheBean;
import ctrip.business.cache.SessionCache;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UriUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Every member is static, so the routing maps are shared across all callers and activities.
 */
public class UriRouter {

    /**
     * Keyed by jump code. dispatchUri replaces the whole map with UriRouteRegistry.getRoutes() the
     * first time it finds it empty.
     */
    private static HashMap<String, UrlTemplate> urlTemplates = new HashMap();
    /**
     * Keys are lowercase legacy codes, and dispatchUri lowercases the incoming code before the
     * lookup. The mapped value is then used exactly as stored.
     */
    public static HashMap<String, String> jumpCodeAliases = new HashMap();
    public static String extraStrKey = "extraStr";
    public static String extraMapKey = "extraMap";
    /**
     * Precondition: jumpCode must be a key of urlTemplates, otherwise urlTemplate is null and the
     * next line throws. dispatchUri calls this only after a containsKey check. Query values are
     * written into the template's shared UriRouteParam objects just long enough for one buildUrl
     * call.
     */
    private static String fillTemplate(String jumpCode,Uri uri) {
        UrlTemplate urlTemplate = urlTemplates.get(jumpCode);
        HashMap<String, UriRouteParam> params = urlTemplate.params;
        Map uriParams = UriUtil.getQueryParams(uri);
        Map transParams = new HashMap();
        HashMap<UriRouteParam, String> savedDefaults = new HashMap<UriRouteParam, String>();
        Iterator iterator = uriParams.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            String key = (String)entry.getKey();
            String value = (String)entry.getValue();
            UriRouteParam routeParam = params.get(key);
            if(routeParam != null) {
                // Only the first saved default is kept, so the value restored afterwards is the
                // one from before this call, not an earlier override.
                if(!savedDefaults.containsKey(routeParam)) {
                    savedDefaults.put(routeParam, routeParam.defaultValue);
                }
                // Query keys with no matching template parameter are ignored. Matching ones
                // replace the default that buildUrl will read.
                routeParam.defaultValue = value;
            }
        }

        try {
            return urlTemplate.buildUrl();
        } finally {
            for(Entry<UriRouteParam, String> saved : savedDefaults.entrySet()) {
                saved.getKey().defaultValue = saved.getValue();
            }
        }
    }

     /**
      * Called from dispatchUri only while the map is empty. Calling it again just re-puts the same
      * pairs. Several legacy codes can share one target, as vacationorder and vacation_tour_order
      * do.
      */
     public static void initJumpCodeAliases(){
         jumpCodeAliases.put("flight_inquire", "flight_inland_inquire");
         jumpCodeAliases.put("ticketorder", "vacation_tour_orderdetail");
         jumpCodeAliases.put("overseahotel", "hotel_oversea_detail");
         jumpCodeAliases.put("overseahotelorder", "hotel_oversea_orderdetail");
         jumpCodeAliases.put("grouponhotelorder", "hotel_groupon_orderdetail");
         jumpCodeAliases.put("hotelcommentsubmit", "hotel_inland_comment");
         jumpCodeAliases.put("hotel_inquire", "hotel_inland_inquire");
         jumpCodeAliases.put("trainorder", "train_orderdetail");
         jumpCodeAliases.put("internationalflightorder", "flight_int_orderdetail");
         jumpCodeAliases.put("vacationorder", "vacation_tour_orderdetail4url");
         jumpCodeAliases.put("inlandhotel", "hotel_inland_detail");
         jumpCodeAliases.put("normalhotelorder", "hotel_inland_orderdetail");
         jumpCodeAliases.put("inlandflightorder", "flight_inland_orderdetail");
         jumpCodeAliases.put("vacation_tour_order", "vacation_tour_orderdetail4url");

     }

    // "url" carries a Base64-encoded target, "type" selects how it is opened
    private static void jumpByType(Uri uri, Activity activity) {
        // A null uri or activity makes the method return without opening anything.
        if(uri != null && activity != null) {
            Map params = UriUtil.getQueryParams(uri);
            String type = (String)params.get("type");
            String url = (String)params.get("url");
            Object pair = null;
            // Both parameters must be non-empty. A Base64 or charset failure is swallowed and
            // leaves pair null, so nothing opens.
            if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(type)) {
                try {
                    byte[] bytes = Base64.decode(url, Base64.DEFAULT);
                    if(bytes != null) {
                        url = new String(bytes, "UTF-8");
                        pair = new Pair(url, type);
                    }
                } catch (Throwable ignored) {
                    ;
                }
            }

            // The type must be all digits. Values other than 1 to 4 match no case and open
            // nothing.
            if(pair != null && TextUtils.isDigitsOnly((CharSequence)((Pair)pair).second)) {
                switch(Integer.parseInt((String)((Pair)pair).second)) {
                    // Type 1 treats the decoded text as a path under the local web app root. A
                    // leading slash is dropped first, so /a/b.html is appended as a/b.html.
                    case 1:
                        String relativePath = (String)((Pair)pair).first;
                        if(relativePath != null && relativePath.startsWith("/")) {
                            relativePath = relativePath.substring(1);
                        }

                        H5JumpUtil.openUrl(activity, WebAppPaths.getWebAppFileUrl() + relativePath, "");
                        break;
                    case 2:
                        // the app's own pages open in its web view, other web pages in the browser
                        String webUrl = (String)((Pair)pair).first;
                        // A URL that is neither internal nor external is ignored.
                        if(StringUtil.isInternalUrl(webUrl)) {
                            H5JumpUtil.openUrl(activity, webUrl, "");
                        } else if(StringUtil.isExternalUrl(webUrl)) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
                        }
                        break;
                    case 3:
                        // Type 3 re-routes the decoded URL through handleOutsideUri, unless its
                        // path is exactly h5.
                        String path = Uri.parse((String)((Pair)pair).first).getPath();
                        if(!"h5".equals(path)) {
                            handleOutsideUri((String)((Pair)pair).first);
                        }
                        break;
                    // Type 4 uses the decoded URI as intent data with no action.
                    case 4:
                        Intent viewIntent = new Intent();
                        viewIntent.setData(Uri.parse((String)((Pair)pair).first));
                        PackageManager packageManager = activity.getPackageManager();
                        List list = packageManager.queryIntentActivities(viewIntent, PackageManager.GET_ACTIVITIES);
                        // The intent starts only if at least one activity resolves it, so an
                        // unhandled URI does nothing instead of throwing
                        // ActivityNotFoundException.
                        if(list.size() != 0) {
                            activity.startActivity(viewIntent);
                        }
                }

            }
        }
    }

    /**
     * Precondition: the intent must carry data, because uri.toString() is called below before any
     * null check. isNotify only controls whether a failed jump is traced.
     */
    public static void dispatchUri(CtripBaseActivityV2 mActivityV2, Intent intent, boolean isNotify) {
        Uri uri = intent.getData();
        Map params = UriUtil.getQueryParams(uri);
        // The full URI travels in params under adUrl, which later becomes the Sender extra map and
        // the failure trace payload.
        params.put("adUrl", uri.toString());
        if(!CtripBaseApplication.getInstance().isPaused)
            CtripBaseApplication.getInstance().isPaused = true;

        boolean isDispatched = false;
        if (null != uri) {
            String url = uri.toString();
            LogUtil.e("url==" + url);
            // URLs with the H5GSRouter prefix skip jump-code handling entirely.
            if (url.startsWith(H5GSRouter.START_URL)) {
                H5GSRouter.gotoUrl(mActivityV2, url);
                return;
            }

            // Hotel list URIs are re-sent as a SEARCH intent limited to this package, so the app's
            // search handler receives the same uri.
            if(url.startsWith("ctrip://wireless/hotel_inland_list") || url.startsWith("ctrip://wireless/hotel_oversea_list") || url.startsWith("ctrip://wireless/hotel_inland_voicelist")) {
                Intent searchIntent = new Intent("android.intent.action.SEARCH");
                searchIntent.setData(uri);
                searchIntent.setPackage(mActivityV2.getPackageName());
                mActivityV2.startActivity(searchIntent);
                return;
            }
        }

        String jumpCode = "";
        String requestModel = "";
        if(uri != null) {
            List pathSegments = uri.getPathSegments();
            if(pathSegments != null && pathSegments.size() > 0) {
                // Example: a uri whose path is /hotel_inquire gives the jump code hotel_inquire.
                jumpCode = (String)pathSegments.get(0);
            }
        }

        if(uri != null) {
            String uriString = uri.toString();
            // For h5 URIs the whole string becomes requestModel, which jumpType 2 hands to
            // H5JumpUtil.tryOpenUrl.
            if(uriString.startsWith("ctrip://wireless/h5?")) {
                jumpCode = "h5";
                requestModel = uriString;
            }
        }

        LogUtil.e("jumpcode==" + jumpCode);
        // With no path segment the home page opens and the method ends, with no failure trace.
        if(StringUtil.isEmpty(jumpCode)) {
            LogUtil.e("jumpcode==" + isDispatched);
            mActivityV2.startActivity(new Intent(mActivityV2.getApplicationContext(), CtripHomeActivity.class));
        } else {
            if(jumpCodeAliases.isEmpty()) {
                initJumpCodeAliases();
            }

            if(urlTemplates.isEmpty()) {
                urlTemplates = UriRouteRegistry.getRoutes();
            }

            // Alias lookup ignores case, so HOTEL_INQUIRE becomes hotel_inland_inquire. A code
            // with no alias keeps its original case for the lookups below.
            if(jumpCodeAliases.containsKey(jumpCode.toLowerCase())) {
                jumpCode = jumpCodeAliases.get(jumpCode.toLowerCase());
            }

            // A templated code is turned into an h5 jump whose request is the filled template URL.
            if(urlTemplates.containsKey(jumpCode)) {
                requestModel = fillTemplate(jumpCode, uri);
                jumpCode = "h5";
            }

            final JumpModel mJumpModel = JumpModelManager.getInstance().getJumpModel(jumpCode);
            try {
                if(mJumpModel != null) {
                    // Login is needed when loginRule has a non-empty type other than NoNeed,
                    // compared without regard to case.
                    boolean needLogin = mJumpModel.loginRule != null && !StringUtil.isEmpty(mJumpModel.loginRule.type) && !mJumpModel.loginRule.type.equalsIgnoreCase("NoNeed");

                    // false while a login page is shown or the user check failed
                    boolean canJump = true;
                    if(needLogin) {
                        // A mismatched UserID blocks the jump and shows a toast. Otherwise only a
                        // logged-out user is sent to login.
                        if(checkUserId((String)params.get("UserID"))) {
                            ApplicationCache.LoginStatusEnum loginStatus = ApplicationCache.getInstance().getLoginStatus();
                            if(loginStatus != ApplicationCache.LoginStatusEnum.MemberLogin) {
                                if(loginStatus != ApplicationCache.LoginStatusEnum.NonMemberLogin) {
                                    canJump = false;
                                    isDispatched = true;
                                    // The builder's first argument comes from the rule type:
                                    // NeedNoneMember gives 1, NeedLookupMember gives 3, and
                                    // NeedOrderMember or any other type gives 2. The uri is
                                    // attached to the login request.
                                    CtripLoginModel.LoginModelBuilder builderClass = new CtripLoginModel.LoginModelBuilder(2, "");
                                    if(mJumpModel.loginRule.type.equalsIgnoreCase("NeedNoneMember")) {
                                        builderClass = new CtripLoginModel.LoginModelBuilder(1, "");
                                    } else if(mJumpModel.loginRule.type.equalsIgnoreCase("NeedLookupMember")) {
                                        builderClass = new CtripLoginModel.LoginModelBuilder(3, "");
                                    } else if(mJumpModel.loginRule.type.equalsIgnoreCase("NeedOrderMember")) {
                                        builderClass = new CtripLoginModel.LoginModelBuilder(2, "");
                                    }

                                    builderClass.setBWithExtraTask(true).setUri(uri);
                                    LoginHelper.goLogin(builderClass.creat(), mActivityV2);
                                }
                            }
                        } else {
                            canJump = false;
                            isDispatched = true;
                            ToastUtil.show("已登录的用户验证失败，请重新登录");
                        }
                    }

                    // jumpType 0 and 3 take the Sender branch, and only when senderInfo is set. 1
                    // opens a native page and 2 opens a web URL. Any other value dispatches
                    // nothing, so the finally block opens the home page.
                    if(canJump && !StringUtil.isEmpty(mJumpModel.jumpType)) {
                        if(!mJumpModel.jumpType.equals("0") && !mJumpModel.jumpType.equals("3")) {
                            if(mJumpModel.jumpType.equals("1")) {
                                // The CacheBean built from the uri and cacheConfig is passed to
                                // the target activity inside a CtripPageExchangeModel.
                                CacheBean cacheBean = UriParamParser.getCacheBean(uri, mJumpModel.cacheConfig, jumpCode);
                                isDispatched = true;
                                Bundle bundle = new Bundle();
                                CtripPageExchangeModel extraMap = new CtripPageExchangeModel();
                                extraMap.setCacheBean(cacheBean);
                                bundle.putParcelable("CtripBaseExchangeModel", extraMap);
                                Intent pageIntent = new Intent(mActivityV2.getApplicationContext(), Class.forName(mJumpModel.className));
                                pageIntent.putExtras(bundle);
                                mActivityV2.startActivity(pageIntent);
                            } else if(mJumpModel.jumpType.equals("2")) {
                                // If the h5 open fails, jumpByType is tried. The uri counts as
                                // dispatched whether or not that opens anything.
                                isDispatched = H5JumpUtil.tryOpenUrl(mActivityV2, requestModel);
                                if(!isDispatched) {
                                    jumpByType(uri, mActivityV2);
                                    isDispatched = true;
                                }
                            }
                        } else if(null != mJumpModel.senderInfo) {
                            CacheBean sendBussinessProgressView = UriParamParser.getCacheBean(uri, mJumpModel.cacheConfig, jumpCode);
                            // If no CacheBean can be built, nothing is sent and the home-page
                            // fallback applies.
                            if(sendBussinessProgressView != null) {
                                Class newPageClass = Class.forName(mJumpModel.senderInfo.className);
                                // The Sender class needs a no-argument constructor. setAccessible
                                // lets a non-public one be used.
                                Constructor newPageObj = newPageClass.getDeclaredConstructor(new Class[0]);
                                newPageObj.setAccessible(true);
                                Sender sender = (Sender)newPageObj.newInstance(new Object[0]);
                                int len = mJumpModel.senderInfo.params != null?mJumpModel.senderInfo.params.size():0;
                                Method senderMethod = null;
                                Method[] methods = newPageClass.getDeclaredMethods();
                                int methodCount = methods.length;

                                // The first declared method whose name matches is chosen.
                                // Inherited methods are not searched, and overloads are not told
                                // apart.
                                for(int index = 0; index < methodCount; ++index) {
                                    Method candidate = methods[index];
                                    if(candidate.getName().equals(mJumpModel.senderInfo.methodName)) {
                                        senderMethod = candidate;
                                        break;
                                    }
                                }

                                if(senderMethod != null) {
                                    // The argument array is sized by senderInfo.params. Parsed
                                    // values fill it from the start, and any slots left over stay
                                    // null.
                                    Object[] senderParams = new Object[len];
                                    Object[] parsedParams = UriParamParser.getSenderParams(uri, jumpCode, sendBussinessProgressView, mJumpModel.cacheConfig, mJumpModel.senderInfo.params, mJumpModel.senderInfo.paramMapping);
                                    if(parsedParams != null) {
                                        for(int i = 0; i < parsedParams.length; ++i) {
                                            senderParams[i] = parsedParams[i];
                                        }
                                    }

                                    senderMethod.setAccessible(true);
                                    // The invoked method must return a SenderResultModel, which
                                    // seeds the business send model.
                                    SenderResultModel resultModel = (SenderResultModel) senderMethod.invoke(sender, senderParams);
                                    CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
                                    if(sendBussinessProgressView instanceof CacheBean) {
                                        sendModelBuilder.setCacheBean(sendBussinessProgressView);
                                    }

                                    // These settings mark the request as coming from a URI,
                                    // carrying the jump code, the full URL and the query map with
                                    // adUrl.
                                    sendModelBuilder.setJumpFromUri(true);
                                    sendModelBuilder.setJumpCode(jumpCode);
                                    sendModelBuilder.setJumpUrl(uri.toString());
                                    sendModelBuilder.setExtraMap(params);
                                    isDispatched = true;
                                    LogUtil.e("jumpcode==" + mActivityV2);
                                    BusinessDialogHelper.sendWithDialog(sendModelBuilder.create(), null,mActivityV2);
                                }
                            }
                        }
                    }
                } else {
                    isDispatched = true;
                    ToastUtil.show(mActivityV2.getString(R.string.hybrid_jump_cannot_find_page));
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } finally {
                // nothing handled the uri: fall back to the home page
                if(!isDispatched){
                    if(isNotify) {
                        IntentUriHandlerActivity.logTrace(params, "o_outside_url_jump_failed");
                    }
                    LogUtil.e("jumpcode==" + isDispatched);
                    mActivityV2.startActivity(new Intent(mActivityV2.getApplicationContext(), CtripHomeActivity.class));
                }
            }
        }
    }
    /**
     * Returns true when the decoded URL uses the app's scheme and wireless host or starts with the
     * H5GSRouter prefix. Routing then uses the undecoded jumpUrl. If the current activity is a
     * CtripBaseActivityV2, the URL is dispatched directly with isNotify false. Otherwise it goes
     * through IntentUriHandlerActivity, started from the current activity.
     */
    public static boolean handleOutsideUri(String jumpUrl) {
        Uri uri = Uri.parse(Uri.decode(jumpUrl));
        if(uri != null && ("ctrip".equals(uri.getScheme()) && "wireless".equals(uri.getHost()) || uri.toString().startsWith(H5GSRouter.START_URL))) {
            Activity activity = CtripBaseApplication.getInstance().getCurrentActivity();
            if(activity instanceof CtripBaseActivityV2) {
                if(jumpUrl.startsWith(H5GSRouter.START_URL)){
                    H5GSRouter.gotoUrl(activity, jumpUrl);
                }else {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(jumpUrl));
                    dispatchUri((CtripBaseActivityV2) activity, intent, false);
                }
            } else {
                Intent uriIntent = new Intent(CtripBaseApplication.getInstance(), IntentUriHandlerActivity.class);
                uriIntent.setData(Uri.parse(jumpUrl));
                CtripBaseApplication.getInstance().getCurrentActivity().startActivity(uriIntent);
            }

            return true;
        } else {
            return false;
        }
    }



    /**
     * Returns false only when a member is logged in and the uri names a UserID that differs,
     * ignoring case, from the session's user. A missing UserID or a non-member state passes.
     */
    private static boolean checkUserId(String userId) {
        return StringUtil.isEmpty(userId) || ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin || userId.equalsIgnoreCase(SessionCache.getInstance().getUserInfoViewModel().userID);
    }
}
