/*
 * Bean pairing a district id and name with a named resource, its numeric type and a user id,
 * annotated at indexes 0 to 5. The constructor sets the inherited service code and clone copies
 * through the superclass, logging any failure and returning null.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CollectionItemModel extends CtripBusinessBean implements Cloneable
{
	public CollectionItemModel()
	{
		realServiceCode = "22000901";
	}
	@Override
	public CollectionItemModel clone()
	{
		CollectionItemModel theClone = null;
		try
		{
			// Only ints and Strings are declared here, so this copy needs no further step.
			theClone = (CollectionItemModel)super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception",e);
		}	
		return theClone;
	}
	
	@SerializeField(type=SerializeType.Default, format="", index=0, length=10, require=false, serverType="Int32")
	public int districtId = 0;
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=1, length=0, require=false, serverType="String")
	public String districtName = "";
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=2, length=0, require=false, serverType="String")
	public String name = "";
	
	@SerializeField(type=SerializeType.Default, format="", index=3, length=10, require=false, serverType="Int32")
	public int resourceId = 0;
	
	/**
	 * Unlike the other Int32 fields here, resourceType is declared with length 4 instead of 10.
	 */
	@SerializeField(type=SerializeType.Default, format="", index=4, length=4, require=false, serverType="Int32")
	public int resourceType = 0;
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=5, length=0, require=false, serverType="String")
	public String userId = "";
	

}
