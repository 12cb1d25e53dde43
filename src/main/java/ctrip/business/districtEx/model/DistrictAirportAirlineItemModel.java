/*
 * Bean for one airline entry at an airport: airline code and name, counter name and telephone, all
 * Dynamic String fields at indexes 0 to 3 that start empty. The constructor sets the inherited
 * service code and clone returns the superclass copy, or null after logging an exception.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictAirportAirlineItemModel extends CtripBusinessBean implements Cloneable
{
	public DistrictAirportAirlineItemModel()
	{
		realServiceCode = "22012201";
	}
	@Override
	public DistrictAirportAirlineItemModel clone()
	{
		DistrictAirportAirlineItemModel theClone = null;
		try
		{
			// Four Strings are the only fields, so no further copying follows.
			theClone = (DistrictAirportAirlineItemModel)super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception",e);
		}	
		return theClone;
	}
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=0, length=0, require=false, serverType="String")
	public String airLineCode = "";
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=1, length=0, require=false, serverType="String")
	public String airlineName = "";
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=2, length=0, require=false, serverType="String")
	public String counterName = "";
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=3, length=0, require=false, serverType="String")
	public String telePhone = "";
	

}
