/*
 * Groups a train ticket's int flag, whose format lists 1 for the departing train and 2 for the
 * arriving one, a list of TrainDetailSectionInformationModel sections, a remark and a ticket
 * pickup string, all optional. Cloning copies the object and then swaps in a section list produced
 * by BeanListCloner.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 火车票资料
 * @className TrainInformationModel 
 * 
 *
 */
public class TrainInformationModel extends CtripBusinessBean implements Cloneable{
	
	public TrainInformationModel(){
		super();
		this.realServiceCode = "10200301";
	}
	
	/** 标记*/
	@SerializeField(index=0,length = 0,type = SerializeType.Int4,require = false,serverType = "",format = "1=出发火车（出发第一段）;2=到达火车（到达后一段）")
	public int flag = 0;
	
	/** 火车段列表*/
	@SerializeField(index=1,length = 0,type = SerializeType.List,require = false,serverType = "TrainDetailSectionInformation",format = "")
	public ArrayList<TrainDetailSectionInformationModel> trainSectionList = new ArrayList<TrainDetailSectionInformationModel>();
	
	/** 特殊说明*/
	@SerializeField(index=2,length = 0,type = SerializeType.Dynamic,require = false,serverType = "",format = "")
	public String trainTicketRemark = "";
	
	/** 取票方式*/
	@SerializeField(index=3,length = 0,type = SerializeType.Dynamic,require = false,serverType = "",format = "")
	public String getTicketNo = "";

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public TrainInformationModel clone() {
		TrainInformationModel model = null;
		try
		{
		    model = (TrainInformationModel)super.clone();
		    // Must come after super.clone() because it writes into model; if cloneBeans throws,
		    // the already-assigned model is still returned after logging, keeping the list
		    // super.clone() left on it.
		    model.trainSectionList = BeanListCloner.cloneBeans(trainSectionList);
		}
		catch(Exception e){
			ExceptionLogger.logException("Exception", e );  	
		}
		return model;
	}
}
