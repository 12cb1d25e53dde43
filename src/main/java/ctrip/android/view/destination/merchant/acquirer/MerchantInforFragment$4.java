package ctrip.android.view.destination.merchant.acquirer;

import ctrip.android.view.destination.support.DialogHelper;
import ctrip.business.districtEx.DistrictLocalMerchantsSearchResponse;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;

/**
 * Handles the status query result. The progress dialog is dismissed on both paths.
 */
class MerchantInforFragment$4 implements DataEvent<DistrictLocalMerchantsSearchResponse> {
    final MerchantInforFragment fragment;

    MerchantInforFragment$4(final MerchantInforFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final DistrictLocalMerchantsSearchResponse districtLocalMerchantsSearchResponse) {
        this.fragment.activity.dismissProgressDialog();
        // A null response changes nothing, so the form stays hidden with no error view.
        if (districtLocalMerchantsSearchResponse != null) {
            if (MerchantInforFragment.access$4200(this.fragment, districtLocalMerchantsSearchResponse.status)) {
                // The dialog is not cancelable. The only way out is its button, which finishes the
                // activity.
                DialogHelper.showInfo(this.fragment.getActivity(), "\u7533\u8bf7\u6b63\u5728\u5ba1\u6838\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85", "\u786e\u5b9a", new MerchantInforFragment$4$1(this), false);
            }
            else {
                this.fragment.contentLayout.setVisibility(0);
                if (this.fragment.merchant != null) {
                    // The server response becomes the model itself, so later edits write straight
                    // into it.
                    this.fragment.merchant.merchantsModel = districtLocalMerchantsSearchResponse;
                }
                // Called even when merchant is null after onDestroyView, and bindMerchant needs it
                // non-null.
                this.fragment.bindMerchant(this.fragment.merchant);
            }
        }
    }

    @Override
    public void onFail(final int errorCode, final ResponseModel responseModel) {
        // Title action and form are hidden so nothing is submitted or edited without loaded data.
        this.fragment.titleActionView.setVisibility(4);
        this.fragment.contentLayout.setVisibility(4);
        this.fragment.activity.dismissProgressDialog();
        this.fragment.loadingLayout.showError(errorCode);
    }
}
