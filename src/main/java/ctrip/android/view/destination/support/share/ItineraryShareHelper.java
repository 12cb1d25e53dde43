/*
 * Builds the share texts, titles and Shareable objects for a travel journal ("游记") described by a
 * ShareInfo, for Sina Weibo, WeChat and the "more" channel. For a logged-in member, a uid key
 * request can rewrite mShareInfo.shareUrl into a redirect URL that carries the allianceId and sid.
 * This request runs once from the constructor and again from showShareDialog. Every content
 * builder reads shareUrl when it is called, so text made after the rewrite holds the redirect
 * link. The "CtripRedirect" check stops a URL from being wrapped twice.
 */
package ctrip.android.view.destination.support.share;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.android.view.destination.travels.cenum.IteLabel;
import ctrip.android.view.destination.travels.read.ItineraryBuildResult;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.districtEx.DistrictGetUidKeyResponse;
import ctrip.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

public class ItineraryShareHelper extends ShareDialogTemplate {

    /**
     * Keeps the dialog created by showProcessView so that removeProcessView can dismiss it later.
     */
    private CtripProcessDialogFragment ctripProcessDialogFragment;

    /**
     * Shared with both request callbacks, which change its shareUrl in place.
     */
    ShareInfo mShareInfo;

    public ItineraryShareHelper(ShareInfo shareInfo) {
        this.mShareInfo = shareInfo;

        // Guests skip the request and keep the plain URL; the member request made here is not
        // awaited.
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
            ModuleManager.getDistrictLinkedSender().sendDistrictGetUidKey(new DataEvent<DistrictGetUidKeyResponse>() {
                @Override
                public void onSuccess(DistrictGetUidKeyResponse response) {
                    addAllianceRedirect(response);
                }

                public void addAllianceRedirect(DistrictGetUidKeyResponse response) {
                    // Rewrites the URL only when there is one, it is not already wrapped, and both
                    // response keys are present. For example, allianceId "A", sid "S" and shareUrl
                    // "U" give ...Allianceid=A&sid=S&OUID=0&jumpUrl=U.
                    if (!StringUtil.emptyOrNull(mShareInfo.shareUrl)
                            && !mShareInfo.shareUrl.contains("CtripRedirect")
                            && !StringUtil.emptyOrNull(response.allianceId)
                            && !StringUtil.emptyOrNull(response.sid)) {
                        mShareInfo.shareUrl =
                                String.format("http://share.example/union/CtripRedirect.aspx?TypeID=2&Allianceid=%s&sid=%s&OUID=%s&jumpUrl=%s",
                                        response.allianceId, response.sid, "0",
                                        mShareInfo.shareUrl);
                    }
                }

                // A failed request leaves shareUrl as given.
                @Override
                public void onFail(int code, ResponseModel responseModel) {

                }
            });
        }
    }

    /**
     * Labelled journals, where model is present and the label is not empty, get the labelled text.
     * Otherwise isOld picks the older wording, and isPublishShare picks "发表" (own post) over "发现"
     * (found). Every variant ends with the current shareUrl.
     */
    private static String createSinaWeiboContent(ShareInfo shareInfo) {
        String content;
        if (shareInfo.model != null && !StringUtil.emptyOrNull(getLable(shareInfo))) {
            content = getSinaWeiboShareContent(shareInfo);
        } else {
            if (shareInfo.isOld) {
                content =
                        "我刚刚发现一篇@悠游攻略社区 游记" + "『" + shareInfo.title + "』很有用，仿佛跟着作者去旅行，请戳>>>" + shareInfo.shareUrl;
            } else {
                if (shareInfo.isPublishShare) {
                    content =
                            "#悠游微游记#轻松记录旅行，马上完美呈现！我在@悠游攻略社区 发表了一篇游记“" + shareInfo.title + "”，"
                                    + "请戳>>" + shareInfo.shareUrl;
                } else {
                    content =
                            "#悠游微游记#轻松记录旅行，马上完美呈现！我在@悠游攻略社区 发现了一篇游记“" + shareInfo.title + "”，"
                                    + "请戳>>" + shareInfo.shareUrl;
                }
            }
        }
        return content;
    }

    /**
     * With a label L, title T and city C this gives "【L游记】T|C游记-悠游旅行"; without a label the plain
     * title is used.
     */
    private static String createWeixinShareTitle(ShareInfo shareInfo) {
        String title;

        if (shareInfo.model != null && !StringUtil.emptyOrNull(getLable(shareInfo))) {
            String cityName = CityModelHelper.getCityName(shareInfo.model.districtId);
            title = "【" + getLable(shareInfo) + "游记】" + shareInfo.title + "|" + cityName + "游记-悠游旅行";
        } else {
            title = shareInfo.title;
        }
        return title;
    }

    /**
     * Requires a non-null model, which both callers check first. An unknown label or RECOMMAND
     * gives "", which the callers treat as having no label.
     */
    private static String getLable(ShareInfo shareInfo) {
        IteLabel iteLabel = IteLabel.getIteLabelByType(shareInfo.model.label);
        return (iteLabel == null || iteLabel == IteLabel.RECOMMAND) ? "" : iteLabel.name;
    }

    @Override
    public String getMoreContent() {
        return createSinaWeiboContent(mShareInfo);
    }

    @Override
    public Shareable getSinaShare() {
        String sinaContent = createSinaWeiboContent(mShareInfo);
        // Old journals share plain text with the cover URL; newer ones share an image rendered
        // from viewModel and model.
        return mShareInfo.isOld ? new ShareForSinaWeibo(sinaContent, mShareInfo.imgUrl) :
                new RouteShareForSinaWeibo(mShareInfo.viewModel, mShareInfo.model, sinaContent);
    }

    @Override
    public Shareable getWeixinToManyShare() {
        // The description is "作者：" followed by the nickname; the two WeChat variants differ only
        // in ShareType.
        return new ShareForWeixin(createWeixinShareTitle(mShareInfo), "作者：" + mShareInfo.nickName, mShareInfo.shareUrl, mShareInfo.imgUrl, ShareForWeixin.ShareType.ToMany);
    }

    @Override
    public Shareable getWeixinToOneShare() {
        return new ShareForWeixin(createWeixinShareTitle(mShareInfo), "作者：" + mShareInfo.nickName, mShareInfo.shareUrl, mShareInfo.imgUrl, ShareForWeixin.ShareType.ToOne);
    }

    private static String getSinaWeiboShareContent(ShareInfo shareInfo) {
        String content = "我刚刚发现一篇#悠游精彩游记#" + "『" + shareInfo.title + "』，荣登@悠游攻略社区" +
                getLable(shareInfo) + "游记，仿佛跟着作者去旅行，一起来围观吧>>>" + shareInfo.shareUrl;
        return content;
    }

    public void removeProcessView() {
        // Does nothing when no dialog was shown or the dialog is no longer visible.
        if (ctripProcessDialogFragment != null && ctripProcessDialogFragment.isVisible()) {
            ctripProcessDialogFragment.dismiss();
        }
    }

    public void showProcessView(FragmentActivity fragmentActivity, boolean cancellable, String threadTag, boolean cancelButtonVisible, boolean dismissOnClick, String operation, View.OnClickListener cancelListener, View.OnClickListener actionListener) {
        // A new dialog is created on each call and replaces the stored reference.
        ctripProcessDialogFragment = new CtripProcessDialogFragment();
        ctripProcessDialogFragment.logUserOperation(operation);
        ctripProcessDialogFragment.setDismissOnClick(dismissOnClick);
        ctripProcessDialogFragment.setCancellable(cancellable);
        ctripProcessDialogFragment.setCancelButtonVisible(cancelButtonVisible);
        ctripProcessDialogFragment.setThreadTag(threadTag);
        ctripProcessDialogFragment.setCancelListener(cancelListener);
        if (actionListener != null)
            ctripProcessDialogFragment.setActionListener(actionListener);

        FragmentTransaction fragmentTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(ctripProcessDialogFragment, "CtripProcessDialog");
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void showShareDialog(final FragmentActivity activity) {
        // Guests get the dialog at once; members wait behind a loading dialog until the key
        // request returns.
        if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin) {
            showShareDialog(activity, createShareToList(), getMoreContent());
        } else {
            // The loading dialog is not cancellable, shows no cancel button and uses thread tag
            // "0".
            showProcessView(activity, false, "0", false, false, "加载中", null, null);

            ModuleManager.getDistrictLinkedSender().sendDistrictGetUidKey(new DataEvent<DistrictGetUidKeyResponse>() {
                @Override
                public void onSuccess(DistrictGetUidKeyResponse response) {
                    onUidKeyResponse(response);
                }

                public void onUidKeyResponse(DistrictGetUidKeyResponse response) {
                    // The loading dialog is removed before the share dialog opens, on success and
                    // on failure alike.
                    removeProcessView();
                    if (!StringUtil.emptyOrNull(mShareInfo.shareUrl)
                            && !mShareInfo.shareUrl.contains("CtripRedirect")
                            && !StringUtil.emptyOrNull(response.allianceId)
                            && !StringUtil.emptyOrNull(response.sid)) {
                        mShareInfo.shareUrl =
                                String.format("http://share.example/union/CtripRedirect.aspx?TypeID=2&Allianceid=%s&sid=%s&OUID=%s&jumpUrl=%s",
                                        response.allianceId, response.sid, "0",
                                        mShareInfo.shareUrl);
                    }

                    // getMoreContent runs after the rewrite, so the "more" text carries the
                    // redirect URL.
                    showShareDialog(activity, createShareToList(), getMoreContent());
                }

                @Override
                public void onFail(int code, ResponseModel responseModel) {
                    removeProcessView();
                    // A failed request still opens the dialog, with the URL left unchanged.
                    showShareDialog(activity, createShareToList(), getMoreContent());
                }
            });
        }
    }

    /**
     * Holds the plain share inputs; a null model drops the labelled wording, and isOld selects the
     * older text and the plain Sina share.
     */
    public static class ShareInfo {
        public String nickName;
        public DistrictJournalDetailSearchResponse model;
        public String title;
        public String shareUrl;
        public String imgUrl;
        public boolean isOld;
        public boolean isPublishShare;
        public ItineraryBuildResult viewModel;
    }
}
