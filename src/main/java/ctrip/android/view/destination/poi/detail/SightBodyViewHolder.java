/*
 * Holder of public view references for a detail body row: root, header, content, footer, empty and
 * list views, an icon, two texts, a loading frame and a position.
 */
package ctrip.android.view.destination.poi.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.view.destination.widget.FrameLayout4Loading;

class SightBodyViewHolder {
    public View rootView;
    public View headerView;
    public View contentView;
    public View footerView;
    public View emptyView;
    public ListView listView;
    public int position;
    public ImageView iconView;
    public TextView titleText;
    public TextView contentText;
    public FrameLayout4Loading loadingView;
}
