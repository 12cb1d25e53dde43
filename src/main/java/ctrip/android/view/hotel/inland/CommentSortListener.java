/*
 * A single callback that receives the raw list position of the chosen row.
 */
package ctrip.android.view.hotel.inland;

/**
 * Told which row of the comment sort popup was picked (0 = best help, 1 = latest).
 */
interface CommentSortListener {
    void onSortSelected(int which);
}
