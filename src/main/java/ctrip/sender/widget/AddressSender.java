/*
 * Keeps the session's cached address list in step with add, delete and edit operations. Each send
 * method validates its input with checkValueAndGetSenderResul and builds a
 * CustomerAddressOperateRequest whose operateType is 1 for add, 2 for delete or 4 for edit. For
 * members it sends the request, and the cache changes only in the success callback. For non-member
 * sessions it skips the request, calls setUnSync(false) on the result and updates the cache at
 * once. The add and edit helpers put the affected entry at the front of SessionCache's address
 * list.
 */
package ctrip.sender.widget;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.cache.SessionCache;
import ctrip.business.cache.SessionCache.SessionCacheEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.system.CustomerAddressOperateRequest;
import ctrip.business.system.CustomerAddressOperateResponse;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

/**
 * 联系人地址业务处理类
 * 
 */
public class AddressSender extends Sender {
	/**
	 * Created on the first getInstance call; the constructor is private, so getInstance is the
	 * only way to get one.
	 */
	private static AddressSender instance;

	/* 
	 * 将地址item添加到地址列表中(本地缓存列表中)
	 */
	final void addAddress(CustomerAddressItemModel item, int inforID) {
		// The given id overwrites the model's own id. Any entry with that id is removed first, so
		// adding an id that already exists moves it to the front instead of duplicating it.
		item.inforID = inforID;
		deleteAddress(inforID);
		SessionCache.getInstance().getAddressList().add(0, item.clone());
	}

	/**
	 * 将inforID与之匹配的地址item删除 
	 */
	final void deleteAddress(int inforID) {
		ArrayList<CustomerAddressItemModel> list = SessionCache.getInstance().getAddressList();
		
		// A null or empty list leaves nothing to delete.
		if (list != null && list.size() > 0) {
			for (CustomerAddressItemModel item : list) {
				if (item.inforID == inforID) {
					// Only the first entry that matches is removed, and the loop stops there, so
					// it never goes on iterating a list it has just changed.
					list.remove(item);
					break;
				}
			}

		}
	}

	/*
	 * 地址信息编辑回调处理句柄
	 */
	final void editAddress(CustomerAddressItemModel item) {
		// The cached list must not be null here, since size() is called on it directly. When no
		// entry has the same inforID the list is left as it is. Unlike addAddress, the caller's
		// own object is stored, not a clone.
		ArrayList<CustomerAddressItemModel> list = SessionCache.getInstance().getAddressList();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).inforID == item.inforID) {
				list.remove(i);
				list.add(0, item);
				break;
			}
		}
		SessionCache.getInstance().put(SessionCacheEnum.addressList, list);
	}

	/**
	 * 用以初始化当前单例
	 */
	public static AddressSender getInstance() {
		if (instance == null)
			instance = new AddressSender();
		return instance;
	}

	/**
	 * Sets the cache flag on the one shared instance, so the setting stays for every later caller
	 * as well.
	 */
	public static AddressSender getInstance(boolean useCache) {
		AddressSender sender = AddressSender.getInstance();
		sender.setUseCache(useCache);
		return sender;
	}

	/**
	 * 添加联系人地址时的发送信息配置
	 * @param addressModel	需要添加的地址信息
	 * @param addressType	地址类型
	 * @return 该sender的id等信息
	 */
	public SenderResultModel sendAddAddress(CustomerAddressItemModel addressModel, final String addressType) {
		SenderResultModel senderModel = checkValueAndGetSenderResul(new CheckValueInterface() {

			@Override
			public boolean checkValue(String refID, StringBuilder checkResultMessage) {
				boolean result = false;
				// addressType must be exactly one character from 0 to 4. For example "3" passes,
				// while "12" fails the length test even though "01234" contains it. A null or
				// empty value fails first.
				if (StringUtil.emptyOrNull(addressType)) {
					checkResultMessage.append("addressType must be 0-4!");
				} else if (addressType.length() > 1 || "01234".indexOf(addressType) == -1) {
					checkResultMessage.append("addressType must be 0-4!");
				} else if (addressModel == null) {
					checkResultMessage.append("addressModel can't be null!");
				} else
					result = true;
				return result;
			}
		}, "sendAddAddress");
		// 校验未通过时不构建请求
		if (!senderModel.isCanSender())
			return senderModel;

		RequestEntity request = RequestEntity.create();
		CustomerAddressOperateRequest sender = new CustomerAddressOperateRequest();
		request.setRequest(sender);
		sender.operateType = 1;
		// parseInt cannot throw here, because the check only admits a single digit from 0 to 4.
		sender.addressType = Integer.parseInt(addressType);
		sender.inforID = addressModel.inforID;
		sender.recipient = addressModel.recipient;
		sender.mobilephone = addressModel.mobilephone;
		sender.postCode = addressModel.postCode;
		sender.provinceID = addressModel.provinceID;
		sender.provinceName = addressModel.provinceName;
		sender.cityID = addressModel.cityID;
		sender.cityName = addressModel.cityName;
		sender.cantonID = addressModel.cantonID;
		sender.cantonName = addressModel.cantonName;
		sender.address = addressModel.address;
		sender.shortAddress = addressModel.shortAddress;
		sender.countryID = addressModel.countryID;
		sender.flag = addressModel.flag;

		if (senderModel.isCanSender()) {
			final CustomerAddressItemModel model = addressModel;
			SenderCallBack back = new SenderCallBack() {

				@Override
				public boolean senderSuccess(SenderTask task, int tag) {
					ResponseEntity entity = task.getResponseEntityArr()[tag];
					CustomerAddressOperateResponse response = (CustomerAddressOperateResponse) entity.getResponse();
					addAddress(model, response.inforID);
					return true;
				}

				@Override
				public boolean senderFail(SenderTask task, int tag) {
					return false;
				}
			};

			// Non-members send nothing, and the entry gets a local id taken from the clock.
			if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin) {
				// 非会员时用当前时间生成本地地址ID
				String seconds = String.valueOf(System.currentTimeMillis());
				
				if (seconds.length() > 9) {
					// A 13-digit value such as 1234567890123 gives substring(4, 12) = "56789012":
					// eight digits that drop the last one, small enough for an int.
					seconds = seconds.substring(seconds.length() - 9, seconds.length() - 1);
				}
				senderModel.setUnSync(false);
				addAddress(addressModel, StringUtil.toInt(seconds));
			} else
				senderService(senderModel, back, request);
		}
		return senderModel;
	}

	/**
	 * 删除用户地址的请求
	 * @param inforID		需要删除的地址ID
	 * @return 该发送请求的Sender的ID等信息
	 */
	public SenderResultModel sendDeleteAddress(final int inforID) {
		SenderResultModel checkResult = checkValueAndGetSenderResul(new CheckValueInterface() {
			
			@Override
			public boolean checkValue(String refid, StringBuilder checkResultMessage) {
				boolean result = true;
				// Only zero is refused as an id; any other int, negative ones included, passes.
				if(inforID == 0){
					checkResultMessage.append("inforID can't be emptyOrNull!");
					result = false;
				}
				
				return result;
			}
		}, "sendDeleteAddress");
		
		// The request is built before the check result is read, but it is sent only when the check
		// passed.
		RequestEntity request=RequestEntity.create();
		CustomerAddressOperateRequest sender = new CustomerAddressOperateRequest();
		request.setRequest(sender);
		sender.operateType = 2;
		sender.inforID = inforID;
		
		if(checkResult.isCanSender()){
			SenderCallBack back = new SenderCallBack() {
				
				@Override
				public boolean senderSuccess(SenderTask task, int tag) {
					// The entry leaves the cache only after the server reports success; on failure
					// the cache stays unchanged.
					deleteAddress(inforID);
					return true;
				}
				
				@Override
				public boolean senderFail(SenderTask task, int tag) {
					return false;
				}
			};
			if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin) {
				checkResult.setUnSync(false);
				deleteAddress(inforID);
			} else
				senderService( checkResult, back, request );
		}
		return checkResult;
	}

	/**
	 * 发送编辑地址的请求(修改地址信息)
	 * @param addressModel		被修改的地址
	 * @param addressType		地址的类型
	 * @return 返回发送Sender的ID等相应参数
	 */
	public SenderResultModel sendEditAddress(final CustomerAddressItemModel addressModel, final String addressType) {
		// Uses the same addressType and model rules as sendAddAddress, and passes the same check
		// name, "sendAddAddress".
		SenderResultModel checkResult = checkValueAndGetSenderResul(new CheckValueInterface() {

			@Override
			public boolean checkValue(String refid, StringBuilder checkResultMessage) {
				boolean result = false;
				if (StringUtil.emptyOrNull(addressType)) {
					checkResultMessage.append("addressType must be 0-4!");
				} else if (addressType.length() > 1 || "01234".indexOf(addressType) == -1) {
					checkResultMessage.append("addressType must be 0-4!");
				} else if (addressModel == null) {
					checkResultMessage.append("addressModel can't be null!");
				} else
					result = true;

				return result;
			}
		}, "sendAddAddress");
		// 校验未通过时不构建请求
		if (!checkResult.isCanSender())
			return checkResult;
		RequestEntity request=RequestEntity.create();
		CustomerAddressOperateRequest sender = new CustomerAddressOperateRequest();
		request.setRequest(sender);
		// Operation 4 edits the entry, which is matched by addressModel.inforID.
		sender.operateType = 4;
		sender.addressType = Integer.parseInt(addressType);
		sender.inforID = addressModel.inforID;
		sender.recipient = addressModel.recipient;
		sender.mobilephone = addressModel.mobilephone;
		sender.postCode = addressModel.postCode;
		sender.provinceID = addressModel.provinceID;
		sender.provinceName = addressModel.provinceName;
		sender.cityID = addressModel.cityID;
		sender.cityName = addressModel.cityName;
		sender.cantonID = addressModel.cantonID;
		sender.cantonName = addressModel.cantonName;
		sender.address = addressModel.address;
		sender.shortAddress = addressModel.shortAddress;
		sender.countryID = addressModel.countryID;
		sender.flag = addressModel.flag;

		if (checkResult.isCanSender()) {
			final CustomerAddressItemModel model = addressModel;
			SenderCallBack back = new SenderCallBack() {

				@Override
				public boolean senderSuccess(SenderTask task, int tag) {
					// The cache changes only on success; the edited entry moves to the front of
					// the list.
					editAddress(model);
					return true;
				}

				@Override
				public boolean senderFail(SenderTask task, int tag) {
					return false;
				}
			};
			if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin) {
				checkResult.setUnSync(false);
				editAddress(addressModel);
			} else
				senderService( checkResult, back, request );
		}
		return checkResult;
	}

	private AddressSender() {
	}
}
