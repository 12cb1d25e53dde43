/*
 * Describes one tile above the hotel list; all fields are public and are set directly.
 */
package ctrip.android.view.hotel.inland.list2;

/**
 * One entrance tile above the hotel list (the special-sale hotels, the innovation page): title,
 * subtitle, icon, text style and its share of the row's width.
 */
public class EntranceItem {

    public String title = "";

    public String subTitle = "";

    /**
     * 0 means no icon, and the holder then leaves the image as it is.
     */
    public int iconRes;

    public int styleRes;

    /**
     * Defaults to 1, an equal share beside another tile of weight 1.
     */
    public float weight = 1.0F;
}
