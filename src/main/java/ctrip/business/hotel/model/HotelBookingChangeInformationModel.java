/*
 * Carries an optional list of HotelPriceCalculateOutputItemModel amount entries; clone() copies
 * the object and then replaces that list with one from BeanListCloner.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelBookingChangeInformationModel extends CtripBusinessBean
    implements
    Cloneable
{
	
	/**
	 *  修改金额列表
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false,
		serverType = "HotelPriceCalculateOutputItem", type = SerializeType.List)
	public ArrayList<HotelPriceCalculateOutputItemModel> amountItemList = new ArrayList<HotelPriceCalculateOutputItemModel>();	
	public HotelBookingChangeInformationModel()
    {
         // Same code as HotelBasicItemSettingModel.
         this.realServiceCode = "15003801";
    }
	
    @Override
    public HotelBookingChangeInformationModel clone()
    {
        HotelBookingChangeInformationModel newObject =null;
        try
        {
            newObject =(HotelBookingChangeInformationModel)super.clone();
			// Keeps the copy from holding the original's list reference. It has to run after
			// super.clone(), because that step sets the field to the source list.
			newObject.amountItemList = BeanListCloner.cloneBeans(this.amountItemList);
        }
        catch(Exception e)
        {
            // Logged; null is returned.
            ExceptionLogger.logException("Exception", e);
        }
        return newObject;
    }
}
