/*
 * Builds and dispatches account requests for the signed-in user: deleting and listing favourite
 * destinations, changing the password, editing the profile and fetching a user summary. Each
 * public method takes the same path: checkValueAndGetSenderResul runs an anonymous validator, and
 * only when the returned SenderResultModel says sending is allowed is a request bean wrapped in a
 * RequestEntity and passed to senderService with a callback. The success callbacks copy results
 * into a UserInfoCacheBean, the SessionCache user view model or stored user settings. The
 * SenderResultModel is returned whether or not anything was sent.
 */
package ctrip.sender.myctrip;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.cache.SessionCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.districtEx.DistrictCollectionDeleteRequest;
import ctrip.business.districtEx.DistrictCollectionDeleteResponse;
import ctrip.business.districtEx.DistrictCollectionListSearchRequest;
import ctrip.business.districtEx.DistrictCollectionListSearchResponse;
import ctrip.business.districtEx.model.CollectionItemModel;
import ctrip.business.other.OtherPasswordChangeRequest;
import ctrip.business.other.OtherUserModifyRequest;
import ctrip.business.other.OtherUserSummaryRequest;
import ctrip.business.other.OtherUserSummaryResponse;
import ctrip.business.util.LogUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.foundation.util.CredentialEncoder;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.login.LoginCacheBean;
import ctrip.viewcache.myctrip.UserInfoCacheBean;

import java.util.ArrayList;

public class UserInfoSender extends Sender {
	/**
	 * Created on the first getInstance call and reused afterwards, so every caller works with this
	 * same object.
	 */
	private static UserInfoSender instance;
	
	private UserInfoSender(){
	}
	
	public static UserInfoSender getInstance(){
		if (instance == null) {
			instance = new UserInfoSender();
		}
		return instance;
	}
	
	/**
	 * The flag is set on the shared instance, so it also holds for callers that later use the
	 * no-argument getInstance.
	 */
	public static UserInfoSender getInstance(boolean useCache){
		UserInfoSender ui = getInstance();
		ui.setUseCache(useCache);
		return ui;
	}
	
	/**
	 * 删除目的地收藏
	 * @param model
	 * @param cacheBean
	 */
	public SenderResultModel sendDeleteFavDestination(final CollectionItemModel model, final UserInfoCacheBean cacheBean){
		// Only a null model is rejected; its message is appended to errorBuilder under this
		// method's source name.
		SenderResultModel senderResult = checkValueAndGetSenderResul(
				new CheckValueInterface() {
					
					@Override
					public boolean checkValue(String sourceName, StringBuilder errorBuilder) {
						boolean result = true;
						if (model == null) {
							errorBuilder.append("CollectionItemModel can't be null!");
							result = false;
						}					
						return result;
					}
				}, 
				"sendDeleteFavDestination");
		if (senderResult.isCanSender()) {
			DistrictCollectionDeleteRequest request = new DistrictCollectionDeleteRequest();
			request.districtId = model.districtId;
			request.resourceId = model.resourceId;
			request.resourceType = model.resourceType;
			// The user id comes from the BusinessController attributes, not from the collection
			// item.
			request.userId = BusinessController.getAttribute(CacheKeyEnum.user_id);
			RequestEntity requestEntity = RequestEntity.getInstance();
			requestEntity.setRequestBean(request);
			
			senderService(senderResult, new SenderCallBack() {
				
				@Override
				public boolean senderSuccess(SenderTask task, int successIndex) {
					// A response code of 0 counts as a successful delete; any other code clears
					// the flag and keeps the server message in the cache bean.
					DistrictCollectionDeleteResponse response = (DistrictCollectionDeleteResponse) task.getResponseEntityArr()[successIndex].getResponseBean();
					if (response.code == 0) {
						cacheBean.isDestinationCollectionDeleted = true;
					} else {
						cacheBean.isDestinationCollectionDeleted = false;
						cacheBean.deleteDestinationCollectionErrorInfo = response.msg;
					}
					// The callback returns true for both response codes, so the delete result is
					// read from isDestinationCollectionDeleted.
					return true;
				}
				
				@Override
				public boolean senderFail(SenderTask task, int failIndex) {
					return false;
				}
			}, requestEntity);
		}
		return senderResult;
	}
	
	public SenderResultModel sendPasswordChange(final String oldPassword, final String newPassword, String mobilephone){
		SenderResultModel senderResult = checkValueAndGetSenderResul(
				new CheckValueInterface() {
					// Pairs each value with the field name used in the error text; both passwords
					// are required, but mobilephone is not checked.
					String[][] fieldPairs = { 
							{ oldPassword, "OldPassword" }, 
							{ newPassword, "NewPassword" }};

					@Override
					public boolean checkValue(String sourceName, StringBuilder errorBuilder) {
						boolean result = true;
						result = StringUtil.validateRequired(fieldPairs, errorBuilder);
						return result;
					}
				}, 
				"sendPasswordChange");
		if (senderResult.isCanSender()) {
			RequestEntity requestEntity = RequestEntity.getInstance();
			OtherPasswordChangeRequest request = new OtherPasswordChangeRequest();
			requestEntity.setRequestBean(request);
			
			// Both passwords are encoded before they are sent. If encoding throws, the exception
			// is only logged and sending continues.
			try {
				request.oldPassword = CredentialEncoder.encode(oldPassword);
				request.passwordNew = CredentialEncoder.encode(newPassword);
			} catch (Exception e) {
				LogUtil.d("登录加密UID和密码出错", e);
			}
			request.mobilephone = mobilephone;
			senderService(senderResult, new SenderCallBack() {
				
				@Override
				public boolean senderSuccess(SenderTask task, int successIndex) {
					// The request is read back from the task at successIndex, so the value saved
					// below is the encoded password that was sent, not the plain newPassword
					// argument.
					OtherPasswordChangeRequest request = (OtherPasswordChangeRequest) task.getRequestEntityArr()[successIndex]
		                    .getRequestBean();
					// 自动登录， 更新密码
					if ("T".equals(DatabaseAccess.getUserSetting(DatabaseAccess.isAutoLogin))) {
						// The stored password is replaced only when the auto-login setting equals
						// "T"; otherwise no setting is changed.
						DatabaseAccess.saveUserSetting(DatabaseAccess.userPwdKey, request.passwordNew);	
					}
					 
					return true;
				}
				
				@Override
				public boolean senderFail(SenderTask task, int failIndex) {
					return false;
				}
			}, requestEntity);
		}
		return senderResult;
	}
	
	/**
	 * 搜索收藏的目的地
	 * @param cacheBean
	 */
	public SenderResultModel sendSearchFavDestination(final UserInfoCacheBean cacheBean){
		SenderResultModel senderResult = checkValueAndGetSenderResul(
				new CheckValueInterface() {
					@Override
					public boolean checkValue(String sourceName, StringBuilder errorBuilder) {
						return true;
					}
				}, 
				"sendSearchFavDestination");
		if (senderResult.isCanSender()) {
			RequestEntity requestEntity = RequestEntity.getInstance();
			DistrictCollectionListSearchRequest request = new DistrictCollectionListSearchRequest();
			// The request uses the current user id and asks only for page index 0.
			request.userId = BusinessController.getAttribute(CacheKeyEnum.user_id);
			request.pageIndex = 0;
			requestEntity.setRequestBean(request);
			
			senderService(senderResult, new SenderCallBack() {
				
				@Override
				public boolean senderSuccess(SenderTask task, int successIndex) {
					DistrictCollectionListSearchResponse response = (DistrictCollectionListSearchResponse) task.getResponseEntityArr()[successIndex].getResponseBean();
					LogUtil.i("----DistrictCollectionListSearchResponse---" + response.totalCount);
					// The cached list is replaced by the response list rather than merged into it;
					// totalCount is only logged.
					ArrayList<CollectionItemModel> collectionItemModelList =  response.collectionList;
					cacheBean.favDestinationItemList = collectionItemModelList;
					return true;
				}
				
				@Override
				public boolean senderFail(SenderTask task, int failIndex) {
					return false;
				}
			}, requestEntity);
		}
		
		return senderResult;
	}
	/**
	 * 修改用户信息
	 * @param model
	 */
	public SenderResultModel sendUserModify(final UserInfoViewModel model){
		// The validator accepts every call, so sending depends only on what
		// checkValueAndGetSenderResul decides.
		SenderResultModel senderResult = checkValueAndGetSenderResul(
				new CheckValueInterface() {

					@Override
					public boolean checkValue(String sourceName, StringBuilder errorBuilder) {
						return true;
					}
				}, 
				"sendUserModify");
		
		if (senderResult.isCanSender()) {
			RequestEntity requestEntity = RequestEntity.getInstance();
			OtherUserModifyRequest request = new OtherUserModifyRequest();
			requestEntity.setRequestBean(request);
			// The seven profile fields are copied from the model unchanged.
			request.userName = model.userName;
			request.mobilephone = model.mobilephone;
			request.gender = model.gender;
			request.address = model.address;
			request.postCode = model.postCode;
			request.birthday = model.birthday;
			request.email = model.email;
			
			senderService(senderResult, new SenderCallBack() {
				
				@Override
				public boolean senderSuccess(SenderTask task, int successIndex) {
					// After success, the session user view model gets the same seven values that
					// were sent, taken from the captured model rather than from the server
					// response.
					SessionCache.getInstance().getUserInfoViewModel().userName = model.userName;
					SessionCache.getInstance().getUserInfoViewModel().mobilephone = model.mobilephone;
					SessionCache.getInstance().getUserInfoViewModel().gender = model.gender;
					SessionCache.getInstance().getUserInfoViewModel().address = model.address;
					SessionCache.getInstance().getUserInfoViewModel().postCode = model.postCode;
					SessionCache.getInstance().getUserInfoViewModel().birthday = model.birthday;
					SessionCache.getInstance().getUserInfoViewModel().email = model.email;
					return true;
				}
				
				@Override
				public boolean senderFail(SenderTask task, int failIndex) {
					return false;
				}
			}, requestEntity);
		}
		return senderResult;
	}
	/**
	 * 用户概要信息
	 * @param cacheBean
	 */
	public SenderResultModel sendUserSummary(final UserInfoCacheBean cacheBean){
		SenderResultModel senderResult = checkValueAndGetSenderResul(
				new CheckValueInterface() {

					@Override
					public boolean checkValue(String sourceName,
							StringBuilder errorBuilder) {
						return true;
					}
				}, 
				"sendUserSummary");
		
		if (senderResult.isCanSender()) {
			RequestEntity requestEntity = RequestEntity.getInstance();
			OtherUserSummaryRequest request = new OtherUserSummaryRequest();
			requestEntity.setRequestBean(request);
			request.searchType = 5;
			request.flag = 1;
			LoginCacheBean.getInstance();
			// The signUpdate value stored in the session user view model is sent with the summary
			// request.
			request.signUpdate =SessionCache.getInstance().getUserInfoViewModel().signUpdate;
			
			SenderCallBack senderCallBack = new SenderCallBack() {
				
				@Override
				public boolean senderSuccess(SenderTask task, int successIndex) {
					// Only the district model is taken from the summary response and stored in the
					// cache bean.
					OtherUserSummaryResponse response = (OtherUserSummaryResponse) task.getResponseEntityArr()[successIndex].getResponseBean();
					cacheBean.districtModel = response.districtModel;
					return true;
				}
				
				@Override
				public boolean senderFail(SenderTask task, int failIndex) {
					return false;
				}
			};
			
			// The request is sent only when the login status is MemberLogin. Otherwise the
			// callback is never registered and the method returns the result of validation alone.
			if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin) {
				//用户已经登录
				senderService(senderResult, senderCallBack, requestEntity);
			} 
		}
		return senderResult;
	}
}
