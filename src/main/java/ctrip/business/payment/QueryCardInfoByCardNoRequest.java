/*
 * Carries the inputs of a lookup by card number as public fields, each annotated with
 * SerializeField to give its index, wire type and whether it is required. The constructor stamps
 * service code "31001301", the same code its response class sets, and clone() copies the bean
 * through super.clone().
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicUseTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class QueryCardInfoByCardNoRequest extends CtripBusinessBean implements Cloneable {
      /**
       * Indices run 0 to 6 in declaration order. Defaults are 0, empty strings or NULL enum
       * constants, so a required field the caller never sets still carries its default.
       */
      @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
      public int serviceVersion = 0;
      @SerializeField(format = "1=IOS_Native;2=Android_Native;3=IOS_Hybrid;4=Android_Hybrid;5=H5;6=WindowsPhone_Native;7=WindowsPhone_Hybrid", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
      public int platform = 0;
      @SerializeField(format = "0 = Global = 全局;1 = Flight = 机票;3 = Hotel = 酒店;4 = Train = 火车票;41=TrainInternational=国际火车票;5 = Vacation = 旅游;51=insurance=保险;6 = District = 社区攻略;7 = Ticket = 门票;71=LocalActivity=当地活动;8 = Car = 租车;9 = Package = 自由行(机 + 酒);10 = Tour = 周边/当地/团队游;11 = Group =团购;12 = SSH = 自由行(景 + 酒);13 = Liner=邮轮;14=Bus=汽车票;141=AirportBus=机场巴士;15=PackageInternational=海外机酒;18=SECKill=秒杀;151=packageInternationalSDP=海外机酒SDP;101 = FlightInland = 国内机票;102 = FlightInternational = 国际机票;301 = HotelInland = 国内酒店;302 = HotelInternational = 海外酒店;303 = HotelXH = 惠选酒店;888=Wallet=钱包;1001 = TourLocal = 周边当地游;1002 = TourGroup = 团队游;2001 = TravelTicket = 礼品卡售卖;3001 = SelectedMerchant=精选商户;4001 = Golf=高尔夫;4002=NewGolf=新高尔夫;5001=HH=鸿鹄游", index = 2, length = 0, require = true, serverType = "BasicBusinessType", type = SerializeType.Enum)
      public BasicBusinessTypeEnum businessEType = BasicBusinessTypeEnum.NULL;
      /**
       * Declared long to pair with the Int20 wire type, whereas the Int4 and Int10 fields are
       * ints.
       */
      @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int20)
      public long orderID = 0;
      @SerializeField(format = "1=Pay=支付;2=Guarantee=担保", index = 4, length = 0, require = true, serverType = "BasicUseType", type = SerializeType.Enum)
      public BasicUseTypeEnum useEType = BasicUseTypeEnum.NULL;
      /**
       * The only optional field. Its format lists just 1, for pre-authorisation, so the default 0
       * matches no listed value.
       */
      @SerializeField(format = "1= PreAuth=预授权", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Int10)
      public int subUseEType = 0;
      @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
      public String cardNumber = "";

      public QueryCardInfoByCardNoRequest() {
              this.realServiceCode = "31001301";
      }

    @Override
    public QueryCardInfoByCardNoRequest clone() {
              // If super.clone() throws, t stays null: the exception is logged and null is
              // returned instead of being thrown.
              QueryCardInfoByCardNoRequest t = null;
              try {
                      t = (QueryCardInfoByCardNoRequest) super.clone();
              } catch (Exception e) {
                      ExceptionLogger.logException("Exception", e);
            }
            return t;
    }
}
