/*
 * Represents one price: whether it is in RMB or the local currency, a currency text, the amount
 * and an exchange rate. It is the element type of the price lists in the calculation items and the
 * guarantee model, whose clone calls rely on it. Its own clone is shallow, so original and copy
 * share one PriceType object.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelTinyPriceModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format text gives 1 as RMB and 2 as local currency; the default NULL constant is
     * neither.
     */
    @SerializeField(serverType="BasicCurrencyType", type= SerializeType.Enum, index=0, length=0, require=true, format="1=RMB=人民币;2=Local=本币")
    public BasicCurrencyTypeEnum priceType = BasicCurrencyTypeEnum.NULL;

    @SerializeField(serverType="", type= SerializeType.Dynamic, index=1, length=0, require=true, format="")
    public String currency = "";

    /**
     * super.clone copies this reference only, so changing the PriceType through a clone changes
     * the original's too.
     */
    @SerializeField(serverType="", type=SerializeType.Price, index=2, length=0, require=true, format="")
    public PriceType price = new PriceType();

    /**
     * A Decimal6 value held as a string; the pattern #0.000000 means six decimals, so a rate of
     * 6.5 reads 6.500000.
     */
    @SerializeField(serverType="Decimal", type= SerializeType.Decimal6, index=3, length=0, require=true, format="#0.000000")
    public String exchange = "";

    public HotelTinyPriceModel() {
        realServiceCode = "15003801";
    }

    /**
     * 克隆
     */
    @SuppressWarnings("unchecked")
    @Override
    public HotelTinyPriceModel clone() {
        HotelTinyPriceModel result = null;
        try {
            result = ((HotelTinyPriceModel) super.clone());

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
