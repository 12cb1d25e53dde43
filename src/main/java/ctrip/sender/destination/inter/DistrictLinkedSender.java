/*
 * Declares the destination feature's network calls as an interface with no bodies, so callers
 * describe each request by its method signature alone. Every method takes a DataEvent typed to the
 * matching response class and returns a SenderResultModel. Each argument is tied by ProtcolParam
 * to a named field of a request class. Most methods name that request class on every parameter.
 * Some name it once on the method through RequestParam and give only the field name on each
 * parameter. Methods with no arguments beyond the DataEvent always use the method-level form.
 */
package ctrip.sender.destination.inter;

import ctrip.business.district.DistrictDetailSearchRequest;
import ctrip.business.district.DistrictDetailSearchResponse;
import ctrip.business.districtEx.DistrictAskAddRequest;
import ctrip.business.districtEx.DistrictAskAddResponse;
import ctrip.business.districtEx.DistrictAskReplyRequest;
import ctrip.business.districtEx.DistrictAskReplyResponse;
import ctrip.business.districtEx.DistrictAskTagSearchRequest;
import ctrip.business.districtEx.DistrictAskTagSearchResponse;
import ctrip.business.districtEx.DistrictBannerSearchRequest;
import ctrip.business.districtEx.DistrictBannerSearchResponse;
import ctrip.business.districtEx.DistrictChangeAnalyseRequest;
import ctrip.business.districtEx.DistrictChangeAnalyseResponse;
import ctrip.business.districtEx.DistrictCollectionAddRequest;
import ctrip.business.districtEx.DistrictCollectionAddResponse;
import ctrip.business.districtEx.DistrictCollectionDeleteRequest;
import ctrip.business.districtEx.DistrictCollectionDeleteResponse;
import ctrip.business.districtEx.DistrictCommentUserfulAddRequest;
import ctrip.business.districtEx.DistrictCommentUserfulAddResponse;
import ctrip.business.districtEx.DistrictCommentValidRequest;
import ctrip.business.districtEx.DistrictCommentValidResponse;
import ctrip.business.districtEx.DistrictCountryDetailRequest;
import ctrip.business.districtEx.DistrictCountryDetailResponse;
import ctrip.business.districtEx.DistrictDataSyncRequest;
import ctrip.business.districtEx.DistrictDataSyncResponse;
import ctrip.business.districtEx.DistrictDesireSearchRequest;
import ctrip.business.districtEx.DistrictDesireSearchResponse;
import ctrip.business.districtEx.DistrictDesireUpdateRequest;
import ctrip.business.districtEx.DistrictDesireUpdateResponse;
import ctrip.business.districtEx.DistrictFavoriteAddRequest;
import ctrip.business.districtEx.DistrictFavoriteAddResponse;
import ctrip.business.districtEx.DistrictGetUidKeyRequest;
import ctrip.business.districtEx.DistrictGetUidKeyResponse;
import ctrip.business.districtEx.DistrictGoodsDetailSearchRequest;
import ctrip.business.districtEx.DistrictGoodsDetailSearchResponse;
import ctrip.business.districtEx.DistrictHomeDistrictSearchRequest;
import ctrip.business.districtEx.DistrictHomeDistrictSearchResponse;
import ctrip.business.districtEx.DistrictHomeDistrictSetRequest;
import ctrip.business.districtEx.DistrictHomeDistrictSetResponse;
import ctrip.business.districtEx.DistrictHotCityListSearchRequest;
import ctrip.business.districtEx.DistrictHotCityListSearchResponse;
import ctrip.business.districtEx.DistrictImageCheckRequest;
import ctrip.business.districtEx.DistrictImageCheckResponse;
import ctrip.business.districtEx.DistrictIsCollectionSearchRequest;
import ctrip.business.districtEx.DistrictIsCollectionSearchResponse;
import ctrip.business.districtEx.DistrictIsFavoriteSearchRequest;
import ctrip.business.districtEx.DistrictIsFavoriteSearchResponse;
import ctrip.business.districtEx.DistrictLocalMainSearchRequest;
import ctrip.business.districtEx.DistrictLocalMainSearchResponse;
import ctrip.business.districtEx.DistrictMainItemSearchRequest;
import ctrip.business.districtEx.DistrictMainItemSearchResponse;
import ctrip.business.districtEx.DistrictMainSearchRequest;
import ctrip.business.districtEx.DistrictMainSearchResponse;
import ctrip.business.districtEx.DistrictMustPlaySearchRequest;
import ctrip.business.districtEx.DistrictMustPlaySearchResponse;
import ctrip.business.districtEx.DistrictMyActivityNociceCountRequest;
import ctrip.business.districtEx.DistrictMyActivityNociceCountResponse;
import ctrip.business.districtEx.DistrictMyNumberSearchRequest;
import ctrip.business.districtEx.DistrictMyNumberSearchResponse;
import ctrip.business.districtEx.DistrictNearCitySearchRequest;
import ctrip.business.districtEx.DistrictNearCitySearchResponse;
import ctrip.business.districtEx.DistrictPoiCommentAddRequest;
import ctrip.business.districtEx.DistrictPoiCommentAddResponse;
import ctrip.business.districtEx.DistrictPoiListSearchRequest;
import ctrip.business.districtEx.DistrictPoiListSearchResponse;
import ctrip.business.districtEx.DistrictPoiPictureUploadRequest;
import ctrip.business.districtEx.DistrictPoiPictureUploadResponse;
import ctrip.business.districtEx.DistrictShoppingGuideSearchRequest;
import ctrip.business.districtEx.DistrictShoppingGuideSearchResponse;
import ctrip.business.districtEx.DistrictThemeListSearchRequest;
import ctrip.business.districtEx.DistrictThemeListSearchResponse;
import ctrip.business.districtEx.DistrictWeatherGetRequest;
import ctrip.business.districtEx.DistrictWeatherGetResponse;
import ctrip.business.districtEx.HotThemeListSearchRequest;
import ctrip.business.districtEx.HotThemeListSearchResponse;
import ctrip.business.districtEx.model.BaseDistrictInfoModel;
import ctrip.business.districtEx.model.DistrictImageCheckItemModel;
import ctrip.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.business.other.OtherUserSummaryRequest;
import ctrip.business.other.OtherUserSummaryResponse;
import ctrip.sender.SenderResultModel;
import ctrip.sender.destination.common.ProtcolParam;
import ctrip.sender.destination.common.RequestParam;
import ctrip.sender.destination.core.DataEvent;

import java.util.ArrayList;

/**
 * The fieldName strings, not the Java parameter names, link an argument to a request field, so
 * renaming a parameter is harmless while changing a fieldName changes which field gets filled.
 * Within one method, every parameter names the same request class, or the method names it once
 * through RequestParam. sendDistrictNearCitySearchRequest is overloaded. The seven-argument form
 * sends distance before exceptResourceId and adds flag and extension. The five-argument form sends
 * exceptResourceId before distance. Both fill DistrictNearCitySearchRequest. Because distance is a
 * String and exceptResourceId an int, putting them in the wrong order fails to compile instead of
 * sending swapped values.
 */
public interface DistrictLinkedSender {

    /**
     * 请求目的地详情
     */
    SenderResultModel sendDistrictDetailSearchRequest(DataEvent<DistrictDetailSearchResponse> dataEvent,
                                                      @ProtcolParam(fieldName = "districtId", requestBean = DistrictDetailSearchRequest.class) int districtId,
                                                      @ProtcolParam(fieldName = "screenHeight", requestBean = DistrictDetailSearchRequest.class) int screenHeight,
                                                      @ProtcolParam(fieldName = "screenWidth", requestBean = DistrictDetailSearchRequest.class) int screenWidth);


    /**
     * 请求热门城市
     */
    SenderResultModel getHotCityList(DataEvent<DistrictHotCityListSearchResponse> dataEvent,
                                     @ProtcolParam(fieldName = "districtId", requestBean = DistrictHotCityListSearchRequest.class) int districtId,
                                     @ProtcolParam(fieldName = "pageNumber", requestBean = DistrictHotCityListSearchRequest.class) int pageNumber);

    /**
     * 请求专题下的POI列表
     */
    SenderResultModel getDistrictPoiList(DataEvent<DistrictPoiListSearchResponse> dataEvent,
                                         @ProtcolParam(fieldName = "themeId", requestBean = DistrictPoiListSearchRequest.class) int themeId,
                                         @ProtcolParam(fieldName = "pageIndex", requestBean = DistrictPoiListSearchRequest.class) int pageIndex);

    /**
     * 请求专题列表
     */
    SenderResultModel getDistrictThemeList(DataEvent<DistrictThemeListSearchResponse> dataEvent,
                                           @ProtcolParam(fieldName = "districtId", requestBean = DistrictThemeListSearchRequest.class) int districtId,
                                           @ProtcolParam(fieldName = "pageIndex", requestBean = DistrictThemeListSearchRequest.class) int pageIndex,
                                           @ProtcolParam(fieldName = "flag", requestBean = DistrictThemeListSearchRequest.class) int flag);

    /**
     * 天气预报
     */
    SenderResultModel sendDistrictWeatherGetRequest(DataEvent<DistrictWeatherGetResponse> dataEvent,
                                                    @ProtcolParam(fieldName = "districtId", requestBean = DistrictWeatherGetRequest.class) int districtId);

    /**
     * 附近城市
     */
    SenderResultModel sendDistrictNearCitySearchRequest(DataEvent<DistrictNearCitySearchResponse> dataEvent,
                                                        @ProtcolParam(fieldName = "latitude", requestBean = DistrictNearCitySearchRequest.class) String latitude,
                                                        @ProtcolParam(fieldName = "longitude", requestBean = DistrictNearCitySearchRequest.class) String longitude,
                                                        @ProtcolParam(fieldName = "pageIndex", requestBean = DistrictNearCitySearchRequest.class) int pageIndex,
                                                        @ProtcolParam(fieldName = "distance", requestBean = DistrictNearCitySearchRequest.class) String distance,
                                                        @ProtcolParam(fieldName = "exceptResourceId", requestBean = DistrictNearCitySearchRequest.class) int exceptResourceId,
                                                        @ProtcolParam(fieldName = "flag", requestBean = DistrictNearCitySearchRequest.class) int flag,
                                                        @ProtcolParam(fieldName = "extension", requestBean = DistrictNearCitySearchRequest.class) String extension);

    /**
     * 判断资源是否已收藏
     */
    SenderResultModel sendDistrictIsFavoriteSearchRequest(DataEvent<DistrictIsFavoriteSearchResponse> dataEvent,
                                                          @ProtcolParam(fieldName = "resourceId", requestBean = DistrictIsFavoriteSearchRequest.class) int resourceId,
                                                          @ProtcolParam(fieldName = "resourceType", requestBean = DistrictIsFavoriteSearchRequest.class) int resourceType,
                                                          @ProtcolParam(fieldName = "userId", requestBean = DistrictIsFavoriteSearchRequest.class) String userId,
                                                          @ProtcolParam(fieldName = "uniqueId", requestBean = DistrictIsFavoriteSearchRequest.class) String uniqueId);

    /**
     * 添加收藏
     */
    SenderResultModel sendDistrictFavoriteAddRequest(DataEvent<DistrictFavoriteAddResponse> dataEvent,
                                                     @ProtcolParam(fieldName = "districtId", requestBean = DistrictFavoriteAddRequest.class) int districtId,
                                                     @ProtcolParam(fieldName = "resourceId", requestBean = DistrictFavoriteAddRequest.class) int resourceId,
                                                     @ProtcolParam(fieldName = "resourceType", requestBean = DistrictFavoriteAddRequest.class) int resourceType,
                                                     @ProtcolParam(fieldName = "userId", requestBean = DistrictFavoriteAddRequest.class) String userId,
                                                     @ProtcolParam(fieldName = "uniqueId", requestBean = DistrictFavoriteAddRequest.class) String uniqueId);

    /**
     * 获取uid
     */
    @RequestParam(requestBean = DistrictGetUidKeyRequest.class)
    SenderResultModel sendDistrictGetUidKey(DataEvent<DistrictGetUidKeyResponse> dataEvent);


    /**
     * 获取用户概要信息
     */
    SenderResultModel getMyCtripNumber(DataEvent<OtherUserSummaryResponse> dataEvent,
                                       @ProtcolParam(fieldName = "serviceVersion", requestBean = OtherUserSummaryRequest.class) int serviceVersion,
                                       @ProtcolParam(fieldName = "searchType", requestBean = OtherUserSummaryRequest.class) int searchType,
                                       @ProtcolParam(fieldName = "flag", requestBean = OtherUserSummaryRequest.class) int flag,
                                       @ProtcolParam(fieldName = "signUpdate", requestBean = OtherUserSummaryRequest.class) String signUpdate);


    /**
     * 查询我的消息数量
     */
    SenderResultModel getMessageNumber(DataEvent<DistrictMyNumberSearchResponse> dataEvent,
                                       @ProtcolParam(fieldName = "queryType", requestBean = DistrictMyNumberSearchRequest.class) int queryType,
                                       @ProtcolParam(fieldName = "queryValue", requestBean = DistrictMyNumberSearchRequest.class) String queryValue);


    /**
     * 请求目的地首页列表
     */
    SenderResultModel searchDistrictMain(DataEvent<DistrictMainSearchResponse> dataEvent,
                                         @ProtcolParam(fieldName = "districtId", requestBean = DistrictMainSearchRequest.class) int districtId,
                                         @ProtcolParam(fieldName = "latitude", requestBean = DistrictMainSearchRequest.class) String latitude,
                                         @ProtcolParam(fieldName = "longitude", requestBean = DistrictMainSearchRequest.class) String longitude,
                                         @ProtcolParam(fieldName = "inChina", requestBean = DistrictMainSearchRequest.class) boolean inChina,
                                         @ProtcolParam(fieldName = "flag", requestBean = DistrictMainSearchRequest.class) int flag,
                                         @ProtcolParam(fieldName = "osVersion", requestBean = DistrictMainSearchRequest.class) String osVersion,
                                         @ProtcolParam(fieldName = "screenHeight", requestBean = DistrictMainSearchRequest.class) String screenHeight,
                                         @ProtcolParam(fieldName = "screenWidth", requestBean = DistrictMainSearchRequest.class) String screenWidth,
                                         @ProtcolParam(fieldName = "screenPxDensity", requestBean = DistrictMainSearchRequest.class) String screenPxDensity);


    /**
     * 请求目的地首页单项
     */
    SenderResultModel searchDistrictMainItem(DataEvent<DistrictMainItemSearchResponse> dataEvent,
                                             @ProtcolParam(fieldName = "queryType", requestBean = DistrictMainItemSearchRequest.class) int queryType,
                                             @ProtcolParam(fieldName = "queryValue", requestBean = DistrictMainItemSearchRequest.class) int queryValue);


    /**
     * 轮播广告
     */
    SenderResultModel searchDistrictBanner(DataEvent<DistrictBannerSearchResponse> dataEvent,
                                           @ProtcolParam(fieldName = "flag", requestBean = DistrictBannerSearchRequest.class) int flag,
                                           @ProtcolParam(fieldName = "screenHeight", requestBean = DistrictBannerSearchRequest.class) int screenHeight,
                                           @ProtcolParam(fieldName = "screenWidth", requestBean = DistrictBannerSearchRequest.class) int screenWidth);

    /**
     * 上传poi图片
     */
    SenderResultModel poiPictureUpload(DataEvent<DistrictPoiPictureUploadResponse> dataEvent,
                                       @ProtcolParam(fieldName = "poiId", requestBean = DistrictPoiPictureUploadRequest.class) int poiId,
                                       @ProtcolParam(fieldName = "poiType", requestBean = DistrictPoiPictureUploadRequest.class) int poiType,
                                       @ProtcolParam(fieldName = "pictrueList", requestBean = DistrictPoiPictureUploadRequest.class) ArrayList<DistrictPictrueItemModel> pictrueList);


    /**
     * 添加poi点评
     */
    SenderResultModel addDistrictPoiComment(DataEvent<DistrictPoiCommentAddResponse> dataEvent,
                                            @ProtcolParam(fieldName = "poiId", requestBean = DistrictPoiCommentAddRequest.class) int poiId,
                                            @ProtcolParam(fieldName = "poiType", requestBean = DistrictPoiCommentAddRequest.class) int poiType,
                                            @ProtcolParam(fieldName = "star", requestBean = DistrictPoiCommentAddRequest.class) int star,
                                            @ProtcolParam(fieldName = "subStar1", requestBean = DistrictPoiCommentAddRequest.class) int subStar1,
                                            @ProtcolParam(fieldName = "subStar2", requestBean = DistrictPoiCommentAddRequest.class) int subStar2,
                                            @ProtcolParam(fieldName = "subStar3", requestBean = DistrictPoiCommentAddRequest.class) int subStar3,
                                            @ProtcolParam(fieldName = "playType", requestBean = DistrictPoiCommentAddRequest.class) int playType,
                                            @ProtcolParam(fieldName = "playDate", requestBean = DistrictPoiCommentAddRequest.class) String playDate,
                                            @ProtcolParam(fieldName = "playTime", requestBean = DistrictPoiCommentAddRequest.class) String playTime,
                                            @ProtcolParam(fieldName = "playTimeUnit", requestBean = DistrictPoiCommentAddRequest.class) int playTimeUnit,
                                            @ProtcolParam(fieldName = "cost", requestBean = DistrictPoiCommentAddRequest.class) String cost,
                                            @ProtcolParam(fieldName = "commentContent", requestBean = DistrictPoiCommentAddRequest.class) String commentContent,
                                            @ProtcolParam(fieldName = "pictrueList", requestBean = DistrictPoiCommentAddRequest.class) ArrayList<DistrictPictrueItemModel> pictrueList,
                                            @ProtcolParam(fieldName = "source", requestBean = DistrictPoiCommentAddRequest.class) String source,
                                            @ProtcolParam(fieldName = "bizCode", requestBean = DistrictPoiCommentAddRequest.class) String bizCode,
                                            @ProtcolParam(fieldName = "globlePoiId", requestBean = DistrictPoiCommentAddRequest.class) int globlePoiId);


    /**
     * 请求当地首页信息
     */
    SenderResultModel getLocalInfo(DataEvent<DistrictLocalMainSearchResponse> dataEvent,
                                   @ProtcolParam(fieldName = "districtId", requestBean = DistrictLocalMainSearchRequest.class) int districtId,
                                   @ProtcolParam(fieldName = "latitude", requestBean = DistrictLocalMainSearchRequest.class) String latitude,
                                   @ProtcolParam(fieldName = "longitude", requestBean = DistrictLocalMainSearchRequest.class) String longitude,
                                   @ProtcolParam(fieldName = "flag", requestBean = DistrictLocalMainSearchRequest.class) int flag);

    /**
     * 当地相关我的活动数量
     */
    SenderResultModel sendDistrictMyActivityNociceCountRequest(DataEvent<DistrictMyActivityNociceCountResponse> dataEvent,
                                   @ProtcolParam(fieldName = "flag", requestBean = DistrictMyActivityNociceCountRequest.class) int flag);


    /**
     * 请求提问标签列表
     */
    SenderResultModel AskTagSearch(DataEvent<DistrictAskTagSearchResponse> dataEvent,
                                            @ProtcolParam(fieldName = "content", requestBean = DistrictAskTagSearchRequest.class) String content);

    /**
     * 发提问
     */
    SenderResultModel AskAdd(DataEvent<DistrictAskAddResponse> dataEvent,
                             @ProtcolParam(fieldName = "title", requestBean = DistrictAskAddRequest.class) String title,
                             @ProtcolParam(fieldName = "content", requestBean = DistrictAskAddRequest.class) String content,
                             @ProtcolParam(fieldName = "districtId", requestBean = DistrictAskAddRequest.class) int districtId,
                             @ProtcolParam(fieldName = "pictrueList", requestBean = DistrictAskAddRequest.class) ArrayList<DistrictPictrueItemModel> pictrueList,
                             @ProtcolParam(fieldName = "uniqueId", requestBean = DistrictAskAddRequest.class) String uniqueId);


    /**
     * 回复提问
     */
    SenderResultModel AskReply(DataEvent<DistrictAskReplyResponse> dataEvent,
                             @ProtcolParam(fieldName = "askId", requestBean = DistrictAskReplyRequest.class) int askId,
                             @ProtcolParam(fieldName = "content", requestBean = DistrictAskReplyRequest.class) String content,
                             @ProtcolParam(fieldName = "pictrueList", requestBean = DistrictAskReplyRequest.class) ArrayList<DistrictPictrueItemModel> pictrueList,
                             @ProtcolParam(fieldName = "uniqueId", requestBean = DistrictAskReplyRequest.class) String uniqueId);

    /**
     * 检查图片
     */
    SenderResultModel checkDistrictImage(DataEvent<DistrictImageCheckResponse> dataEvent,
                               @ProtcolParam(fieldName = "imageCheckItemsList", requestBean = DistrictImageCheckRequest.class) ArrayList<DistrictImageCheckItemModel> imageCheckItemsList);


    /**
     * 设置常驻地
     */
    @RequestParam(requestBean = DistrictHomeDistrictSetRequest.class)
    SenderResultModel sendDistrictHomeDistrictSearch(DataEvent<DistrictHomeDistrictSetResponse> dataEvent,
                                                     @ProtcolParam(fieldName = "homeDistrictModel") BaseDistrictInfoModel homeDistrictModel);

    /**
     * 请求商品详情
     */
    @RequestParam(requestBean = DistrictGoodsDetailSearchRequest.class)
    SenderResultModel sendDistrictShoppigDetailSearch(DataEvent<DistrictGoodsDetailSearchResponse> dataEvent,
                                                      @ProtcolParam(fieldName = "goodsId") int goodsId,
                                                      @ProtcolParam(fieldName = "districtId") int districtId,
                                                      @ProtcolParam(fieldName = "pageIndex") int pageIndex,
                                                      @ProtcolParam(fieldName = "flag") int flag);

    /**
     * 查询常驻地
     */
    @RequestParam(requestBean = DistrictHomeDistrictSearchRequest.class)
    SenderResultModel getDistrictHomeDistrictSearch(DataEvent<DistrictHomeDistrictSearchResponse> dataEvent);

    /**
     * 购物指南
     */
    @RequestParam(requestBean = DistrictShoppingGuideSearchRequest.class)
    SenderResultModel sendDistrictShoppigGuideSearch(DataEvent<DistrictShoppingGuideSearchResponse> dataEvent,
                                                     @ProtcolParam(fieldName = "districtId") int districtId,
                                                     @ProtcolParam(fieldName = "pageIndex") int pageIndex,
                                                     @ProtcolParam(fieldName = "flag") int flag);

    /**
     * 发送目的地变更分析请求
     */
    SenderResultModel sendDistrictChangeAnalyseRequest(DataEvent<DistrictChangeAnalyseResponse> dataEvent,
                                                      @ProtcolParam(fieldName = "flag", requestBean = DistrictChangeAnalyseRequest.class) int flag);


    /**
     * 评论是否有效
     */
    SenderResultModel sendDistrictCommentValid(DataEvent<DistrictCommentValidResponse> dataEvent,
                                               @ProtcolParam(fieldName = "resourceId", requestBean = DistrictCommentValidRequest.class) int resourceId,
                                               @ProtcolParam(fieldName = "resourceType", requestBean = DistrictCommentValidRequest.class) int resourceType,
                                               @ProtcolParam(fieldName = "globlePoiId", requestBean = DistrictCommentValidRequest.class) int globlePoiId,
                                               @ProtcolParam(fieldName = "extension", requestBean = DistrictCommentValidRequest.class) String extension);

    /**
     * 必去列表
     */
    @RequestParam(requestBean = DistrictMustPlaySearchRequest.class)
    SenderResultModel sendDistrictMustPlaySearch(DataEvent<DistrictMustPlaySearchResponse> dataEvent,
                                                 @ProtcolParam(fieldName = "districtId") int districtId,
                                                 @ProtcolParam(fieldName = "pageIndex") int pageIndex);

    /**
     * 收藏当地
     */
    SenderResultModel collectDistrict(DataEvent<DistrictCollectionAddResponse> dataEvent,
                             @ProtcolParam(fieldName = "districtId", requestBean = DistrictCollectionAddRequest.class) int districtId,
                             @ProtcolParam(fieldName = "resourceId", requestBean = DistrictCollectionAddRequest.class) int resourceId,
                             @ProtcolParam(fieldName = "resourceType", requestBean = DistrictCollectionAddRequest.class) int resourceType,
                             @ProtcolParam(fieldName = "userId", requestBean = DistrictCollectionAddRequest.class) String userId);

    /**
     * 去除当地收藏
     */
    SenderResultModel uncollectDistrict(DataEvent<DistrictCollectionDeleteResponse> dataEvent,
                             @ProtcolParam(fieldName = "districtId", requestBean = DistrictCollectionDeleteRequest.class) int districtId,
                             @ProtcolParam(fieldName = "resourceId", requestBean = DistrictCollectionDeleteRequest.class) int resourceId,
                             @ProtcolParam(fieldName = "resourceType", requestBean = DistrictCollectionDeleteRequest.class) int resourceType,
                             @ProtcolParam(fieldName = "userId", requestBean = DistrictCollectionDeleteRequest.class) String userId);

    /**
     * 数据同步
     */
    SenderResultModel DataSync(DataEvent<DistrictDataSyncResponse> dataEvent,
                             @ProtcolParam(fieldName = "dataFor", requestBean = DistrictDataSyncRequest.class) int dataFor,
                             @ProtcolParam(fieldName = "districtVersion", requestBean = DistrictDataSyncRequest.class) int districtVersion);

    /**
     * 附近城市
     */
    SenderResultModel sendDistrictNearCitySearchRequest(DataEvent<DistrictNearCitySearchResponse> dataEvent,
                                                        @ProtcolParam(fieldName = "latitude", requestBean = DistrictNearCitySearchRequest.class) String latitude,
                                                        @ProtcolParam(fieldName = "longitude", requestBean = DistrictNearCitySearchRequest.class) String longitude,
                                                        @ProtcolParam(fieldName = "pageIndex", requestBean = DistrictNearCitySearchRequest.class) int pageIndex,
                                                        @ProtcolParam(fieldName = "exceptResourceId", requestBean = DistrictNearCitySearchRequest.class) int exceptResourceId,
                                                        @ProtcolParam(fieldName = "distance", requestBean = DistrictNearCitySearchRequest.class) String distance);


    /**
     * 查询国家详情
     */
    SenderResultModel getCountryDetail(DataEvent<DistrictCountryDetailResponse> dataEvent,
                                                @ProtcolParam(fieldName = "districtId", requestBean = DistrictCountryDetailRequest.class) int districtId);


    /**
     * 查询心愿
     */
    SenderResultModel getDistrictDesires(DataEvent<DistrictDesireSearchResponse> dataEvent,
                                                @ProtcolParam(fieldName = "districtId", requestBean = DistrictDesireSearchRequest.class) int districtId,
                                                @ProtcolParam(fieldName = "queryType", requestBean = DistrictDesireSearchRequest.class) int queryType,
                                                @ProtcolParam(fieldName = "flag", requestBean = DistrictDesireSearchRequest.class) int flag);

    /**
     * 更新心愿
     */
    SenderResultModel updateDistrictDesire(DataEvent<DistrictDesireUpdateResponse> dataEvent,
                                                @ProtcolParam(fieldName = "districtId", requestBean = DistrictDesireUpdateRequest.class) int districtId,
                                                @ProtcolParam(fieldName = "queryType", requestBean = DistrictDesireUpdateRequest.class) int queryType,
                                                @ProtcolParam(fieldName = "updateType", requestBean = DistrictDesireUpdateRequest.class) int updateType,
                                                @ProtcolParam(fieldName = "flag", requestBean = DistrictDesireUpdateRequest.class) int flag);


    /**
     * 判断是否已收藏
     */
    SenderResultModel sendDistrictIsCollectionSearchRequest(DataEvent<DistrictIsCollectionSearchResponse> dataEvent,
                                                          @ProtcolParam(fieldName = "resourceId", requestBean = DistrictIsCollectionSearchRequest.class) int resourceId,
                                                          @ProtcolParam(fieldName = "resourceType", requestBean = DistrictIsCollectionSearchRequest.class) int resourceType,
                                                          @ProtcolParam(fieldName = "userId", requestBean = DistrictIsCollectionSearchRequest.class) String userId);


    /**
     * 请求热门专题列表
     */
    SenderResultModel getHotThemeList(DataEvent<HotThemeListSearchResponse> dataEvent,
                                      @ProtcolParam(fieldName = "themeId", requestBean = HotThemeListSearchRequest.class) int themeId,
                                      @ProtcolParam(fieldName = "latitude", requestBean = HotThemeListSearchRequest.class) String latitude,
                                      @ProtcolParam(fieldName = "longitude", requestBean = HotThemeListSearchRequest.class) String longitude,
                                      @ProtcolParam(fieldName = "inChina", requestBean = HotThemeListSearchRequest.class) boolean inChina,
                                      @ProtcolParam(fieldName = "searchType", requestBean = HotThemeListSearchRequest.class) int searchType,
                                      @ProtcolParam(fieldName = "flag", requestBean = HotThemeListSearchRequest.class) int flag);

    /**
     * 点评标记为有用
     */
    SenderResultModel sendCommentUserfulAdd(DataEvent<DistrictCommentUserfulAddResponse> dataEvent,
                                            @ProtcolParam(fieldName = "commentId", requestBean = DistrictCommentUserfulAddRequest.class) int commentId);
}
