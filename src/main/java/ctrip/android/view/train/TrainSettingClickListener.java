/*
 * Routes clicks from two rows of the settings screen to new activities, each started from the
 * owning TrainSettingActivity. The rob-info row opens TrainRobTicketHomeActivity; the rob-begin
 * row logs a message and opens TrainRobTicketBeginActivity. Any other view id does nothing.
 */
package ctrip.android.view.train;

import ctrip.android.view.R;
import android.content.Intent;
import android.util.Log;
import android.view.View;

class TrainSettingClickListener implements View.OnClickListener {

    final TrainSettingActivity activity;

    TrainSettingClickListener(TrainSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // A new explicit Intent is built for each click; the matching case sets its target class
        // before starting it.
        Intent intent = new Intent();

        switch (id) {
        // 抢票说明
            case R.id.rl_rob_info:
                intent.setClass(activity, TrainRobTicketHomeActivity.class);
                activity.startActivity(intent);
                break;
        // 开始抢票
            case R.id.rl_rob_begin:
                Log.d("rob ticket info page ", "开始抢票按钮点击响应 ");
                intent.setClass(activity, TrainRobTicketBeginActivity.class);
                activity.startActivity(intent);
                break;
        }
    }

}
