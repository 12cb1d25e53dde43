/*
 * Carries a total price as an amount, a cNYAmount counterpart, a currency code and an exchange
 * value, all required. The two amounts and exchange are annotated as Decimal with six fractional
 * digits and length 16.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TotalPriceModel extends CtripBusinessBean implements Cloneable
{
    @SerializeField(index=0,format="#0.000000",require=true,type=SerializeType.Decimal,length=16,serverType="Decimal")
    public PriceType amount=new PriceType();

    @SerializeField(index=1,format="#0.000000",require=true,type=SerializeType.Decimal,length=16,serverType="Decimal")
    public PriceType cNYAmount=new PriceType();

    @SerializeField(index=2,format="",require=true,type=SerializeType.Dynamic,length=0,serverType="String")
    public String currecyCode="";

    @SerializeField(index=3,format="#0.000000",require=true,type=SerializeType.Decimal,length=16,serverType="Decimal")
    public String exchange="";

    public TotalPriceModel()
    {
        realServiceCode="17000301";
    }

    @Override
    public TotalPriceModel clone()
    {
        TotalPriceModel bean=null;
        try {
            // The PriceType fields are not reassigned afterwards, so the copy keeps the references
            // super.clone produced.
            bean=(TotalPriceModel)super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception",e);
        }
        return bean;
    }
}
