/*
 * Horizontal strip adapter for comment photos that live either on the server or on this phone.
 * setVisibleItemCount sets the square thumb size that getView uses for each new cell, and the
 * remote flag picks how each photo path is handed to the image loader.
 */
package ctrip.android.view.destination.comment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.common.pic.viewer.ImageInfo;
import ctrip.android.view.destination.support.imageload.ImageLoaderHelper;
import ctrip.base.logical.component.ScreenUtil;
import ctrip.foundation.util.DensityUtil;

/**
 * 点评图片的adapter：一行横向的方形缩略图，宽度按可见张数平分屏幕。
 *
 */
public class DestinationCommentAdapter extends CompatArrayAdapter<ImageInfo> {

    private static final int            margin    = DensityUtil.dipToPixel(10f);
    private              Context        context;
    // true: allPath is a server url; false: allPath is a file on this device.
    private              boolean        remote;
    private              int            itemSize  = DensityUtil.dipToPixel(100f);

    public DestinationCommentAdapter(Context context, boolean remote) {
        super(context, 0);
        this.context = context;
        this.remote = remote;
    }

    /**
     * The screen width less the margins is shared by count thumbs; a fraction such as 3.5 leaves
     * the last thumb cut to show that the strip scrolls.
     */
    public void setVisibleItemCount(double count) {
        // Example with a 1080 px screen and a 30 px margin: (int)((1080 - 30) / 3.5) = 300, less
        // 30 gives 270 px per thumb.
        itemSize = (int) ((ScreenUtil.getScreenWidth() - margin) / count) - margin;
    }

    public int getItemSize() {
        return itemSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageInfo item = getItem(position);

        ImageView imageView;
        if (convertView == null) {
            LinearLayout layout = new LinearLayout(context);
            convertView = layout;

            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The size is fixed when a cell is built, so a recycled cell keeps the size that was
            // current at its creation; setVisibleItemCount must be called before the strip is
            // shown.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
            params.setMargins(0, 0, margin, 0);
            layout.addView(imageView, params);
            // The tag holds the ImageView, so a recycled cell is rebound without a lookup.
            layout.setTag(imageView);
        } else {
            imageView = (ImageView) convertView.getTag();
        }

        ImageLoaderHelper.displaySmallImage(imageView, remote ? item.allPath : "file://" + item.allPath);

        return convertView;
    }
}
