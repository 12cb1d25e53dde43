/*
 * Plain holder for one booking-flow service entry: its ID, type, display name, icon data and
 * parameters. Unlike its neighbours, it does not extend ViewModel.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.hotel.model.ServiceIconInformationModel;
import ctrip.business.hotel.model.ServiceParameterModel;

public class HotelEntryInfoViewModel {
	public String  itemID 				= "";
	public int  serviceType 		= 0; 		//服务类型
	public String  serviceDisplayName = ""; 	//预订流程服务名称
	public ServiceIconInformationModel 	serviceIconInfoModel =new ServiceIconInformationModel(); 	//ICON信息
	public ServiceParameterModel serviceParaModel = new ServiceParameterModel();	
}
