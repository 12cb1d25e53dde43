/*
 * Groups the detail for one flight: a routing index, nested basic, policy and remark models, an
 * extension string, a list of stop cities and a package remark, in @SerializeField index order 0
 * to 6. The three nested fields use serialize type Class. clone() first copies the object, then
 * replaces each non-null nested model with that model's own clone and rebuilds the stop-city list.
 * Because of this, edits to the copy's nested models do not reach this object.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 航班详细信息
 */
public class FlightDetailInforItemModel extends CtripBusinessBean implements Cloneable {
	//RoutingIndex 类型：Int32 不可空 长度：4 是否定长：True
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int routingIndex = 0;
	//FlightDetailBasic 类型：Class 不可空 长度：0 是否定长：False
	@SerializeField(index = 1, require = false, serverType = "FlightDetailBasic", type = SerializeType.Class)
	public FlightDetailBasicModel flightBasicModel = new FlightDetailBasicModel();
	//FlightDetailPolicy 类型：Class 不可空 长度：0 是否定长：False
	@SerializeField(index = 2, require = false, serverType = "FlightDetailPolicy", type = SerializeType.Class)
	public FlightDetailPolicyModel flightPolicyModel = new FlightDetailPolicyModel();
	//FlightDetailRemark 类型：Class 不可空 长度：0 是否定长：False
	@SerializeField(index = 3, require = false, serverType = "FlightDetailRemark", type = SerializeType.Class)
	public FlightDetailRemarkModel flightRemarkModel = new FlightDetailRemarkModel();
	//Extention 类型：Dynamic 不可空 长度：0 是否定长：False
	@SerializeField(index = 4, length = 0, require = false, type = SerializeType.Dynamic)
	public String extention = "";
	//FlightStopCityItem 类型：List 不可空 长度：0 是否定长：False
	@SerializeField(index = 5, length = 0, require = false, serverType = "FlightStopCityItem", type = SerializeType.List)
	public ArrayList<FlightStopCityItemModel> flightStopCityItemList = new ArrayList<FlightStopCityItemModel>();
	//+PackageProductRemark、 类型：Dynamic 不可空 长度：0 是否定长：False
	@SerializeField(index = 6, length = 0, require = false, type = SerializeType.Dynamic)
	public String packageProductRemark = "";

	public FlightDetailInforItemModel() {
		// Uses the same realServiceCode as FlightDetailBasicModel, FlightDetailPolicyModel and
		// FlightDetailRemarkModel, whose instances this class holds.
		realServiceCode = "10400201";
	}

	@Override
	public FlightDetailInforItemModel clone() {
		FlightDetailInforItemModel item = null;
		try {
			item = (FlightDetailInforItemModel) super.clone();
			// The three nested models are cloned in turn, each behind its own null check because
			// the public fields may be nulled. FlightDetailPolicyModel.clone() in turn copies its
			// payment list and its child and baby policies.
			if (this.flightBasicModel != null) {
				item.flightBasicModel = this.flightBasicModel.clone();
			}
			if (this.flightPolicyModel != null) {
				item.flightPolicyModel = this.flightPolicyModel.clone();
			}
			if (this.flightRemarkModel != null) {
				item.flightRemarkModel = this.flightRemarkModel.clone();
			}
			// Runs last, so if any nested clone above throws, the returned copy's stop-city list
			// is not rebuilt.
			item.flightStopCityItemList = BeanListCloner.cloneBeans(this.flightStopCityItemList);
		} catch (Exception e) {
			// Logging replaces rethrowing: the result is null if super.clone() failed, or
			// otherwise possibly a partial copy.
			ExceptionLogger.logException("Exception", e);
		}
		return item;
	}
}
