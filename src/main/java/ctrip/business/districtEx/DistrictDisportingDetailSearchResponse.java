/*
 * Holds the reply to a single disporting detail query as public fields. Each field carries a
 * SerializeField annotation that records its index, server-side type, length, optional format
 * pattern and SerializeType kind. The constructor fixes the inherited realServiceCode. Scalars sit
 * directly in fields, Decimal values are kept as Strings, and nested data is held either in
 * ArrayLists of model beans or in three single NullableClass model objects. clone starts from the
 * superclass copy, then replaces every list with the result of BeanListCloner.cloneBeans and every
 * non-null nested model with its own clone.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.BrightItemModel;
import ctrip.business.districtEx.model.CommentItemCountModel;
import ctrip.business.districtEx.model.DistrictGroupItemModel;
import ctrip.business.districtEx.model.NearPoiCountModel;
import ctrip.business.districtEx.model.NewSightTicketItemModel;
import ctrip.business.districtEx.model.PreferentialDetailItemModel;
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
 * Implementing Cloneable lets the super.clone call in clone go through; without it, Object.clone
 * throws CloneNotSupportedException, which the catch block would log before returning null.
 */
public class DistrictDisportingDetailSearchResponse extends CtripBusinessBean implements Cloneable
{
	/**
	 * Only the constructor sets the service code, so every instance built here carries the same
	 * value until some code reassigns the inherited field.
	 */
	public DistrictDisportingDetailSearchResponse()
	{
		realServiceCode = "22005901";
	}
	
	/**
	 * Index values run from 0 to 56 in declaration order with no gaps. A new field fits after
	 * ticketPriceDes at index 57, which leaves every existing position unchanged.
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int districtId = 0; //景点id
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String districtName = ""; //景点名称
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int rank = 0; //景点排名
	/**
	 * Decimal values such as this score are held as a String whose default is empty rather than
	 * "0", so code that parses it as a number must allow for an empty value first.
	 */
	@SerializeField(format = "#0.0", index = 3, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal) 
	public String commentScore = ""; //景点评分
	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int imageTotal = 0; //图片总数
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String imageCoverUrl = ""; //封面图url
	@SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int disportingId = 0; //所属娱乐id
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String disportingName = ""; //所属娱乐名称
	/**
	 * Latitude and longitude share the same six-place pattern and length 12; if one changes, keep
	 * the two consistent.
	 */
	@SerializeField(format = "#0.000000", index = 8, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal) 
	public String latitude = ""; //纬度
	@SerializeField(format = "#0.000000", index = 9, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal) 
	public String longitude = ""; //经度
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String summary = ""; //概要
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String address = ""; //地址
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String traffic = ""; //交通信息
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String shopTime = ""; //营业时间
	/**
	 * Every list field starts as an empty ArrayList, so a fresh instance never holds a null list;
	 * clone passes each of these lists to BeanListCloner.cloneBeans.
	 */
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "TravelTipItem", type = SerializeType.List) 
	public ArrayList<TravelTipItemModel> travelTipsList = new ArrayList<TravelTipItemModel>(); //旅游小贴士
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String feature = ""; //特色解读
	@SerializeField(format = "0.##", index = 16, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal) 
	public String minPrice = ""; //最低价
	/**
	 * Boolean fields are declared with length 1 and default to false.
	 */
	@SerializeField(format = "", index = 17, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default) 
	public boolean isBeen = false; //是否去过
	@SerializeField(format = "", index = 18, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default) 
	public boolean isWantGo = false; //是否想去
	@SerializeField(format = "", index = 19, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default) 
	public boolean hasCollection = false; //是否收藏
	/**
	 * This list and ttdTicketList at index 43 use the same serverType NewSightTicketItem and the
	 * same model class, but they are separate lists that are cloned separately.
	 */
	@SerializeField(format = "", index = 20, length = 0, require = false, serverType = "NewSightTicketItem", type = SerializeType.List) 
	public ArrayList<NewSightTicketItemModel> ticketList = new ArrayList<NewSightTicketItemModel>(); //门票
	@SerializeField(format = "", index = 21, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int commentCount = 0; //评论数
	@SerializeField(format = "", index = 22, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int resourceCount = 0; //所属娱乐下的景点数
	@SerializeField(format = "0.##", index = 23, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal) 
	public String goodCommentRate = ""; //好评率
	/**
	 * A NullableClass field starts as a new model instance, so it is null only if something
	 * assigns null; clone checks for that before calling the model's clone.
	 */
	@SerializeField(format = "", index = 24, length = 0, require = false, serverType = "SightRateItem", type = SerializeType.NullableClass) 
	public SightRateItemModel sightRatingModel = new SightRateItemModel(); //点评信息
	@SerializeField(format = "", index = 25, length = 0, require = false, serverType = "SightCommentItem", type = SerializeType.List) 
	public ArrayList<SightCommentItemModel> itemList = new ArrayList<SightCommentItemModel>(); //用户点评列表
	/**
	 * The flag and extension fields also appear in every other request and response of this
	 * package, at different indices in each.
	 */
	@SerializeField(format = "", index = 26, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int flag = 0;
	@SerializeField(format = "", index = 27, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String extension = ""; //扩展字段
	@SerializeField(format = "", index = 28, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default) 
	public boolean isInChina = false; //是否在大陆地区
	@SerializeField(format = "", index = 29, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String shareUrl = ""; //分享
	@SerializeField(format = "", index = 30, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String ticketDes = ""; //门票说明名称
	@SerializeField(format = "", index = 31, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default) 
	public boolean isDiytour = false; //是否包含多天行程
	@SerializeField(format = "", index = 32, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String specialTips = ""; //用户小贴士
	@SerializeField(format = "", index = 33, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int userImpressCount = 0; //点评数目
	@SerializeField(format = "", index = 34, length = 0, require = false, serverType = "UserImpressItem", type = SerializeType.List) 
	public ArrayList<UserImpressItemModel> userImpressList = new ArrayList<UserImpressItemModel>(); //评论内容列表
	@SerializeField(format = "0.#", index = 35, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal) 
	public String sceneScore = ""; //风景得分
	@SerializeField(format = "0.#", index = 36, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal) 
	public String interestScore = ""; //趣味得分
	@SerializeField(format = "0.#", index = 37, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal) 
	public String priceScore = ""; //性价比得分
	/**
	 * commentItemCountModel is one of the three NullableClass fields that clone copies through the
	 * model's own clone, behind a null check.
	 */
	@SerializeField(format = "", index = 38, length = 0, require = false, serverType = "CommentItemCount", type = SerializeType.NullableClass) 
	public CommentItemCountModel commentItemCountModel = new CommentItemCountModel();
	@SerializeField(format = "", index = 39, length = 0, require = false, serverType = "PreferentialDetailItem", type = SerializeType.List) 
	public ArrayList<PreferentialDetailItemModel> preferentialList = new ArrayList<PreferentialDetailItemModel>(); //收藏优惠详情
	@SerializeField(format = "", index = 40, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int cityId = 0; //城市Id
	@SerializeField(format = "", index = 41, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int poiId = 0; //POI资源Id
	@SerializeField(format = "0.##", index = 42, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal) 
	public String sightHotelPrice = ""; //地标酒店最低价
	@SerializeField(format = "", index = 43, length = 0, require = false, serverType = "NewSightTicketItem", type = SerializeType.List) 
	public ArrayList<NewSightTicketItemModel> ttdTicketList = new ArrayList<NewSightTicketItemModel>(); //低价门票
	@SerializeField(format = "", index = 44, length = 0, require = false, serverType = "DistrictGroupItem", type = SerializeType.List) 
	public ArrayList<DistrictGroupItemModel> groupList = new ArrayList<DistrictGroupItemModel>(); //关联主题列表
	/**
	 * claimStatus and userStatus declare length 4, while most other Int32 fields in this class use
	 * 10.
	 */
	@SerializeField(format = "", index = 45, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int claimStatus = 0; //认领状态
	@SerializeField(format = "", index = 46, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int userStatus = 0; //当前登陆专家类型 0：普通用户 1：话题专家 2：行程专家 3：行程话题专家
	@SerializeField(format = "", index = 47, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default) 
	public boolean isHot = false; //是否热门景点
	@SerializeField(format = "", index = 48, length = 0, require = false, serverType = "BrightItem", type = SerializeType.List) 
	public ArrayList<BrightItemModel> brightList = new ArrayList<BrightItemModel>(); //亮点信息
	@SerializeField(format = "", index = 49, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String guide = ""; //游玩指南
	@SerializeField(format = "", index = 50, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String officalWeb = ""; //官网url
	@SerializeField(format = "", index = 51, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int journalCount = 0; //行程攻略数
	/**
	 * nearCountModel is the last nested model; clone handles it with the same null guard as
	 * sightRatingModel and commentItemCountModel.
	 */
	@SerializeField(format = "", index = 52, length = 0, require = false, serverType = "NearPoiCount", type = SerializeType.NullableClass) 
	public NearPoiCountModel nearCountModel = new NearPoiCountModel();
	@SerializeField(format = "", index = 53, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String telephone = "";
	@SerializeField(format = "", index = 54, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String eName = "";
	@SerializeField(format = "", index = 55, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default) 
	public boolean hasCar = false;
	@SerializeField(format = "", index = 56, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String ticketPriceDes = ""; //门票价格说明

	/**
	 * The copy is built in two stages: first the superclass copy, then each list and nested model
	 * in this class is replaced on the copy. Any exception is logged and not rethrown. If
	 * super.clone fails the result is null. If a later step fails, the copy comes back with only
	 * the fields handled before that step replaced.
	 */
	@Override
	public DistrictDisportingDetailSearchResponse clone()
	{
		// Starting from null means that a failure inside super.clone makes the method return null.
		DistrictDisportingDetailSearchResponse onlineCopy = null;
		try
		{
			// This must run first because every later line writes into the object it returns.
			onlineCopy = (DistrictDisportingDetailSearchResponse) super.clone();
			// Each list reference on the copy is swapped for whatever cloneBeans returns for the
			// original list, in the same order as the field declarations.
			onlineCopy.travelTipsList = BeanListCloner.cloneBeans(this.travelTipsList);
			onlineCopy.ticketList = BeanListCloner.cloneBeans(this.ticketList);
			// Calling clone on a null model would throw NullPointerException and cut the copy
			// short through the catch block; when the field is null, the copy keeps the value
			// super.clone gave it.
			if (this.sightRatingModel != null)
			{
				onlineCopy.sightRatingModel = this.sightRatingModel.clone();
			}
			onlineCopy.itemList = BeanListCloner.cloneBeans(this.itemList);
			onlineCopy.userImpressList = BeanListCloner.cloneBeans(this.userImpressList);
			if (this.commentItemCountModel != null)
			{
				onlineCopy.commentItemCountModel = this.commentItemCountModel.clone();
			}
			onlineCopy.preferentialList = BeanListCloner.cloneBeans(this.preferentialList);
			onlineCopy.ttdTicketList = BeanListCloner.cloneBeans(this.ttdTicketList);
			onlineCopy.groupList = BeanListCloner.cloneBeans(this.groupList);
			onlineCopy.brightList = BeanListCloner.cloneBeans(this.brightList);
			if (this.nearCountModel != null)
			{
				onlineCopy.nearCountModel = this.nearCountModel.clone();
			}
		}
		catch (Exception ex)
		{
			// The failure is only logged, so callers must check the result for null.
			ExceptionLogger.logException("Exception", ex);
		}

		return onlineCopy;
	}
}
