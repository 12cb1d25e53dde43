/*
 * Holds the detail returned for one restaurant: district and restaurant identity, coordinates,
 * price and rating text, opening and contact text, user flags, and comment figures. It also
 * carries two nested models, a rating and a comment count, and four lists: comments, impressions,
 * preferential items and groups. Every field is tagged with a serialization index from 0 to 42.
 * The constructor sets realServiceCode to the code shared with the matching request and gives each
 * field a non-null starting value. clone makes a shallow copy and then replaces both models and
 * all four lists with copies, so callers can change the copy's nested data.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.CommentItemCountModel;
import ctrip.business.districtEx.model.DistrictGroupItemModel;
import ctrip.business.districtEx.model.PreferentialDetailItemModel;
import ctrip.business.districtEx.model.SightCommentItemModel;
import ctrip.business.districtEx.model.SightRateItemModel;
import ctrip.business.districtEx.model.UserImpressItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictRestaurantDetailSearchResponse extends CtripBusinessBean
		implements Cloneable {
	/**
	 * Indexes run 0 to 42 without gaps in declaration order. flag and extension sit at 28 and 29
	 * rather than last, and the fields from isInChina at 30 to poiId at 42 come after them.
	 */
	@SerializeField(index = 0, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int districtId;

	@SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String districtName;

	@SerializeField(index = 2, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String imageCoverUrl;

	@SerializeField(index = 3, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int restaurantId;

	@SerializeField(index = 4, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String restaurantName;

	@SerializeField(index = 5, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String cookingStyles;

	/**
	 * Six-fraction-digit Decimal coordinates held as Strings, length 12.
	 */
	@SerializeField(index = 6, length = 12, type = SerializeType.Decimal, serverType = "Decimal", require = false, format = "#0.000000")

	public String latitude;

	@SerializeField(index = 7, length = 12, type = SerializeType.Decimal, serverType = "Decimal", require = false, format = "#0.000000")

	public String longitude;

	/**
	 * The currency is a separate String at index 8; nothing in this class ties it to the price
	 * format that follows.
	 */
	@SerializeField(index = 8, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String currency;

	/**
	 * The pattern 0.## allows up to two fraction digits, none forced, with a mandatory integer
	 * digit. So 12, 12.5 and 0.75 are all valid shapes.
	 */
	@SerializeField(index = 9, length = 12, type = SerializeType.Decimal, serverType = "Decimal", require = false, format = "0.##")

	public String price;

	/**
	 * taste, service, environment and recommend are Strings tagged SerializeType.Default with
	 * serverType Double and length 12. Unlike price, they carry no format pattern, so no fixed
	 * number of fraction digits is declared for them.
	 */
	@SerializeField(index = 10, length = 12, type = SerializeType.Default, serverType = "Double", require = false, format = "")

	public String taste;

	@SerializeField(index = 11, length = 12, type = SerializeType.Default, serverType = "Double", require = false, format = "")

	public String service;

	@SerializeField(index = 12, length = 12, type = SerializeType.Default, serverType = "Double", require = false, format = "")

	public String environment;

	@SerializeField(index = 13, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String summary;

	@SerializeField(index = 14, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String address;

	@SerializeField(index = 15, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String traffic;

	@SerializeField(index = 16, length = 12, type = SerializeType.Default, serverType = "Double", require = false, format = "")

	public String recommend;

	/**
	 * One-digit-fraction score such as 4.6, kept as a String.
	 */
	@SerializeField(index = 17, length = 8, type = SerializeType.Decimal, serverType = "Decimal", require = false, format = "#0.0")

	public String commentScore;

	@SerializeField(index = 18, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int imageTotal;

	@SerializeField(index = 19, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String recommendFood;

	/**
	 * isBeen, isWantGo and hasCollection are one-length Boolean fields that all start false in the
	 * constructor.
	 */
	@SerializeField(index = 20, length = 1, type = SerializeType.Default, serverType = "Boolean", require = false, format = "")

	public boolean isBeen;

	@SerializeField(index = 21, length = 1, type = SerializeType.Default, serverType = "Boolean", require = false, format = "")

	public boolean isWantGo;

	@SerializeField(index = 22, length = 1, type = SerializeType.Default, serverType = "Boolean", require = false, format = "")

	public boolean hasCollection;

	@SerializeField(index = 23, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String shopTime;

	@SerializeField(index = 24, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String telephone;

	@SerializeField(index = 25, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int commentCount;

	/**
	 * The rating model is typed NullableClass. The constructor creates an empty one, and clone
	 * copies it only when it is not null.
	 */
	@SerializeField(index = 26, length = 0, type = SerializeType.NullableClass, serverType = "SightRateItem", require = false, format = "")
	public SightRateItemModel sightRatingModel;

	/**
	 * A List of SightCommentItemModel, copied in clone through BeanListCloner.cloneBeans.
	 */
	@SerializeField(index = 27, length = 0, type = SerializeType.List, serverType = "SightCommentItem", require = false, format = "")
	public ArrayList<SightCommentItemModel> itemList;

	@SerializeField(index = 28, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int flag;

	@SerializeField(index = 29, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String extension;

	@SerializeField(index = 30, length = 1, type = SerializeType.Default, serverType = "Boolean", require = false, format = "")

	public boolean isInChina;

	@SerializeField(index = 31, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String shareUrl;

	/**
	 * Uses the same 0.## pattern as price, so a rate of 95.5 fits, while 95.555 would need more
	 * fraction digits than the pattern has.
	 */
	@SerializeField(index = 32, length = 12, type = SerializeType.Decimal, serverType = "Decimal", require = false, format = "0.##")

	public String goodCommentRate;

	@SerializeField(index = 33, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String specialTips;

	/**
	 * userImpressCount is a separate Int32 from userImpressList at 35. No code here keeps the two
	 * consistent.
	 */
	@SerializeField(index = 34, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int userImpressCount;

	@SerializeField(index = 35, length = 0, type = SerializeType.List, serverType = "UserImpressItem", require = false, format = "")
	public ArrayList<UserImpressItemModel> userImpressList;

	/**
	 * The second NullableClass model. Like sightRatingModel, it starts non-null and is cloned only
	 * when present.
	 */
	@SerializeField(index = 36, length = 0, type = SerializeType.NullableClass, serverType = "CommentItemCount", require = false, format = "")
	public CommentItemCountModel commentItemCountModel;

	@SerializeField(index = 37, length = 0, type = SerializeType.List, serverType = "PreferentialDetailItem", require = false, format = "")
	public ArrayList<PreferentialDetailItemModel> preferentialList;

	@SerializeField(index = 38, length = 0, type = SerializeType.List, serverType = "DistrictGroupItem", require = false, format = "")
	public ArrayList<DistrictGroupItemModel> groupList;

	/**
	 * claimStatus and userStatus use length 4, like the screen fields in the request, rather than
	 * the 10 used by other Int32 fields here.
	 */
	@SerializeField(index = 39, length = 4, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int claimStatus;

	@SerializeField(index = 40, length = 4, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int userStatus;

	/**
	 * cityId and poiId come last, at 41 and 42, after the lists and status fields, rather than
	 * near districtId as in the station and port responses.
	 */
	@SerializeField(index = 41, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int cityId;

	@SerializeField(index = 42, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int poiId;

	/**
	 * After Object.clone, the code replaces sightRatingModel, itemList, userImpressList,
	 * commentItemCountModel, preferentialList and groupList, in that order. The two models are
	 * guarded against null; the lists are handed to BeanListCloner.cloneBeans as they are. If
	 * super.clone throws, null is returned after logging. If a later step throws, the partial copy
	 * still shares every field not yet replaced.
	 */
	@Override
	public DistrictRestaurantDetailSearchResponse clone() {
		DistrictRestaurantDetailSearchResponse clone = null;
		try {
			clone = (DistrictRestaurantDetailSearchResponse) super.clone();
			if (sightRatingModel != null) {
				clone.sightRatingModel = sightRatingModel.clone();
			}
			clone.itemList = BeanListCloner.cloneBeans(itemList);
			clone.userImpressList = BeanListCloner.cloneBeans(userImpressList);
			if (commentItemCountModel != null) {
				clone.commentItemCountModel = commentItemCountModel.clone();
			}
			clone.preferentialList = BeanListCloner
					.cloneBeans(preferentialList);
			clone.groupList = BeanListCloner.cloneBeans(groupList);

		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return clone;
	}

	/**
	 * Assigns fields in index order. Strings start empty, numbers at zero, booleans false, and the
	 * two models and four lists start as new instances, so nothing is null on a fresh response.
	 */
	public DistrictRestaurantDetailSearchResponse() {

		realServiceCode = "22006701";
		districtId = 0;
		districtName = "";
		imageCoverUrl = "";
		restaurantId = 0;
		restaurantName = "";
		cookingStyles = "";
		latitude = "";
		longitude = "";
		currency = "";
		price = "";
		taste = "";
		service = "";
		environment = "";
		summary = "";
		address = "";
		traffic = "";
		recommend = "";
		commentScore = "";
		imageTotal = 0;
		recommendFood = "";
		isBeen = false;
		isWantGo = false;
		hasCollection = false;
		shopTime = "";
		telephone = "";
		commentCount = 0;
		sightRatingModel = new SightRateItemModel();
		itemList = new ArrayList<SightCommentItemModel>();
		flag = 0;
		extension = "";
		isInChina = false;
		shareUrl = "";
		goodCommentRate = "";
		specialTips = "";
		userImpressCount = 0;
		userImpressList = new ArrayList<UserImpressItemModel>();
		commentItemCountModel = new CommentItemCountModel();
		preferentialList = new ArrayList<PreferentialDetailItemModel>();
		groupList = new ArrayList<DistrictGroupItemModel>();
		claimStatus = 0;
		userStatus = 0;
		cityId = 0;
		poiId = 0;

	}
}
