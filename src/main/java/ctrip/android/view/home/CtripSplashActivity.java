/*
 * Polls every 50 ms on the main thread until the application reports its boot finished, then
 * passes the current intent's extras, action and data on to home unchanged. A new intent replaces
 * the stored one and restarts the poll, so home gets whatever arrived last. An exit request stops
 * the poll and releases the application's resources before finishing.
 */
package ctrip.android.view.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;

/**
 * The launcher. Shows the splash until the application's boot is done (initialized), then opens
 * home with what it was given: a link's data and action, a push's extras ("PushFromURL",
 * PushReceiver's extras, "load url"). It stays below home in the task, so that "EXIT_APP"
 * brought to it (CLEAR_TOP | SINGLE_TOP) closes the app; "START_HOME" and later links or pushes
 * brought to it open home again.
 */
public class CtripSplashActivity extends Activity {

	private final Handler handler = new Handler();

	private final Runnable waitForBoot = new Runnable() {
		public void run() {
			// A run still queued after exit does nothing once the activity is finishing.
			if (isFinishing()) {
				return;
			}
			if (CtripBaseApplication.getInstance().initialized) {
				startHome();
			} else {
				handler.postDelayed(this, 50L);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().getBooleanExtra("EXIT_APP", false)) {
			exitApp();
			return;
		}
		setContentView(R.layout.activity_splash);
		// Posted rather than run directly, so the first check happens only after onCreate has
		// returned.
		handler.post(waitForBoot);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stored as the current intent so startHome forwards this newer link or push, not the one
		// that launched the activity.
		setIntent(intent);
		if (intent.getBooleanExtra("EXIT_APP", false)) {
			exitApp();
		} else {
			// Removed before posting again, so two polls are never queued at once.
			handler.removeCallbacks(waitForBoot);
			handler.post(waitForBoot);
		}
	}

	private void startHome() {
		// the boot is done: the update check runs; its notice reaches home when home listens
		CtripBaseApplication.getInstance().onAppReady();
		Intent intent = getIntent();
		Intent homeIntent = new Intent(this, CtripHomeActivity.class);
		if (intent.getExtras() != null) {
			homeIntent.putExtras(intent.getExtras());
		}
		homeIntent.setAction(intent.getAction());
		homeIntent.setData(intent.getData());
		startActivity(homeIntent);
	}

	private void exitApp() {
		handler.removeCallbacks(waitForBoot);
		// the next start runs the full server test again
		CtripBaseApplication.releaseResources();
		finish();
	}
}
