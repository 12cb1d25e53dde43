/*
 * Counts pages from 1 for load-more lists. nextPage advances the count and reports the new number
 * to onPageChanged, while previousPage and reset change it without any callback.
 */
package ctrip.android.view.destination.common;

public abstract class PageCounter implements
        ctrip.base.logical.component.widget.LoadMoreListener {

    private int page = 1;

    public void nextPage() {
        onPageChanged(++page);
    }

    protected abstract void onPageChanged(int page);

    public int getPage() {
        return page;
    }

    public void previousPage() {
        if (page > 1) {
            --page;
        }
    }

    public void reset() {
        page = 1;
    }

}
