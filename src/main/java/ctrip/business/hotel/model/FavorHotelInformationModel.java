/*
 * Bundles the data returned about one hotel (basic data, active promotions, price entries, extra
 * details, a status bitmap, gift tickets, a discount rate and league display data) as
 * @SerializeField-tagged public fields. Four of these fields are nested models and two are lists.
 * clone builds the copy step by step. Each nested model is cloned only when non-null, and each
 * list goes through BeanListCloner.cloneBeans, so edits to the copy's nested objects do not reach
 * the original.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 
 * @ClassName: FavorHotelInformationModel
 * @Description: 收藏获取酒店信息
 * 
 */
public class FavorHotelInformationModel extends CtripBusinessBean implements Cloneable
{
    @SerializeField(index = 0, require = true, serverType = "HotelBasicInformation", type = SerializeType.NullableClass)
    public HotelBasicInformationModel hotelBasicInfoModel = new HotelBasicInformationModel();//酒店基本信息
    @SerializeField(index = 1, require = false, serverType = "HotelActiveInformation", type = SerializeType.NullableClass)
    public HotelActiveInformationModel hotelActiveInfoModel = new HotelActiveInformationModel();//酒店批量活动信息
    @SerializeField(index = 2, require = false, serverType = "PriceInfoEntity", type = SerializeType.List)
    public ArrayList<PriceInfoEntityModel> priceInfoList = new ArrayList<PriceInfoEntityModel>();//酒店价格信息
    @SerializeField(index = 3, require = true, serverType = "HotelAddInfoEntity", type = SerializeType.NullableClass)
    public HotelAddInfoEntityModel hotelAddInfoModel = new HotelAddInfoEntityModel();//酒店附加
    /**
     * Flags are summed powers of two named in the format attribute. For example, 4097 is 4096 plus
     * 1, meaning the hotel is already favourited and offers cash back, and 0 means no flag is set.
     */
    @SerializeField(index = 4, require = true, type = SerializeType.Int10, format = "1 = 返现金;;2 = 返礼品卡;;4 = 返抵用券;;8 = 送优惠券;;16 = 预付立减;;32 = 已满房;;64 = 新开业;;128 = 有礼物;;256 = 有促销;;512 = 可用优惠券；;1024 = 包含团购产品； ;2048 = 起价房型是App专享价               "
            +"4096 = 酒店已被收藏                  "
            +"8192 = 今夜抢拍;")
    public int hotelStatusBitMap = 0;//状态Bitmap
    @SerializeField(index = 5, require = false, serverType = "TicketGiftEntity", type = SerializeType.List)
    public ArrayList<TicketGiftEntityModel> ticketGiftList = new ArrayList<TicketGiftEntityModel>();//送礼券信息
    /**
     * Held as a String even though the wire type is Decimal2, so it must be parsed before any
     * arithmetic.
     */
    @SerializeField(index = 6, require = true, type = SerializeType.Decimal2)
    public String hotelDiscountRate = "";//酒店折扣率
    @SerializeField(index = 7, require = true, serverType = "GHILeagueInformation", type = SerializeType.NullableClass)
    public GHILeagueInformationModel gHILeagueInfoModel = new GHILeagueInformationModel();//GHI联盟信息
    
    public FavorHotelInformationModel()
    {
        realServiceCode = "15004701";
    }

    @Override
    public FavorHotelInformationModel clone()
    {
        FavorHotelInformationModel newBean = null;
        try
        {
            newBean = (FavorHotelInformationModel) super.clone();
            if (this.hotelBasicInfoModel != null)
            {
                newBean.hotelBasicInfoModel = this.hotelBasicInfoModel.clone();
            }
            if (this.hotelActiveInfoModel != null)
            {
                newBean.hotelActiveInfoModel = this.hotelActiveInfoModel.clone();
            }
            newBean.priceInfoList = BeanListCloner.cloneBeans(this.priceInfoList);
            if (this.hotelAddInfoModel != null)
            {
                newBean.hotelAddInfoModel = this.hotelAddInfoModel.clone();
            }
            newBean.ticketGiftList = BeanListCloner.cloneBeans(this.ticketGiftList);
            if (this.gHILeagueInfoModel != null)
            {
                newBean.gHILeagueInfoModel = this.gHILeagueInfoModel.clone();
            }
        }
        catch (Exception ex)
        {
            ExceptionLogger.logException("Exception", ex);
        }
        return newBean;
    }
}
