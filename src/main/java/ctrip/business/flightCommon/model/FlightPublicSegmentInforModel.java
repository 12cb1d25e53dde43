/*
 * Describes one segment of a trip: its index, its flights as FlightPublicDetailInformationModel
 * entries, and its timing as FlightPublicSegmentDateInformationModel. clone rebuilds the flight
 * list through BeanListCloner and clones the timing model when it is not null. The detail entries
 * bring their own nested clone logic into this copy.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 程航班信息
 *
 */
@SuppressWarnings("all")
public class FlightPublicSegmentInforModel extends CtripBusinessBean implements Cloneable{
	/**
	 * 程索引
	 */
	@SerializeField( type = SerializeType.Int4, require = true,format = "",index = 0,length = 0,serverType = "")
	public int segmentNo = 0;
	
	/**
	 * 航班信息
	 */
	@SerializeField( type = SerializeType.List, require = true,format = "",index = 1,length = 0,serverType = "FlightPublicDetailInformation")
	public ArrayList<FlightPublicDetailInformationModel> flightList = new ArrayList<FlightPublicDetailInformationModel>();
	
	/**
	 * 该程的时间信息
	 */
	@SerializeField( type = SerializeType.NullableClass, require = false,format = "",index = 2,length = 0,serverType = "FlightPublicSegmentDateInformation")
	public FlightPublicSegmentDateInformationModel segmentInfoModel = new FlightPublicSegmentDateInformationModel();
	
	
	/**
	 * 构造函数
	 */
	public FlightPublicSegmentInforModel() {
		// Sets the shared flight service code; the list and timing model come from the field
		// initialisers.
		realServiceCode = "13001601";
	}
	
	
	
	@Override
	public FlightPublicSegmentInforModel clone() {
		FlightPublicSegmentInforModel other =null;
		
		try {
			other = (FlightPublicSegmentInforModel) super.clone();
			// The list entries are detail models whose clone copies each of their non-null nested
			// parts.
			other.flightList = BeanListCloner.cloneBeans(flightList );
			// The timing field is public and may be null; skipping it keeps the copy's field null
			// instead of throwing.
			if(segmentInfoModel != null)
			{
				other.segmentInfoModel =segmentInfoModel.clone();
			}
		} catch (Exception ex) {
			// Exceptions are logged. If the list step throws, the timing field of the copy stays
			// as super.clone set it.
			ExceptionLogger.logException("Exception", ex);
		}
		
		return other;
		
	}
}
