/*
 * Receives the channel chosen in the share dialog and logs it under the helper's lastShareType. It
 * then asks the helper to share the captured model on that channel. The log is written even when
 * the share text is empty and dispatch does nothing.
 */
package ctrip.android.view.schedule.util;

import ctrip.viewcache.schedule.model.ScheduleShareViewModel;

/** Logs the chosen share channel and dispatches the share. */
class ShareItemClickListener implements ctrip.android.view.view.ShareItemClickListener {

    final ScheduleShareHelper outer;
    final ScheduleShareViewModel model;

    ShareItemClickListener(ScheduleShareHelper outer, ScheduleShareViewModel model) {
        this.outer = outer;
        this.model = model;
    }

    @Override
    public void onItemClick(int channel) {
        ScheduleShareHelper.logShareAction(outer.lastShareType, channel);
        outer.dispatchShare(channel, model);
    }
}
