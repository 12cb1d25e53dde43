/*
 * Caches one comment row's child views and that row's own image grid adapter. It is stored as the
 * row's tag, so a recycled row skips findViewById.
 */
package ctrip.android.view.hotel.inland.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ctrip.android.view.hotel.common.widget.ImageGridLayout;

class CommentViewHolder
{

	TextView titleView;
    FrameLayout usefulLayout;
    TextView contentView;
    TextView usefulCountView;
    TextView sourceView;
    TextView statusView;
    ViewGroup imageContainer;
    ImageGridLayout imageGrid;
    ImageGridAdapter imageAdapter;
}
