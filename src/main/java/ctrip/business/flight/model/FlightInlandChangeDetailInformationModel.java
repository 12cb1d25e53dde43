/*
 * Describes one flight by gathering five nested models and a list of policy entries: basic info,
 * departure and arrival airports, dates and aircraft. FlightInlandChangeGroupInformationModel
 * keeps these models in its flightList. Each policy entry in turn holds grade entries and a price
 * model. The clone() here is therefore one level of a deep copy that runs from the group down to
 * the prices.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightInlandChangeDetailInformationModel extends
		CtripBusinessBean implements Cloneable {

	public FlightInlandChangeDetailInformationModel() {
		super();
		this.realServiceCode = "10002001";
	}

	/**
	 * Each nested model starts as a new empty instance. Because the fields are public they can be
	 * set to null, and clone() allows for that.
	 */
	@SerializeField(index = 0, type = SerializeType.NullableClass, serverType = "FlightInlandChangeBasicInformation")
	public FlightInlandChangeBasicInformationModel basicInfoModel = new FlightInlandChangeBasicInformationModel();
	@SerializeField(index = 1, type = SerializeType.NullableClass, serverType = "FlightInlandChangeAirportInformation")
	public FlightInlandChangeAirportInformationModel departAirportInfoModel = new FlightInlandChangeAirportInformationModel();
	@SerializeField(index = 2, type = SerializeType.NullableClass, serverType = "FlightInlandChangeAirportInformation")
	public FlightInlandChangeAirportInformationModel arriveAirportInfoModel = new FlightInlandChangeAirportInformationModel();
	@SerializeField(index = 3, type = SerializeType.NullableClass, serverType = "FlightInlandChangeDateTimeInformation")
	public FlightInlandChangeDateTimeInformationModel dateInfoModel = new FlightInlandChangeDateTimeInformationModel();
	@SerializeField(index = 4, type = SerializeType.NullableClass, serverType = "FlightInlandChangeCraftTypeInformation")
	public FlightInlandChangeCraftTypeInformationModel craftInfoModel = new FlightInlandChangeCraftTypeInformationModel();
	/**
	 * This is the only field in the class marked require = true. It starts as an empty list.
	 */
	@SerializeField(index = 5, type = SerializeType.List, serverType = "FlightInlandChangePolicyDetailInformation", require = true)
	public ArrayList<FlightInlandChangePolicyDetailInformationModel> policyList = new ArrayList<FlightInlandChangePolicyDetailInformationModel>();

	/**
	 * Builds a deep copy. It calls super.clone() first, then replaces each non-null nested model
	 * with that model's own clone, so edits to the copy's nested models do not reach the original.
	 * A null nested model is left as it is.
	 */
	@Override
	public FlightInlandChangeDetailInformationModel clone() {FlightInlandChangeDetailInformationModel model=null;try{
		model=(FlightInlandChangeDetailInformationModel)super.clone();
		if(basicInfoModel!=null){model.basicInfoModel=basicInfoModel.clone();}
		if(departAirportInfoModel!=null){model.departAirportInfoModel=departAirportInfoModel.clone();}
		if(arriveAirportInfoModel!=null){model.arriveAirportInfoModel=arriveAirportInfoModel.clone();}
		if(dateInfoModel!=null){model.dateInfoModel=dateInfoModel.clone();}
		if(craftInfoModel!=null){model.craftInfoModel=craftInfoModel.clone();}
		// The list is passed to BeanListCloner without a null check, so handling a null list is up
		// to that helper. If any step throws, the exception is logged and the method returns the
		// copy built so far, or null if super.clone() itself failed.
		model.policyList=BeanListCloner.cloneBeans(policyList);

		}
		catch(Exception E){ExceptionLogger.logException("Exception", E);}
		return model;
	}
}
