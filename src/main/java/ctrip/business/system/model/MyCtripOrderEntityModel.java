/*
 * Bean for one order: type, id, titles, status, booking date, total price, passenger and contact
 * text, coordinates, lists of item beans for the hotel, train, vacation, Piao, flight and car
 * parts, and a list of CustomerActionModel entries. Fields are annotated with indexes 0 to 18. The
 * shown item models set the same realServiceCode value. clone() builds a shallow copy and then
 * passes each of the seven list fields through BeanListCloner.cloneBeans, so the copy gets its own
 * lists.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class MyCtripOrderEntityModel extends CtripBusinessBean implements Cloneable
{
	public MyCtripOrderEntityModel()
	{
		realServiceCode = "90300102";
	}
	@Override
	public MyCtripOrderEntityModel clone() 
	{
		// If super.clone() throws, this stays null and null is returned. If a later list copy
		// throws, the logged error leaves a copy whose earlier lists are replaced and whose
		// remaining lists are still shared with the original.
		MyCtripOrderEntityModel myCtripOrderEntityModel=null;
		try 
		{
			// orderTotalAmount is not reassigned below, so the original and the copy refer to the
			// same PriceType object.
			myCtripOrderEntityModel=(MyCtripOrderEntityModel) super.clone();
			// The lists are swapped one by one; a new list field must be added here too, or the
			// copy will share that list with the original.
			myCtripOrderEntityModel.myCtripHotelOrderItemList=BeanListCloner.cloneBeans(myCtripHotelOrderItemList);
			myCtripOrderEntityModel.myCtripTrainOrderItemList=BeanListCloner.cloneBeans(myCtripTrainOrderItemList);
			myCtripOrderEntityModel.myCtripVacationOrderItemList=BeanListCloner.cloneBeans(myCtripVacationOrderItemList);
			myCtripOrderEntityModel.myCtripPiaoOrderItemList=BeanListCloner.cloneBeans(myCtripPiaoOrderItemList);
			myCtripOrderEntityModel.myCtripFlightOrderItemList=BeanListCloner.cloneBeans(myCtripFlightOrderItemList);
			myCtripOrderEntityModel.myCtripCarOrderItemList=BeanListCloner.cloneBeans(myCtripCarOrderItemList);
			myCtripOrderEntityModel.myCtripActionList=BeanListCloner.cloneBeans(myCtripActionList);
		} 
		catch(Exception exception)
		{
			ExceptionLogger.logException("Exception", exception);
		}
		return myCtripOrderEntityModel;
	} 
	
	/**
	 * The format lists powers of two from 1 to 256, each naming an order category; for example, 1
	 * is domestic flight tickets, 4 domestic hotels and 256 car service.
	 */
	@SerializeField(index = 0,length = 0,format = "1:国内机票;2:国际机票;4:国内酒店;8：高铁;16：海外酒店;32：惠选酒店;64：旅游(团队游);128:门票;256:用车",require = true,serverType = "Int32",type = SerializeType.Int10)
	public int orderType = 0;

	/**
	 * A long with serverType Int64 and SerializeType.Int20, unlike the int orderId in
	 * CustomerOrderItemModel.
	 */
	@SerializeField(index = 1,length = 0,format = "",require = true,serverType = "Int64",type = SerializeType.Int20)
	public long orderId = 0;//订单id

	@SerializeField(index = 2,length = 0,format = "",require = true,serverType = "String",type = SerializeType.Dynamic)
	public String orderTitle = "";

	@SerializeField(index = 3,length = 0,format = "",require = false,serverType = "String",type = SerializeType.Dynamic)
	public String orderTitleForCar = "";	
	
	@SerializeField(index = 4,length = 0,format = "",require = true,serverType = "String",type = SerializeType.Dynamic)
	public String orderStatusName = "";
	
	@SerializeField(index = 5,length = 0,format = "",require = false,serverType = "DateTime",type = SerializeType.DateTime)
	public String bookingDate = "";

	/**
	 * The total is a PriceType object tagged SerializeType.Price, created with its no-argument
	 * constructor by default.
	 */
	@SerializeField(index = 6,length = 0,format = "",require = true,serverType = "String",type = SerializeType.Price)
	public PriceType orderTotalAmount = new PriceType();

	@SerializeField(index = 7,length = 0,format = "",require = false,serverType = "MyCtripHotelOrderItem",type = SerializeType.List)
	public ArrayList<MyCtripHotelOrderItemModel> myCtripHotelOrderItemList = new ArrayList<MyCtripHotelOrderItemModel>();	

	@SerializeField(index = 8,length = 0,format = "",require = false,serverType = "MyCtripTrainOrderItem",type = SerializeType.List)
	public ArrayList<MyCtripTrainOrderItemModel> myCtripTrainOrderItemList = new ArrayList<MyCtripTrainOrderItemModel>();	

	@SerializeField(index = 9,length = 0,format = "",require = false,serverType = "MyCtripVacationOrderItem",type = SerializeType.List)
	public ArrayList<MyCtripVacationOrderItemModel> myCtripVacationOrderItemList = new ArrayList<MyCtripVacationOrderItemModel>();	

	@SerializeField(index = 10,length = 0,format = "",require = false,serverType = "MyCtripPiaoOrderItem",type = SerializeType.List)
	public ArrayList<MyCtripPiaoOrderItemModel> myCtripPiaoOrderItemList = new ArrayList<MyCtripPiaoOrderItemModel>();	

	@SerializeField(index = 11,length = 0,format = "",require = false,serverType = "MyCtripFlightOrderItem",type = SerializeType.List)
	public ArrayList<MyCtripFlightOrderItemModel> myCtripFlightOrderItemList = new ArrayList<MyCtripFlightOrderItemModel>();	
	
	@SerializeField(index = 12,length = 0,format = "",require = false,serverType = "MyCtripCarOrderItem",type = SerializeType.List)
	public ArrayList<MyCtripCarOrderItemModel> myCtripCarOrderItemList = new ArrayList<MyCtripCarOrderItemModel>();	
	
	@SerializeField(index = 13,length = 0,format = "",require = true,serverType = "String",type = SerializeType.Dynamic)
	public String passengers = "";

	@SerializeField(index = 14,length = 0,format = "",require = false,serverType = "String",type = SerializeType.Dynamic)
	public String contactName = "";

	@SerializeField(index = 15,length = 0,format = "",require = false,serverType = "String",type = SerializeType.Dynamic)
	public String contactMobile = "";
	
	/**
	 * Coordinates are Strings with format #0.000000, which in DecimalFormat notation gives six
	 * decimals; for example, 121.5 becomes 121.500000.
	 */
	@SerializeField(index = 16,length = 0,format = "#0.000000",require = false,serverType = "String",type = SerializeType.Decimal6)
	public String longitude = "";

	@SerializeField(index = 17,length = 0,format = "#0.000000",require = false,serverType = "String",type = SerializeType.Decimal6)
	public String latitude = "";

	/**
	 * Actions use CustomerActionModel rather than a MyCtrip item type, and clone() copies this
	 * list as well.
	 */
	@SerializeField(index = 18,length = 0,format = "",require = false,serverType = "CustomerAction",type = SerializeType.List)
	public ArrayList<CustomerActionModel> myCtripActionList = new ArrayList<CustomerActionModel>();
}
