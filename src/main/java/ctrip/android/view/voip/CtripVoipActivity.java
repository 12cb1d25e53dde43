/*
 * Runs the in-call screen for a VoIP call: status text, a DTMF keypad, speaker and hang-up
 * controls, and a floating dial view that stands in for the screen when the user leaves mid-call.
 * onCreate takes the VoIP and PSTN managers from the process-manager singleton, removes any
 * floating view, paints the current status and registers a VoipStatusReceiver. That receiver calls
 * back into changeStatusCallBack, updateVoiceIcon and updateTimeText. Call state comes from the
 * static status manager, while the back key and onRestart decide by the text in callingText. On
 * failure the screen closes after one second and falls back to a PSTN call.
 */
package ctrip.android.view.voip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.unicom.R;
import ctrip.android.view.voip.exception.CtripSipException;
import ctrip.android.view.voip.manager.CtripCallProcessManager;
import ctrip.android.view.voip.manager.CtripCallStatusManager;
import ctrip.android.view.voip.manager.CtripCallStatusManager.VoIPStatus;
import ctrip.android.view.voip.manager.CtripPSTNCallManager;
import ctrip.android.view.voip.manager.CtripVoIPCallManager;
import ctrip.android.view.voip.manager.CtripVoIPChecker;
import ctrip.android.view.voip.util.CtripSip;
import ctrip.android.view.voip.util.CtripSipCallBack;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;
import java.util.TimeZone;

public class CtripVoipActivity extends CtripBaseActivityV2 implements
        OnClickListener {

    /**
     * Window manager from the application context, used to re-add the floating dial view when the
     * screen is left while a call is still going.
     */
    private WindowManager windowManager;
    private AudioManager audioManager;
    /**
     * Keypad container; besides holding the buttons, its post and postDelayed queue the finish and
     * dialog runnables on the UI thread.
     */
    LinearLayout linearLayoutgridview;
    private BroadcastReceiver receiver;
    private TextView hungup, description;
    /**
     * Both managers are set in onCreate and stay null before it; VoipStatusReceiver reads
     * voIPCallManager directly through this package-private field.
     */
    CtripVoIPCallManager voIPCallManager;
    CtripPSTNCallManager pSTNCallManager;

    /**
     * Posted with a 1000 ms delay after end states, so the final status text stays visible for a
     * second before the screen closes.
     */
    Runnable finishRunnable = new Runnable() {

        @Override
        public void run() {
            finishCurrentActivity();
        }
    };

    /**
     * Shown for INTERRUPT: the positive button redials over PSTN and then closes the screen, while
     * the negative button gets no listener of its own.
     */
    private Runnable showDialogRunnable = new Runnable() {
        @Override
        public void run() {
            showDialog(null, "由于网络不稳定导致通话中断，您可以点重拨重新拨打", "重拨", "放弃",
                    new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            pSTNCallManager.makeCall();

                            // Queues the finish on the UI thread instead of finishing inside the
                            // dialog's click handler.
                            linearLayoutgridview.post(finishRunnable);
                        }
                    }, null);
        }
    };

    /**
     * Used for CALL_FAIL: closes this screen, then places the call over PSTN instead.
     */
    private Runnable finishWithCallRunnable = new Runnable() {

        @Override
        public void run() {
            finishCurrentActivity();
            pSTNCallManager.makeCall();
        }
    };

    private ImageView closeKeyboard;
    private ImageView speakerSwitch;
    /**
     * These texts also act as state markers, because onKeyDown and onRestart compare callingText
     * against them.
     */
    private static final String TRYING_TEXT = "正在呼叫...";
    private static final String CALL_FAIL_TEXT = "呼叫失败";
    private static final String FINISHED_TEXT = "通话结束";
    private static final String INTERRUPT_TEXT = "通话中断";
    private TextView callingText;

    /**
     * Formats the duration the manager keeps; it writes only while the status is CALLING, so a
     * late tick cannot overwrite an end text.
     */
    final void updateTimeText() {
        String timeStr = StringUtil.formatDuration(voIPCallManager
                .getCallDuration());
        if (CtripCallStatusManager.getVoIPStatus() == VoIPStatus.CALLING) {
            callingText.setText("通话中　" + timeStr);
        }
    }

    /**
     * Reads the speaker state from AppConfigUtil rather than a local flag, so the icon also
     * follows toggles reported by the CTRIP_SPEAKER_CHANGE broadcast.
     */
    final void updateVoiceIcon() {
        if (AppConfigUtil.isSpeakerOn()) {
            speakerSwitch
                    .setImageResource(R.drawable.icon_viop_voice_selected);
        } else {
            speakerSwitch.setImageResource(R.drawable.icon_viop_voice);
        }
    }

    /**
     * Maps the current status onto the screen; it is called from onCreate and on each state
     * broadcast. Statuses not matched here leave the screen unchanged.
     */
    public void changeStatusCallBack() {
        VoIPStatus voipStatus = CtripCallStatusManager.getVoIPStatus();
        if (voipStatus == VoIPStatus.INITED || voipStatus == VoIPStatus.REGING
                || voipStatus == VoIPStatus.TRYING) {
            callingText.setText(TRYING_TEXT);
        } else if (voipStatus == VoIPStatus.CALLING) {
            updateTimeText();
        } else if (voipStatus == VoIPStatus.CALL_FAIL) {
            callingText.setText(CALL_FAIL_TEXT);
            // Unregister failures are swallowed so that the delayed finish below is still
            // scheduled.
            try {
                voIPCallManager.unregister();
            } catch (Exception e) {
            }
            // After 1000 ms this closes the screen and starts the PSTN fallback call.
            linearLayoutgridview.postDelayed(finishWithCallRunnable, 1000);
        } else if (voipStatus == VoIPStatus.FINISHED) {
            callingText.setText(FINISHED_TEXT);
            try {
                voIPCallManager.unregister();
            } catch (Exception e) {
            }
            linearLayoutgridview.postDelayed(finishRunnable, 1000);
        } else if (voipStatus == VoIPStatus.HUNGUP) {
            callingText.setText(FINISHED_TEXT);
            try {
                // HUNGUP also hangs up locally before unregistering, whereas FINISHED only
                // unregisters.
                voIPCallManager.hangupVoIPCall();
                voIPCallManager.unregister();
            } catch (Exception e) {
            }
            linearLayoutgridview.postDelayed(finishRunnable, 1000);
        } else if (voipStatus == VoIPStatus.INTERRUPT) {
            callingText.setText(INTERRUPT_TEXT);
            // An interrupt does not close the screen; the redial dialog decides what happens next.
            linearLayoutgridview.post(showDialogRunnable);
        }
    }

    /**
     * Stores isCallKilled into the application's isNetworkOk flag and removes the floating view.
     * True closes the screen; false keeps it open with an explanation text.
     */
    public void interuptVoip(boolean isCallKilled) {
        CtripBaseApplication.getInstance().isNetworkOk = isCallKilled;
        callingText.setText("通话已中断");
        try {
            WindowManager wm = (WindowManager) getApplicationContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            // removeView throws when the view is not attached, which is caught and ignored here.
            wm.removeView(CtripBaseApplication.getInstance().getDailView());
        } catch (Exception e) {
        }
        if (isCallKilled) {
            finishCurrentActivity();
        } else {
            description.setText("由于您接听私人来电，云途免费网络电话已中断");
        }
    }

    @Override
    public void onClick(View v) {
        // Filters rapid repeat taps, so a double tap does not toggle the speaker twice or send a
        // digit twice.
        if (!ClickUtil.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.close_keyboard:
                    // Minimizing is allowed only while the call is initializing, registering,
                    // trying or active. It shows the floating view and closes the screen; tapping
                    // that view reopens this activity.
                    if (CtripCallStatusManager.isInited()
                        || CtripCallStatusManager.isReging() || CtripCallStatusManager.isTryingOrCalling()) {
                        try {
                            windowManager.addView(
                                    CtripBaseApplication.getInstance()
                                    .getDailView(),
                                    CtripBaseApplication.getInstance()
                                    .getDailView()
                                    .getWindowManagerParams());
                        } catch (Exception e) {

                        }

                        finishCurrentActivity();
                    }
                    break;
                case R.id.speaker_switch:
                    if (CtripCallStatusManager.isInited()
                        || CtripCallStatusManager.isReging() || CtripCallStatusManager.isTryingOrCalling()) {
                        AppConfigUtil.toggleSpeaker();
                        updateVoiceIcon();
                    }
                    break;
                case R.id.hungup_call: {
                    // The finish is scheduled before the hang-up attempt, so a failing hang-up
                    // still closes the screen. The speaker is then switched off if it was on.
                    callingText.setText(FINISHED_TEXT);
                    linearLayoutgridview.postDelayed(finishRunnable, 1000);
                    try {
                        voIPCallManager.hangupVoIPCall();
                        voIPCallManager.unregister();
                    } catch (Exception e) {
                    }
                    if (AppConfigUtil.isSpeakerOn()) {
                        AppConfigUtil.toggleSpeaker();
                    }
                }
                break;
                case R.id.btn_click_1:
                case R.id.btn_click_2:
                case R.id.btn_click_3:
                case R.id.btn_click_4:
                case R.id.btn_click_5:
                case R.id.btn_click_6:
                case R.id.btn_click_7:
                case R.id.btn_click_8:
                case R.id.btn_click_9:
                case R.id.btn_click_x:
                case R.id.btn_click_0:
                case R.id.btn_click_J:
                    // The digit sent is the button's own label, so the layout labels must be the
                    // DTMF characters. A failing cast or send is ignored.
                    try {
                        TextView tvTemp = (TextView) v;
                        String temp = tvTemp.getText().toString();
                        voIPCallManager.sendDTMF(temp);
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ctrip_voip_calling_layout);
        // Must run before changeStatusCallBack below, which uses voIPCallManager.
        voIPCallManager = CtripCallProcessManager.getInstance()
                .getVoIPCallManager();
        pSTNCallManager = CtripCallProcessManager.getInstance()
                .getPSTNCallManager();

        // Application-context window manager, so the floating view can stay on screen after this
        // activity finishes.
        windowManager = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        linearLayoutgridview = (LinearLayout) findViewById(R.id.voip_keyboard);

        closeKeyboard = (ImageView) findViewById(R.id.close_keyboard);
        speakerSwitch = (ImageView) findViewById(R.id.speaker_switch);
        hungup = (TextView) findViewById(R.id.hungup_call);
        description = (TextView) findViewById(R.id.calling_description);
        callingText = (TextView) findViewById(R.id.calling_text);

        closeKeyboard.setOnClickListener(this);
        speakerSwitch.setOnClickListener(this);
        hungup.setOnClickListener(this);

        findViewById(R.id.btn_click_1).setOnClickListener(this);
        findViewById(R.id.btn_click_2).setOnClickListener(this);
        findViewById(R.id.btn_click_3).setOnClickListener(this);
        findViewById(R.id.btn_click_4).setOnClickListener(this);
        findViewById(R.id.btn_click_5).setOnClickListener(this);
        findViewById(R.id.btn_click_6).setOnClickListener(this);
        findViewById(R.id.btn_click_7).setOnClickListener(this);
        findViewById(R.id.btn_click_8).setOnClickListener(this);
        findViewById(R.id.btn_click_9).setOnClickListener(this);
        findViewById(R.id.btn_click_x).setOnClickListener(this);
        findViewById(R.id.btn_click_0).setOnClickListener(this);
        findViewById(R.id.btn_click_J).setOnClickListener(this);

        // The floating dial view is one application-wide instance, restyled on each onCreate with
        // 10 dp vertical padding. Its click removes it and reopens this activity.
        final CtripDailView dailView = CtripBaseApplication.getInstance()
                .getDailView();
        dailView.setBackgroundResource(R.drawable.bg_voip_green);
        dailView.setPadding(0, DensityUtil.dipToPixel(getResources()
                .getDisplayMetrics(), 10f), 0, DensityUtil.dipToPixel(getResources()
                .getDisplayMetrics(), 10f));
        dailView.setImageResource(R.drawable.icon_title_btn_phone);
        dailView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                windowManager.removeView(v);
                startActivity(new Intent(getApplicationContext(),
                        CtripVoipActivity.class));
            }
        });
        try {
            // Takes the floating view off screen when returning from the minimized state; if it
            // was not attached, the exception is ignored.
            windowManager.removeView(dailView);
        } catch (final Exception e) {
        }
        // Paints the initial state first and registers the receiver last, so broadcasts only
        // arrive once the views and managers are set.
        updateVoiceIcon();
        changeStatusCallBack();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("CTRIP_SPEAKER_CHANGE");
        intentFilter.addAction("CTRIP_VOIP_STATE_CHANGE");
        intentFilter.addAction("CTRIP_VOIP_TIME_CHANGE");
        receiver = new VoipStatusReceiver(this);
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // All teardown shares one try, so if unregisterReceiver throws, the flags and timestamps
        // below are not updated.
        try {
            unregisterReceiver(receiver);
            ActivityInterruptor.voipCalling = false;
            // getTimeInMillis gives epoch milliseconds whatever the zone, so the fixed zone does
            // not change the stored values.
            Calendar c = Calendar.getInstance(TimeZone
                    .getTimeZone("Asia/Shanghai"));
            CtripVoIPChecker.userIsSleep = false;
            ActivityInterruptor.lastCallTime = c.getTimeInMillis();
            CtripVoIPChecker.lastCallTime = c.getTimeInMillis();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen once the call is ending or interrupted. Any key in an ending,
        // finished or failed state is consumed, so the delayed finish runs undisturbed.
        if ((KeyEvent.KEYCODE_BACK == keyCode)
                && (callingText.getText().toString().equals("通话即将结束...") || callingText
                .getText().toString().equals("通话已中断"))) {
            finishCurrentActivity();
        } else if (callingText.getText().toString().equals("通话即将结束...")
                || callingText.getText().toString().equals(FINISHED_TEXT)
                || callingText.getText().toString().equals(CALL_FAIL_TEXT)) {
            return true;
        } else if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back during REGING, TRYING or CALLING leaves the floating view behind; INITED,
            // unlike in the close_keyboard branch, just closes.
            VoIPStatus voipStatus = CtripCallStatusManager.getVoIPStatus();
            if (voipStatus == VoIPStatus.REGING || voipStatus == VoIPStatus.CALLING || voipStatus == VoIPStatus.TRYING) {
                try {
                    windowManager.addView(
                            CtripBaseApplication.getInstance()
                                    .getDailView(),
                            CtripBaseApplication.getInstance()
                                    .getDailView()
                                    .getWindowManagerParams());
                } catch (Exception e) {

                }
            }
            finishCurrentActivity();
        } else if (KeyEvent.KEYCODE_HEADSETHOOK == keyCode) {
            if (callingText.getText().toString().equals(TRYING_TEXT)) {
                CtripSipCallCenter.getInstance().setCtripVoipState(
                        CtripVoipState.VOIP_FINISHED);
                callingText.setText(FINISHED_TEXT);
                try {
                    CtripSipCallBack.removeALLListener();
                    CtripSip.hangUp();
                } catch (CtripSipException e) {
                    e.printStackTrace();
                }
                linearLayoutgridview.postDelayed(finishRunnable, 1000);
            } else {
                if (AppConfigUtil.isSpeakerOn()) {
                    AppConfigUtil.toggleSpeaker();
                }
                try {
                    CtripSip.hangUp();
                } catch (CtripSipException e) {
                    e.printStackTrace();
                }
            }
        } else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
            // Volume keys act on the voice-call stream and show the system volume UI.
            audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL,
                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        } else if (KeyEvent.KEYCODE_VOLUME_DOWN == keyCode) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL,
                    AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        // Each branch except the final else consumes the key.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Disables the menu item with id Menu.FIRST + 0x1000 (1 + 4096 = 4097) and swaps in its
        // disabled icon.
        menu.findItem(Menu.FIRST + 0x1000).setEnabled(false);
        menu.findItem(Menu.FIRST + 0x1000)
                .setIcon(R.drawable.nenu_iconphone_disable);
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // On returning to an ended or failed screen, the speaker icon is left as it was.
        if (callingText.getText().toString().equals("通话即将结束...")
                || callingText.getText().toString().equals(FINISHED_TEXT)
                || callingText.getText().toString().equals(CALL_FAIL_TEXT)) {
            return;
        } else {
            updateVoiceIcon();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Builds an EXCUTE dialog tagged "voip error dialog"; empty labels and null listeners leave
     * the builder's defaults in place.
     */
    protected void showDialog(String title, String msg, String postivelbl,
                              String negativeLbl, OnClickListener neutralClickListener,
                              OnClickListener negativeListener) {
        CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
                CtripDialogType.EXCUTE, "voip error dialog");
        builder.setDialogContext(msg);
        if (!TextUtils.isEmpty(postivelbl)) {
            builder.setPostiveText(postivelbl);
        }
        if (!TextUtils.isEmpty(negativeLbl)) {
            builder.setNegativeText(negativeLbl);
        }
        if (neutralClickListener != null) {
            builder.setCompatibilityPositiveListener(neutralClickListener);
        }
        if (negativeListener != null) {
            builder.setCompatibilityNegativeListener(negativeListener);
        }
        DialogHelper2.showDialogFragment(getSupportFragmentManager(), builder.creat(), null, this);
    }

}
