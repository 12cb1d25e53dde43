/*
 * Sends a text and an image link, both fixed at construction, to Sina Weibo through WeChatHelper
 * when its channel is chosen.
 */
package ctrip.android.view.destination.support.share;

import android.app.Activity;

import ctrip.base.logical.util.WeChatHelper;

/**
 * Shares a text, with the image at imgUrl where there is one, to Sina Weibo.
 */
public class ShareForSinaWeibo implements Shareable {

    final String mContent;
    final String mImgUrl;

    public ShareForSinaWeibo(String content, String imgUrl) {
        this.mContent = content;
        this.mImgUrl = imgUrl;
    }

    @Override
    public void doShare(Activity activity) {
        // The image link goes first and the text second in this call.
        WeChatHelper.getInstance(activity).shareToWeibo(mImgUrl, mContent);
    }
}
