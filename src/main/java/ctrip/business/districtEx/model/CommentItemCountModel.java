/*
 * Holds five Int32 counts, one per star level from one to five, at indexes 0 to 4, each starting
 * at zero. The constructor sets the inherited service code; clone returns the superclass copy, or
 * null after an exception is logged.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CommentItemCountModel extends CtripBusinessBean implements Cloneable
{
	public CommentItemCountModel()
	{
		realServiceCode = "22006901";
	}
	@Override
	public CommentItemCountModel clone()
	{
		CommentItemCountModel theClone = null;
		try
		{
			// Five int fields are the only state declared here, so nothing further needs copying
			// at this level.
			theClone = (CommentItemCountModel)super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception",e);
		}	
		return theClone;
	}
	
	@SerializeField(type=SerializeType.Default, format="", index=0, length=10, require=false, serverType="Int32")
	public int oneStarCount = 0;
	
	@SerializeField(type=SerializeType.Default, format="", index=1, length=10, require=false, serverType="Int32")
	public int twoStarCount = 0;
	
	@SerializeField(type=SerializeType.Default, format="", index=2, length=10, require=false, serverType="Int32")
	public int threeStarCount = 0;
	
	@SerializeField(type=SerializeType.Default, format="", index=3, length=10, require=false, serverType="Int32")
	public int fourStarCount = 0;
	
	@SerializeField(type=SerializeType.Default, format="", index=4, length=10, require=false, serverType="Int32")
	public int fiveStarCount = 0;
	

}
