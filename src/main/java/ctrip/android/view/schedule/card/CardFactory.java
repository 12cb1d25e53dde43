/*
 * Picks the BaseScheduleCard subclass for an order's businessType and passes the order and host to
 * its constructor. A null model or an unmatched type returns null, so callers must handle a
 * missing card.
 */
package ctrip.android.view.schedule.card;

import ctrip.android.view.schedule.card.card2.AddCardExpandAnimationListener;
import ctrip.android.view.schedule.card.card2.AddressEditListener;
import ctrip.android.view.schedule.card.card2.CalendarWeekHolder;
import ctrip.android.view.schedule.card.card2.CityClickListener;
import ctrip.android.view.schedule.card.card2.ExtraScheduleCard;
import ctrip.android.view.schedule.card2.FlightCardPresenter;
import ctrip.android.view.schedule.card.card2.FlightSegmentViewHolder;
import ctrip.android.view.schedule.card.card2.PoiScheduleCard;
import ctrip.android.view.schedule.card.card2.ScheduleCardTypeListener;
import ctrip.android.view.schedule.card2.ScheduleSampleCard;
import ctrip.android.view.schedule.card.card2.TrainScheduleCard;
import ctrip.business.basic.model.TravelOrderInformationModel;

public class CardFactory {

	public static BaseScheduleCard create(TravelOrderInformationModel model, ScheduleCardHost host) {
		BaseScheduleCard   card = null;
		if (model == null) {
			return card;
		}
		// Types 1 and 2 share a class, as do 3 and 4. Type 300 gets only the model, not the host.
		// For example, type 4 gives a CalendarWeekHolder and type 6 gives null.
		switch (model.businessType) {
		case 1:
		case 2:
			card = new FlightCardPresenter(model, host);
			break;
		case 3:
		case 4:
			card = new CalendarWeekHolder(model, host);
			break;
		case 9:
			card = new PoiScheduleCard(model, host);
			break;
		case 5:
			card = new TrainScheduleCard(model, host);
			break;
		case 7:
			card = new FlightSegmentViewHolder(model, host);
			break;
		case 19:
			card = new ScheduleCardTypeListener(model, host);
			break;
			
		case 20:
			card = new AddCardExpandAnimationListener(model, host);
			break;
			
		case 15:
			card = new CityClickListener(model, host);
			break;
		case 100:
			card = new ExtraScheduleCard(model, host);
			break;
		case 200:
			card = new ScheduleSampleCard(model, host);
			break;
		case 300:
			card = new AddressEditListener(model);
		}
		return card;
	}

}
