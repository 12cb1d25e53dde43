package ctrip.sender.flight.global.model;

import ctrip.business.ViewModel;
import ctrip.sender.flight.board.model.BasicDescriptionViewModel;

/**
 * 
 * @类说明：机票国际模块-点击列表，打开蒙层之后的数据
 *
 */
public class IntlFlightRemarkViewModel extends ViewModel {


	/**  change改签说明*/
	public BasicDescriptionViewModel changeDescModel = new BasicDescriptionViewModel();
	/**  refund退票说明*/
	public BasicDescriptionViewModel refundDescModel = new BasicDescriptionViewModel();
	/**  sign签转说明*/
	public BasicDescriptionViewModel signDescModel = new BasicDescriptionViewModel();
	/**  NoShow代表过期航班是否能退) */
	public BasicDescriptionViewModel  noShowDescModel = new  BasicDescriptionViewModel();
}
