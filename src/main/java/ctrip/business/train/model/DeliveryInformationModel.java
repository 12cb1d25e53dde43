/*
 * Delivery details for an order: city, address, fee, delivery type, logistics number, URL, remark
 * and result as optional strings, plus a nested PostInfoModel at index 8 sent as a Class with
 * server type PostInfo. shipFee is held as a String though marked Decimal with length 16. The
 * clone copies this bean with super.clone and then clones the nested PostInfoModel, so the copy
 * gets its own PostInfoModel.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 配送信息
 */
public class DeliveryInformationModel extends CtripBusinessBean implements Cloneable
{
    /** 构造函数 */
    public DeliveryInformationModel()
    {
        // PostInfoModel, ReturnTicketInfoModel and ReturnTicketRuleModel set this same code.
        realServiceCode = "25101101";
    }

    @Override
    public DeliveryInformationModel clone()
    {
        DeliveryInformationModel newModel = null;

        try
        {
            newModel = (DeliveryInformationModel)super.clone();
            // postInfoModel is public and may be set to null; skipping the call then avoids a
            // NullPointerException. If PostInfoModel.clone fails, it returns null and the copy's
            // postInfoModel becomes null.
            if (postInfoModel != null)
                newModel.postInfoModel = postInfoModel.clone();
        }
        catch (Exception exception)
        {
            // Reached if either clone step throws; newModel is returned as it stands, which is
            // null only when super.clone failed.
            ExceptionLogger.logException("Exception", exception);
        }

        return newModel;
    };

    /**
     * 送票城市
     */
    @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Dynamic)
    public String shipCityName = "";

    /**
     * 详细送票地址
     */
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic)
    public String shipAddressDetail = "";

    /**
     * 取票快递费用
     */
    @SerializeField(index = 2, length = 16, require = false, type = SerializeType.Decimal)
    public String shipFee = "";

    /**
     * 配送类型
     */
    @SerializeField(index = 3, length = 0, require = false, type = SerializeType.Dynamic)
    public String deliverTypeName = "";

    /**
     * 快递单号
     */
    @SerializeField(index = 4, length = 0, require = false, type = SerializeType.Dynamic)
    public String logisticNumber = "";

    /**
     * 物流订单查询接口URL
     */
    @SerializeField(index = 5, length = 0, require = false, type = SerializeType.Dynamic)
    public String logisticURL = "";

    /**
     * 物流订单备注
     */
    @SerializeField(index = 6, length = 0, require = false, type = SerializeType.Dynamic)
    public String logisticsRemark = "";

    /**
     * 快递详情（快递轨迹）
     */
    @SerializeField(index = 7, length = 0, require = false, type = SerializeType.Dynamic)
    public String logisticsResult = "";

    /**
     * 发票快递信息
     */
    @SerializeField(index = 8, require = false, serverType = "PostInfo", type = SerializeType.Class)
    public PostInfoModel postInfoModel = new PostInfoModel();
};
