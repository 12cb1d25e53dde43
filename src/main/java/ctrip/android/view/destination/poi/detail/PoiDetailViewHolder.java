/*
 * View holder for both header and comment rows; a header uses only headerText, and a comment row
 * uses the other four views.
 */
package ctrip.android.view.destination.poi.detail;

import android.widget.TextView;

import ctrip.android.view.destination.widget.HorizontalListView;

 class PoiDetailViewHolder {

    TextView headerText;
    TextView titleText;
     TextView dateText;
     TextView contentText;
     HorizontalListView photoList;

     final PoiDetailAdapter adapter;

     PoiDetailViewHolder(PoiDetailAdapter adapter) {
        this.adapter = adapter;
     }
 }
