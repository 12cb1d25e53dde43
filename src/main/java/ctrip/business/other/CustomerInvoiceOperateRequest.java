/*
 * Request bean with a version, a record ID, a title and a BasicOperateTypeEnum operation, sent
 * under realServiceCode "95004501", which CustomerInvoiceOperateResponse shares. clone() is a
 * shallow super.clone(); on failure it logs and returns null.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicOperateTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CustomerInvoiceOperateRequest extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0,type = SerializeType.Int4, serverType = "", require = true, length = 0 )
	public int serviceVersion = 0;
	
	@SerializeField(format = "", index = 1,type = SerializeType.Int20, serverType = "", require = false, length = 0 )
	public long infoID = 0L;
	
	@SerializeField(format = "", index = 2,type = SerializeType.Dynamic, serverType = "", require = false, length = 0)
	public String title = "";
	
	/**
	 * Starts as BasicOperateTypeEnum.NULL, which is not among the values 1, 2, 4, 5 and 6 listed
	 * in the format text, so this required field holds no listed operation until a caller sets
	 * one.
	 */
	@SerializeField(index = 3,type = SerializeType.Enum, serverType = "BasicOperateType", require = true, length = 0
			,format = "1=Add=添加或支付;2=Delete=删除或取消;4=Update=修改;5=Check=检测;6=ReAdd=重新添加")
	public BasicOperateTypeEnum operateType = BasicOperateTypeEnum.NULL;
	
	public  CustomerInvoiceOperateRequest(){
		super();
		realServiceCode = "95004501";
	}

	@Override
    public CustomerInvoiceOperateRequest clone()
    {
		CustomerInvoiceOperateRequest cloneRequest = null;
		try {
			cloneRequest = (CustomerInvoiceOperateRequest)super.clone();
		}
		catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		   
        return cloneRequest;
    }
}
