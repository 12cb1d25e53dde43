/*
 * Builds one slide page per image item. Each page is inflated from a layout, shows the item's
 * image through the image helper and its description as text. When the base tears a page down, any
 * image display still pending for the page's image view is cancelled first.
 */
package ctrip.android.view.destination.comment.ad;

import ctrip.android.view.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import ctrip.android.view.destination.common.slide.AbsSlideAdapter;
import ctrip.android.view.destination.support.imageload.ImageLoaderHelper;

import java.util.ArrayList;

public class ImageSlideAdapter extends AbsSlideAdapter<ImageItem> {

    public ImageSlideAdapter(ArrayList<ImageItem> imageList) {
        super(imageList);
    }

    @Override
    public View createItemView(LayoutInflater inflater, int position, ViewGroup container) {
        ImageItem image = getItem(position);
        View holder = inflater.inflate(R.layout.td_image_slide_item, null);
        ImageView imageView = (ImageView) holder.findViewById(R.id.image);
        ImageLoaderHelper.displaySmallImage(imageView, image.imageUrl);
        TextView textView = (TextView) holder.findViewById(R.id.description);
        textView.setText(image.description);
        return holder;
    }

    @Override
    public void destroyView(ViewGroup view, int position, Object object) {
        if (view != null) {
            ImageView iv = (ImageView) view.findViewById(R.id.image);
            // Cancelling before the base teardown stops a late image load from being written into
            // a page that is being removed. A null container skips both steps.
            ImageLoader.getInstance().cancelDisplayTask(iv);
            super.destroyView(view, position, object);
        }
    }

}
