/*
 * Holds one passenger type's fare entry: a price, a discount, a fuel charge and a tax, in fields
 * numbered 0 to 4 in declaration order by their SerializeField indexes. clone copies the object
 * through super.clone only, and gives back null if that call throws.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 业务结构FlightPriceListInformation<br>
 * 报价列表，包含成人，儿童，以及婴儿的价格信息
 */
public class FlightPriceListInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * The format lists codes 0 to 4. The field starts at the enum's NULL constant rather than Java
	 * null, so it holds a value until someone assigns null.
	 */
	@SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 0, length = 0, require = true, type = SerializeType.Enum, serverType = "BasicPassengerType")
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

	@SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Price, serverType = "")
	public PriceType price = new PriceType();

	/**
	 * The discount is held as a String even though its serialize type is Decimal1. It defaults to
	 * the empty string, not a number.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.Decimal1, serverType = "")
	public String discount = "";

	/**
	 * fuelCharge and tax are separate PriceType instances, each created when the object is
	 * constructed, so no field starts out null.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.Price, serverType = "")
	public PriceType fuelCharge = new PriceType();

	@SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.Price, serverType = "")
	public PriceType tax = new PriceType();


    public FlightPriceListInformationModel() {
    	realServiceCode = "11000102";
    }

    @Override
    public FlightPriceListInformationModel clone() {
        FlightPriceListInformationModel o = null;
        try {
            // Only super.clone runs here, and no nested field is cloned again. If the call throws,
            // o stays null and the caller gets null after logging.
            o = (FlightPriceListInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
