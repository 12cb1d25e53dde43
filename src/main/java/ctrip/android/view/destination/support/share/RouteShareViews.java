/*
 * Holds three views, fixed at construction, that together make one share picture; it only hands
 * them back and does no layout or drawing itself.
 */
package ctrip.android.view.destination.support.share;

import android.view.View;

/**
 * The three parts of a travel note's share picture: the cover with the title, the route (days
 * and places) and the closing line.
 */
public class RouteShareViews {
    /**
     * Final fields: the three views never change after construction, and a null passed in is kept
     * as given.
     */
    private final View headerView;
    private final View bodyView;
    private final View footerView;

    public RouteShareViews(View headerView, View bodyView, View footerView) {
        this.headerView = headerView;
        this.bodyView = bodyView;
        this.footerView = footerView;
    }

    public View getHeaderView() {
        return headerView;
    }

    public View getBodyView() {
        return bodyView;
    }

    public View getFooterView() {
        return footerView;
    }
}
