/*
 * Carries one payment entry as annotated public fields in index order 0 to 7. The constructor sets
 * the inherited realServiceCode. clone returns the superclass copy, or null after logging a
 * failure.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class PaymentInfoModel extends CtripBusinessBean implements Cloneable
{
    /**
     * The listed codes 1, 2, 4 and 8 are distinct powers of two.
     */
    @SerializeField(index=0,format="1 = 信用卡;2 = 第三方;4 = 礼品卡;8 = 现金",require=true,type=SerializeType.Default,length=4,serverType="Int32")
    public int type=0;

    @SerializeField(index=1,format="",require=true,type=SerializeType.Dynamic,length=0,serverType="String")
    public String cardInfoID="";

    @SerializeField(index=2,format="",require=true,type=SerializeType.Dynamic,length=0,serverType="stirng")
    public String transactionID="";

    @SerializeField(index=3,format="",require=true,type=SerializeType.Default,length=4,serverType="Int32")
    public int version=0;

    @SerializeField(index=4,format="",require=true,type=SerializeType.Dynamic,length=0,serverType="String")
    public String merchantID="";

    @SerializeField(index=5,format="",require=true,type=SerializeType.Dynamic,length=0,serverType="String")
    public String referenceID="";

    @SerializeField(index=6,format="",require=true,type=SerializeType.Dynamic,length=0,serverType="String")
    public String paymentDetail="";

    /**
     * Unlike the other int field here, this one is encoded as Int4 with no serverType. Its format
     * text lists channel codes 1, 2 and 4.
     */
    @SerializeField(index=7,format="1 = 银联;2 = 支付宝;4 = 支付宝钱包",require=true,type=SerializeType.Int4,length=0,serverType="")
    public int subPayType=0;

    public PaymentInfoModel()
    {
        realServiceCode="17000501";
    }

    @Override
    public PaymentInfoModel clone()
    {
        PaymentInfoModel bean=null;
        try {
            // All fields are ints or Strings, so nothing needs reassigning after the superclass
            // copy.
            bean=(PaymentInfoModel)super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception",e);
        }
        return bean;
    }
}
