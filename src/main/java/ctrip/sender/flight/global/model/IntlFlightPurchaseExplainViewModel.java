package ctrip.sender.flight.global.model;

import ctrip.business.ViewModel;
import ctrip.sender.flight.board.model.BasicDescriptionViewModel;

/**
 * 
 * @类说明：机票国际模块-购票须知数据
 *
 */
public class IntlFlightPurchaseExplainViewModel extends ViewModel {

	
	/**  行李说明*/
	public BasicDescriptionViewModel baggageDescModel = new BasicDescriptionViewModel();
	
	/**  国际国内异地说明（国际转国内）*/
	public BasicDescriptionViewModel diffAirportDescModel = new BasicDescriptionViewModel();
	
	/**  国际单程说明：联程产品说明 海岛产品需要注明*/
	public BasicDescriptionViewModel standingAndValidityDescModel = new BasicDescriptionViewModel();
}
