/*
 * Holds the reply to an account-information call: a result code (0 success, 1 fail, per its field
 * docs), a message, a pay token and a nested AccountInformationModel, each field tagged with a
 * @SerializeField index and type. The constructor stamps a fixed realServiceCode on the bean.
 * clone copies the bean through the superclass, then gives the copy its own clone of the nested
 * model.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.payment.model.AccountInformationModel;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * GetAccountInfoResponse business bean
 * 
 */
public class GetAccountInfoResponse extends CtripBusinessBean implements Cloneable{

	/******************************************* Property Field *******************************************/
	/**
	 * @Field @result : 返回值<br>
	0 = Success = 成功;<br>
	1 = Fail = 失败;<br>
	 */
	@SerializeField(index = 0, type=SerializeType.Int4, require = true, length = 0, format = "0 = Success = 成功;1 = Fail = 失败;", serverType = "")
	public int result = 0;

	/**
	 * @Field @resultMessage : 返回消息
	 */
	@SerializeField(index = 1, type=SerializeType.Dynamic, require = false, length = 0, format = "", serverType = "")
	public String resultMessage = "";

	/**
	 * @Field @payToken : Token信息
	 */
	@SerializeField(index = 2, type=SerializeType.Dynamic, require = false, length = 0, format = "", serverType = "")
	public String payToken = "";

	/**
	 * @Field @accountInfoModel : 账户信息
	 */
	@SerializeField(index = 3, type=SerializeType.NullableClass, require = false, length = 0, format = "", serverType = "AccountInformation")
	public AccountInformationModel accountInfoModel = new AccountInformationModel();

	/******************************************* Property Field *******************************************/
	

	/******************************************* ServiceCode Field *******************************************/
	public GetAccountInfoResponse(){
		super();
		// Assigned after super() so this value overrides anything the superclass constructor
		// leaves in realServiceCode.
		realServiceCode = "31001501";
	}
	/******************************************* ServiceCode Field *******************************************/
	
	
	/******************************************* Deep Clone Field *******************************************/
	@Override
	public GetAccountInfoResponse clone(){
		// Stays null if the superclass clone throws, and in that case the caller gets null back.
		GetAccountInfoResponse response = null;
		try{
			response = (GetAccountInfoResponse)super.clone();
			
			// The model field can hold null, so the nested clone is taken only when a model is
			// present; a null model stays null in the copy.
			if(accountInfoModel != null){
				response.accountInfoModel = accountInfoModel.clone();
			}
		}catch(Exception e){
			// Failures are logged and swallowed. If the nested clone is what failed, the copy made
			// just before is still returned, sharing the original model.
			ExceptionLogger.logException("Exception", e);
		}
		return response;
	}
	/******************************************* Deep Clone Field *******************************************/
}
