/*
 * Four title/description slots filled from note types 6 to 9 by FlightPolicyInfoViewModel; a later
 * note of the same type overwrites its slot.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;
import ctrip.sender.flight.board.model.BasicDescriptionViewModel;

public class FlightPurchaseExplainViewModel extends ViewModel {
    public BasicDescriptionViewModel hxPayDesc = new BasicDescriptionViewModel();
    public BasicDescriptionViewModel hxIsWhatDesc = new BasicDescriptionViewModel();
    public BasicDescriptionViewModel hxFeatureDesc = new BasicDescriptionViewModel();
    public BasicDescriptionViewModel hxAttentionDesc = new BasicDescriptionViewModel();
}
