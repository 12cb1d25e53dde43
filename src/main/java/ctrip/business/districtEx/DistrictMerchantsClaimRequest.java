/*
 * Carries a merchant claim: an Int32 type, three nullable nested message objects (BaseMessageItem,
 * MerchantsMessageItem and LocalMerchantsMessageItem), then a publish time, flag and extension.
 * Each nested object starts as a fresh instance. clone copies the bean with super.clone() and then
 * replaces each non-null nested object with that object's own clone.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.BaseMessageItemModel;
import ctrip.business.districtEx.model.LocalMerchantsMessageItemModel;
import ctrip.business.districtEx.model.MerchantsMessageItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictMerchantsClaimRequest extends CtripBusinessBean implements Cloneable
{
	public DistrictMerchantsClaimRequest()
	{
		realServiceCode = "22011101";
	}
	
	
    /**
     * Length 4, at index 0, ahead of the three nested objects.
     */
    @SerializeField(
            index = 0,
            length = 4,
            format = "",
            require = false,
            serverType = "Int32",
            type = SerializeType.Default)
	public int type = 0;
    
    /**
     * All three nested objects are of kind NullableClass and are constructed up front. They are
     * non-null unless something assigns null.
     */
    @SerializeField(
            index = 1,
            length = 0,
            format = "",
            require = false,
            serverType = "BaseMessageItem",
            type = SerializeType.NullableClass)
	public BaseMessageItemModel baseMessageModel = new BaseMessageItemModel();
    
    @SerializeField(
            index = 2,
            length = 0,
            format = "",
            require = false,
            serverType = "MerchantsMessageItem",
            type = SerializeType.NullableClass)
	public MerchantsMessageItemModel merchantsMessageModel = new MerchantsMessageItemModel();
    
    @SerializeField(
            index = 3,
            length = 0,
            format = "",
            require = false,
            serverType = "LocalMerchantsMessageItem",
            type = SerializeType.NullableClass)
	public LocalMerchantsMessageItemModel localMerchantsMessageModel = new LocalMerchantsMessageItemModel();
    
    /**
     * Uses the same 14-character pattern as publishTime in DistrictMerchantsAddRequest, and is
     * likewise kept as a String.
     */
    @SerializeField(
            index = 4,
            length = 14,
            format = "yyyyMMddHHmmSS",
            require = false,
            serverType = "DateTime",
            type = SerializeType.Default)
	public String publishTime = "";
    
    @SerializeField(
            index = 5,
            length = 10,
            format = "",
            require = false,
            serverType = "Int32",
            type = SerializeType.Default)
	public int flag = 0;
    
    @SerializeField(
            index = 6,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String extension = "";

	@Override
	public DistrictMerchantsClaimRequest clone()
	{
		DistrictMerchantsClaimRequest o = null;
		try
		{
			o = (DistrictMerchantsClaimRequest) super.clone();
			// Each nested object is checked for null separately, so a null one does not stop the
			// others from being cloned. For a null field, the copy keeps what super.clone() set.
			if (baseMessageModel != null)
			{
				o.baseMessageModel = baseMessageModel.clone();
			}
			if (merchantsMessageModel != null)
			{
				o.merchantsMessageModel = merchantsMessageModel.clone();
			}
			if (localMerchantsMessageModel != null)
			{
				o.localMerchantsMessageModel = localMerchantsMessageModel.clone();
			}
		}
		catch(Exception e)
		{
			// If super.clone() throws, the method returns null. If a nested clone throws, it
			// returns the copy with only the objects before that one replaced.
			ExceptionLogger.logException("Exception", e);
		}
		
		return o;
	}
}
