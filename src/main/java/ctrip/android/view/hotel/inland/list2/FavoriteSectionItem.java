/*
 * A placeholder row on the favourites tab that carries only its click handler.
 */
package ctrip.android.view.hotel.inland.list2;

import android.view.View;

/**
 * The row shown on the favourites tab before the member's favourites are loaded; a tap on it
 * runs clickListener.
 */
public class FavoriteSectionItem {

    public View.OnClickListener clickListener;
}
