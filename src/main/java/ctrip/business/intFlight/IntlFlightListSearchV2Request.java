/*
 * Request bean for the V2 list search. It carries a service version, an operation source code, a
 * trip type and segment number, a seat grade enum and a product ID. It also holds lists of segment
 * and query-parameter models and one NullableClass filter-setting model. The constructor sets a
 * service code distinct from the V1 list request. clone reassigns both lists and the filter model
 * after super.clone and logs any failure.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightClassGradeEnum;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.intFlight.model.FlightIntlBasicFilterSettingModel;
import ctrip.business.intFlight.model.FlightItemSettingModel;
import ctrip.business.intFlight.model.FlightSearchSegmentInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class IntlFlightListSearchV2Request extends CtripBusinessBean implements Cloneable {
        
    /* 服务版本*/
    @SerializeField(index = 0, serverType = "", type = SerializeType.Int4, length = 0, require = true, format = "")
    public int serviceVersion = 0;

    /* 操作来源*/
    @SerializeField(index = 1, serverType = "", type = SerializeType.Int4, length = 0, require = true, format = "1=\u9996\u9875\u67e5\u8be2;2=\u7b5b\u9009\u67e5\u8be2;3=\u6392\u5e8f\u67e5\u8be2")
    public int operateSource = 0;

    /* 行程类型*/
    @SerializeField(index = 2, type = SerializeType.Enum, serverType = "FlightTripType", length = 0, require = true, format = "1=OW=\u5355\u7a0b;2=RT=\u5f80\u8fd4\u7a0b;4=MT=\u591a\u7a0b")
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

    /* 行程段编号*/
    @SerializeField(index = 3, serverType = "", type = SerializeType.Int4, length = 0, require = true, format = "")
    public int tripSegmentNo = 0;

    /* 舱等*/
    @SerializeField(index = 4, type = SerializeType.Enum, serverType = "FlightClassGrade", length = 0, require = true, format = "0=Y=\u7ecf\u6d4e\u8231;1=S=\u8d85\u7ea7\u7ecf\u6d4e\u8231;2=C=\u516c\u52a1\u8231;3=F=\u5934\u7b49\u8231;9=CF=\u516c\u52a1\u8231+\u5934\u7b49\u8231")
    public FlightClassGradeEnum seatGrade = FlightClassGradeEnum.NULL;

    /* 搜索航段列表*/
    @SerializeField(index = 5, type = SerializeType.List, serverType = "FlightSearchSegmentInformation", length = 0, require = true, format = "")
    public ArrayList<FlightSearchSegmentInformationModel> segmentList = new ArrayList<FlightSearchSegmentInformationModel>();

    /* 产品ID*/
    @SerializeField(index = 6, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String productID = "";

    /* 查询参数列表*/
    @SerializeField(index = 7, type = SerializeType.List, serverType = "FlightItemSetting", length = 0, require = true, format = "")
    public ArrayList<FlightItemSettingModel> queryParamList = new ArrayList<FlightItemSettingModel>();

    /* 基础筛选设置信息*/
    @SerializeField(index = 8, type = SerializeType.NullableClass, serverType = "FlightIntlBasicFilterSetting", length = 0, require = true, format = "")
    public FlightIntlBasicFilterSettingModel sortingInfoModel = new FlightIntlBasicFilterSettingModel();
    

    public IntlFlightListSearchV2Request() {
        // Every instance starts with this code, the enums at NULL and the lists empty, although
        // every field except productID is marked required. The seatGrade format lists codes 0 to 3
        // and 9 (Y, S, C, F, CF).
        realServiceCode = "11000102";
    }
    
    @Override
	public IntlFlightListSearchV2Request clone() {
		// null only when super.clone throws.
		IntlFlightListSearchV2Request result = null;
		try {
			result = (IntlFlightListSearchV2Request) super.clone();
			// segmentList and queryParamList are reassigned unconditionally, in declaration order,
			// before the model.
			result.segmentList = BeanListCloner.cloneBeans(segmentList);
			result.queryParamList = BeanListCloner.cloneBeans(queryParamList);
			// sortingInfoModel is NullableClass, so a null value is left as the null super.clone
			// copied; a non-null one is replaced by its own clone.
			if (sortingInfoModel != null) {
				result.sortingInfoModel = sortingInfoModel.clone();
			}
		} catch (Exception e) {
			// After logging, the method returns the result as it stands, which may hold some
			// fields already reassigned and some not yet reassigned.
			ExceptionLogger.logException("Exception", e);
		}
		return result;
	}
}
