/*
 * Runs a two-step member grade-up flow against remote JSON services: a check request that reports
 * whether the signed-in user can upgrade, and a commit request that performs the upgrade. Both
 * send the cached user id with a fixed BizType and report to one shared MemberUpgradeUpCallBack
 * through their own method, using 0 for success, 1 for any other ResultCode, and 2 with a null
 * model for parse or transport failure. A successful commit also rewrites vipGrade and its label
 * in the session's UserInfoViewModel and stores it back. Register the callback before sending;
 * results that arrive while it is null are dropped.
 */
package ctrip.sender.commonality.httpsender.system;

import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.squareup.okhttp.Request;
import ctrip.business.cache.SessionCache;
import ctrip.business.cache.SessionCache.SessionCacheEnum;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.http.HttpHelper;
import ctrip.business.http.RequestCallback;
import ctrip.business.viewmodel.UserInfoViewModel;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class CtripMemberGradeUpManager {
	private static CtripMemberGradeUpManager __memberGradeUpManager = null;

	public static CtripMemberGradeUpManager getInstance()
	{
		if (__memberGradeUpManager == null)
		{
			synchronized (CtripMemberGradeUpManager.class) {
				if(__memberGradeUpManager == null) {
					__memberGradeUpManager = new CtripMemberGradeUpManager();
				}
			}

		}
		return __memberGradeUpManager;
	}

	/**
	 * One listener shared by the check and commit requests; read when each result arrives, not
	 * when the request is sent.
	 */
	MemberUpgradeUpCallBack mCallBack = null;

	public static interface MemberUpgradeUpCallBack{
		void memberGradeUpCheck(int iresult, CtripMemberGradeUpCheckResultModel model);
		void memberGradeUpCommit(int iresult, CtripMemberGradeUpCommitResultModel model);
	}

	/**
	 * Non-static inner class, so each instance is tied to a manager; callers receive filled-in
	 * instances through the callback.
	 */
	public class CtripMemberGradeUpCheckResultModel
	{
		/**
		 * Every field is overwritten when a response is parsed; missing keys give empty strings or
		 * false, not these defaults.
		 */
		public CtripMemberGradeUpCheckResultModel()
		{
			super();
			resultCode = "Success";
			resultMsg = "";
			canUpgrade	 = false;
			upGradeRemark = "0";
			reason = "";
		}
		public String resultCode;
		public String resultMsg;
		public boolean canUpgrade;
		public String upGradeRemark;
		public String reason;
	}

	public class CtripMemberGradeUpCommitResultModel
	{
		public CtripMemberGradeUpCommitResultModel()
		{
			super();
			resultCode = "Success";
			resultMsg = "";
			originalGrade = "0";
			upGradeRemark = "0";
		}
		public String resultCode;
		public String resultMsg;
		public String originalGrade;
		public String upGradeRemark;
	}

	public void setMemberGradeUpCallBack(MemberUpgradeUpCallBack callBack)
	{
		mCallBack = callBack;
	}

	public void sendCheckMemberGradeUpStatus()
	{
		JSONObject requestBody = new JSONObject();

		try {
			requestBody.put("head", HttpHelper.buildRequestJson(null));
			// org.json drops a key whose value is null, so a null user id is left out of the body
			// rather than sent.
			requestBody.put("UID", BusinessController.getAttribute(CacheKeyEnum.user_id));
			requestBody.put("BizType", MEMBERGRADEUP_BIZTYPE);
		}catch (JSONException e) {
			e.printStackTrace();
		}

		String url = "https://m.travelapp.example/restapi/soa2/" + "10182/VerifyMemberGradeUp.json";
		HttpHelper.getInstance().postJsonAsync(url, requestBody.toString(), new RequestCallback() {

			@Override
			public void onResponse(Response response) throws IOException {

				ResponseBody entity = response.body();
				byte[] bytes = entity.bytes();
				// Decoding happens outside the try, so an IOException from reading the body leaves
				// onResponse without calling the callback; only JSON errors reach the code-2 path.
				String responseStr = new String(bytes, "utf-8");
				try {
					JSONObject requestBodyJson = new JSONObject(responseStr);
					String resultCode =requestBodyJson.optString("ResultCode");
					String resultMsg =requestBodyJson.optString("ResultMsg");
					CtripMemberGradeUpCheckResultModel model = new CtripMemberGradeUpCheckResultModel();
					model.resultCode = resultCode;
					model.resultMsg = resultMsg;

					model.canUpgrade =requestBodyJson.optBoolean("CanUpgrade");
					model.upGradeRemark =requestBodyJson.optString("NewGrade");
					// NewGrade codes 10, 20 and 30 map to the three named tier labels; anything
					// else, including an absent key (empty string), gets the default label. For
					// example, "25" falls to the last branch.
					if(model.upGradeRemark.equals("10")){
						model.upGradeRemark = "金牌贵宾";
					}
					else if(model.upGradeRemark.equals("20")){
						model.upGradeRemark = "白金贵宾";
					}
					else if(model.upGradeRemark.equals("30")){
						model.upGradeRemark = "钻石贵宾";
					}
					else{
						model.upGradeRemark = "普通贵宾";
					}

					model.reason =requestBodyJson.optString("Reason");

					// Only an exact, case-sensitive "Success" gives 0; a missing ResultCode reads
					// as an empty string and gives 1.
					int result= !resultCode.equals("Success") ? 1: 0;
					if(mCallBack != null){
						mCallBack.memberGradeUpCheck(result, model);
					}

				} catch (JSONException e) {
					e.printStackTrace();

					if(mCallBack != null){
						mCallBack.memberGradeUpCheck(2, null);
					}
				}


			}

			@Override
			public void onFailure(Request request, IOException e) {

				// Transport failure uses the same code 2 and null model as a parse failure, so
				// callers cannot tell the two apart.
				if(mCallBack != null){
					mCallBack.memberGradeUpCheck(2, null);
				}

			}
		});


	}

	public void sendCommitMemberGradeUp()
	{
		JSONObject requestBody = new JSONObject();

		try {
			requestBody.put("head", HttpHelper.buildRequestJson(null));
			requestBody.put("UID", BusinessController.getAttribute(CacheKeyEnum.user_id));
			requestBody.put("BizType", MEMBERGRADEUP_BIZTYPE);
		}catch (JSONException e) {
			e.printStackTrace();
		}

		String url = "https://m.travelapp.example/restapi/soa2/" + "10182/MemberGradeUp.json";
		HttpHelper.getInstance().postJsonAsync(url, requestBody.toString(), new RequestCallback() {

			@Override
			public void onResponse(Response response) throws IOException {

				ResponseBody entity = response.body();
				byte[] bytes = entity.bytes();
				String responseStr = new String(bytes, "utf-8");
				try {
					JSONObject requestBodyJson = new JSONObject(responseStr);

					String resultCode =requestBodyJson.optString("ResultCode");
					String resultMsg =requestBodyJson.optString("ResultMsg");

					CtripMemberGradeUpCommitResultModel model = new CtripMemberGradeUpCommitResultModel();
					model.resultCode = resultCode;
					model.resultMsg = resultMsg;

					// NewGrade stays as the raw code here; the branch below maps it to both
					// vipGrade and its label.
					model.upGradeRemark =requestBodyJson.optString("NewGrade");
					model.originalGrade =requestBodyJson.optString("OriginalGrade");
					int result = 0;
					if(resultCode.equals("Success")){
						result = 0;
						//重新设置userinfo
						UserInfoViewModel userModel = SessionCache.getInstance().getUserInfoViewModel();
						if(model.upGradeRemark.equals("10")){
							userModel.vipGrade = 10;
							userModel.vipGradeRemark = "金牌贵宾";
						}
						else if(model.upGradeRemark.equals("20")){
							userModel.vipGrade = 20;
							userModel.vipGradeRemark = "白金贵宾";
						}
						else if(model.upGradeRemark.equals("30")){
							userModel.vipGrade = 30;
							userModel.vipGradeRemark = "钻石贵宾";
						}
						else{
							userModel.vipGrade = 0;
							userModel.vipGradeRemark = "普通会员";
						}
						// Stored back under userInfoModel so later session-cache reads see the new
						// grade.
						SessionCache.getInstance().put(SessionCacheEnum.userInfoModel, userModel);

					}
					else {
						result = 1;
					}

					// Called after the session update, so the listener already sees the new grade
					// in the cache.
					if(mCallBack != null){
						mCallBack.memberGradeUpCommit(result, model);
					}

				} catch (JSONException e) {
					e.printStackTrace();

					if(mCallBack != null){
						mCallBack.memberGradeUpCommit(2, null);
					}
				}


			}

			@Override
			public void onFailure(Request request, IOException e) {

				if(mCallBack != null){
					mCallBack.memberGradeUpCommit(2, null);
				}

			}
		});


	}


	/**
	 * Fixed BizType sent with both the check and the commit request.
	 */
	private final static String MEMBERGRADEUP_BIZTYPE = "WirelessNative";
}
