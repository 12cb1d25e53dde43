/*
 * Carries the result of the paged comment query: a total count, the page of comment items, the
 * caller's own comments, scores held as strings, and three nested models for sub-scores, star
 * distribution and comment counts. clone copies the bean through the superclass. It then reassigns
 * every list field through BeanListCloner and every nested model through that model's own clone.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.CommentItemCountModel;
import ctrip.business.districtEx.model.SightCommentItemModel;
import ctrip.business.districtEx.model.SightRateItemModel;
import ctrip.business.districtEx.model.SubScoreItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 攻略-目的地：景点信息点评列表查询接口
 * 
 */
public class DistrictSightCommentListSearchResponse extends CtripBusinessBean implements Cloneable {
	// 总条目数
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int totalCount = 0;

	/**
	 * itemList and myCommentList share the SightCommentItem element type, and both start as empty
	 * lists rather than null.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "SightCommentItem", type = SerializeType.List)
	public ArrayList<SightCommentItemModel> itemList = new ArrayList<SightCommentItemModel>();

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	/**
	 * extension is an optional Dynamic String, empty by default, like the extension field in the
	 * matching request.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	// 平均评分
	@SerializeField(format = "#0.0", index = 4, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String commentScore = "";

	// 好评率
	@SerializeField(format = "0.#", index = 5, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String goodCommentRate = "";

	// 子评分
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "SubScoreItem", type = SerializeType.NullableClass)
	public SubScoreItemModel subScoreModel = new SubScoreItemModel();

	// 星级分布
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "SightRateItem", type = SerializeType.NullableClass)
	public SightRateItemModel rateItemModel = new SightRateItemModel();

	// 点评总数
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "CommentItemCount", type = SerializeType.NullableClass)
	public CommentItemCountModel commentItemCountModel = new CommentItemCountModel();

	// 资源名称
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String resourceName = "";

	// 平均价格
	@SerializeField(format = "0.#", index = 10, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String averagePrice = "";

	// 我的点评
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "SightCommentItem", type = SerializeType.List)
	public ArrayList<SightCommentItemModel> myCommentList = new ArrayList<SightCommentItemModel>();

	public DistrictSightCommentListSearchResponse() {
		// Same code as DistrictSightCommentListSearchRequest.
		realServiceCode = "22006901";
	}

	@SuppressWarnings("unchecked")
	@Override
	public DistrictSightCommentListSearchResponse clone() {
		DistrictSightCommentListSearchResponse newObj = null;
		try {
			// super.clone handles the int and String fields; the two list fields and three model
			// fields below are then reassigned one by one.
			newObj = (DistrictSightCommentListSearchResponse) super.clone();
			newObj.itemList = BeanListCloner.cloneBeans(itemList);
			// The three nested models are cloned only when they are non-null, since calling clone
			// on a null field would throw NullPointerException and end the copy early.
			if (this.subScoreModel != null) {
				newObj.subScoreModel = subScoreModel.clone();
			}
			if (this.rateItemModel != null) {
				newObj.rateItemModel = rateItemModel.clone();
			}
			if (this.commentItemCountModel != null) {
				newObj.commentItemCountModel = commentItemCountModel.clone();
			}
			newObj.myCommentList = BeanListCloner.cloneBeans(myCommentList);
		} catch (Exception e) {
			// If super.clone fails, newObj stays null. If a later step fails, newObj is already
			// set, and the partly copied object is returned.
			ExceptionLogger.logException("Exception", e);
		}
		return newObj;
	}

}
