/*
 * showSearchWidget starts true, so a new item reserves the widget's height until it is told
 * otherwise.
 */
package ctrip.android.view.hotel.inland.list2;

/**
 * The row at the top of the hotel list that holds the search widget; showSearchWidget says whether
 * it shows.
 */
public class SpecialSaleItem {

    public boolean showSearchWidget = true;
}
