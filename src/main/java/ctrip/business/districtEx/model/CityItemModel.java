/*
 * Holds one city or district entry whose public fields carry SerializeField annotations giving
 * each an index, a serializer type, a length and a server-side type. The constructor fixes the
 * inherited service code, and clone returns the superclass copy, or null after logging if that
 * copy fails.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CityItemModel extends CtripBusinessBean implements Cloneable
{
	public CityItemModel()
	{
		realServiceCode = "22007501";
	}
	@Override
	public CityItemModel clone()
	{
		CityItemModel theClone = null;
		try
		{
			// Every field is an int, boolean or immutable String, so nothing further needs copying
			// after this call.
			theClone = (CityItemModel)super.clone();
		}
		catch (Exception e)
		{
			// A failed copy is only logged, so the caller gets null and must check for it.
			ExceptionLogger.logException("Exception",e);
		}	
		return theClone;
	}
	
	/**
	 * Length 10 matches the digit count of the largest Int32, 2147483647.
	 */
	@SerializeField(type=SerializeType.Default, format="", index=0, length=10, require=false, serverType="Int32")
	public int districtId = 0;
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=1, length=0, require=false, serverType="String")
	public String districtName = "";
	
	@SerializeField(type=SerializeType.Default, format="", index=2, length=10, require=false, serverType="Int32")
	public int parentId = 0;
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=3, length=0, require=false, serverType="String")
	public String parentName = "";
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=4, length=0, require=false, serverType="String")
	public String imgUrl = "";
	
	@SerializeField(type=SerializeType.Default, format="", index=5, length=1, require=false, serverType="Boolean")
	public boolean isInChina = false;
	
	@SerializeField(type=SerializeType.Default, format="", index=6, length=10, require=false, serverType="Int32")
	public int cityId = 0;
	
	/**
	 * The annotation names a Double server type while the field is held as a String.
	 */
	@SerializeField(type=SerializeType.Default, format="", index=7, length=12, require=false, serverType="Double")
	public String distance = "";
	

}
