/*
 * Response bean for service code 22007201 that returns a POI's address, comment count, whether it
 * can be commented on, average star, id, name and one nested PoiCommentItemModel, plus a flag and
 * extension. It is the reply to DistrictPoiCommentSearchRequest. clone copies the bean and then
 * clones the nested model when it is not null.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.PoiCommentItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictPoiCommentSearchResponse  extends CtripBusinessBean  implements Cloneable
{
	//景点或餐厅地址 文字描述
	@SerializeField(format = "",index = 0,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String address="";
	//点评条数
	@SerializeField(format = "",index = 1,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int commentCount=0;
	//是否可以点评（false 不可以，true 可以）
	@SerializeField(format = "",index = 2,length = 1,require = false,serverType = "Boolean",type = SerializeType.Default)
	public boolean isCanComment=false;
	//评分星级平均值
	@SerializeField(format = "#0.0",index = 3,length = 8,require = false,serverType = "Decimal",type = SerializeType.Decimal)
	public String star="";
	//POI编号
	@SerializeField(format = "",index = 4,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int poiId=0;
	//POI名称
	@SerializeField(format = "",index = 5,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String poiName="";
	//景点或餐厅评论
	@SerializeField(format = "",index = 6,length = 0,require = false,serverType = "PoiCommentItem",type = SerializeType.NullableClass)
	public PoiCommentItemModel commentModel=new PoiCommentItemModel();
	//标志
	@SerializeField(format = "",index = 7,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag=0;
	//扩展字段
	@SerializeField(format = "",index = 8,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension="";

	public DistrictPoiCommentSearchResponse()
	{
		realServiceCode = "22007201";
	}

	@Override
	public DistrictPoiCommentSearchResponse clone()
	{
		DistrictPoiCommentSearchResponse response=null;
		try {
			response = (DistrictPoiCommentSearchResponse) super.clone();
			// The null check guards the clone call: a null commentModel would otherwise throw, be
			// caught, and leave the copy holding whatever super.clone set.
			if(commentModel!=null)
			{
				// The copy gets its own PoiCommentItemModel from that class's clone method, so
				// later edits to the nested model on one object do not reach the other through
				// this field.
				response.commentModel=commentModel.clone();
			}
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return response;
	}
}
