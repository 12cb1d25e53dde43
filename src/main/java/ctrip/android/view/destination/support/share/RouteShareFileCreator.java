/*
 * Waits for a RouteShareViewBuilder to report its header, body and footer views. It then stacks
 * them into one 440-pixel-wide bitmap, saves it as a temporary PNG and hands the file to the
 * callback. create() only registers the build listener, so the work happens whenever the builder
 * reports that it is finished.
 */
package ctrip.android.view.destination.support.share;

import android.graphics.Bitmap;

import ctrip.sender.destination.help.ImageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Used to create view image for share to sina.
 */
public class RouteShareFileCreator {
    private RouteShareViewBuilder mBuilder;
    Callback mCallback;

    public static interface Callback {
        void onCreated(File imageFile);
    }


    public RouteShareFileCreator(RouteShareViewBuilder builder, Callback callback) {
        mBuilder = builder;
        mCallback = callback;
    }

    /**
     * Width of the stacked bitmap, which is passed to ViewToBitmap.getBitmap.
     */
    private static int WEIBO_SHARE_IMAGE_WIDTH = 440;

    final File createImageFile(RouteShareViews shareViews) {
        ViewToBitmap toBitmap = new ViewToBitmap();
        List<ViewToBitmap.ViewWithHeight> aboutViews = new ArrayList<>(3);
        // a height of 0 leaves the view at its own measured height
        aboutViews.add(new ViewToBitmap.ViewWithHeight(shareViews.getHeaderView(), 290));
        aboutViews.add(new ViewToBitmap.ViewWithHeight(shareViews.getBodyView(), 0));
        // The header is forced to a height of 290 and the footer to 440, while the body keeps its
        // own measured height.
        aboutViews.add(new ViewToBitmap.ViewWithHeight(shareViews.getFooterView(), 440));

        Bitmap bitmap = toBitmap.getBitmap(aboutViews, WEIBO_SHARE_IMAGE_WIDTH, 0);
        File imageFile = null;
        try {
            // The file goes to the default temp directory under a name like "sina-share….png"; any
            // error while saving leaves the result null.
            imageFile = File.createTempFile("sina-share", ".png");
            ImageHelper.saveImageFile(imageFile, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            imageFile = null;
        }
        return imageFile;
    }


    public void create() {
        mBuilder.setOnBuildListener(new RouteShareViewBuilder.OnBuildListener() {
            @Override
            public void onFinished(RouteShareViews shareViews) {
                File file = createImageFile(shareViews);
                // The callback receives null when saving failed, so receivers must handle a
                // missing file.
                mCallback.onCreated(file);
            }
        });
    }

}
