/*
 * Converts a day marker between the server's journal node and the screens' list, carrying only the
 * date across in both directions.
 */
package ctrip.android.view.destination.travels.model;

import ctrip.android.view.destination.travels.cenum.DestIteNodeEnum;
import ctrip.android.view.destination.travels.cenum.IteNodeType;
import ctrip.business.districtEx.model.JournalNodeModel;

/**
 * The node that starts a day of the note.
 */
public class ItineraryDateViewModel extends ItineraryBaseNodeViewModel {
    private static final long serialVersionUID = 1L;

    public ItineraryDateViewModel() {
        // The screens call this kind DATA, while toJournalNodeModel writes the server type DATE.
        eNodeType = DestIteNodeEnum.DATA;
    }

    public static ItineraryDateViewModel fromJournalNodeModel(JournalNodeModel journalNodeModel) {
        ItineraryDateViewModel dateRet = new ItineraryDateViewModel();
        // A null node still gives a day marker, with the empty default date.
        if (journalNodeModel != null) {
            dateRet.date = journalNodeModel.date;
        }
        return dateRet;
    }

    public JournalNodeModel toJournalNodeModel() {
        JournalNodeModel journalNodeModel = new JournalNodeModel();
        journalNodeModel.nodeType = IteNodeType.DATE.type;
        journalNodeModel.date = this.date;
        return journalNodeModel;
    }
}
