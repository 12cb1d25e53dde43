/*
 * A FrameLayout that stacks a full-size, centre-cropped ImageView under a centred tip text.
 * setImagePath loads the picture through ImageLoaderHelper and hides the tip for good, while
 * setTipName only changes the text.
 */
package ctrip.android.view.destination.merchant.acquirer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.destination.support.imageload.ImageLoaderHelper;

/**
 * A box to tap for adding a photo: it shows its tip until a photo is chosen, then the photo
 * (from its file on this phone).
 */
public class AddNewPicView extends FrameLayout {

    private ImageView imageView;
    private TextView tipView;

    public AddNewPicView(Context context) {
        super(context);
        init(context);
    }

    public AddNewPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The tip is added after the image, so it is drawn on top until it is hidden.
     */
    private void init(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tipView = new TextView(context);
        tipView.setGravity(Gravity.CENTER);
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTipName(String tipName) {
        tipView.setText(tipName);
    }

    public void setImagePath(String path) {
        // The local path is turned into a file URI for the loader. The tip is hidden at once,
        // whether or not the picture has loaded yet.
        ImageLoaderHelper.displayImage("file:///" + path, imageView, null, null);
        tipView.setVisibility(GONE);
    }
}
