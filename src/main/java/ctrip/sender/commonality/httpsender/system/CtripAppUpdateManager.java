/*
 * Posts an app-update query to a remote JSON service, copies the returned update fields into the
 * shared BootServiceDataModel held by ApplicationCache, and then notifies one registered callback.
 * Callers register a callback first, either a raw AppUpdateCallBack or an IAppUpdate adapter that
 * only gets the force-update flag, then call sendAppUpdateRequest; the no-argument form reads the
 * integrated-package flag from the "ConfigSetting" preferences. The singleton holds the callback
 * as shared state and reads it when a result arrives, so a later registration also receives
 * results of requests already in flight. Static helpers back up the installed package file, hash a
 * file with MD5 and compare two MD5 strings.
 */
package ctrip.sender.commonality.httpsender.system;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.squareup.okhttp.Request;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.AppConfig;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.http.HttpHelper;
import ctrip.business.http.RequestCallback;
import ctrip.business.viewmodel.BootServiceDataModel;
import ctrip.foundation.util.FileStore;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

public class CtripAppUpdateManager {

	private static CtripAppUpdateManager __appUpdateManager = null;

	/**
	 * Double-checked lock: the outer test avoids locking once the instance exists, and the inner
	 * test stops two threads that both saw null from each creating one.
	 */
	public static CtripAppUpdateManager getInstance()
	{
		if (__appUpdateManager == null)
		{
			synchronized (CtripAppUpdateManager.class) {
				if(__appUpdateManager == null) {
					__appUpdateManager = new CtripAppUpdateManager();
				}
			}

		}
		return __appUpdateManager;
	}

	/**
	 * Single listener, set by either overload and replaced by each later call; when it is null,
	 * results are dropped.
	 */
	AppUpdateCallBack mCallBack = null;

	public static interface AppUpdateCallBack{
		/**
		 * @方法：appUpdateDelegate
		 * @参数: @param iresult :返回码
		 * 		   @param message：返回信息
		 */
		void appUpdateDelegate(int iresult, String message);
	}


	public void setAppUpdateCallBack(AppUpdateCallBack callBack){
		mCallBack = callBack;
	}

	/**
	 * The result code and message are ignored; the listener only gets isForceUpdate, read from the
	 * cached boot model when the callback fires, so after a failure it sees whatever value was
	 * cached before.
	 */
	public void setAppUpdateCallBack(final IAppUpdate appUpdate){
		mCallBack = new AppUpdateCallBack() {
			@Override
			public void appUpdateDelegate(int iresult, String message) {
				appUpdate.callBack(ApplicationCache.getInstance().getBootServiceDataModel().isForceUpdate);
			}
		};
	}

	public void sendAppUpdateRequest() {
		SharedPreferences sp = BusinessController.getApplication().getSharedPreferences("ConfigSetting", Context.MODE_PRIVATE);
		// Defaults to false when the preference was never written.
		boolean isNeedIntegratedPKG = sp.getBoolean("NeedIntegratedPKG", false);

		sendAppUpdateRequest(isNeedIntegratedPKG);
	}

	public void sendAppUpdateRequest(boolean isNeedIntegratedPKG)
	{
		JSONObject requestBody = new JSONObject();

		// A JSONException here is only logged; the request is still sent with the keys added
		// before it.
		try {
			requestBody.put("head", HttpHelper.buildRequestJson(null));
			requestBody.put("AppUpdateHeader", this.buildRequestBody());
			requestBody.put("NeedIntegratedPKG", isNeedIntegratedPKG);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String url = "https://m.travelapp.example/restapi/soa2/" + "10348/GetAppUpdateInfo.json";
		HttpHelper.getInstance().postJsonAsync(url, requestBody.toString(), new RequestCallback() {

			@Override
			public void onResponse(Response response) throws IOException {
				ResponseBody entity = response.body();
				byte[] bytes = entity.bytes();

				try {
					int iresult = -1;
					String message = "";
					String responseStr = new String(bytes, "utf-8");
					JSONObject requestBodyJson = new JSONObject(responseStr);
					// optInt yields 0 when Result is absent or not numeric, so such a response
					// takes the success branch.
					iresult = requestBodyJson.optInt("Result");
					message = requestBodyJson.optString("ResultMessage");

					if(iresult == 0) {
						//将响应结果缓存
						BootServiceDataModel bootServiceDataModel = ApplicationCache.getInstance().getBootServiceDataModel();
						// If AppUpdateInfo is missing or not an object, getJSONObject throws and
						// the catch below skips the callback entirely.
						JSONObject appUpdateInfoJson = requestBodyJson.getJSONObject("AppUpdateInfo");
						if(appUpdateInfoJson != null) {
							// Fields go straight into the shared cached model, so ApplicationCache
							// readers see them before the callback runs; absent keys become false
							// or empty strings.
							bootServiceDataModel.isNeedUpdate = appUpdateInfoJson.optBoolean("NeedUpdate");
							bootServiceDataModel.isForceUpdate = appUpdateInfoJson.optBoolean("IsForceUpdate");
							bootServiceDataModel.isDiffUpdate = appUpdateInfoJson.optBoolean("IsDifferenceUpdate");
							bootServiceDataModel.updateURL = appUpdateInfoJson.optString("DownloadURL");
							bootServiceDataModel.remarkTitle = appUpdateInfoJson.optString("RemarkTitle");
							bootServiceDataModel.updateRemark = appUpdateInfoJson.optString("RemarkBody");
							bootServiceDataModel.serverVersion = appUpdateInfoJson.optString("CurrentVersion");
							bootServiceDataModel.integratedPKGMD5 = appUpdateInfoJson.optString("IntegratedPKGMD5");
							bootServiceDataModel.differencePKGMD5 = appUpdateInfoJson.optString("DifferencePKGMD5");
						}
					}
					// Reached for every parsed response, including non-zero Result codes, which
					// are passed on with the server's message.
					if(mCallBack != null){
						mCallBack.appUpdateDelegate(iresult, message);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Request request, IOException e) {
				if(mCallBack != null){
					// Transport failures are reported as code 1 with the exception text, the same
					// code a server Result of 1 would give.
					mCallBack.appUpdateDelegate(1, e.toString());
				}
			}
		});
	}

	/**
	 * Builds the AppUpdateHeader object from AppConfig values and the cached client id; empty
	 * values are sent as they are, and org.json drops a key whose value is null.
	 */
	private JSONObject buildRequestBody(){
		String SystemCode = AppConfig.systemCode;
		if(StringUtil.isEmpty(SystemCode)) {
		}

		String ClientVersion = AppConfig.clientVersion;
		if(StringUtil.isEmpty(ClientVersion)) {
		}

		JSONObject json = new JSONObject();
		try {
			json.put("SystemCode", SystemCode);
			json.put("VesionCode", AppConfig.versionCode);
			json.put("ClientId", BusinessController.getAttribute(CacheKeyEnum.client_id));
			json.put("ClientVersion", ClientVersion);
			json.put("SourceId", AppConfig.sourceId);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return json;
	}

	/**
	 * 返回备份结果
	 */
	public static boolean backupPkgCodeFile(Context context, String path) {
		// Stays false when either file cannot be opened; otherwise it takes the copy result. An
		// existing file at path is overwritten.
		boolean bRet = false;
		String sCodePath = context.getPackageCodePath(); // 程序源目录

		InputStream inputStream;
		FileOutputStream fileOutPutStream;
		try {
			inputStream = new FileInputStream(sCodePath);
			fileOutPutStream = new FileOutputStream(path);
			bRet = FileStore.copyStream(inputStream, fileOutPutStream);
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		return bRet;
	}

	/**
	 * 比对MD5
	 */
	public static boolean checkMD5(String serverDiffMD5, String localDiffMD5) {
		// An empty value on either side gives false, even when both are empty; the comparison is
		// case-sensitive, and getFileMD5 produces lowercase hex.
		if (StringUtil.isEmpty(serverDiffMD5) || StringUtil.isEmpty(localDiffMD5))
			return false;

		return serverDiffMD5.equals(localDiffMD5);
	}

	/**
	 * 获取MD5
	 */
	public static String getFileMD5(File f) {
		// Stays null when f is not a regular file or reading or hashing fails.
		String retStr = null;

		if (f.isFile()) {
			MessageDigest digest = null;
			FileInputStream in = null;
			byte buffer[] = new byte[1024];
			int len;

			try {
				digest = MessageDigest.getInstance("MD5");
				in = new FileInputStream(f);
				// Only the len bytes each read returns are hashed, so a short final chunk adds no
				// stale buffer bytes.
				while ((len = in.read(buffer, 0, 1024)) != -1) {
					digest.update(buffer, 0, len);
				}

				in.close();
			}
			catch (Exception e) {
				e.printStackTrace();
				return retStr;
			}

			// Signum 1 reads the digest as a positive number, so the hex string has no minus sign.
			// The hex string is padded with leading zeros to 32 digits.
			BigInteger bigInt = new BigInteger(1, digest.digest());
			// For example, a digest whose first byte is 0x0a gives a 31-digit hex value, and the
			// padding restores its leading 0.
			retStr = String.format("%032x", bigInt);
		}
		return retStr;
	}
}
