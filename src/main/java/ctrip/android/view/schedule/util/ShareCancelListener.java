/*
 * Logs a cancel (channel 100) under the helper's lastShareType when the user closes the share
 * dialog that ScheduleShareHelper.share opens.
 */
package ctrip.android.view.schedule.util;

import ctrip.android.view.view.OnShareCancelListener;

/** Logs share cancellation. */
class ShareCancelListener implements OnShareCancelListener {

    final ScheduleShareHelper outer;

    ShareCancelListener(ScheduleShareHelper outer) {
        this.outer = outer;
    }

    @Override
    public void onCancel() {
        ScheduleShareHelper.logShareAction(outer.lastShareType, 100);
    }
}
