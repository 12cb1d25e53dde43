package ctrip.android.view.hotel.inland.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Caches the views of one dialog page.
 */
class ImageFlowViewHolder
{

    ImageView largeImage;
    ProgressBar progressBar;
    ImageView smallImage;

    ImageFlowViewHolder()
    {
    }
}
