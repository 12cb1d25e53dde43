/*
 * Describes one offer for the serializer: id, name, type code, description, a list of
 * PackageDetailItemModel packages and a gift description. clone copies the bean and then gives the
 * copy a package list produced by BeanListCloner.cloneBeans.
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
 *@classDescription 优惠详情
 */
public class PreferentialDetailItemModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Stores the fixed service code in the inherited realServiceCode field.
	 */
	public PreferentialDetailItemModel(){
		this.realServiceCode = "22006701";
	}
   
	@SerializeField(index=0, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int preferentialId = 0;
	
	@SerializeField(index=1, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String preferentialName = "";
	
	@SerializeField(index=2, format = "", length=4, serverType="Int32", require=false, type=SerializeType.Default)
	public int preferentialType = 0;
	
	@SerializeField(index=3, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String desc = "";
	
	/**
	 * Starts as an empty ArrayList, so a new offer has zero packages rather than a null list.
	 */
	@SerializeField(index=4, format = "", length=0, type=SerializeType.List, serverType="PackageDetailItem", require=false)
	public ArrayList<PackageDetailItemModel> foodPackageList= new ArrayList<PackageDetailItemModel>();
	
	@SerializeField(index=5, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String giftDesc = "";
	
	
	@Override
	public PreferentialDetailItemModel clone(){
		PreferentialDetailItemModel copy = null;
	 		try {
	 			copy = (PreferentialDetailItemModel)super.clone();
	 			// Reassigns the copy's package list from cloneBeans, so the copy does not keep the
	 			// original's list reference. The Strings and ints need no such step, since Strings
	 			// are immutable.
	 			copy.foodPackageList=BeanListCloner.cloneBeans(foodPackageList);
	 		} catch (Exception e) {
	 			// Logged only; if super.clone() threw, copy is null, and if cloneBeans threw, copy
	 			// is returned with the list reference from super.clone().
	 			ExceptionLogger.logException("Exception",e);
	 		} 
	 		return copy;
	 }	
	
}
