/*
 * Caches everything the flight order detail screen shows as public fields: order identifiers and
 * status, flags for cancel, refund and change, contact and delivery data, segments and passengers,
 * invoice, payment, related-order and train or transfer information. The only logic is
 * saveViewData. It runs the base save and, when the target is a FlightSeatChooseCacheBean, builds
 * the seat-selection header from orderIdOfFlight and selectFlightEntityModel. So
 * selectFlightEntityModel has to hold the flight the user picked before that save, or the seat
 * page gets the values of the blank default model.
 */
package ctrip.sender.flight.inland.bean;

import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.FlightEntityModel;
import ctrip.business.flight.model.FlightInvoiceInformationModel;
import ctrip.business.flight.model.FlightPassengerSeatModel;
import ctrip.business.flight.model.PassBookInfoModel;
import ctrip.business.flight.model.PassengerEntityModel;
import ctrip.business.flight.model.TrainInformationModel;
import ctrip.business.payment.model.BlackPaymentWayEntityModel;
import ctrip.business.viewmodel.FlightOperationCodeEnum;
import ctrip.tourcache.TourActivityCache;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.DispatchModifyImportModel;
import ctrip.sender.flight.checkin.bean.FlightSeatChooseCacheBean;
import ctrip.sender.flight.checkin.model.FlightSeatSequenceViewModel;
import ctrip.sender.flight.common.model.FlightDetailPaymentViewModel;
import ctrip.sender.flight.common.model.TourActivityOrderDetailViewModel;
import ctrip.sender.flight.global.model.FlightModifyINvoiceAndDeliveryViewModel;
import ctrip.sender.flight.inland.model.FlightPackageInfoViewModel;
import ctrip.sender.flight.inland.model.FlightTrainTransferInfoViewModel;
import ctrip.sender.flight.inland.model.PataInfoViewModel;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.DeliveryStatusViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightOrderDetailCacheBean extends TourActivityCache {

    public static final String SAVE_TICKET_CHANGEOPER = "SAVE_TICKET_CHANGEOPER";

    /**
     * 是否和行支付
     */
    public boolean isHxFlight;

    /**
     * 是否旅游套餐
     */
    public boolean isTravelPackage;

    /**
     * 催单状态
     */
    public int urgedStatus;
    
    /**
     * 第三方支付交易号
     */
    public String thirdPayInfoXml = "";

    /**
     * 订单详情 是否可以返现
     */
    public boolean canIRebateMoneyForDetail = false;

    /**
     * 是否套餐产品
     */
    public boolean isPackageProduct = false;

    /**
     * 订单来源
     */
    public int flag = -1;

    /**
     * 是否显示订单取消按钮
     */
    public boolean canIshowCancelButton = false;

    /**
     * 是否可以取消订单
     */
    public boolean canICanelOrder = false;

    /**
     * 是否可以退票
     */
    public boolean canIRefundTicket = false;

    /**
     * 是否可以改期
     */
    public boolean canIChangeTicket = false;

    /**
     * 是否已经补充完毕具体的值
     */
    public boolean hasAlreadySupplyRebat = false;

    /**
     * 取消订单是否成功
     */
    public boolean cancelOrderSuccess = false;

    /**
     * 取消订单返回的成功失败的提示语
     */
    public String cancelOrderSuccessMessage = "";

    /**
     * 去程/往返/多程的类型
     */
    public TripTypeEnum tripTypeOrderDetail = TripTypeEnum.NULL;

    /**
     * 连续航班订单号
     */
    public long orderIdOfFlight = 0;
    
    /**
     * 国际机票状态
     */
    public int orderCancelStatus;

    /**
     * 主订单号
     */
    public long masterOrderId = 0;

    /**
     * 主订单类型
     */
    public int masterOrderType = 0;

    /**
     * 订单时间
     */
    public String orderTime = "";

    /**
     * 订单状态值
     */
    public int orderStatus = 0;

    /**
     * 订单状态描述
     */
    public String orderStatusRemark = "";

    /**
     * 联系人
     */
    public String contact = "";

    /**
     * 联系人手机
     */
    public String contactMobile = "";

    /**
     * 联系人邮箱
     */
    public String contactMail = "";

    /**
     * 联系人电话
     */
    public String contactPhone = "";

    /**
     * 配送方式
     */
    public String delivery = "";

    /**
     * 配送费用
     */
    public String deliveryFee = "";

    /**
     * 配送地址
     */
    public String deliveryAddress = "";
    
    /**
     * 配送时间
     */
    public String deliveryTime = "";

    /**
     * 订单备注
     */
    public String orderRemark = "";

    /**
     * 订单特殊说明
     */
    public String orderSpecialRemark = "";

    /**
     * 航程信息
     */
    public ArrayList<FlightEntityModel> flightEntityList = new ArrayList<FlightEntityModel>();

    /**
     * 乘机人信息
     */
    public ArrayList<PassengerEntityModel> passengerEntityList = new ArrayList<PassengerEntityModel>();

    /**
     * 行程单
     */
    public PassBookInfoModel passBookModel = null;

    /**
     * 支付方式
     */
    public String payTypeName;

    /**
     * 预计现金返还
     */
    public String rebateAmount = "";

    /**
     * 机票详情 code
     */
    public String validCodeForDetail = "";

    /**
     * 机票详情 validExpire
     */
    public String validExpireForDetail = "";

    /**
     * 机票详情 订单总金额
     */
    public String orderAmountForDetail = "";

    /**
     * 是否已取消订单
     */
    public boolean flightOrderCanceled = false;

    /**
     * 是否来自订单编辑
     */
    public boolean isFromOrderEdit = false;

    /**
     * 套餐数据：
     */
    public FlightPackageInfoViewModel packageModel = new FlightPackageInfoViewModel();

    /**
     * 点击选中的航班数据
     */
    public FlightEntityModel selectFlightEntityModel = new FlightEntityModel();

    /**
     * 机票详情请求报文
     */
    public TourActivityOrderDetailViewModel tourActivityOrderDetailViewModel = new TourActivityOrderDetailViewModel();    

    /**
     * 优惠券订单信息
     */
    public TourActivityOrderDetailViewModel couponOrderDetailViewModel = new TourActivityOrderDetailViewModel();    

    /**
     * 记录从优惠券货币化里面进去的 订单是否使用了 等级抵扣
     */
    public boolean isSelectedGradeDeducation = false ;
    
    /**
     * 发票信息
     */
    public ArrayList<FlightInvoiceInformationModel> invoiceInfoList = new ArrayList<FlightInvoiceInformationModel>() ;
    
    /**
     * 是否有配送跟踪记录信息
     */
    public Boolean hasDeliveryTrackingRecords = false ;
    
    /**
     * 配送跟踪描述信息
     */
    public String deliveryDescribetions = "" ;
    
    /**
     * 支付信息
     */
    public FlightDetailPaymentViewModel paymentViewModel = new FlightDetailPaymentViewModel() ;
    
    /**
     * 配送跟踪信息
     */
    public ArrayList<DeliveryStatusViewModel> deliveryStepsList = new ArrayList<DeliveryStatusViewModel>() ;
    
    /**
     * 机票支付成功时，跳转到订单详情，展示特定UI
     */
    public boolean isFlightPaySuccesss = false;
    /**
     * 订单支付失败,再次支付
     */
    public boolean isFlightPayFail = false;
    
    /**
     * 是否是关联订单
     */
    public boolean isRelatedOrder = false ;
    /**
     * 机票相关机票订单
     */
    public HashMap<String,String> relatedOrders = new HashMap<String, String>();
    
    /**
     * 所有订单
     */
    public ArrayList<String> relatedOrderIDList = new ArrayList<String>() ;
    
    /**
     * pata总价
     */
    public int pataTotalAmount = 0 ;
    
    public boolean isNeedDeliveryStatus = false;
    
    /**
     * Apple EMS产品配送名称
     */
    public String emsDispatchNameForDisplay = "" ;
    
    public DispatchModifyImportModel dispatchModifyImportModel = new DispatchModifyImportModel();
    
    public boolean isNeedModifyInvoice = false;
    public boolean isNeedModifyDelivery = false;

    public FlightModifyINvoiceAndDeliveryViewModel needModifyInvoiceAndDeliveryModel = new FlightModifyINvoiceAndDeliveryViewModel();
    
    public boolean isSendForFree = false;
    
    public int changePaymentResult = 0; //可以申请机票返现修改支付结果  ，0 未修改过支付结果  1支付失败 2支付成功 3支付取消
    public String changePayMentResultStr = "";
    
    /**
     * 机票新客首单
     */
    public boolean isFirstOrder = false;
    
    /**
     * 机票新客首单描述
     */
    public String firstOrderDesc = "";
    
    /**
     * 机票是否可以催促出票
     */
    public boolean isCanUrgeTicket = false;
    /**
     * 记录创建订单页面返回的支付方式状态
     */
    public int payTypeList = 0;
    
    /**
     * 记录创建订单页面返回的子支付方式状态
     */
    public int subPayType=0;
    
    /**
     * 金融支付列表(BLACKPAYMENTWAY)
     * */ 
    public ArrayList<BlackPaymentWayEntityModel> blackPaymentList = new ArrayList<BlackPaymentWayEntityModel>();
    
    /**
     * Pata值
     */
    public PataInfoViewModel pataPriceModel = new PataInfoViewModel();
    
    /**
     * 机票修改操作码
     */
    public FlightOperationCodeEnum operationCode = FlightOperationCodeEnum.noOperation;

    /**
     * 赠品券码
     */
    public String giftIds = "";

    /**
     * 是否拥有赠品
     */
    public boolean hasGiftInfo = false;
    
    /**
     * 是否是中转航班
     */
    public boolean isTransferFlight = false;
    
    /**
     * 判断是否是高铁订单
     */
    public boolean isTrainFlight = false;
    
    /**
     * 高铁所有信息
     */
    public TrainInformationModel trainInfoModel = new TrainInformationModel();
    
    /**
     * 此订单提前取票 NoteID 内容
     */
    public String noteIDs = "";
    
    /**
     * 中转航班信息
     */
    public ArrayList<FlightTrainTransferInfoViewModel> trainTransferInfoModel = new ArrayList<FlightTrainTransferInfoViewModel>();
    
    /**
     * Adds nothing to the base constructor, so defaults come from the field initializers: for
     * example flag starts at -1, tripTypeOrderDetail at TripTypeEnum.NULL and the order ID fields
     * at 0, while payTypeName and passBookModel start null.
     */
    public FlightOrderDetailCacheBean() {
        super();
    }
    
    
    
    /**
     * Extends the base save. The base behavior always runs first, and only a
     * FlightSeatChooseCacheBean target receives the extra seat-sequence model built below; any
     * other target gets just the base behavior.
     */
    @Override
    public void saveViewData(String key, TourActivityCache bean) {
        super.saveViewData(key, bean);
        
        if (bean instanceof FlightSeatChooseCacheBean) {
            FlightSeatChooseCacheBean fotCacheBean = (FlightSeatChooseCacheBean)bean;
            
            FlightSeatSequenceViewModel fsViewModel = new FlightSeatSequenceViewModel();
            // The seat page is keyed by orderIdOfFlight, not masterOrderId, and every descriptive
            // field that follows comes from selectFlightEntityModel.
            fsViewModel.orderID = this.orderIdOfFlight;
            fsViewModel.flightNo = this.selectFlightEntityModel.flightNo;
            // The short airline name is looked up in the local flight database by airlineCode
            // instead of being read from the flight model.
            fsViewModel.airlineShortName = FlightDBUtils.getAirlineNameByCode(selectFlightEntityModel.airlineCode).airlineNameShort;
            fsViewModel.departCityName = this.selectFlightEntityModel.departCityName;
            fsViewModel.arriveCityName = this.selectFlightEntityModel.arriveCityName;
            
            // 时间单独赋值
            if(this.selectFlightEntityModel.departTime.length() >= 8){
                // Date and time are copied only when the raw string is long enough for the
                // formatter. 8 or more characters give the depart date and 14 or more give the
                // depart time, so a 10-character value yields a date and leaves departTime at its
                // default.
                fsViewModel.departDate = DateUtil.formatDate(this.selectFlightEntityModel.departTime);
            }
            if(this.selectFlightEntityModel.departTime.length() >= 14){
                fsViewModel.departTime = DateUtil.formatTime(this.selectFlightEntityModel.departTime);
            }
            // Only the arrival time is formatted; the arrival day is expressed through crossDay
            // below instead.
            if(this.selectFlightEntityModel.arriveTime.length() >= 14){
                fsViewModel.arriveTime = DateUtil.formatTime(this.selectFlightEntityModel.arriveTime);
            }
            
            // When classForDisplay is non-empty it is parsed to an int to fetch a display prefix,
            // which is put in front of flightClass; when classForDisplay is empty, flightClass is
            // used alone.
            fsViewModel.classGrade = selectFlightEntityModel != null ? !StringUtil.isEmpty(selectFlightEntityModel.classForDisplay) ? FlightCommUtil.getClassGradePrefixForDisplayText(StringUtil.toInt(selectFlightEntityModel.classForDisplay))
                            + selectFlightEntityModel.flightClass
                            : selectFlightEntityModel.flightClass : "";
            
            // 跨天情况（到达日期-出发日期）
            int dayDiff = (int)DateUtil.compareCalendar(selectFlightEntityModel.arriveTime, selectFlightEntityModel.departTime, 2) / (1000 * 60 * 60 * 24);
            
            // The comparison result is cast to int and integer-divided by 86,400,000. For example,
            // 129,600,000 gives 1 and crossDay becomes +1, and -86,400,000 gives -1, whose minus
            // sign comes from the number itself. Anything under one whole day gives 0 and leaves
            // crossDay untouched.
            if (dayDiff > 0) {
                // 正号
                fsViewModel.crossDay = "+" + dayDiff;
            }
            else if (dayDiff < 0) {
                // 负号
                fsViewModel.crossDay = dayDiff + "";
            }
            
            // 处理未指定乘客列表
            for (FlightPassengerSeatModel fpsModel : selectFlightEntityModel.seatInfoList) {
                // A seat counts as unassigned only when seatStatus equals 1. Names are appended in
                // seatInfoList order, and duplicate names are kept.
                if (fpsModel.seatStatus == 1){
                    fsViewModel.unBookedPassengerList.add(fpsModel.passengerName);
                }
            }
            
            // Assigned last so the target only receives the finished model; any model it held
            // before is replaced.
            fotCacheBean.selectedFlightSeatSequenceViewModel = fsViewModel;
        }
    }

    
}
