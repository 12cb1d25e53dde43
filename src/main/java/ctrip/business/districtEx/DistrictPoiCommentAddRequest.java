/*
 * Request bean for service code 22008701 that submits a comment on a POI. It carries the POI id
 * and type, an overall star and three sub-scores, play details, cost, text, pictures and some
 * tagging strings. Fields carry SerializeField indexes 0 to 17 in declaration order. Only poiId,
 * poiType, star, playType and commentContent are marked require = true.
 * DistrictPoiCommentAddResponse uses the same service code, and clone copies the bean and rebuilds
 * pictrueList.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictPoiCommentAddRequest  extends CtripBusinessBean  implements Cloneable
{
	//景点或餐厅编号
	@SerializeField(format = "",index = 0,length = 10,require = true,serverType = "Int32",type = SerializeType.Default)
	public int poiId=0;
	//景点或餐厅类型
	@SerializeField(format = "",index = 1,length = 4,require = true,serverType = "Int32",type = SerializeType.Default)
	public int poiType=0;
	//总体评分
	@SerializeField(format = "",index = 2,length = 4,require = true,serverType = "Int32",type = SerializeType.Default)
	public int star=0;
	//二级评分1
	@SerializeField(format = "",index = 3,length = 4,require = false,serverType = "Int32",type = SerializeType.Default)
	public int subStar1=0;
	//二级评分2
	@SerializeField(format = "",index = 4,length = 4,require = false,serverType = "Int32",type = SerializeType.Default)
	public int subStar2=0;
	//二级评分3
	@SerializeField(format = "",index = 5,length = 4,require = false,serverType = "Int32",type = SerializeType.Default)
	public int subStar3=0;
	//游玩方式
	@SerializeField(format = "",index = 6,length = 4,require = true,serverType = "Int32",type = SerializeType.Default)
	public int playType=0;
	//游玩日期，格式为："yyyyMMdd"
	@SerializeField(format = "yyyyMMdd",index = 7,length = 8,require = false,serverType = "DateTime",type = SerializeType.Default)
	public String playDate="";
	//游玩时长
	@SerializeField(format = "",index = 8,length = 12,require = false,serverType = "Double",type = SerializeType.Default)
	public String playTime="";
	//时长单位
	@SerializeField(format = "",index = 9,length = 4,require = false,serverType = "Int32",type = SerializeType.Default)
	public int playTimeUnit=0;
	//花费
	@SerializeField(format = "",index = 10,length = 12,require = false,serverType = "Double",type = SerializeType.Default)
	public String cost="";
	//评论内容
	@SerializeField(format = "",index = 11,length = 0,require = true,serverType = "String",type = SerializeType.Dynamic)
	public String commentContent="";
	//图片集合
	@SerializeField(format = "",index = 12,length = 0,require = false,serverType = "DistrictPictrueItem",type = SerializeType.List)
	public ArrayList<DistrictPictrueItemModel> pictrueList=new ArrayList<>();
	//标志
	@SerializeField(format = "",index = 13,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag=0;
	//扩展字段
	@SerializeField(format = "",index = 14,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension="";
	//来源
	@SerializeField(format = "",index = 15,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String source="";
	//业务编码
	@SerializeField(format = "",index = 16,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String bizCode="";
	//全局POI编号
	@SerializeField(format = "",index = 17,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int globlePoiId=0;

	public DistrictPoiCommentAddRequest()
	{
		realServiceCode = "22008701";
	}

	@Override
	public DistrictPoiCommentAddRequest clone()
	{
		DistrictPoiCommentAddRequest request=null;
		try {
			request = (DistrictPoiCommentAddRequest) super.clone();
			// pictrueList is the only non-String reference field, so it is the only one reassigned
			// after super.clone. If cloneBeans throws, the copy keeps the list that super.clone
			// left.
			request.pictrueList=BeanListCloner.cloneBeans(pictrueList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return request;
	}
}
