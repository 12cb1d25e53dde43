/*
 * Holds the views of one inflated text marker card, so PoiMarkerFactory can style them and callers
 * can read rootView's drawn bitmap.
 */
package ctrip.android.view.destination.poi.list.map.helper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class MarkerViewHolder {
	
	public View rootView;
	
	public FrameLayout container;
	
	public TextView nameView;
	
	public TextView scoreView;
	
	public TextView priceView;
	
	public View priceDivider;
	
	public ImageView collectIcon;

}
