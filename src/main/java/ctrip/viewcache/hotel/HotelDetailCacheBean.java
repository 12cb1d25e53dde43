/*
 * Holds what the hotel detail page shows: basic, active, static and comment data, images, rooms,
 * nearby or same-brand hotels, vendor comparison and booking inputs such as dates and room count.
 * Its main behaviour is saveViewData, chosen by an exact key string and the target bean's runtime
 * type. It copies a subset of these fields into the inland order bean, the overseas order bean,
 * another detail bean, the comment list bean or the comment submit bean. getFavoriteLevel turns
 * the numeric favourite level into the remark text handed to the comment list.
 */
package ctrip.viewcache.hotel;

import ctrip.business.hotel.HotelListSearchV2Request;
import ctrip.business.hotel.VendorComparativeInfoSearchRequest;
import ctrip.business.hotel.model.CommentAvgPointInformationModel;
import ctrip.business.hotel.model.DetailTagExtendServiceBasicInfoModel;
import ctrip.business.hotel.model.GHILeagueInformationModel;
import ctrip.business.hotel.model.HotelActiveInformationModel;
import ctrip.business.hotel.model.HotelBasicImageModel;
import ctrip.business.hotel.model.HotelBasicInfoEntityModel;
import ctrip.business.hotel.model.HotelCommentInfoEntityModel;
import ctrip.business.hotel.model.HotelImageCategoryModel;
import ctrip.business.hotel.model.HotelOwnerInforamtionModel;
import ctrip.business.hotel.model.HotelStaticInfoEntityModel;
import ctrip.business.hotel.model.HotelVendorMemberInformationModel;
import ctrip.business.hotel.model.HotelpPlaceInformationModel;
import ctrip.business.overseas.HotelRoomPriceListSearchRequest;
import ctrip.foundation.util.StringUtil;
import ctrip.model.HotelDetailRoomFilterModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.hotel.viewmodel.AuctionBoardViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelCommentRuleViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelCompareViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelFacilityViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelImageViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelPoliciesViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelServiceViewModel;
import ctrip.viewcache.hotel.viewmodel.RelateGrouponViewModel;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.viewcache.myctrip.HotelCommentsSubmitCacheBean;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;
import ctrip.viewcache.overseashotel.OverseasHotelOrderCacheBean;
import ctrip.viewcache.util.HotelUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelDetailCacheBean extends TourActivityCache {

    public HotelRoomPriceListSearchRequest lastRoomListRequest = null;// 拉房单的上次请求
    /**
     * Passed unchanged to both order beans and to the comment list bean.
     */
    public HotelOrderDetailCacheBean.HotelDataType hotelDataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;// 酒店数据类型
    /**
     * Read only by the overseas order branch.
     */
    public boolean isTaiwanHotel = false;  //是否是台湾酒店
    /**
     * Both dates go only to the inland order bean; the overseas order branch leaves its dates
     * alone.
     */
    public String checkInDate = "";        // 入住日期
    public String checkOutDate = "";       // 离店日期
    /**
     * Copied only to the inland order bean, alongside the dates.
     */
    public boolean isTodayBeforeDawn = false;
    public int selectHotelSourceType = 0;                                      // 当前选择推荐酒店的来源
    public boolean supportGiftCard = false;                                    // 支持礼品卡
    public String cityName = "";                                               // 城市名称
    public String breakfastInfo = "";                                          // 设施 - 早餐信息接口
    public String aroundEnvironment = "";                                      // 周边环境文案
    public String vendorBindingUrl;
    public String earliestArrivalRemark = "";                                  // 入住离店文案
    /**
     * Starts at 1. It is passed as roomQuantity to both order beans and as quantity to the next
     * detail bean.
     */
    public int quantity = 1;                                                   // 预订房间数量
    /**
     * Supplies hotel id and name to every outgoing branch except the detail-to-detail one, and the
     * city id to the order beans.
     */
    public HotelBasicInfoEntityModel hotelBasicInfoModel = new HotelBasicInfoEntityModel();
    /**
     * Only its coordinateItemList is read here, handed by reference to both order beans.
     */
    public HotelActiveInformationModel hotelActiveInfoModel = new HotelActiveInformationModel();
    public HotelStaticInfoEntityModel hotelStaticInfoModel = new HotelStaticInfoEntityModel();
    /**
     * Source for the comment list's favourite remark and for the average point model built in the
     * comment list branch.
     */
    public HotelCommentInfoEntityModel hotelCommentInfoModel = new HotelCommentInfoEntityModel();// 酒店总点评信息
    public ArrayList<HotelpPlaceInformationModel> placeList = new ArrayList<HotelpPlaceInformationModel>();
    public ArrayList<HotelImageViewModel> hotelImageList = new ArrayList<HotelImageViewModel>(); // 图片列表
    public ArrayList<WiseHotelInfoViewModel> nearOrSameBrandHotels = new ArrayList<WiseHotelInfoViewModel>();//附近的或者同品牌酒店列表
    /**
     * Its hotelBasicInfo and hotelActiveInfoModel are dereferenced when opening another detail
     * page, so both must be set before that handoff.
     */
    public WiseHotelInfoViewModel selectNearOrSameBrandHotel = new WiseHotelInfoViewModel();
    public ArrayList<RelateGrouponViewModel> relateGrouponList = new ArrayList<RelateGrouponViewModel>(); //相关团购
    public RelateGrouponViewModel currentRelateGroupon = new RelateGrouponViewModel();
    public HotelPoliciesViewModel hotelPoliciesModel = new HotelPoliciesViewModel();                     // 政策模型
    public boolean showSwitchCurrency = false;                                                           // 是否展示切换货币按钮
    public boolean isNeedFavorOperationService = false;                                                  // 是否下发精选服务入口
    public ArrayList<String> currencyList = new ArrayList<String>();
    /**
     * Shared by reference with the inland order bean. Its vendorCode and roomCompareInfo decide
     * the vendor and compare fields sent there.
     */
    public HotelRoomInfoViewModel selectRoomModel = new HotelRoomInfoViewModel();                        // 选择的房型信息
    public ArrayList<HotelRoomInfoViewModel> roomInfoList = new ArrayList<HotelRoomInfoViewModel>();     // 房型列表
    public ArrayList<HotelRoomInfoViewModel> orgRoomInfoList = new ArrayList<HotelRoomInfoViewModel>();  // 原始的房型列表

    public String promoteRemark = "";
    public List<HotelFacilityViewModel> facilityList = new ArrayList<HotelFacilityViewModel>();
    public ArrayList<HotelImageCategoryModel> imageCategoryList = new ArrayList<HotelImageCategoryModel>();
    public ArrayList<HotelBasicImageModel> orgImageList = new ArrayList<HotelBasicImageModel>();
    public List<String> additionalServiceList = new ArrayList<String>();                                 // 附加服务列表
    /**
     * Shared by reference with the comment submit bean, which also reads orderId from it.
     */
    public HotelCommentRuleViewModel commentRuleModel = new HotelCommentRuleViewModel();
    public String commentPromptMsg = "";
    public GHILeagueInformationModel ghiInfoModel = new GHILeagueInformationModel();
    public ArrayList<DetailTagExtendServiceBasicInfoModel> detailPageTagList = new ArrayList<DetailTagExtendServiceBasicInfoModel>();
    public HotelListSearchV2Request lastNOSBrandRequest = null;
    public DetailTagExtendServiceBasicInfoModel selectPageTag = new DetailTagExtendServiceBasicInfoModel();
    public boolean hasNextNOSBrandList;                                                                  // 附近或同品牌酒店是否有下一页
    public AuctionBoardViewModel auctionBoard = new AuctionBoardViewModel();                             // 拍卖公告信息
    public HotelDetailRoomFilterModel roomFilterModel = new HotelDetailRoomFilterModel();                // 房型筛选条件
    /**
     * Defaults to Normal; FeatureHotelType has only Normal and Inn.
     */
    public HotelDetailCacheBean.FeatureHotelType featureHotelType = HotelDetailCacheBean.FeatureHotelType.Normal; // 民宿类型
    public HotelOwnerInforamtionModel hotelOwnerInfo = new HotelOwnerInforamtionModel();                 // 房主信息
    public List<HotelServiceViewModel> featureServiceList = new ArrayList<HotelServiceViewModel>();
    public String vendorCode = "";                                                                                // 供应商代码
    public String vendorName = "";                                                                                // 供应商名称
    public ArrayList<HotelRoomInfoViewModel> vendorRoomInfoList = new ArrayList<HotelRoomInfoViewModel>();   				// 供应商房型列表
    public String vendorUrl = "";            																	// H5对比详情连接
    public String sourceTag="";
    //对比model
    public HotelCompareViewModel hotelCompareViewModel =new HotelCompareViewModel();
    public VendorComparativeInfoSearchRequest lastComparativeSearchRequest =null;
    /**
     * Maps a favourite level to its label by array index. Index 0 is the empty string, 1 to 5 are
     * the labels, and any value below 0 or above 5 also gives the empty string. Example: 3 returns
     * 不错, 6 returns the empty string.
     */
    private static String getFavoriteLevel(int type) {
        String levelStr = "";
        String strArr[] = {"", "失望", "勉强", "不错", "惊喜", "超值"};
        // The bound uses strArr.length - 1, so the valid range is 0 to 5 and no index can fall
        // outside the array.
        if (type >= 0 && type <= (strArr.length - 1)) {
            levelStr = strArr[type];
        }
        return levelStr;
    }

    @Override
    public void saveViewData(String toHandleTableName, TourActivityCache sourceCacheBean) {
        // Base class handling runs before any branch below writes to the target bean.
        super.saveViewData(toHandleTableName, sourceCacheBean);
        // Each branch fires only for its exact key and only when the target bean has the matching
        // type; a mismatch leaves the target untouched.
        if ("hotel_inland_detail#hotel_inland_order#hotel_inland_detail".equals(toHandleTableName)) {
            if (sourceCacheBean instanceof HotelOrderCacheBean) {
                HotelOrderCacheBean hotelOrderCacheBean = (HotelOrderCacheBean) sourceCacheBean;
                hotelOrderCacheBean.hotelName = this.hotelBasicInfoModel.hotelName;
                hotelOrderCacheBean.hotelID = this.hotelBasicInfoModel.hotelID;
                hotelOrderCacheBean.cityID = this.hotelBasicInfoModel.cityID;
                hotelOrderCacheBean.hotelDataType = this.hotelDataType;
                hotelOrderCacheBean.roomQuantity = this.quantity;
                hotelOrderCacheBean.checkInDate = this.checkInDate;
                hotelOrderCacheBean.checkOutDate = this.checkOutDate;
                hotelOrderCacheBean.isTodayBeforeDawn = this.isTodayBeforeDawn;
                hotelOrderCacheBean.selectRoomModel = this.selectRoomModel;
                hotelOrderCacheBean.earliestArrivalRemark = this.earliestArrivalRemark;
                hotelOrderCacheBean.cityName = this.cityName;
                hotelOrderCacheBean.coordinateItemList = this.hotelActiveInfoModel.coordinateItemList;
                // Vendor name and member number are set only when the selected room has a
                // non-empty vendor code that HotelUtil resolves to member information. Otherwise
                // the order bean keeps the values it had.
                String selectRoomVendorCode = this.selectRoomModel.vendorCode;
                if (!StringUtil.isEmpty(selectRoomVendorCode)) {
                    HotelVendorMemberInformationModel vendorMemberInfoModel = HotelUtil.getVendorMemberInfoByVendorCode(selectRoomVendorCode);
                    if (vendorMemberInfoModel != null) {
                        hotelOrderCacheBean.vendorName = HotelUtil.getVendorName(selectRoomVendorCode);
                        hotelOrderCacheBean.vendorMemberNo = vendorMemberInfoModel.vendorMemberNo;
                    }
                }
                // Compare icon and titles are copied only when the selected room carries compare
                // info; otherwise they stay as they were on the order bean.
                if (this.selectRoomModel != null && this.selectRoomModel.roomCompareInfo != null) {
                    hotelOrderCacheBean.compareIconUrl = this.selectRoomModel.roomCompareInfo.compareIconUrl;
                    hotelOrderCacheBean.compareMainTitle = this.selectRoomModel.roomCompareInfo.compareMainTitle;
                    hotelOrderCacheBean.compareSubTitle = this.selectRoomModel.roomCompareInfo.compareSubTitle;
                }
            }
        } else if ("hotel_inland_detail#hotel_oversea_order#hotel_inland_detail".equals(toHandleTableName)) {
            // Overseas orders get a smaller set with no dates, selected room, vendor or compare
            // data. They do get the Taiwan flag, which the inland branch does not pass.
            if (sourceCacheBean instanceof OverseasHotelOrderCacheBean) {
                OverseasHotelOrderCacheBean ohob = (OverseasHotelOrderCacheBean) sourceCacheBean;
                ohob.hotelName = this.hotelBasicInfoModel.hotelName;
                ohob.hotelID = this.hotelBasicInfoModel.hotelID;
                ohob.cityID = this.hotelBasicInfoModel.cityID;
                ohob.hotelDataType = this.hotelDataType;
                ohob.isTaiwanHotel = this.isTaiwanHotel;
                ohob.roomQuantity = this.quantity;
                ohob.earliestArrivalRemark = this.earliestArrivalRemark;
                ohob.cityName = this.cityName;
                ohob.coordinateItemList = this.hotelActiveInfoModel.coordinateItemList;
            }
        } else if ("hotel_inland_detail#hotel_inland_detail#hotel_inland_detail".equals(toHandleTableName)) {
            // Handoff to a second detail bean for the picked nearby or same-brand hotel. Values
            // come from selectNearOrSameBrandHotel, not from this page's own hotel.
            if (sourceCacheBean instanceof HotelDetailCacheBean) {
                HotelDetailCacheBean hotelDetailCacheBean = (HotelDetailCacheBean) sourceCacheBean;
                if (this.selectNearOrSameBrandHotel != null) {
                    hotelDetailCacheBean.hotelBasicInfoModel.hotelName = this.selectNearOrSameBrandHotel.hotelBasicInfo.hotelName;
                    hotelDetailCacheBean.hotelBasicInfoModel.hotelDataType = this.selectNearOrSameBrandHotel.hotelBasicInfo.hotelDataType;
                    // The target's hotelAdditionalType is filled from the picked hotel's
                    // hotelPriceType.
                    hotelDetailCacheBean.hotelBasicInfoModel.hotelAdditionalType = this.selectNearOrSameBrandHotel.hotelBasicInfo.hotelPriceType;
                    hotelDetailCacheBean.hotelActiveInfoModel.starEType = this.selectNearOrSameBrandHotel.hotelActiveInfoModel.starEType;
                    hotelDetailCacheBean.hotelActiveInfoModel.isLicenseStar = this.selectNearOrSameBrandHotel.hotelActiveInfoModel.isLicenseStar;
                    hotelDetailCacheBean.selectHotelSourceType = this.selectNearOrSameBrandHotel.hotelBasicInfo.hotelSourceType;
                    // Room quantity is carried over from this page, not taken from the picked
                    // hotel.
                    hotelDetailCacheBean.quantity = this.quantity;
                }
            }
        } else if ("hotel_inland_detail#hotel_inland_commentlist#hotel_inland_detail".equals(toHandleTableName)) {
            if (sourceCacheBean instanceof HotelCommentListCacheBean) {
                HotelCommentListCacheBean hcc = (HotelCommentListCacheBean) sourceCacheBean;
                // Resets the list to the ALL filter and the normal expiry tab each time the
                // comment list is opened from here.
                hcc.hotelDataType = this.hotelDataType;
                hcc.hotelID = this.hotelBasicInfoModel.hotelID;
                hcc.commentFilterType = HotelCommentListCacheBean.CommentFilterTypeEnum.ALL;
                hcc.commentExpiredType = HotelCommentListCacheBean.CommentExpiredTypeEnum.CommentNormal;
                // Example: favoriteLevel 4 gives 惊喜, while 0 or an out-of-range level gives an
                // empty remark.
                hcc.favoriteRemark = getFavoriteLevel(this.hotelCommentInfoModel.favoriteLevel);
                // A new point model is built on each handoff, so the list bean does not share an
                // object with hotelCommentInfoModel. Five scores are copied across, renamed from
                // customerPoint, raAtPoints, ratPoints, servPoints and faclPoints.
                CommentAvgPointInformationModel commentAvgPointInformationModel = new CommentAvgPointInformationModel();
                commentAvgPointInformationModel.custPoint = this.hotelCommentInfoModel.customerPoint;//酒店总分
                commentAvgPointInformationModel.raAtPoint = this.hotelCommentInfoModel.raAtPoints;
                commentAvgPointInformationModel.ratPoint = this.hotelCommentInfoModel.ratPoints;
                commentAvgPointInformationModel.servicePoint = this.hotelCommentInfoModel.servPoints;
                commentAvgPointInformationModel.faclPoint = this.hotelCommentInfoModel.faclPoints;
                hcc.commentAvgPoint = commentAvgPointInformationModel;
                hcc.hotelName = this.hotelBasicInfoModel.hotelName;
            }
        } else if ("hotel_inland_detail#hotel_inland_comment#hotel_inland_detail".equals(toHandleTableName)) {
            // Same handoff the comment list bean makes to the submit bean, but id and name come
            // from hotelBasicInfoModel. orderId is read from commentRuleModel, which must be
            // non-null.
            if (sourceCacheBean instanceof HotelCommentsSubmitCacheBean) {
                HotelCommentsSubmitCacheBean moduleBean = (HotelCommentsSubmitCacheBean) sourceCacheBean;
                moduleBean.hotelIdComment = this.hotelBasicInfoModel.hotelID;
                moduleBean.hotelNameComment = this.hotelBasicInfoModel.hotelName;
                moduleBean.commentRuleModel = this.commentRuleModel;
                moduleBean.orderId = this.commentRuleModel.orderId;
            }
        }
    }

	/**
	 * 民宿类型
	 */
	public enum FeatureHotelType {
	    Normal,
	    Inn

	}
}
