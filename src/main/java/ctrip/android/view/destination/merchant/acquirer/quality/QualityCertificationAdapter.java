/*
 * Binds the fragment's items list to list rows. Each row shows a title and a status text, and the
 * item's numeric status sets the text color and the icon visibility. The adapter holds no data of
 * its own: it reads the count and the items from the fragment on every call. Rows are recycled
 * through a QualityItemHolder stored as the view's tag.
 */
package ctrip.android.view.destination.merchant.acquirer.quality;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class QualityCertificationAdapter extends BaseAdapter {
    final QualityCertificationFragment fragment;

    QualityCertificationAdapter(QualityCertificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return this.fragment.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw element, and getView casts it to QualityItem, so items must hold only
        // that type.
        return this.fragment.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        QualityItemHolder holder;
        QualityItem item = (QualityItem) getItem(position);

        // A fresh row is inflated only when no recycled view is offered. A recycled row already
        // carries its holder in the tag, which skips the findViewById lookups.
        if (convertView == null) {
            holder = new QualityItemHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(2130903678, null);
            holder.titleView = (TextView) view.findViewById(2131365437);
            holder.statusView = (TextView) view.findViewById(2131365438);
            holder.statusIcon = (ImageView) view.findViewById(2131365439);
            view.setTag(holder);
        } else {
            holder = (QualityItemHolder) convertView.getTag();
            view = convertView;
        }

        holder.titleView.setText(item.title);
        holder.statusView.setText(item.statusText);

        // Status 0 gets one color and shows the icon, while 1 and 2 each get another color and
        // hide it. Any other value sets neither the color nor the icon.
        switch (item.status) {
            case 0:
                holder.statusView.setTextColor(Color.parseColor("#1491c5"));
                holder.statusIcon.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.statusView.setTextColor(Color.parseColor("#999999"));
                holder.statusIcon.setVisibility(View.GONE);
                break;
            case 2:
                holder.statusView.setTextColor(Color.parseColor("#4cd864"));
                holder.statusIcon.setVisibility(View.GONE);
                break;
        }

        return view;
    }
}
