/*
 * Response bean for service code 10001401 that reports the outcome of a check-in submit. Its
 * result code follows the format string: 0 means success, 1 a failure that must not be retried,
 * and 2 a failure that may be retried. resultMessage and ctripAttention carry text, and
 * checkInfoModel holds the optional result details.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightCheckInResultInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightCheckInSubmitResponse extends CtripBusinessBean implements Cloneable{

	//结果
	@SerializeField(format = "0 = 成功;;1 = 失败（不能重试）;;2 = 失败（可以重试）",index = 0,length = 0,require = true,serverType = "",type = SerializeType.Int4)
	public int result=0;
	//结果信息
	@SerializeField(format = "",index = 1,length = 0,require = true,serverType = "",type = SerializeType.Dynamic)
	public String resultMessage="";
	//注意事项
	@SerializeField(format = "",index = 2,length = 0,require = false,serverType = "",type = SerializeType.Dynamic)
	public String ctripAttention="";
	//值机结果信息
	@SerializeField(format = "",index = 3,length = 0,require = false,serverType = "FlightCheckInResultInformation",type = SerializeType.NullableClass)
	public FlightCheckInResultInformationModel checkInfoModel=new FlightCheckInResultInformationModel();


	public FlightCheckInSubmitResponse() {
		realServiceCode = "10001401";
	}

	@Override
	public FlightCheckInSubmitResponse clone(){
		FlightCheckInSubmitResponse clonedModel = null ;
		try {
			clonedModel=(FlightCheckInSubmitResponse) super.clone();
			// Only the nested result model gets its own clone; the int and Strings need no further
			// handling, and a null model is skipped.
			if(this.checkInfoModel!=null){
				clonedModel.checkInfoModel=this.checkInfoModel.clone();
			}
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}
		return clonedModel;
	}

}
