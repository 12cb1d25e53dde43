/*
 * Base fragment that fetches ads for a page type, shows the first displayable image in a given
 * container and opens its link on tap. loadAD may be called before the view exists; its arguments
 * are then parked, and onViewCreated replays them. Each query fills a fresh view model that
 * replaces flightADInfoViewModel only on success, after which showAD picks the content and binds
 * an ImageView.
 */
package ctrip.android.view.flight.common.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.core.image.loader.ImageLoader3;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.business.flightCommon.model.FLightADSearchExtensionModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.common.enumclass.FlightADPageTypeEnum;
import ctrip.sender.flight.common.model.FlightADInfoViewModel;
import ctrip.sender.flight.common.model.FlightADItemViewModel;
import ctrip.sender.flight.common.model.FlightAdContextViewModel;
import ctrip.sender.flight.common.sender.FlightAdSender;

import java.util.ArrayList;

/**
 * 机票广告位基类：查询页、预订完成页、订单详情页在各自的广告容器里展示服务端下发的广告图，点击进入广告链接。
 */
public class FlightADFragment extends CtripServiceFragment {

    /** 最近一次查询到的广告 */
    protected FlightADInfoViewModel flightADInfoViewModel = new FlightADInfoViewModel();

    /** 广告容器 */
    protected View adView;

    /** 页面视图建好之前请求的广告，视图建好后再查询 */
    private FlightADPageTypeEnum pendingPageType;
    private int pendingContainerId;
    private ArrayList<FLightADSearchExtensionModel> pendingExtensionList;

    /**
     * 查询页面类型对应的广告，成功后在 containerId 指向的容器中展示第一条可展示的广告图；没有广告时容器隐藏
     */
    public void loadAD(FlightADPageTypeEnum pageType, final int containerId, ArrayList<FLightADSearchExtensionModel> extensionList) {
        if (getActivity() == null) {
            return;
        }
        if (getView() == null) {
            // Only the latest early request is kept; a second call before the view exists
            // overwrites the first.
            pendingPageType = pageType;
            pendingContainerId = containerId;
            pendingExtensionList = extensionList;
            return;
        }
        final View container = getView().findViewById(containerId);
        if (container == null) {
            return;
        }
        // The container stays hidden while loading and on failure; showAD makes it visible only
        // when an image is found.
        container.setVisibility(View.GONE);
        final FlightADInfoViewModel adInfoViewModel = new FlightADInfoViewModel();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        SenderResultModel senderResultModel = FlightAdSender.getInstance().sendFlightADInfoSearch(adInfoViewModel, pageType, displayMetrics, extensionList);
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
        builder.setActionCallback(new ActionCallback() {
            @Override
            public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                flightADInfoViewModel = adInfoViewModel;
                showAD(container, adInfoViewModel);
            }

            @Override
            public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
                container.setVisibility(View.GONE);
            }
        });
        BusinessDialogHelper.send(builder.build(), this, (CtripBaseActivityV2) getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // pendingPageType is cleared before replaying so that a later onViewCreated, for example
        // after the view is rebuilt, does not fetch the same request again; loadAD now finds the
        // view and does not park the request.
        if (pendingPageType != null) {
            FlightADPageTypeEnum pageType = pendingPageType;
            pendingPageType = null;
            loadAD(pageType, pendingContainerId, pendingExtensionList);
        }
    }

    /**
     * 第一条要展示的广告里第一个在有效期内的内容
     */
    private void showAD(View container, FlightADInfoViewModel adInfoViewModel) {
        FlightAdContextViewModel content = null;
        // For example, item1 with isDisplaySubImage false is skipped. In item2 a content with
        // isDisplay false is skipped, and the next one with an image URL wins. The outer break
        // stops at the first item that yields a content.
        for (FlightADItemViewModel item : adInfoViewModel.adList) {
            if (item.isDisplayAd && item.isDisplaySubImage) {
                for (FlightAdContextViewModel context : item.contents) {
                    if (context.isDisplay && !StringUtil.isEmpty(context.aDImgUrl)) {
                        content = context;
                        break;
                    }
                }
            }
            if (content != null) {
                break;
            }
        }
        // The container is hidden when there is no displayable content, or when the fragment left
        // its activity while the request ran.
        if (content == null || getActivity() == null) {
            container.setVisibility(View.GONE);
            return;
        }
        ImageView imageView;
        // The container may be the ImageView itself; otherwise it is treated as a ViewGroup whose
        // children are replaced by one full-width ImageView.
        if (container instanceof ImageView) {
            imageView = (ImageView) container;
        } else {
            imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ((ViewGroup) container).removeAllViews();
            ((ViewGroup) container).addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ImageLoader3.getInstance().displayImage(getTagName(), imageView, content.aDImgUrl);
        // The link is copied at bind time; with an empty link the image stays tappable but the tap
        // does nothing.
        final String linkedUrl = content.linkedUrl;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isEmpty(linkedUrl) && getActivity() != null) {
                    H5JumpUtil.goToAdvPage(getActivity(), linkedUrl);
                }
            }
        });
        container.setVisibility(View.VISIBLE);
    }
}
