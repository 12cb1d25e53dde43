/*
 * Holds a single user comment: who wrote it, when, star and sub-ratings, text, the POI it is
 * about, attached pictures and several status values. Most fields are optional for serialization,
 * but resourceType and commentTag are marked require = true. The picture list is the only field
 * that clone() copies separately. RestaurantItemModel carries these beans in its comment list.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class SightCommentItemModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(serverType = "Int32", length = 10, index = 0, type = SerializeType.Default, require = false, format = "")
	public int commentId = 0;
	@SerializeField(serverType = "String", length = 0, index = 1, type = SerializeType.Dynamic, require = false, format = "")
	public String commentUserId = "";
	@SerializeField(serverType = "String", length = 0, index = 2, type = SerializeType.Dynamic, require = false, format = "")
	public String commentUserName = "";
	/**
	 * DateTime carried as a String of length 14, matching the pattern yyyyMMddHHmmss: four digits
	 * of year, then two each for month, day, hour, minute and second.
	 */
	@SerializeField(serverType = "DateTime", length = 14, index = 3, type = SerializeType.Default, require = false, format = "yyyyMMddHHmmss")
	public String commentTime = "";
	/**
	 * Here star is an Int32 of length 4 stored as an int, while the other beans store star as a
	 * Decimal String with pattern "#0.0".
	 */
	@SerializeField(serverType = "Int32", length = 4, index = 4, type = SerializeType.Default, require = false, format = "")
	public int star = 0;
	@SerializeField(serverType = "String", length = 0, index = 5, type = SerializeType.Dynamic, require = false, format = "")
	public String commentContent = "";
	@SerializeField(serverType = "Int32", length = 10, index = 6, type = SerializeType.Default, require = false, format = "")
	public int poiId = 0;
	@SerializeField(serverType = "String", length = 0, index = 7, type = SerializeType.Dynamic, require = false, format = "")
	public String poiName = "";
	/**
	 * Taste, service, environment and averagePrice are plain Int32 values with no range checked in
	 * this class.
	 */
	@SerializeField(serverType = "Int32", length = 10, index = 8, type = SerializeType.Default, require = false, format = "")
	public int taste = 0;
	@SerializeField(serverType = "Int32", length = 10, index = 9, type = SerializeType.Default, require = false, format = "")
	public int service = 0;
	@SerializeField(serverType = "Int32", length = 10, index = 10, type = SerializeType.Default, require = false, format = "")
	public int environment = 0;
	@SerializeField(serverType = "Int32", length = 10, index = 11, type = SerializeType.Default, require = false, format = "")
	public int averagePrice = 0;
	@SerializeField(serverType = "String", length = 0, index = 12, type = SerializeType.Dynamic, require = false, format = "")
	public String playTime = "";
	@SerializeField(serverType = "String", length = 0, index = 13, type = SerializeType.Dynamic, require = false, format = "")
	public String userDistrictName = "";
	/**
	 * Elements are DistrictPictrueItemModel beans under server type DistrictPictrueItem; both
	 * names are spelled that way and must match where they are used.
	 */
	@SerializeField(serverType = "DistrictPictrueItem", length = 0, index = 14, type = SerializeType.List, require = false, format = "")
	public ArrayList<DistrictPictrueItemModel> commentPictruesList = new ArrayList<DistrictPictrueItemModel>();
	@SerializeField(serverType = "Int32", length = 10, index = 15, type = SerializeType.Default, require = false, format = "")
	public int validCount = 0;
	@SerializeField(serverType = "Boolean", length = 1, index = 16, type = SerializeType.Default, require = false, format = "")
	public boolean userIsValid = false;
	@SerializeField(serverType = "Int32", length = 10, index = 17, type = SerializeType.Default, require = false, format = "")
	public int publishStatus = 0;
	/**
	 * A free-text string, separate from the formatted commentTime above; no format is applied to
	 * it.
	 */
	@SerializeField(serverType = "String", length = 0, index = 18, type = SerializeType.Dynamic, require = false, format = "")
	public String time = "";
	@SerializeField(serverType = "String", length = 0, index = 19, type = SerializeType.Dynamic, require = false, format = "")
	public String source = "";
	@SerializeField(serverType = "String", length = 0, index = 20, type = SerializeType.Dynamic, require = false, format = "")
	public String clientAuth = "";
	@SerializeField(serverType = "String", length = 0, index = 21, type = SerializeType.Dynamic, require = false, format = "")
	public String coverImgUrl = "";
	/**
	 * One of the only two fields in these beans with require = true, the other being commentTag at
	 * index 25. The default of 0 is what gets sent if nothing assigns it.
	 */
	@SerializeField(serverType = "Int32", length = 4, index = 22, type = SerializeType.Default, require = true, format = "")
	public int resourceType = 0;
	@SerializeField(serverType = "String", length = 0, index = 23, type = SerializeType.Dynamic, require = false, format = "")
	public String userHonor = "";
	@SerializeField(serverType = "String", length = 0, index = 24, type = SerializeType.Dynamic, require = false, format = "")
	public String userType = "";
	@SerializeField(serverType = "Int32", length = 4, index = 25, type = SerializeType.Default, require = true, format = "")
	public int commentTag = 0;

	public SightCommentItemModel() {
		// Uses the same service code as SightRateItemModel and SubScoreItemModel.
		realServiceCode = "22006901";
	}

	/**
	 * After super.clone(), the picture list reference is replaced with the result of
	 * BeanListCloner.cloneBeans. An exception is logged: null comes back if super.clone() failed,
	 * and a copy still sharing the original list if only the list copy failed.
	 */
	@Override
	public SightCommentItemModel clone() {
		SightCommentItemModel result = null;
		try {
			result = (SightCommentItemModel) super.clone();
			result.commentPictruesList = BeanListCloner.cloneBeans(commentPictruesList);
		} catch (Exception exception) {
			ExceptionLogger.logException("Exception", exception);
		}
		return result;
	}
}
