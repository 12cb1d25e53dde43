/*
 * Keeps the comment filter state: option lists for travel type, guest impression and room, the
 * chosen item in each, and the sort order. Filter types 1, 2 and 3 key the selections, and a
 * selection that is null or named "全部" means no filter for that type. updateFilterTabList fills
 * the lists from server groups, createRequestQueryList turns selections into query items, and
 * isSameFilter checks a request against the current state. resetSelectTabs sets the lists to null
 * until updateFilterTabList runs again.
 */
package ctrip.viewcache.hotel.viewmodel;

import android.util.SparseArray;

import ctrip.business.ViewModel;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.hotel.HotelCommentSearchRequest;
import ctrip.business.hotel.model.HotelBasicItemSettingModel;
import ctrip.business.hotel.model.HotelCommentStatGroupItemModel;

import java.util.ArrayList;
import java.util.List;

public class HotelCommentFilterViewModel extends ViewModel{
	//高级点评Filter类型
	private static final int FILTER_TYPE_TRAVEL_TYPE = 1;
	private static final int FILTER_TYPE_GUEST_IMPRESSION = 2;
	private static final int FILTER_TYPE_ROOM = 3;

	public enum CommentOrderType{
		Hot,
		Time,
	}

	/**
	 * Once filled by updateFilterTabList, each list starts with the "全部" item.
	 */
	public List<HotelBasicItemSettingModel> travelTypeList = new ArrayList<>();
	public List<HotelBasicItemSettingModel> guestImpressionList = new ArrayList<>();
	public List<HotelBasicItemSettingModel> roomInfoList = new ArrayList<>();
	
	/**
	 * Hot by default; isSameFilter matches orderBy 2 to Hot and orderBy 1 to Time.
	 */
	public CommentOrderType commentOrderType = CommentOrderType.Hot;


	//记录用户当前选择的点评筛选项(旅游类型,客人印象, 房型)
	public HotelBasicItemSettingModel selectTravelType = null;
	public HotelBasicItemSettingModel selectGuestImpression = null;
	public HotelBasicItemSettingModel selectRoom = null;


	/**
	 * Builds a new map from filter type to selection on each call. Null selections are stored too,
	 * so the map always has three entries.
	 */
	private SparseArray<HotelBasicItemSettingModel> currentSelectTabs() {
		//当前选择的
		SparseArray<HotelBasicItemSettingModel> views = new SparseArray<>();
		//旅游类型
		views.put(FILTER_TYPE_TRAVEL_TYPE, selectTravelType);
		//客人印象
		views.put(FILTER_TYPE_GUEST_IMPRESSION, selectGuestImpression);
		//房型
		views.put(FILTER_TYPE_ROOM, selectRoom);
		return views;
	}

	//region Clone Handler

	@Override
	public HotelCommentFilterViewModel clone() {
		// Casts the result of ViewModel.clone, and returns null if CloneNotSupportedException is
		// thrown.
		HotelCommentFilterViewModel clone = null;
		try {
			clone = (HotelCommentFilterViewModel)super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return clone;
	}
	//endregion
	//region 外部辅助方法:包括数据创建，数量查询等

	/*创建点评筛选查询条件*/
	public ArrayList<BasicItemSettingModel> createRequestQueryList() {
		// Emits one query item per real selection, with itemType set to the filter type and
		// itemValue to the item key. Example: travel type key "5" chosen, impression "全部" and room
		// null give one item {1, "5"}.
		ArrayList<BasicItemSettingModel> querys = new ArrayList<>();
        SparseArray<HotelBasicItemSettingModel> views = currentSelectTabs();
		int keysCount = views.size();
		for (int i = 0; i < keysCount; ++i) {
			int key = views.keyAt(i);
			HotelBasicItemSettingModel selectItem = views.get(key);

			if (selectItem == null || "全部".equals(selectItem.itemName)) {
				continue;
			}

			BasicItemSettingModel item = new BasicItemSettingModel();
			item.itemType = key;//FilterType代替
			item.itemValue = selectItem.itemKey;
			querys.add(item);
		}
		return querys;
	}


	//当前筛选栏包含的tab数量(不包含　'全部'　　tab)
	public int getSelectTabsCount() {

        // Counts the selections that are neither null nor "全部" across all three types, giving 0 to
        // 3.
        SparseArray<HotelBasicItemSettingModel> views = currentSelectTabs();

		int resultCount = 0;
		for (int i = 0, count = views.size(); i < count; ++i) {
			HotelBasicItemSettingModel item = views.valueAt(i);
			if (item == null){
				continue;
			}
			if (!"全部".equals(item.itemName)) {
				resultCount += 1;
			}
		}
		return resultCount;
	}

	//筛选旅游类型与客人印象的数量
	public int getSelectSiftTabsCount() {
		// Gives the same count but only over travel type and guest impression, ignoring the room,
		// so the result is 0 to 2.
		int resultCount = 0;
        HotelBasicItemSettingModel [] models = new HotelBasicItemSettingModel[]{selectTravelType,selectGuestImpression};
		for (HotelBasicItemSettingModel model: models) {
			if (model == null) {
				continue;
			}
			if (!"全部".equals(model.itemName)) {
				resultCount += 1;
			}
		}
		return resultCount;
	}

	//判断此条新创建的Request请求和
	//当前tabs是否命中相同内容,包括: 排序方式,选中的内容是否相同等
	public boolean isSameFilter(HotelCommentSearchRequest request) {
		// Returns true only when every query item matches a real selection with the same key, no
		// real selection is left unmatched, and the sort order agrees.
		SparseArray<HotelBasicItemSettingModel> filterCache = currentSelectTabs();
		
		//记录未被遍历过的Item
		List<HotelBasicItemSettingModel> tmpLeftList = new ArrayList<>();
		for (int i = 0, tabCount = filterCache.size(); i < tabCount; ++i) {
			// Null selections are added as well; the final check skips them.
			tmpLeftList.add(filterCache.valueAt(i));
		}
		//过滤存放未被遍历到的item List
		for (BasicItemSettingModel requestModel: request.hotelCommentStatQueryList) {
			// A query item for a type that has no real selection makes the filters differ.
			HotelBasicItemSettingModel cacheModel = filterCache.get(requestModel.itemType);
			//当前缓存的Filter为"全部"
			if (cacheModel == null || "全部".equals(cacheModel.itemName)) {
				return false;
			}
			else {
				//比较 选中item的key
				if (requestModel.itemValue.equals(cacheModel.itemKey)) {
					// Matched selections are removed so the loop below only sees the selections
					// the request did not cover.
					tmpLeftList.remove(cacheModel);
					continue;
				} else {
					return false;
				}
			}
		}

		//未被遍历到的Item中是否存在非全部条目
		for (HotelBasicItemSettingModel item: tmpLeftList) {
			if(item == null ) {continue;}
			if (!"全部".equals(item.itemName)) {
				return false;
			}
		}
		
		//比较排序方式
		int orderBy = request.sortingInfoModel.orderBy;

		// Any orderBy other than 1 or 2 gives false.
		return (orderBy == 1 && this.commentOrderType == CommentOrderType.Time)
				 ||
				(orderBy == 2 && this.commentOrderType == CommentOrderType.Hot)
				? true : false;
	}
	//endregion


	//判断是有筛选项被选择
	public boolean isSelectTravelType() {
		
		// True when a travel type other than "全部" is chosen; the next two methods test guest
		// impression and room the same way.
		return !(this.selectTravelType == null || "全部".equals(this.selectTravelType.itemName));
	}
	
	public boolean isSelectGusetimpression() {
		return !(this.selectGuestImpression == null || "全部".equals(this.selectGuestImpression.itemName));
	}
	
	public boolean isSelectRoom() {
		return !(this.selectRoom == null || "全部".equals(this.selectRoom.itemName));
	}
	
	//region Reset Handler

	public void resetSelectTabs(){
		//清除缓存列表
		this.travelTypeList = null;
		// The lists become null rather than empty.
		this.guestImpressionList = null;
		this.roomInfoList = null;
		this.selectTravelType = null;
		this.selectGuestImpression = null;
		this.selectRoom = null;
	}
	//重置所有筛选信息
	public void resetAllFilter(){
		// Also restores the default Hot order, which resetSelectTabs does not touch.
		resetSelectTabs();
		//重置排序状态
		this.commentOrderType = CommentOrderType.Hot;
	}
	//endregion

	//region 更新tab列表
	//更新筛选条件列表数据
	public void updateFilterTabList(List<HotelCommentStatGroupItemModel> tabListItems) {
		// Changes each incoming item list by inserting "全部" at index 0 and keeps a reference to
		// that list rather than a copy. Calling it twice with the same lists inserts a second
		// "全部". A group whose type is not 1, 2 or 3 still gets the item but is not stored.
		for (HotelCommentStatGroupItemModel tabItem: tabListItems) {
			//在列表首位添加“全部”选项
			HotelBasicItemSettingModel allItem = new HotelBasicItemSettingModel();
			allItem.itemKey = "全部";
			allItem.itemName = "全部";
			tabItem.itemsList.add(0, allItem);
			switch (tabItem.type) {
				//旅游类型选择
				case FILTER_TYPE_TRAVEL_TYPE: {
					this.travelTypeList = tabItem.itemsList;
					break;
				}
				//客人印象选择
				case FILTER_TYPE_GUEST_IMPRESSION: {
					this.guestImpressionList = tabItem.itemsList;
					break;
				}
				//房型选择
				case FILTER_TYPE_ROOM: {
					this.roomInfoList = tabItem.itemsList;
					//房型项的key使用其名称
					for (HotelBasicItemSettingModel roomInfoItem: tabItem.itemsList) {
						// The "全部" item keeps the key "全部" because its name is the same. Room
						// queries from createRequestQueryList therefore send the room name as
						// itemValue.
						roomInfoItem.itemKey = roomInfoItem.itemName;
					}
					break;
				}
			}
		}
	}
	//endregion
}
