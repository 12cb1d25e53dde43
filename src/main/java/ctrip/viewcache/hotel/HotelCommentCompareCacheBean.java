/*
 * Caches comment data for each hotel on a comparison screen, keyed by hotel ID.
 * commentCompareHotelList and selectHotelIndex pick the current hotel. restoreCommentDataFromCache
 * looks up or creates that hotel's HotelCommentDataHolder, makes it the public commentDataHolder,
 * and reports whether it already has comments. Callers set selectHotelIndex before restoring, and
 * later changes to commentDataHolder persist because the map holds the same object.
 */
package ctrip.viewcache.hotel;

import ctrip.business.hotel.HotelCommentSearchRequest;
import ctrip.business.hotel.model.CommentAvgPointInformationModel;
import ctrip.business.hotel.model.ThirdPartyCommentInformationModel;
import ctrip.viewcache.hotel.viewmodel.HotelCommentViewModel;

import ctrip.business.hotel.model.HotelBasicInformationModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelCommentCompareCacheBean extends TourActivityCache {
    public List<HotelBasicInformationModel> commentCompareHotelList = new ArrayList();
    private Map<Integer, HotelCommentCompareCacheBean.HotelCommentDataHolder> commentDataMap = new HashMap();
    /**
     * This starting holder is not in the map, and the first successful restore replaces it.
     */
    public HotelCommentCompareCacheBean.HotelCommentDataHolder commentDataHolder = new HotelCommentCompareCacheBean.HotelCommentDataHolder();
    public int selectHotelIndex = 0;

    public HotelBasicInformationModel getSelectHotelModel() {
        // Returns null for any index outside the list, for example index 3 when there are 3
        // hotels, or any negative index.
        if (this.selectHotelIndex < 0 || this.selectHotelIndex >= this.commentCompareHotelList.size()) {
            return null;
        }
        return this.commentCompareHotelList.get(this.selectHotelIndex);
    }

    public boolean restoreCommentDataFromCache() {
        HotelBasicInformationModel hotel = getSelectHotelModel();
        if (hotel == null) {
            return false;
        }
        // Creates a holder on the first visit, so the selected hotel always has a map entry after
        // this call.
        if (!this.commentDataMap.containsKey(Integer.valueOf(hotel.hotelID))) {
            this.commentDataMap.put(Integer.valueOf(hotel.hotelID), new HotelCommentCompareCacheBean.HotelCommentDataHolder());
        }
        this.commentDataHolder = this.commentDataMap.get(Integer.valueOf(hotel.hotelID));
        // Returns false when there are no comments, even though the holder is now current, which
        // tells the caller to load them.
        if (this.commentDataHolder.commentList == null || this.commentDataHolder.commentList.size() <= 0) {
            return false;
        }
        return true;
    }

	/**
	 * Stores one hotel's comment state: loaded comments, the average points, the paging flag and
	 * the last requests.
	 */
	public static class HotelCommentDataHolder {
	    public CommentAvgPointInformationModel commentAvgPoint = new CommentAvgPointInformationModel();
	    public ArrayList<HotelCommentViewModel> commentList = new ArrayList();
	    public HotelCommentSearchRequest lastRequest = null;
	    public HotelCommentSearchRequest lastSuccessRequest = null;
	    public boolean hasMoreComment = false;
	    public String recommendPercent = "";
	    public ThirdPartyCommentInformationModel thirdPartyComment = new ThirdPartyCommentInformationModel();
	    public int nextPageExpiredType = 0;
	}
}
