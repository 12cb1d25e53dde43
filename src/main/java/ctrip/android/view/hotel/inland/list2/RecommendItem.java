/*
 * Plain data holder; text starts as an empty string rather than null, so a row bound before the
 * text is set shows nothing.
 */
package ctrip.android.view.hotel.inland.list2;

/**
 * The recommendation line above the hotel list (the server's recommend text).
 */
public class RecommendItem {

    public String text = "";
}
