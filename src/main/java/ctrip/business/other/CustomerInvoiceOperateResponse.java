/*
 * Response bean for realServiceCode "95004501" holding a record ID, a numeric result and a
 * message. clone() is a plain super.clone(), which is enough because no field holds a mutable
 * object; on failure it logs and returns null.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CustomerInvoiceOperateResponse extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0,type = SerializeType.Int20, serverType = "", require = true, length = 0 )
	public long inforID = 0L;
	
	/**
	 * Format text: 0 is success; 1 a title of two characters or fewer, over 200, or with
	 * disallowed characters; 2 a bare "personal" or "company" title; 3 the limit of 20 saved
	 * titles reached on add; 4 a duplicate title; 5 a failed save.
	 */
	@SerializeField(index = 1,type = SerializeType.Int4, serverType = "", require = true, length = 0
			, format = "0 = 接口调用成功;"
				+ "1 = 当<=2字符 || > 200字符 || 有填写不符合限制字符时;：”请填写正确的发票抬头“;"
				+ "2 = 所填标题为：”个人“、”公司”时：“请填写完整的个人或公司名称”;"
				+ "3 = 当已经存在20条发票，并新增时：”已保存发票抬头数量已达上限“;"
				+ "4 = 当已有相同的发票抬头名称时：”已有重名发票抬头”;"
				+ "5 = 未成功保存：“保存失败，请稍后再试“" )
	public int result = 0;
	
	@SerializeField(format = "", index = 2,type = SerializeType.Dynamic, serverType = "", require = true, length = 0 )
	public String resultMessage = "";
	
	public  CustomerInvoiceOperateResponse(){
		super();
		realServiceCode = "95004501";
	}

	@Override
    public CustomerInvoiceOperateResponse clone()
    {
		CustomerInvoiceOperateResponse cloneResponse = null;
		try {
			cloneResponse = (CustomerInvoiceOperateResponse)super.clone();
		}
		catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		    
        return cloneResponse;
    }
}
