/*
 * Describes a payment sub-information query whose kind is picked by oPType, with a currency, an
 * amount and a fee, plus optional card and business fields. Indices run 0 to 11: fields 0 to 6 are
 * required and 7 to 11 are optional. The constructor stamps service code "31001101", shared with
 * the matching response, and clone() copies the bean via super.clone().
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class QuerySubPayInfoRequest extends CtripBusinessBean implements Cloneable {
      @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
      public int serviceVersion = 0;
      @SerializeField(format = "1=IOS_Native;2=Android_Native;3=IOS_Hybrid;4=Android_Hybrid;5=H5;6=WindowsPhone_Native;7=WindowsPhone_Hybrid", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
      public int platform = 0;
      @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
      public String ath = "";
      /**
       * Selects the operation. According to the format, 1 asks for DCC information, 2 for the
       * foreign-card fee and 3 for the cash-payment notice. The default 0 is none of these.
       */
      @SerializeField(format = "1=获取DCC信息;2=获取外卡手续费;3=获取现金支付提示信息", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int10)
      public int oPType = 0;
      @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Code4)
      public String localCurrency = "";
      /**
       * localAmount is a PriceType object paired with the Code4 currency string. clone() does not
       * reassign it, so the copy holds whatever reference super.clone() leaves.
       */
      @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Price)
      public PriceType localAmount = new PriceType();
      @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int10)
      public int fee = 0;
      @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
      public String cardNumber = "";
      /**
       * Kept as a String although its wire type is Date.
       */
      @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Date)
      public String expireDate = "";
      /**
       * Unlike in the card and ticket requests, businessEType is optional here. Its format list
       * also omits codes the card lookup accepts, such as 41.
       */
      @SerializeField(format = "0 = Global = 全局;1 = Flight = 机票;3 = Hotel = 酒店;4 = Train = 火车票;5 = Vacation = 旅游;6 = District = 社区攻略;7 = Ticket = 门票;8 = Car = 租车;9 = Package = 自由行(机 + 酒);10 = Tour = 周边/当地/团队游;11 = Group =团购;12 = SSH = 自由行(景 + 酒);13 = Liner=邮轮;101 = FlightInland = 国内机票;102 = FlightInternational = 国际机票;301 = HotelInland = 国内酒店;302 = HotelInternational = 海外酒店;303 = HotelXH = 惠选酒店;1001 = TourLocal = 周边当地游;1002 = TourGroup = 团队游;2001 = TravelTicket = 礼品卡售卖;3001 = SelectedMerchant=精选商户;4001 = Golf=高尔夫", index = 9, length = 0, require = false, serverType = "BasicBusinessType", type = SerializeType.Enum)
      public BasicBusinessTypeEnum businessEType = BasicBusinessTypeEnum.NULL;
      @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Int10)
      public int cardInfoId = 0;
      /**
       * Only 1 is listed, meaning decimal display is supported, so the default 0 is not a listed
       * value.
       */
      @SerializeField(format = "1=支持小数显示", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Int10)
      public int merchantSupport = 0;

      public QuerySubPayInfoRequest() {
              this.realServiceCode = "31001101";
      }

    @Override
    public QuerySubPayInfoRequest clone() {
              QuerySubPayInfoRequest t = null;
              try {
                      t = (QuerySubPayInfoRequest) super.clone();
              } catch (Exception e) {
                      ExceptionLogger.logException("Exception", e);
            }
            return t;
    }
}
