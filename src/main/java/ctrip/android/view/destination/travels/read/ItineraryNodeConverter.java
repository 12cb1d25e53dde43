/*
 * Turns a journal detail response into an ordered list of ItineraryNodeGroup entries plus a flat
 * list of the image nodes among them. The response is first converted to an
 * ItineraryEditViewModel, whose node list is then walked once. Date, location and note nodes each
 * become one group, and an image with text becomes one group. Each run of consecutive textless
 * images is split into groups of one and two. Groups carry numeric type codes, and the flat image
 * list keeps the same order as the images in the groups.
 */
package ctrip.android.view.destination.travels.read;

import ctrip.android.view.destination.travels.cenum.DestIteNodeEnum;
import ctrip.android.view.destination.travels.cenum.TravelsPoiType;
import ctrip.android.view.destination.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.view.destination.travels.model.ItineraryDateViewModel;
import ctrip.android.view.destination.travels.model.ItineraryEditViewModel;
import ctrip.android.view.destination.travels.model.ItineraryImageViewModel;
import ctrip.android.view.destination.travels.model.ItineraryLocationViewModel;
import ctrip.android.view.destination.travels.model.ItineraryNoteViewModel;
import ctrip.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.business.districtEx.model.JournalNodeModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.help.DateHelper;

import java.util.ArrayList;

public class ItineraryNodeConverter {
	
	/**
	 * Wraps one textless image from a run in a group of type 2.
	 */
	private static ItineraryNodeGroup singleNodeGroup(JournalNodeModel node) {
		ItineraryNodeGroup group = new ItineraryNodeGroup();
		group.nodes = new ArrayList<JournalNodeModel>();
		group.nodes.add(node);
		group.type = 2;
		return group;
	}
	
	/**
	 * Wraps two adjacent textless images from a run in a group of type 7.
	 */
	private static ItineraryNodeGroup pairNodeGroup(JournalNodeModel node1, JournalNodeModel node2) {
		ItineraryNodeGroup group = new ItineraryNodeGroup();
		group.nodes = new ArrayList<JournalNodeModel>();
		group.nodes.add(node1);
		group.nodes.add(node2);
		group.type = 7;
		return group;
	}
	
	public static ItineraryBuildResult buildItinerary(DistrictJournalDetailSearchResponse response) {
		ItineraryBuildResult result;
		ItineraryEditViewModel viewModel = ItineraryEditViewModel.fromDistrictJournalDetailSearchResponse(response);
		// A null or empty node list yields empty lists rather than null.
		if (viewModel.nodeList == null || viewModel.nodeList.isEmpty()) {
			result = new ItineraryBuildResult();
		} else {
			ArrayList<JournalNodeModel> nodes = new ArrayList<JournalNodeModel>();
			ArrayList<ItineraryNodeGroup> groups = new ArrayList<ItineraryNodeGroup>();
			// Date nodes are gathered first so that every day label can be measured from the first
			// date node in list order.
			ArrayList<ItineraryBaseNodeViewModel> dateNodes = collectDateNodes(viewModel);
			for (int i = 0; i < viewModel.nodeList.size(); i++) {
				ItineraryBaseNodeViewModel node = viewModel.nodeList.get(i);
				switch (node.eNodeType) {
					case DATA: {
						ItineraryDateViewModel dateNode = (ItineraryDateViewModel) node;
						ItineraryNodeGroup group = new ItineraryNodeGroup();
						group.type = 6;
						group.node = dateNode.toJournalNodeModel();
						// The label is the DateHelper.getDayCompare result plus one; a result of 2
						// gives 3, formatted as 第3天.
						group.dayLabel = formatDayLabel(DateHelper.getDayCompare(node.date, dateNodes.get(0).date) + 1);
						groups.add(group);
						break;
					}
					case POI: {
						ItineraryLocationViewModel locationNode = (ItineraryLocationViewModel) node;
						// Locations whose poiType is EMPTY or UNKNOWN add no group.
						if (!(locationNode.poiType == TravelsPoiType.EMPTY.type || 
								locationNode.poiType == TravelsPoiType.UNKNOWN.type)) {
							ItineraryNodeGroup group = new ItineraryNodeGroup();
							group.type = 5;
							group.node = locationNode.toJournalNodeModel();
							groups.add(group);
						}
						break;
					}
					case NOTE: {
						ItineraryNoteViewModel noteNode = (ItineraryNoteViewModel) node;
						ItineraryNodeGroup group = new ItineraryNodeGroup();
						group.type = 4;
						// A note becomes type 3 instead of 4 when it carries a location element
						// whose poiType is not EMPTY.
						if (noteNode.locationElementModel != null && noteNode.locationElementModel.poiType != TravelsPoiType.EMPTY.type) {
							group.type = 3;
						}
						group.node = noteNode.toJournalNodeModel();
						groups.add(group);
						break;
					}
					case IMAGE: {
						ItineraryImageViewModel imageNode = (ItineraryImageViewModel) node;
						// An image with text stands alone as a type 1 group; only textless images
						// are batched.
						if (hasText(imageNode)) {
							ItineraryNodeGroup group = new ItineraryNodeGroup();
							JournalNodeModel jNode = imageNode.toJournalNodeModel();
							group.type = 1;
							group.node = jNode;
							groups.add(group);
							nodes.add(jNode);
						} else {
							// The run starts at i and holds at least this image, since this image
							// has no text.
							ArrayList<ItineraryImageViewModel> images = collectImageRun(viewModel, i);
							for (int j = 0; j < images.size(); j++) {
								if (startsSingleGroup(images, j)) {
									JournalNodeModel jNode = images.get(j).toJournalNodeModel();
									groups.add(singleNodeGroup(jNode));
									nodes.add(jNode);
								} else {
									JournalNodeModel jNode1 = images.get(j).toJournalNodeModel();
									JournalNodeModel jNode2 = images.get(j + 1).toJournalNodeModel();
									groups.add(pairNodeGroup(jNode1, jNode2));
									nodes.add(jNode1);
									nodes.add(jNode2);
									j++;
								}
							}
							// Skips the rest of the run, so the loop's own increment lands on the
							// first node after it. Example: a run of 4 found at i=5 adds 3, and
							// the next node read is at 9.
							i += images.size() - 1 > 0 ? images.size() - 1 : 0;
						}
						break;
					}
				}
			}
			result = new ItineraryBuildResult(groups, nodes);
		}
		return result;
	}
	
	private static String formatDayLabel(int day) {
		return "第" + day + "天";
	}
	
	private static ArrayList<ItineraryBaseNodeViewModel> collectDateNodes(ItineraryEditViewModel viewModel) {
		ArrayList<ItineraryBaseNodeViewModel> dateNodes = new ArrayList<ItineraryBaseNodeViewModel>();
		for (int i = 0; i < viewModel.nodeList.size(); i++) {
			ItineraryBaseNodeViewModel node = viewModel.nodeList.get(i);
			if (node.eNodeType == DestIteNodeEnum.DATA) {
				dateNodes.add(node);
			}
		}
		return dateNodes;
	}
	
	private static ArrayList<ItineraryImageViewModel> collectImageRun(ItineraryEditViewModel viewModel, int startIndex) {
		ArrayList<ItineraryImageViewModel> viewModels = new ArrayList<ItineraryImageViewModel>();
		for (int i = startIndex; i < viewModel.nodeList.size(); i++) {
			ItineraryBaseNodeViewModel node = viewModel.nodeList.get(i);
			if (node.eNodeType != DestIteNodeEnum.IMAGE) {
				break;
			}
			ItineraryImageViewModel imageViewModel = (ItineraryImageViewModel) node;
			if (hasText(imageViewModel)) {
				break;
			} else {
				viewModels.add(imageViewModel);
			}
		}
		return viewModels;
	}
	
	private static boolean hasText(ItineraryImageViewModel imageViewModel) {
		return !StringUtil.isEmpty(imageViewModel.text);
	}
	
	private static boolean startsSingleGroup(ArrayList<ItineraryImageViewModel> images, int index) {
		// Decides, at each run index the loop visits, whether to emit one image or a pair. With 6
		// images: index 0 is single, 1–2 a pair, 3 single, 4–5 a pair. With 5: 0 single, 1–2 a
		// pair, then 3–4 a pair, because index 3 lacks two images after it. The last index is
		// single, so a pair never reads past the end.
		return index == images.size() - 1 || ((index + 1) % 3 == 1 && index + 2 < images.size());
	}
}
