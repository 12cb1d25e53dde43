/*
 * Turns a packed integer of hotel service flags into a list of named service entries, one for each
 * ServiceType whose bit is set. Each enum constant carries its bit mask and its display name.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class HotelServiceViewModel extends ViewModel{
	public ServiceType serviceType;
	public String serviceName;
	
	/**
	 * Cached once because values() returns a new array on every call.
	 */
	private static final ServiceType[] sServiceTypes = ServiceType.values();

	public HotelServiceViewModel(ServiceType type){
		this.serviceType = type;
		this.serviceName = type.mName;
	}
	
	public static List<HotelServiceViewModel> parseServiceBitMap(int serviceBitMap){
		List<HotelServiceViewModel> services = new ArrayList<HotelServiceViewModel>();
		for(ServiceType type : sServiceTypes){
			// A type matches only when all of its mask bits are present. For example, bitmap 5 (1
			// | 4) yields CarServices and ValuablesStorage, in enum declaration order.
			if((type.mMark & serviceBitMap) == type.mMark){
				services.add(new HotelServiceViewModel(type));
			}
		}
		return services;
	}

	public static enum ServiceType{
		FarmFood(1 << 12, "农家菜"),
		
		CarServices(1, "包车服务"),
		VehicleLeasing(1 << 1, "交通工具租赁"),
		ValuablesStorage(1 << 2, "贵重物品寄存"),
		TravelAround(1 << 3, "近郊周边游"),
		FreeTourGuide(1 << 4, "免费导游服务"),
		SceneryTicketBuy(1 << 5, "景点门票购买"),
		Vouchers(1 << 6, "代金券"),
		FreeAfternoonTea(1 << 7, "免费下午茶"),
		LocalFood(1 << 8, "当地美食"),
		NationalPhoto(1 << 9, "民族照拍摄"),
		RomanticMeal(1 << 10, "浪漫套餐");
		
		
		
		
		int mMark;
		String mName;
		
		ServiceType(int code, String name){
			mMark = code;
			mName = name;
		}

	}
}
