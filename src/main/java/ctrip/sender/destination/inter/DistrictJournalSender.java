/*
 * Declares the destination module's requests for journals, notes, POIs, tags, images and product
 * counts. Every method takes first a DataEvent typed with its response class and returns a
 * SenderResultModel. Each remaining argument carries ProtcolParam, which records a field name. In
 * every method except sendDistrictProductCountSearchRequest it also records the request class, and
 * that method names its request class once, through RequestParam on the method. Some arguments are
 * structured rather than scalar: editDistrictJournal takes an ArrayList of JournalEditNodeModel,
 * searchDistrictPictruePoiList takes an ArrayList of DistrictLngLatItemModel, and
 * uploadDistrictJournalImg takes raw bytes.
 */
package ctrip.sender.destination.inter;

import ctrip.business.district.DistrictNoteDetailSearchRequest;
import ctrip.business.district.DistrictNoteDetailSearchResponse;
import ctrip.business.districtEx.DistrictJournalCommentAddRequest;
import ctrip.business.districtEx.DistrictJournalCommentAddResponse;
import ctrip.business.districtEx.DistrictJournalCommentReplyRequest;
import ctrip.business.districtEx.DistrictJournalCommentReplyResponse;
import ctrip.business.districtEx.DistrictJournalCommentSearchRequest;
import ctrip.business.districtEx.DistrictJournalCommentSearchResponse;
import ctrip.business.districtEx.DistrictJournalDeleteRequest;
import ctrip.business.districtEx.DistrictJournalDeleteResponse;
import ctrip.business.districtEx.DistrictJournalDetailSearchRequest;
import ctrip.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.business.districtEx.DistrictJournalEditRequest;
import ctrip.business.districtEx.DistrictJournalEditResponse;
import ctrip.business.districtEx.DistrictJournalImageSearchRequest;
import ctrip.business.districtEx.DistrictJournalImageSearchResponse;
import ctrip.business.districtEx.DistrictJournalImgUploadRequest;
import ctrip.business.districtEx.DistrictJournalImgUploadResponse;
import ctrip.business.districtEx.DistrictJournalListSearchRequest;
import ctrip.business.districtEx.DistrictJournalListSearchResponse;
import ctrip.business.districtEx.DistrictJournalPoiAddRequest;
import ctrip.business.districtEx.DistrictJournalPoiAddResponse;
import ctrip.business.districtEx.DistrictJournalPoiSearchRequest;
import ctrip.business.districtEx.DistrictJournalPoiSearchResponse;
import ctrip.business.districtEx.DistrictJournalResourceSearchRequest;
import ctrip.business.districtEx.DistrictJournalResourceSearchResponse;
import ctrip.business.districtEx.DistrictMyJournalListSearchRequest;
import ctrip.business.districtEx.DistrictMyJournalListSearchResponse;
import ctrip.business.districtEx.DistrictNoteCommentAddRequest;
import ctrip.business.districtEx.DistrictNoteCommentAddResponse;
import ctrip.business.districtEx.DistrictNoteCommentSearchRequest;
import ctrip.business.districtEx.DistrictNoteCommentSearchResponse;
import ctrip.business.districtEx.DistrictPictruePoiListSearchRequest;
import ctrip.business.districtEx.DistrictPictruePoiListSearchResponse;
import ctrip.business.districtEx.DistrictPoiCommentSearchRequest;
import ctrip.business.districtEx.DistrictPoiCommentSearchResponse;
import ctrip.business.districtEx.DistrictProductCountSearchRequest;
import ctrip.business.districtEx.DistrictProductCountSearchResponse;
import ctrip.business.districtEx.DistrictTagListSearchRequest;
import ctrip.business.districtEx.DistrictTagListSearchResponse;
import ctrip.business.districtEx.model.DistrictLngLatItemModel;
import ctrip.business.districtEx.model.JournalEditNodeModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.destination.common.ProtcolParam;
import ctrip.sender.destination.common.RequestParam;
import ctrip.sender.destination.core.DataEvent;

import java.util.ArrayList;

/**
 * Parameter names match their recorded field names except in searchDistrictJournalList, where
 * deviceInfo is recorded as deviceName; that method names fourteen fields of
 * DistrictJournalListSearchRequest, from districtId to flag. searchDistrictJournalDetail and
 * getDistrictJournalDetail share one request class and one response class, but the second gives no
 * argument for the flag field. addDistrictJournalPoi and searchDistrictJournalPoi pass latitude
 * and longitude as Strings. Journal comments are keyed by journalId through their own request
 * classes, with replies also taking a commentId. Note comments are keyed by noteId through
 * separate classes.
 */
public interface DistrictJournalSender
{

    /**
     * 目的地旅游日志搜索
     *
     */
    SenderResultModel searchDistrictJournalList(DataEvent<DistrictJournalListSearchResponse> event,
                                                @ProtcolParam(fieldName = "districtId", requestBean = DistrictJournalListSearchRequest.class)
                                                int districtId,
                                                @ProtcolParam(fieldName = "pageIndex", requestBean = DistrictJournalListSearchRequest.class)
    int pageIndex,
    @ProtcolParam(fieldName = "sortType", requestBean = DistrictJournalListSearchRequest.class)
                                                int sortType,
                                                @ProtcolParam(fieldName = "poiId", requestBean = DistrictJournalListSearchRequest.class)
    int poiId,
    @ProtcolParam(fieldName = "keyWord", requestBean = DistrictJournalListSearchRequest.class)
                                                String keyWord,
                                                @ProtcolParam(fieldName = "tagId", requestBean = DistrictJournalListSearchRequest.class)
    int tagId,
    @ProtcolParam(fieldName = "label", requestBean = DistrictJournalListSearchRequest.class)
                                                int label,
                                                @ProtcolParam(fieldName = "travelDayCount", requestBean = DistrictJournalListSearchRequest.class)
                                                int travelDayCount,
                                                @ProtcolParam(fieldName = "travelTime", requestBean = DistrictJournalListSearchRequest.class)
                                                int travelTime,
                                                @ProtcolParam(fieldName = "travelFriend", requestBean = DistrictJournalListSearchRequest.class)
                                                int travelFriend,
                                                @ProtcolParam(fieldName = "screenHeight", requestBean = DistrictJournalListSearchRequest.class)
                                                int screenHeight,
                                                @ProtcolParam(fieldName = "screenWidth", requestBean = DistrictJournalListSearchRequest.class)
                                                int screenWidth,
                                                @ProtcolParam(fieldName = "deviceName", requestBean = DistrictJournalListSearchRequest.class)
                                                String deviceInfo,
                                                @ProtcolParam(fieldName = "flag", requestBean = DistrictJournalListSearchRequest.class)
                                                int flag
                                                );


    /*
    * 查询某个用户的目的地日志列表
    * */
    SenderResultModel searchDistrictMyJournalList(DataEvent<DistrictMyJournalListSearchResponse> event,
                                                  @ProtcolParam(fieldName = "pageIndex", requestBean = DistrictMyJournalListSearchRequest.class) int pageIndex,
                                                  @ProtcolParam(fieldName = "clientAuth", requestBean = DistrictMyJournalListSearchRequest.class) String clientAuth);

    /**
     * 获取旅行日志详情
     *
     */
    SenderResultModel searchDistrictJournalDetail(DataEvent<DistrictJournalDetailSearchResponse> event,
                                                  @ProtcolParam(fieldName = "journalId", requestBean = DistrictJournalDetailSearchRequest.class)
                                                  int journalId,
                                                  @ProtcolParam(fieldName = "imageLevel", requestBean = DistrictJournalDetailSearchRequest.class)
    int imageLevel,
    @ProtcolParam(fieldName = "flag", requestBean = DistrictJournalDetailSearchRequest.class)
                                                  int flag
                                                  );

    /**
     * 获取旅行日志详情（不带flag）
     */
    SenderResultModel getDistrictJournalDetail(DataEvent<DistrictJournalDetailSearchResponse> event,
                                               @ProtcolParam(fieldName = "journalId", requestBean = DistrictJournalDetailSearchRequest.class)
                                               int journalId,
                                               @ProtcolParam(fieldName = "imageLevel", requestBean = DistrictJournalDetailSearchRequest.class)
                                               int imageLevel
                                               );

    /**
     * 查询旅行日志评论
     *
     */
    SenderResultModel searchDistrictJournalComment(DataEvent<DistrictJournalCommentSearchResponse> event,
                                                   @ProtcolParam(fieldName = "journalId", requestBean = DistrictJournalCommentSearchRequest.class)
                                                   int journalId,
                                                   @ProtcolParam(fieldName = "pageIndex", requestBean = DistrictJournalCommentSearchRequest.class)
                                                   int pageIndex,
                                                   @ProtcolParam(fieldName = "orderType", requestBean = DistrictJournalCommentSearchRequest.class)
                                                   int orderType
                                                   );

    /**
     * 获取旅游日志的资源信息
     */
    SenderResultModel sendDistrictJournalResourceSearchRequest(DataEvent<DistrictJournalResourceSearchResponse> event,
                                                    @ProtcolParam(fieldName = "journalId", requestBean = DistrictJournalResourceSearchRequest.class)
                                                    int journalId
                                                    );

    /**
     * 添加引用Poi
     */
    SenderResultModel addDistrictJournalPoi(DataEvent<DistrictJournalPoiAddResponse> event,
                                            @ProtcolParam(fieldName = "sortType", requestBean = DistrictJournalPoiAddRequest.class)
                                            int sortType,
                                            @ProtcolParam(fieldName = "itemName", requestBean = DistrictJournalPoiAddRequest.class)
                                            String itemName,
                                            @ProtcolParam(fieldName = "latitude", requestBean = DistrictJournalPoiAddRequest.class)
                                            String latitude,
                                            @ProtcolParam(fieldName = "longitude", requestBean = DistrictJournalPoiAddRequest.class)
                                            String longitude
                                            );

    /**
     * 搜索Poi
     *
     */
    SenderResultModel searchDistrictJournalPoi(DataEvent<DistrictJournalPoiSearchResponse> event,
                                               @ProtcolParam(fieldName = "keyWord", requestBean = DistrictJournalPoiSearchRequest.class)
                                               String keyWord,
                                               @ProtcolParam(fieldName = "sortType", requestBean = DistrictJournalPoiSearchRequest.class)
                                               int sortType,
                                               @ProtcolParam(fieldName = "pageIndex", requestBean = DistrictJournalPoiSearchRequest.class)
                                               int pageIndex,
                                               @ProtcolParam(fieldName = "latitude", requestBean = DistrictJournalPoiSearchRequest.class)
                                               String latitude,
                                               @ProtcolParam(fieldName = "longitude", requestBean = DistrictJournalPoiSearchRequest.class)
                                               String longitude
                                               );

    /**
     * 搜索图片
     */
    SenderResultModel searchDistrictJournalImage(DataEvent<DistrictJournalImageSearchResponse> event,
                                                 @ProtcolParam(fieldName = "imageId", requestBean = DistrictJournalImageSearchRequest.class)
                                                 int imageId
                                                 );

    /**
     * 按照目的地id搜索标签
     *
     */
    SenderResultModel searchDistrictTag(DataEvent<DistrictTagListSearchResponse> event,
                                        @ProtcolParam(fieldName = "districtId", requestBean = DistrictTagListSearchRequest.class)
                                        int districtId
                                        );

    /**
     * 删除旅行日志
     *
     */
    SenderResultModel removeDistrictJournal(DataEvent<DistrictJournalDeleteResponse> event,
                                            @ProtcolParam(fieldName = "id", requestBean = DistrictJournalDeleteRequest.class)
                                            int id
                                            );

    /**
     * 编辑旅行日志
     */
    SenderResultModel editDistrictJournal(DataEvent<DistrictJournalEditResponse> event,
                                          @ProtcolParam(fieldName = "journalId", requestBean = DistrictJournalEditRequest.class)
                                          int journalId,
                                          @ProtcolParam(fieldName = "title", requestBean = DistrictJournalEditRequest.class)
                                          String title,
                                          @ProtcolParam(fieldName = "coverImgId", requestBean = DistrictJournalEditRequest.class)
                                          String coverImgId,
                                          @ProtcolParam(fieldName = "editNodeList", requestBean = DistrictJournalEditRequest.class)
                                          ArrayList<JournalEditNodeModel> editNodeList,
                                          @ProtcolParam(fieldName = "isOpen", requestBean = DistrictJournalEditRequest.class)
                                          boolean isOpen,
                                          @ProtcolParam(fieldName = "tags", requestBean = DistrictJournalEditRequest.class)
                                          String tags
                                          );

    /**
     * 上传旅行日志图片
     */
    SenderResultModel uploadDistrictJournalImg(DataEvent<DistrictJournalImgUploadResponse> event,
                                               @ProtcolParam(fieldName = "imgBytes", requestBean = DistrictJournalImgUploadRequest.class)
                                               byte[] imgBytes
                                               );

    /**
     * 添加旅行日志评论
     */
    SenderResultModel addComment4DistrictJournal(DataEvent<DistrictJournalCommentAddResponse> event,
                                                 @ProtcolParam(fieldName = "journalId", requestBean = DistrictJournalCommentAddRequest.class)
                                                 int journalId,
                                                 @ProtcolParam(fieldName = "comment", requestBean = DistrictJournalCommentAddRequest.class)
                                                 String comment,
                                                 @ProtcolParam(fieldName = "deviceInfo", requestBean = DistrictJournalCommentAddRequest.class)
                                                 String deviceInfo
                                                 );


    /**
     * 回复目的地评论
     */
    SenderResultModel replyComment4DistrictJournal(DataEvent<DistrictJournalCommentReplyResponse> event,
                                                   @ProtcolParam(fieldName = "journalId", requestBean = DistrictJournalCommentReplyRequest.class)
                                                   int journalId,
                                                   @ProtcolParam(fieldName = "commentId", requestBean = DistrictJournalCommentReplyRequest.class)
                                                   int commentId,
                                                   @ProtcolParam(fieldName = "content", requestBean = DistrictJournalCommentReplyRequest.class)
                                                   String content
                                                   );

    /**
     * 添加游记评论
     */
    SenderResultModel addNoteComment(DataEvent<DistrictNoteCommentAddResponse> event,
                                     @ProtcolParam(fieldName = "noteId", requestBean = DistrictNoteCommentAddRequest.class)
                                     int noteId,
                                     @ProtcolParam(fieldName = "comment", requestBean = DistrictNoteCommentAddRequest.class)
                                     String comment
                                     );

    /**
     * 查询游记评论
     */
    SenderResultModel getNoteComments(DataEvent<DistrictNoteCommentSearchResponse> event,
                                      @ProtcolParam(fieldName = "noteId", requestBean = DistrictNoteCommentSearchRequest.class)
                                      int noteId,
                                      @ProtcolParam(fieldName = "pageIndex", requestBean = DistrictNoteCommentSearchRequest.class)
                                      int pageIndex,
                                      @ProtcolParam(fieldName = "flag", requestBean = DistrictNoteCommentSearchRequest.class)
                                      int flag
                                      );

    /**
     * 按经纬度列表获取图片地点
     */
    SenderResultModel searchDistrictPictruePoiList(DataEvent<DistrictPictruePoiListSearchResponse> event,
                                                   @ProtcolParam(fieldName = "itemList", requestBean = DistrictPictruePoiListSearchRequest.class)
                                                   ArrayList<DistrictLngLatItemModel> itemList);

    /**
     * Fetches a note detail by districtNoteId. It is the one method here whose request and
     * response classes come from the district package rather than districtEx.
     */
    SenderResultModel sendGetNetFriendPlayDetail(DataEvent<DistrictNoteDetailSearchResponse> event,
                                                 @ProtcolParam(fieldName = "districtNoteId", requestBean = DistrictNoteDetailSearchRequest.class)int districtNoteId);

    /**
     * Searches product counts for a source identified by sourceId and sourceType, with
     * departDistrictId as the third field. Unlike the other methods here, its ProtcolParam
     * annotations give only a fieldName. The request class DistrictProductCountSearchRequest
     * appears once, in the method-level RequestParam. If a parameter in this style is copied into
     * a method without RequestParam, it names no request class at all.
     */
    @RequestParam(requestBean = DistrictProductCountSearchRequest.class)
    SenderResultModel sendDistrictProductCountSearchRequest(DataEvent<DistrictProductCountSearchResponse> event,
                                                            @ProtcolParam(fieldName = "sourceId")int sourceId,
                                                            @ProtcolParam(fieldName = "sourceType")int sourceType,
                                                            @ProtcolParam(fieldName = "departDistrictId")int departDistrictId
                                                            );//商品数量搜索

    /**
     * 查询Poi评论
     */
    SenderResultModel sendDistrictPoiCommentSearchRequest(DataEvent<DistrictPoiCommentSearchResponse> event,
                                                          @ProtcolParam(fieldName = "poiId", requestBean = DistrictPoiCommentSearchRequest.class)
                                                          int poiId,
                                                          @ProtcolParam(fieldName = "poiType", requestBean = DistrictPoiCommentSearchRequest.class)
                                                          int poiType
                                                          );

}
