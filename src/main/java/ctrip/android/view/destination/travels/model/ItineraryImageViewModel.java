/*
 * Converts a photo node between the server's journal node and the screens' list, carrying its
 * media item, caption, day and place. On the way back the node type is chosen from the caption.
 * path and localId are never touched by either conversion.
 */
package ctrip.android.view.destination.travels.model;

import ctrip.android.view.destination.travels.cenum.DestIteNodeEnum;
import ctrip.android.view.destination.travels.cenum.IteNodeType;
import ctrip.business.districtEx.model.JournalNodeModel;
import ctrip.business.districtEx.model.MediaItemModel;
import ctrip.foundation.util.StringUtil;

/**
 * A photo of the note, with its caption, the place it belongs to and, for a photo picked on this
 * phone, its file path and gallery id.
 */
public class ItineraryImageViewModel extends ItineraryBaseNodeDetailViewModel {
    private static final long serialVersionUID = 1L;

    /**
     * Starts as a fresh item; fromJournalNodeModel replaces it with the server node's own item, so
     * both then refer to the same object.
     */
    public MediaItemModel mediaElementModel = new MediaItemModel();
    public String text = "";
    public String path = "";
    public int localId;

    public ItineraryImageViewModel() {
        eNodeType = DestIteNodeEnum.IMAGE;
    }

    public static ItineraryImageViewModel fromJournalNodeModel(JournalNodeModel journalNodeModel) {
        ItineraryImageViewModel imageRet = new ItineraryImageViewModel();
        if (journalNodeModel != null) {
            imageRet.mediaElementModel = journalNodeModel.mediaElementModel;
            imageRet.text = journalNodeModel.textElement;
            imageRet.date = journalNodeModel.date;
            // The place is built from the same server node by the location converter.
            imageRet.locationElementModel = ItineraryLocationViewModel.fromJournalNodeModel(journalNodeModel);
        }
        return imageRet;
    }

    /** A photo with a caption is written as an image note, one without as a plain image. */
    public JournalNodeModel toJournalNodeModel() {
        JournalNodeModel journalNodeModel = new JournalNodeModel();
        journalNodeModel.mediaElementModel = this.mediaElementModel;
        journalNodeModel.textElement = this.text;
        journalNodeModel.date = this.date;
        // Without a place, the outgoing node's location is left at JournalNodeModel's default.
        if (locationElementModel != null) {
            journalNodeModel.locationElementModel = locationElementModel.toLocationItemModel();
        }
        // A caption of "Lake" gives IMAGENOTE; a caption StringUtil counts as empty gives IMAGE.
        journalNodeModel.nodeType = StringUtil.isEmpty(this.text) ? IteNodeType.IMAGE.type : IteNodeType.IMAGENOTE.type;
        return journalNodeModel;
    }
}
