/*
 * Adapts a list of navigation bar items to sidebar rows, each showing a title and an icon. getView
 * inflates a row, sets the sidebar's shared click listener, and fills in the title, with the
 * item's tag name as its content description. The icon comes from a resource or from a file path.
 */
package ctrip.base.logical.component.commonview.sidebar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.h5.plugin.H5NavBarPlugin;

import java.util.List;

class SidebarAdapter extends BaseAdapter {
    /**
     * Elements arrive through a raw List, so they must be NavBarItem instances, or reading them in
     * getView throws ClassCastException.
     */
    private List<H5NavBarPlugin.NavBarItem> items = null;
    final SidebarView sidebar;

    public SidebarAdapter(SidebarView sidebar, List items) {
        this.sidebar = sidebar;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView item_title = null;
        ImageView item_img = null;
        View view;
        if (convertView != null && position > items.size()) {
            view = convertView;
        } else {
            // With a null parent, the row root's layout parameters are not resolved against the
            // list during inflation.
            view = LayoutInflater.from(SidebarView.context).inflate(R.layout.sidebar_list_item, null);
            item_title = (TextView) view.findViewById(R.id.sidebar_item_title);
            item_img = (ImageView) view.findViewById(R.id.sidebar_item_img);
        }

        // Every row gets the same listener from the sidebar, so this code does not tell rows apart
        // on click.
        H5NavBarPlugin.NavBarItem itemnavbar = items.get(position);

        // navbar item event click
        view.setOnClickListener(sidebar.itemClickListener);

        //title
        item_title.setText(items.get(position).title);
        item_title.setContentDescription(itemnavbar.tagName);

        //img
        if (itemnavbar.imageResId <= 0) {
            //image from file path
            String imagePath = itemnavbar.imagePath;
            // A resource id of zero or below means no resource, so the icon is read from the
            // absolute form of imagePath; otherwise the resource is decoded with the sidebar's
            // resources.
            String bitmapPath = itemnavbar.imageAbsolutePath(imagePath);
            item_img.setImageDrawable(Drawable.createFromPath(bitmapPath));
        } else {
            //image from resource
            Bitmap bitmap = BitmapFactory.decodeResource(sidebar.getResources(), itemnavbar.imageResId);
            item_img.setImageBitmap(bitmap);
        }

        return view;
    }

}
