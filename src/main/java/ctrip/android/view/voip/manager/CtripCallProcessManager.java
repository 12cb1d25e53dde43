/*
 * Chooses, for each call request, between a VoIP call and a phone call and drives the VoIP setup.
 * processCall reopens the call screen if a call is active; otherwise it builds the dial number,
 * hands it to the PSTN manager, and either dials directly or, when the checker allows VoIP, resets
 * status records, registers the service listener, requests VoIP info and shows a confirmation
 * dialog. The listener's success path parses the returned JSON into the cached view model and may
 * start the network check; its failure and error paths mark the check failed and notify a pending
 * check callback.
 */
package ctrip.android.view.voip.manager;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.view.voice.fragment.CallAndVoiceEntryFragment;
import ctrip.android.view.voip.CtripVoipActivity;
import ctrip.android.view.voip.VoipCheckFragment;
import ctrip.android.view.voip.log.CtripCallLogManager;
import ctrip.android.view.voip.manager.CtripCallStatusManager.ServiceStatus;
import ctrip.android.view.voip.manager.CtripCallStatusManager.VoIPStatus;
import ctrip.android.view.voip.util.CtripSipManager;
import ctrip.android.view.voip.util.VoipNetworkCheckerTwo;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.VoipInfoViewModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.voice.VoiceSender;

import org.json.JSONObject;

/**
 * 通话呼叫过程管理
 * 
 */
public class CtripCallProcessManager {

	/**
	 * Holds the single instance created on the first getInstance call.
	 */
	private static CtripCallProcessManager callProcessManager = null;

	private CtripCallProcessManager() {

	}

	/**
	 * Receives the outcome of sendStartGetVoipInfo; processCall registers it before sending that
	 * request.
	 */
	private VoiceSender.VoIPServiceListener voIPServiceListener = new VoiceSender.VoIPServiceListener() {
		@Override
		public void onSuccess() {
			// The cached view model is filled from its own JSON string before the checker receives
			// it, so the checks below see the parsed values.
			VoipInfoViewModel viewModel = ApplicationCache.getInstance()
					.getVoipViewModel();
			ParseVoipJsonString(viewModel);
			checker.setVoipModel(viewModel);
			CtripCallLogManager.setSipID(viewModel.voipID);
			// Only with a SIP ID present and VoIP enabled is the account marked successful;
			// otherwise account status stays unchanged and no network check starts.
			if (!checker.isEmptySipID() && checker.isOpenVoIP()) {
				CtripCallStatusManager
						.changeAccountServiceStatus(ServiceStatus.success);
				// The TCP check starts only when the network-check result status is anything other
				// than waiting.
				if (CtripCallStatusManager.isNetWorkCheckResultStatus != ServiceStatus.waiting) {
					// Network parameters are set on the held instance before the connection is
					// opened through the class's static instance field.
					voipNetworkCheckerTwo.setNetworkParam();
					VoipNetworkCheckerTwo.voipNetworkCheckerTwo
							.setUpTcpConnect();
				}
			}
		}

		@Override
		public void onFail() {
			CtripCallStatusManager
					.changeAccountServiceStatus(ServiceStatus.fail);
			// The network-check status is set to fail as well, so both statuses report failure.
			CtripCallStatusManager.isNetWorkCheckResultStatus = ServiceStatus.fail;

			// A pending check callback gets false and is then cleared, so this path cannot report
			// to it a second time.
			if (VoipNetworkCheckerTwo.checkCallBack != null) {
				VoipNetworkCheckerTwo.checkCallBack
						.networkCheckResult(false);
			}

			VoipNetworkCheckerTwo.checkCallBack = null;
		}

		@Override
		public void onError(String code) {
			// Same handling as onFail, except the account status becomes exception instead of
			// fail.
			CtripCallStatusManager
					.changeAccountServiceStatus(ServiceStatus.exception);
			CtripCallStatusManager.isNetWorkCheckResultStatus = ServiceStatus.fail;

			if (VoipNetworkCheckerTwo.checkCallBack != null) {
				VoipNetworkCheckerTwo.checkCallBack
						.networkCheckResult(false);
			}
			VoipNetworkCheckerTwo.checkCallBack = null;
		}
	};

	private VCheckServiceListener vcheckServiceListener = new VCheckServiceListener() {
		@Override
		public void onSuccess(double DPL, double FlDt, double SD, double JT) {

		}

		@Override
		public void onFail() {

		}

		@Override
		public void onError(String reason) {

		}
	};

	/**
	 * Copies settings from viewModel.VoipJsonString into typed fields; numbers arrive as strings
	 * and go through Integer.parseInt. A missing key or non-numeric value throws into the catch,
	 * which ends parsing there, so fields after the failing one keep their earlier values.
	 */
	final void ParseVoipJsonString(VoipInfoViewModel viewModel) {
		try {
			JSONObject voipJson = new JSONObject(viewModel.VoipJsonString);
			viewModel.cPUDuration = Integer.parseInt(voipJson.getString("cPUDuration"));
			viewModel.callToNumber = voipJson.getString("callToNumber");
			viewModel.errorRate = Integer.parseInt(voipJson.getString("errorRate"));
			viewModel.codecPriority = Integer.parseInt(voipJson.getString("codecID"));
			// A flag is true only for the exact string "true"; e.g. "TRUE" or "1" for isOpenRTCP
			// gives version 0.
			if (voipJson.getString("isOpenRTCP") != null
					&& voipJson.getString("isOpenRTCP").equals("true"))
				viewModel.version = 1;
			else
				viewModel.version = 0;
			if (voipJson.getString("isOpenVoip") != null
					&& voipJson.getString("isOpenVoip").equals("true"))
				viewModel.isOpenVOIP = true;
			else
				viewModel.isOpenVOIP = false;
			if (voipJson.getString("isServerCheck") != null
					&& voipJson.getString("isServerCheck").equals("true"))

				viewModel.isServerCheck = true;
			else

				viewModel.isServerCheck = false;

			viewModel.jitterCeiling = Integer.parseInt(voipJson
					.getString("jitterCeiling"));
			viewModel.jitterCount = Integer.parseInt(voipJson
					.getString("jitterCount"));
			viewModel.jitterFloor = Integer.parseInt(voipJson
					.getString("jitterFloor"));
			viewModel.lostRate = Integer.parseInt(voipJson.getString("lostRate"));
			viewModel.voipPassword = voipJson.getString("password");
			viewModel.tCPDelay = Integer.parseInt(voipJson.getString("tCPDelay"));
			viewModel.uDPCount = Integer.parseInt(voipJson.getString("uDPCount"));
			viewModel.uDPDelay = Integer.parseInt(voipJson.getString("uDPDelay"));
			viewModel.uDPInterval = Integer.parseInt(voipJson
					.getString("uDPInterval"));
			viewModel.uDPLength = Integer.parseInt(voipJson.getString("uDPLength"));
			viewModel.wifi = Integer.parseInt(voipJson.getString("wifi"));
			// The account name becomes voipID, which onSuccess hands to the call log right after
			// parsing.
			viewModel.voipID = voipJson.getString("username");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the instance on the first call and returns that same instance afterwards.
	 */
	public static CtripCallProcessManager getInstance() {
		if (callProcessManager == null) {
			callProcessManager = new CtripCallProcessManager();
		}
		return callProcessManager;
	}

	/**
	 * Instance fields initialise in textual order when the singleton is built; the listeners above
	 * only touch these fields when invoked.
	 */
	final CtripVoIPChecker checker = CtripVoIPChecker.getInstance();
	final VoipNetworkCheckerTwo voipNetworkCheckerTwo = VoipNetworkCheckerTwo.getInstance(); 
	
	private final CtripSipManager ctripSipManager = CtripSipManager
			.getInstance();	

	/**
	 * Read once when the singleton is built and passed with the carrier to isVoIPAvailable.
	 */
	private String ctripPhoneNumber = ServicePhoneUtil.getServicePhone();
	
	private final CtripPSTNCallManager pSTNCallManager = new CtripPSTNCallManager();
	private final CtripVoIPCallManager voIPCallManager = new CtripVoIPCallManager();

	private String getPhoneNumber(String carrier, String dtmf){
		return null;
	}
	
	/**
	 * Returns false when there is no SIM or when any call here throws; otherwise true only when
	 * the SIM operator equals one of the two listed codes.
	 */
	private boolean isChinaTelecom(){
		try {
			TelephonyManager telephonyManager = (TelephonyManager) CtripBaseApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
			// Matches the platform's absent-SIM state value.
			final int SIM_STATE_NO_SIM = 1;
			if(telephonyManager.getSimState() == SIM_STATE_NO_SIM)
				return false;
			
			final String judge = telephonyManager.getSimOperator();
			return judge.equals("46003") || judge.equals("46005");
		} catch (Exception e) {
		}
		return false;
	}
	
	/**
	 * Empty and null tone digits both become null, so later emptiness checks treat them alike.
	 */
	private String jointDTMF(String DTMFString){
		return TextUtils.isEmpty(DTMFString) ? null : DTMFString;
	}
	
	/**
	 * Appends a comma, which the dialer treats as a pause, then the tone digits; e.g. "12345" and
	 * "6" give "12345,6".
	 */
	private String jointPSTNPhoneNumber(String phoneNumber, String dtmf){
		return phoneNumber + (needAdditionalComma() ? "" : "") + "," + dtmf;
	}
	
	/**
	 * 0.5s暂停符    
	 *	+    国际电话国家代码前面用“+”，然后加上国家代码，再加上本地电话号码    
	 *	*    通常被译作“星”号    
	 *	#    通常被译作“井”号 （英式英语则用“哈希”表示）    
	 *	P    暂停等待符号(才停2~3秒)    
	 *	W    暂停符号且待用户确认 
	 */
	private boolean needAdditionalComma(){
		if(isChinaTelecom())
			return true;
		
		return false;
	}
	
	/**
	 * The check fragment is added with tag "work" using commitAllowingStateLoss, so the commit
	 * does not throw after state is saved, then shown with the confirm dialog.
	 */
	private void showUserDialog(CtripBaseActivityV2 activity) {
		CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
				CtripDialogType.EXCUTE, "voip common dialog");
		builder.setPostiveText("拨打").setDialogTitle("途悦客服竭诚为您服务")
				.setDialogContext("拨打途悦客服电话").setNegativeText("取消");
		builder.setBussinessCancleable(true).setBackable(false)
				.setSpaceable(false);

		VoipCheckFragment voipCheckFragment = new VoipCheckFragment();
		activity.getSupportFragmentManager().beginTransaction()
				.add(voipCheckFragment, "work").commitAllowingStateLoss();
		DialogHelper2.showDialogFragment(activity.getSupportFragmentManager(),
				builder.creat(), voipCheckFragment, activity);
	}
	
	public CtripPSTNCallManager getPSTNCallManager(){
		return pSTNCallManager;
	}
	
	public CtripVoIPCallManager getVoIPCallManager(){
		return voIPCallManager;
	}
	

	public void processCall(CtripBaseActivityV2 mActivity, String carrier, String dtmf,String cs) {
		// An active call short-circuits everything: the call screen is brought up from the current
		// activity and nothing is logged or dialled.
		if(checker.isCalling()){
			Intent intent = new Intent(CtripBaseApplication.getInstance(), CtripVoipActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			CtripBaseApplication.getInstance().getCurrentActivity()
					.startActivity(intent);

			return;
		}
		
		// Logged for every attempt that passes the active-call check, before VoIP or phone is
		// chosen.
		CtripCallLogManager.writeVoIPLog("o_voip_trycall", "");
		final String DTMF = jointDTMF(dtmf);

		 
		// An empty carrier falls back to the service number; e.g. carrier "" and digits "6" on a
		// listed page give the service number followed by ",6".
		String phoneNumber = StringUtil.isEmpty(carrier) ? ServicePhoneUtil.getServicePhone()
				: carrier;
		
		// change phone number
		if (!StringUtil.isEmpty(DTMF)
				&& CallAndVoiceEntryFragment.isCurrentPageListed())
			phoneNumber = jointPSTNPhoneNumber(phoneNumber, DTMF);
		
		// Set before the VoIP decision, so the else branch below can dial straight away.
		pSTNCallManager.setPhoneNumber(phoneNumber);

		// VoIP receives the raw carrier, not the joined number; its tone digits are set separately
		// and only on a listed page.
		if (checker.isVoIPAvailable(carrier, ctripPhoneNumber)) {	
			CtripDeviceInfoManager.setAddressInfo();	
			voIPCallManager.setPhoneNumber(carrier);
			if (CallAndVoiceEntryFragment.isCurrentPageListed())
				voIPCallManager.setDTMF(jointDTMF(dtmf));
			
			// 开始呼叫sip账号注册服务请求
			if (CtripCallStatusManager.getVoIPStatus() == VoIPStatus.UNSTATE) {
				// 初始ｓｉｐ
				ctripSipManager.init();
			}
			// Device info is set on every VoIP attempt, while SIP init above runs only from the
			// initial state; the status record is then reset so later logs describe this attempt.
			CtripDeviceInfoManager.setDeviceInfo();
			// 初始通话记录状态
			CtripCallStatusManager.initStausRecord();

			// The listener is registered and the account set to waiting before the request is
			// sent, so a response always finds both in place.
			VoiceSender.getInstance().setVoIPServiceListener(
					voIPServiceListener);
			CtripCallStatusManager.changeAccountServiceStatus(
					ServiceStatus.waiting);
			VoiceSender.getInstance().sendStartGetVoipInfo();

			// The dialog appears at once, while the VoIP info request is still pending.
			showUserDialog(mActivity);
		} else {
			// Without VoIP the phone number prepared above is dialled directly.
			pSTNCallManager.makeCall();
		}
	}

	/**
	 * Callback contract for a check that reports four measured values, a failure or an error; the
	 * field above implements it with empty bodies.
	 */
	public static abstract interface VCheckServiceListener {
		public abstract void onSuccess(double DPL, double FlDt, double SD, double JT);

		public abstract void onFail();

		public abstract void onError(String code);
	}
}
