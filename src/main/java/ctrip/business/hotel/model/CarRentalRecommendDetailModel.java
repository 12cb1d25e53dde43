/*
 * Describes a recommended rental car by gear, luggage count, passenger count and car-group name.
 * The two counts are required Int4 fields that default to 0, while gear and cGName are optional
 * strings.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*	用车推荐详情
*/
@SuppressWarnings("serial")
public class CarRentalRecommendDetailModel extends CtripBusinessBean implements Cloneable
{
    public CarRentalRecommendDetailModel()
    {
        // Same service code as the two product-detail models, set on the inherited field.
        realServiceCode = "15004401";
    }
    
	/** 变速档位 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 0, require = false)
	public String gear = "";

	/** 行李件数 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Int4, index = 1, require = true)
	public int luggageCount = 0;

	/** 乘客人数 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Int4, index = 2, require = true)
	public int peopleCount = 0;

	/** 车组名称描述 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 3, require = false)
	public String cGName = "";

    /**
     * Returns the super.clone copy, or null after logging any exception.
     */
    @Override 
	public CarRentalRecommendDetailModel clone()
	{
		try
		{
			return (CarRentalRecommendDetailModel)super.clone();
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
			return null;
		}
	}
}
