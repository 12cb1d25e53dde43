/*
 * Holds one activity entry with 27 annotated fields at indexes 0 to 26: district, activity id and
 * title, organizer ids and name, cost, content, cover image and address, type and state codes, a
 * star score, start and end times, participation counts and flags, notice counts, a share URL and
 * a top flag. The two times are Strings with a DateTime server type and a fourteen-character
 * pattern. The constructor sets the inherited service code and clone returns the superclass copy,
 * or null after logging an exception.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictActivityItemModel extends CtripBusinessBean implements Cloneable
{
	public DistrictActivityItemModel()
	{
		realServiceCode = "22002101";
	}
	@Override
	public DistrictActivityItemModel clone()
	{
		DistrictActivityItemModel theClone = null;
		try
		{
			// Only primitives and Strings are declared, so no mutable field of this class is left
			// shared after this copy.
			theClone = (DistrictActivityItemModel)super.clone();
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
	
	@SerializeField(type=SerializeType.Default, format="", index=2, length=10, require=false, serverType="Int32")
	public int activityId = 0;
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=3, length=0, require=false, serverType="String")
	public String title = "";
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=4, length=0, require=false, serverType="String")
	public String masterUid = "";
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=5, length=0, require=false, serverType="String")
	public String masterGsUid = "";
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=6, length=0, require=false, serverType="String")
	public String master = "";
	
	@SerializeField(type=SerializeType.Default, format="", index=7, length=10, require=false, serverType="Int32")
	public int averageCost = 0;
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=8, length=0, require=false, serverType="String")
	public String content = "";
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=9, length=0, require=false, serverType="String")
	public String coverImg = "";
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=10, length=0, require=false, serverType="String")
	public String address = "";
	
	/**
	 * organizeType and state use length 4 instead of the 10 given to the count fields.
	 */
	@SerializeField(type=SerializeType.Default, format="", index=11, length=4, require=false, serverType="Int32")
	public int organizeType = 0;
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=12, length=0, require=false, serverType="String")
	public String activityType = "";
	
	@SerializeField(type=SerializeType.Default, format="", index=13, length=4, require=false, serverType="Int32")
	public int state = 0;
	
	/**
	 * Same "#0.0" pattern and length 8 as the star field of DisportingItemModel.
	 */
	@SerializeField(type=SerializeType.Decimal, format="#0.0", index=14, length=8, require=false, serverType="Decimal")
	public String star = "";
	
	/**
	 * The pattern yyyyMMddHHmmss has 4+2+2+2+2+2 = 14 characters, which matches the declared
	 * length 14; endTime uses the same pattern.
	 */
	@SerializeField(type=SerializeType.Default, format="yyyyMMddHHmmss", index=15, length=14, require=false, serverType="DateTime")
	public String startTime = "";
	
	@SerializeField(type=SerializeType.Default, format="yyyyMMddHHmmss", index=16, length=14, require=false, serverType="DateTime")
	public String endTime = "";
	
	/**
	 * wantPeopleCount, joinCount and interestCount take length 10, enough for the ten digits of
	 * 2147483647.
	 */
	@SerializeField(type=SerializeType.Default, format="", index=17, length=10, require=false, serverType="Int32")
	public int wantPeopleCount = 0;
	
	@SerializeField(type=SerializeType.Default, format="", index=18, length=10, require=false, serverType="Int32")
	public int joinCount = 0;
	
	@SerializeField(type=SerializeType.Default, format="", index=19, length=10, require=false, serverType="Int32")
	public int interestCount = 0;
	
	/**
	 * hasJoin and hasInterest sit beside joinCount and interestCount, but nothing in this class
	 * keeps a flag and its count consistent.
	 */
	@SerializeField(type=SerializeType.Default, format="", index=20, length=1, require=false, serverType="Boolean")
	public boolean hasJoin = false;
	
	@SerializeField(type=SerializeType.Default, format="", index=21, length=1, require=false, serverType="Boolean")
	public boolean hasInterest = false;
	
	/**
	 * remainingTime and both notice counts use length 4, like organizeType and state.
	 */
	@SerializeField(type=SerializeType.Default, format="", index=22, length=4, require=false, serverType="Int32")
	public int remainingTime = 0;
	
	@SerializeField(type=SerializeType.Default, format="", index=23, length=4, require=false, serverType="Int32")
	public int messageNoticeCount = 0;
	
	@SerializeField(type=SerializeType.Default, format="", index=24, length=4, require=false, serverType="Int32")
	public int commentNoticeCount = 0;
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=25, length=0, require=false, serverType="String")
	public String shareUrl = "";
	
	@SerializeField(type=SerializeType.Default, format="", index=26, length=1, require=false, serverType="Boolean")
	public boolean isTop = false;
	

}
