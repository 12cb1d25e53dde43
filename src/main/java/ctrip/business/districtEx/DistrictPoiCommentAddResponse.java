/*
 * Response bean for service code 22008701, matching DistrictPoiCommentAddRequest. It reports
 * whether the comment was added, with a message, nickname, publish state, comment id, banner URL,
 * flag and extension. Every field is optional, so unset values keep their defaults. clone copies
 * the bean with super.clone alone.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictPoiCommentAddResponse  extends CtripBusinessBean  implements Cloneable
{
	//添加点评结果
	@SerializeField(format = "",index = 0,length = 1,require = false,serverType = "Boolean",type = SerializeType.Default)
	public boolean result=false;
	//错误信息或异常原因
	@SerializeField(format = "",index = 1,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String resultMessage="";
	//用户昵称
	@SerializeField(format = "", index = 2,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String nickname="";
	//点评发表状态
	@SerializeField(format = "",index = 3,length = 4,require = false,serverType = "Int32",type = SerializeType.Default)
	public int publishState=0;
	//点评Id
	@SerializeField(format = "",index = 4,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int commentId=0;
	//Banner链接
	@SerializeField(format = "",index = 5,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String bannerUrl="";
	//标志
	@SerializeField(format = "",index = 6,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag=0;
	//扩展字段
	@SerializeField(format = "",index = 7,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension="";

	public DistrictPoiCommentAddResponse()
	{
		realServiceCode = "22008701";
	}

	@Override
	public DistrictPoiCommentAddResponse clone()
	{
		DistrictPoiCommentAddResponse response=null;
		try {
			// All other fields are primitives or immutable Strings, so no per-field copying
			// follows super.clone. On an exception the method logs it and returns null.
			response = (DistrictPoiCommentAddResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return response;
	}
}
