/*
 * Fills one list row per SubjectItem and reuses rows the list hands back; both the destination
 * topic lists and the theme place lists use it.
 */
package ctrip.android.view.destination.dest.subject;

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
 * Rows of the topic lists: cover, title and subtitle of each SubjectItem.
 */
public class SubjectItemAdapter extends CompatArrayAdapter<SubjectItem> {

    public SubjectItemAdapter(Context context) {
        super(context, R.layout.gs_list_item_subject);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so every field below must be set again to overwrite
        // what the row showed for its previous item.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.gs_list_item_subject, parent, false);
        }
        SubjectItem item = getItem(position);
        ImageView image = (ImageView) view.findViewById(R.id.gs_subject_item_image);
        ((TextView) view.findViewById(R.id.gs_subject_item_title)).setText(item.title);
        ((TextView) view.findViewById(R.id.gs_subject_item_subtitle)).setText(item.subtitle);
        if (!TextUtils.isEmpty(item.imageUrl)) {
            ImageViewHelper.displaySmallImage(image, item.imageUrl);
        } else {
            image.setImageDrawable(null);
        }
        return view;
    }
}
