/*
 * Keeps the paging state of a list that is read page by page. The caller calls startLoading before
 * each request. After it, the caller calls addPage, or clears loading on failure.
 */
package ctrip.android.view.destination.travels;

import java.util.ArrayList;
import java.util.List;

/**
 * A journal list read page by page: the items so far, the number of the next page, the full count
 * (-1 while unknown) and whether a page is on its way.
 */
public class JournalPages<T> {

    public final ArrayList<T> items = new ArrayList<T>();
    public int pageIndex = 1;
    public int totalCount = -1;
    public boolean loading;

    /** Marks the next page as on its way; false while one already is or all are here. */
    public boolean startLoading() {
        // For example, totalCount 25 with 20 items allows one more page; once 25 are in, this
        // returns false from then on.
        if (loading || (totalCount >= 0 && items.size() >= totalCount)) {
            return false;
        }
        loading = true;
        return true;
    }

    /** Takes an answered page in; an empty page means nothing more comes. */
    public void addPage(List<T> page, int count) {
        loading = false;
        totalCount = count;
        // The held size replaces the server's count, so a count that is too high cannot keep pages
        // coming.
        if (page.isEmpty()) {
            totalCount = items.size();
        } else {
            items.addAll(page);
            pageIndex++;
        }
    }
}
