/*
 * Describes one line of a price-calculation response: an amount kind and its list of prices. clone
 * starts from super.clone and then replaces the priceInfoList reference, so the copy does not hold
 * the source's list.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 明细项 出参
 */
public class HotelPriceCalculateOutputItemModel extends CtripBusinessBean implements Cloneable {

    /**
     * The code list matches the request item's list and adds 24 for consumption-voucher amount.
     */
    @SerializeField(serverType="", type= SerializeType.Int10, index=0, length=0, require=true, format="1= 订单金额;2= 担保总额;3= 房费总额;4= 附加服务总额;5= 税费和服务费总额;;21= 发票配送费;22= 优惠券金额;23= 取消险金额;24= 消费券金额")
    public int amountType = 0;

    @SerializeField(serverType="HotelTinyPrice", type=SerializeType.List, index=1, length=0, require=true, format="")
    public ArrayList<HotelTinyPriceModel> priceInfoList = new ArrayList<>();

    public HotelPriceCalculateOutputItemModel() {
        realServiceCode = "15003801";
    }

    /**
     * 克隆
     */
    @SuppressWarnings("unchecked")
    @Override
    public HotelPriceCalculateOutputItemModel clone() {
        HotelPriceCalculateOutputItemModel result = null;
        try {
            result = ((HotelPriceCalculateOutputItemModel) super.clone());

            result.priceInfoList = BeanListCloner.cloneBeans(priceInfoList);

        } catch (Exception e) {
            // If cloneBeans throws, the shallow copy still sharing priceInfoList is returned; null
            // only results from a super.clone failure.
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
