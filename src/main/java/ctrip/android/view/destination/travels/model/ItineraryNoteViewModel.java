/*
 * Represents a text note in an itinerary with an attached location and converts it to and from
 * JournalNodeModel. On output, the note is typed as a note with or without a POI depending on the
 * attached location's poiType.
 */
package ctrip.android.view.destination.travels.model;

import ctrip.android.view.destination.travels.cenum.DestIteNodeEnum;
import ctrip.android.view.destination.travels.cenum.IteNodeType;
import ctrip.android.view.destination.travels.cenum.TravelsPoiType;
import ctrip.business.districtEx.model.JournalNodeModel;

/**
 * TextNode ViewModel of Itinerary
 */
public class ItineraryNoteViewModel extends ItineraryBaseNodeDetailViewModel {
    private static final long serialVersionUID = -6983055669463721053L;

    public String text;

    public ItineraryNoteViewModel() {
        eNodeType = DestIteNodeEnum.NOTE;
    }

    /**
     * A null node returns a note with no text. Otherwise the location is rebuilt from the same
     * node, which also copies its date.
     */
    public static ItineraryNoteViewModel fromJournalNodeModel(JournalNodeModel journalNodeModel) {
        ItineraryNoteViewModel noteRet = new ItineraryNoteViewModel();
        if (journalNodeModel != null) {
            noteRet.text = journalNodeModel.textElement;
            noteRet.date = journalNodeModel.date;

            noteRet.locationElementModel = ItineraryLocationViewModel.fromJournalNodeModel(journalNodeModel);
        }
        return noteRet;
    }

    public JournalNodeModel toJournalNodeModel() {
        JournalNodeModel journalNodeModel = new JournalNodeModel();
        journalNodeModel.textElement = this.text;
        journalNodeModel.date = this.date;

        // Requires locationElementModel to be non-null. For an EMPTY location, the converted copy
        // gets poiId -1 so the outgoing node carries no POI id, while the location's other fields
        // are still sent.
        if (locationElementModel.poiType == TravelsPoiType.EMPTY.type) {
            journalNodeModel.nodeType = IteNodeType.NOTEWITHOUTPOI.type;
            journalNodeModel.locationElementModel = locationElementModel.toLocationItemModel();
            journalNodeModel.locationElementModel.poiId = -1;
            journalNodeModel.locationElementModel.poiType = TravelsPoiType.EMPTY.type;
        } else {
            journalNodeModel.locationElementModel = locationElementModel.toLocationItemModel();
            journalNodeModel.nodeType = IteNodeType.NOTE.type;
        }
        return journalNodeModel;
    }
}
