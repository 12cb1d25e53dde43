/*
 * Minimal bean carrying a district id and name at indexes 0 and 1. The constructor sets the
 * inherited service code and clone returns the superclass copy, or null after logging an
 * exception.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrctJournalRelDistrictModel extends CtripBusinessBean implements Cloneable
{
	public DistrctJournalRelDistrictModel()
	{
		// DistrctJournalRelHotelModel sets this same code.
		realServiceCode = "22009801";
	}
	@Override
	public DistrctJournalRelDistrictModel clone()
	{
		DistrctJournalRelDistrictModel theClone = null;
		try
		{
			theClone = (DistrctJournalRelDistrictModel)super.clone();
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
	

}
