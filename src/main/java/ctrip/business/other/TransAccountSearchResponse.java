/*
 * Holds the reply to a transfer-account lookup: one account-information model and a list of
 * frozen-feature entries, each tagged with a SerializeField index, type and required flag. The
 * constructor sets the service code that this response shares with its request. clone replaces the
 * nested model and the list with copies made by their own clone helpers.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.TransAccountInformationModel;
import ctrip.business.other.model.TransFrozenFeatureInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
  *转账帐户查询
  *
  */
public class TransAccountSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Declared NullableClass and starts as an empty model rather than null; clone still checks for
     * null because the public field may be set to null.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "TransAccountInformation", type = SerializeType.NullableClass)
    public TransAccountInformationModel accountInfoModel = new TransAccountInformationModel();

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "TransFrozenFeatureInformation", type = SerializeType.List)
    public ArrayList<TransFrozenFeatureInformationModel> frozenFeatureList = new ArrayList<TransFrozenFeatureInformationModel>();
	
	public TransAccountSearchResponse() {
		realServiceCode = "95004801";
	}
	
	@Override
	public TransAccountSearchResponse clone() {
		TransAccountSearchResponse cloneObj=null;
		try {
            // Shallow copy first; if it throws, cloneObj stays null and null is returned after
            // logging.
            cloneObj=(TransAccountSearchResponse) super.clone();
            if (accountInfoModel!=null) {
                cloneObj.accountInfoModel=accountInfoModel.clone();
            }
            // Unlike the model above, no null check guards this call; if it throws, the logged
            // exception leaves the partly copied object to be returned.
            cloneObj.frozenFeatureList=BeanListCloner.cloneBeans(frozenFeatureList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return cloneObj;
	}
}
