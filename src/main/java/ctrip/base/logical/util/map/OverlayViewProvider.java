/*
 * Contract for turning a marker's type, name, price and flag into a view.
 */
package ctrip.base.logical.util.map;

import android.view.View;

public interface OverlayViewProvider {
    public View createView(int type, String name, String price, boolean hasFlagSet);
}
