/*
 * Holds the amounts for one passenger type: a standard price, a price, a difference, a service fee
 * and a total change fee. Each amount is a PriceType typed Price. A policy entry keeps one of
 * these as changePriceInfoModel.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightInlandChangePriceDetailInformationModel extends
		CtripBusinessBean implements Cloneable {

	public FlightInlandChangePriceDetailInformationModel() {
		super();
		this.realServiceCode = "10002001";
	}

	/**
	 * The format maps 0 Unknow, 1 Adult, 2 Child, 3 Baby and 4 Old. The field starts at the NULL
	 * constant.
	 */
	@SerializeField(index = 0, type = SerializeType.Enum, serverType = "BasicPassengerType", format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人")
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
	@SerializeField(index = 1, type = SerializeType.Price)
	public PriceType standPrice = new PriceType();
	@SerializeField(index = 2, type = SerializeType.Price)
	public PriceType price = new PriceType();
	@SerializeField(index = 3, type = SerializeType.Price)
	public PriceType priceDifferential = new PriceType();
	@SerializeField(index = 4, type = SerializeType.Price)
	public PriceType serviceFee = new PriceType();
	@SerializeField(index = 5, type = SerializeType.Price)
	public PriceType changeTotalFee = new PriceType();

	/**
	 * Uses only super.clone() and does not clone the five PriceType fields itself, so whether the
	 * copy shares them with the original depends on super.clone(). On failure the exception is
	 * logged and null is returned.
	 */
	@Override
	public FlightInlandChangePriceDetailInformationModel clone() {Object model=null;try{
		model=(FlightInlandChangePriceDetailInformationModel)super.clone();}
		catch(Exception E){ExceptionLogger.logException("Exception", E);}
		return (FlightInlandChangePriceDetailInformationModel) model;
	}
}
