/*
 * Bean for one hotel entry: cover URL, description, grade, id, price, name and city id at indexes
 * 0 to 6. The constructor sets the inherited service code, and clone copies through the
 * superclass, logging and returning null if that fails.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrctJournalRelHotelModel extends CtripBusinessBean implements Cloneable
{
	public DistrctJournalRelHotelModel()
	{
		// Same code as DistrctJournalRelDistrictModel.
		realServiceCode = "22009801";
	}
	@Override
	public DistrctJournalRelHotelModel clone()
	{
		DistrctJournalRelHotelModel theClone = null;
		try
		{
			// Fields are ints and Strings only, so this copy is complete for the fields declared
			// here.
			theClone = (DistrctJournalRelHotelModel)super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception",e);
		}	
		return theClone;
	}
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=0, length=0, require=false, serverType="String")
	public String hotelCoverUrl = "";
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=1, length=0, require=false, serverType="String")
	public String hotelDesc = "";
	
	/**
	 * Grade is a String annotated with a Double server type and length 12.
	 */
	@SerializeField(type=SerializeType.Default, format="", index=2, length=12, require=false, serverType="Double")
	public String hotelGrade = "";
	
	@SerializeField(type=SerializeType.Default, format="", index=3, length=10, require=false, serverType="Int32")
	public int hotelId = 0;
	
	/**
	 * Price uses the "0.##" pattern with length 12, the same as the price fields of
	 * DisportingItemModel.
	 */
	@SerializeField(type=SerializeType.Decimal, format="0.##", index=4, length=12, require=false, serverType="Decimal")
	public String hotelPrice = "";
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=5, length=0, require=false, serverType="String")
	public String hotelName = "";
	
	@SerializeField(type=SerializeType.Default, format="", index=6, length=10, require=false, serverType="Int32")
	public int cityId = 0;
	

}
