/*
 * Pairs a direction string with a list of DistrictAirportSubwayItemModel entries, built like
 * DistrictAirportBusDtoModel but with its own service code. clone copies through the superclass,
 * then swaps in a list from BeanListCloner. If the superclass copy fails, the exception is logged
 * and null is returned.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictAirportSubwayDtoModel extends CtripBusinessBean implements Cloneable
{
	public DistrictAirportSubwayDtoModel()
	{
		realServiceCode = "22012001";
	}
	@Override
	public DistrictAirportSubwayDtoModel clone()
	{
		DistrictAirportSubwayDtoModel theClone = null;
		try
		{
			// If the list copy that follows throws, theClone is already set, so the catch logs and
			// this clone is returned holding whatever list the superclass copy gave it.
			theClone = (DistrictAirportSubwayDtoModel)super.clone();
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
	 * Starts as an empty list, not null; DistrictAirportSubwayItem is the element server type
	 * named by the annotation.
	 */
	@SerializeField(type=SerializeType.List, format="", index=1, length=0, require=false, serverType="DistrictAirportSubwayItem")
	public ArrayList<DistrictAirportSubwayItemModel> list = new ArrayList<DistrictAirportSubwayItemModel>();
	

}
