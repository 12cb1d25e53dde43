/*
 * Response bean for the search-page tag service, holding a list of tab basic-info models and one
 * nullable update-info model. It shares service code 15005002 with the request. clone replaces
 * both nested references with copies made by BeanListCloner and UpdateInfoModel.clone.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.ExtendServiceBasicInfoModel;
import ctrip.business.hotel.model.UpdateInfoModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class SearchPageTagServiceResponse extends CtripBusinessBean implements
		Cloneable {
	/**
	 * The format text names two kinds of tab: 1 for H5 page jumps and 2 for native-controlled
	 * tabs.
	 */
	@SerializeField(index = 0, format = "1：H5跳转类 ;2：Native控制类", length = 0, require = true, serverType = "ExtendServiceBasicInfo", type = SerializeType.List)
	public ArrayList<ExtendServiceBasicInfoModel> tabBasicInfoList = new ArrayList();
	@SerializeField(index = 1, format = "", length = 0, require = true, serverType = "UpdateInfo", type = SerializeType.NullableClass)
	public UpdateInfoModel tabUpdateInfoModel = new UpdateInfoModel();

	public SearchPageTagServiceResponse() {
		this.realServiceCode = "15005002";
	}

	public SearchPageTagServiceResponse clone() {
		Object bean = null;
		try {
			bean = super.clone();
			((SearchPageTagServiceResponse) bean).tabBasicInfoList = BeanListCloner
					.cloneBeans(this.tabBasicInfoList);
			// The NullableClass field may be set to null; without this check the call would throw,
			// and the logged copy would come back with this response's reference.
			if (this.tabUpdateInfoModel != null) {
				((SearchPageTagServiceResponse) bean).tabUpdateInfoModel = this.tabUpdateInfoModel
						.clone();
			}
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ((SearchPageTagServiceResponse) bean);
	}
}
