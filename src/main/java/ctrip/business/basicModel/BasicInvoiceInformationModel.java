/*
 * Holds an invoice title, which is required, and an optional body text, serialized at indexes 0
 * and 1. The constructor sets the same service code string as the pickup-site model, and clone
 * returns a plain copy of the two strings.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 发票信息
 */
public class BasicInvoiceInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 抬头
     */
    @SerializeField( type = SerializeType.Dynamic, format = "", index = 0, length = 0, serverType = "", require = true)
    public String title = "";
    /**
     * 正文
     */
    @SerializeField( type = SerializeType.Dynamic, format = "", index = 1, length = 0, serverType = "", require = false)
    public String body = "";

    public BasicInvoiceInformationModel(){
        realServiceCode = "13001601";
    }

    @Override
    public BasicInvoiceInformationModel clone(){
        // Null is returned after logging if super.clone() throws.
        BasicInvoiceInformationModel newpara = null;
        try{
            newpara = (BasicInvoiceInformationModel) super.clone();
        } catch (Exception e){
            ExceptionLogger.logException("Exception",e);
        }
        return newpara;
    }
}
