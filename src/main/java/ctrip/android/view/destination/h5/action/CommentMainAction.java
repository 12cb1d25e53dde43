/*
 * Opens the comment home fragment inside the generic fragment activity with no arguments, both
 * from doAction and from the static helper.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.comment.GSCommentFragment;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.h5.ActionHolder;

import java.util.Map;

public class CommentMainAction implements ActionHolder {
    /**
     * Static twin of doAction that performs the same start and likewise ignores the map; it can be
     * called without an instance.
     */
    public static void goCommentMain(Activity activity, Map<String, String> map) {
        GSGenericFragmentActivity.start(activity, GSCommentFragment.class, null);
    }

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        GSGenericFragmentActivity.start(activity, GSCommentFragment.class, null);
    }

}
