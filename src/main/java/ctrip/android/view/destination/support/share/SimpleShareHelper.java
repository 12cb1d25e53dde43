/*
 * Fills the share dialog from five strings fixed at construction; each getter makes a new
 * Shareable on every call, and the two Weixin ones differ only in their share type.
 */
package ctrip.android.view.destination.support.share;

/**
 * Shares a page: Weixin gets the title, summary, link and image; Sina Weibo and "more" get the
 * weibo text.
 */
public class SimpleShareHelper extends ShareDialogTemplate {

    /**
     * Final, so every dialog shown from one helper carries the same content.
     */
    final String mTitle;
    final String mSummary;
    final String mWeiBo;
    final String mUrl;
    final String mImgUrl;

    public SimpleShareHelper(String title, String summary, String weiBo, String url, String imgUrl) {
        this.mTitle = title;
        this.mSummary = summary;
        this.mWeiBo = weiBo;
        this.mUrl = url;
        this.mImgUrl = imgUrl;
    }

    @Override
    public String getMoreContent() {
        // The same weibo text serves both the Weibo channel and the system share.
        return mWeiBo;
    }

    @Override
    public Shareable getSinaShare() {
        return new ShareForSinaWeibo(mWeiBo, mImgUrl);
    }

    @Override
    public Shareable getWeixinToManyShare() {
        return new ShareForWeixin(mTitle, mSummary, mUrl, mImgUrl, ShareForWeixin.ShareType.ToMany);
    }

    @Override
    public Shareable getWeixinToOneShare() {
        return new ShareForWeixin(mTitle, mSummary, mUrl, mImgUrl, ShareForWeixin.ShareType.ToOne);
    }
}
