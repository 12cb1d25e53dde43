/*
 * Caches the user's current trip cards in one shared instance, ordered by sortTime, and tells
 * observers about updates. Every method that changes or searches userActionList locks on the list
 * itself. insertTravelCard and updateTravelCard keep the time order through
 * insertTravelCardToList, and updateTravelCard also notifies observers with a CardModelDataAction.
 * initIfNotInited loads the saved schedules from UserCacheManager once, and doOfflineCache writes
 * the list back.
 */
package ctrip.viewcache.myctrip;

import android.content.ContentValues;

import ctrip.business.basic.model.TravelFlightSegmentModel;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.business.database.UserCacheManager;
import ctrip.business.viewmodel.AddTravelCardViewModel;
import ctrip.business.viewmodel.AnalysisTravelViewModel;
import ctrip.business.viewmodel.TravelCardLocationViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;

/**
 * “我的行程”界面数据缓存和增删改等单实例(单例)模式访问
 * @see
 * ctrip.tourcache.TourActivityCache
 */

public class MyTravelListCacheBean extends TourActivityCache{
	private MyTravelListCacheBean(){
		
	}
	
	/**
	 * 惰性实例化方法
	 * @return MyTravelListCacheBean对象
	 */
	public static MyTravelListCacheBean getInstance(){
		// Created on the first call and returned on every later call; this check takes no lock.
		if(instance == null)
			instance = new MyTravelListCacheBean();
		return instance;
	}
	
	private static MyTravelListCacheBean instance;
	
	
	/**
	 * 行程按时间顺序插入到当前行程列表的索引位置
	 * @param travelCard
	 * @param smartTripList
	 * @return 插入的索引位置
	 */
	public static int insertTravelCardToList(
			TravelOrderInformationModel travelCard, ArrayList<TravelOrderInformationModel> smartTripList) {
		
		// Counts leading entries for which DateUtil.isAfter(entry.sortTime, card.sortTime, 5) is
		// false, stops at the first true one, and inserts there. Example: false for entries 0 and
		// 1 and true for entry 2 puts the card at index 2; an empty list gives 0.
		int insertIndex = 0;
		for (int i = 0; i < smartTripList.size(); i++) {
			if (!DateUtil.isAfter(smartTripList.get(i).sortTime, travelCard.sortTime,
					5)) {
				insertIndex++;
			} else {
				break;
			}
		}
		smartTripList.add(insertIndex, travelCard);
		return insertIndex;
	}
	
	/**
	 * “我的行程”的当前行程缓存模型列表，后台线程与主线程安全通信需要注意多线程操作同步操作
	 * 如果要遍历，建议复制出来遍历
	 */
	private final ArrayList<TravelOrderInformationModel> userActionList = new ArrayList<TravelOrderInformationModel>();

	/**
	 * 为这个缓存类添加监听的观察者
	 */
	final Observable observable = new Observable() {
		@Override
		public void notifyObservers(Object arg) {
			// java.util.Observable only delivers when its changed flag is set and clears it
			// afterwards, so setting it here makes every notifyObservers call reach the observers.
			setChanged();
			super.notifyObservers(arg);
		}
	};
	
	/**
	 * 删除观察者
	 */
	public void deleteObserver(TravelCardModelDataObserver observer) {
		observable.deleteObserver(observer);
	}
	
	/**
	 * 添加观察者
	 */
	public void addObserver(TravelCardModelDataObserver observer) {
		observable.addObserver(observer);
	}
	
	public void deleteObservers() {
		observable.deleteObservers();
	}
	
	// 请求获取智能行程的时间
	public long lastUserActionListSendTime = 0;
	boolean inited = false;

	public TravelCardLocationViewModel travelCardLocation = new TravelCardLocationViewModel();
	public List<TravelFlightSegmentModel> tripRangeList;
	public int addCardResult;
	// 手动智能行程添加
	public AddTravelCardViewModel insertNewCard = null;
	public AddTravelCardViewModel updateNewCard = null;
	public ArrayList<AnalysisTravelViewModel> analysisTravelInfoList = new ArrayList<AnalysisTravelViewModel>();
	public ArrayList<TravelOrderInformationModel> addNewCardList = new ArrayList<TravelOrderInformationModel>();

	public String analysisAddResult = "";

	/**
	 * 行程按时间顺序插入到当前行程列表的索引位置
	 */
	public int insertTravelCard(TravelOrderInformationModel travelCard) {
		// userActionList is the lock shared by every writer. getTravelCardList copies the list
		// without taking this lock.
		synchronized (userActionList) {
			int index = insertTravelCardToList(travelCard, userActionList);
			return index;
		}
	}

	/**
	 * 删除某个ID的行程
	 */
	public void deleteTravelCard(TravelOrderInformationModel travelCard) {
		synchronized (userActionList) {
			// The removal is followed at once by break, so the iterator is not used again after
			// the change; only the first card with the ID is removed.
			for (TravelOrderInformationModel model : userActionList) {
				if (travelCard.smartTripID == model.smartTripID) {
					userActionList.remove(model);
					break;
				}
			}
		}
	}

	/**
	 * 更新某个ID的行程,按时间顺序插入到当前行程列表的索引位置，若行程时间变动，调用本方法更新。
	 */
	public int updateTravelCard(TravelOrderInformationModel travelCard) {
		synchronized (userActionList) {
			// Java locks are reentrant, so these nested synchronized calls do not block; removing
			// and reinserting moves a card whose sortTime changed to its new place.
			deleteTravelCard(travelCard.smartTripID);
			int index = insertTravelCard(travelCard);

			// The index starts at 0 and only grows, so observers hear of each update. They run on
			// this thread while the lock is held, and TravelCardModelDataObserver reads the card
			// back through getTravelCardById, which re-enters the lock.
			if (index >= 0) {
				ContentValues values = new ContentValues();
				values.put(CardModelDataAction.KEY_SMART_TRIP_ID, travelCard.smartTripID);
				CardModelDataAction action = new CardModelDataAction(CardModelDataAction.ACTION_UPDATE, values);
				observable.notifyObservers(action);
			}
			return index;
		}
	}

	/**
	 * 删除行程
	 */
	public void deleteTravelCard(long smartTripId) {
		synchronized (userActionList) {
			for (TravelOrderInformationModel model : userActionList) {
				if (smartTripId == model.smartTripID) {
					userActionList.remove(model);
					break;
				}
			}
		}
	}

	/**
	 * 获取某个ID的行程,,获取行程模型，可用于增删改查（向服务提交）
	 * 
	 * @param smartTripId
	 *            智能行程Id
	 * @return 智能行程模型
	 */
	public TravelOrderInformationModel getTravelCardById(long smartTripId) {
		synchronized (userActionList) {
			// Returns null for an empty list or when no card has the ID; the first match wins.
			if (userActionList == null || userActionList.size() == 0)
				return null;
			for (TravelOrderInformationModel model : userActionList) {
				if (model.smartTripID == smartTripId)
					return model;
			}
			return null;
		}
	}

	/**
	 * 将数据列表内容设置为所添加的collection集合中的内容
	 * @param c 内容(集合)
	 */
	public void clearWithAddAll(Collection<? extends TravelOrderInformationModel> c) {
		synchronized (userActionList) {
			// Because the list is empty after clear, addAll takes the whole collection without the
			// duplicate check; a null or empty collection leaves the list empty but still marks it
			// inited.
			userActionList.clear();
			addAll(c);
			inited = true;
		}
	}

	/**
	 * 获取缓存的“我的行程”数据列表(当前行程)
	 * 
	 */
	public List<TravelOrderInformationModel> getTravelCardList() {
		return new ArrayList<TravelOrderInformationModel>(userActionList);
	}

	/**
	 * 获取行程在“我的行程”中的索引
	 * @param travelOrder 行程
	 * @return 第一个匹配的行程索引index，找不到返回-1
	 */
	public int getTripTravelOrderIndex(TravelOrderInformationModel travelOrder) {
		synchronized (userActionList) {
			// Matches by smartTripID and returns the first index, or -1 for a null argument or an
			// empty list.
			if (travelOrder == null || userActionList == null || userActionList.size() == 0)
				return -1;

			for (int i = 0; i < userActionList.size(); i++) {
				if (userActionList.get(i).smartTripID == travelOrder.smartTripID) {
					return i;
				}
			}
			return -1;
		}
	}

	/**
	 * 获取当前存储的最新追加智能行程
	 * @return 智能行程模型
	 */
	public TravelOrderInformationModel getLastAddSmartTripTravelOrderInformation() {
		// Null when no card was added yet or when the added card is no longer in the list.
		return insertNewCard == null ? null : getTravelCardById(insertNewCard.smartTripID);
	}
	
	/**
	 * 获取当前存储的最新追加智能行程的行程索引index
	 * @return 行程索引index
	 */
	public int getLastAddSmartTripTravelOrderInformationIndex() {
		return getTripTravelOrderIndex(insertNewCard);
	}

	/**
	 * 获取当前存储的最后更新智能行程
	 * @return 智能行程模型
	 */
	public TravelOrderInformationModel getLastUpdateSmartTripTravelOrderInformation() {
		return updateNewCard == null ? null : getTravelCardById(updateNewCard.smartTripID);
	}
	
	/**
	 * 获取当前存储的最后更新智能行程的行程索引index
	 * @return 行程索引index
	 */
	public int getLastUpdateSmartTripTravelOrderInformationIndex() {
		return getTripTravelOrderIndex(updateNewCard);
	}

	/**
	 * @param index 第几张卡片
	 * @return 获取第index个卡片
	 */
	public TravelOrderInformationModel getTravelCard(int index) {
		synchronized (userActionList) {
			if (index >= 0 && index < userActionList.size()) {
				return userActionList.get(index);
			}
			return null;
		}
	}

	/**
	 * 添加不重复的行程，返回是否有行程被加入
	 * @param c 行程集合
	 * @return 是否有行程被加入
	 */
	public boolean addAll(Collection<? extends TravelOrderInformationModel> c) {
		if (c == null || c.isEmpty())
			return false;
		synchronized (userActionList) {
			// On an empty list everything in c is added as is. Otherwise nulls and already seen
			// IDs are skipped; example: list IDs {1, 2} with c holding 2, 3, 3 and null adds one
			// card 3 and returns true.
			if (userActionList.isEmpty()) {
				return userActionList.addAll(c);
			} else {
				boolean added = false;
				HashSet<Long> contains = new HashSet<Long>();
				for (TravelOrderInformationModel model : userActionList) {
					if (model != null)
						contains.add(model.smartTripID);
				}
				for (TravelOrderInformationModel model : c) {
					if (model == null)
						continue;
					long userId = model.smartTripID;
					if (contains.contains(userId))
						continue;
					userActionList.add(model);
					contains.add(userId);
					added = true;
				}
				return added;
			}
		}
	}

	/**
	 * 检测是否已初始化
	 */
	public boolean isInited() {
		// Fast path without the lock; a list filled by insertTravelCard or addAll also counts as
		// inited, so initIfNotInited then skips loading.
		if (inited || !userActionList.isEmpty()) {
			return true;
		}
		synchronized (userActionList) {
			return inited;
		}
	}

	/**
	 * 初始化用户数据，在第一次调用的时候才初始化
	 */
	public void initIfNotInited() {
		if (!isInited())
			synchronized (userActionList) {
				// Checked again under the lock so two threads arriving together load the saved
				// schedules only once.
				if (!isInited()) {
					clearWithAddAll(UserCacheManager.getSchedules());
					inited = true;
				}
			}
	}

	/**
	 * Saves the list under the lock that its writers hold.
	 */
	public void doOfflineCache() {
		synchronized (userActionList) {
			UserCacheManager.saveSchedules(userActionList);
		}
	}
}
