/*
 * Maps a HotelOptionInformationModel into a view model for an extra option of a hotel product.
 * Most fields are copied one to one, but useLowLimited and useLimited become minQuantity and
 * maxQuantity. controlBitMap is reduced to the OptionRequireType enum.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.hotel.model.HotelOptionInformationModel;

public class HotelAdditionalOptionViewModel extends ViewModel {
    /**
     * How the option is required: not at all, required and fixed, or required and changeable.
     */
    public enum OptionRequireType{
        NoRequire,
        RequireNoChange,
        RequireCanChange
    }

    /**
     * 酒店可售产品的选项分配标示
     */
    public int optionID = 0;

    /**
     * 酒店可售产品的选项类别标示
     */
    public int catetoryID = 0;

    /**
     * 酒店可售产品的选项名称
     */
    public String optionName = "";

    /**
     * 酒店可售产品的选项描述
     */
    public String hotelDescription = "";

    /**
     * 单位名称
     */
    public String unitName = "";

    /**
     * 单位选项最小可用值
     */
    public int minQuantity = 0;

    /**
     * 单位选项最大可用值
     */
    public int maxQuantity = 0;

    /**
     * 酒店可售产品的选项为人民币的销售价格
     */
    public PriceType cNYAmount = new PriceType();

    /**
     * 酒店可售产品的选项货币类型
     */
    public String currencyCode = "";

    /**
     * 酒店可售产品的选项货币金额
     */
    public PriceType amount = new PriceType();

    /**
     * 选项是否必选及是否可修改
     */
    public OptionRequireType requireType = OptionRequireType.NoRequire;

    /**
     * 是否允许客人添加备注
     */
    public boolean allowedRemark = false;

    /**
     * 备注提示
     */
    public String remarkNotice = "";

    /**
     * model must not be null, because its fields are read without a check. cNYAmount and amount
     * are assigned by reference, so the view model shares these price objects with the source.
     */
    public static HotelAdditionalOptionViewModel changeModel(HotelOptionInformationModel model) {
        HotelAdditionalOptionViewModel vModel = new HotelAdditionalOptionViewModel();

        vModel.optionID = model.optionID;
        vModel.catetoryID = model.catetoryID;
        vModel.optionName = model.optionName;
        vModel.hotelDescription = model.hotelDescription;
        vModel.unitName = model.unitName;
        vModel.minQuantity = model.useLowLimited;
        vModel.maxQuantity = model.useLimited;
        vModel.cNYAmount = model.cNYAmount;
        vModel.currencyCode = model.currencyCode;
        vModel.amount = model.amount;
        // Bit 1 is tested before bit 2: controlBitMap 3 gives RequireCanChange, 2 gives
        // RequireNoChange, and 0 or 4 gives NoRequire.
        if ((model.controlBitMap&1) == 1) {
            vModel.requireType = OptionRequireType.RequireCanChange;
        } else if ((model.controlBitMap&2) == 2) {
            vModel.requireType = OptionRequireType.RequireNoChange;
        } else {
            vModel.requireType = OptionRequireType.NoRequire;
        }
        vModel.allowedRemark = model.allowedRemark;
        vModel.remarkNotice = model.remarkNotice;

        return vModel;
    }
}
