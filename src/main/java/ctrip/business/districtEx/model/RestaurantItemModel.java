/*
 * Holds one restaurant entry as a flat bean of public fields, each tagged with @SerializeField to
 * give its server type, length, index and format. Decimal and Double values such as star, price,
 * coordinates and distance are kept as Strings rather than numbers. The nested comment list is the
 * one field that clone() copies separately. Every field starts at zero, false, an empty string or
 * an empty list, so none is null on a freshly built bean.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class RestaurantItemModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(serverType = "Int32", length = 10, index = 0, type = SerializeType.Default, require = false, format = "")
	public int districtId = 0;
	@SerializeField(serverType = "String", length = 0, index = 1, type = SerializeType.Dynamic, require = false, format = "")
	public String districtName = "";
	/**
	 * Star is a server Decimal carried as a String; its pattern "#0.0" asks for exactly one
	 * fraction digit, so a whole value of 4 would appear as 4.0.
	 */
	@SerializeField(serverType = "Decimal", length = 8, index = 2, type = SerializeType.Decimal, require = false, format = "#0.0")
	public String star = "";
	@SerializeField(serverType = "Boolean", length = 1, index = 3, type = SerializeType.Default, require = false, format = "")
	public boolean isTop = false;
	@SerializeField(serverType = "String", length = 0, index = 4, type = SerializeType.Dynamic, require = false, format = "")
	public String imageCoverUrl = "";
	@SerializeField(serverType = "Int32", length = 10, index = 5, type = SerializeType.Default, require = false, format = "")
	public int restaurantId = 0;
	@SerializeField(serverType = "String", length = 0, index = 6, type = SerializeType.Dynamic, require = false, format = "")
	public String restaurantName = "";
	@SerializeField(serverType = "String", length = 0, index = 7, type = SerializeType.Dynamic, require = false, format = "")
	public String cookingStyles = "";
	/**
	 * Latitude and longitude use the pattern "#0.000000", six fraction digits, with length 12
	 * instead of the 8 given to star.
	 */
	@SerializeField(serverType = "Decimal", length = 12, index = 8, type = SerializeType.Decimal, require = false, format = "#0.000000")
	public String latitude = "";
	@SerializeField(serverType = "Decimal", length = 12, index = 9, type = SerializeType.Decimal, require = false, format = "#0.000000")
	public String longitude = "";
	@SerializeField(serverType = "String", length = 0, index = 10, type = SerializeType.Dynamic, require = false, format = "")
	public String currency = "";
	/**
	 * The pattern "0.##" allows up to two fraction digits and forces none, so 12 stays 12 and 12.5
	 * stays 12.5.
	 */
	@SerializeField(serverType = "Decimal", length = 12, index = 11, type = SerializeType.Decimal, require = false, format = "0.##")
	public String price = "";
	/**
	 * Declared on the server as Double but held as a String with an empty format, unlike the
	 * Decimal fields that carry a pattern.
	 */
	@SerializeField(serverType = "Double", length = 12, index = 12, type = SerializeType.Default, require = false, format = "")
	public String distance = "";
	@SerializeField(serverType = "Boolean", length = 1, index = 13, type = SerializeType.Default, require = false, format = "")
	public boolean isInChina = false;
	@SerializeField(serverType = "Boolean", length = 1, index = 14, type = SerializeType.Default, require = false, format = "")
	public boolean isGoodRestaurant = false;
	@SerializeField(serverType = "Boolean", length = 1, index = 15, type = SerializeType.Default, require = false, format = "")
	public boolean hasPackage = false;
	@SerializeField(serverType = "String", length = 0, index = 16, type = SerializeType.Dynamic, require = false, format = "")
	public String returnCash = "";
	@SerializeField(serverType = "Boolean", length = 1, index = 17, type = SerializeType.Default, require = false, format = "")
	public boolean hasGroup = false;
	@SerializeField(serverType = "Boolean", length = 1, index = 18, type = SerializeType.Default, require = false, format = "")
	public boolean hasGift = false;
	@SerializeField(serverType = "Int32", length = 10, index = 19, type = SerializeType.Default, require = false, format = "")
	public int commentCount = 0;
	/**
	 * Indices 0 through 20 are each used once across the fields. Elements are
	 * SightCommentItemModel beans, matched to server type SightCommentItem; the field name is
	 * spelled commmentList and is used that way in clone().
	 */
	@SerializeField(serverType = "SightCommentItem", length = 0, index = 20, type = SerializeType.List, require = false, format = "")
		public ArrayList<SightCommentItemModel> commmentList = new ArrayList<SightCommentItemModel>();

	public RestaurantItemModel() {
		// Sets the inherited realServiceCode on every construction; each new instance carries the
		// same fixed code.
		realServiceCode = "22006801";
	}

	/**
	 * After super.clone(), the list reference it copied is replaced with the result of
	 * BeanListCloner.cloneBeans. If super.clone() throws, the exception is logged and null is
	 * returned, so callers must check for null. If only cloneBeans throws, the copy is returned
	 * still holding the original's list reference.
	 */
	@Override
	public RestaurantItemModel clone() {
		RestaurantItemModel result = null;
		try {
			result = (RestaurantItemModel) super.clone();
			result.commmentList = BeanListCloner.cloneBeans(commmentList);
		} catch (Exception exception) {
			ExceptionLogger.logException("Exception", exception);
		}
		return result;
	}
}
