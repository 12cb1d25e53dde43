/*
 * Output unit of ItineraryNodeConverter: a type code, one node or a node list, and a date group's
 * label.
 */
package ctrip.android.view.destination.travels.read;

import ctrip.business.districtEx.model.JournalNodeModel;

import java.util.ArrayList;

public class ItineraryNodeGroup {

	public int type;
	public JournalNodeModel node;
	public ArrayList<JournalNodeModel> nodes;
	public String dayLabel;

}
