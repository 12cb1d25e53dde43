/*
 * Request bean for operating on a customer address record, paired with
 * CustomerAddressOperateResponse by the same realServiceCode. Its eighteen public fields carry
 * consecutive indexes 0 to 17. They hold operation codes and an id, recipient and contact strings,
 * region ids each followed by a Dynamic name, and a fee held as PriceType. Only serviceVersion is
 * required, and callers set fields directly. clone copies the bean, or returns null after logging.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CustomerAddressOperateRequest extends CtripBusinessBean implements Cloneable {
    public CustomerAddressOperateRequest() {
        super();
        realServiceCode = "90000501";
    }

    /**
     * Default-typed fields pair a declared length with a serverType. serviceVersion, operateType
     * and addressType use length 4.
     */
    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;
    @SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int operateType = 0;
    @SerializeField(format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int addressType = 0;
    /**
     * Int32 ids use length 10, not 4. The same width applies to provinceID, cityID, cantonID,
     * countryID and flag.
     */
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int inforID = 0;
    @SerializeField(format = "", index = 4, length = 32, require = false, serverType = "String", type = SerializeType.Default)
    public String recipient = "";
    @SerializeField(format = "", index = 5, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String mobilephone = "";
    @SerializeField(format = "", index = 6, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String postCode = "";
    @SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int provinceID = 0;
    /**
     * Dynamic strings declare length 0. Default strings carry a fixed width instead: recipient 32,
     * mobilephone 16, postCode 8 and shortAddress 16.
     */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String provinceName = "";
    @SerializeField(format = "", index = 9, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int cityID = 0;
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String cityName = "";
    @SerializeField(format = "", index = 11, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int cantonID = 0;
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String cantonName = "";
    /**
     * address is Dynamic with no width, while shortAddress just below is limited to 16.
     */
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String address = "";
    @SerializeField(format = "", index = 14, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String shortAddress = "";
    @SerializeField(format = "", index = 15, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int countryID = 0;
    @SerializeField(format = "", index = 16, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /**
     * The fee is held as a PriceType object, not a primitive, with serverType Decimal and length
     * 16. It is created at declaration, so it is non-null unless reassigned.
     */
    @SerializeField(format = "", index = 17, length = 16, require = false, serverType = "Decimal", type = SerializeType.Default)
    public PriceType sendFee = new PriceType();

    @Override
    public CustomerAddressOperateRequest clone() {
        // Only the superclass clone is applied. If it throws, the exception is logged and null is
        // returned.
        CustomerAddressOperateRequest o = null;
        try {
            o = (CustomerAddressOperateRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }

}
