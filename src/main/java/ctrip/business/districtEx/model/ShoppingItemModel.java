/*
 * Holds one shopping place entry: ten serialized fields at indices 0 through 9, mixing ints,
 * strings and decimal-as-string values. With no list fields, clone() relies on super.clone() alone
 * and returns null if that throws.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class ShoppingItemModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Decimal held as a String; the pattern "#0.0" forces one fraction digit.
	 */
	@SerializeField(serverType = "Decimal", length = 8, index = 0, type = SerializeType.Decimal, require = false, format = "#0.0")
	public String allRating = "";
	@SerializeField(serverType = "Int32", length = 10, index = 1, type = SerializeType.Default, require = false, format = "")
	public int commentCount = 0;
	@SerializeField(serverType = "String", length = 0, index = 2, type = SerializeType.Dynamic, require = false, format = "")
	public String coverImg = "";
	/**
	 * Unlike RestaurantItemModel and SightTicketItemModel, distance here is an Int32 stored as an
	 * int, not a Double stored as a String.
	 */
	@SerializeField(serverType = "Int32", length = 10, index = 3, type = SerializeType.Default, require = false, format = "")
	public int distance = 0;
	@SerializeField(serverType = "Int32", length = 10, index = 4, type = SerializeType.Default, require = false, format = "")
	public int districtId = 0;
	/**
	 * gLat and gLon are declared Double yet carry the six-fraction-digit pattern "#0.000000" and
	 * are held as Strings.
	 */
	@SerializeField(serverType = "Double", length = 12, index = 5, type = SerializeType.Default, require = false, format = "#0.000000")
	public String gLat = "";
	@SerializeField(serverType = "Double", length = 12, index = 6, type = SerializeType.Default, require = false, format = "#0.000000")
	public String gLon = "";
	@SerializeField(serverType = "Int32", length = 10, index = 7, type = SerializeType.Default, require = false, format = "")
	public int shoppingId = 0;
	@SerializeField(serverType = "String", length = 0, index = 8, type = SerializeType.Dynamic, require = false, format = "")
	public String shoppingName = "";
	/**
	 * Rank is a plain Int32 with no range enforced here; zero is both the default and a possible
	 * sent value.
	 */
	@SerializeField(serverType = "Int32", length = 10, index = 9, type = SerializeType.Default, require = false, format = "")
	public int rank = 0;

	public ShoppingItemModel() {
		realServiceCode = "22000501";
	}

	/**
	 * Any exception from super.clone() is logged, and null is returned in place of a copy.
	 */
	@Override
	public ShoppingItemModel clone() {
		ShoppingItemModel result = null;
		try {
			result = (ShoppingItemModel) super.clone();
		} catch (Exception exception) {
			ExceptionLogger.logException("Exception", exception);
		}
		return result;
	}
}
