package ctrip.android.view.destination.poi.list.adapter;

import android.content.Context;

/**
 * Rows of the local dishes list: picture, name and the dish's summary.
 */
public class FoodListAdapter extends DestinationListAdapter {

    public FoodListAdapter(Context context) {
        super(context);
    }

    @Override
    String getSubtitle(PoiItem item) {
        return item.getSubtitle();
    }
}
