/*
 * Describes one train section: an int indexNo, departure and arrival city and station names,
 * departure and arrival times kept as Strings with SerializeField type DateTime, an int
 * changeTime, a train type name, a train number and a seat name. The eleven fields take
 * SerializeField indexes 0 to 10 in declaration order and are all optional, with ints starting at
 * 0 and strings empty. TrainInformationModel holds a list of these and passes that list to
 * BeanListCloner.cloneBeans when it clones.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 火车段资料
 * @className TrainDetailSectionInformationModel 
 * 
 *
 */
public class TrainDetailSectionInformationModel extends CtripBusinessBean implements Cloneable{
	
	public TrainDetailSectionInformationModel(){
		super();
		// Shares this service code with TrainInformationModel and SupplymentModel.
		this.realServiceCode = "10200301";
	}
	
	/** 段号*/
	@SerializeField(index=0,length = 0,type = SerializeType.Int4,require = false,serverType = "",format = "")
	public int indexNo = 0;
	
	/** 出发城市*/
	@SerializeField(index=1,length = 0,type = SerializeType.Dynamic,require = false,serverType = "",format = "")
	public String departCityName = "";
	
	/** 到达城市*/
	@SerializeField(index=2,length = 0,type = SerializeType.Dynamic,require = false,serverType = "",format = "")
	public String arrivalCityName = "";
	
	/** 出发车站*/
	@SerializeField(index=3,length = 0,type = SerializeType.Dynamic,require = false,serverType = "",format = "")
	public String departStationName = "";
	
	/** 到达车站*/
	@SerializeField(index=4,length = 0,type = SerializeType.Dynamic,require = false,serverType = "",format = "")
	public String arrivalStationName = "";
	
	/** 出发时间*/
	@SerializeField(index=5,length = 0,type = SerializeType.DateTime,require = false,serverType = "",format = "")
	public String departDate = "";
	
	/** 到达时间*/
	@SerializeField(index=6,length = 0,type = SerializeType.DateTime,require = false,serverType = "",format = "")
	public String arrivalDate = "";
	
	/** 变更时间*/
	@SerializeField(index=7,length = 0,type = SerializeType.Int4,require = false,serverType = "",format = "")
	public int changeTime = 0;
	
	/** 车次类型名称*/
	@SerializeField(index=8,length = 0,type = SerializeType.Dynamic,require = false,serverType = "",format = "")
	public String trainTypeName = "";
	
	/** 车次号*/
	@SerializeField(index=9,length = 0,type = SerializeType.Dynamic,require = false,serverType = "",format = "")
	public String trainNumber = "";
	
	/** 席位类型名称*/
	@SerializeField(index=10,length = 0,type = SerializeType.Dynamic,require = false,serverType = "",format = "")
	public String seatName = "";

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public TrainDetailSectionInformationModel clone() {
		TrainDetailSectionInformationModel model = null;
		try
		{
		    // No field is reassigned after super.clone(), so the copy's fields are exactly what
		    // that call produces.
		    model = (TrainDetailSectionInformationModel)super.clone();
		}
		catch(Exception e){
			ExceptionLogger.logException("Exception", e );  	
		}
		// Null when super.clone() threw and the catch logged it.
		return model;
	}
}
