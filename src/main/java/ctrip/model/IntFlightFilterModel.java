/*
 * Holds international flight filter choices: seat grade, airline and direct-only. The constructor
 * and clean reset them to economy, a fresh airline model and false. checkValue validates a model
 * by appending to a message buffer.
 */
package ctrip.model;

import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.SimpleDataModel;

public class IntFlightFilterModel implements Cloneable {
	public IntFlightFilterModel(){
		clean();
	}
	
	public enum SeatGradeEnum {
		EconomicalGrade,
		SuperEconomical,
		BusinessGrade,
		FirstClass,
	};
	/**
	 * Never null after construction, since the constructor calls clean.
	 */
	public SeatGradeEnum seatGrade ;
	public SimpleDataModel airlineModel = new SimpleDataModel();
	public boolean isJustStraightFlight = false;
	public void clean(){
		seatGrade = SeatGradeEnum.EconomicalGrade;
		airlineModel = new SimpleDataModel();
		isJustStraightFlight = false;
	}
	
	public IntFlightFilterModel clone(){
		IntFlightFilterModel model = null;
		try{
            model = (IntFlightFilterModel)super.clone();
        } catch (Exception e) {
        	LogUtil.d("Exception", e);
        }
        return model;
	}
	
	/**
	 * Delegates to Object, so two filter models are equal only when they are the same instance.
	 */
	@Override
	public boolean equals(Object model) {
		return super.equals(model);
	}
	
	/**
	 * messages must be non-null. The result depends only on whether the buffer is empty after the
	 * null check, so text already in messages makes this return false even for a valid model.
	 */
	public static boolean checkValue(IntFlightFilterModel filterModel, StringBuilder messages) {
		boolean isOK = true;
		if (filterModel == null) {
			isOK = false;
			messages.append("filterModel can't be null");
		}
		
		if (messages.length() <= 0) {
			isOK = true;
		} else {
			isOK = false;
		}
		
		return isOK;
	}
}
