/*
 * Debug settings screen for testers. It points the app at another server by IP and port, opens
 * other debug fragments and activities, shows client ids and auth codes, forces a data refresh,
 * queries order details by id, and dumps page-info XML to a file. onCreateView inflates the layout
 * and routes every button and the call-out checkbox to one shared clickListener, which switches on
 * the view id; the title-bar button saves the server config. loadData does its work on a worker
 * thread and reports back through handler, which closes the progress dialog. callOutEnabled is
 * static, so its value outlives any one instance of the screen.
 */
package ctrip.android.view.myctrip.fragment;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.flight.global.MyGlobalOrderDetailActivity;
import ctrip.android.view.flight.inland.FlightOrderDetailActivity;
import ctrip.android.view.h5.activity.H5ResourceCallback;
import ctrip.android.view.h5.activity.H5ResourceManager;
import ctrip.android.view.hotel.inland.HotelOrderDetailActivity;
import ctrip.android.view.myctrip.CheckPageInfoActivityV2;
import ctrip.android.view.myctrip.Cp4LoginActivity;
import ctrip.android.view.myctrip.MantisActivity;
import ctrip.android.page.PageInfoManager;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.comm.KeepAliveManager;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.DbUtil;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.FileStore;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.global.bean.IntlFlightOrderDetailCacheBean;
import ctrip.sender.flight.global.sender.IntlFlightOrderDetailSender;
import ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean;
import ctrip.sender.flight.inland.sender.FlightOrderDetailSender;
import ctrip.sender.hotel.HotelOrderResultSender;
import ctrip.sender.myctrip.orderInfo.NewMessageCountSender;
import ctrip.sender.system.LoadSender;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;
import ctrip.viewcache.myctrip.orderInfo.NewMessageCountCacheBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.List;

/**
 * 切换服务器ip配置界面fragment
 */
public class SettingCtripIpFragment extends CtripBaseFragmentV2 {
	/**
	 * Filled once in onCreateView with the result of getMemoryInfo and not refreshed afterwards.
	 */
	private TextView memoryInfoView;
	private CtripTitleView titleView;
	/**
	 * Order-id fields are read by the three inquire cases in clickListener; the IP and port fields
	 * are read by the title button handler.
	 */
	EditText ipInput, portInput,inlandOrderIdInput, globalOrderIdInput,hotelOrderIdInput;
	private Button inlandInquireButton,globalInquireButton,hotelInquireButton;
	Button forceUpdateButton;
	private Button senderTestButton;
	/**
	 * Kept in step with the static callOutEnabled, in both directions: onCreateView copies the
	 * flag into the box, and each click copies the box back into the flag.
	 */
	CheckBox callOutCheckBox;
	/**
	 * Application context set at the start of onCreateView; the clear_push_sp case needs it, so
	 * that case only works after the view has been created.
	 */
	Context appContext;
	/**
	 * Assigned only by loadData, so handler must not receive a message before loadData has run, or
	 * dismiss is called on null.
	 */
	ProgressDialog progressDialog;
	/**
	 * Trimmed copies of the IP and port fields, filled only when the title button is pressed.
	 */
	String ipText, portText;
    public static String appMarketUrl = "http://m.travel.example/html5/market/app.html";
    /**
     * Static, so the call-out choice is shared by every instance of this fragment and survives the
     * fragment being recreated.
     */
    public static boolean callOutEnabled=false;

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs the fragment; the
	 * UI calls in handleMessage rely on that being the main thread, because loadData posts to it
	 * from a worker thread.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Any message, whatever its what value, ends the refresh: the dialog closes and the
			// force-update button stays disabled for the life of this view.
			progressDialog.dismiss();
			forceUpdateButton.setEnabled(false);
		}
	};

	/**
	 * create instance by bundle
	 */
	public static SettingCtripIpFragment newInstance(Bundle bundle) {
		SettingCtripIpFragment fragment = new SettingCtripIpFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Shows a blocking progress dialog, then runs the refresh off the UI thread so the database
	 * write and network calls do not block it.
	 */
	final void loadData() {
		progressDialog = ProgressDialog.show(getActivity(), "拉增量", "加载中，请稍后……");
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Resets the stored H5 data version to "0" before the refresh, so the H5 resources
				// are fetched again rather than treated as current.
				DatabaseAccess.updateListVersion(DbUtil.H5_DATA_VERSION_KEY,
						"0", "0", "1");
				// handler is also passed to the system-parameter request, so a message that
				// request posts would dismiss the dialog too, in the same way as the callback
				// below.
				LoadSender.getInstance().sendGetSysParamData(handler);
				// When the H5 resource refresh finishes, its callback posts an empty message,
				// which hands control back to the UI thread through handleMessage.
				H5ResourceManager.getInstance(new H5ResourceCallback() {

					@Override
					public void onFinished() {
						handler.sendEmptyMessage(0);

					}
				}).refresh();
			}
		}).start();
	}

	/**
	 * Writes msg plus a trailing CRLF to FileStore.rootPath + fileName, creating the file if
	 * needed. Neither FileOutputStream is opened in append mode, so each call replaces the file's
	 * contents. Any IO error is printed and swallowed, so callers never see a failure.
	 */
	public static void writeLogFile(String msg, String fileName) {
		// Adds the Windows-style line ending; for example "abc" is written as "abc\r\n".
		msg += "\r\n";
		try {
			File dir = new File(FileStore.rootPath);
			File file = new File(FileStore.rootPath + fileName);
			if (!dir.exists()) {
				// mkdir creates only the last path element, so this succeeds only when the parent
				// of FileStore.rootPath already exists.
				dir.mkdir();
			}
			// A new file is created first and then written through an OutputStreamWriter.
			if (!file.exists()) {
				file.createNewFile();
				OutputStreamWriter out = new OutputStreamWriter(
						new FileOutputStream(file));
				out.write(msg);
				out.close();
			} else if (file.exists()) {
				// An existing file is reopened at offset zero, which truncates it before the
				// write.
				FileOutputStream os = new FileOutputStream(FileStore.rootPath
						+ fileName);
				PrintWriter pw = new PrintWriter(os);
				pw.write(msg);
				pw.flush();
				pw.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * One listener for every clickable view on this screen, dispatching on the view id. Any id
	 * without a case below falls through the switch and does nothing.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Most fragment cases check getFragmentManager for null, which skips the add when the
			// fragment is no longer attached; the VoIP case makes no such check.
			switch (v.getId()) {
				case R.id.show_set_baffle:
					SettingBaffleFragment baffleFragment = new SettingBaffleFragment();
					if (getFragmentManager() != null)
						FragmentUtil.addFragment(getFragmentManager(),
								baffleFragment, getId(),
								"SettingBaffleFragment");
					break;

				case R.id.show_cell_phone_number_button:
					GetMobilePhoneNumberFragment numberFragment = new GetMobilePhoneNumberFragment();
					if (getFragmentManager() != null)
						FragmentUtil.addFragment(getFragmentManager(),
								numberFragment, getId(),
								"SettingCtripIpConfigFragment");
					break;
				case R.id.show_serveripset_set:
					SettingCtripIpConfigFragment ipConfigFragment = new SettingCtripIpConfigFragment();
					if (getFragmentManager() != null)
						FragmentUtil.addFragment(getFragmentManager(),
								ipConfigFragment, getId(),
								"SettingCtripIpConfigFragment");
					break;
				case R.id.show_client_id:
					// Logs an action code, then shows a dialog whose text is "client_id:<id>\n
					// client_token:\n<token>". Both values come from BusinessController attributes
					// and may be null, which string concatenation prints as "null".
					CtripActionLogUtil.logCode("ClickCode");
					String client = BusinessController
							.getAttribute(CacheKeyEnum.client_id);
					String token = BusinessController
							.getAttribute(CacheKeyEnum.client_id_createByClient);
					CtripDialogExchangeModelBuilder dialogBuilder = new CtripDialogExchangeModelBuilder(
							CtripDialogType.EXCUTE, "info");
					dialogBuilder.setDialogTitle("info")
							.setDialogContext(
									"client_id:" + client + "\n client_token:"
											+ "\n" + token)
							.setSingleText("确定").creat();

					CtripDialogExchangeModel dialogModel = new CtripDialogExchangeModel(
							dialogBuilder);
					DialogHelper2.showDialog(getFragmentManager(),
							dialogModel, SettingCtripIpFragment.this,
							(CtripBaseActivityV2) getActivity());
					// Fires a test system-parameter request straight after the dialog is shown,
					// without waiting for it to be closed.
					LoadSender.getInstance().sendGetSysParamDataTest();

					break;
				case R.id.show_authcode:
					// Reads the auth code from the app's default shared preferences; a missing key
					// defaults to "", which StringUtil.isEmpty treats as absent.
					SharedPreferences pre = PreferenceManager
							.getDefaultSharedPreferences(CtripBaseApplication
									.getInstance());
					String code = pre.getString("WxAuthCode", "");
					if (!StringUtil.isEmpty(code)) {
						CtripDialogExchangeModelBuilder builder2 = new CtripDialogExchangeModelBuilder(
								CtripDialogType.EXCUTE, "authCode");
						builder2.setDialogTitle("authCode")
								.setDialogContext("authCode:" + code)
								.setSingleText("确定").creat();

						CtripDialogExchangeModel model = new CtripDialogExchangeModel(
								builder2);
						DialogHelper2.showDialog(getFragmentManager(),
								model, SettingCtripIpFragment.this,
								(CtripBaseActivityV2) getActivity());
					} else {
						// No stored code means no third-party login happened, so the tester is
						// told to log in that way instead of being shown an empty dialog.
						ToastUtil.show("请使用第三方授权登录");
					}
					break;
				case R.id.show_db_update:
					SettingDbUpdateFragment dbUpdateFragment = new SettingDbUpdateFragment();
					if (getFragmentManager() != null)
						FragmentUtil.addFragment(getFragmentManager(),
								dbUpdateFragment, getId(),
								"SettingDbUpdateFragment");
					break;
				case R.id.show_pay_test:
					SettingCtripPayTestFragment testFragment = new SettingCtripPayTestFragment();
					if (getFragmentManager() != null)
						FragmentUtil.addFragment(getFragmentManager(),
								testFragment, getId(),
								"SettingCtripPayTestFragment");
					break;
				case R.id.show_location_mock:
					SettingLocationMockFragment locationMockFragment = new SettingLocationMockFragment();
					if (getFragmentManager() != null)
						FragmentUtil.addFragment(getFragmentManager(),
								locationMockFragment, getId(),
								"SettingLocationMockFragment");
					break;
				case R.id.show_mantis:
					Intent startMantis = new Intent(getActivity()
							.getApplicationContext(), MantisActivity.class);
					startActivity(startMantis);
					break;
				case R.id.show_cp4:
					Intent startCp4 = new Intent(getActivity()
							.getApplicationContext(), Cp4LoginActivity.class);
					startActivity(startCp4);
					break;

				case R.id.show_forceUpdate: {
					// Starts the forced incremental refresh; handler disables this button once the
					// refresh reports back.
					loadData();
				}
				break;

				case R.id.clear_push_sp:
					// Mode 0 is Context.MODE_PRIVATE; these are the "push_setting" preferences,
					// separate from the default ones used for the auth code.
					SharedPreferences content = appContext.getSharedPreferences(
							"push_setting", 0);
					SharedPreferences.Editor editor = content.edit();
					// Setting the last marketing time to 0 makes it look as though no marketing
					// push has ever been recorded; commit writes synchronously before the toast
					// appears.
					editor.putLong("last_marketing_time", 0);
					editor.commit();

					ToastUtil.show("置为0");
					break;
				case R.id.show_other_button:
					SettingCreditcardSetFragment otherFragment = new SettingCreditcardSetFragment();
					if (getFragmentManager() != null)
						FragmentUtil.addFragment(getFragmentManager(),
								otherFragment, getId(),
								"SettingCreditcardSetFragment");
					break;
				case R.id.senderTest:

					// Sends with an empty cache bean and an empty string, only to check that the
					// sender can be called; the toast confirms the call returned, not that the
					// request succeeded.
					NewMessageCountSender.getInstance()
							.sendNewMessageCount(new NewMessageCountCacheBean(),
									"");
					Toast.makeText(getActivity(), "sender方法调用OK",
							Toast.LENGTH_SHORT).show();
					break;

				case R.id.btn_voip_config:
					SettingVoipConfigFragment voipFragment = new SettingVoipConfigFragment();
					FragmentUtil.addFragment(getFragmentManager(), voipFragment,
							getId(), "SettingVoipConfigFragment");
					break;
				case R.id.check_call_out:
					// The checkbox has already toggled itself when onClick runs, so isChecked
					// gives the new state.
					callOutEnabled=callOutCheckBox.isChecked();

					break;
				case R.id.uploadXml:
					SettingXmlUploadFragment upxl = new SettingXmlUploadFragment();
					if (getFragmentManager() != null)
						FragmentUtil.addFragment(getFragmentManager(), upxl, getId(),
								"SettingBaffleFragment");
					break;
				case R.id.checkXmlPageInfo:

						// Opens the page-info checker, then, on this same click, logs the
						// page-info XML to logcat at error level and overwrites pageinfxml.txt
						// with it.
						Intent xmlCheckIntent = new Intent(getActivity()
								.getApplicationContext(),
								CheckPageInfoActivityV2.class);
						startActivity(xmlCheckIntent);

						try {
							String txt = PageInfoManager.getInstance(getActivity())
									.getPageInfoXml();

							Log.e("pageinfoxml", txt);
							writeLogFile(txt, "pageinfxml.txt");
							Toast.makeText(
									BusinessController.getApplication(),
									"已经在创建日志文件", Toast.LENGTH_LONG).show();
						} catch (Exception e) {
							// Any failure while fetching or writing the XML is only logged here,
							// so the activity started above still opens.
							LogUtil.d("挂了Exception", e);
						}


					break;
				case R.id.inland_order_inquire:
					String inlandOrderId = inlandOrderIdInput.getEditableText().toString();
					// An empty order id never reaches the sender. The text is converted with
					// StringUtil.toInt, while the global order id is sent as a raw string.
					if(!StringUtil.isEmpty(inlandOrderId)){
						FlightOrderDetailCacheBean bean = new FlightOrderDetailCacheBean();
						SenderResultModel result = FlightOrderDetailSender.getInstance()
								.sendGetFlightOrderDetail(
										bean, StringUtil.toInt(inlandOrderId), "");
						// The sender's result is wrapped in a business request carrying the cache
						// bean the sender fills, with a loading indicator, and the registry id of
						// the flight detail activity is passed as the footer.
						BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
						builder.setCacheBean(bean).setShowLoading(true).setFooter(ActivityRegistry.getInstance().getActivityId(FlightOrderDetailActivity.class));
						BusinessDialogHelper.sendBusiness(builder.build(),SettingCtripIpFragment.this,(CtripBaseActivityV2)getActivity());
					}else
					{
						ToastUtil.show("请输入订单号");
					}

					break;
				case R.id.global_order_inquire:
					String globalOrderId = globalOrderIdInput.getEditableText().toString();
					// The same steps as the inland query, but the international order id goes to
					// the sender as typed, with no conversion.
					if(!StringUtil.isEmpty(globalOrderId)){
						IntlFlightOrderDetailCacheBean bean = new IntlFlightOrderDetailCacheBean();
						SenderResultModel result = IntlFlightOrderDetailSender.getInstance()
								.sendGetIntlFlightOrderDetail(
										bean, globalOrderId, "");
						BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
						builder.setCacheBean(bean).setShowLoading(true).setFooter(ActivityRegistry.getInstance().getActivityId(MyGlobalOrderDetailActivity.class));
						BusinessDialogHelper.sendBusiness(builder.build(),SettingCtripIpFragment.this,(CtripBaseActivityV2)getActivity());
					}else {
						ToastUtil.show("请输入订单号");
					}

					break;
				case R.id.hotel_order_inquire:
					String hotelOrderId = hotelOrderIdInput.getEditableText().toString();
					// The hotel order id is converted with StringUtil.toInt before sending, like
					// the inland id.
					if(!StringUtil.isEmpty(hotelOrderId)){
						HotelOrderDetailCacheBean bean = new HotelOrderDetailCacheBean();
						SenderResultModel result= HotelOrderResultSender.getInstance()
								.sendGetHotelOrderDetail(bean, StringUtil.toInt(hotelOrderId));
						BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
						// Unlike the flight queries, this request also asks for a cover, lets the
						// user cancel, sets the subtitle "查询中...", and turns off the error-info
						// display.
						builder.setFooter(ActivityRegistry.getInstance().getActivityId(HotelOrderDetailActivity.class))
								.setShowCover(true).setShowLoading(true).setCancelable(true).setSubtitle("查询中...").setShowErrorInfo(false).setCacheBean(bean);
						BusinessDialogHelper.sendBusiness(builder.build(), SettingCtripIpFragment.this, (CtripBaseActivityV2) getActivity());
					}else {
						ToastUtil.show("请输入订单号");
						Intent pageInfoIntent = new Intent(getActivity()
								.getApplicationContext(),
								CheckPageInfoActivityV2.class);
						startActivity(pageInfoIntent);

						try {
							String txt = PageInfoManager.getInstance(getActivity())
									.getPageInfoXml();

							Log.e("pageinfoxml", txt);
							writeLogFile(txt, "pageinfxml.txt");
							Toast.makeText(
									BusinessController.getApplication(),
									"已经在创建日志文件", Toast.LENGTH_LONG).show();
						} catch (Exception e) {
							LogUtil.d("挂了Exception", e);
						}

					}

					break;
			}
		}

	};

	/**
	 * Builds one line per running process whose name contains this app's package name, so
	 * secondary processes such as "<package>:push" are listed as well. Each line reads "<process>
	 * usingMemSize: <n>kb" followed by a newline. Returns "" if none match.
	 */
	private String getMemoryInfo() {
		ActivityManager activityManager = (ActivityManager) getActivity()
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcessList = activityManager
				.getRunningAppProcesses();

		String info = "";
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
			int pid = appProcess.pid;
			int uid = appProcess.uid;
			String processName = appProcess.processName;
			// A substring match, not equality, so every process whose name contains the package
			// name is included.
			if (processName.contains(getActivity().getPackageName())) {
				// getProcessMemoryInfo is given a one-element pid array, so index 0 is this
				// process's entry; dalvikPrivateDirty is reported in kilobytes.
				info += processName
						+ " usingMemSize: "
						+ activityManager.getProcessMemoryInfo(new int[]{pid})[0]
						.dalvikPrivateDirty + "kb" + "\n";
			}
		}
		return info;

	}

	/**
	 * Each field is applied only if it is non-empty: it is stored in the database as a system
	 * parameter and also set on BusinessConfig for the running app. For example, a filled IP and a
	 * blank port change only the IP and keep the current port.
	 */
	final void saveServerConfig(String ip, String port) {
		if (!StringUtil.isEmpty(ip)) {
			DatabaseAccess.updateSystemParamValue(ip,
					DatabaseAccess.androidPhoneEnvIp);
			BusinessConfig.serverIp = ip;
		}
		if (!StringUtil.isEmpty(port)) {
			DatabaseAccess.updateSystemParamValue(port,
					DatabaseAccess.androidPhoneEnvPort);
			// The port text must be a decimal integer; Integer.valueOf throws
			// NumberFormatException otherwise.
			BusinessConfig.serverPort = Integer.valueOf(port);
		}
	}

	/**
	 * Inflates the layout, sets appContext first because clickListener depends on it, wires the
	 * title button to save the server config, fills the memory text, and attaches clickListener to
	 * each action view. The call-out checkbox is then synced from the static flag.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		appContext = CtripBaseApplication.getInstance().getApplicationContext();
		// Inflating with a null root means layout params on the layout's root element are not
		// applied against the container.
		View contentView = inflater.inflate(R.layout.set_ipaddress_layout,
				null);
		titleView = (CtripTitleView) contentView.findViewById(R.id.title_view);
		// Hides the title-bar button; the listener for it is still installed below.
		titleView.setTitleButtonVisibility(View.GONE);
		titleView.setOnTitleClickListener(new TitleViewListener() {

			@Override
			public void onTitleClick(View view) {
			}

			@Override
			public void onLogoClick(View view) {
			}

			@Override
			public void onButtonClick(View view) {
				// The fields are trimmed before saving, so input made only of spaces counts as
				// empty and leaves that setting unchanged.
				ipText = ipInput.getText().toString().trim();
				portText = portInput.getText().toString().trim();
				saveServerConfig(ipText, portText);
				// Closes open keep-alive connections asynchronously so that later requests connect
				// to the newly saved server rather than reusing sockets to the old one.
				KeepAliveManager.getInstance().closeAllAsync();

				String toastString = " ";
				toastString += ipText + " " + portText;
				Toast.makeText(
						CtripBaseApplication.getInstance().getApplicationContext(),
						toastString, Toast.LENGTH_SHORT).show();
				// The toast shows the saved values, for example " <ip> <port>"; then the screen
				// closes.
				dismissSelf();
			}
		});
		memoryInfoView = (TextView) contentView
				.findViewById(R.id.app_memory_info);
		// Memory is measured once, when the view is created.
		memoryInfoView.setText(getMemoryInfo());
		contentView.findViewById(R.id.show_set_baffle).setOnClickListener(
				clickListener);
		contentView.findViewById(R.id.show_location_mock).setOnClickListener(
				clickListener);
		contentView.findViewById(R.id.show_mantis).setOnClickListener(
				clickListener);
		contentView.findViewById(R.id.show_cp4)
				.setOnClickListener(clickListener);
		// Kept as a field because handler disables this button once a forced refresh completes.
		forceUpdateButton = (Button) contentView
				.findViewById(R.id.show_forceUpdate);
		forceUpdateButton.setOnClickListener(clickListener);
		contentView.findViewById(R.id.show_log_collection).setOnClickListener(
				clickListener);
		contentView.findViewById(R.id.show_db_update).setOnClickListener(
				clickListener);
		contentView.findViewById(R.id.show_client_id).setOnClickListener(
				clickListener);
		contentView.findViewById(R.id.uploadXml).setOnClickListener(
				clickListener);
		contentView
				.findViewById(R.id.show_serveripset_set).setOnClickListener(clickListener);
		contentView.findViewById(R.id.show_cell_phone_number_button).setOnClickListener(clickListener);
		contentView.findViewById(R.id.show_other_button).setOnClickListener(
				clickListener);
		contentView.findViewById(R.id.checkXmlPageInfo).setOnClickListener(
				clickListener);
		contentView.findViewById(R.id.checkXmlPageInfo).setOnClickListener(
				clickListener);

		// This button only checks that a sender can be called; its case shows a toast and does not
		// wait for a response.
		senderTestButton = (Button) contentView.findViewById(R.id.senderTest);
		senderTestButton.setOnClickListener(clickListener);
		contentView.findViewById(R.id.show_pay_test).setOnClickListener(
				clickListener);

		contentView.findViewById(R.id.clear_push_sp).setOnClickListener(
				clickListener);
		contentView.findViewById(R.id.show_authcode).setOnClickListener(
				clickListener);

		contentView.findViewById(R.id.btn_voip_config).setOnClickListener(
				clickListener);
		callOutCheckBox=(CheckBox)contentView.findViewById(R.id.check_call_out);
        // Restores the checkbox from the static flag, so the box keeps its state when the screen
        // is reopened.
        if(callOutEnabled)
        {
            callOutCheckBox.setChecked(true);
        }else
        {
            callOutCheckBox.setChecked(false);
        }
        callOutCheckBox.setOnClickListener(clickListener);
		// Each order-id field pairs with its inquire button; the click cases read the field's text
		// when the button is pressed.
		inlandOrderIdInput = (EditText) contentView.findViewById(R.id.inland_orderid_input);
		inlandInquireButton = (Button) contentView.findViewById(R.id.inland_order_inquire);
		globalOrderIdInput = (EditText) contentView.findViewById(R.id.global_orderid_input);
		globalInquireButton = (Button) contentView.findViewById(R.id.global_order_inquire);
		inlandInquireButton.setOnClickListener(clickListener);
		globalInquireButton.setOnClickListener(clickListener);
		hotelOrderIdInput = (EditText) contentView.findViewById(R.id.hotel_orderid_input);
		hotelInquireButton = (Button) contentView.findViewById(R.id.hotel_order_inquire);
		hotelInquireButton.setOnClickListener(clickListener);
		return contentView;
	}
}
