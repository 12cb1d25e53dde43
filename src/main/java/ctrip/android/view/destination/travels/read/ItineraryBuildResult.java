/*
 * Pairs the groups built by ItineraryNodeConverter with the flat list of image nodes. The
 * no-argument form starts both lists empty instead of null.
 */
package ctrip.android.view.destination.travels.read;

import ctrip.business.districtEx.model.JournalNodeModel;

import java.util.ArrayList;

public class ItineraryBuildResult {
	public ArrayList<JournalNodeModel> nodes;
	public ArrayList<ItineraryNodeGroup> groups;
	
	public ItineraryBuildResult() {
		nodes = new ArrayList<JournalNodeModel>();
		groups = new ArrayList<ItineraryNodeGroup>();
	}
	
	public ItineraryBuildResult(ArrayList<ItineraryNodeGroup> groups, ArrayList<JournalNodeModel> nodes) {
		this.nodes = nodes;
		this.groups = groups;
	}
}
