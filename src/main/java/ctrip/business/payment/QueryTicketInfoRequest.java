/*
 * Packs the inputs of a ticket-information query: platform, business type, use type, the payment
 * target and the user's account source. Every field except subUseEType is required, and indices
 * run 0 to 6. The constructor stamps service code "31001201", shared with its response, and
 * clone() copies the bean via super.clone().
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicUseTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class QueryTicketInfoRequest extends CtripBusinessBean implements Cloneable {
      @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
      public int serviceVersion = 0;
      @SerializeField(format = "1=IOS_Native;2=Android_Native;3=IOS_Hybrid;4=Android_Hybrid;5=H5;6=WindowsPhone_Native;7=WindowsPhone_Hybrid", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
      public int platform = 0;
      /**
       * This business-type list includes 41 but stops at 3001, so codes the card lookup lists,
       * such as 4001, are absent.
       */
      @SerializeField(format = "0 = Global = 全局;1 = Flight = 机票;3 = Hotel = 酒店;4 = Train = 火车票;41=TrainInternational=国际火车票;5 = Vacation = 旅游;6 = District = 社区攻略;7 = Ticket = 门票;8 = Car = 租车;9 = Package = 自由行(机 + 酒);10 = Tour = 周边/当地/团队游;11 = Group =团购;12 = SSH = 自由行(景 + 酒);13 = Liner=邮轮;101 = FlightInland = 国内机票;102 = FlightInternational = 国际机票;301 = HotelInland = 国内酒店;302 = HotelInternational = 海外酒店;303 = HotelXH = 惠选酒店;1001 = TourLocal = 周边当地游;1002 = TourGroup = 团队游;2001 = TravelTicket = 礼品卡售卖;3001 = SelectedMerchant=精选商户", index = 2, length = 0, require = true, serverType = "BasicBusinessType", type = SerializeType.Enum)
      public BasicBusinessTypeEnum businessEType = BasicBusinessTypeEnum.NULL;
      /**
       * Defaults to BasicUseTypeEnum.NULL, so a caller has to set this field to send one of the
       * listed values 1 or 2.
       */
      @SerializeField(format = "1=Pay=支付;2=Guarantee=担保", index = 3, length = 0, require = true, serverType = "BasicUseType", type = SerializeType.Enum)
      public BasicUseTypeEnum useEType = BasicUseTypeEnum.NULL;
      @SerializeField(format = "1= PreAuth=预授权", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int10)
      public int subUseEType = 0;
      /**
       * Here 0 is a listed value, the first payment target, so the default already selects that
       * target rather than meaning unset.
       */
      @SerializeField(format = "0 = ToSampleTravel = 预付给SampleTravel;1 = ToHotel = 预付给酒店;2 = Cash = 现金", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int4)
      public int subPayType = 0;
      /**
       * The format lists codes 1 to 9 for account sources, with 1 noted as limited to a single
       * provider including gift cards. The default 0 is not listed.
       */
      @SerializeField(format = "1 = alipay = 支付宝(限制只支持支付宝,含礼品卡);2 = wechat = 微信;3 = sina = 新浪微博;4 = qq = QQ;5 = renren = 人人网;6 = baidu = 百度;7 = netease = 网易;8 = hao360 = 360;9 = msn = MSN", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int4)
      public int userSourceType = 0;

      public QueryTicketInfoRequest() {
              this.realServiceCode = "31001201";
      }

    @Override
    public QueryTicketInfoRequest clone() {
              // Returns null after logging if super.clone() throws.
              QueryTicketInfoRequest t = null;
              try {
                      t = (QueryTicketInfoRequest) super.clone();
              } catch (Exception e) {
                      ExceptionLogger.logException("Exception", e);
            }
            return t;
    }
}
