/*
 * Shares a journal to Sina Weibo as a rendered image. It shows a loading view and registers a file
 * creator on a RouteShareViewBuilder. It then downloads the cover image and passes its local path,
 * or null, to the builder. Once the builder finishes, the image file and the prepared text go to
 * WeChatHelper.
 */
package ctrip.android.view.destination.support.share;

import android.app.Activity;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseActivity;
import ctrip.android.view.destination.travels.read.ItineraryBuildResult;
import ctrip.base.logical.util.WeChatHelper;
import ctrip.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.sender.destination.core.http.BitmapLoadEvent;
import ctrip.sender.destination.core.http.FileLoad;
import ctrip.sender.destination.help.PathUtil;

import java.io.File;

/**
 * Used to share topic to sina weibo API
 */
public class RouteShareForSinaWeibo implements Shareable {

    private final ItineraryBuildResult mViewModel;
    private final DistrictJournalDetailSearchResponse mModel;
    final String mContent;


    /**
     * The share text arrives already composed; only the image is made here.
     */
    public RouteShareForSinaWeibo(ItineraryBuildResult viewModel, DistrictJournalDetailSearchResponse model, String sinaWeiboShareContent) {
        mViewModel = viewModel;
        mModel = model;
        this.mContent = sinaWeiboShareContent;
    }

    @Override
    public void doShare(final Activity activity) {
        // Only GSBaseActivity hosts show and hide the loading view; other activities share without
        // one.
        if (activity instanceof GSBaseActivity) {
            ((GSBaseActivity) activity).showLoadingView(false, "", false, false, "加载中...", null);
        }
        final RouteShareViewBuilder builder = new RouteShareViewBuilder(activity, mModel, mViewModel);
        // create() registers the finish listener before the cover download below is started.
        new RouteShareFileCreator(builder, new RouteShareFileCreator.Callback() {
            @Override
            public void onCreated(File imageFile) {
                WeChatHelper weChatHelper = WeChatHelper.getInstance(activity);
                // A missing or unsaved image falls back to the bundled share icon with the same
                // text.
                if (imageFile != null && imageFile.exists()) {
                    weChatHelper.shareImageFile(imageFile.getAbsolutePath(), mContent, false);
                } else {
                    weChatHelper.shareImageResource(R.drawable.ctrip_share_icon, mContent);
                }
            }
        }).create();

        {
            // The cover is cached under the image cache folder, with a file name taken from the
            // coverImg URL.
            String folderPath = PathUtil.getCacheImagePath();
            String iconFileName = PathUtil.getLocalImageFileName(mModel.coverImg);
            FileLoad.getInstance()
                    .loadImage(new BitmapLoadEvent(folderPath, iconFileName) {
                                   @Override
                                   public void onLoad(String path) {
                                       // The loading view is hidden once the cover arrives and
                                       // before the builder receives it.
                                       if (activity instanceof GSBaseActivity) {
                                           ((GSBaseActivity) activity).hideLoadingView();
                                       }
                                       builder.setCover(path);
                                   }

                                   @Override
                                   public void onFail() {
                                       if (activity instanceof GSBaseActivity) {
                                           ((GSBaseActivity) activity).hideLoadingView();
                                       }
                                       // A failed download still reaches the builder, with a null
                                       // cover.
                                       builder.setCover((String) null);
                                   }

                               }, mModel.coverImg,
                            folderPath, iconFileName);
        }
    }
}
