/*
 * Builds and shows a plain AlertDialog list in one static call and returns it, so the caller can
 * dismiss it later.
 */
package ctrip.android.view.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A sheet of choices (e.g. the phone numbers to call), with an optional title and a cancel
 * button; the index of the picked choice goes to the listener.
 */
public class ActionSheetDialog {

    public static AlertDialog show(Context context, String title, String[] items, String cancelText,
                                   final IndexSelectListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null or empty title leaves the dialog without a title.
        if (title != null && title.length() > 0) {
            builder.setTitle(title);
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Without a listener, a tap just closes the list.
                if (listener != null) {
                    listener.onIndexSelected(which);
                }
            }
        });
        // A null cancel text falls back to 取消, and the button only dismisses the dialog.
        builder.setNegativeButton(cancelText == null ? "取消" : cancelText, null);
        return builder.show();
    }
}
