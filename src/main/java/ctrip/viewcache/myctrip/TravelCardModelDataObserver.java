/*
 * Receives notifications from the observable in MyTravelListCacheBean. For an update action it
 * reads the changed card back from the singleton and passes it to onCardModelUpdate, whose body is
 * empty here, so subclasses supply the reaction.
 */
package ctrip.viewcache.myctrip;

import ctrip.business.basic.model.TravelOrderInformationModel;

import java.util.Observable;
import java.util.Observer;

/**
 * 智能行程Model观察者，监控通过MyTravelListCacheBean管理的行程数据变化
 */
public class TravelCardModelDataObserver implements Observer {

	/**
	 * 行程数据变化，NOTE是MyTravelListCacheBean，建议统一调用MyTravelListCacheBean中insert,update,delete等方法操作Model
	 * @param observable 被观察者
	 * @param data 请求
	 */
	@Override
	public void update(Observable observable, Object data) {
		if (data instanceof CardModelDataAction) {
			CardModelDataAction action = (CardModelDataAction) data;
			int code = action.code;
			// The card is fetched by ID after the update; getTravelCardById returns null if no
			// card has that ID, and that null is passed on.
			long smartTripId = action.extraData.getAsLong(CardModelDataAction.KEY_SMART_TRIP_ID);
			if (code == CardModelDataAction.ACTION_UPDATE) {
				TravelOrderInformationModel newTravelCard = MyTravelListCacheBean.getInstance().getTravelCardById(smartTripId);
				onCardModelUpdate(newTravelCard);
			}
		}
	}

	/**
	 * 智能行程Model数据发生变化，NOTE是MyTravelListCacheBean中暴露的方法实现的，
	 * @see
	 * ctrip.viewcache.myctrip.MyTravelListCacheBean
	 * @param newModel 新的行程模型
	 */
	public void onCardModelUpdate(TravelOrderInformationModel newModel) {
		
	}
}
