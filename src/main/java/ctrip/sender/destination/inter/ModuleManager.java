/*
 * Hands out instances of the destination module's service and sender interfaces. Each one is built
 * by passing the interface class and a newly created proxy object to
 * BeanFactory.getInstance4Interface. Three proxy kinds are used: HttpProxy for
 * IDestinationService, ThreadProxy for IItineraryAction, and SenderProxy for the sender interfaces
 * such as MerchantsSender and TransportSender. Both itinerary getters first set the static
 * TempDataDao.context, which is shared state written before the factory call.
 */
package ctrip.sender.destination.inter;

import android.content.Context;

import ctrip.business.controller.BusinessController;
import ctrip.sender.destination.common.SenderProxy;
import ctrip.sender.destination.core.http.HttpProxy;
import ctrip.sender.destination.core.tempdata.TempDataDao;
import ctrip.sender.destination.core.thread.ThreadProxy;
import ctrip.sender.destination.help.BeanFactory;

/**
 * 发送器管理
 */
public class ModuleManager {

	/**
	 * 获取目的地model访问器实例
	 * 
	 * @return
	 */
	public static IDestinationService getDestinationService() {
		return BeanFactory.getInstance4Interface(IDestinationService.class,
				new HttpProxy());
	}

	/**
	 * 获取目的地communication访问器实例
	 * 
	 * @return
	 */
	public static IItineraryAction getItineraryAction() {
		// Stores the application object in the shared static field before the instance is built,
		// so the field is already set by the time the caller gets the instance.
		TempDataDao.context = BusinessController.getApplication();

		return BeanFactory.getInstance4Interface(IItineraryAction.class,
				new ThreadProxy());
	}

	public static IItineraryAction getItineraryAction(Context context) {
		// The value assigned comes from BusinessController.getApplication(), and each call
		// overwrites the static field again.
		TempDataDao.context = BusinessController.getApplication();

		return BeanFactory.getInstance4Interface(IItineraryAction.class,
				new ThreadProxy());
	}

	/**
	 * 目的地专题下的sender用法（注意根据自身的功能模块来对应getxxSender）
	 * 
	 * @return
	 */
	public static DestinationActivitySender getDestinationActivitySender() {
		return BeanFactory.getInstance4Interface(
				DestinationActivitySender.class, new SenderProxy());
	}

	/**
	 * 目的地攻略下的sender用法
	 */
	public static DistrictJournalSender getDistrictJournalSender() {
		return BeanFactory.getInstance4Interface(DistrictJournalSender.class,
				new SenderProxy());
	}

	/**
	 * 目的地交通下的sender用法
	 */
	public static TransportSender getTransportSender() {
		return BeanFactory.getInstance4Interface(TransportSender.class,
				new SenderProxy());
	}

	/**
	 * 目的地联系人下的sender用法
	 * 
	 * @return
	 */
	public static DistrictLinkedSender getDistrictLinkedSender() {
		return BeanFactory.getInstance4Interface(DistrictLinkedSender.class,
				new SenderProxy());
	}

	/**
	 * TTD下的sender用法
	 * 
	 * @return
	 */
	public static TtdSender getTtdSender() {
		return BeanFactory.getInstance4Interface(TtdSender.class,
				new SenderProxy());
	}

	/**
	 * 本地商家的sender用法
	 * 
	 * @return
	 */
	public static MerchantsSender getMerchantsSender() {
		// Builds a new SenderProxy on every call, as the other sender getters do.
		return BeanFactory.getInstance4Interface(MerchantsSender.class,
				new SenderProxy());
	}
}
