/*
 * Holds the child views of one train list row, so TrainListAdapter looks them up once at inflation
 * and reuses them on every later bind.
 */
package ctrip.android.view.train.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import ctrip.base.logical.component.widget.CtripTextView;

/**
 * 列车列表ViewHolder
 */
class TrainListViewHolder {
    final TrainListAdapter adapter;
    CtripTextView timeText;
    CtripTextView typeText;
    CtripTextView fromStationText;
    CtripTextView toStationText;
    CtripTextView durationText;
    CtripTextView priceText;
    CtripTextView seatInfoText;
    ImageView selectImage;
    TextView startStationTag;
    TextView endStationTag;

    TrainListViewHolder(TrainListAdapter adapter) {
        this.adapter = adapter;
    }

}
