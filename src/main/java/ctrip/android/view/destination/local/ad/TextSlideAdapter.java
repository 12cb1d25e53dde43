/*
 * Builds each slide's view from one layout. In picture mode the text is hidden and the image, set
 * to the banner height, loads the item's image URL. Otherwise the image is hidden and the item's
 * title is shown as text.
 */
package ctrip.android.view.destination.local.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.destination.common.slide.AbsSlideAdapter;
import ctrip.android.view.destination.support.imageload.ImageLoaderHelper;

import java.util.ArrayList;

public class TextSlideAdapter extends AbsSlideAdapter<TextItem> {
    private boolean hasPicture = false;
    private int imageHeight;

    public TextSlideAdapter(ArrayList<TextItem> dataList, boolean hasPicture) {
        super(dataList);
        this.hasPicture = hasPicture;
        if (hasPicture) {
            // Computed once here; text mode never reads it, so there it stays 0.
            this.imageHeight = TextBanner.getBannerHeight(hasPicture);
        }
    }

    @Override
    public View createItemView(LayoutInflater inflater, int positionInPage, ViewGroup parent) {
        TextItem currentItem = getItem(positionInPage);
        View layout = inflater.inflate(2130903739, parent, false);
        TextView text = (TextView) layout.findViewById(2131362469);
        ImageView image = (ImageView) layout.findViewById(2131365693);
        if (this.hasPicture) {
            // Both views have their visibility set on every call, because one layout serves both
            // modes.
            text.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = image.getLayoutParams();
            params.height = this.imageHeight;
            image.setLayoutParams(params);
            ImageLoaderHelper.displaySmallImage(image, currentItem.imageUrl);
        } else {
            text.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            text.setText(currentItem.title);
        }
        return layout;
    }
}
