/*
 * Checked exception for the ORM layer, built from a message or wrapping another throwable as its
 * cause.
 */
package ctrip.business.orm;

import android.util.Log;

public class SqliteException extends Exception {
    private static final String TAG = "SqliteException";
    private static final long serialVersionUID = -3510932147765370352L;

    public SqliteException(String detailMessage) {
        super(detailMessage);
    }

    public SqliteException(Throwable throwable) {
        try {
            // No message is set in this constructor; if initCause refuses the cause, both
            // throwables are logged instead of thrown.
            initCause(throwable);
        } catch (Throwable th) {
            Log.e(TAG, "the initCause error[" + th + "]");
            Log.e(TAG, "the throwable error[" + throwable + "]");
        }
    }
}
