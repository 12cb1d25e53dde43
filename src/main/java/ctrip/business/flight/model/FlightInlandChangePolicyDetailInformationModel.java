/*
 * Describes one policy entry for a flight: product and policy IDs, a list of grade entries, a
 * quantity, a currency code and a nested price detail. It sits in the policyList of
 * FlightInlandChangeDetailInformationModel, and its clone() carries the deep copy down to grades
 * and prices.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightInlandChangePolicyDetailInformationModel extends
		CtripBusinessBean implements Cloneable {

	public FlightInlandChangePolicyDetailInformationModel() {
		super();
		this.realServiceCode = "10002001";
	}

	@SerializeField(index = 0, type = SerializeType.Dynamic)
	public String productID = "";
	@SerializeField(index = 1, type = SerializeType.Dynamic)
	public String policyID = "";
	@SerializeField(index = 2, type = SerializeType.List, serverType = "FlightInlandChangeGradeDetailInformation")
	public ArrayList<FlightInlandChangeGradeDetailInformationModel> gradesList = new ArrayList<FlightInlandChangeGradeDetailInformationModel>();
	/**
	 * quantity is a plain int that defaults to 0 and is typed Int4. currency is typed Code4 and
	 * starts empty.
	 */
	@SerializeField(index = 3, type = SerializeType.Int4)
	public int quantity = 0;
	@SerializeField(index = 4, type = SerializeType.Code4)
	public String currency = "";
	/**
	 * Starts as a new empty price model. Being public, it can be replaced with null, which clone()
	 * checks before copying.
	 */
	@SerializeField(index = 5, type = SerializeType.NullableClass, serverType = "FlightInlandChangePriceDetailInformation")
	public FlightInlandChangePriceDetailInformationModel changePriceInfoModel = new FlightInlandChangePriceDetailInformationModel();

	/**
	 * After super.clone(), the grade list is rebuilt through BeanListCloner without a null check.
	 * The price model is cloned only when it is non-null, so the copy holds its own nested
	 * objects. If anything throws, the exception is logged and the method returns the copy built
	 * so far, or null.
	 */
	@Override
	public FlightInlandChangePolicyDetailInformationModel clone() {FlightInlandChangePolicyDetailInformationModel model=null;try{
		model=(FlightInlandChangePolicyDetailInformationModel)super.clone();
		model.gradesList=BeanListCloner.cloneBeans(gradesList);
		if(changePriceInfoModel!=null){model.changePriceInfoModel=changePriceInfoModel.clone();}

		}
		catch(Exception E){ExceptionLogger.logException("Exception", E);}
		return model;
	}
}
