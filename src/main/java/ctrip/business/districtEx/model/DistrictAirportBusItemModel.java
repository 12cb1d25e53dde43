/*
 * Describes one airport bus route: id, name, opening and interval times, route text, price,
 * station and telephone. Apart from the Int32 routeId, every field is a Dynamic String starting
 * empty. Instances fill the list held by DistrictAirportBusDtoModel, and clone returns the
 * superclass copy, or null after logging.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictAirportBusItemModel extends CtripBusinessBean implements Cloneable
{
	public DistrictAirportBusItemModel()
	{
		// Same service code as DistrictAirportBusDtoModel, which holds these items.
		realServiceCode = "22011901";
	}
	@Override
	public DistrictAirportBusItemModel clone()
	{
		DistrictAirportBusItemModel theClone = null;
		try
		{
			// Only an int and Strings are declared, so nothing beyond this copy is needed.
			theClone = (DistrictAirportBusItemModel)super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception",e);
		}	
		return theClone;
	}
	
	@SerializeField(type=SerializeType.Default, format="", index=0, length=10, require=false, serverType="Int32")
	public int routeId = 0;
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=1, length=0, require=false, serverType="String")
	public String routeName = "";
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=2, length=0, require=false, serverType="String")
	public String openTime = "";
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=3, length=0, require=false, serverType="String")
	public String intervalTime = "";
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=4, length=0, require=false, serverType="String")
	public String routeContent = "";
	
	/**
	 * Price here is free text, unlike the Decimal price fields with a format pattern in
	 * DisportingItemModel.
	 */
	@SerializeField(type=SerializeType.Dynamic, format="", index=5, length=0, require=false, serverType="String")
	public String price = "";
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=6, length=0, require=false, serverType="String")
	public String station = "";
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=7, length=0, require=false, serverType="String")
	public String telePhone = "";
	

}
