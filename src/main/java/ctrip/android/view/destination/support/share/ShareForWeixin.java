/*
 * Builds a Weixin web-page share from values fixed at construction and hands it to
 * ShareDispatcher, with the share type choosing between one chat and the friends' circle.
 */
package ctrip.android.view.destination.support.share;

import android.app.Activity;

import ctrip.business.share.ShareModel;
import ctrip.business.share.util.ShareDispatcher;
import ctrip.foundation.util.StringUtil;

/**
 * Shares a web page (title, description, link, image) to a Weixin friend (ToOne) or to the
 * friends' circle (ToMany).
 */
public class ShareForWeixin implements Shareable {

    public enum ShareType {
        ToOne, ToMany
    }

    final String mTitle;
    final String mDescription;
    final String mUrl;
    final String mImgUrl;
    final ShareType mShareType;

    public ShareForWeixin(String title, String description, String url, String imgUrl, ShareType shareType) {
        this.mTitle = title;
        this.mDescription = description;
        this.mUrl = url;
        this.mImgUrl = imgUrl;
        this.mShareType = shareType;
    }

    @Override
    public void doShare(Activity activity) {
        // An empty image link is passed on as null, so empty and null reach the model alike.
        ShareModel model = new ShareModel(mTitle, mDescription, mUrl, StringUtil.isEmpty(mImgUrl) ? null : mImgUrl);
        // Only ToMany sends true; ToOne and a null type both send false.
        ShareDispatcher.getInstance(activity).shareToWeixin(model, mShareType == ShareType.ToMany);
    }
}
