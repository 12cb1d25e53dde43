/*
 * Three booking states: started, ended, and not booking.
 */
package ctrip.android.view.train.util;

public enum TrainBookType {
    START_BOOK,
    END_BOOK,
    NOT_BOOK
}
