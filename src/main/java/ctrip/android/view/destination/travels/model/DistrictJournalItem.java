/*
 * Holds one travel journal for a list and builds it from either a server list entry or a detail
 * response, each mapping a numeric journalState onto isOpen and syncState. mergeJournals
 * reconciles a locally kept list with the server's list. Local journals with a server id the
 * server no longer returns are removed from storage and dropped. Matched journals get their sync
 * state and counters updated in place, and server journals with no local match are appended. The
 * private index helpers key lists by journalId so the merge can find matches by id.
 */
package ctrip.android.view.destination.travels.model;

import android.annotation.SuppressLint;

import ctrip.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.business.districtEx.model.DistrictMyJournalItemModel;
import ctrip.sender.destination.action.ItineraryAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays") public class DistrictJournalItem {
	/**
	 * 游记id
	 */
	public int journalId = 0;
	/**
	 * 游记标题
	 */
	public String journalTitle = "";
	/**
	 * 游记封面图url
	 */
	public String coverImageUrl = "";
	public int fromType = 0;
	public int journalType = 0;
	/**
	 * 攒数
	 */
	public int loveCount = 0;
	/**
	 * 评论数
	 */
	public int commentCount = 0;
	/**
	 * 动态数
	 */
	public int noticeCount = 0;
	/**
	 * 作者昵称
	 */
	public String authorName = "";
	/**
	 * 发布时间
	 */
	public String publishTime = "";
	/**
	 * 最近更新
	 */
	public String lastUpdateTime = "";
	/**
	 * 未用
	 */
	public int unusedCount = 0;
	/**
	 * 游记服务器版本
	 */
	public int serverVersion = 0;

	public int label = 0;
	/**
	 * 天数
	 */
	public int daysCount = 0;
	/**
	 * 照片数
	 */
	public int picCount = 0;
	/**
	 * 来自服务器的游记
	 */
	public boolean fromResponse = false;
	/**
	 * 识别游记的key
	 */
	public String journalKey = "";

	/**
	 * 1-可编辑 2-需更新 3-正常 4-已删除
	 */
	public int syncState = 3;
	/**
	 * 是否公开 null-未定 true-公开
	 */
	public Boolean isOpen = null;
	/**
	 * 浏览数
	 */
	public int lookCount = 0;
	/**
	 * 游记天数
	 */
	public String travelDayCount = "";
	/**
	 * 游记时间
	 */
	public String travelTime = "";
	/**
	 * 游记同行人
	 */
	public String travelFriend = "";
	/**
	 * 游记人均消费
	 */
	public int averagePrice = 0;
	/**
	 * 游记标签
	 */
	public String journalTag = "";

	public DistrictJournalItem() {

	}

	/**
	 * Copies a server list entry field by field; fromResponse stays false and journalKey keeps its
	 * empty default, so matching relies on journalId.
	 */
	private static DistrictJournalItem fromItemModel(DistrictMyJournalItemModel itemModel) {
		DistrictJournalItem item = new DistrictJournalItem();
		item.journalId = itemModel.journalId;
		item.journalTitle = itemModel.journalTitle;
		item.journalType = itemModel.journalType;
		item.authorName = itemModel.authorName;
		item.fromType = itemModel.fromType;
		item.coverImageUrl = itemModel.coverImageUrl;
		item.daysCount = itemModel.daysCount;
		item.picCount = itemModel.picCount;
		item.lastUpdateTime = itemModel.lastUpdateTime;
		item.loveCount = itemModel.loveCount;
		item.commentCount = itemModel.commentCount;
		item.label = itemModel.label;
		item.publishTime = itemModel.publishTime;
		item.fromResponse = false;
		item.serverVersion = itemModel.serverVersion;
		item.lookCount = itemModel.lookCount;
		item.noticeCount = itemModel.noticeCount;
		item.travelDayCount = itemModel.travelDayCount;
		item.travelTime = itemModel.travelTime;
		item.travelFriend = itemModel.travelFriend;
		item.averagePrice = itemModel.averagePrice;
		item.journalTag = itemModel.journalTag;
		// journalState 0 marks the journal public with syncState left at 3, 2 gives syncState 4,
		// and any negative value gives 1. Any other value, such as 1, leaves isOpen null and
		// syncState 3; isOpen is never set to false here.
		if (itemModel.journalState == 0) {
			item.isOpen = true;
		}else if(itemModel.journalState == 2)
		{
			item.syncState = 4;
		}
		else if(itemModel.journalState < 0){
			item.syncState = 1;
		}

		return item;
	}

	/**
	 * Tags the item with the caller's journalKey and fromResponse true. A null response returns an
	 * all-default item without the key, and authorName falls back to "" when there is no author
	 * model.
	 */
	public static DistrictJournalItem fromDetailResponse(String journalKey,
													 DistrictJournalDetailSearchResponse response) {
		DistrictJournalItem item = new DistrictJournalItem();
		if (response != null) {
			item.journalId = response.journalId;
			item.journalTitle = response.title;
			item.journalType = response.journalType;
			item.authorName = response.authorModel == null?"":response.authorModel.nickName;
			item.fromType = response.fromType;
			item.coverImageUrl = response.coverImg;
			item.daysCount = response.daysCount;
			item.picCount = response.picCount;
			item.lastUpdateTime = response.lastUpdateTime;
			item.loveCount = response.loveCount;
			item.commentCount = response.commentCount;
			item.label = response.label;
			item.publishTime = response.publishTime;
			item.fromResponse = true;
			item.journalKey = journalKey;
			item.serverVersion = response.serverVersion;
			item.lookCount = response.lookCount;
			item.travelDayCount = response.travelDayCount;
			item.travelTime = response.travelTime;
			item.travelFriend = response.travelFriend;
			item.averagePrice = response.averagePrice;
			item.journalTag = response.journalTag;
			if (response.journalState == 0) {
				item.isOpen = true;
			} else if (response.journalState < 0){
				item.syncState = 1;
			}else if(response.journalState == 2)
			{
				item.syncState = 4;
			}
		}

		return item;
	}

	/**
	 * Returns a new list, but the local items in it are the same objects passed in, so the updates
	 * below also show through the caller's list. Kept local items stay in their order, and new
	 * server items follow in server order.
	 */
	public static ArrayList<DistrictJournalItem> mergeJournals(ArrayList<DistrictMyJournalItemModel> journals,
			ArrayList<DistrictJournalItem> localJournals) {
		// 移除服务器已经删除的游记
		Map<Integer, DistrictMyJournalItemModel> jourIdIndexMap = indexByJournalId(journals);
		// Besides filtering, this step deletes stale journals from storage through
		// ItineraryAction, so the merge has a side effect even when nothing is returned
		// differently.
		ArrayList<DistrictJournalItem> ret = filterStale(localJournals, jourIdIndexMap);
		Map<Integer, DistrictJournalItem> idIndexMap = indexById(ret);
		for (DistrictMyJournalItemModel itemModel : journals) {
			DistrictJournalItem item = fromItemModel(itemModel);
			int version = item.serverVersion;
			if (idIndexMap.containsKey(itemModel.journalId)) {
				DistrictJournalItem localItem = idIndexMap.get(itemModel.journalId);
				int localVersion = localItem.serverVersion;
				// Example: local version 3 against server 5 sets syncState 2 and takes the
				// server's day count, while local 5 against server 3 sets syncState 1.
				if (localVersion > version) {
					localItem.syncState = 1;
				}
				if (localVersion < version) {
					localItem.syncState = 2;
					localItem.daysCount = item.daysCount;
				}
				// The deleted mark applies only when versions agree, so a local copy with pending
				// or incoming changes keeps state 1 or 2.
				if (itemModel.journalState == 2 && localVersion == version){
					localItem.syncState = 4;
				}
				// Counters and visibility always come from the server, even when local content is
				// newer.
				localItem.loveCount = item.loveCount;
				localItem.isOpen = item.isOpen;
				localItem.commentCount = item.commentCount;
				localItem.lookCount = item.lookCount;
				localItem.noticeCount = item.noticeCount;
			} else {
				// Server journals with no positive-id local match, including any with an id of
				// zero or below, are appended as freshly converted items.
				ret.add(item);
			}
		}

		return ret;
	}

	private static ArrayList<DistrictJournalItem> filterStale(ArrayList<DistrictJournalItem> items,
													   Map<Integer, DistrictMyJournalItemModel> jourIndex) {
		ArrayList<DistrictJournalItem> ret = new ArrayList<DistrictJournalItem>();
		for (DistrictJournalItem item : items) {
			// Items with an id of zero or below have no server counterpart to check and are always
			// kept.
			if (item.journalId > 0 && !jourIndex.containsKey(item.journalId)) {
				new ItineraryAction().removeDistrictJournal(item.journalKey);
			} else {
				ret.add(item);
			}
		}
		return ret;
	}

	private static Map<Integer, DistrictMyJournalItemModel> indexByJournalId(
			ArrayList<DistrictMyJournalItemModel> journals) {
		Map<Integer, DistrictMyJournalItemModel> ret = new HashMap<Integer, DistrictMyJournalItemModel>();
		for (DistrictMyJournalItemModel item : journals) {
			ret.put(item.journalId, item);
		}

		return ret;
	}

	private static Map<Integer, DistrictJournalItem> indexById(ArrayList<DistrictJournalItem> journals) {
		Map<Integer, DistrictJournalItem> ret = new HashMap<Integer, DistrictJournalItem>();
		for (DistrictJournalItem item : journals) {
			// Skipping ids of zero or below keeps unsynced local journals, which may share id 0,
			// from matching server entries.
			if (item.journalId > 0) {
				ret.put(item.journalId, item);
			}
		}

		return ret;
	}
}
