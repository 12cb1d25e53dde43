/*
 * Carries one point-of-interest comment: star and sub-ratings, text, time, price with currency,
 * play time and a list of pictures. clone copies the bean and then replaces the picture list with
 * the result of BeanListCloner.cloneBeans. If super.clone() fails, the result is null.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 
 *@classDescription poi点评
 */
public class PoiCommentItemModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Sets the fixed inherited realServiceCode for each instance.
	 */
	public PoiCommentItemModel(){
		this.realServiceCode = "22007201";
	}
   
	/**
	 * star, taste, service and environment use the "#0.0" Decimal format; read as DecimalFormat, 4
	 * becomes 4.0 and 3.96 becomes 4.0.
	 */
	@SerializeField(index=0, format = "#0.0", length=8, serverType="Decimal", require=false, type=SerializeType.Decimal)
	public String star = "";
	
	@SerializeField(index=1, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String content = "";
	
	/**
	 * The length 14 matches the 14 characters of "yyyyMMddHHmmss", so a comment time is laid out
	 * as year, month, day, hour, minute and second with no separators.
	 */
	@SerializeField(index=2, format = "yyyyMMddHHmmss", length=14, serverType="DateTime", require=false, type=SerializeType.Default)
	public String commentTime = "";
	
	@SerializeField(index=3, format = "0.##", length=12, serverType="Decimal", require=false, type=SerializeType.Decimal)
	public String price = "";
	
	@SerializeField(index=4, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String currency = "";
	
	@SerializeField(index=5, format = "#0.0", length=8, serverType="Decimal", require=false, type=SerializeType.Decimal)
	public String taste = "";
	
	@SerializeField(index=6, format = "#0.0", length=8, serverType="Decimal", require=false, type=SerializeType.Decimal)
	public String service = "";
	
	@SerializeField(index=7, format = "#0.0", length=8, serverType="Decimal", require=false, type=SerializeType.Decimal)
	public String environment = "";
	
	@SerializeField(index=8, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String playTime = "";
	
	/**
	 * The list starts empty, not null, so code can iterate or add to it on a new instance without
	 * a null check.
	 */
	@SerializeField(index=9, format = "", length=0, type=SerializeType.List, serverType="DistrictPictrueItem", require=false)
	public ArrayList<DistrictPictrueItemModel> commentPictruesList = new ArrayList<DistrictPictrueItemModel>();
	

	@Override
	public PoiCommentItemModel clone(){
		PoiCommentItemModel copy = null;
	 		try {
	 			copy = (PoiCommentItemModel)super.clone();
	 			// The list is the only mutable reference field, so the copy's list is reassigned
	 			// from cloneBeans instead of keeping the reference super.clone() left. If
	 			// cloneBeans throws, copy is already set and is returned with that earlier
	 			// reference.
	 			copy.commentPictruesList=BeanListCloner.cloneBeans(commentPictruesList);
	 		} catch (Exception e) {
	 			// Logs the exception; when super.clone() is what failed, copy stays null and null
	 			// is returned.
	 			ExceptionLogger.logException("Exception",e);
	 		} 
	 		return copy;
	 }	
	
}
