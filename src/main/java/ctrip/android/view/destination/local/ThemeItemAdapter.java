/*
 * Array adapter for the theme grid that draws each cell's play name on a fixed background colour
 * chosen by the cell's position.
 */
package ctrip.android.view.destination.local;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.business.districtEx.model.PlayThemeItemModel;

class ThemeItemAdapter extends CompatArrayAdapter<PlayThemeItemModel> {
    /**
     * There is one colour per grid position and only nine in all, so position must stay below 9;
     * LocalThemeSection's nine-item cap keeps it there.
     */
    private static final int[] backgroundColors = {-16738845, -15227406, -14635784, -15227406, -14635784, -12470023, -14635784, -12470023, -10238985};
    private Context context;

    public ThemeItemAdapter(Context context) {
        super(context, 0);
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Recycled views are reused as they are, and only the colour and text are rebound.
            view = LayoutInflater.from(this.context).inflate(2130903660, (ViewGroup) null);
        }
        TextView textName = (TextView) view.findViewById(2131362469);
        textName.setBackgroundColor(backgroundColors[position]);
        textName.setText(getItem(position).playName);
        return view;
    }
}
