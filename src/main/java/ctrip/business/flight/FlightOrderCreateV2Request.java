/*
 * Builds the flight order create request. The operation type selects the case: 0 creates an order,
 * 1 modifies an unsubmitted order, 2 modifies a submitted one. The request also carries an
 * order-source flag (1 is the air-rail special) and four nested models: order info, contact,
 * delivery and tracking data. Ten lists and fields cover segments, prices, promotions, packages,
 * invoices, passengers and passenger settings. Then come the invoice switch and two free strings.
 * Required fields include the order model, segments, prices, contact, delivery, passengers and
 * passenger settings, while promotions, packages, invoices and tracking data are optional. clone
 * copies the object, clones each non-null nested model and rebuilds each list through
 * BeanListCloner.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightBasicOperateTypeEnum;
import ctrip.business.flight.model.BIUserActionInformationModel;
import ctrip.business.flight.model.FlightBasicPassengerModel;
import ctrip.business.flight.model.FlightContactInformationModel;
import ctrip.business.flight.model.FlightCreatePriceDetailInformationModel;
import ctrip.business.flight.model.FlightDeliverySettingModel;
import ctrip.business.flight.model.FlightInlandInvoiceInformationModel;
import ctrip.business.flight.model.FlightInlandPackageSettingModel;
import ctrip.business.flight.model.FlightInlandPromotionSettingModel;
import ctrip.business.flight.model.FlightOrderCreateInformationModel;
import ctrip.business.flight.model.FlightSegmentSettingModel;
import ctrip.business.flightCommon.model.FlightPassengerSettingModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightOrderCreateV2Request extends CtripBusinessBean implements Cloneable {

    /**
     * 机票创建订单
     */
    public FlightOrderCreateV2Request() {
        // Fixed service code for this message.
        this.realServiceCode = "10401002";
    }

    /**
     * Required and declared Int4 with no server type.
     */
    @SerializeField(require = true, type = SerializeType.Int4, index = 0, length = 0, format = "", serverType = "")
    public int serviceVersion = 0;

    /**
     * 订单来源性质
     */
    @SerializeField(require = false, type = SerializeType.Int20, index = 1, length = 0, format = "1=空铁特惠", serverType = "")
    public long flag = 0;

    /**
     * 操作类型：0=创建订单；1=修改未提交订单(订单还未提交时的修改)；2=修改已提交订单(已提交订单时修改，暂改立)
     */
    @SerializeField(require = true, type = SerializeType.Enum, index = 2, length = 0, format = "0=Create=创建订单;1=Modify_Unsub=修改未提交订单(订单还未提交时的修改);2=Modify_sub=修改已提交订单(已提交订单时修改，暂改立)", serverType = "FlightBasicOperateType")
    public FlightBasicOperateTypeEnum operateEType = FlightBasicOperateTypeEnum.NULL;

    /**
     * 创建机票订单所需订单基础实体对象
     */
    @SerializeField(require = true, type = SerializeType.NullableClass, index = 3, length = 0, format = "", serverType = "FlightOrderCreateInformation")
    public FlightOrderCreateInformationModel orderInfoModel = new FlightOrderCreateInformationModel();

    //机票舱位选择请求实体集合

    @SerializeField(require = true, type = SerializeType.List, index = 4, length = 0, format = "", serverType = "FlightSegmentSetting")
    public ArrayList<FlightSegmentSettingModel> segmentList = new ArrayList<FlightSegmentSettingModel>();

    //价格信息明细集合
    @SerializeField(require = true, type = SerializeType.List, index = 5, length = 0, format = "", serverType = "FlightCreatePriceDetailInformation")
    public ArrayList<FlightCreatePriceDetailInformationModel> priceList = new ArrayList<FlightCreatePriceDetailInformationModel>();

    //优惠使用详情集合
    @SerializeField(require = false, type = SerializeType.List, index = 6, length = 0, format = "", serverType = "FlightInlandPromotionSetting")
    public ArrayList<FlightInlandPromotionSettingModel> promotionList = new ArrayList<FlightInlandPromotionSettingModel>();

    //套餐订单集合
    @SerializeField(require = false, type = SerializeType.List, index = 7, length = 0, format = "", serverType = "FlightInlandPackageSetting")
    public ArrayList<FlightInlandPackageSettingModel> packageList = new ArrayList<FlightInlandPackageSettingModel>();

    //是否需要发票
    @SerializeField(require = true, type = SerializeType.Boolean, index = 8, length = 0, format = "", serverType = "")
    public boolean isNeedInvoice = false;

    //发票集合
    @SerializeField(require = false, type = SerializeType.List, index = 9, length = 0, format = "", serverType = "FlightInlandInvoiceInformation")
    public ArrayList<FlightInlandInvoiceInformationModel> invoiceList = new ArrayList<FlightInlandInvoiceInformationModel>();

    //机票订单创建时联系人信息实体对象
    @SerializeField(require = true, type = SerializeType.NullableClass, index = 10, length = 0, format = "", serverType = "FlightContactInformation")
    public FlightContactInformationModel contactInfoModel = new FlightContactInformationModel();

    //机票配送信息实体对象
    @SerializeField(require = true, type = SerializeType.NullableClass, index = 11, length = 0, format = "", serverType = "FlightDeliverySetting")
    public FlightDeliverySettingModel deliveryInfoModel = new FlightDeliverySettingModel();

    //机票订单创建时所使用的基础乘机人实体对象集合
    @SerializeField(require = true, type = SerializeType.List, index = 12, length = 0, format = "", serverType = "FlightBasicPassenger")
    public ArrayList<FlightBasicPassengerModel> passengerList = new ArrayList<FlightBasicPassengerModel>();

    //订单乘机人配置集合
    @SerializeField(require = true, type = SerializeType.List, index = 13, length = 0, format = "", serverType = "FlightPassengerSetting")
    public ArrayList<FlightPassengerSettingModel> passengerSettingList = new ArrayList<FlightPassengerSettingModel>();

    //BI埋点信息
    @SerializeField(require = false, type = SerializeType.NullableClass, index = 14, length = 0, format = "", serverType = "BIUserActionInformation")
    public BIUserActionInformationModel miscInfoModel = new BIUserActionInformationModel();

    /**
     * Optional and declared Dynamic with length 0, like checkCode. The fixed-length strings in the
     * search requests are instead declared Default with an explicit length.
     */
    @SerializeField(require = false, type = SerializeType.Dynamic, index = 15, length = 0, format = "", serverType = "")
    public String customerInfo = "";

    /**
     * 安全策略校验Code
     */
    @SerializeField(require = false, type = SerializeType.Dynamic, index = 16, length = 0, format = "", serverType = "")
    public String checkCode = "";

    @Override
    public FlightOrderCreateV2Request clone() {
        // Returned as null if super.clone itself throws.
        FlightOrderCreateV2Request cloneObj = null;
        try {
            // After this call every reference field is still shared with the original. The steps
            // below replace them one by one.
            cloneObj = (FlightOrderCreateV2Request) super.clone();
            // NullableClass fields may be set to null by callers. The check avoids calling clone
            // on null; in that case the copy keeps the null copied by super.clone.
            if (this.orderInfoModel != null)
                cloneObj.orderInfoModel = this.orderInfoModel.clone();
            // All seven list fields go through BeanListCloner here and below. An exception in any
            // step stops the sequence, so every later field still refers to the original's object.
            cloneObj.segmentList = BeanListCloner.cloneBeans(this.segmentList);
            cloneObj.priceList = BeanListCloner.cloneBeans(this.priceList);
            cloneObj.promotionList = BeanListCloner.cloneBeans(this.promotionList);
            cloneObj.packageList = BeanListCloner.cloneBeans(this.packageList);
            cloneObj.invoiceList = BeanListCloner.cloneBeans(this.invoiceList);
            // Same null guard as for orderInfoModel. The nested model is cloned only when present.
            if (this.contactInfoModel != null)
                cloneObj.contactInfoModel = this.contactInfoModel.clone();
            // Same null guard; a null delivery model stays null in the copy.
            if (this.deliveryInfoModel != null)
                cloneObj.deliveryInfoModel = this.deliveryInfoModel.clone();
            // Both passenger lists are rebuilt separately, so the copy gets new references for
            // each.
            cloneObj.passengerList = BeanListCloner.cloneBeans(this.passengerList);
            cloneObj.passengerSettingList = BeanListCloner.cloneBeans(this.passengerSettingList);
            // Tracking data is optional and may be null, so it is guarded like the other nested
            // models.
            if (this.miscInfoModel != null)
                cloneObj.miscInfoModel = this.miscInfoModel.clone();
        } catch (Exception e) {
            // Logged and swallowed, so the caller gets null or a partly rebuilt copy instead of an
            // exception.
            ExceptionLogger.logException("Exception", e);
        }
        // Callers must check for null before using the copy.
        return cloneObj;
    }
}
