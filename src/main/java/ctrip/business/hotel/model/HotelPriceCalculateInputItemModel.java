/*
 * Describes one line of a price-calculation request: which amount it is, its prices, an optional
 * quantity and optional option settings. The two list fields make clone more than a field copy:
 * after super.clone, each list reference is replaced so the copy does not keep the source's list
 * objects.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 明细项 入参
 */
public class HotelPriceCalculateInputItemModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format text lists codes 1 to 5 for order, guarantee, room, add-on service and tax/fee
     * totals, then 21 to 23 for invoice delivery, coupon and cancellation insurance; 6 to 20 are
     * unlisted.
     */
    @SerializeField(serverType="", type= SerializeType.Int10, index=0, length=0, require=true, format="1= 订单金额;2= 担保总额;3= 房费总额;4= 附加服务总额;5= 税费和服务费总额;;21= 发票配送费;22= 优惠券金额;23= 取消险金额")
    public int amountType = 0;

    @SerializeField(serverType="HotelTinyPrice", type=SerializeType.List, index=1, length=0, require=true, format="")
    public ArrayList<HotelTinyPriceModel> priceInfoList = new ArrayList<>();

    /**
     * quantity and optionsList are the only fields marked require=false, so 0 and an empty list
     * are their resting values.
     */
    @SerializeField(serverType="", type= SerializeType.Int10, index=2, length=0, require=false, format="")
    public int quantity = 0;

    @SerializeField(serverType="HotelBasicItemSetting", type=SerializeType.List, index=3, length=0, require=false, format="")
    public ArrayList<HotelBasicItemSettingModel> optionsList = new ArrayList<>();

    public HotelPriceCalculateInputItemModel() {
        realServiceCode = "15003801";
    }

    /**
     * 克隆
     */
    @SuppressWarnings("unchecked")
    @Override
    public HotelPriceCalculateInputItemModel clone() {
        HotelPriceCalculateInputItemModel result = null;
        try {
            result = ((HotelPriceCalculateInputItemModel) super.clone());

            // super.clone copied only the list references; these lines swap in the lists that
            // BeanListCloner.cloneBeans returns.
            result.priceInfoList = BeanListCloner.cloneBeans(priceInfoList);
            result.optionsList = BeanListCloner.cloneBeans(optionsList);

        } catch (Exception e) {
            // Because result was already assigned, a failure in a later step returns the partial
            // copy; null comes back only when super.clone itself fails.
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
