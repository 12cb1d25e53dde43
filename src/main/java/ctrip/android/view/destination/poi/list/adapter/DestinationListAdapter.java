/*
 * Array adapter for the destinations list. Each row is the subject item layout, filled with the
 * item's title, a subtitle from getSubtitle, and a small picture loaded from the item's image URL.
 * Rows are recycled through convertView.
 */
package ctrip.android.view.destination.poi.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.support.imageload.ImageViewHelper;

/**
 * Rows of the destinations list: picture, name and the country or region it lies in.
 */
public class DestinationListAdapter extends CompatArrayAdapter<PoiItem> {

    public DestinationListAdapter(Context context) {
        super(context, R.layout.gs_list_item_subject);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; otherwise a new one is inflated without attaching it,
        // since the list adds the returned view itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.gs_list_item_subject, parent, false);
        PoiItem item = getItem(position);
        ImageView image = (ImageView) view.findViewById(R.id.gs_subject_item_image);
        ((TextView) view.findViewById(R.id.gs_subject_item_title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.gs_subject_item_subtitle)).setText(getSubtitle(item));
        // Only a non-empty URL is loaded.
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            ImageViewHelper.displaySmallImage(image, item.getImageUrl());
        } else {
            // With no URL, the picture is cleared so that a recycled row does not keep the
            // previous destination's image.
            image.setImageDrawable(null);
        }
        return view;
    }

    /** The row's second line: the country or region the destination lies in. */
    String getSubtitle(PoiItem item) {
        return item.getCityName();
    }
}
