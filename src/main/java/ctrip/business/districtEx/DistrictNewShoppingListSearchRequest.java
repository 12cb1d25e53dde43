/*
 * Holds the parameters for a paged shopping-place list search. The constructor sets a fixed
 * service code, the same one DistrictNewShoppingListSearchResponse sets. Only pageIndex and
 * searchType are require=true; the rest are optional and default to zero, false or empty strings.
 * clone() is a plain field copy, which is complete because every field is a primitive or an
 * immutable String.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictNewShoppingListSearchRequest extends CtripBusinessBean implements Cloneable {
	/**
	 * Required, yet it defaults to 0, so a caller that never sets it still holds 0 rather than an
	 * absent value.
	 */
	@SerializeField(format="",index=0,length=4,require=true,serverType="Int32",type=SerializeType.Default)
	public int pageIndex = 0;

	@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String keyWord = "";

	@SerializeField(format="",index=2,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int districtId = 0;

	/**
	 * Coordinates are Strings with a six-fraction-digit pattern and start empty.
	 */
	@SerializeField(format="#0.000000",index=3,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
	public String latitude = "";

	@SerializeField(format="#0.000000",index=4,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
	public String longitude = "";

	@SerializeField(format="",index=5,length=4,require=true,serverType="Int32",type=SerializeType.Default)
	public int searchType = 0;

	@SerializeField(format="",index=6,length=4,require=false,serverType="Int32",type=SerializeType.Default)
	public int sortType = 0;

	@SerializeField(format="",index=7,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int resourceCount = 0;

	/**
	 * distance is a String but declares serverType Double with type Default and no format pattern,
	 * unlike the Decimal coordinates.
	 */
	@SerializeField(format="",index=8,length=12,require=false,serverType="Double",type=SerializeType.Default)
	public String distance = "";

	@SerializeField(format="",index=9,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int exceptResourceId = 0;

	@SerializeField(format="",index=10,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int flag = 0;

	@SerializeField(format="",index=11,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String extension = "";

	@SerializeField(format="",index=12,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int tagId = 0;

	@SerializeField(format="",index=13,length=4,require=false,serverType="Int32",type=SerializeType.Default)
	public int screenHeight = 0;

	@SerializeField(format="",index=14,length=4,require=false,serverType="Int32",type=SerializeType.Default)
	public int screenWidth = 0;

	@SerializeField(format="",index=15,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String deviceName = "";

	@SerializeField(format="",index=16,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
	public boolean onlyGoodShop = false;



	public DistrictNewShoppingListSearchRequest(){
		// Same code as DistrictNewShoppingListSearchResponse sets in its constructor.
		this.realServiceCode = "22006601";
	}


	/**
	 * super.clone() alone yields a full copy here because no field refers to a mutable object; on
	 * failure the error is logged and null is returned.
	 */
	@Override
	public DistrictNewShoppingListSearchRequest clone()
	{

		DistrictNewShoppingListSearchRequest varCopy = null;
		try{
			varCopy = (DistrictNewShoppingListSearchRequest)super.clone();
		}
		catch( Exception e ){
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", e);
		}

		return  varCopy ;

	}

}
