/*
 * Groups a ticket card. It holds an optional map image, the required scenic spot, a bookable flag,
 * a list of tickets and a list of places. Every field starts non-null and both lists start empty.
 * clone copies the spot model and both lists, so entries in the copy's lists can be changed
 * without affecting the original.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 门票卡片信息
 */
public class TravelTicketCardInformationModel extends CtripBusinessBean implements Cloneable{

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String mapImage;
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "TravelScenicSpotInformation", type = SerializeType.NullableClass)
	public TravelScenicSpotInformationModel scenicSpotInfoModel;
	/**
	 * Per its format, 0 means booking is not possible and 1 means it is.
	 */
	@SerializeField(format = "0:不可以;1:可以", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int isCanBooking;
	/**
	 * Both lists use the List wire type, with the element type named in serverType. Both are
	 * optional.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "TravelTicketInformation", type = SerializeType.List)
	public ArrayList<TravelTicketInformationModel> ticketInfoList;
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "TravelTicketPlaceInformation", type = SerializeType.List)
	public ArrayList<TravelTicketPlaceInformationModel> getTicketPlaceList;


	public TravelTicketCardInformationModel() {
		realServiceCode = "30300601";
		mapImage = "";
		scenicSpotInfoModel = new TravelScenicSpotInformationModel();
		isCanBooking = 0;
		ticketInfoList = new ArrayList<TravelTicketInformationModel>();
		getTicketPlaceList = new ArrayList<TravelTicketPlaceInformationModel>();
	}

	@Override
	public TravelTicketCardInformationModel clone() {
		TravelTicketCardInformationModel cloneModel = null;
		try 
		{
			cloneModel = (TravelTicketCardInformationModel)super.clone();
			if(scenicSpotInfoModel!=null){
				cloneModel.scenicSpotInfoModel=scenicSpotInfoModel.clone();
			}
			// Unlike scenicSpotInfoModel, the lists are passed to BeanListCloner.cloneBeans
			// without a null check here. Its result replaces the list reference that the shallow
			// copy carried over.
			cloneModel.ticketInfoList=BeanListCloner.cloneBeans(ticketInfoList);
			cloneModel.getTicketPlaceList=BeanListCloner.cloneBeans(getTicketPlaceList);
			
			
		} 
		catch (Exception e) 
		{
			// Logged and swallowed. If this happens after super.clone, the copy can still share
			// the spot model or either list with the original.
			ExceptionLogger.logException("Exception", e);
		}
		return cloneModel;
	}

}
