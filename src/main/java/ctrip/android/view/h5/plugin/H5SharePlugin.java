/*
 * Lets page JavaScript start the app's share flows in three ways: a channel picker fed by
 * per-channel entries, a single named channel, or the system share with a local image. Each entry
 * point parses the command, builds a ShareModel on the UI thread, and hands it to CTShare. It
 * passes along a callback from getShareResultListener that reports the outcome to the page's
 * callback tag. For the picker, getShareDataSourceListener supplies a model only when CTShare asks
 * for a channel. callCustomShare and callOneShare set the container's isUseH5Back flag before
 * posting their work.
 */
package ctrip.android.view.h5.plugin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.JavascriptInterface;

import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.h5.url.WebAppPaths;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShare.CTShareType;
import ctrip.business.share.ShareCallback;
import ctrip.business.share.ShareModel;
import ctrip.business.share.ShareModelProvider;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class H5SharePlugin extends H5Plugin {

    public static final String TAG = "Share_a";

    public H5SharePlugin(H5Container container) {
        super(container);
    }


    /**
     * Returns null for a null list. Otherwise the provider rescans dataList on every request.
     */
    final ShareModelProvider getShareDataSourceListener(final JSONArray dataList) {
        if (dataList == null) {
            return null;
        }
        return new ShareModelProvider() {
            @Override
            public ShareModel getModel(CTShareType nCTShareType) {
                // an entry of type "default" is used when no entry matches the requested type
                ShareModel drShareModel = null;
                // A matching entry returns at once, even after a "default" entry. When several
                // "default" entries exist, the last one wins. With no match and no default, null
                // is returned. Example: for entries typed "default" and X, a request for X returns
                // the second entry, and any other type returns the first.
                for(int i = 0; i < dataList.length(); i++) {
                    try {
                        // An element that is not a JSON object throws here and is skipped, so the
                        // scan continues.
                        JSONObject dict = dataList.getJSONObject(i);
                        String title = dict.optString("title","");
                        String text = dict.optString("text","");
                        String linkUrl = dict.optString("linkUrl","");
                        String imageUrl = dict.optString("imageUrl","");
                        String sharyType = dict.optString("shareType","");
                        CTShareType nType = CTShare.CTShareType.getShareTypeByName(sharyType);
                        ShareModel model = new ShareModel(title,text,linkUrl,imageUrl);
                        if (nType!= nCTShareType){
                            if("default".equalsIgnoreCase(sharyType)) {
                                drShareModel = model;
                            }
                            continue;
                        }else {
                            return model;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return drShareModel;
            }
        };
    }

    /**
     * Returns null when the tag is empty, so such shares report nothing to the page.
     */
    final ShareCallback getShareResultListener(final String callbackTagName) {
        if (StringUtil.isEmpty(callbackTagName)) {
            return null;
        }
        return new ShareCallback() {
            @Override
            public void onShareResult(CTShare.CTShareResult shareResult, CTShare.CTShareType shareType, String errMsg) {
                JSONObject result = new JSONObject();
                try {
                    // On success only this shareType field is sent.
                    result.put("shareType",shareType.name());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String strError = errMsg;
                if (shareResult == CTShare.CTShareResult.CTShareResultSuccess) {
                    callBackToH5(callbackTagName, result);
                } else{
                    // Cancel, fail and parameter error each get a fixed coded message. Any other
                    // result keeps the errMsg supplied by CTShare.
                    if (shareResult == CTShare.CTShareResult.CTShareResultCancel){
                        strError = "(-202)分享被取消";
                    } else if (shareResult == CTShare.CTShareResult.CTShareResultFail){
                        strError = "(-201)分享失败";
                    } else if (shareResult == CTShare.CTShareResult.CTShareResultParamError){
                        strError = "(-203)分享参数有错误";
                    }
                    callBackToH5(callbackTagName, strError, result);
                }
            }
        };
    }

    @JavascriptInterface
    public void callCustomShare(final String json) {
        writeLog(json);
        // Parsing runs on the JavaScript bridge thread, and only the share UI work is posted.
        final H5URLCommand jsonCommand = new H5URLCommand(json);
        final JSONObject params = jsonCommand.getArgumentsDict();
        h5Container.isUseH5Back=true;
        h5Container.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONArray dataList = params.optJSONArray("dataList");
                String businessCode = params.optString("businessCode", "");
                CTShare nCTShare = new CTShare(h5Container, businessCode);
                // The provider is null when the page sent no dataList.
                nCTShare.shareOsMore(getShareDataSourceListener(dataList), getShareResultListener(jsonCommand.getCallbackTagName()));
            }
        });
    }

    @JavascriptInterface
    public void callOneShare(final String json) {
        writeLog(json);
        final H5URLCommand jsonCommand = new H5URLCommand(json);
        final JSONObject params = jsonCommand.getArgumentsDict();
        h5Container.isUseH5Back=true;
        h5Container.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String shareType = params.optString("shareType", "");
                String imageUrl = params.optString("imageUrl", "");
                String title = params.optString("title", "");
                String text = params.optString("text", "");
                String linkUrl = params.optString("linkUrl","");
                String businessCode = params.optString("businessCode","");
                ShareModel drShareModel = new ShareModel(title,text,linkUrl,imageUrl);
                CTShareType nType = CTShare.CTShareType.getShareTypeByName(shareType);
                CTShare nCTShare = new CTShare(h5Container, businessCode);
                nCTShare.shareAs(drShareModel,nType,getShareResultListener(jsonCommand.getCallbackTagName()));

            }
        });
    }

    @JavascriptInterface
    public void callSystemShare(final String json) {
        writeLog(json);
        final H5URLCommand jsonCommand = new H5URLCommand(json);
        h5Container.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject params = jsonCommand.getArgumentsDict();
                String iamgePath = params.optString("imageRelativePath", "");

                String webAppDir = null;
                // Everything up to and including the first "/" is replaced by the web-app file
                // URL. For example, "app/img/a.png" becomes the web-app URL followed by
                // "img/a.png". A path with no "/" is used as given, and webAppDir stays null.
                int i = iamgePath.indexOf("/");
                if (i >= 0) {
                    webAppDir = WebAppPaths.getWebAppFileUrl();
                    iamgePath = webAppDir + iamgePath.substring(i + 1);
                }

                String text = params.optString("text","");
                String title = params.optString("title", "");
                String linkUrl = params.optString("linkUrl", "");

                final String kUrlPrefix = "file://";
                int index = iamgePath.indexOf(kUrlPrefix);
                if (index >= 0) {
                    iamgePath = iamgePath.substring(index + kUrlPrefix.length());
                }
                if (webAppDir != null) {
                    int dirIndex = webAppDir.indexOf(kUrlPrefix);
                    if (dirIndex >= 0) {
                        webAppDir = webAppDir.substring(dirIndex + kUrlPrefix.length());
                    }
                }
                // Passes a null businessCode here, unlike the other two share flows.
                CTShare nCTShare = new CTShare(h5Container, null);
                Bitmap nimage = null;
                // When a web-app directory was applied, the image is decoded only if it resolves
                // inside that directory. If decoding is skipped or fails, the share goes ahead
                // with a null bitmap.
                if (webAppDir == null || isInsideDirectory(iamgePath, webAppDir)) {
                    nimage = BitmapFactory.decodeFile(iamgePath);
                }

                ShareModel drShareModel = new ShareModel(title,text,linkUrl,nimage);
                nCTShare.share(drShareModel,getShareResultListener(jsonCommand.getCallbackTagName()));
            }
        });
    }

    /**
     * Both paths are made canonical, which resolves ".." and symbolic links. The target must then
     * start with the base plus a separator, so "/a/b" does not admit "/a/bc/x". Any IOException
     * yields false.
     */
    private static boolean isInsideDirectory(String filePath, String dirPath) {
        try {
            String base = new File(dirPath).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            String basePrefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(basePrefix);
        } catch (IOException e) {
            return false;
        }
    }

}
