/*
 * Holds the reusable ImageView of one DistrictPictureAdapter cell and is stored as that cell's
 * view tag.
 */
package ctrip.android.view.destination.common;

import android.widget.ImageView;

class ViewHolder {
    final DistrictPictureAdapter adapter;
    ImageView imageView;

    ViewHolder(DistrictPictureAdapter adapter){
        this.adapter = adapter;
    };
}
