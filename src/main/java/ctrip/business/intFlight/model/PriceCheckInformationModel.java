/*
 * Holds one price change as an int category code and a PriceType amount, both marked required in
 * their SerializeField annotations. The constructor gives every field a non-null default, and
 * clone returns a copy or null.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**价格复核 变价提示*/
public class PriceCheckInformationModel extends CtripBusinessBean implements Cloneable {

    /**变价分类
     * 1 = 税价格, 2 = 示例价格, 3 = 燃油费 
     */
    @SerializeField(format = "1 = 税价格;2 = 示例价格;3 = 燃油费", index = 0, length = 0, require = true, serverType = "",
            type = SerializeType.Int4)
    public int changeType;
    
    /**变动价格*/
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "",
            type = SerializeType.Price)
    public PriceType changedPrice;

    /**Default Constructor*/
    public PriceCheckInformationModel() {
        // 0 is none of the three codes listed in the annotation's format, so a new model has no
        // category until one is assigned.
        changeType = 0;
        changedPrice = new PriceType();
        realServiceCode = "11000902";
    }
    
    @Override
	public PriceCheckInformationModel clone() {
		// Stays null if super.clone throws; the exception is only logged, so callers must check
		// the result.
		PriceCheckInformationModel newModel = null;
		try {
			newModel = (PriceCheckInformationModel) super.clone();
		} catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
		}
        return newModel;
	}
}
