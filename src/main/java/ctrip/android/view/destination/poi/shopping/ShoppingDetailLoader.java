/*
 * Page counter that, on each page change, asks the detail fragment to load that page, but only
 * while the fragment's hasMore flag is set.
 */
package ctrip.android.view.destination.poi.shopping;

import ctrip.android.view.destination.common.PageCounter;

class ShoppingDetailLoader extends PageCounter {

    final ShoppingDetailFragment fragment;

    ShoppingDetailLoader(ShoppingDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPageChanged(int pageIndex) {
        if (this.fragment.hasMore) {
            this.fragment.loadPage(pageIndex);
        }
    }
}
