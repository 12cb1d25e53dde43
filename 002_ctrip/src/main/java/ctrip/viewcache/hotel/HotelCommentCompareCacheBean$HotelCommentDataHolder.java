package ctrip.viewcache.hotel;

import ctrip.business.hotel.HotelCommentSearchRequest;
import ctrip.business.hotel.model.CommentAvgPointInformationModel;
import ctrip.business.hotel.model.ThirdPartyCommentInformationModel;
import ctrip.viewcache.hotel.viewmodel.HotelCommentViewModel;

import java.util.ArrayList;

/**
 * Comment state for one hotel, stored in HotelCommentCompareCacheBean's map. Object fields default
 * to empty models, except the two request fields, which stay null until a search is made.
 */
public class HotelCommentCompareCacheBean$HotelCommentDataHolder {
    public CommentAvgPointInformationModel commentAvgPoint = new CommentAvgPointInformationModel();
    public ArrayList<HotelCommentViewModel> commentList = new ArrayList();
    public HotelCommentSearchRequest lastRequest = null;
    public HotelCommentSearchRequest lastSuccessRequest = null;
    public boolean hasMoreComment = false;
    public String recommendPercent = "";
    public ThirdPartyCommentInformationModel thirdPartyComment = new ThirdPartyCommentInformationModel();
    public int nextPageExpiredType = 0;
}
