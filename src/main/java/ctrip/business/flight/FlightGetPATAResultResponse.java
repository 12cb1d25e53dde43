/*
 * Price-check result for service 10002201. It returns a processing result, a check outcome and two
 * PriceType totals after the change. clone() does no more than super.clone().
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//特价攻略验价
public class FlightGetPATAResultResponse extends CtripBusinessBean implements Cloneable{
	//*****************服务返回数据*******************
	//处理结果
	@SerializeField(format = "0 = 成功;1 = 失败",length=0,index = 0,require = true,type=SerializeType.Int4,serverType="")
	public int result = 0;
	//验价结果
	@SerializeField(format = "0=PATA无结果&PATA无变化;1=PATA价格升高;2=PATA价格降低;",length=0,index = 1,require = true,type=SerializeType.Int4,serverType="")
	public int checkResult = 0;
	//变更后差额总量
	@SerializeField(format = "",length=0,index = 2,require = true,type=SerializeType.Price,serverType="")
	public PriceType changedDiffPrice = new PriceType();
	//变更后特价攻略总费用
	@SerializeField(format = "",length=0,index = 3,require = true,type=SerializeType.Price,serverType="")
	public PriceType changedTotalPrice = new PriceType();
    
	public FlightGetPATAResultResponse(){
		// Paired with FlightGetPATAResultRequest by this code.
		realServiceCode = "10002201";
	}
	
    @Override
    public FlightGetPATAResultResponse clone(){
        FlightGetPATAResultResponse content = null;
        try{
            // result uses 0 for success and 1 for failure; checkResult uses 0 for no result or no
            // change, 1 for a price rise and 2 for a price drop. The PriceType totals are not
            // reassigned, so they stay as super.clone() left them.
            content = (FlightGetPATAResultResponse)super.clone();
        }catch(Exception ea){
            // A failed clone yields null after logging.
            ExceptionLogger.logException("Exception", ea);
        }
        return content; 
    }
}
