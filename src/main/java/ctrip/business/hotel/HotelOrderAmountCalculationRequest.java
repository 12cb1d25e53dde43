/*
 * Request body for an order amount calculation. It carries the hotel, stay dates, room type, rate
 * plan, pay and guarantee options, plus two lists of nested models for insurance items and
 * rate-plan price inputs. The fields are declared after the methods, but their @SerializeField
 * indexes run from 0 to 15 without gaps. Only serviceVersion, payEType, subPayType, controlBitMap,
 * guranteeWay and calculateType are marked required. payEType is required yet starts at
 * HotelPayTypeEnum.NULL, so set it explicitly. controlBitMap is a mask of the listed values 1, 4,
 * 8 and 16; for example, 9 means 1 | 8 are set.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.HotelPayTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelInsurancesInformationListItemModel;
import ctrip.business.hotel.model.HotelPriceCalculateInputItemModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelOrderAmountCalculationRequest extends CtripBusinessBean implements Cloneable {


    public HotelOrderAmountCalculationRequest() {
        // The response for this calculation uses the same service code.
        realServiceCode = "15003801";
    }

    @Override
    public HotelOrderAmountCalculationRequest clone() {
        HotelOrderAmountCalculationRequest cloneBean = null;
        try {
            cloneBean = (HotelOrderAmountCalculationRequest) super.clone();

            // Reassigns both list fields with what BeanListCloner.cloneBeans returns for this
            // object's lists. If either call throws, the catch still lets the already created copy
            // through, and amountItemList may not yet be reassigned.
            cloneBean.insuranceList = BeanListCloner.cloneBeans(this.insuranceList);
            cloneBean.amountItemList = BeanListCloner.cloneBeans(this.amountItemList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        // Null only when super.clone() itself failed.
        return cloneBean;

    }

    //接口版本
    @SerializeField(index = 0, type = SerializeType.Int4, require = true)
    public int serviceVersion = 0;

    /// <summary>
    /// 酒店ID
    /// </summary>
    @SerializeField(index = 1, type = SerializeType.Int10, require = false)
    public int hotelID = 0;

    /**
     * Optional Int4 at index 2; it stays 0 unless the caller sets it.
     */
    @SerializeField(index = 2, type = SerializeType.Int4, require = false)
    public int roomCount = 0;

    //入住日期
    @SerializeField(index = 3, type = SerializeType.Date, require = false)
    public String checkInDate = "";

    //离店日期
    @SerializeField(index = 4, type = SerializeType.Date, require = false)
    public String checkOutDate = "";


    //房型ID
    @SerializeField(index = 5, type = SerializeType.Int10, require = false)
    public int checkAVID = 0;

    //价格计划ID
    @SerializeField(index = 6, type = SerializeType.Dynamic, require = false)
    public String ratePlanID = "";

    //酒店数据类型: 1 = 国内酒店;;2 = 海外酒店;;3 = 台湾（5.7 台湾转国内）
    @SerializeField(index = 7, type = SerializeType.Int4, format = "1 = 国内酒店;;2 = 海外酒店;;3 = 台湾（5.7 台湾转国内）", require = false)
    public int hotelDataType = 0;

    /// <summary>
    /// 支付方式: 0=PP=网上预付;1=FG=前台现付
    /// </summary>
    @SerializeField(index = 8, type = SerializeType.Enum, serverType = "HotelPayType", format = "0=PP=网上预付;1=FG=前台现付", require = true)
    public HotelPayTypeEnum payEType = HotelPayTypeEnum.NULL;

    //子支付方式
    @SerializeField(index = 9, type = SerializeType.Int4, format = "1 = 预付给示例旅行;;2 = 预付给酒店;;3 = 现转预付;", require = true)
    public int subPayType = 0;

    /// <summary>
    /// 控制类型:
    /// 可使用位与运算
    /// 1 = 惠选酒店；;4 = 凌晨订单；;8 = 延住订单;16 = 修改订单
    /// </summary>
    @SerializeField(index = 10, type = SerializeType.Int4, require = true, format = "1 = 惠选酒店；;4 = 凌晨订单；;8 = 延住订单;16 = 修改订单")
    public int controlBitMap = 0;

    //担保方式: 1 = Full 全额担保;;2 = FirstDay 首日一律担保;;3 = RushHour 峰时担保;;4 = PPFirstDay 预付扣首日;;5 = PPFull 预付扣全额;;6 = MobileFirst 手机担保;;7 = VendorSpecialRequired booking酒店的特有担保;;
    @SerializeField(index = 11, type = SerializeType.Int4, require = true, format = "1 = Full 全额担保;;2 = FirstDay 首日一律担保;;3 = RushHour 峰时担保;;4 = PPFirstDay 预付扣首日;;5 = PPFull 预付扣全额;;6 = MobileFirst 手机担保;;7 = VendorSpecialRequired booking酒店的特有担保;")
    public int guranteeWay = 0;

    //计算类型: ;1= 取消险
    @SerializeField(index = 12, type = SerializeType.Int10, require = true, format = ";1= 取消险")
    public int calculateType = 0;

    /// <summary>
    /// 酒店保险信息列表
    /// </summary>
    @SerializeField(index = 13, type = SerializeType.List, serverType = "HotelInsurancesInformationListItem", require = false)
    public ArrayList<HotelInsurancesInformationListItemModel> insuranceList = new ArrayList<>();

    /// <summary>
    /// 房型价格计划
    /// </summary>
    @SerializeField(index = 14, type = SerializeType.List, serverType = "HotelPriceCalculateInputItem", require = false)
    public ArrayList<HotelPriceCalculateInputItemModel> amountItemList = new ArrayList<>();


    //服务器共享数据
    @SerializeField(index = 15, type = SerializeType.Dynamic10, require = false)
    public String serverSharedData = "";

}
