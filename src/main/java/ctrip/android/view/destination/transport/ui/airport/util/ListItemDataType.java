/*
 * Names four kinds of list row; the constants carry no data.
 */
package ctrip.android.view.destination.transport.ui.airport.util;

public enum ListItemDataType {
	GOWHERE, ITEMDATA, TAXIDAYNIGHT, TAXIITEM
}
