/*
 * Shows the rob-ticket settings page and routes clicks on its two rows, the explanation and the
 * begin entry, to one TrainSettingClickListener built with this activity.
 */
package ctrip.android.view.train;

import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.view.R;

/**
 * 抢票设置页：抢票说明、开始抢票两行，由 TrainSettingClickListener 打开对应页面
 */
public class TrainSettingActivity extends CtripBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.train_setting_activity);
        TrainSettingClickListener clickListener = new TrainSettingClickListener(this);
        findViewById(R.id.rl_rob_info).setOnClickListener(clickListener);
        findViewById(R.id.rl_rob_begin).setOnClickListener(clickListener);
    }
}
