/*
 * Carries the filter and sort options for a sight list search: district, page position, an on-sale
 * switch, type, level, price bounds, keyword and coordinates. districtId, index and onlyOnSale are
 * require=true; the rest are optional. The constructor sets the service code that
 * DistrictNewSightListSearchResponse also uses. clone() is a shallow copy, which is complete
 * because all fields are primitives or Strings.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictNewSightListSearchRequest extends CtripBusinessBean implements Cloneable {
	@SerializeField(format="",index=0,length=10,require=true,serverType="Int32",type=SerializeType.Default)
	public int districtId = 0;

	/**
	 * The annotation attribute index=1 is this field's slot, not its value; the field named index
	 * defaults to 0.
	 */
	@SerializeField(format="",index=1,length=10,require=true,serverType="Int32",type=SerializeType.Default)
	public int index = 0;

	/**
	 * Required Boolean defaulting to false, so an unset value holds false rather than being
	 * absent.
	 */
	@SerializeField(format="",index=2,length=1,require=true,serverType="Boolean",type=SerializeType.Default)
	public boolean onlyOnSale = false;

	@SerializeField(format="",index=3,length=4,require=false,serverType="Int32",type=SerializeType.Default)
	public int sortType = 0;

	@SerializeField(format="",index=4,length=4,require=false,serverType="Int32",type=SerializeType.Default)
	public int sightTypeId = 0;

	@SerializeField(format="",index=5,length=4,require=false,serverType="Int32",type=SerializeType.Default)
	public int sightLevel = 0;

	/**
	 * lowPrice and maxPrice both default to 0, and no check in this class keeps lowPrice at or
	 * below maxPrice.
	 */
	@SerializeField(format="",index=6,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int lowPrice = 0;

	@SerializeField(format="",index=7,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int maxPrice = 0;

	@SerializeField(format="",index=8,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String keyword = "";

	@SerializeField(format="#0.000000",index=9,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
	public String latitude = "";

	@SerializeField(format="#0.000000",index=10,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
	public String longitude = "";

	@SerializeField(format="",index=11,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int flag = 0;

	@SerializeField(format="",index=12,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String extension = "";

	@SerializeField(format="",index=13,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int exceptResourceId = 0;



	public DistrictNewSightListSearchRequest(){
		this.realServiceCode = "22003401";
	}


	/**
	 * On failure the exception is logged and null is returned, so callers must handle a null copy.
	 */
	@Override
	public DistrictNewSightListSearchRequest clone()
	{

		DistrictNewSightListSearchRequest varCopy = null;
		try{
			varCopy = (DistrictNewSightListSearchRequest)super.clone();
		}
		catch( Exception e ){
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", e);
		}

		return  varCopy ;

	}

}
