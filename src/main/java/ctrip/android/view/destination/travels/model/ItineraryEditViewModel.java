/*
 * Builds the screens' node list from a server journal detail response by handing each server node
 * to the converter for its kind. The list keeps the server's order, one screen node per recognised
 * server node.
 */
package ctrip.android.view.destination.travels.model;

import java.io.Serializable;
import java.util.ArrayList;

import ctrip.android.view.destination.travels.cenum.IteNodeType;
import ctrip.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.business.districtEx.model.JournalNodeModel;

/**
 * A travel note as the screens hold it: its nodes in order (days, places, text notes, photos).
 */
public class ItineraryEditViewModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Never null: it starts empty and is only appended to, in server order.
     */
    public ArrayList<ItineraryBaseNodeViewModel> nodeList = new ArrayList<ItineraryBaseNodeViewModel>();

    /** Turns the server's nodes into the screens' nodes by their node type; nodes of other types are left out. */
    public static ItineraryEditViewModel fromDistrictJournalDetailSearchResponse(DistrictJournalDetailSearchResponse response) {
        ItineraryEditViewModel viewModel = new ItineraryEditViewModel();
        // A null response or a null node list gives an empty note rather than an error.
        if (response == null || response.nodeList == null) {
            return viewModel;
        }
        for (JournalNodeModel node : response.nodeList) {
            IteNodeType nodeType = IteNodeType.getIteNodeType(node.nodeType);
            // The check is needed because a switch on a null enum throws NullPointerException.
            if (nodeType == null) {
                continue;
            }
            switch (nodeType) {
                case DATE:
                    viewModel.nodeList.add(ItineraryDateViewModel.fromJournalNodeModel(node));
                    break;
                case POI:
                    viewModel.nodeList.add(ItineraryLocationViewModel.fromJournalNodeModel(node));
                    break;
                case NOTE:
                // Notes with and without a place share one converter, as do photos with and
                // without a caption.
                case NOTEWITHOUTPOI:
                    viewModel.nodeList.add(ItineraryNoteViewModel.fromJournalNodeModel(node));
                    break;
                case IMAGE:
                case IMAGENOTE:
                    viewModel.nodeList.add(ItineraryImageViewModel.fromJournalNodeModel(node));
                    break;
            }
        }
        return viewModel;
    }
}
