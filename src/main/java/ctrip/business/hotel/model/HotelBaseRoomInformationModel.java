/*
 * Describes one base room type: its name, numeric id, currency code, average price and an optional
 * list of HotelComparativeInformationModel entries. The fields are serialized in index order 0 to
 * 4, and clone() copies them and then rebuilds the comparison list.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelBaseRoomInformationModel extends CtripBusinessBean
    implements
    Cloneable
{
	
	/**
	 *  基本房型名称
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true,
		serverType = "", type = SerializeType.Dynamic)
	public String baseRoomName = "";	
	/**
	 *  基本房型ID
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true,
		serverType = "", type = SerializeType.Int10)
	public int baseRoomID = 0;	
	/**
	 *  货币类型 人民币RMB/美金USD/港币HKD等
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true,
		serverType = "", type = SerializeType.Dynamic)
	public String currency = "";	
	/**
	 *  平均价格
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true,
		serverType = "", type = SerializeType.Price)
	public PriceType baseRoomPrice = new PriceType();	
	/**
	 *  比较信息
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false,
		serverType = "HotelComparativeInformation", type = SerializeType.List)
	public ArrayList<HotelComparativeInformationModel> comparativeInfoList = new ArrayList<HotelComparativeInformationModel>();	
	public HotelBaseRoomInformationModel()
    {
         // Sets realServiceCode to a value no other model in this package section uses.
         this.realServiceCode = "15005901";
    }
	
    @Override
    public HotelBaseRoomInformationModel clone()
    {
        HotelBaseRoomInformationModel newObject =null;
        try
        {
            // Copies fields by reference, including baseRoomPrice, which is not cloned again below
            // and so stays shared.
            newObject =(HotelBaseRoomInformationModel)super.clone();
			// comparativeInfoList is require = false, yet it starts as an empty list rather than
			// null; here it is replaced by the list BeanListCloner.cloneBeans returns.
			newObject.comparativeInfoList = BeanListCloner.cloneBeans(this.comparativeInfoList);
        }
        catch(Exception e)
        {
            // Errors are logged and null is returned.
            ExceptionLogger.logException("Exception", e);
        }
        return newObject;
    }
}
