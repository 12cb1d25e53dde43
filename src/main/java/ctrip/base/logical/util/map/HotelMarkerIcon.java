/*
 * Holds the data for one hotel marker and turns it into a map icon on request: getIcon asks the
 * OverlayViewProvider for a view built from the type, name, price and favorite flag, then converts
 * that view into a BitmapDescriptor.
 */
package ctrip.base.logical.util.map;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;

/**
 * A hotel marker's icon: the view the OverlayViewProvider makes for the type, name, price and
 * flag, rendered into a map bitmap.
 */
public class HotelMarkerIcon {
    private final int type;
    private final String name;
    private final String price;
    private final boolean favorite;
    private final OverlayViewProvider viewProvider;

    HotelMarkerIcon(int type, String name, String price, boolean favorite, OverlayViewProvider viewProvider) {
        this.type = type;
        this.name = name;
        this.price = price;
        this.favorite = favorite;
        this.viewProvider = viewProvider;
    }

    public BitmapDescriptor getIcon() {
        // A new view and bitmap are produced on every call; nothing is cached.
        return BitmapDescriptorFactory.fromView(viewProvider.createView(type, name, price, favorite));
    }
}
