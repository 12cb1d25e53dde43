/*
 * Pairs an index letter with the row where its group starts.
 */
package ctrip.android.view.destination.citylist;

public class IndexEntry {
    String initial;
    int position;

    public IndexEntry(String initial, int position) {
        this.initial = initial;
        this.position = position;
    }
}
