/*
 * Uses a boolean in a private SharedPreferences file as a once-only flag guarding an AlertDialog
 * with a single dismiss button.
 */
package ctrip.android.view.destination.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 第一次收藏成功后提示收藏的查看位置，只提示一次
 */
public class CollectDialogHelper {
    private static final String PREFS_NAME = "destination_collect";
    private static final String KEY_SHOWN = "collect_dialog_shown";

    public static void show(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        SharedPreferences preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (preferences.getBoolean(KEY_SHOWN, false)) return;
        // The flag is written synchronously before the dialog shows, so a dialog that fails to
        // appear is still never offered again.
        preferences.edit().putBoolean(KEY_SHOWN, true).commit();
        new AlertDialog.Builder(activity)
                .setMessage("收藏成功，可在\"我的携程-我的收藏\"中查看")
                .setPositiveButton("知道了", null)
                .show();
    }
}
