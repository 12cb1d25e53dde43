/*
 * Lets a tester log in to the bug tracker and submit or update a bug from the device. onCreate
 * captures screen resolution, Build and Build.VERSION fields, and the SIT version string. It then
 * wires three buttons, each doing its network call on a new thread and posting a result code to
 * the handler, which updates the UI on the main thread. Login state and device info are static, so
 * they outlive this activity, and a reopened screen skips the login form.
 */
package ctrip.android.view.myctrip;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.business.baffle.CtripDataServerUtil;
import ctrip.business.baffle.MantisBugRequest;

import java.lang.reflect.Field;

public class MantisActivity extends Activity {
	private EditText passwordInput;
	EditText usernameInput;
	TextView loginStateText;
	TextView bugIdText;
	private Button loginButton;
	private Button submitButton;
	private Button updateButton;
	EditText bugIdInput;
	/**
	 * Static, so a later instance of the screen starts in the submit view once any instance has
	 * logged in.
	 */
	public static boolean loginSuccess = false;
	public static String loginMessage = ""; //record login message.
	public static String resolutionInfo = null; //record the resolution info.
	public static String hardwareInfo = null;
	public static String osVersionInfo = null;
	private String sitVersion = "";

	/**
	 * 获取手机硬件信息
	 * */

	private String getHardwareInfo() {

		// Reads every declared field of Build by reflection into "name=value||" pairs. The first
		// exception ends the loop, and whatever was appended so far is returned.
		StringBuffer sb = new StringBuffer();
		try {
			Field[] fields = android.os.Build.class.getDeclaredFields();
			sb.append("Hardware Info:");
			for (Field field : fields) {
				field.setAccessible(true);
				sb.append(field.getName() + "=" + field.get(null).toString() + "||");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return sb.toString();
	}

	/**
	 * 获取手机OS版本信息
	 * */
	private String getOsVersionInfo() {
		StringBuffer sb = new StringBuffer();
		try {
			// Same reflective dump as getHardwareInfo, but over Build.VERSION.
			Field fields[] = Build.VERSION.class.getDeclaredFields();
			sb.append("OS version info:");
			for (Field field : fields) {
				field.setAccessible(true);
				sb.append(field.getName() + "=" + field.get(null).toString() + "||");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	public String updateBug(String bugId) {
		// Builds a form-style string, e.g. bug 123 with user id 7 gives
		// "bugId=123&mantisUserId=7"; the returned string is shown as a toast by the caller.
		StringBuffer bugInfo = new StringBuffer();
		bugInfo.append("bugId=");
		bugInfo.append(bugId);
		bugInfo.append("&");
		bugInfo.append("mantisUserId=");
		bugInfo.append("" + CtripDataServerUtil.mantis_user_id);
		return CtripDataServerUtil.updateBug(bugInfo.toString());
	}

	public String submitBug(String userName) {

		//submit
		MantisBugRequest mantisBugRequest = new MantisBugRequest();
		StringBuffer deviceInfo = new StringBuffer();
		// Uses the static strings filled in onCreate, so calling this before onCreate would send
		// "null" in each slot.
		deviceInfo.append(hardwareInfo).append("\r\n\r\n").append(osVersionInfo)
				.append("\r\n\r\n").append(resolutionInfo);
		mantisBugRequest.setDevice_info(deviceInfo.toString());
		// Submission time in whole seconds since the epoch, as a string.
		mantisBugRequest.setDate_submitted(System.currentTimeMillis() / 1000 + "");
		mantisBugRequest.setMantis_user_name(userName);
		mantisBugRequest.setOs("Android");
		// The OS build field is filled with the resolution text, not a version string.
		mantisBugRequest.setOs_build(resolutionInfo);
		mantisBugRequest.setProject_id("205");
		mantisBugRequest.setReporter_id("" + CtripDataServerUtil.mantis_user_id);
		mantisBugRequest.setVersion_sit(sitVersion);

		return CtripDataServerUtil.submitBug(userName, mantisBugRequest, null);
	}

	public boolean login(String username) {
		return CtripDataServerUtil.login(username);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitvity_mantis_layout);
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels; // 屏幕宽度（像素）
		int height = metric.heightPixels; // 屏幕高度（像素）
		// Gives a value such as "resolution:1080*1920", width first.
		resolutionInfo = "resolution:" + width + "*" + height;

		hardwareInfo = getHardwareInfo();
		osVersionInfo = getOsVersionInfo();
		sitVersion = this.getString(R.string.sit_version);
		loginButton = (Button) findViewById(R.id.btn_login);
		usernameInput = (EditText) findViewById(R.id.txt_username);
		passwordInput = (EditText) findViewById(R.id.txt_password);
		passwordInput.setVisibility(View.GONE);
		bugIdText = (TextView) findViewById(R.id.bug_id);
		submitButton = (Button) findViewById(R.id.submit_btn);
		loginStateText = (TextView) findViewById(R.id.login_state_txt);

		updateButton = (Button) findViewById(R.id.update_btn);
		bugIdInput = (EditText) findViewById(R.id.txt_bugid_input);

		CtripTitleView titleView = (CtripTitleView) findViewById(R.id.mantis_titleview);
		titleView.setOnTitleClickListener(new TitleViewListener() {
			@Override
			public void onButtonClick(View v) {

			}

			@Override
			public void onLogoClick(View v) {
				finish();
			}

			@Override
			public void onTitleClick(View v) {

			}

		});
		loginButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The login request runs off the main thread; only the handler touches views, via
				// message 1 (success) or 0 (failure).
				new Thread() {

					@Override
					public void run() {
						if (login(usernameInput.getText().toString())) {
							handler.sendEmptyMessage(1);
						} else {
							handler.sendEmptyMessage(0);
						}
					}
				}.start();

			}

		});
		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new Thread() {
					@Override
					public void run() {
						Message msg = new Message();
						// A non-null bug id means success and travels in the message bundle under
						// "bug_id" with code 2; null gives code 3.
						String bugId = submitBug(usernameInput.getText().toString());
						if (bugId != null) {
							Bundle b = new Bundle();
							b.putString("bug_id", bugId);
							msg.setData(b);
							msg.what = 2;
							handler.sendMessage(msg);
						} else {
							msg.what = 3;
							handler.sendMessage(msg);
						}
					}
				}.start();

			}

		});

		updateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new Thread() {
					@Override
					public void run() {
						String bugId = bugIdInput.getText().toString();
						String errorMsg = updateBug(bugId);
						Message msg = new Message();
						msg.what = 4;
						// Any non-null string the update returns is toasted as is; null is
						// replaced by a fixed failure text, so msg.obj is never null for code 4.
						if (errorMsg != null) {
							msg.obj = errorMsg;
							handler.sendMessage(msg);
						} else {
							msg.obj = "更新失败！";
							handler.sendMessage(msg);
						}

					}
				}.start();
			}

		});

		// Reuses the static login state so a returning tester skips the login form.
		if (loginSuccess) {
			findViewById(R.id.loginform_layout).setVisibility(View.GONE);
			findViewById(R.id.submit_layout).setVisibility(View.VISIBLE);
			loginStateText.setText(loginMessage);
		}
	}

	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Codes 0 and 3 toast failures. Code 1 switches to the submit form and records login
			// state. Code 2 shows the new bug id. Code 4 toasts the update result.
			switch (msg.what) {
			case 0:
				Toast.makeText(MantisActivity.this,"登录失败,用户名错误!", Toast.LENGTH_SHORT).show();
				break;
			case 1:
				findViewById(R.id.loginform_layout).setVisibility(View.GONE);
				findViewById(R.id.submit_layout).setVisibility(View.VISIBLE);
				loginSuccess = true;
				loginMessage = usernameInput.getText().toString()+ "已登录！";
				loginStateText.setText(loginMessage);
				break;
			case 2:
				Bundle b = msg.getData();
				String bugId = b.getString("bug_id");
				bugIdText.setText("提交成功！ Bug编号：" + bugId);
				break;
			case 3:
				Toast.makeText(MantisActivity.this, "提交失败！", Toast.LENGTH_SHORT).show();
				break;
			case 4:
				Toast.makeText(MantisActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

}
