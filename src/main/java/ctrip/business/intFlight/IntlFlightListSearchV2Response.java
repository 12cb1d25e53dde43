/*
 * Holds the reply of an international flight list search: a record count, a sorting and filtering
 * parameter group, a list of product groups, partition search rate information and an optional
 * cartridge list. The constructor tags the bean with its service code, and the SerializeField
 * annotations give each field its position (indices 0 to 4) and its wire type. clone produces a
 * copy whose nested models and lists are copied instead of being shared with the original.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.intFlight.model.FlightIntlCartridgeInformationModel;
import ctrip.business.intFlight.model.FlightIntlParamterInformationModel;
import ctrip.business.intFlight.model.FlightProductGroupInformationModel;
import ctrip.business.intFlight.model.PartitionSearchRateInfoModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class IntlFlightListSearchV2Response extends CtripBusinessBean implements
Cloneable{

    /**
     * Runs the CtripBusinessBean constructor first, then sets the inherited realServiceCode to
     * this reply's code.
     */
    public IntlFlightListSearchV2Response()
	{
		super();
		realServiceCode = "11000102";
		
	}

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int recordCount = 0;
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "FlightIntlParamterInformation", type = SerializeType.Class)
	public FlightIntlParamterInformationModel sortingAndFilteringParameterGroupModel = new FlightIntlParamterInformationModel();
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "FlightProductGroupInformation", type = SerializeType.List)
	public ArrayList<FlightProductGroupInformationModel> productGroupList = new ArrayList<FlightProductGroupInformationModel>();
 
	/**
	 * Declared NullableClass, while index 1 is declared Class; the field still starts as a new
	 * empty model, so it is null only if something sets it to null later.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "PartitionSearchRateInfo", type = SerializeType.NullableClass)
	public PartitionSearchRateInfoModel partitionSearchRateInfoModel = new PartitionSearchRateInfoModel();
 
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightIntlCartridgeInformation", type = SerializeType.List)
	public ArrayList<FlightIntlCartridgeInformationModel> cartridgeList = new ArrayList<FlightIntlCartridgeInformationModel>();
	
	@Override
	public IntlFlightListSearchV2Response clone(){
		IntlFlightListSearchV2Response intlFlightListSearchV2Response = null;
		try {
			intlFlightListSearchV2Response = (IntlFlightListSearchV2Response) super.clone();

			if (sortingAndFilteringParameterGroupModel != null) {
				intlFlightListSearchV2Response.sortingAndFilteringParameterGroupModel = sortingAndFilteringParameterGroupModel.clone();
			}
			
			intlFlightListSearchV2Response.productGroupList = BeanListCloner.cloneBeans(productGroupList);
			if (partitionSearchRateInfoModel != null) {
				intlFlightListSearchV2Response.partitionSearchRateInfoModel = partitionSearchRateInfoModel.clone();
			}
			intlFlightListSearchV2Response.cartridgeList = BeanListCloner.cloneBeans(cartridgeList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return intlFlightListSearchV2Response;
	}

}
