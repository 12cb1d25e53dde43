/*
 * Holds one package for the serializer: id, title, type code and price.
 * PreferentialDetailItemModel keeps a list of these in foodPackageList and copies them when it is
 * cloned, so a change to this class also reaches that list.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 *@classDescription 套餐详情
 */
public class PackageDetailItemModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Sets the inherited realServiceCode for each instance.
	 */
	public PackageDetailItemModel(){
		this.realServiceCode = "22006701";
	}
   
	@SerializeField(index=0, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int packageId = 0;
	
	@SerializeField(index=1, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String title = "";
	
	@SerializeField(index=2, format = "", length=4, serverType="Int32", require=false, type=SerializeType.Default)
	public int packageType = 0;
	
	/**
	 * price is a String in Decimal format "0.##": read as DecimalFormat, 199.90 becomes 199.9.
	 */
	@SerializeField(index=3, format = "0.##", length=12, serverType="Decimal", require=false, type=SerializeType.Decimal)
	public String price = "";
	

	@Override
	public  PackageDetailItemModel clone(){
		PackageDetailItemModel copy = null;
	 		try {
	 			copy = (PackageDetailItemModel)super.clone();
	 		} catch (Exception e) {
	 			// Logged and swallowed; copy stays null and is returned as null.
	 			ExceptionLogger.logException("Exception",e);
	 		} 
	 		return copy;
	 }	
	
}
