/*
 * Comment search variant of the list bean. It starts sorted by time and switches off the
 * per-filter snapshot map by overriding the three cache methods with empty bodies.
 */
package ctrip.viewcache.hotel;

import ctrip.business.hotel.model.HotelCommentKeywordInformationModel;
import ctrip.viewcache.hotel.viewmodel.HotelCommentFilterViewModel.CommentOrderType;

import java.util.ArrayList;
import ctrip.viewcache.hotel.viewmodel.HotelCommentFilterViewModel;

/**
 * 点评搜索bean
 * */
public class HotelCommentSearchCacheBean extends HotelCommentListCacheBean {
	// 关键词
	public String keyword = "";
	// 第一次搜索的时候的关键词数据
	public ArrayList<HotelCommentKeywordInformationModel> keywordList = new ArrayList<HotelCommentKeywordInformationModel>();
	public HotelCommentSearchCacheBean() {
		// The constructor body runs after the superclass field initialisers, so this overrides the
		// filter model's default order and is not itself overwritten.
		this.commentFilterViewModel.commentOrderType = HotelCommentFilterViewModel.CommentOrderType.Time; // 按时间排序
	}
	@Override
	public void saveCommentListDataToCache() {
		// 搜索页面不缓存点评列表数据
	}
	/**
	 * Because this always returns false, a restore never succeeds on the search page.
	 */
	@Override
	public boolean restoreCommentListDataFromCache() {
		// 搜索页面，不需要取缓存数据，默认返回false
		return false;
	}
	@Override
	public void clearCommentListDataCacheIfNecessary() {
		// 搜索页面，请求数据前，不需要判断是否需要清除数据
	}
}
