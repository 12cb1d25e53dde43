/*
 * Renders the result of the local-info request sent by LocalHomeRecFragment into that fragment's
 * shared fields and views. On success, handleResponse first fills in the district, city and abroad
 * flag if the fragment has none yet. It then builds the list and theme sections, calls renderPage,
 * binds the response to the banner, list and theme views, and posts a delayed height reset of the
 * loading area. On failure, onFail picks either a server-error state or a generic retry view. Both
 * paths return early when Checker.needBreak reports true for the fragment.
 */
package ctrip.android.view.destination.local;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ctrip.android.view.destination.local.list.LocalListSections;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.business.districtEx.DistrictLocalMainSearchResponse;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.core.DataEvent;

class LocalHomeDataCallback implements DataEvent<DistrictLocalMainSearchResponse> {

    /**
     * Owning fragment; this callback reads and writes its package-visible fields (districtId,
     * cityName, loadingLayout, listView and others) directly.
     */
    final LocalHomeRecFragment fragment;

    LocalHomeDataCallback(LocalHomeRecFragment f) {
        this.fragment = f;
    }

    /**
     * Sets the loading area back to wrap its content, undoing the near-full-screen height that
     * renderPage applies through adjustLoadingHeight; the cast requires a LinearLayout parent.
     */
    final void resetLoadingHeight() {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) fragment.loadingLayout.getLayoutParams();
        param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        fragment.loadingLayout.setLayoutParams(param);
    }

    @Override
    public void onSuccess(DistrictLocalMainSearchResponse response) {
        handleResponse(response);
    }

    @Override
    public void onFail(int seq, ResponseModel errorResponse) {
        if (Checker.needBreak(fragment))
            return;

        // Codes 90002 and 90003 go to the loading layout's own server-error display with the raw
        // response; any other code gets the generic failure view, whose button reruns the whole
        // refreshLocation sequence.
        switch (errorResponse.getErrorCode()) {
            case 90002:
            case 90003:
                fragment.loadingLayout.showServerError(errorResponse);
                break;
            default:
                fragment.showErrorView(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               ClickTracker.trackClick("c_request_failure");
                                               fragment.refreshLocation();
                                           }
                                       },
                        "加载失败，请重试",
                        "重试");
                break;
        }
    }

    public void handleResponse(DistrictLocalMainSearchResponse response) {
        if (Checker.needBreak(fragment))
            return;

        ViewGroup.LayoutParams param = fragment.loadingLayout.getLayoutParams();
        param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        fragment.loadingLayout.setLayoutParams(param);


        // A district id of 0 means the page opened without one, so the server's answer sets the
        // district, the city name and whether the place is abroad; the subtitle falls back to the
        // city name only if it is still empty.
        if (fragment.districtId == 0) {
            fragment.districtId = response.districtId;
            fragment.cityName = response.districtName;
            fragment.isGlobal = !response.isInChina;
            if (StringUtil.emptyOrNull(fragment.addressText))
                fragment.addressText = fragment.cityName;

            // With no positive district from the server either, the empty-area view is shown and
            // no sections are built.
            if (fragment.districtId <= 0) {
                fragment.showNoNearbyData();
                return;
            }
        }

        // Sections are rebuilt on every response and must exist before renderPage, which calls
        // listView.updateSearchParams; the stored coordinate strings are parsed here with
        // Double.valueOf.
        fragment.listView = new LocalListSections(fragment, fragment.rootView, fragment.cityName, fragment.districtId, fragment.isGlobal, true, Double.valueOf(fragment.longitude), Double.valueOf(fragment.latitude), fragment.addressText, fragment.fromSearch);
        fragment.themeHelper = new LocalThemeSection(fragment, fragment.rootView);
        fragment.renderPage();

        fragment.bannerView.show(fragment.getActivity(), response.bannerList, response.bannerType == 1);

        ViewGroup.LayoutParams loadingParams = fragment.loadingLayout.getLayoutParams();
        loadingParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        fragment.loadingLayout.setLayoutParams(loadingParams);
        fragment.loadingLayout.showContent();
        fragment.bannerView.show(fragment.getActivity(), response.bannerList, response.bannerType == 1);
        fragment.listView.bindSearchResult(response, fragment.cityName, true);
        fragment.themeHelper.setData(response.localThemeList, fragment.districtId, fragment.isGlobal, true);

        // 延迟恢复加载区域的高度
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resetLoadingHeight();
            }
        }, 300);
        // Rebinds the search bar to the suggestion page, replacing any place-search binding set by
        // an earlier error state.
        fragment.setupSearchHint();
    }
}
