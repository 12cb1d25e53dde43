/*
 * Gathers one subscribed flight record. It holds basic, departure-airport, arrival-airport,
 * date-time and aircraft sub-models, a list of stop cities, a manufacturer name, a bit flag and a
 * list of fare policies, at SerializeField indexes 0 to 8. The five sub-models are NullableClass
 * fields, so a record may lack any of them. flag combines powers of two: for example 10 = 2 + 8
 * sets the stop-over bit and the delay bit, and a single bit reads as flag & 8 != 0. clone walks
 * this tree, copying each nested model by its own clone and each list through BeanListCloner.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 航班信息
 * 
 * 
 */
public class FlightSubscribeRecordingInfromationModel extends
		CtripBusinessBean implements Cloneable {
	/** 航班信息 航班的基础信息 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightSubscribeBasicInformation", type = SerializeType.NullableClass)
	public FlightSubscribeBasicInformationModel basicInfoModel = new FlightSubscribeBasicInformationModel();

	/** 航班信息 出发城市、机场等的代码、名称 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightSubscribeDepartAirportInfromation", type = SerializeType.NullableClass)
	public FlightSubscribeDepartAirportInfromationModel departAirportInfoModel = new FlightSubscribeDepartAirportInfromationModel();

	/** 航班信息 到达城市、机场等的代码、名字 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightSubscribeArriveAirportInformation", type = SerializeType.NullableClass)
	public FlightSubscribeArriveAirportInformationModel arriveAirportInfoModel = new FlightSubscribeArriveAirportInformationModel();

	/** 航班信息 飞行时间 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightSubscribeDateTimeInformation", type = SerializeType.NullableClass)
	public FlightSubscribeDateTimeInformationModel dateInfoModel = new FlightSubscribeDateTimeInformationModel();

	/** 航班信息 飞机相关信息 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightSubscribeCraftTypeInformation", type = SerializeType.NullableClass)
	public FlightSubscribeCraftTypeInformationModel craftInfoModel = new FlightSubscribeCraftTypeInformationModel();

	/** 航班信息 经停机场、城市、飞行时间 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightGroupStopCityInformation", type = SerializeType.List)
	public ArrayList<FlightGroupStopCityInformationModel> flightGroupStopCityInfoList = new ArrayList<FlightGroupStopCityInformationModel>();

	/** 制造商 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String manufacturer = "";

	/** 航班属性：1=飞人航班 2=表示是经停航班 4=惠选机票 8=是否延误状态 */
	@SerializeField(format = "1=飞人航班;2=表示是经停航班;4=惠选机票;8=是否延误状态", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int flag = 0;
	
	/**
	 * 该航班包含的政策列表
	 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightSubscribePolicyInformation", type = SerializeType.List)
	public ArrayList<FlightSubscribePolicyInformationModel> flightPolicyList = new ArrayList<FlightSubscribePolicyInformationModel>();

	/**
	 * Same realServiceCode as the sub-models it holds, so the whole tree carries one service code.
	 */
	public FlightSubscribeRecordingInfromationModel() {
		this.realServiceCode = "10399702";
	}

	/**
	 * Builds the copy in stages: super.clone first, then each nested model, then the two lists.
	 * Order matters only for failure. Once super.clone has returned, o is set, so an exception
	 * thrown later still returns the partly copied object, with the steps before the failure done
	 * and the rest as super.clone left them. Only a super.clone failure returns null.
	 */
	@Override
	public FlightSubscribeRecordingInfromationModel clone() {
		FlightSubscribeRecordingInfromationModel o = null;
		try {
			o = (FlightSubscribeRecordingInfromationModel) super.clone();
			// Each sub-model is cloned only when present, because these NullableClass fields can
			// hold null and calling clone on null would throw. A null field stays as super.clone
			// set it.
			if (this.basicInfoModel != null) {
				o.basicInfoModel = this.basicInfoModel.clone();
			}
			if (this.departAirportInfoModel != null) {
				o.departAirportInfoModel = this.departAirportInfoModel.clone();
			}
			if (this.arriveAirportInfoModel != null) {
				o.arriveAirportInfoModel = this.arriveAirportInfoModel.clone();
			}
			if (this.dateInfoModel != null) {
				// The shown dateInfoModel.clone returns null instead of throwing when its own copy
				// fails. In that case the copy ends up with a null dateInfoModel while the
				// original keeps its value.
				o.dateInfoModel = this.dateInfoModel.clone();
			}
			if (this.craftInfoModel != null) {
				o.craftInfoModel = this.craftInfoModel.clone();
			}
			// The stop-city list is replaced with the result of BeanListCloner rather than kept as
			// super.clone copied it.
			o.flightGroupStopCityInfoList = BeanListCloner
					.cloneBeans(flightGroupStopCityInfoList);
			// The policy list is rebuilt last. Each policy's own clone copies its classInforList,
			// but only if BeanListCloner calls each element's clone.
			o.flightPolicyList = BeanListCloner.cloneBeans(flightPolicyList);
		} catch (Exception E) {
			ExceptionLogger.logException("Exception", E);
		}
		return o;
	}
}
