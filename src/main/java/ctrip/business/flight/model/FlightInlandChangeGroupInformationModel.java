/*
 * Wraps a list of flight detail models and is the top of the model tree. Its clone() reaches down
 * through details, policies, grades and prices.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightInlandChangeGroupInformationModel extends
		CtripBusinessBean implements Cloneable {

	public FlightInlandChangeGroupInformationModel() {
		super();
		this.realServiceCode = "10002001";
	}

	/**
	 * Starts as an empty list. Unlike policyList in the detail model, this field is not marked
	 * require.
	 */
	@SerializeField(index = 0, type = SerializeType.List, serverType = "FlightInlandChangeDetailInformation")
	public ArrayList<FlightInlandChangeDetailInformationModel> flightList = new ArrayList<FlightInlandChangeDetailInformationModel>();

	/**
	 * Makes a deep copy. After super.clone(), the list is rebuilt through BeanListCloner, whose
	 * element clones copy each detail in turn. If anything throws, the exception is logged and the
	 * method returns the partial copy, or null.
	 */
	@Override
	public FlightInlandChangeGroupInformationModel clone() {FlightInlandChangeGroupInformationModel model=null;try{
		model=(FlightInlandChangeGroupInformationModel)super.clone();
		model.flightList=BeanListCloner.cloneBeans(flightList);

		}
		catch(Exception E){ExceptionLogger.logException("Exception", E);}
		return model;
	}
}
