/*
 * Declares requests for a user's destination-community data: activity lists, deleting comments and
 * messages, activity comments, info lists, letters and community counts. Every method returns a
 * SenderResultModel. Six of the eight methods also take first a DataEvent typed with the matching
 * response class, while clearMessage and getActComments take no event. Each value argument carries
 * a ProtcolParam annotation that records a field name and the request class the field belongs to.
 * The annotation records that field name, not the Java parameter name.
 */
package ctrip.sender.destination.inter;

import ctrip.business.districtEx.DestrictActivityCommentSearchRequest;
import ctrip.business.districtEx.DistrictCommentClearRequest;
import ctrip.business.districtEx.DistrictCommentClearResponse;
import ctrip.business.districtEx.DistrictMessageClearRequest;
import ctrip.business.districtEx.DistrictMyActivitySearchRequest;
import ctrip.business.districtEx.DistrictMyActivitySearchResponse;
import ctrip.business.districtEx.DistrictMyCommunityNumberSearchRequest;
import ctrip.business.districtEx.DistrictMyCommunityNumberSearchResponse;
import ctrip.business.districtEx.DistrictMyInfoListSearchRequest;
import ctrip.business.districtEx.DistrictMyInfoListSearchResponse;
import ctrip.business.districtEx.DistrictMyLetterDetailSearchRequest;
import ctrip.business.districtEx.DistrictMyLetterDetailSearchResponse;
import ctrip.business.districtEx.DistrictMyLetterListSearchRequest;
import ctrip.business.districtEx.DistrictMyLetterListSearchResponse;
import ctrip.sender.SenderResultModel;
import ctrip.sender.destination.common.ProtcolParam;
import ctrip.sender.destination.core.DataEvent;

/**
 * The recorded fieldName differs from the parameter name in several places: currentPage and
 * currPage are recorded as pageIndex, sauth as clientAuth, and targettype as flag. Renaming a Java
 * parameter leaves the recorded field unchanged. Editing a fieldName string changes which request
 * field is named, and the compiler does not check that string. clearComment and clearMessage take
 * the same activityId and targettype pair but name different request classes,
 * DistrictCommentClearRequest and DistrictMessageClearRequest. getActComments names
 * DestrictActivityCommentSearchRequest. In each method that takes an event, the event's response
 * class pairs by name with the annotated request class.
 */
public interface DestinationActivitySender
{

    /**
     * (需要登录) 查询旅游家活动列表
     *
     * @param event
     * @param queryType
     * @param currentPage
     * @param sauth
     */
    SenderResultModel sendDistrictMyActivitySearchRequest(DataEvent<DistrictMyActivitySearchResponse> event,
                                                          @ProtcolParam(fieldName = "queryType",
                                                                      requestBean = DistrictMyActivitySearchRequest.class)
                                                          int queryType,
                                                          @ProtcolParam(fieldName = "pageIndex",
                                                                      requestBean = DistrictMyActivitySearchRequest.class)
                                                          int currentPage,
                                                          @ProtcolParam(fieldName = "clientAuth",
                                                                      requestBean = DistrictMyActivitySearchRequest.class)
                                                          String sauth
                                                          );

    /**
     * 删除活动/ 目的地等的评论
     *
     * @param event
     * @param activityId
     * @param targettype 评论所属的类型
     */
    SenderResultModel clearComment(DataEvent<DistrictCommentClearResponse> event,
                                   @ProtcolParam(fieldName = "activityId", requestBean = DistrictCommentClearRequest.class)
                                   int activityId,
                                   @ProtcolParam(fieldName = "flag", requestBean = DistrictCommentClearRequest.class)
                                   int targettype
                                   );

    /**
     * 删除用户信息
     */
    SenderResultModel clearMessage(@ProtcolParam(fieldName = "activityId", requestBean = DistrictMessageClearRequest.class)
                                   int activityId,
                                   @ProtcolParam(fieldName = "flag", requestBean = DistrictMessageClearRequest.class)
                                   int targettype
                                   );

    /**
     * 搜索活动评论
     *
     * @param activityId
     * @param pageIndex
     */
    SenderResultModel getActComments(@ProtcolParam(fieldName = "activityId", requestBean = DestrictActivityCommentSearchRequest.class)
                                     int activityId,
                                     @ProtcolParam(fieldName = "pageIndex", requestBean = DestrictActivityCommentSearchRequest.class)
                                     int pageIndex);

    /**
     * 获取个人信息列表
     */
    SenderResultModel searchDistrictMyInfoList(DataEvent<DistrictMyInfoListSearchResponse> event,
                                               @ProtcolParam(fieldName = "pageIndex", requestBean = DistrictMyInfoListSearchRequest.class)
                                               int currPage);

    /**
     * 查看某条消息
     *
     * @param letterId
     */
    SenderResultModel searchDistrictMyLetterDetail(DataEvent<DistrictMyLetterDetailSearchResponse> event,
                                                   @ProtcolParam(fieldName = "letterId", requestBean = DistrictMyLetterDetailSearchRequest.class)
                                                   int letterId);

    /**
     * 我的消息首页的消息面板
     */
    SenderResultModel searchDistrictMyLetterList(DataEvent<DistrictMyLetterListSearchResponse> event,
                                                 @ProtcolParam(fieldName = "pageIndex", requestBean = DistrictMyLetterListSearchRequest.class)
                                                 int currPage);

    /**
     * 查询我的社区数量
     */
    SenderResultModel searchDistrictMyCommunityNumber(DataEvent<DistrictMyCommunityNumberSearchResponse> event,
                                                      @ProtcolParam(fieldName = "flag", requestBean = DistrictMyCommunityNumberSearchRequest.class)
                                                      int targettype);

}
