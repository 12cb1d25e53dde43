/*
 * Detail-page model for one room rate: its identifiers, pay type, vendor and a fixed set of
 * attribute rows, plus a facility list. Each row is a RoomBasicViewModel with a presence flag,
 * title, value and extra text. clone() relies on the base copy.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.enumclass.HotelPayTypeEnum;
import ctrip.business.hotel.model.FacilityItemModel;

import java.util.ArrayList;

/**
 * Every attribute row is created up front, so callers can read any row without a null check and
 * use its hasInfo flag to tell whether it applies.
 */
public class RoomBasicInfoViewModel extends ViewModel{
	public int roomID=0;			//房型ID
	public int checkAvID=0;    //对报价ID
	public String ratePlanID="";    //房型政策
	public String roomName="";		//房型名字
	public String roomUrl="";       //房型url
	public HotelPayTypeEnum  payEType=HotelPayTypeEnum.NULL;        //支付类型
	public int subPayType=0;      //判断是否是预付单
	public int shadowID=0;        //重名房型ID
	public int baseRoomID = 0;    //基础房型ID
	
	//供应商名字
	public String vendorName = "";
	
	//早餐信息
	public RoomBasicViewModel breakfastInfo = new RoomBasicViewModel();
	
	//床型信息
	public RoomBasicViewModel bedInfo = new RoomBasicViewModel();
	
	// 取消政策信息
	public RoomBasicViewModel cancelInfo = new RoomBasicViewModel();	
	
	//面积信息
	public RoomBasicViewModel areaInfo = new RoomBasicViewModel();	
	
	//可入住人数信息
	public RoomBasicViewModel liveInfo = new RoomBasicViewModel();	
	
	//楼层信息
	public RoomBasicViewModel floorInfo = new RoomBasicViewModel();	
	
	//加床选项信息
	public RoomBasicViewModel addBedInfo = new RoomBasicViewModel();	
	
	//床型宽度信息
	public RoomBasicViewModel bedWidthInfo = new RoomBasicViewModel();	
	
	//宽带信息
	public RoomBasicViewModel broadbandInfo = new RoomBasicViewModel();	
	
	//证件信息
	public RoomBasicViewModel credentialsInfo = new RoomBasicViewModel();	
	
	//附加信息
	public RoomBasicViewModel addititonalInfo = new RoomBasicViewModel();	
	
	//吸烟信息
	public RoomBasicViewModel smokeInfo = new RoomBasicViewModel();
	
	//窗户信息
	public RoomBasicViewModel windowInfo = new RoomBasicViewModel();	
	
	//设备设施列表
	public ArrayList<FacilityItemModel> facilityList = new ArrayList<FacilityItemModel>();
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		RoomBasicInfoViewModel cloneObj = null;
		// No row or list is re-created, so the copy's nested objects are whatever
		// ViewModel.clone() leaves in place.
		cloneObj = (RoomBasicInfoViewModel) super.clone();
		return cloneObj;
	}
}
