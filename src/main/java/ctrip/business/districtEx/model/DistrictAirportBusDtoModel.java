/*
 * Groups a direction string with a list of DistrictAirportBusItemModel entries. clone first takes
 * the superclass copy and then swaps in a list produced by BeanListCloner. If the superclass copy
 * fails, the exception is logged and null is returned.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictAirportBusDtoModel extends CtripBusinessBean implements Cloneable
{
	public DistrictAirportBusDtoModel()
	{
		// DistrictAirportBusItemModel sets this same code.
		realServiceCode = "22011901";
	}
	@Override
	public DistrictAirportBusDtoModel clone()
	{
		DistrictAirportBusDtoModel theClone = null;
		try
		{
			// If this call throws, theClone stays null; if the list copy that follows throws
			// instead, theClone is already set and is returned with whatever list the superclass
			// copy gave it.
			theClone = (DistrictAirportBusDtoModel)super.clone();
			// copy the list so the clone does not share it with this instance
			theClone.list = BeanListCloner.cloneBeans(this.list);
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception",e);
		}	
		return theClone;
	}
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=0, length=0, require=false, serverType="String")
	public String direction = "";
	
	/**
	 * The annotation names DistrictAirportBusItem as the element server type; the list starts
	 * empty rather than null.
	 */
	@SerializeField(type=SerializeType.List, format="", index=1, length=0, require=false, serverType="DistrictAirportBusItem")
	public ArrayList<DistrictAirportBusItemModel> list = new ArrayList<DistrictAirportBusItemModel>();
	

}
