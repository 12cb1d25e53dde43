/*
 * Holds a note title and its note items. The constructor reassigns both fields to the same empty
 * values as their initializers, so each instance starts empty.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;
import ctrip.business.flightCommon.model.NoteItemInformationModel;

import java.util.ArrayList;

public class FlightTrainTransferInfoViewModel extends ViewModel
{
	public String noteTitle = "";
    public ArrayList<NoteItemInformationModel> noteItemList = new ArrayList<NoteItemInformationModel>();

    public FlightTrainTransferInfoViewModel()
    {
    	noteTitle = "";
    	noteItemList = new ArrayList<NoteItemInformationModel>();
    }
}
