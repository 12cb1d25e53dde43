/*
 * Decides where a user goes when claiming a merchant. verifyMerchant queries claim validity
 * straight away for a logged-in member. Otherwise it starts login, and after a successful login it
 * stores the AuthCallback and queries with page navigation suppressed. queryClaimValid shows a
 * loading dialog and sends the request through the merchants sender. On success it either reports
 * a verified user to the stored callback or opens the license page or the agreement page.
 * navigateByVerifyState chooses a page from a status value without making any request.
 */
package ctrip.android.view.destination.merchant;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import ctrip.android.view.destination.base.GSBaseActivity;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.h5.action.H5MerchantAction;
import ctrip.android.view.destination.merchant.acquirer.AddLicenseFragment;
import ctrip.android.view.destination.merchant.acquirer.AgreementFragment;
import ctrip.android.view.destination.merchant.acquirer.MerchantInforFragment;
import ctrip.android.view.destination.merchant.acquirer.ParcelPoiMerchant;
import ctrip.android.view.destination.support.ActivityStarter;
import ctrip.android.activity.helper.LoginHelper;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.districtEx.DistrictClaimMerchantsValidResponse;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

public class MerchantClaimController {

    /**
     * Set only in the post-login path of verifyMerchant and never cleared, so it stays in effect
     * for later queries on this controller. While it is null, a verified response falls through to
     * page navigation.
     */
    AuthCallback callback;

    /**
     * Status 1 is the only value treated as verified; any other number, including 0, counts as not
     * verified.
     */
    final boolean isVerified(int authorizationStatus) {
        return authorizationStatus == 1;
    }

    /**
     * Always returns false, because the outcome arrives asynchronously through the DataEvent
     * callbacks. Both the success and the failure callback dismiss the loading dialog first.
     */
    private boolean queryClaimValid(final GSBaseActivity activity,
            final int merchantId, final int districtId,
            final boolean skipStartPage) {
        activity.showLoadingDialog(false,
                "", false, false,
                "正在获取认证信息...", null);
        ModuleManager.getMerchantsSender()
                .sendDistrictClaimMerchantsValid(
                        new DataEvent<DistrictClaimMerchantsValidResponse>() {

                            @Override
                            public void onSuccess(
                                    DistrictClaimMerchantsValidResponse response) {

                                activity.dismissLoadingDialog();
                                // A null response only dismisses the dialog; no callback runs and
                                // no page opens.
                                if (response != null) {
                                    // 为认领的Controller调用处 执行回调
                                    if (callback != null && isVerified(response.userStatus)) {
                                        callback.onResult(true);
                                        // Returning here keeps a verified user from also being
                                        // sent to the license or agreement page.
                                        return;
                                    }
                                    // After login the query only serves the callback, so an
                                    // unverified user stays on the current screen instead of being
                                    // forwarded.
                                    if (skipStartPage) {
                                        return;
                                    }
                                    // resultStatus 2 opens AddLicenseFragment; every other value,
                                    // including unknown ones, opens AgreementFragment.
                                    if (response.resultStatus == 2) {
                                        GSGenericFragmentActivity
                                                .start(activity,
                                                        AddLicenseFragment.class,
                                                        AddLicenseFragment
                                                                .createArguments(merchantId,
                                                                        districtId));
                                    } else {
                                        GSGenericFragmentActivity
                                                .start(activity,
                                                        AgreementFragment.class,
                                                        AgreementFragment.createArguments(
                                                                merchantId,
                                                                districtId));
                                    }
                                }
                            }

                            @Override
                            public void onFail(int errorCode,
                                    ResponseModel responseModel) {
                                activity.dismissLoadingDialog();
                                Toast.makeText(activity, "获取认证信息失败", Toast.LENGTH_SHORT).show();
                            }

                        }, merchantId, districtId,
                        1, "");
        return false;
    }

    /**
     * 根据认证状态跳转到相应页面
     */
    public void navigateByVerifyState(Activity activity, int ustype) {

        // Only STATE_VERIFY_SUCCESS opens the merchant info page, with a new ParcelPoiMerchant
        // flagged as local and claim-valid; every other state opens the agreement page with
        // default arguments.
        if (H5MerchantAction.STATE_VERIFY_SUCCESS == ustype) {
            ParcelPoiMerchant parcelPoiMerchant = new ParcelPoiMerchant();
            parcelPoiMerchant.isLoalMerchant = true;
            parcelPoiMerchant.isClaimMerchantsValid = true;
            GSGenericFragmentActivity.start(activity, MerchantInforFragment.class,
                    MerchantInforFragment.createArguments(parcelPoiMerchant));
        } else {
            GSGenericFragmentActivity.start(activity, AgreementFragment.class,
                    AgreementFragment.createDefaultArguments());
        }
    }

    /**
     * 
     * @param activity 请求验证的界面
     * @param merchantId 认领商家ID
     * @param districtId 目的地ID
     * @param authCallback 登录成功后设置的回调，已认证时执行
     */
    public void verifyMerchant(final GSBaseActivity activity,
            final int merchantId, final int districtId, final AuthCallback authCallback) {
        boolean skipStartPage = false;
        // This member path does not assign callback, so a verified result navigates to a page
        // unless an earlier login already stored a callback.
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
            queryClaimValid(activity, merchantId, districtId, skipStartPage);
        } else {
            LoginHelper.startLogin(activity, new ActivityStarter.OnActivityResultCallback() {

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Any result other than RESULT_OK, such as a cancelled login, ends the flow
                    // without a query.
                    if (resultCode == Activity.RESULT_OK) {
                        // Assigned before the query starts, so the asynchronous success handler
                        // sees this callback.
                        callback = authCallback;
                        queryClaimValid(activity, merchantId, districtId, true);
                    }
                }
            });
        }
    }
}
