/*
 * Holds the full detail result for one sight as SerializeField-annotated public fields: district
 * and sight identity, location, descriptive texts, prices and scores, ticket lists, comment
 * summaries, user flags, impression tags, highlights and nearby counts. Field indices run without
 * gaps from 0 to 54. The constructor sets the service code shared with
 * DistrictSightTicketDetailSearchRequest. clone copies the bean through the superclass, then
 * reassigns each of the six list fields and the three nested model fields. Decimal values such as
 * prices, scores and coordinates are carried as Strings, so an unset value is the empty string
 * rather than zero.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.BrightItemModel;
import ctrip.business.districtEx.model.CommentItemCountModel;
import ctrip.business.districtEx.model.NearPoiCountModel;
import ctrip.business.districtEx.model.NewSightTicketItemModel;
import ctrip.business.districtEx.model.SightCommentItemModel;
import ctrip.business.districtEx.model.SightRateItemModel;
import ctrip.business.districtEx.model.TravelTipItemModel;
import ctrip.business.districtEx.model.UserImpressItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 攻略-景点详情查询
 * 
 */
public class DistrictSightTicketDetailSearchResponse extends CtripBusinessBean implements Cloneable {
	// 目的地Id
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;

	// 目的地名称
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = "";

	// 排名
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int rank = 0;

	// 点评平均得分
	@SerializeField(format = "#0.0", index = 3, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String commentScore = "";

	// 图片总数
	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int imageTotal = 0;

	// 图片封面
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String imageCoverUrl = "";

	// 景点Id
	@SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int sightId = 0;

	// 景点名称
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String sightName = "";

	// 纬度
	@SerializeField(format = "#0.000000", index = 8, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude = "";

	// 经度
	@SerializeField(format = "#0.000000", index = 9, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude = "";

	// 景点简介
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String summary = "";

	// 地址
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String address = "";

	// 交通
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String traffic = "";

	// 开放时间
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String shopTime = "";

	// 出行提示
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "TravelTipItem", type = SerializeType.List)
	public ArrayList<TravelTipItemModel> travelTipsList = new ArrayList<TravelTipItemModel>();

	// 景点亮点
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String feature = "";

	// 最低价格
	@SerializeField(format = "0.##", index = 16, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String minPrice = "";

	// 门票列表
	@SerializeField(format = "", index = 17, length = 0, require = false, serverType = "NewSightTicketItem", type = SerializeType.List)
	public ArrayList<NewSightTicketItemModel> ticketList = new ArrayList<NewSightTicketItemModel>();

	// 去过了
	@SerializeField(format = "", index = 18, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isBeen = false;

	// 想去
	@SerializeField(format = "", index = 19, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isWantGo = false;

	// 是否收藏过
	@SerializeField(format = "", index = 20, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean hasCollection = false;

	// 评论数量
	@SerializeField(format = "", index = 21, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int commentCount = 0;

	// 资源数量
	@SerializeField(format = "", index = 22, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int resourceCount = 0;

	// 好评率
	@SerializeField(format = "0.##", index = 23, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String goodCommentRate = "";

	// 评分
	@SerializeField(format = "", index = 24, length = 0, require = false, serverType = "SightRateItem", type = SerializeType.NullableClass)
	public SightRateItemModel sightRatingModel = new SightRateItemModel();

	// 评论摘要
	@SerializeField(format = "", index = 25, length = 0, require = false, serverType = "SightCommentItem", type = SerializeType.List)
	public ArrayList<SightCommentItemModel> itemList = new ArrayList<SightCommentItemModel>();

	/**
	 * flag and extension sit at indices 26 and 27, in the middle of the data fields rather than at
	 * the end; each request and response class here declares an optional Int32 flag and an
	 * optional Dynamic String extension. Because each index is a literal in its annotation,
	 * reordering declarations leaves indices unchanged; only editing the index value changes one.
	 */
	@SerializeField(format = "", index = 26, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	/**
	 * extension starts as an empty string, not null, like every other String field in this class.
	 */
	@SerializeField(format = "", index = 27, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	// 是否国内
	@SerializeField(format = "", index = 28, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isInChina = false;

	// 分享url
	@SerializeField(format = "", index = 29, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String shareUrl = "";

	// 门票说明
	@SerializeField(format = "", index = 30, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String ticketDes = "";

	// 是否支持私人定制
	@SerializeField(format = "", index = 31, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isDiytour = false;

	// 特别提示
	@SerializeField(format = "", index = 32, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String specialTips = "";

	// 印象标签数
	@SerializeField(format = "", index = 33, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int userImpressCount = 0;

	// 印象标签列表
	@SerializeField(format = "", index = 34, length = 0, require = false, serverType = "UserImpressItem", type = SerializeType.List)
	public ArrayList<UserImpressItemModel> userImpressList = new ArrayList<UserImpressItemModel>();

	// 环境
	@SerializeField(format = "0.#", index = 35, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String sceneScore = "";

	// 趣味
	@SerializeField(format = "0.#", index = 36, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String interestScore = "";

	// 性价比
	@SerializeField(format = "0.#", index = 37, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String priceScore = "";

	// 点评总数
	@SerializeField(format = "", index = 38, length = 0, require = false, serverType = "CommentItemCount", type = SerializeType.NullableClass)
	public CommentItemCountModel commentItemCountModel = new CommentItemCountModel();

	// 城市id
	@SerializeField(format = "", index = 39, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int cityId = 0;

	// Poi id
	@SerializeField(format = "", index = 40, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int poiId = 0;

	// 该景点下的酒店最低价格
	@SerializeField(format = "0.##", index = 41, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String sightHotelPrice = "";

	// 门票列表
	@SerializeField(format = "", index = 42, length = 0, require = false, serverType = "NewSightTicketItem", type = SerializeType.List)
	public ArrayList<NewSightTicketItemModel> ttdTicketList = new ArrayList<NewSightTicketItemModel>();

	// 认领状态
	@SerializeField(format = "", index = 43, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int claimStatus = 0;

	// 用户状态
	@SerializeField(format = "", index = 44, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int userStatus = 0;

	// 是否热门
	@SerializeField(format = "", index = 45, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isHot = false;

	// 亮点列表
	@SerializeField(format = "", index = 46, length = 0, require = false, serverType = "BrightItem", type = SerializeType.List)
	public ArrayList<BrightItemModel> brightList = new ArrayList<BrightItemModel>();

	// 游览路线
	@SerializeField(format = "", index = 47, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String guide = "";

	// 官方网站
	@SerializeField(format = "", index = 48, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String officalWeb = "";

	// 游记数量
	@SerializeField(format = "", index = 49, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int journalCount = 0;

	// 周边统计
	@SerializeField(format = "", index = 50, length = 0, require = false, serverType = "NearPoiCount", type = SerializeType.NullableClass)
	public NearPoiCountModel nearCountModel = new NearPoiCountModel();

	// 电话
	@SerializeField(format = "", index = 51, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String telephone = "";

	// 景点英文名
	@SerializeField(format = "", index = 52, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String eName = "";

	// 是否有车型
	@SerializeField(format = "", index = 53, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean hasCar = false;

	// 门票价格描述
	@SerializeField(format = "", index = 54, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String ticketPriceDes = "";

	public DistrictSightTicketDetailSearchResponse() {
		// The service code matches the one set in DistrictSightTicketDetailSearchRequest;
		// realServiceCode is inherited from CtripBusinessBean, not declared here.
		realServiceCode = "22006101";
	}

	/**
	 * The unchecked suppression applies to the whole method, which assigns the results of
	 * BeanListCloner.cloneBeans to ArrayList fields with specific element types.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public DistrictSightTicketDetailSearchResponse clone() {
		// Starts as null so that a failure in super.clone leaves null as the return value.
		DistrictSightTicketDetailSearchResponse newObj = null;
		try {
			// super.clone covers the primitive and String fields, which need nothing more; after
			// it, the nine reference fields of list or model type are replaced.
			newObj = (DistrictSightTicketDetailSearchResponse) super.clone();
			// The six lists go through BeanListCloner.cloneBeans in declaration order, with the
			// nested models handled between them where they are declared; each step reads from
			// this and writes a different field of newObj.
			newObj.travelTipsList = BeanListCloner.cloneBeans(travelTipsList);
			// ticketList and ttdTicketList hold the same element type, NewSightTicketItemModel,
			// but are handled by separate calls, one per field.
			newObj.ticketList = BeanListCloner.cloneBeans(ticketList);
			// The three nested models (sightRatingModel, commentItemCountModel and nearCountModel)
			// are cloned only when non-null. They start as new objects, but any code can set these
			// public fields to null, and calling clone on null would throw NullPointerException.
			if (this.sightRatingModel != null) {
				newObj.sightRatingModel = sightRatingModel.clone();
			}
			// itemList holds SightCommentItemModel entries, the same element type used by the
			// comment list search response.
			newObj.itemList = BeanListCloner.cloneBeans(itemList);
			// userImpressList is handled on its own, apart from userImpressCount, which
			// super.clone already carried over as an int; the count is not recomputed from the
			// list.
			newObj.userImpressList = BeanListCloner.cloneBeans(userImpressList);
			// Guarded like sightRatingModel; if commentItemCountModel is null, the copy's field is
			// left as super.clone set it.
			if (this.commentItemCountModel != null) {
				newObj.commentItemCountModel = commentItemCountModel.clone();
			}
			newObj.ttdTicketList = BeanListCloner.cloneBeans(ttdTicketList);
			// brightList is the last list field; all six list fields are reassigned by this point.
			newObj.brightList = BeanListCloner.cloneBeans(brightList);
			// nearCountModel is the last nested model; with this guard, all three NullableClass
			// fields are covered.
			if (this.nearCountModel != null) {
				newObj.nearCountModel = nearCountModel.clone();
			}
		} catch (Exception e) {
			// Any exception from the steps above is logged and swallowed, not rethrown. If it came
			// from super.clone, the method returns null. If it came from a later step, newObj is
			// already set and is returned with the remaining list and model fields still as
			// super.clone left them.
			ExceptionLogger.logException("Exception", e);
		}
		return newObj;
	}

}
